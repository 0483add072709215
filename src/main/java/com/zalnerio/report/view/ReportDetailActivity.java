/*
 * Shows the detail of one class report. It reads a serialized ReportInfoBean and a scroll flag
 * from the launching intent, asks ReportDetailViewModel for the detail by the bean's id, and
 * renders the ReportDetailBean that the LiveData delivers. setData hands that bean to one setter
 * per section: coach, class info, student, scores, gifts and homework. setKlassInfo can switch
 * isCoachReport on, and that flag decides whether the coach-only sections and the per-dimension
 * ratings appear. The share button requests a share page from the same view model and passes the
 * result to WechatHelper. The voice buttons and the other buttons send tracking events through
 * TrackUtil.
 */
package com.zalnerio.report.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.report.R;
import com.zalnerio.report.adapter.GiftWallAdapter;
import com.zalnerio.report.adapter.KlassRequireAdapter;
import com.zalnerio.report.adapter.ReportScoresAdapter;
import com.zalnerio.report.adapter.ReportStavePagerAdapter;
import com.zalnerio.report.databinding.ReportActivityReportDetailLayoutBinding;
import com.zalnerio.report.event.RefreshReportMessage;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.report.model.ShareWMBean;
import com.zalnerio.report.viewmodel.ReportDetailViewModel;
import com.zalnerio.student.bean.EvaluateLabel;
import com.zalnerio.student.wxapi.WechatHelper;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.uikit.KplPlaySoundView;
import com.zalnerio.util.BitmapUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.SuperShowUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点评详情
 */
@Route(path = "/reportnew/detail")
public class ReportDetailActivity extends BaseActivity<ReportActivityReportDetailLayoutBinding> {

    /**
     * Intent extra keys. EXTRA_REPORT_BEAN is also used when forwarding the bean to the commit
     * route, so the receiving screen must read the same key.
     */
    private static final String EXTRA_LOCATION_HOMEWORK_COMMENT = "EXTRA_LOCATION_HOMEWORK_COMMENT";
    private static final String EXTRA_REPORT_BEAN = "EXTRA_REPORT_BEAN";

    /**
     * Bean taken from the intent. It supplies klassId and the initial coach flag, and
     * copyInfoFromDetailBean overwrites several of its fields before it is forwarded.
     */
    private ReportInfoBean reportInfoBean;

