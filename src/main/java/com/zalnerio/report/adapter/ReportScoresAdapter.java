/*
 * Turns a list of score entries into RecyclerView rows and shows a single empty-tips row when the
 * list is null or empty. Each data row shows the score name, the book name if there is one, a
 * rounded cover image, and a homework tag when the score type is 1. Tapping a row whose image
 * string is not empty opens the score detail route. That route gets every non-null score's image
 * string and id, plus the index of the tapped entry. getItemCount and getItemViewType use the same
 * null-or-empty test, so the lone row shown for an empty list is always the empty type.
 */
package com.zalnerio.report.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zalnerio.report.R;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportScoresAdapter extends RecyclerView.Adapter<ReportScoresAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list itself, not a copy, and addScores appends to it, so the list passed
     * in must support addAll.
     */
    private List<ReportDetailBean.Scores> scoresBeans;
    private final LayoutInflater layoutInflater;
    /**
     * These two constants pick both the layout inflated in onCreateViewHolder and which child
     * views ViewHolder looks up.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_EMPTY = 2;

    public ReportScoresAdapter(Context context, List<ReportDetailBean.Scores> scoresBeans) {
        this.context = context;
        this.scoresBeans = scoresBeans;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the new ones. When the list was empty, this
     * is also what replaces the empty-tips row with data rows.
     */
    public void addScores(List<ReportDetailBean.Scores> scores) {
        this.scoresBeans.addAll(scores);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout inflated for a view type must contain the ids that ViewHolder looks up for
        // that same type; otherwise those fields end up null.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new ViewHolder(layoutInflater.inflate(R.layout.report_item_empty, parent, false), viewType);
        } else {
            return new ViewHolder(layoutInflater.inflate(R.layout.report_item_report_scores, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The type comes from the list state rather than from the holder. In the empty case,
        // position 0 never reaches scoresBeans.get.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_EMPTY) {
            holder.emptyTips.setText(R.string.report_score_report_item_empty);
        } else {
            if (scoresBeans != null) {
                ReportDetailBean.Scores scoresBean = scoresBeans.get(position);
                if (scoresBean != null) {
                    String sourceBook = scoresBean.getBook_name();
                    String scoreName = scoresBean.getName();
                    String cover = scoresBean.getCover();


                    holder.scoreName.setText(scoreName);
                    // Both branches set visibility because holders are recycled. A row that hid
                    // the book name earlier would otherwise stay hidden.
                    if (!TextUtils.isEmpty(sourceBook)) {
                        holder.scoreAuthor.setVisibility(View.VISIBLE);
                        holder.scoreAuthor.setText(sourceBook);
                    } else {
                        holder.scoreAuthor.setVisibility(View.GONE);
                    }

                    ImageView bookCoverIv = holder.bookCoverIv;
                    // When there is a cover URL, the placeholder and error images are prepared
                    // here so they look the same shape as the loaded cover.
                    if (!TextUtils.isEmpty(cover)) {
                        // Placeholder and error drawables are cropped and rounded to match the loaded cover
                        Drawable placeholder = bookCoverIv.getResources().getDrawable(R.drawable.score_book_cover_placeholder);
                        // Only a BitmapDrawable can be cropped here; any other drawable type is
                        // passed to the loader unchanged.
                        if (placeholder instanceof BitmapDrawable) {
                            ViewGroup.LayoutParams layoutParams = bookCoverIv.getLayoutParams();
                            Bitmap bitmap = ((BitmapDrawable) placeholder).getBitmap();
                            BitmapPool bitmapPool = Glide.get(bookCoverIv.getContext()).getBitmapPool();
                            // The layout params' width and height are used as pixel sizes for the
                            // crop. This only works when the layout gives the cover view explicit
                            // dimensions.
                            bitmap = TransformationUtils.centerCrop(bitmapPool, bitmap, layoutParams.width, layoutParams.height);
                            // The 3dp corner radius is converted to pixels by dip2px. The loader
                            // call below passes its own value of 5 to roundedCorners for the
                            // loaded image.
                            bitmap = TransformationUtils.roundedCorners(bitmapPool, bitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(3f));
                            placeholder = new BitmapDrawable(bookCoverIv.getResources(), bitmap);
                        }
                        // The error drawable goes through the same crop-and-round steps as the
                        // placeholder.
                        Drawable errorCover = bookCoverIv.getResources().getDrawable(R.drawable.book_cover_default);
                        if (errorCover instanceof BitmapDrawable) {
                            ViewGroup.LayoutParams layoutParams = bookCoverIv.getLayoutParams();
                            Bitmap bitmap = ((BitmapDrawable) errorCover).getBitmap();
                            BitmapPool bitmapPool = Glide.get(bookCoverIv.getContext()).getBitmapPool();
                            bitmap = TransformationUtils.centerCrop(bitmapPool, bitmap, layoutParams.width, layoutParams.height);
                            bitmap = TransformationUtils.roundedCorners(bitmapPool, bitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(3f));
                            errorCover = new BitmapDrawable(bookCoverIv.getResources(), bitmap);
                        }
                        KplImageLoader.getInstance().load(cover).roundedCorners(5).centerCrop().placeholder(placeholder).
                                error(errorCover).into(bookCoverIv);
                    } else {
                        // With no cover URL, the default cover is loaded directly, with no
                        // placeholder or error drawable.
                        KplImageLoader.getInstance().load(R.drawable.book_cover_default).centerCrop().roundedCorners(5).into(bookCoverIv);
                    }

                    // The homework tag shows only when score_type equals 1. Every other value,
                    // including 0, hides it.
                    if(scoresBean.getScore_type()!=1){
                        holder.homework.setVisibility(View.GONE);
                    }else{
                        holder.homework.setVisibility(View.VISIBLE);
                    }
                }
                // The listener is attached even when the entry is null. For a null entry,
                // getStavePath returns an empty list, so the tap does nothing.
                holder.viewRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An image string of ";" splits into no parts, so this check also ignores
                        // strings made only of separators.
                        if (getStavePath(position).size() > 0) {
                            ArrayList<String> stavePaths = new ArrayList<>();
                            ArrayList<String> stavePathsIds = new ArrayList<>();
                            int scoreIndex = 0;
                            // Every non-null score's image and id is passed, not just the tapped one.
                            // score_index marks the tapped entry. Both lists take their entries from
                            // the same scores in the same order, so the two lists stay aligned.
                            for (int i = 0; i < scoresBeans.size(); i++) {
                                ReportDetailBean.Scores score = scoresBeans.get(i);
                                if (score == null) {
                                    continue;
                                }
                                // scoreIndex counts only non-null entries. For example, with the
                                // list [A, null, B], tapping B at position 2 gives scoreIndex 1.
                                if (i == position) {
                                    scoreIndex = stavePaths.size();
                                }
                                // The whole image string is passed as it is, not the parts split
                                // by getStavePath.
                                stavePaths.add(score.getImage());
                                stavePathsIds.add(score.getScore_id());
                            }
                            // These extra keys and the route path must match what the detail
                            // screen reads.
                            ARouter.getInstance().build("/score/score_detail")
                                    .withStringArrayList("score_path_list", stavePaths)
                                    .withStringArrayList("score_id_list", stavePathsIds)
                                    .withString("EXTRA_FROM", "点评表")
                                    .withInt("score_index", scoreIndex)
                                    .navigation();
                        }

                    }
                });
            }
        }
    }

    /**
     * Splits the entry's image string on ";". For example, "a.png;b.png" gives [a.png, b.png] and
     * "a.png;" gives [a.png]. A null entry, a null image or an empty image gives an empty list.
     * The result is wrapped in a new ArrayList because Arrays.asList returns a fixed-size list.
     */
    public ArrayList<String> getStavePath(int position) {
        if (scoresBeans.get(position) == null || scoresBeans.get(position).getImage() == null
                || scoresBeans.get(position).getImage().length() <= 0) {
            return new ArrayList<>();
        }
        List<String> stavePath = Arrays.asList(scoresBeans.get(position).getImage().split(";"));
        return new ArrayList<>(stavePath);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so that the empty-tips row is shown.
        return scoresBeans == null || scoresBeans.size() == 0 ? 1 : scoresBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (scoresBeans == null || scoresBeans.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_DATA;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Which fields are set depends on the view type: an empty holder sets only emptyTips, and
         * a data holder leaves emptyTips null.
         */
        TextView scoreName, scoreAuthor, emptyTips,homework;
        ImageView bookCoverIv;
        View viewRoot;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == VIEW_TYPE_EMPTY) {
                emptyTips = (TextView) itemView.findViewById(R.id.tv_empty_tips);
            } else {
                viewRoot = itemView;
                scoreName = (TextView) itemView.findViewById(R.id.item_score_name);
                scoreAuthor = (TextView) itemView.findViewById(R.id.item_score_author);
                homework = (TextView) itemView.findViewById(R.id.item_homework);
                bookCoverIv = (ImageView) itemView.findViewById(R.id.book_cover);
            }
        }
    }
}
