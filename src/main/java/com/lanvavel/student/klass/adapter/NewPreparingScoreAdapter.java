/*
 * Lists pre-class scores in a RecyclerView and routes taps either to a score detail screen or to a
 * delete flow. addScores appends a batch after moving that batch's first music_type 1 score to the
 * batch's front, and removeAllScores empties the list. Binding loads the cover with rounded
 * placeholder and error images, fills in the name and a subtitle, and wires listeners that look up
 * scores by the bound position when clicked. Type 1 scores post DeleteHomeworkMessage at once.
 * Other scores ask for confirmation in a dialog and then post DeleteScoreMessage. In both cases
 * the adapter only posts events and tracking data and never removes a row itself.
 */
package com.lanvavel.student.klass.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.event.DeleteHomeworkMessage;
import com.lanvavel.student.klass.bean.PreparingBean.Score;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.util.dialog.DeleteTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewPreparingScoreAdapter extends RecyclerView.Adapter<NewPreparingScoreAdapter.ViewHolder> {

    /**
     * The caller's list, held without copying. addScores and removeAllScores change it directly.
     */
    private List<Score> scores;
    private final Context context;
    private final LayoutInflater layoutInflater;
    private final String klassId;
    /**
     * Passed to the detail screen as an extra. It stays null until setHomeworkId is called.
     */
    private String homeworkId;

    public NewPreparingScoreAdapter(Context context, List<Score> scores, String klassId) {
        this.context = context;
        this.scores = scores;
        this.klassId = klassId;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null batch is ignored. The batch list itself is reordered before it is appended: [a(type
     * 0), b(type 1), c(type 1)] becomes [b, a, c]. Only the first type 1 score moves, and it goes
     * to the head of this batch, not of the whole list.
     */
    public void addScores(List<Score> scoreList) {
        if (null == scoreList) {
            return;
        }
        int firstPosition = -1;
        for (int i = 0; i < scoreList.size(); i++) {
            Score score = scoreList.get(i);
            if (score.getMusic_type() == 1) {
                firstPosition = i;
                break;
            }
        }
        if (firstPosition != -1) {
            Score first = scoreList.remove(firstPosition);
            scoreList.add(0, first);
        }
        scores.addAll(scoreList);
        notifyDataSetChanged();
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void removeAllScores() {
        scores.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_new_preparing_scores, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // Uses the holder's adapter position instead of i. The final copy is captured by the
        // listeners below, which look up scores with it at click time.
        final int position = viewHolder.getAdapterPosition();
        final Score score = scores.get(position);
        final String coverUrl = score.getCover();
        ImageView coverImageView = viewHolder.cover;
        if (!TextUtils.isEmpty(coverUrl)) {
            // The placeholder is center-cropped to the size in the cover's layout params and given
            // 3dp rounded corners, so it matches the rounded loaded cover. This needs those params
            // to hold fixed pixel sizes. Drawables that are not a BitmapDrawable pass through
            // unchanged.
            Drawable loadingDrawable = coverImageView.getResources().getDrawable(R.drawable.score_book_cover_placeholder);
            if (loadingDrawable instanceof BitmapDrawable) {
                ViewGroup.LayoutParams lp = coverImageView.getLayoutParams();
                Bitmap bm = ((BitmapDrawable) loadingDrawable).getBitmap();
                BitmapPool bitmapPool = Glide.get(coverImageView.getContext()).getBitmapPool();
                bm = TransformationUtils.centerCrop(bitmapPool, bm, lp.width, lp.height);
                bm = TransformationUtils.roundedCorners(bitmapPool, bm, lp.width, lp.height, ScreenUtil.dip2px(3));
                loadingDrawable = new BitmapDrawable(coverImageView.getResources(), bm);
            }
            // The error image gets the same crop and rounding, so a failed load looks like the
            // placeholder.
            Drawable errorDrawable = coverImageView.getResources().getDrawable(R.drawable.book_cover_default);
            if (errorDrawable instanceof BitmapDrawable) {
                ViewGroup.LayoutParams lp = coverImageView.getLayoutParams();
                Bitmap bm = ((BitmapDrawable) errorDrawable).getBitmap();
                BitmapPool bitmapPool = Glide.get(coverImageView.getContext()).getBitmapPool();
                bm = TransformationUtils.centerCrop(bitmapPool, bm, lp.width, lp.height);
                bm = TransformationUtils.roundedCorners(bitmapPool, bm, lp.width, lp.height, ScreenUtil.dip2px(3));
                errorDrawable = new BitmapDrawable(coverImageView.getResources(), bm);
            }
            KplImageLoader.getInstance().load(coverUrl)
                    .roundedCorners(5)
                    .centerCrop()
                    .placeholder(loadingDrawable)
                    .error(errorDrawable)
                    .into(coverImageView);
        } else {
            // With no cover URL, the default cover loads directly, so no placeholder or error
            // image is needed.
            KplImageLoader.getInstance().load(R.drawable.book_cover_default)
                    .centerCrop()
                    .roundedCorners(5)
                    .into(coverImageView);
        }
        viewHolder.scoreName.setText(score.getScore_name());
        // The subtitle is hidden only when both book name and creation time are null. Otherwise it
        // shows the book name, or the creation time when the name is null or empty.
        if (score.getBook_name() == null && score.getCreated_at() == null) {
            viewHolder.scoreAuthor.setVisibility(View.GONE);
        } else {
            viewHolder.scoreAuthor.setVisibility(View.VISIBLE);
            viewHolder.scoreAuthor.setText(score.getBook_name() == null || score.getBook_name().length() == 0 ? scores.get(position).getCreated_at() : score.getBook_name());
        }
        viewHolder.rlItemScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传递乐谱列表数据及当前位置，打开乐谱详情
                ArrayList<String> scorepathlist = new ArrayList<>();
                ArrayList<String> scoreidlist = new ArrayList<>();
                ArrayList<Integer> scoretypelist = new ArrayList<>();
                // Builds three parallel lists over every score in order, so index k in each list
                // describes scores.get(k) and score_index marks the tapped one. Each getImage
                // string is passed whole, not split on ';' as getStavePath does.
                for (Score s : scores) {

                    scorepathlist.add(s.getImage());
                    scoreidlist.add(s.getScore_id());
                    scoretypelist.add(s.getMusic_type());
                }
                // The extras are read by their key strings, so each key here must match what the
                // score_detail route reads.
                ARouter.getInstance()
                        .build("/score/score_detail")
                        .withStringArrayList("score_path_list", scorepathlist)
                        .withStringArrayList("score_id_list", scoreidlist)
                        .withIntegerArrayList("score_type_list", scoretypelist)
                        .withInt("score_index", position)
                        .withString("EXTRA_KLASS_ID", klassId)
                        .withString("EXTRA_HOMEWROK_ID", homeworkId)
                        .withBoolean("EXTRA_IS_CHOOSE", true)
                        .withBoolean("EXTRA_HIDE_CLOSE_BTN", true)
                        .withString("EXTRA_FROM", "课前准备")
                        .navigation();
            }
        });
        if (!TextUtils.isEmpty(score.getMusic_type() + "") && score.getMusic_type() == 1) //1为主课作业乐谱
        {
            // For type 1 rows the subtitle is overwritten with the creation time, which replaces
            // any book name set above.
            viewHolder.scoreAuthor.setText(score.getCreated_at());
            viewHolder.homework.setVisibility(View.VISIBLE);

            viewHolder.scoreDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {                //删除
                    // No confirmation is asked, and the event is built with no arguments, unlike
                    // DeleteScoreMessage below.
                    EventBus.getDefault().post(new DeleteHomeworkMessage());
                    //埋点统计
                    HashMap<String, Object> trackMap = new HashMap<>();
                    trackMap.put("current_module", "课前准备");
                    // Tracking data is read from the list at click time, using the bound position.
                    trackMap.put("musicID", scores.get(position).getScore_id());
                    trackMap.put("musicTitle", scores.get(position).getScore_name());
                    trackMap.put("bookTitle", scores.get(position).getBook_name());
                    trackMap.put("upload_channel", "主课作业");
                    TrackUtil.trackEvent("deleteMusic", trackMap, true);
                }
            });
        } else {
            // Both branches set the homework label's visibility and the delete listener, because
            // holders are recycled between score types.
            viewHolder.homework.setVisibility(View.GONE);
            viewHolder.scoreDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {                //删除
                    DeleteTipsDialog deleteTipsDialog = new DeleteTipsDialog(context, R.style.TrialClassDialog);
                    //设置按钮点击监听
                    deleteTipsDialog.setDialogButtonClickListener(new DeleteTipsDialog.DialogButtonClickListener() {
                        @Override
                        public void onClick(int msg) {
                            // Only a msg of 1 counts as confirmation. Any other value is ignored
                            // here.
                            if (msg == 1) {
                                // The list may have shrunk while the dialog was open, so a
                                // position past the end returns before any event or tracking.
                                if (position > scores.size() - 1) {
                                    return;
                                }
                                // The event takes the klass score id from the score captured at
                                // bind time, while the tracking below reads the list again at this
                                // position.
                                EventBus.getDefault().post(new DeleteScoreMessage(score.getKlass_score_id()));
                                //埋点统计
                                HashMap<String, Object> trackMap = new HashMap<>();
                                trackMap.put("current_module", "课前准备");
                                trackMap.put("musicID", scores.get(position).getScore_id());
                                trackMap.put("musicTitle", scores.get(position).getScore_name());
                                trackMap.put("bookTitle", scores.get(position).getBook_name());
                                // The upload channel label depends on whether the user uploaded
                                // the score or added it from the library.
                                trackMap.put("upload_channel", scores.get(position).isIs_user_score() ? "自主上传" : "从曲库中添加");
                                TrackUtil.trackEvent("deleteMusic", trackMap, true);
                            }
                        }
                    });
                    //显示弹窗
                    deleteTipsDialog.show();
                    // Dialog.onCreate runs during the first show(), so a dialog that builds its
                    // views there has them only after that call. For that reason the title,
                    // content and button text are set after it.
                    deleteTipsDialog.setTitle(context.getResources().getString(R.string.delete_score_tips));
                    deleteTipsDialog.setContent(null);
                    deleteTipsDialog.setRightBtnText("确定");
                    //设置弹出大小
                    WindowManager.LayoutParams params = deleteTipsDialog.getWindow().getAttributes();
                    params.gravity = Gravity.CENTER;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    deleteTipsDialog.getWindow().setAttributes(params);
                }
            });
        }
    }

    /**
     * Splits the score's image string on ';' into a mutable list, so "a.png;b.png" gives [a.png,
     * b.png]. A null score, or a null or empty image string, gives an empty list.
     */
    private ArrayList<String> getStavePath(int position) {
        ArrayList<String> stavePath;
        if (scores.get(position) == null || scores.get(position).getImage() == null || scores.get(position).getImage().length() <= 0) {
            stavePath = new ArrayList<>();
        } else {
            List<String> temp = Arrays.asList(scores.get(position).getImage().split(";"));
            stavePath = new ArrayList<>(temp);
        }
        return stavePath;
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list and an empty list both give 0.
        if (scores == null || scores.size() == 0) {
            return 0;
        } else {
            return scores.size();
        }
    }

    /**
     * Looks up the row's views once per inflated item, so binding needs no further lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlItemScore;
        private ImageView cover;
        private TextView scoreName;
        private TextView scoreAuthor;
        private ImageView scoreDelete;
        private TextView homework;

        ViewHolder(View view) {
            super(view);
            rlItemScore = view.findViewById(R.id.rl_score);
            cover = view.findViewById(R.id.cover);
            scoreName = view.findViewById(R.id.score_name);
            scoreAuthor = view.findViewById(R.id.score_author);
            scoreDelete = view.findViewById(R.id.score_delete);
            homework = view.findViewById(R.id.homework);
        }
    }
}
