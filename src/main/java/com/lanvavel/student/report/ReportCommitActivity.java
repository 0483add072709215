/*
 * Lets a student rate a coach after a class and submit the evaluation. start packs a class id and
 * a ReportInfoBean into the intent. In onCreate the views are bound, parseIntent reads the extras
 * back, and initData fills the header, requests evaluation tags for the label view and hooks the
 * rating bar. A soft-keyboard listener resizes a spacer so the comment box stays reachable.
 * Submitting needs a star chosen first; commitReport then sends the rating, comment and tags,
 * posts RefreshReportMessage and closes the screen.
 */
package com.lanvavel.student.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.student.bean.EvaluateLabel;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.SoftKeyBoardListener;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.menu.event.RefreshReportMessage;
import com.lanvavel.student.report.bean.ReportInfoBean;
import com.lanvavel.uikit.KplCoachCommentView;
import com.lanvavel.uikit.KplCoachLabelView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ReportCommitActivity extends BaseActivity {

    @BindView(R.id.report_coach_name)
    TextView mCoachName;
    @BindView(R.id.report_klass_date)
    TextView mKlassDate;
    @BindView(R.id.report_klass_title)
    TextView mKlassTitle;
    @BindView(R.id.coach_rank_bar)
    KplRatingBarView mCoachRankBar;
    @BindView(R.id.comment_coach_btn)
    Button mCommitBtn;
    @BindView(R.id.coach_labels)
    KplCoachLabelView mCoachLabelView;
    @BindView(R.id.line_divider_label)
    View lineDividerLable;
    @BindView(R.id.edit_report_comment)
    KplCoachCommentView editReportComment;
    @BindView(R.id.report_coach_avatar)
    CircleImageView reportCoachAvatar;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Spacer whose height follows the soft keyboard; it is zero while the keyboard is hidden.
     */
    @BindView(R.id.view)
    View view;

    /**
     * Keys shared by start and parseIntent; both must use the same strings for the values to come
     * back.
     */
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_REPORT_BEAN = "EXTRA_REPORT_BEAN";
    private String klassId;
    /**
     * Tag lists keyed by the integer keys of the server's JSON object; null until a non-empty
     * response has been parsed.
     */
    private HashMap<Integer, ArrayList<EvaluateLabel>> labelMap;
    /**
     * Null when the caller passed null or the extra is missing, so initData checks it before each
     * use.
     */
    private ReportInfoBean reportInfoBean;

    /**
     * 跳转到评论页
     *
     * @param context    上下文
     * @param klassId    课程ID
     * @param reportInfo 课程信息展示
     */
    public static void start(Context context, String klassId, ReportInfoBean reportInfo) {
        Intent intent = new Intent();
        intent.setClass(context, ReportCommitActivity.class);
        // If an instance of this activity is already in the task, the activities above it are
        // cleared instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_REPORT_BEAN, reportInfo);
        context.startActivity(intent);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        klassId = intent.getStringExtra(EXTRA_KLASS_ID);
        // The cast assumes the extra was stored as a Serializable ReportInfoBean by start.
        this.reportInfoBean = (ReportInfoBean) intent.getSerializableExtra(EXTRA_REPORT_BEAN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_commit);
        // Binding must follow setContentView because the views are looked up in the window that
        // the layout has just filled.
        ButterKnife.bind(this);
        // Must run before initData, which reads reportInfoBean to fill the coach and class header.
        parseIntent();
        initData();
        initSoftListener();
    }

    private void initSoftListener() {
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int i) {
                        // The cast requires the spacer's parent to be a LinearLayout; i is the
                        // keyboard height, so the content grows by exactly that much.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.height = i;
                        view.setLayoutParams(lp);

                        // The scroll is posted so it runs after the taller spacer has been laid
                        // out; scrolling at once would stop at the old bottom.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                //滚动到底部
                                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                editReportComment.setCursorVisible(true);
                            }
                        };
                        handler.post(runnable);
                    }

                    @Override
                    public void keyBoardHide(int i) {
                        // Resetting the spacer to zero removes the extra space once the keyboard
                        // is gone.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.height = 0;
                        view.setLayoutParams(lp);
                        editReportComment.setCursorVisible(false);
                    }
                });
    }

    public void initData() {
        //EditText没有焦点,初始定位到scrollview顶部
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
            }
        }, 100);
        netUtil.addParams(new HashMap<>());
        netUtil.get("http://api.student.example/api/evaluate_tags", this, new NetCallback<String>(this) {
                    @Override
                    public void onSuccess(String data, long time) {
                        LogUtil.d("evaluate tags data: " + data);
                        // A blank body, or a body that is only "[]", counts as no tags; labelMap
                        // then stays null and the label view is not filled.
                        if (TextUtils.isEmpty(data) || "[]".equals(data.trim())) {
                            LogUtil.e("evaluate tags is empty");
                            return;
                        }
                        // The anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // so Gson builds Integer keys and EvaluateLabel lists instead of raw maps.
                        Type type = new TypeToken<HashMap<Integer, ArrayList<EvaluateLabel>>>() {
                        }.getType();
                        labelMap = gson.fromJson(data, type);
                        // Integer division by 4 gives a label's row; for example, with 10 labels
                        // the last row is 9/4 = 2, so positions 8 and 9 get no gap while positions
                        // 0 to 7 get 10 dp below them.
                        mCoachLabelView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                int position = parent.getChildLayoutPosition(view);
                                // 最后一行以外的标签留出底部间距
                                if (position / 4 != (mCoachLabelView.getAdapter().getItemCount() - 1) / 4) {
                                    outRect.bottom = ScreenUtil.dip2px(10);
                                }
                            }
                        });
                        mCoachLabelView.setLabelMap(labelMap);
                        LogUtil.d("evaluate tags labelMap: " + labelMap);
                    }

                    // No handling here, so the label view simply stays empty.
                    @Override
                    public void onFailure(Call call, Exception e) {
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });

        // The avatar loads only when the URL string is longer than one character; otherwise the
        // image view keeps its layout default.
        if (reportInfoBean != null && reportInfoBean.getCoach() != null && reportInfoBean.getCoach().getAvatar() != null &&
                reportInfoBean.getCoach().getAvatar().length() > 1) {
            KplImageLoader.getInstance().load(reportInfoBean.getCoach().getAvatar()).into(reportCoachAvatar);
        }

        mCoachRankBar.setRatingType(2);
        // Index 0 means no star chosen, and commitButtonClick refuses to submit while it stays 0.
        mCoachRankBar.setRatingIndex(0);
        if (reportInfoBean != null && reportInfoBean.getKlass() != null) {
            mKlassDate.setText(reportInfoBean.getKlass().getStartDate() + " " + reportInfoBean.getKlass().getWeek() + " " + reportInfoBean.getKlass().getBlockPeriod());
            mKlassTitle.setText(reportInfoBean.getKlass().getTitle() + " " + reportInfoBean.getKlass().getSorting());
        }
        if (reportInfoBean != null && reportInfoBean.getCoach() != null)
            mCoachName.setText(reportInfoBean.getCoach().getName());
        // The first star choice reveals the divider above the labels, and each choice passes the
        // star count to the label view through evaluateStarNum.
        mCoachRankBar.setYourListener(new KplRatingBarView.OnStarIndexListener() {
            @Override
            public void getStarIndex(int index) {
                if (lineDividerLable.getVisibility() != View.VISIBLE) {
                    lineDividerLable.setVisibility(View.VISIBLE);
                }
                mCoachLabelView.evaluateStarNum(index);
            }
        });
    }

    @OnClick(R.id.comment_coach_btn)
    public void commitButtonClick() {
        LogUtil.d("选择的评价标签：" + mCoachLabelView.getSelectedLabels());
        // A toast asks the user to score the coach, and nothing is sent until a star is picked.
        if (mCoachRankBar.getRatingIndex() == 0) {
            KplToast.INSTANCE.postInfo("完成老师打分才能提交评价哦");
            return;
        }
        commitReport();
    }

    public void commitReport() {
        // The raw map mixes String and int values; tags carries whatever getSelectedLabels
        // returns.
        HashMap params = new HashMap<>();
        params.put("klass_id", klassId);
        params.put("rank", mCoachRankBar.getRatingIndex());
        params.put("content", editReportComment.getComment());
        params.put("tags", mCoachLabelView.getSelectedLabels());
        netUtil.addParams(params)
                .put("http://api.student.example/api/reports/evaluate", new NetCallback<String>(this) {
                    @Override
                    public void onSuccess(String data, long time) {
                        // Subscribers to RefreshReportMessage are told to reload before this
                        // screen finishes.
                        EventBus.getDefault().post(new RefreshReportMessage());
                        KplToast.INSTANCE.postInfo("评价成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                    }

                    @Override
                    public void onError(String msg) {
                        // A server error message is still shown, followed by the same refresh
                        // event and finish as on success.
                        EventBus.getDefault().post(new RefreshReportMessage());
                        KplToast.INSTANCE.postInfo(msg);
                        finish();
                    }
                });
    }
}