    private ReportDetailViewModel viewModel;
    /**
     * Last non-null detail delivered by the view model. giftSwitch, copyInfoFromDetailBean and
     * setHomeworkInfo read it, so they depend on setData having stored it.
     */
    private ReportDetailBean reportDetailBean;
    private KlassRequireAdapter klassRequireAdapter;
    private GiftWallAdapter giftWallAdapter;
    /**
     * When true, setData scrolls to the homework comment block once layout is done instead of
     * opening at the top.
     */
    private boolean locationHomeworkComment;
    /**
     * Starts from the intent bean, and setKlassInfo forces it to true when classRank is nonzero.
     * Nothing here sets it back to false.
     */
    private boolean isCoachReport; //是否是主教评论
    /**
     * Report id, used as the request key for both the detail and the share page, and as courseID
     * in the listening events.
     */
    private String klassId;
    private ReportStavePagerAdapter stavePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.report_activity_report_detail_layout);
        // Order matters: parseIntent fills klassId, and initViewModel creates the view model and
        // its observers, before initData sends the first request that uses both.
        parseIntent();
        initView();
        initViewModel();
        initData();
    }

    /**
     * Sets up the views that do not depend on data. The claims adapter is created here so that
     * setKlassInfo can fill it later.
     */
    private void initView() {
        klassRequireAdapter = new KlassRequireAdapter();
        binding.klassRequireList.setAdapter(klassRequireAdapter);
        // Returning false stops this list from scrolling vertically by itself.
        binding.klassRequireList.setLayoutManager(new LinearLayoutManager(ReportDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.klassRequireList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15dp below every row except the last. For example, with 3 items, positions
                // 0 and 1 get the gap and position 2 gets none.
                if (parent.getChildLayoutPosition(view) != klassRequireAdapter.getItemCount() - 1){
                    outRect.bottom = (int) ScreenUtil.dip2px(15);
                }
            }
        });
        binding.shareHomeworkCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This loading dialog is closed by the share observer on any result, including
                // null.
                KplLoadingDialog.showLoadingDialog(ReportDetailActivity.this,"拼命加载中",1);
                // The answer arrives through getShareWMLiveData, which is observed in
                // initViewModel.
                viewModel.getShareWM(klassId);

                // 埋点
                Map<String,Object> properties = new HashMap<>();
                properties.put("current_position", "点评表详情");
                TrackUtil.trackEvent("clickInviteMainTeacher", properties, false);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows or hides the four coach-only sections together from isCoachReport. setKlassInfo calls
     * it after the classRank check, so it reflects the final value of the flag.
     */
    private void updateCoachReportUI() {
        if (!isCoachReport) {
            binding.klassReportExpressionLayout.setVisibility(View.GONE);
            binding.klassReportCoachVoice.setVisibility(View.GONE);
            binding.klassReportNoteLayout.setVisibility(View.GONE);
            binding.klassReportGiftLayout.setVisibility(View.GONE);
        } else {
            binding.klassReportExpressionLayout.setVisibility(View.VISIBLE);
            binding.klassReportCoachVoice.setVisibility(View.VISIBLE);
            binding.klassReportNoteLayout.setVisibility(View.VISIBLE);
            binding.klassReportGiftLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViewModel() {
        // The view model is scoped to this activity, so it is kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(ReportDetailViewModel.class);
        viewModel.getReportDetailLiveData().observe(this, new Observer<ReportDetailBean>() {
            @Override
            public void onChanged(@Nullable ReportDetailBean reportDetailBean) {
                // Closes the progress dialog opened in initData before rendering. This also
                // happens for a null bean, in which case setData hides the whole page.
                dismissProgressDialog();
                setData(reportDetailBean);
            }
        });
        viewModel.getShareWMLiveData().observe(this, new Observer<ShareWMBean>() {
            @Override
            public void onChanged(@Nullable ShareWMBean shareWMBean) {
                KplLoadingDialog.hideLoadingDialog();
                // A null share result only closes the loading dialog and shares nothing.
                if (shareWMBean != null) {
                    LogUtil.e("ShareWMBean page： " + shareWMBean.getPage());
                    // The thumbnail may be null when the image resource is not bitmap-backed; it
                    // is passed on as it is.
                    byte[] thumb = getStavePagerThumb();
                    WechatHelper.getInstance().shareMainTeacherMiniProgram(shareWMBean.getPage(),thumb);
                }
            }
        });
    }

    /**
     * Turns the bundled share image into bytes through BitmapUtil. It returns null when the
     * resource is not a BitmapDrawable, for example a vector or shape drawable.
     */
    private byte[] getStavePagerThumb() {
        byte[] thumb = null;
        Drawable drawable = getResources().getDrawable(R.drawable.kpl_share_report_score);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bmp = bitmapDrawable.getBitmap();
            thumb = BitmapUtil.Bitmap2Bytes(bmp);
            return thumb;
        } else {
            return null;
        }
    }

    /**
     * Shows progress and requests the detail. The refresh event also calls this, so each refresh
     * runs setData again.
     */
    private void initData() {
        showProgressDialog("拼命加载中");
        viewModel.getReportDetail(klassId);
    }

    private void parseIntent() {
        reportInfoBean = (ReportInfoBean) getIntent().getSerializableExtra(EXTRA_REPORT_BEAN);
        // A missing flag defaults to false, so the screen opens at the top. The bean itself must
        // be present, because its id is read on the next line without a check.
        locationHomeworkComment = getIntent().getBooleanExtra(EXTRA_LOCATION_HOMEWORK_COMMENT, false);
        klassId = reportInfoBean.getId();
        isCoachReport = reportInfoBean.isCoachIsReport();
    }

    /**
     * One listener is shared by the homework and the coach voice buttons, so the events carry no
     * field saying which button played. onStrat sends startListenComment, and in those properties
     * only courseID holds a value; both onComplete and onPause send finishListenComment and differ
     * only in is_complete_listen, true versus false.
     */
    private KplPlaySoundView.OnClickPlayListener onPlayListener = new KplPlaySoundView.OnClickPlayListener() {

        @Override
        public void onStrat() {
             /*埋点*/
            Map<String, Object> properties = new HashMap<>();
            properties.put("voice_duration", "");
            properties.put("courseID", klassId);
            properties.put("courseTitle", "");
            properties.put("teacherID", "");
            properties.put("teachername", "");
            properties.put("is_pay", "");
            properties.put("course_type", "");
            TrackUtil.trackEvent("startListenComment", properties, true);
        }

        @Override
        public void onPlay(boolean isSoundEnd) {

        }

        @Override
        public void onClick() {

        }

        @Override
        public void onComplete() {
            /*埋点*/
            Map<String, Object> properties = new HashMap<>();
            properties.put("courseID", klassId);
            properties.put("courseTitle", "");
            properties.put("teacherID", "");
            properties.put("teachername", "");
            properties.put("course_type", "");
            properties.put("voice_duration", "");
            properties.put("listen_voice_duration", "");
            properties.put("is_complete_listen", true);
            TrackUtil.trackEvent("finishListenComment", properties, true);
        }

        @Override
        public void onPause() {
            /*埋点*/
            Map<String, Object> properties = new HashMap<>();
            properties.put("courseID", klassId);
            properties.put("courseTitle", "");
            properties.put("teacherID", "");
            properties.put("teachername", "");
            properties.put("course_type", "");
            properties.put("voice_duration", "");
            properties.put("listen_voice_duration", "");
            properties.put("is_complete_listen", false);
            TrackUtil.trackEvent("finishListenComment", properties, true);
        }
    };

    /**
     * A null bean hides the whole root view and leaves the previously stored bean in place.
     */
    private void setData(ReportDetailBean reportDetailBean) {
        if (reportDetailBean == null) {
            binding.rootView.setVisibility(View.GONE);
            return;
        }
        // Stored before the section setters run, because setHomeworkInfo reads isCanShareWm from
        // this field rather than from the parameter.
        this.reportDetailBean = reportDetailBean;
        ReportDetailBean.Coach coach = reportDetailBean.getCoach();
        ReportDetailBean.Student student = reportDetailBean.getStudent();
        List<ReportDetailBean.Scores> scores = reportDetailBean.getScores();
        List<ReportDetailBean.Animations> gifts = reportDetailBean.getAnimations();
        ReportDetailBean.HomeworkReportBean homeworkReportBean = reportDetailBean.getHomeworkBean();

        setCoachInfo(coach);
        // Must run before setHomeworkInfo, since it may switch isCoachReport on and the homework
        // share block depends on that flag.
        setKlassInfo(reportDetailBean);
        setStudentInfo(student);
        setScoresInfo(scores);
        setGiftsInfo(gifts);
        setHomeworkInfo(homeworkReportBean);
        binding.klassPrepareSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                klassPrepareSwitch();
            }
        });
        // getTop only has a real value after layout, so the scroll waits 100 ms. The root is
        // revealed in the same step so the page does not appear first at its top.
        if (locationHomeworkComment) {
            binding.scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.rootView.setVisibility(View.VISIBLE);
                    binding.scrollView.scrollTo(0, binding.klassHomeworkCoachComment.getTop());
                }
            }, 100);
        } else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first spread-back entry is shown, and its audio and text each appear only when
     * non-empty, so an entry can show both. With no usable entry, the share block appears only if
     * the detail allows sharing and this is a coach report. A null homework bean changes nothing.
     */
    private void setHomeworkInfo(ReportDetailBean.HomeworkReportBean homeworkReportBean) {
        if (homeworkReportBean != null) {
            ArrayList<ReportDetailBean.HomeworkReportBean.SpreadBack> spreadBackList = homeworkReportBean.getSpreadBack();
            if (spreadBackList != null && spreadBackList.size() > 0 && spreadBackList.get(0) != null) {
                binding.klassHomeworkCoachComment.setVisibility(View.VISIBLE);
                binding.shareHomeworkCoachLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(spreadBackList.get(0).getAudio())) {               //语音评论
                    String voiceUrl = spreadBackList.get(0).getAudio();
                    binding.homeworkVoiceCommentBtn.setVisibility(View.VISIBLE);
                    binding.homeworkVoiceCommentBtn.setVoiceFilePath(voiceUrl);
                    binding.homeworkVoiceCommentBtn.setOnPlayListener(onPlayListener);
                }
                if (!TextUtils.isEmpty(spreadBackList.get(0).getContent())) {             //文本评论
                    String textComment = spreadBackList.get(0).getContent();
                    binding.homeworkTextComment.setVisibility(View.VISIBLE);
                    binding.homeworkTextComment.setText(textComment);
                }
            } else {                    //老师没有点评内容，展示分享课表界面
                binding.shareHomeworkCoachLayout.setVisibility((reportDetailBean.isCanShareWm() && isCoachReport)
                        ? View.VISIBLE
                        : View.GONE);
            }
        }
    }

    /**
     * The list must be non-null because its size is read directly. The grid has three columns and
     * starts with at most nine gifts, which is three full rows. For example, 12 gifts start as the
     * first 9, and the switch becomes visible to show all 12.
     */
    private void setGiftsInfo(List<ReportDetailBean.Animations> gifts) {
        binding.giftRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.giftRecyclerView.setLayoutManager(gridLayoutManager);
        // The empty placeholder is only ever hidden here, never shown again on a later refresh.
        if (gifts.size() > 0) {
            binding.emptyKlassGift.setVisibility(View.GONE);
        }
        if (gifts.size() > 9) {
            binding.giftRecyclerViewSwitch.setVisibility(View.VISIBLE);
            binding.giftRecyclerViewSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftSwitch();
                }
            });
            // subList gives a view over the bean's own list, not a copy.
            giftWallAdapter = new GiftWallAdapter(gifts.subList(0, 9));
        } else {
            giftWallAdapter = new GiftWallAdapter(gifts);
        }
        binding.giftRecyclerView.setAdapter(giftWallAdapter);
    }

    /**
     * The expanded or collapsed state is kept only in the button text: the expand label means
     * collapsed. The switch is shown only when there are more than nine gifts, so subList(0, 9)
     * stays in range.
     */
    public void giftSwitch() {
        if (binding.giftRecyclerViewSwitch.getText().equals("展开更多")) {
            binding.giftRecyclerViewSwitch.setText("收起更多");
            binding.giftRecyclerViewSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.report_kpl_up_icon), null);
            giftWallAdapter.updateData(reportDetailBean.getAnimations());
        } else {
            binding.giftRecyclerViewSwitch.setText("展开更多");
            binding.giftRecyclerViewSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.report_kpl_down_icon), null);
            giftWallAdapter.updateData(reportDetailBean.getAnimations().subList(0, 9));
        }
    }

    /**
     * A new adapter is created on every call, but the decoration is added only once. Repeated
     * refreshes therefore do not stack 15dp offsets, and the decoration reads the current adapter
     * at layout time.
     */
    private void setScoresInfo(List<ReportDetailBean.Scores> scores) {
        binding.scoresRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ReportDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.scoresRecyclerView.setLayoutManager(layoutManager);
        final ReportScoresAdapter reportScoresAdapter = new ReportScoresAdapter(this, scores);
        binding.scoresRecyclerView.setAdapter(reportScoresAdapter);
        if (binding.scoresRecyclerView.getItemDecorationCount() == 0) {
            binding.scoresRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildLayoutPosition(view) != parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = (int) ScreenUtil.dip2px(15);
                    }
                }
            });
        }
    }

    /**
     * The current visibility of the detail decides the direction of the toggle. The label and the
     * arrow icon are switched to match.
     */
    public void klassPrepareSwitch() {
        if (binding.klassPrepareDetail.getVisibility() == View.GONE) {
            binding.klassPrepareDetail.setVisibility(View.VISIBLE);
            binding.klassPrepareSwitch.setText("收起");
            binding.klassPrepareSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.report_kpl_up_icon), null);
        } else {
            binding.klassPrepareDetail.setVisibility(View.GONE);
            binding.klassPrepareSwitch.setText("展开");
            binding.klassPrepareSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.report_kpl_down_icon), null);
        }
    }

    /**
     * An empty name or avatar leaves whatever the layout already shows, including values from an
     * earlier refresh.
     */
    private void setStudentInfo(ReportDetailBean.Student student) {
        if (student != null) {
            String avatar = student.getAvatar();
            String name = student.getName();
            if (!TextUtils.isEmpty(name)) {
                binding.reportKlassStudent.setText(name);
            }
            if (!TextUtils.isEmpty(avatar)) {
                KplImageLoader.getInstance().load(avatar).placeholder(R.drawable.kpl_avatar_girl).into(binding.reportStudentAvatar);
            }
        }
    }

    /**
     * A nonzero classRank forces coach mode before the coach sections are updated. The date line
     * joins the formatted start date, the week and the block period with single spaces.
     */
    private void setKlassInfo(ReportDetailBean reportDetailBean) {
        if (reportDetailBean != null) {

            if (reportDetailBean.getClassRank() != 0) {
                isCoachReport = true;
            }
            updateCoachReportUI();
            String title = reportDetailBean.getTitle();
            String date = SuperShowUtil.getKlassDateofWord(reportDetailBean.getStartDate()) + " " + reportDetailBean.getWeek() + " " + reportDetailBean.getBlockPeriod();
            binding.reportKlassDate.setText(date);
            binding.reportKlassTitle.setText(title);
            if (reportDetailBean.getClaims() != null && reportDetailBean.getClaims().size() > 0) {
                binding.klassRequireList.setVisibility(View.VISIBLE);
                binding.emptyKlassRequire.setVisibility(View.GONE);
                // Avatars are assigned only when the student has one. Teacher-type claims then get
                // the homework coach avatar, if a homework bean exists, and all other claims get
                // the student avatar. The claims are changed in place before they go to the
                // adapter.
                if (reportDetailBean.getStudent() != null && !TextUtils.isEmpty(reportDetailBean.getStudent().getAvatar())) {
                    for (ReportDetailBean.Claim claim : reportDetailBean.getClaims()) {
                        if (claim.isTeacherType()) {
                            if (reportDetailBean.getHomeworkBean() != null) {
                                claim.setAvatar(reportDetailBean.getHomeworkBean().getSaasCoachAvatar());
                            }
                        } else {
                            claim.setAvatar(reportDetailBean.getStudent().getAvatar());
                        }
                    }
                }
                klassRequireAdapter.setData(reportDetailBean.getClaims());
            }

            //展示下课后老师评论内容
            if (reportDetailBean.getEvaluateRank() > 0) {
                binding.flCoachComment.setVisibility(View.VISIBLE);
                binding.llCoachComment.setVisibility(View.VISIBLE);
                binding.commentCoachBtn.setVisibility(View.GONE);
                binding.commentCoachRank.setOffClickable();
                binding.commentCoachRank.setRatingType(2);
                binding.commentCoachRank.setRatingIndex(reportDetailBean.getEvaluateRank());
                String content = "";
                if (!TextUtils.isEmpty(reportDetailBean.getEvaluateContent())) {
                    content = reportDetailBean.getEvaluateContent();
                }
                if (TextUtils.isEmpty(content)) {
                    binding.commentCoachText.setVisibility(View.GONE);
                } else {
                    binding.commentCoachText.setVisibility(View.VISIBLE);
                    binding.commentCoachText.setVisibility(View.VISIBLE);
                    binding.commentCoachText.setText(content);
                }

                // 标签
                binding.reportCoachLabel.setLabelClickable(false);
                // Added only once, so that refreshes do not stack the 10dp gaps.
                if (binding.reportCoachLabel.getItemDecorationCount() == 0) {
                    binding.reportCoachLabel.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int count = parent.getAdapter().getItemCount();
                            // The row count is the label count divided by three, rounded up. For
                            // example, 7 labels give 7 / 3 + 1 = 3 rows, so positions 0 to 5 get a
                            // 10dp gap and position 6, in the last row, gets none.
                            int allRowCount = (count % 3 == 0) ? (count / 3) : (count / 3 + 1);
                            int curRowIndex = parent.getChildLayoutPosition(view) / 3;
                            if (curRowIndex != allRowCount - 1) {
                                outRect.bottom = (int) ScreenUtil.dip2px(10);
                            }
                        }
                    });
                }
                ArrayList<EvaluateLabel> evaluateLabelList = new ArrayList<>();
                // The tag list must be non-null. Each tag string becomes a label with only its
                // name set.
                for (String tag : reportDetailBean.getEvaluateTags()) {
                    EvaluateLabel evaluateLabel = new EvaluateLabel();
                    evaluateLabel.setTagName(tag);
                    evaluateLabelList.add(evaluateLabel);
                }
                if (evaluateLabelList.size() != 0) {
                    binding.reportCoachLabel.setEvaluateLabels(evaluateLabelList, true);
                    binding.reportCoachLabel.setVisibility(View.VISIBLE);
                } else {
                    binding.reportCoachLabel.setVisibility(View.GONE);
                }
            } else {
                //填写下课后教师评论
                binding.flCoachComment.setVisibility(View.GONE);
                binding.llCoachComment.setVisibility(View.GONE);
                binding.commentCoachBtn.setVisibility(View.VISIBLE);
                binding.commentCoachBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the current detail into reportInfoBean before it is serialized
                        // into the route, so the commit screen receives the latest id, title and
                        // date fields. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
                        // existing instance of the target.
                        copyInfoFromDetailBean();
                        ARouter.getInstance()
                                .build("/reportnew/commit")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("EXTRA_REPORT_FROM", "点评表详情")
                                .withBoolean("EXTRA_REPORT_IS_COACH_COMMEND",isCoachReport)
                                .withSerializable(EXTRA_REPORT_BEAN, reportInfoBean)
                                .navigation();

                        //埋点
                        Map<String, Object> pro = new HashMap<>();
                        pro.put("current_position", "点评表详情");
                        pro.put("is_teacher_commended",isCoachReport);
                        TrackUtil.trackEvent("click_evaluateTeacher", pro, false);
                    }
                });
            }

            //如果此课表是主教点评课表，需展示课表各维度星数
            if (isCoachReport) {
                // In coach mode, each of the five dimension bars gets its title and stored rank
                // and is made read-only.
                binding.classRankBar.setRatingTitle(R.string.report_class_rank_text);
                binding.classRankBar.setRatingIndex(reportDetailBean.getClassRank());
                binding.classRankBar.setOffClickable();

                binding.noteRankBar.setRatingTitle(R.string.report_note_rank_text);
                binding.noteRankBar.setRatingIndex(reportDetailBean.getNoteRank());
                binding.noteRankBar.setOffClickable();

                binding.rhythmRankBar.setRatingTitle(R.string.report_rhythm_rank_text);
                binding.rhythmRankBar.setRatingIndex(reportDetailBean.getRhythmRank());
                binding.rhythmRankBar.setOffClickable();

                binding.coherenceRankBar.setRatingTitle(R.string.report_coherence_rank_text);
                binding.coherenceRankBar.setRatingIndex(reportDetailBean.getCoherenceRank());
                binding.coherenceRankBar.setOffClickable();

                binding.handShapesRankBar.setRatingTitle(R.string.report_handShapes_rank_text);
                binding.handShapesRankBar.setRatingIndex(reportDetailBean.getHandShapesRank());
                binding.handShapesRankBar.setOffClickable();

                //文字评论
                if (!TextUtils.isEmpty(reportDetailBean.getNote())) {
                    binding.tvCommit.setVisibility(View.VISIBLE);
                    binding.tvCommit.setText("评语：" + reportDetailBean.getNote());
                } else {
                    binding.tvCommit.setVisibility(View.GONE);
                }

                //语音评论
                if (!TextUtils.isEmpty(reportDetailBean.getVoiceComment())) {
                    binding.voiceCommentBtn.setVisibility(View.VISIBLE);
                    binding.voiceCommentBtn.setYellowTheme(true);
                    binding.voiceCommentBtn.setVoiceFilePath(reportDetailBean.getVoiceComment());
                    binding.voiceCommentBtn.setOnPlayListener(onPlayListener);
                }
                if(TextUtils.isEmpty(reportDetailBean.getVoiceComment())&&TextUtils.isEmpty(reportDetailBean.getNote())){
                    binding.tvCommit.setVisibility(View.VISIBLE);
                }

                //老师标注谱页图片
                ArrayList<String> editedStaveJpgList = getEditedStave(reportDetailBean.getScoreEdited());
                if (editedStaveJpgList != null && editedStaveJpgList.size() > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) ScreenUtil.dip2px(500));
                    binding.rlStaveEdited.setLayoutParams(layoutParams);
                    binding.emptyKlassScore.setVisibility(View.GONE);
                    // The report id is turned into a String by appending an empty string.
                    stavePagerAdapter = new ReportStavePagerAdapter(this, editedStaveJpgList, reportDetailBean.getId() + "");
                    binding.viewpagerScores.setAdapter(stavePagerAdapter);
                    binding.indicatorScores.setViewPager(binding.viewpagerScores);
                }
            }

        }
    }

    /**
     * Does nothing unless both beans exist. The coach name and avatar are copied only when the
     * detail has a coach.
     */
    private void copyInfoFromDetailBean() {
        if (reportInfoBean != null && reportDetailBean != null) {
            ReportDetailBean.Coach coach = reportDetailBean.getCoach();
            if(coach!=null){
                reportInfoBean.setCoachName(coach.getName());
                reportInfoBean.setCoachAvatar(coach.getAvatar());
            }
            reportInfoBean.setId(reportDetailBean.getId());
            reportInfoBean.setBlockPeriod(reportDetailBean.getBlockPeriod());
            reportInfoBean.setStartDate(reportDetailBean.getStartDate());
            reportInfoBean.setWeek(reportDetailBean.getWeek());
            reportInfoBean.setTitle(reportDetailBean.getTitle());
        }
    }

    /**
     * A null coach hides the coach block. The same avatar is loaded into two image views, and a
     * missing avatar loads the placeholder drawable itself into both.
     */
    private void setCoachInfo(ReportDetailBean.Coach coach) {
        if (coach == null) {
            binding.coachLayout.setVisibility(View.GONE);
        } else {
            binding.coachLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(coach.getAvatar())) {
                KplImageLoader.getInstance().load(coach.getAvatar()).placeholder(R.drawable.kpl_avatar_girl).into(binding.itemCoachAvatar);
                KplImageLoader.getInstance().load(coach.getAvatar()).placeholder(R.drawable.kpl_avatar_girl).into(binding.reportingCoachAvatar);
            } else {
                KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl).into(binding.itemCoachAvatar);
                KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl).into(binding.reportingCoachAvatar);
            }

            if (!TextUtils.isEmpty(coach.getName())) {
                binding.itemCoachName.setText(coach.getName());
                binding.commentCoachName.setText(coach.getName());
            }
        }
    }

    /**
     * Never returns null. For example, "a.jpg;b.jpg" gives two entries, while null or a string of
     * at most one character gives an empty list. String.split drops trailing empty strings, so
     * "a.jpg;" gives one entry.
     */
    public ArrayList<String> getEditedStave(String stave) {
        ArrayList<String> staveJpgList = new ArrayList<>();
        if (stave != null && stave.length() > 1) {
            staveJpgList.addAll(Arrays.asList(stave.split(";")));
        }
        return staveJpgList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the coach voice button. Any player recorded in UserCache is stopped if it is still
        // playing, and then the cache entry is cleared so the stored reference is released.
        binding.voiceCommentBtn.stop();
        if (UserCache.getLastestAudioPlayer() != null) {
            if (UserCache.getLastestAudioPlayer().isPlaying()) {
                UserCache.getLastestAudioPlayer().stop();
            }
            UserCache.setLastestAudioPlayer(null);
        }
    }

    /**
     * Delivered on the main thread because initData opens the progress dialog. Each refresh
     * message reloads and re-renders the whole page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshReportMessage event) {
        initData();
    }

}
