/*
 * Shows a list of scores in a RecyclerView, with a single placeholder row when the list is null or
 * empty. The list given to the constructor is kept by reference, and addScores and removeAllScores
 * change it in place and then refresh every row. Tapping a row opens the score detail route with
 * index-aligned lists built from all scores plus the tapped index. The delete icon posts
 * DeleteHomeworkMessage for music type 1. For other types it first asks for confirmation, then
 * posts DeleteScoreMessage with the score's klass_score_id and records a tracking event.
 */
package com.lanvavel.student.klass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.util.TrackUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.event.DeleteHomeworkMessage;
import com.lanvavel.student.klass.bean.PreparingBean;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课前准备Adapter
 */
public class PreparingScoreAdapter extends RecyclerView.Adapter<PreparingScoreAdapter.ViewHolder> {
    /**
     * getItemViewType returns these two values, and both onCreateViewHolder and the ViewHolder
     * constructor branch on them, so together they decide which layout and which view ids are
     * used.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    /**
     * This is null until setHomeworkId runs. It is read only when a row is clicked, so a later
     * setHomeworkId also affects rows that are already bound.
     */
    private String homeworkId;
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * The caller's list, not a copy. addScores and removeAllScores call addAll and clear on it, so
     * it must be a mutable list, and the caller sees every change.
     */
    private List<PreparingBean.Score> scores;
    private final String klassId;

