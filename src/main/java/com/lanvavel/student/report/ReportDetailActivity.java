/*
 * Shows the class report for one klass, fetched from the server and spread over the rating,
 * comment, score, gift and homework sections of one layout. start() puts the klass id into the
 * Intent, onCreate binds the views and reads that id, then getReportDetail requests the report.
 * Its success callback stores reportInfoBean and homeworkReportBean in fields, and then setData
 * fills every section from them. giftSwitch and commentClick later read the same fields. A
 * RefreshReportMessage event repeats the request, so setData can run more than once on the same
 * views.
 */
package com.lanvavel.student.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.student.bean.EvaluateLabel;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.uikit.HackyViewPager;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.menu.event.RefreshReportMessage;
import com.lanvavel.student.report.adapter.GiftWallAdapter;
import com.lanvavel.student.report.adapter.ReportScoresAdapter;
import com.lanvavel.student.report.adapter.ReportStavePagerAdapter;
import com.lanvavel.student.report.bean.HomeworkReportBean;
import com.lanvavel.student.report.bean.ReportInfoBean;
import com.lanvavel.uikit.KplCoachLabelView;
import com.lanvavel.uikit.KplEmptyView;
import com.lanvavel.uikit.KplPlaySoundView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailActivity extends BaseActivity {

    /**
     * Intent extra key that start() writes the klass id under and parseIntent reads it back from.
     */
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_STUDENT_ID = "EXTRA_STUDENT_ID";

    @BindView(R.id.report_student_avatar)
    CircleImageView reportStudentAvatar;
    @BindView(R.id.report_student_name)
    TextView reportStudentName;
    @BindView(R.id.reporting_coach_avatar)
    CircleImageView reportingCoachAvatar;
    @BindView(R.id.report_coach_avatar)
    CircleImageView reportCoachAvatar;
    @BindView(R.id.report_klass_date)
    TextView reportKlassDate;
    @BindView(R.id.report_klass_title)
    TextView reportKlassTitle;
    @BindView(R.id.report_klass_coach)
    TextView reportKlassCoach;
    @BindView(R.id.comment_coach_rank)
    KplRatingBarView commentCoachRank;
    @BindView(R.id.report_coach_label)
    KplCoachLabelView mCoachLabelView;
    @BindView(R.id.comment_coach_text)
    TextView commentCoachText;
    @BindView(R.id.comment_coach_name)
    TextView commentCoachName;
    @BindView(R.id.voice_comment_btn)
    KplPlaySoundView mVoiceCommentBtn;
    @BindView(R.id.class_rank_bar)
    KplRatingBarView mClassRankBar;
    @BindView(R.id.note_rank_bar)
    KplRatingBarView mNoteRankBar;
    @BindView(R.id.rhythm_rank_bar)
    KplRatingBarView mRhythmRankBar;
    @BindView(R.id.coherence_rank_bar)
    KplRatingBarView mCoherenceRankBar;
    @BindView(R.id.hand_shapes_rank_bar)
    KplRatingBarView mHandShapesRankBar;
    @BindView(R.id.scores_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewpager_scores)
    HackyViewPager mViewpagerScores;
    @BindView(R.id.indicator_scores)
    CircleIndicator mIndicatorScores;
    @BindView(R.id.rl_stave_edited)
    RelativeLayout mRlStaveEdited;
    @BindView(R.id.gift_recyclerView)
    RecyclerView mGiftRecyclerView;
    @BindView(R.id.comment_coach_btn)
    TextView commentCoachBtn;
    @BindView(R.id.empty_klass_gift)
    KplEmptyView emptyKlassGift;
    @BindView(R.id.empty_klass_score)
    KplEmptyView emptyKlassScore;
    @BindView(R.id.rl_stave_gift)
    RelativeLayout mRlStaveGift;
    @BindView(R.id.ll_coach_comment)
    LinearLayout llCoachComment;

    /**
     * Set once in onCreate from the launching Intent. It builds the request path, is passed to the
     * commit screen and goes into every tracking event's courseID.
     */
    private String klassId;

    private ReportStavePagerAdapter stavePagerAdapter;
    /**
     * Stays null until the first successful response; commentClick passes whatever value it holds
     * at tap time.
     */
    private ReportInfoBean reportInfoBean;
    private ReportScoresAdapter reportScoresAdapter;
    private GiftWallAdapter giftWallAdapter;
    @BindView(R.id.homework_require_txt)
    SeeMoreTextView homeworkText;
    @BindView(R.id.homework_require_audio)
    KplPlaySoundView homeworkAudio;
    @BindView(R.id.homework_require_empty)
    LinearLayout homeworkEmpty;

    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.fl_coach_comment)
    View flCoachComment;

    /**
     * Null when the response's homework value is an array; setData then hides the homework block
     * and its divider.
     */
    private HomeworkReportBean homeworkReportBean;


    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance of this activity in the
     * task and close the activities above it, instead of stacking a second report screen.
     */
    public static void start(Context context, String klassId) {
        Intent intent = new Intent();
        intent.setClass(context, ReportDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        context.startActivity(intent);
    }

    private void parseIntent() {
        klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Binding must follow setContentView so the views exist. parseIntent must run before
        // getReportDetail because the request path ends with klassId.
        ButterKnife.bind(this);
        parseIntent();
        getReportDetail();
    }

    @OnClick(value = {R.id.comment_coach_btn})
    public void commentClick() {
        // Hands the current report to the commit screen, where a rating and comment can be
        // submitted for this klass.
        ReportCommitActivity.start(this, klassId, reportInfoBean);
    }

    /**
     * Fills all sections from reportInfoBean and homeworkReportBean. It expects reportInfoBean and
     * its klass, coach and student objects to be non-null; the only caller here checks the bean
     * itself before calling.
     */
    public void setData() {

        // The class comment is shown only when present. Otherwise tvRequire and the empty
        // placeholder keep the visibility they already had.
        if ( !TextUtils.isEmpty( reportInfoBean.getKlass().getComment() ) ){
            tvRequire.setVisibility( View.VISIBLE );
            tvRequire.setText(reportInfoBean.getKlass().getComment());
            emptyKlassRequire.setVisibility( View.GONE );
        }

        // A non-empty evaluate_rank switches the block to a read-only view of the existing rating,
        // tags and text. An empty one hides that block and shows the comment button instead.
        if (!reportInfoBean.getKlass().getEvaluate_rank().equals("")) {
            flCoachComment.setVisibility(View.VISIBLE);
            llCoachComment.setVisibility(View.VISIBLE);
            commentCoachBtn.setVisibility(View.GONE);
            commentCoachRank.setOffClickable();
            commentCoachRank.setRatingType(2);
            // The rank string is parsed as an integer, so "4" gives index 4; a non-numeric value
            // would throw NumberFormatException here.
            commentCoachRank.setRatingIndex(reportInfoBean.getKlass().getEvaluate_rank().equals("") ? 0 : Integer.parseInt(reportInfoBean.getKlass().getEvaluate_rank()));
            String commentContent = reportInfoBean.getKlass().getEvaluate_content().equals("") ? "" : reportInfoBean.getKlass().getEvaluate_content();
            if (TextUtils.isEmpty(commentContent)) {
                commentCoachText.setVisibility(TextView.GONE);
            } else {
                commentCoachText.setVisibility(TextView.VISIBLE);
                commentCoachText.setVisibility(TextView.VISIBLE);
                commentCoachText.setText(commentContent);
            }
            mCoachLabelView.setLabelClickable(false);
            // Labels are laid out four per row. Every item outside the last row gets a 10dp bottom
            // gap, which keeps the last row flush. Example: six labels, last index 5, give last
            // row 5/4 = 1, so positions 0–3 (row 0) get 10dp and positions 4–5 get 0.
            mCoachLabelView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = 0;
                    if (parent.getChildLayoutPosition(view) / 4 != (mCoachLabelView.getAdapter().getItemCount() - 1) / 4) {
                        outRect.bottom = ScreenUtil.dip2px(10);
                    }
                }
            });
            // Each tag string is wrapped in an EvaluateLabel. An empty tag list hides the label
            // view instead of showing an empty grid.
            ArrayList<EvaluateLabel> evaluateLabels = new ArrayList<>();
            for (String str : reportInfoBean.getKlass().getEvaluate_tags()) {
                EvaluateLabel label = new EvaluateLabel();
                label.setTagName(str);
                evaluateLabels.add(label);
            }
            if (evaluateLabels.size() != 0) {
                mCoachLabelView.setEvaluateLabels(evaluateLabels, true);
                mCoachLabelView.setVisibility(View.VISIBLE);
            } else {
                mCoachLabelView.setVisibility(View.GONE);
            }
        }else{
            flCoachComment.setVisibility(View.GONE);
            llCoachComment.setVisibility(View.GONE);
            commentCoachBtn.setVisibility(View.VISIBLE);
        }
        // The date line joins the formatted start date, week and block period with single spaces.
        String date = SuperShowUtil.getKlassDate(reportInfoBean.getKlass().getStartDate()) + " " + reportInfoBean.getKlass().getWeek() + " " + reportInfoBean.getKlass().getBlockPeriod();
        reportKlassDate.setText(date);
        String classInfo = reportInfoBean.getKlass().getTitle() + " " + reportInfoBean.getKlass().getSorting();
        reportKlassTitle.setText(classInfo);

        reportKlassCoach.setText(reportInfoBean.getCoach().getName());
        commentCoachName.setText(reportInfoBean.getCoach().getName());
        reportStudentName.setText(reportInfoBean.getStudent().getName());
        // Avatars load only when the URL is longer than one character; otherwise the layout's
        // default image stays. The comment-block coach avatar loads only if the comment block was
        // made visible above, so this must come after that branch.
        if (reportInfoBean.getCoach().getAvatar() != null && reportInfoBean.getCoach().getAvatar().length() > 1) {
            KplImageLoader.getInstance().load(reportInfoBean.getCoach().getAvatar()).into(reportCoachAvatar);
            if (flCoachComment.getVisibility() == View.VISIBLE) {
                KplImageLoader.getInstance().load(reportInfoBean.getCoach().getAvatar()).into(reportingCoachAvatar);
            }
        }
        if (reportInfoBean.getStudent().getAvatar() != null && reportInfoBean.getStudent().getAvatar().length() > 1) {
            KplImageLoader.getInstance().load(reportInfoBean.getStudent().getAvatar()).into(reportStudentAvatar);
        }
        // The voice player reports to tracking: onStrat sends startListenComment, onPause sends
        // finishListenComment with is_complete_listen false, and onComplete sends it with true.
        // Apart from courseID, the fields are sent as empty strings.
        mVoiceCommentBtn.setYellowTheme(true);
        mVoiceCommentBtn.setVoiceFilePath(reportInfoBean.getKlass().getVoice_comment());
        mVoiceCommentBtn.setOnPlayListener(new KplPlaySoundView.OnClickPlayListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onPlay(boolean isPlaying) {

            }

            @Override
            public void onStrat() {
                HashMap<String, Object> args = new HashMap<>();
                args.put("voice_duration", "");
                args.put("courseID", klassId);
                args.put("courseTitle", "");
                args.put("teacherID", "");
                args.put("teachername", "");
                args.put("is_pay", "");
                args.put("course_type", "");
                TrackUtil.trackEvent("startListenComment", args, true);
            }

            @Override
            public void onPause() {
                HashMap<String, Object> args = new HashMap<>();
                args.put("courseID", klassId);
                args.put("courseTitle", "");
                args.put("teacherID", "");
                args.put("teachername", "");
                args.put("course_type", "");
                args.put("voice_duration", "");
                args.put("listen_voice_duration", "");
                args.put("is_complete_listen", false);
                TrackUtil.trackEvent("finishListenComment", args, true);
            }

            @Override
            public void onComplete() {
                HashMap<String, Object> args = new HashMap<>();
                args.put("courseID", klassId);
                args.put("courseTitle", "");
                args.put("teacherID", "");
                args.put("teachername", "");
                args.put("course_type", "");
                args.put("voice_duration", "");
                args.put("listen_voice_duration", "");
                args.put("is_complete_listen", true);
                TrackUtil.trackEvent("finishListenComment", args, true);
            }
        });
        // The five rating bars each get a title and the matching rank from the klass, and are made
        // non-clickable so they only display.
        mClassRankBar.setRatingTitle(R.string.report_class_rank_text);
        mClassRankBar.setRatingIndex(reportInfoBean.getKlass().getClass_rank());
        mClassRankBar.setOffClickable();

        mNoteRankBar.setRatingTitle(R.string.report_note_rank_text);
        mNoteRankBar.setRatingIndex(reportInfoBean.getKlass().getNote_rank());
        mNoteRankBar.setOffClickable();

        mRhythmRankBar.setRatingTitle(R.string.report_rhythm_rank_text);
        mRhythmRankBar.setRatingIndex(reportInfoBean.getKlass().getRhythm_rank());
        mRhythmRankBar.setOffClickable();

        mCoherenceRankBar.setRatingTitle(R.string.report_coherence_rank_text);
        mCoherenceRankBar.setRatingIndex(reportInfoBean.getKlass().getCoherence_rank());
        mCoherenceRankBar.setOffClickable();

        mHandShapesRankBar.setRatingTitle(R.string.report_handShapes_rank_text);
        mHandShapesRankBar.setRatingIndex(reportInfoBean.getKlass().getHand_shapes_rank());
        mHandShapesRankBar.setOffClickable();

        mRecyclerView.setHasFixedSize(true);
        // canScrollVertically returns false, so this list never scrolls vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        reportScoresAdapter = new ReportScoresAdapter(this, reportInfoBean.getScores());
        mRecyclerView.setAdapter(reportScoresAdapter);

        // A non-empty stave list fixes the container height at 500dp, hides the empty-score view
        // and pages the images with an indicator. With no images, the layout's default height and
        // empty view remain.
        ArrayList<String> stavePicList = getEditedStave(reportInfoBean);

        if (stavePicList.size() > 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(500));
            mRlStaveEdited.setLayoutParams(linearParams);
            emptyKlassScore.setVisibility(View.GONE);
            stavePagerAdapter = new ReportStavePagerAdapter(this, stavePicList, reportInfoBean.getKlass().getId() + "");
            mViewpagerScores.setAdapter(stavePagerAdapter);
            mIndicatorScores.setViewPager(mViewpagerScores);
        }

        mGiftRecyclerView.setHasFixedSize(true);
        // The gift wall is a three-column grid whose own vertical scrolling is disabled, like the
        // scores list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGiftRecyclerView.setLayoutManager(gridLayoutManager);
        // The empty-gift view is hidden once any gift exists.
        if (reportInfoBean.getAnimations().size() > 0) {
            emptyKlassGift.setVisibility(View.GONE);
        }

        // More than nine gifts shows only the first nine, three full rows, and reveals the switch
        // that giftSwitch uses to swap in the full list. Example: with 12 gifts, 9 show at first
        // and 12 after one tap.
        if (reportInfoBean.getAnimations().size() > 9) {
            giftRecyclerViewSwitch.setVisibility( View.VISIBLE );
            giftWallAdapter = new GiftWallAdapter(reportInfoBean.getAnimations().subList( 0 , 9 ) );
        } else {
            giftWallAdapter = new GiftWallAdapter(reportInfoBean.getAnimations() );
        }
        mGiftRecyclerView.setAdapter(giftWallAdapter);

        // All homework views are hidden first, so each run, including a refresh, starts from the
        // same state before the checks below turn parts back on.
        homeworkAudio.setVisibility( View.GONE );
        homeworkText.setVisibility( View.GONE );
        homeworkEmpty.setVisibility( View.GONE );

        // The stored Is_Saasccount flag decides whether the homework block and its divider start
        // visible; the checks below can still hide them.
        if (Prefs.getBoolean("Is_Saasccount", false)) {
            homeworkFirst.setVisibility(View.VISIBLE);
            lineScore.setVisibility(View.VISIBLE);
        } else {
            homeworkFirst.setVisibility(View.GONE);
            lineScore.setVisibility(View.GONE);
        }

        if (homeworkReportBean != null) {
            //查看是否有老师录音
            if (!TextUtils.isEmpty(homeworkReportBean.getHomework_audio())) {
                homeworkAudio.setVisibility(View.VISIBLE);
                homeworkAudio.setVoiceFilePath(homeworkReportBean.getHomework_audio());
            }
            //查看是否有老师要求
            if (!TextUtils.isEmpty(homeworkReportBean.getSaas_coach_require()) && !homeworkReportBean.getSaas_coach_require().equals("暂无主课老师要求")) {
                homeworkText.setVisibility(View.VISIBLE);
                homeworkText.setText(homeworkReportBean.getSaas_coach_require());
                homeworkText.limitTextViewString(homeworkReportBean.getSaas_coach_require(), 150, homeworkText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            // With neither audio nor usable requirement text, the block and divider are hidden
            // even when the stored flag turned them on.
            if (TextUtils.isEmpty(homeworkReportBean.getHomework_audio()) && (TextUtils.isEmpty(homeworkReportBean.getSaas_coach_require()) || homeworkReportBean.getSaas_coach_require().equals("暂无主课老师要求"))) {
                homeworkFirst.setVisibility(View.GONE);
                lineScore.setVisibility(View.GONE);
            }

        } else {
            // With no homework object, the block and divider are hidden whatever the stored flag
            // says.
            homeworkFirst.setVisibility(View.GONE);
            lineScore.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.klass_prepare_switch)
    TextView klassPrepareSwitch;
    @BindView(R.id.klass_prepare_detail)
    LinearLayout klassPrepareDetail;
    @BindView(R.id.line_score)
    View lineScore;
    @BindView(R.id.homework_first)
    LinearLayout homeworkFirst;
    @BindView(R.id.empty_klass_require)
    TextView emptyKlassRequire;
    @BindView(R.id.gift_recyclerView_switch)
    TextView giftRecyclerViewSwitch;

    @OnClick(value = {R.id.klass_prepare_switch})
    public void klassPrepareSwitch() {
        // Toggles the detail panel on its current visibility, and swaps the label and the
        // right-hand arrow icon to match.
        if (klassPrepareDetail.getVisibility() == View.GONE) {
            klassPrepareDetail.setVisibility(View.VISIBLE);
            klassPrepareSwitch.setText("收起");
            Drawable topDrawable = getResources().getDrawable(R.drawable.kpl_up_icon);
            klassPrepareSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        } else {
            klassPrepareDetail.setVisibility(View.GONE);
            klassPrepareSwitch.setText("展开");
            Drawable topDrawable = getResources().getDrawable(R.drawable.kpl_down_icon);
            klassPrepareSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        }
    }

    @OnClick(R.id.gift_recyclerView_switch)
    public void giftSwitch() {
        // The expanded state lives only in the label text, so this comparison works only while the
        // strings set here match exactly. Collapsing takes the first nine gifts again, and the
        // switch is shown only when there are more than nine.
        if (giftRecyclerViewSwitch.getText().equals("展开更多")) {
            giftRecyclerViewSwitch.setText("收起更多");
            Drawable topDrawable = getResources().getDrawable(R.drawable.kpl_up_icon);
            giftRecyclerViewSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            giftWallAdapter.updateData(reportInfoBean.getAnimations() );
        } else {
            giftRecyclerViewSwitch.setText("展开更多");
            Drawable topDrawable = getResources().getDrawable(R.drawable.kpl_down_icon);
            giftRecyclerViewSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            giftWallAdapter.updateData(reportInfoBean.getAnimations().subList( 0 , 9 ) );
        }
    }


    /**
     * Builds a new list on each call, one entry per image.
     */
    public ArrayList<String> getEditedStave(ReportInfoBean reportInfoBean) {
        ArrayList<String> staveList = new ArrayList<>();
        // score_edited holds image entries separated by semicolons. For example, "a.png;b.png"
        // gives two pages. A null value, or one of one character or less, yields an empty list.
        if (reportInfoBean.getKlass().getScore_edited() != null && reportInfoBean.getKlass().getScore_edited().length() > 1) {
            // String.split drops trailing empty entries, so "a.png;b.png;" still gives two pages.
            staveList.addAll(Arrays.asList(reportInfoBean.getKlass().getScore_edited().split(";")));
        }
        return staveList;
    }

    /**
     * Requests the report for klassId and parses the same response twice: Gson for the whole bean,
     * and org.json to inspect the raw homework value. onError and onFailure have empty bodies, so
     * on those paths the screen keeps what it last showed.
     */
    public void getReportDetail() {
        String url = "http://api.example/api/reports/" + klassId;
        netUtil.addParam("", "");
        netUtil.get(url, this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long resultCode) {
                try {
                    reportInfoBean = gson.fromJson(result, ReportInfoBean.class);
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when the homework key is missing. The catch
                    // below then skips setData, even though reportInfoBean has already been
                    // replaced.
                    String h = jsonObject.getString("homework");
                    // an array here means no homework
                    if (h.trim().startsWith("[")) {
                        homeworkReportBean = null;
                    } else {
                        homeworkReportBean = gson.fromJson(h, HomeworkReportBean.class);
                    }
                    // setData runs only when Gson produced a bean. Gson can return null for an
                    // empty body.
                    if (reportInfoBean != null) {
                        setData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Delivered on the main thread; it repeats the request so setData repaints the screen with the
     * new report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshReportMessage event) {
        getReportDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops voice comment playback when the activity is destroyed.
        mVoiceCommentBtn.stop();
    }
}
