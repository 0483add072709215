/*
 * Lists the scores attached to a report, or one placeholder row when the list is null or empty.
 * getItemCount and getItemViewType share that rule, so position 0 of an empty list binds the empty
 * layout and never reads scoresBeans. Tapping a data row whose image field holds any text opens
 * the score detail route through ARouter. The route receives the image string and id of every
 * score, plus the tapped index. addScores appends to the same list the caller passed in.
 */
package com.lanvavel.student.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvavel.student.R;
import com.lanvavel.student.report.bean.ReportInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportScoresAdapter extends RecyclerView.Adapter<ReportScoresAdapter.ViewHolder> {

  /**
   * The ViewHolder constructor reads these codes to decide which child views to look up, so a
   * holder built for one type has null fields for the other.
   */
  private static final int VIEW_TYPE_EMPTY = 2;
  private static final int VIEW_TYPE_DATA = 1;

  private final Context context;
  private List<ReportInfoBean.Scores> scoresBeans;
  private final LayoutInflater layoutInflater;

  public ReportScoresAdapter(Context context, List<ReportInfoBean.Scores> scoresBeans) {
    this.context = context;
    this.scoresBeans = scoresBeans;
    layoutInflater = LayoutInflater.from(context);
  }

  public void addScores(List<ReportInfoBean.Scores> scoresList) {
    // Appends into the caller's list, which must be non-null and growable, because addAll throws
    // on null or on a fixed-size list.
    scoresBeans.addAll(scoresList);
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_EMPTY) {
      return new ViewHolder(layoutInflater.inflate(R.layout.item_empty, parent, false), viewType);
    }
    return new ViewHolder(layoutInflater.inflate(R.layout.item_report_scores, parent, false),
        viewType);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int viewHolderPosition) {
    // Reads the holder's current adapter position and stores it as final so the anonymous click
    // listener can use it.
    final int position = holder.getAdapterPosition();
    if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
      holder.emptyTips.setText(R.string.score_report_item_empty);
    } else {
      // The book name is shown only when it is non-null and non-empty. Otherwise the author line
      // is set to GONE so it takes no space, and both branches set visibility so a recycled row
      // never keeps the previous state.
      if (scoresBeans.get(position).getBook_name() != null
          && scoresBeans.get(position).getBook_name().length() > 0) {
        holder.scoreName.setText(scoresBeans.get(position).getName());
        holder.scoreAuthor.setVisibility(View.VISIBLE);
        holder.scoreAuthor.setText(scoresBeans.get(position).getBook_name());
      } else {
        holder.scoreName.setText(scoresBeans.get(position).getName());
        holder.scoreAuthor.setVisibility(View.GONE);
      }
      holder.viewRoot.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getStavePath splits this row's image field on ";". A null or empty image gives an
          // empty list, and the tap then does nothing.
          if (getStavePath(position).size() > 0) {
            final ArrayList<String> scorePathList = new ArrayList<>();
            final ArrayList<String> scoreIdList = new ArrayList<>();
            // The lists cover every score, not just this row, so the detail screen can page
            // between them starting at score_index. Each entry is the raw image string, not the
            // split paths.
            for (final ReportInfoBean.Scores item : scoresBeans) {
              scorePathList.add(item.getImage());
              scoreIdList.add(item.getScore_id());
            }
            ARouter.getInstance()
                .build("/score/score_detail")
                .withStringArrayList("score_path_list", scorePathList)
                .withStringArrayList("score_id_list", scoreIdList)
                .withString("EXTRA_FROM", "点评表")
                .withInt("score_index", position)
                .navigation();
          }
        }
      });
      // The homework marker is visible only when score_type is 1, and each branch sets visibility
      // explicitly so a recycled row is reset.
      if (scoresBeans.get(viewHolderPosition).getScore_type() != 1) {
        holder.homework.setVisibility(View.GONE);
      } else {
        holder.homework.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * For example, an image of "a.png;b.png" gives ["a.png","b.png"], and a null or empty image
   * gives an empty list. The result is always a new ArrayList, so the caller may change it freely.
   */
  public ArrayList<String> getStavePath(int position) {
    if (scoresBeans.get(position) != null
        && scoresBeans.get(position).getImage() != null
        && scoresBeans.get(position).getImage().length() > 0) {
      final List<String> strings = Arrays.asList(scoresBeans.get(position).getImage().split(";"));
      return new ArrayList<String>(strings);
    }
    return new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    // Returns 1 for a null or empty list so the placeholder row still appears.
    return scoresBeans == null || scoresBeans.size() == 0 ? 1 : scoresBeans.size();
  }

  @Override
  public int getItemViewType(final int position) {
    if (scoresBeans == null || scoresBeans.size() == 0) {
      return VIEW_TYPE_EMPTY;
    }
    return VIEW_TYPE_DATA;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    TextView scoreName;
    TextView scoreAuthor;
    TextView homework;
    TextView emptyTips;
    View viewRoot;

    ViewHolder(View view, int viewType) {
      super(view);
      if (viewType == VIEW_TYPE_EMPTY) {
        emptyTips = (TextView) view.findViewById(R.id.tv_empty_tips);
      } else {
        viewRoot = view;
        scoreName = (TextView) view.findViewById(R.id.item_score_name);
        scoreAuthor = (TextView) view.findViewById(R.id.item_score_author);
        homework = (TextView) view.findViewById(R.id.item_homework);
      }
    }
  }
}