    public PreparingScoreAdapter(Context context, List<PreparingBean.Score> scores, String klassId) {
        this.context = context;
        this.scores = scores;
        this.klassId = klassId;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends instead of replacing, so passing the same page twice shows its rows twice.
     * notifyDataSetChanged rebinds every row, which is also what switches the view from the
     * placeholder row to data rows.
     */
    public void addScores(List<PreparingBean.Score> scores) {
        this.scores.addAll(scores);
        notifyDataSetChanged();
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * After clearing, getItemCount returns 1 and getItemViewType returns VIEW_TYPE_EMPTY, so the
     * placeholder row with the empty tips text is shown.
     */
    public void removeAllScores() {
        this.scores.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_empty, parent, false), viewType);
        }
        return new ViewHolder(layoutInflater.inflate(R.layout.item_preparing_scores, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int index) {
        // The click handlers below capture this adapter position, and the delete confirmation
        // later uses it to find the score.
        final int position = holder.getAdapterPosition();
        final int type = getItemViewType(position);
        if (type == VIEW_TYPE_EMPTY) {
            holder.emptyTips.setText(R.string.scores_empty_tips);
            return;
        }
        holder.scoreName.setText(scores.get(position).getScore_name());
        // The subtitle is shown if book_name or created_at is non-null. book_name wins unless it
        // is null or empty. For example, book_name "" with a created_at value shows created_at,
        // while book_name "Etudes" shows "Etudes".
        if (scores.get(position).getBook_name() != null || scores.get(position).getCreated_at() != null) {
            holder.scoreAuthor.setVisibility(View.VISIBLE);

            holder.scoreAuthor.setText(scores.get(position).getBook_name() == null || scores.get(position).getBook_name().length() == 0
                    ? scores.get(position).getCreated_at() : scores.get(position).getBook_name());
        } else {
            holder.scoreAuthor.setVisibility(View.GONE);
        }

        holder.rlItemScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are built from the whole list at click time, so the detail screen can
                // page through every score. Each pass of the loop adds one entry to each list,
                // which keeps index i in all three lists pointing at the same score.
                ArrayList<String> pathList = new ArrayList<>();
                ArrayList<String> idList = new ArrayList<>();
                ArrayList<Integer> typeList = new ArrayList<>();

                for (PreparingBean.Score score : scores) {
                    pathList.add(score.getImage());
                    idList.add(score.getScore_id());
                    typeList.add(score.getMusic_type());
                }

                // The route path and extra keys are strings that the detail screen has to read
                // with exactly the same spelling. score_index picks the tapped score within the
                // lists.
                ARouter.getInstance().build("/score/score_detail")
                        .withStringArrayList("score_path_list", pathList)
                        .withStringArrayList("score_id_list", idList)
                        .withIntegerArrayList("score_type_list", typeList)
                        .withInt("score_index", position)
                        .withString("EXTRA_KLASS_ID", klassId)
                        .withString("EXTRA_HOMEWROK_ID", homeworkId)
                        .withBoolean("EXTRA_IS_CHOOSE", true)
                        .withString("EXTRA_FROM", "课前准备")
                        .navigation();

            }

        });

        // For music type 1, the subtitle is overwritten with created_at even when a book name was
        // set above, and the homework label is shown. Delete posts DeleteHomeworkMessage at once,
        // with no dialog and no score id.
        if (!TextUtils.isEmpty(scores.get(index).getMusic_type() + "") && scores.get(index).getMusic_type() == 1) {
            holder.scoreAuthor.setText(scores.get(index).getCreated_at());
            holder.homework.setVisibility(View.VISIBLE);
            holder.scoreDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeleteHomeworkMessage());
                }
            });
        } else {
            holder.homework.setVisibility(View.GONE);
            // For every other type, delete opens an OK/Cancel dialog, and the actual delete event
            // is posted only from doOkAction.
            holder.scoreDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getResources().getString(R.string.delete_score_tips), context.getResources().getString(R.string.yes_confirm), context.getResources().getString(R.string.no_confirm), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doOkAction() {
                            // The dialog answer can come after the list has shrunk, for example
                            // through removeAllScores. The captured position is therefore checked
                            // against the current size before scores.get. If the list now has 3
                            // items, position 3 returns without doing anything.
                            if (position > scores.size() - 1) {
                                return;
                            }
                            EventBus.getDefault().post(new DeleteScoreMessage(scores.get(position).getKlass_score_id()));
                            // The tracking event carries the module label and the same
                            // klass_score_id that was posted for deletion.
                            HashMap map = new HashMap();
                            map.put("current_module", "课前准备");
                            map.put("musicID", scores.get(position).getKlass_score_id());
                            TrackUtil.trackEvent("deleteMusic", map, true);
                        }

                        @Override
                        public void doCancelAction() {
                        }
                    }).show();
                }
            });
        }

    }

    /**
     * Splits the score's image field on ';' into a new mutable list. For example, "a.jpg;b.jpg"
     * gives [a.jpg, b.jpg]. It returns an empty list when the score, or its image, is null or
     * empty.
     */
    private ArrayList<String> getStavePath(int index) {
        if (scores.get(index) == null
                || scores.get(index).getImage() == null
                || scores.get(index).getImage().length() <= 0) {
            return new ArrayList<>();
        }
        List<String> stringList = Arrays.asList(scores.get(index).getImage().split(";"));
        return new ArrayList<>(stringList);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the placeholder row exists. getItemViewType
        // reports VIEW_TYPE_EMPTY in exactly the same case, so onBindViewHolder returns before it
        // indexes into the list.
        if (scores == null || scores.size() == 0) {
            return 1;
        } else {
            return scores.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (scores == null || scores.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_DATA;
        }
    }

    /**
     * Looks up only the views that belong to its type, and leaves the others null. Binding code
     * must therefore check the view type first, as onBindViewHolder does.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlItemScore;
        private TextView scoreName, scoreAuthor, homework, emptyTips;
        private ImageView scoreDelete;

        ViewHolder(View itemView, int type) {
            super(itemView);
            if (type == VIEW_TYPE_EMPTY) {
                emptyTips = itemView.findViewById(R.id.tv_empty_tips);
            } else {
                rlItemScore = itemView.findViewById(R.id.rl_item_score);
                scoreName = itemView.findViewById(R.id.item_score_name);
                scoreAuthor = itemView.findViewById(R.id.item_score_author);
                scoreDelete = itemView.findViewById(R.id.item_score_delete);
                homework = itemView.findViewById(R.id.item_homework);
            }
        }
    }
}
