/*
 * Binds each ReviewItem of a homework to an item_review row, showing the submission label and
 * time, and for reviewed items the teacher's text and voice note. Tapping a row's review_click
 * view opens the report detail screen through ARouter. Audio playback is coordinated across rows
 * through the isPlaying flag stored on each ReviewItem in the shared list. A row's onClick reads
 * every flag to refuse playback while another row plays, and onPlay resets every flag and then
 * marks its own row. The list given to the constructor is kept by reference, so it must be
 * non-null, and the caller sees the flags the adapter writes.
 */
package com.lanvavel.student.homework.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.uikit.SeeMoreTextView;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.bean.HomeworkDetailBean.ReviewItem;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.report.model.ReportInfoBean;
import com.lanvavel.uikit.KplPlaySoundView;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * Shared with the caller: the adapter reads items from it and also writes their isPlaying
     * flags.
     */
    private ArrayList<ReviewItem> reviewBeans;

    public ReviewAdapter(Context context, ArrayList<ReviewItem> reviewBeans) {
        this.context = context;
        this.reviewBeans = reviewBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_review, viewGroup, false), i);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // Uses the holder's adapter position rather than the i argument; the listeners below
        // capture this value, so they refer to the row as it stood when it was bound.
        final int position = viewHolder.getAdapterPosition();
        final ReviewItem reviewItem = reviewBeans.get(position);
        viewHolder.reviewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportInfoBean reportInfoBean = new ReportInfoBean();
                reportInfoBean.setId(reviewItem.getKlass_id());
                reportInfoBean.setCoachIsReport(reviewItem.getIs_review());
                // Sends the klass id and review flag to the report detail, and the boolean extra
                // asks it to open at the homework comment; FLAG_ACTIVITY_CLEAR_TOP clears
                // activities above an existing instance of that screen instead of stacking a new
                // one.
                ARouter.getInstance().build("/reportnew/detail").withSerializable("EXTRA_REPORT_BEAN", reportInfoBean)
                        .withBoolean("EXTRA_LOCATION_HOMEWORK_COMMENT", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();

            }
        });
        // getIs_review returns a Boolean that is unboxed here, so it must be non-null before
        // binding. Unreviewed items show the empty placeholder and hide text and audio, but still
        // show the time and submission label.
        if (!reviewItem.getIs_review()) {
            viewHolder.reviewEmpty.setVisibility(View.VISIBLE);
            viewHolder.reviewAudio.setVisibility(View.GONE);
            viewHolder.reviewTxt.setVisibility(View.GONE);
            viewHolder.reviewTime.setText(reviewItem.getReview_time());
            // Builds the Chinese "submission N" label, e.g. number 3 gives 第3次提交.
            viewHolder.reviewNumber.setText("第" + reviewItem.getNumber() + "次提交");
        } else {
            viewHolder.reviewEmpty.setVisibility(View.GONE);
            // Text and audio are checked separately, so a reviewed item can show either one, both,
            // or neither.
            if (TextUtils.isEmpty(reviewItem.getSaas_coach_review())) {
                viewHolder.reviewTxt.setVisibility(View.GONE);
            } else {
                viewHolder.reviewTxt.setVisibility(View.VISIBLE);
                viewHolder.reviewTxt.setText(reviewItem.getSaas_coach_review());
                // The same text is also passed to SeeMoreTextView.limitTextViewString with the
                // value 150 and the view itself.
                viewHolder.reviewTxt.limitTextViewString(reviewItem.getSaas_coach_review(), 150, viewHolder.reviewTxt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            if (TextUtils.isEmpty(reviewItem.getSaas_coach_audio())) {
                viewHolder.reviewAudio.setVisibility(View.GONE);
            } else {
                viewHolder.reviewAudio.setVisibility(View.VISIBLE);
                viewHolder.reviewAudio.setListenerClick(true);
                viewHolder.reviewAudio.setOnPlayListener(new KplPlaySoundView.OnClickPlayListener() {
                    @Override
                    public void onStrat() {
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onClick() {
                        LogUtil.e("进入了点击事件监听");
                        // Scans every item for a set flag; at most one can be set, because onPlay
                        // clears them all before it marks one.
                        int currentPlaying = -1;  //当前播放的postion
                        boolean isPlaying = false;  //当前播放的状态
                        for (int i = 0; i < reviewBeans.size(); i++) {
                            if (reviewBeans.get(i).isPlaying()) {
                                currentPlaying = i;
                                isPlaying = true;
                            }
                        }
                        LogUtil.e("currentPlaying:" + currentPlaying);
                        LogUtil.e("isPlaying:" + isPlaying);
                        // Example: item 2 is playing and item 0 is tapped, so currentPlaying 2
                        // differs from position 0 and a toast asks the user to wait for the
                        // previous recording. Tapping item 2 itself, or any item when none is
                        // playing, toggles playback through switchPlay.
                        if (isPlaying && currentPlaying != position) {
                            KplToast.INSTANCE.postInfo("请等待上个录音播放完毕");
                        } else {
                            viewHolder.reviewAudio.switchPlay();
                        }
                    }

                    @Override
                    public void onPlay(boolean isPlaying) {
                        LogUtil.e("监听isPlaying:" + isPlaying);
                        // Clears every flag first and then stores this row's state, which keeps at
                        // most one item marked; a false value leaves no item marked.
                        for (int i = 0; i < reviewBeans.size(); i++) {
                            reviewBeans.get(i).setPlaying(false);
                        }
                        reviewBeans.get(position).setPlaying(isPlaying);
                    }
                });
                viewHolder.reviewAudio.setVoiceFilePath(reviewItem.getSaas_coach_audio());
            }
            viewHolder.reviewTime.setText(reviewItem.getReview_time());
            viewHolder.reviewNumber.setText("第" + reviewItem.getNumber() + "次提交");
        }
        // The divider is hidden only on the last row: with 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        viewHolder.reviewLine.setVisibility(position == reviewBeans.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, which must be non-null.
        return reviewBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView reviewNumber;
        private TextView reviewTime;
        private SeeMoreTextView reviewTxt;
        private KplPlaySoundView reviewAudio;
        private View reviewLine;
        private TextView reviewEmpty;
        private TextView reviewClick;


        /**
         * Each view is looked up once per holder and reused on every bind. Binding sets the
         * visibility of the text, audio, placeholder and divider in every branch, so a recycled
         * row does not keep the previous item's visibility.
         */
        ViewHolder(@NonNull View inflater, int i) {
            super(inflater);
            reviewNumber = inflater.findViewById(R.id.review_number);
            reviewTime = inflater.findViewById(R.id.review_time);
            reviewTxt = inflater.findViewById(R.id.review_txt);
            reviewAudio = inflater.findViewById(R.id.tv_klass_review_audio);
            reviewClick = inflater.findViewById(R.id.review_click);
            reviewEmpty = inflater.findViewById(R.id.review_empty);
            reviewLine = inflater.findViewById(R.id.review_line);
        }
    }
}
