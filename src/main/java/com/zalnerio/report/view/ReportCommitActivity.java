/*
 * Screen where a student rates the teacher of a report, picks labels and writes a comment before
 * submitting. onCreate reads the intent first, because initView fills the header from the report
 * bean and commitReport sends its id. initViewModel must precede initData, whose label request
 * answers through LiveData observed there. The star bar drives which labels are offered and the
 * button state. Three stars or fewer require confirmation in a dialog. Every result hides the
 * loading dialog and posts a refresh event; only success closes the screen and tracks the event.
 */
package com.zalnerio.report.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.report.R;
import com.zalnerio.report.databinding.ReportActivityReportCommitBinding;
import com.zalnerio.report.event.RefreshReportMessage;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.report.viewmodel.ReportCommitViewModel;
import com.zalnerio.student.bean.EvaluateLabel;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.uikit.ObservableScrollView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.SoftKeyBoardListener;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/reportnew/commit")
public class ReportCommitActivity extends BaseActivity<ReportActivityReportCommitBinding> {

    private ReportCommitViewModel viewModel;
    private ReportInfoBean reportInfoBean;
    private static final String EXTRA_REPORT_BEAN = "EXTRA_REPORT_BEAN";
    private static final String EXTRA_REPORT_FROM = "EXTRA_REPORT_FROM";
    private static final String EXTRA_REPORT_IS_COACH_COMMEND = "EXTRA_REPORT_IS_COACH_COMMEND";
    /**
     * Report id copied from the bean; it stays null when the bean is missing and is sent as the
     * report id on submit.
     */
    private String klassId;
    private String from;
    private boolean isCoachReport;
    /**
     * Bottom edge of the inline title, measured once after the first layout; it is 0 until then.
     */
    private int scrollTitleDistance;
    private HashMap<Integer, ArrayList<EvaluateLabel>> labelMap;
    private ReportCommitTipsDialog commitTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.report_activity_report_commit);
        parseIntent();
        initView();
        initViewModel();
        initData();
    }

    private void initView() {
        if (reportInfoBean != null) {
            // An avatar is loaded only for strings longer than one character, so null, empty or
            // one-character values keep the layout's default image.
            if(reportInfoBean.getCoachAvatar() != null && reportInfoBean.getCoachAvatar().length() > 1) {
                KplImageLoader.getInstance().load(reportInfoBean.getCoachAvatar()).into(binding.reportCoachAvatar);
            }
            // String concatenation renders any null date part as "null".
            binding.reportKlassDate.setText(reportInfoBean.getStartDate() + " " + reportInfoBean.getWeek() + " " + reportInfoBean.getBlockPeriod());
            binding.reportKlassTitle.setText(reportInfoBean.getTitle());
            binding.reportCoachName.setText(reportInfoBean.getCoachName());
        }
        binding.coachRankBar.setRatingType(2);
        // The bar starts unrated; commitButtonClick treats index 0 as "no score given".
        binding.coachRankBar.setRatingIndex(0);
        //设置评价的时候的事件监听
        binding.coachRankBar.setYourListener(new KplRatingBarView.OnStarIndexListener() {
            @Override
            public void getStarIndex(int index) {
                // The first rating reveals the label divider; the label list is rebuilt for the
                // chosen star count, and the button looks active for any index above 0. Activation
                // is visual only, so commitButtonClick still validates.
                if(binding.lineDividerLabel.getVisibility() != View.VISIBLE)
                    binding.lineDividerLabel.setVisibility(View.VISIBLE);
                binding.coachLabels.evaluateStarNum(index);
                binding.commentCoachBtn.setActivated(index > 0 );
            }
        });
        binding.coachLabels.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Assumes three labels per row and adds 10 dp below every row except the last.
                // With 7 items the last row is (7-1)/3 = 2, so position 6 gets no gap and
                // positions 0–5 do.
                if( parent.getChildLayoutPosition(view) / 3
                        != (binding.coachLabels.getAdapter().getItemCount()-1) / 3) { //不是最后一排
                    outRect.bottom = ScreenUtil.dip2px(10);
                }
            }
        });
        binding.commentCoachBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitButtonClick();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.scrollview.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                LogUtil.e("onObservableScrollViewListener : t = " + t + "; scrollTitleDistance = " + scrollTitleDistance);
                // Cross-fades the two titles. With scrollTitleDistance 200 and t 50, alpha is
                // 0.25: scrollTitle 0.75 and topTitle 0.25. While the distance is still 0, any t >
                // 0 takes the second branch, so no division by zero occurs.
                if (t <= 0) {
                    binding.scrollTitle.setAlpha(1);
                    binding.topTitle.setAlpha(0);
                } else if (t > scrollTitleDistance) {
                    binding.scrollTitle.setAlpha(0);
                    binding.topTitle.setAlpha(1);
                } else {
                    float alpha = ((float)t) * 1 / (scrollTitleDistance);
                    binding.scrollTitle.setAlpha(1 - alpha);
                    binding.topTitle.setAlpha(alpha);
                }
            }
        });
        initSoftListener();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ReportCommitViewModel.class);
        viewModel.getEvaluateLabelMapLiveData().observe(this, new Observer<HashMap<Integer, ArrayList<EvaluateLabel>>>() {
            @Override
            public void onChanged(@Nullable HashMap<Integer, ArrayList<EvaluateLabel>> labelHashMap) {
                LogUtil.d("evaluate tags labelMap: " + labelHashMap);
                if (labelHashMap != null) {
                    binding.coachLabels.setLabelMap(labelHashMap);
                }
            }
        });
        viewModel.getEvaluateResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                // Runs for both outcomes, pairing with the dialog shown in commitReport.
                KplLoadingDialog.hideLoadingDialog();
                if (result) {
                    // A refresh is posted on both success and failure, so report lists reload
                    // either way.
                    EventBus.getDefault().post(new RefreshReportMessage());
                    KplToast.INSTANCE.postInfo("评价老师成功");
                    // finish only schedules destruction, so the tracking below still runs.
                    finish();

                    HashMap<String,Object> params = new HashMap<>();
                    params.put("current_position",from);
                    params.put("is_teacher_commended",isCoachReport);
                    TrackUtil.trackEvent("finish_evaluateTeacher",params, false);
                } else {
                    EventBus.getDefault().post(new RefreshReportMessage());
                    KplToast.INSTANCE.postInfo("评价老师失败喽");
                }
            }
        });
    }

    private void initData() {
        // The labels arrive through the LiveData observed in initViewModel, which is why that
        // method runs first.
        viewModel.getEvaluateLabel();
        binding.scrollTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the distance is read once, after scrollTitle
                // has been laid out and getBottom is meaningful.
                binding.scrollTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollTitleDistance = binding.scrollTitle.getBottom();
            }
        });

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra the bean is null, the header stays unfilled and klassId stays
            // null.
            reportInfoBean = ((ReportInfoBean)intent.getSerializableExtra(EXTRA_REPORT_BEAN));
            from = intent.getStringExtra(EXTRA_REPORT_FROM);
            isCoachReport = intent.getBooleanExtra(EXTRA_REPORT_IS_COACH_COMMEND,false);
            if (reportInfoBean != null) {
                klassId = reportInfoBean.getId();
            }
        }
    }

    private void initSoftListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            public void keyBoardShow(int height) {
                // Both callbacks collapse the spacer to 0. On show, the view scrolls to the bottom
                // to keep the comment box in view and shows the cursor; on hide, it hides the
                // cursor.
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) binding.view.getLayoutParams();
                mLayoutParams.height = 0;
                binding.view.setLayoutParams(mLayoutParams);
                binding.scrollview.fullScroll(View.FOCUS_DOWN);
                binding.editReportComment.setCursorVisible(true);
            }

            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) binding.view.getLayoutParams();
                mLayoutParams.height = 0;
                binding.view.setLayoutParams(mLayoutParams);
                binding.editReportComment.setCursorVisible(false);
            }
        });
    }

    public void commitButtonClick() {
        LogUtil.d("选择的评价标签：" + binding.coachLabels.getSelectedLabels());
        int ratingIndex = binding.coachRankBar.getRatingIndex();
        // 0 means no star was chosen: a toast appears and nothing is sent. 1–3 opens a
        // confirmation, 4 or more submits directly. Each press in the 1–3 range builds a new
        // dialog.
        if (ratingIndex == 0) {
            KplToast.INSTANCE.postInfo("完成老师打分才能提交评价哦");
        } else if (ratingIndex <= 3) {
            commitTipsDialog = new ReportCommitTipsDialog(this, R.style.ReportCommitDialog);
            commitTipsDialog.setOnSureListener(new ReportCommitTipsDialog.OnSureListener() {
                @Override
                public void onSure() {
                    // Dismissed here because the dialog never closes itself on button taps.
                    commitTipsDialog.dismiss();
                    commitReport();
                }
            });
            commitTipsDialog.setOnCancelListener(new ReportCommitTipsDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    commitTipsDialog.dismiss();
                }
            });
            commitTipsDialog.show();
        } else {
            commitReport();
        }

    }

    public  void commitReport() {
        KplLoadingDialog.showLoadingDialog(this,"努力加载中...", 1);
        // Rating, comment and selected labels are read at submit time, so the values sent are
        // those on screen after any confirmation.
        viewModel.evaluateCoach(klassId, binding.coachRankBar.getRatingIndex(), binding.editReportComment.getComment(), binding.coachLabels.getSelectedLabels());
    }
}
