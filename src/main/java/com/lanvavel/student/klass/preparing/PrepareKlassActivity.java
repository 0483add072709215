/*
 * Runs a class-preparation screen. Each resume fetches the class info, then fills the header, the
 * coach card, the score list and a vertical list of text and voice requirement views. The shared
 * VoiceAndTextManager singleton holds the requirement entries for this class: entries loaded from
 * the server are registered as existing, and pending entries come from its waiting list.
 * getPreparingCourse clears the existing entries and the views, rebuilds them in fillData, then
 * appends the waiting entries in addStudentData. Deletes, syncs and unbinds each end by calling
 * getPreparingCourse on success, so the screen is redrawn from the server's state.
 */
package com.lanvavel.student.klass.preparing;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.permission.MPermission;
import com.zalnerio.permission.annotation.OnMPermissionDenied;
import com.zalnerio.permission.annotation.OnMPermissionNeverAskAgain;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ObservableScrollView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.SoftKeyBoardListener;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.bean.HomeworkBean;
import com.lanvavel.student.homework.event.DeleteHomeworkMessage;
import com.lanvavel.student.klass.ImageSelectActivity;
import com.lanvavel.student.klass.adapter.NewPreparingScoreAdapter;
import com.lanvavel.student.klass.bean.PreparingBean;
import com.lanvavel.student.klass.bean.VoiceAndTextData;
import com.lanvavel.student.klass.bean.VoiceAndTextManager;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.student.klass.network.ClaimBean;
import com.lanvavel.student.klass.network.CommonData;
import com.lanvavel.student.klass.network.KlassApi;
import com.lanvavel.student.klass.network.KlassServiceHelp;
import com.lanvavel.student.menu.bean.ScheduleBean;
import com.lanvavel.util.DialogUtils;
import com.lanvavel.util.dialog.DeleteTipsDialog;
import com.lanvavel.util.dialog.SyncCommentDialog;
import com.lanvavel.webview.FinestWebView;
import com.lanvavel.widget.TextTypeView;
import com.lanvavel.widget.VoiceTypeView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Uses showSelectImageDialog, hideSelectImageDialog, baseKlassId, netUtil, gson and
 * LIVE_PERMISSIONS without declaring them, so they come from ImageSelectActivity or above. The
 * ARouter path lets other modules open the screen without the start helpers.
 */
@Route(path = "/app/prepare_activity")
public class PrepareKlassActivity extends ImageSelectActivity {

    /**
     * Intent extra keys shared by the start helpers and parseIntent.
     */
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_KLASS_TYPE = "EXTRA_KLASS_TYPE";
    private String klassId;
    /**
     * Stays -1 when the screen is opened through start(Context, String), which sends no type
     * extra.
     */
    private int klassType;
    private String coachName;
    private String klassTitle;
    /**
     * Caps the number of parent requirements that addClass allows. It keeps its current value
     * unless the server sends a positive max_claim_num.
     */
    private int maxClaim = 5;

    @BindView(R.id.scroll_title)
    TextView scrollTitle;
    @BindView(R.id.title_text)
    TextView title;
    /**
     * Bottom edge of scrollTitle, measured once after the first layout. It is the scroll offset
     * over which the two titles cross-fade, and it stays 0 until that layout pass.
     */
    private int scrollTitleDistance;

    @BindView(R.id.gif_drawable_view)
    GifImageView gifView;

    @BindView(R.id.gif_sync_view)
    GifImageView gifSyncView;
    /**
     * One drawable is shown by both gif views, so starting or stopping it animates both together.
     */
    private GifDrawable gifDrawable;

    @BindView(R.id.to_resume)
    ImageView to_resume;

    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;

    @BindView(R.id.ll_class)
    LinearLayout ll_class;

    @BindView(R.id.select_synchro_score)
    LinearLayout selectSync;

    /**
     * One params object is reused for every requirement view added to ll_class. It is built in
     * init, which onCreate runs before any load can add views.
     */
    private LinearLayout.LayoutParams layoutParams;

    @BindView(R.id.prepare_klass_title)
    TextView prepareKlassTitle;

    @BindView(R.id.prepare_coach_name)
    TextView prepareCoachName;

    @BindView(R.id.prepare_klass_time)
    TextView prepareKlassTime;

    @BindView(R.id.info)
    LinearLayout info;

    @BindView(R.id.prepare_coach_avatar)
    CircleImageView prepareCoachAvatar;

    @BindView(R.id.scores_recyclerView)
    RecyclerView scoresRecyclerView;

    private NewPreparingScoreAdapter preparingScoreAdapter;

    /**
     * Backing list handed to the adapter at construction. After that, rows change only through
     * removeAllScores and addScores.
     */
    private List<PreparingBean.Score> scores = new ArrayList<>();

    /**
     * Parsed response of the last successful load. It is reset to null at the start of each
     * success, so addClass does nothing until parsing succeeds.
     */
    private PreparingBean prepare;
    private PrepareKlassActivity instance;

    /**
     * Student from the latest response. addStudentData uses its avatar for pending entries.
     */
    private PreparingBean.Student student;

    /**
     * Non-null only when the response's homework field is a JSON object. fillData uses it for
     * teacher entries, and the unbind calls need its homework id.
     */
    private HomeworkBean homeworkBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prepare_klass);
        this.instance = this;
        ButterKnife.bind(this);
        // parseIntent must run before initData, because the adapter is created with klassId.
        parseIntent();
        initData();
        init();
    }

    /**
     * CLEAR_TOP reuses an existing copy of this screen in the task. No type extra is sent, so
     * klassType becomes -1.
     */
    public static void start(Context context, String klassId) {
        Intent intent = new Intent();
        intent.setClass(context, com.lanvavel.student.klass.preparing.PrepareKlassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        context.startActivity(intent);
    }

    /**
     * Same as the id-only helper, but also passes the class type used for tracking labels.
     */
    public static void start(Context context, ScheduleBean.KlassBean klass) {

        Intent intent = new Intent();

        intent.setClass(context, com.lanvavel.student.klass.preparing.PrepareKlassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klass.getId());
        intent.putExtra(EXTRA_KLASS_TYPE, klass.getType());
        context.startActivity(intent);

    }

    /**
     * Besides reading the extras, stores the class id in UserCache and in the shared
     * VoiceAndTextManager.
     */
    private void parseIntent() {
        klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
        klassType = getIntent().getIntExtra(EXTRA_KLASS_TYPE, -1);
        UserCache.setLatestRoomKlassId(klassId);
        VoiceAndTextManager.getInstance().setKlassId(klassId);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void init() {
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15dp gap above each requirement view.
        layoutParams.topMargin = ScreenUtil.dip2px(15);
        // A local broadcast with this action makes addStudentData append the manager's waiting
        // entries. onDestroy unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("sendVoiceAndText"));

        // Both keyboard callbacks only log the keyboard height.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("keyboard", "show: " + height);

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("keyboard", "hide: " + height);
            }
        });

        // Cross-fades the in-content title out and the toolbar title in as the page scrolls. For
        // example, with scrollTitleDistance 120 and t 30, alpha is 0.25, so scrollTitle shows at
        // 0.75 and title at 0.25.
        mScrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                LogUtil.e("onObservableScrollViewListener : t = "+t+"; scrollTitleDistance = " +scrollTitleDistance);
                if (t <= 0){
                    scrollTitle.setAlpha(1);
                    title.setAlpha(0);
                }else if (t > scrollTitleDistance){
                    scrollTitle.setAlpha(0);
                    title.setAlpha(1);
                }else {
                    float alpha = t*1.f / scrollTitleDistance;
                    scrollTitle.setAlpha(1 - alpha);
                    title.setAlpha(alpha);
                }
            }
        });

        scrollTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the measurement to a single layout pass.
                scrollTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollTitleDistance = scrollTitle.getBottom();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the requirement or image screens shows fresh
        // server data.
        getPreparingCourse(false);
    }

    public void initData() {

        // The manager is a singleton, so its entries are cleared before this screen loads its own.
        VoiceAndTextManager.getInstance().clearAll();
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.async);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Plays at double speed and is held stopped until a sync request starts it.
        gifView.setImageDrawable(gifDrawable);
        gifSyncView.setImageDrawable(gifDrawable);
        gifDrawable.setSpeed(2);
        gifDrawable.stop();

        scoresRecyclerView.setHasFixedSize(true);
        // Vertical scrolling is turned off so the list lays out every row and lets the outer
        // ObservableScrollView do the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        scoresRecyclerView.setLayoutManager(layoutManager);
        preparingScoreAdapter = new NewPreparingScoreAdapter(this, scores, klassId);
        scoresRecyclerView.setAdapter(preparingScoreAdapter);

    }

    /**
     * Expects a non-null bean; the caller checks this. homeworkBean must already be set, and
     * getPreparingCourse parses it before calling here. Claims of type text or voice get the
     * student avatar and the parent label. Types teacher_text and teacher_voice get the coach
     * avatar from homeworkBean and the teacher label. Both kinds are registered with addExistData
     * and rendered. Other or empty types are skipped.
     */
    public void fillData(PreparingBean prepare) {

        if (prepare != null && prepare.getKlass() != null) {
            int max_claim_num = prepare.getKlass().getMax_claim_num();
            // A value of 0 or less keeps the previous cap, for example the default 5.
            if (max_claim_num > 0) {
                maxClaim = max_claim_num;
            }
        }

        student = prepare.getStudent();
        List<VoiceAndTextData> claims = prepare.getClaim();
        if (claims != null && claims.size() > 0) {
            for (VoiceAndTextData vat : claims) {
                String type = vat.getTypes();
                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                if (type.equals("text") || type.equals("voice")) {
                    PreparingBean.Student student = prepare.getStudent();
                    if (student != null && !TextUtils.isEmpty(student.getAvatar())) {
                        vat.setPhoto(student.getAvatar());
                    }
                    vat.setName("家长要求");
                    VoiceAndTextManager.getInstance().addExistData(vat);
                    addVoiceAndTextData(vat);
                } else if (type.equals("teacher_text") || type.equals("teacher_voice")) {
                    if (homeworkBean != null) {
                        vat.setPhoto(homeworkBean.getSaas_coach_avatar());
                    }
                    vat.setName("主课老师要求");
                    VoiceAndTextManager.getInstance().addExistData(vat);
                    addVoiceAndTextData(vat);
                }

            }
        }

        // Kept for the sync-score tracking event.
        klassTitle = prepare.getKlass().getTitle();
        prepareKlassTitle.setText(prepare.getKlass().getTitle());
        prepareKlassTime.setText(
                prepare.getKlass().getStart_date()
                        + " "
                        + prepare.getKlass().getWeek()
                        + " "
                        + prepare.getKlass().getBlock_period()
        );

        // Kept for the sync-score tracking event.
        coachName = prepare.getCoach().getName();
        prepareCoachName.setText(prepare.getCoach().getName());
        // The avatar loads only for strings longer than one character. Otherwise the view keeps
        // its layout image.
        if (prepare.getCoach().getAvatar() != null && prepare.getCoach().getAvatar().length() > 1) {
            KplImageLoader.getInstance().load(prepare.getCoach().getAvatar()).into(prepareCoachAvatar);
        }

        if (prepare.getKlass().getComment() != null) {
            prepare.getKlass().getComment().length();
        }

        // Replaces every row instead of merging, and stores the new score count in UserCache.
        preparingScoreAdapter.removeAllScores();
        preparingScoreAdapter.addScores(prepare.getScores());
        UserCache.setLatestRoomKlassScoreCount(prepare.getScores().size());

        String url = prepare.getCoach().getUrl();
        boolean hasResume = prepare.getCoach().isHas_resume();
        // The resume arrow shows only when the coach has a resume and a URL to open it.
        to_resume.setVisibility(hasResume && !TextUtils.isEmpty(url)?View.VISIBLE :View.GONE);
    }

    /**
     * Tracks the click, then opens the image picker for this class. is_start compares the current
     * time in seconds with the cached class start. With start 1000 and now 1005, the difference is
     * 5, so it is true.
     */
    @OnClick(R.id.tv_add_score)
    public void addScore() {

        HashMap<String, Object> args = new HashMap<>();
        args.put("is_start",
                (System.currentTimeMillis()/1000 - UserCache.getLatestRoomKlassStartTs()) > 0);
        args.put("current_module", "课前准备");
        args.put("course_type", UserCache.getLatestRoomKlassType());
        TrackUtil.trackEvent("clickSelfmusic", args, false);

        // Hands the class id to the picker before the dialog opens.
        this.baseKlassId = klassId;
        showSelectImageDialog(true);
    }

    /**
     * Opens the screen for adding a parent requirement, unless loading hasn't finished or the cap
     * is reached. With maxClaim 5 and a family size of 5, it shows a toast and returns.
     */
    @OnClick(R.id.tv_add_class)
    public void addClass() {
        if (prepare == null) {
            return;
        }
        int size = VoiceAndTextManager.getInstance().getFamilySize();
        if (size >= maxClaim){
            KplToast.INSTANCE.postInfo("家长要求最多添加" + maxClaim + "条哦～");
            return;
        }
        startActivity(new Intent(this, ChattingResolvedActivity.class));
        // -1 for both animations replaces the default window transition.
        overridePendingTransition(-1, -1);
    }

    @OnClick(R.id.title_back)
    public void close() {
        finish();
    }

    /**
     * Opens the coach's page in an in-app web view. It does nothing without loaded data or a URL.
     */
    @OnClick(R.id.info)
    public void toResume() {

        if (prepare != null && prepare.getCoach() != null) {
            String url = prepare.getCoach().getUrl();
            if (!TextUtils.isEmpty(url)){
                new FinestWebView.Builder(this)
                        .titleDefault("老师详情")
                        .updateTitleFromHtml(false)
                        .showMenuShareVia(false)
                        .show(url);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback when the screen leaves the foreground.
        resetAllVoice();
    }

    //删除一条家长要求后重新提交
    public void saveComments(VoiceAndTextData vat) {
        // Removing the item before the request makes getClaims() build the body from the remaining
        // entries only.
        VoiceAndTextManager.getInstance().removeItem(vat);
        try {

            //需提交所有数据
            Observable<CommonData<Object>> listObservable = ServiceFactory.INSTANCE.getService(KlassApi.class)
                    .submitClaim(new ClaimBean(klassId, VoiceAndTextManager.getInstance().getClaims()))
                    .subscribeOn(Schedulers.io());
            // The response is reduced to a Boolean: a null body or a false status counts as
            // failure.
            listObservable.compose(KlassServiceHelp.handleGlobalError())
                    .flatMap(new Function<CommonData<Object>, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(CommonData<Object> status) throws Exception {
                            if (status == null || !status.getStatus()) {
                                return Observable.just(false);
                            } else {
                                return Observable.just(true);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                KplToast.INSTANCE.postInfo("删除成功");
                                // Every outcome refreshes, so the manager is rebuilt from the
                                // server's list.
                                getPreparingCourse(true);
                            } else {
                                KplToast.INSTANCE.postInfo("删除失败");
                                getPreparingCourse(false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            KplToast.INSTANCE.postInfo("删除失败");
                            getPreparingCourse(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //同步点评
    @OnClick(R.id.select_synchro_comment)
    public void syncKlassComment() {

        SyncCommentDialog syncCommentDialog = new SyncCommentDialog(this, R.style.TrialClassDialog);
        syncCommentDialog.show();
        syncCommentDialog.setDialogButtonClickListener(new SyncCommentDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int index) {
                if (index == 1) {
                    syncComment();
                }
            }
        });
        // Centers the dialog at full width with height fitting its content.
        WindowManager.LayoutParams wlp1 = syncCommentDialog.getWindow().getAttributes();
        wlp1.gravity = Gravity.CENTER;
        wlp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        syncCommentDialog.getWindow().setAttributes(wlp1);

    }

    //同步课前点评
    public void syncComment() {

        gifDrawable.start();

        netUtil.addParam("klass_id", klassId);
        netUtil.post("http://server.example/user_zeus/api/v2/klass/sync_pre_comment", this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long timeStamp) {
                getPreparingCourse(false);
                gifDrawable.stop();
                gifDrawable.seekTo(0);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                gifDrawable.stop();
                gifDrawable.seekTo(0);
            }

            @Override
            public void onError(String errorMessage) {
                gifDrawable.stop();
                gifDrawable.seekTo(0);
            }
        });

    }

    /**
     * Deleting a teacher requirement means giving up the main-course homework. After confirmation,
     * it unbinds the homework from this class and records the tracking event without waiting for
     * the reply. A missing homeworkBean only shows a toast.
     */
    public void cancleHomework(final VoiceAndTextData vat) {
        final String type = vat.getTypes();
        DialogUtils.showHomeworkCancleDialog(this, "删除主课作业练习", "当前要求为主课老师要求，删除后将放弃主课作业练习", new DialogUtils.OnDialogTwoListener() {
            @Override
            public void onConfirmClick() {
                if (homeworkBean == null) {
                    KplToast.INSTANCE.postInfo("无法删除");
                    return;
                }
                exerciseHomeOne(homeworkBean.getHomework_id(), klassId, 0);
                // Maps the entry type to a tracking label; other types send an empty string.
                String reqType = "";
                if (TextUtils.equals(type, "teacher_text")) {
                    reqType = "文字";
                } else if (TextUtils.equals(type, "teacher_voice")) {
                    reqType = "语音";
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("requirement_type", reqType);
                map.put("course_type", getKlassTypeString(klassType));
                map.put("is_homeworkrequirement", true);
                TrackUtil.trackEvent("delete_requirement_student", map, false);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * PUTs the homework id and the stage, as a decimal string, for this class. Both callers pass
     * stage 0 to unbind. Success reloads the page, and either failure path shows the same toast.
     */
    private void exerciseHomeOne(String homeworkId, String klassId, int stage) {

        Map<String, String> args = new HashMap<>();
        args.put("homework_id", homeworkId);//我的作业 id
        args.put("bind_type", stage + "");
        netUtil.addParams(args);

        netUtil.put("http://server.example/api/bind_klass/" + klassId, this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long timestamp) {
                getPreparingCourse(false);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                KplToast.INSTANCE.postInfo("无法删除");
            }

            @Override
            public void onError(String message) {
                KplToast.INSTANCE.postInfo("无法删除");
            }
        });

    }

    //同步上节课曲谱
    @OnClick(R.id.select_synchro_score)
    public void syncScore() {

        // 点击确认同步按钮
        HashMap<String, Object> args = new HashMap<>();
        args.put("current_module", "课前准备");
        args.put("teachername", coachName);
        args.put("courseID", klassId);
        args.put("courseTitle", klassTitle);
        TrackUtil.trackEvent("synchroMusic", args, true);

        gifDrawable.start();

        // An empty parameter map is set before posting, as getPreparingCourse also does.
        netUtil.addParams(new HashMap<String, String>());
        netUtil.post("http://server.example/api/klasses/" + klassId + "/sync_previous_klass_scores", this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long timeStamp) {
                getPreparingCourse(false);
                gifDrawable.stop();
                gifDrawable.seekTo(0);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                gifDrawable.stop();
                gifDrawable.seekTo(0);
            }

            @Override
            public void onError(String errorMessage) {
                gifDrawable.stop();
                gifDrawable.seekTo(0);
            }
        });

    }

    /**
     * Stops any playing voice, drops the broadcast receiver and records that preparation ended for
     * this class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetAllVoice();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        HashMap<String, Object> args = new HashMap<>();
        args.put("courseID", klassId);
        TrackUtil.trackEvent("finishPrepare_Student", args, true);

        // 取消eventbus 注册
        EventBus.getDefault().unregister(this);

    }

    private void deleteOld() {
    }

    /**
     * Errors from addStudentData are caught here so a bad pending entry can't crash the broadcast
     * delivery.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                addStudentData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Appends the manager's waiting entries under the loaded ones, giving each the student's
     * avatar when a student is known. It runs after every load outcome, so pending entries are
     * redrawn after onSuccess clears the views.
     */
    private void addStudentData() {
        List<VoiceAndTextData> voiceAndTextData = VoiceAndTextManager.getInstance().getWaitingData();

        for (VoiceAndTextData value : voiceAndTextData) {
            if (student != null) {
                value.setPhoto(student.getAvatar());
            }
            addVoiceAndTextData(value);
        }
    }

    /**
     * Builds one view per entry. text and teacher_text become a TextTypeView; voice and
     * teacher_voice become a VoiceTypeView; any other type adds nothing. Each view's delete routes
     * teacher entries to cancleHomework and parent entries to deleteData.
     */
    private void addVoiceAndTextData(final VoiceAndTextData value) {
        String type = value.getTypes();

        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (type.equals("text") || type.equals("teacher_text")) {
            TextTypeView textTypeView = new TextTypeView(this) {
                @Override
                public void onDelete(View view, VoiceAndTextData data) {
                    if (data.getTypes().equals("teacher_text")) {
                        cancleHomework(data);
                    } else {
                        deleteData(data);
                    }
                }
            };
            textTypeView.setData(value);
            ll_class.addView(textTypeView, layoutParams);
        } else if (type.equals("voice") || type.equals("teacher_voice")) {
            VoiceTypeView voiceTypeView = new VoiceTypeView(this) {
                @Override
                public void onDelete(View view, VoiceAndTextData data) {
                    super.onDelete(view, data);
                    if (data.getTypes().equals("teacher_voice")) {
                        cancleHomework(data);
                    } else {
                        deleteData(data);
                    }
                }

                @Override
                public void waitingForPlay() {
                    resetAllVoice();
                }
            };
            voiceTypeView.setData(value);
            ll_class.addView(voiceTypeView, layoutParams);
        }
    }

    /**
     * Resets each VoiceTypeView among the list's children. Text views are skipped.
     */
    private void resetAllVoice() {
        int count = ll_class.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = ll_class.getChildAt(i);
                if (view instanceof VoiceTypeView) {
                    ((VoiceTypeView) view).reset();
                }
            }
        }
    }

    /**
     * Confirms deletion of a parent requirement. Button index 1 calls saveComments and records the
     * tracking event with the entry's type label.
     */
    private void deleteData(final VoiceAndTextData vat) {
        final String type = vat.getTypes();
        DeleteTipsDialog dialog = new DeleteTipsDialog(this, R.style.TrialClassDialog);
        dialog.setDialogButtonClickListener(new DeleteTipsDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int index) {
                if (index == 1) {
                    saveComments(vat);
                    String reqType = "";
                    if (TextUtils.equals(type, "text")) {
                        reqType = "文字";
                    } else if (TextUtils.equals(type, "voice")) {
                        reqType = "语音";
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("requirement_type", reqType);
                    map.put("course_type", getKlassTypeString(klassType));
                    map.put("is_homeworkrequirement", false);
                    TrackUtil.trackEvent("delete_requirement_student", map, false);
                }
            }
        });
        dialog.show();
        // The title and button text are set after show().
        dialog.setTitle("确定要删除这条课程要求吗？");
        dialog.setContent(null);
        dialog.setRightBtnText("确定");
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wlp);
    }

    /**
     * Event-bus refresh request; it reloads the page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPrepareMessage message) {
        getPreparingCourse(false);
    }

    /**
     * A score row reports its deletion through the event bus, and the removal request happens
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteScoreMessage message) {
        removerScore(message.getKlassScoreId());
    }

    /**
     * Shows the same confirmation as cancleHomework and unbinds the homework with stage 0 on
     * confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteHomeworkMessage message) {

        DialogUtils.showHomeworkCancleDialog(this, "删除主课作业练习", "当前要求为主课老师要求，删除后将放弃主课作业练习", new DialogUtils.OnDialogTwoListener() {
            @Override
            public void onConfirmClick() {
                exerciseHomeOne(homeworkBean.getHomework_id(), klassId, 0);

            }

            @Override
            public void onCancelClick() {
            }
        });

    }

    /**
     * Loads the class info. On success it resets all cached state and views before parsing, so a
     * parse failure leaves an empty list instead of stale rows. isSubmit only tells the calls in
     * saveComments apart; the body doesn't read it.
     */
    public void getPreparingCourse(boolean isSubmit){
        netUtil.addParams(new HashMap<String, String>());
        netUtil.get(this.getUrl(klassId), this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long ts) {
                prepare = null;
                homeworkBean = null;
                VoiceAndTextManager.getInstance().clearExist();
                ll_class.removeAllViews();
                try {
                    JSONObject object = new JSONObject(result);
                    // A response without a homework field throws here and leaves homeworkBean
                    // null.
                    String homework = object.getString("homework");
                    // Text starting with a bracket, such as "[]", is treated as no homework, and
                    // only an object is parsed.
                    if (!homework.trim().startsWith("[")) {
                        homeworkBean = gson.fromJson(homework, HomeworkBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter gets the homework id, or null when there is no homework.
                preparingScoreAdapter.setHomeworkId(homeworkBean != null ? homeworkBean.getHomework_id() : null);
                try {
                    prepare = gson.fromJson(result, PreparingBean.class);
                    if (prepare != null) {
                        fillData(prepare);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    addStudentData();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                addStudentData();
            }

            @Override
            public void onError(String errorMessage) {
                addStudentData();
            }
        });


    }

    /**
     * The class id is appended to the query without encoding.
     */
    private String getUrl(String klassId){
        return "http://server.example/user_core/api/v2/klass/info?klass_id=" + klassId;
    }

    /**
     * PUTs a new class comment. When isSubmit is true, the activity is passed as the second
     * argument and a success closes the screen. When it is false, null is passed and success does
     * nothing. Failures are ignored in both cases.
     */
    public void updateKlassComment(String comment, final boolean isSubmit) {

        Map<String, String> dict = new HashMap<>();
        dict.put("comment", comment);

        netUtil.addParams(dict).put("http://server.example/api/klasses/" + klassId, isSubmit ? this : null, new NetCallback<String>(this) {

            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onSuccess(String response, long timeStamp) {
                if (isSubmit) {
                    finish();
                }

            }
        });
    }

    /**
     * PUTs the score id to remove it. A server error shows its message; a network failure is
     * silent; success shows the delete tip and reloads.
     */
    public void removerScore(String scoreId) {

        Map<String, String> dict = new HashMap<>();
        dict.put("klass_score_id", scoreId);

        netUtil.addParams(dict).put("http://server.example/api/scores/remove", new NetCallback<String>(this) {
            @Override
            public void onError(String errorMessage) {
                KplToast.INSTANCE.postInfo(errorMessage);
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onSuccess(String response, long timeStamp) {
                KplToast.INSTANCE.postInfo(getResources().getString(R.string.scores_delete_tips));
                getPreparingCourse(false);
            }
        });
    }

    /**
     * Before the default back handling, it sends empty refresh messages to the home and schedule
     * services found by route, so those screens update.
     */
    @Override
    public boolean onBackKeyDown() {
        ((IMRouterService) ARouter.getInstance().build("/home/refresh").navigation()).postMsg("");
        ((IMRouterService) ARouter.getInstance().build("/schedule/refresh").navigation()).postMsg("");
        return super.onBackKeyDown();
    }

    /**
     * Handles a refusal of permission request 200, including never-ask-again: it shows a toast,
     * closes the picker dialog and logs the permission result.
     */
    @OnMPermissionDenied(200)
    @OnMPermissionNeverAskAgain(200)
    public void onBasicPermissionFailed() {
        try {
            KplToast.INSTANCE.postInfo("您拒绝了授权，无法选择图片！");
            hideSelectImageDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MPermission.printMPermissionResult(false, this, LIVE_PERMISSIONS);

    }

    /**
     * Turns klassType into the course-type label for tracking. Codes 1 to 4 have their own labels;
     * any other code, including -1, gets the same label as 1.
     */
    private String getKlassTypeString(int klassType){
        String str;
        switch (klassType){
            case 1:
                str = "固定课";
                break;
            case 2:
                str = "体验课";
                break;
            case 3:
                str = "临时课";
                break;
            case 4:
                str = "设备检测课";
                break;
            default:
                str = "固定课";
                break;
        }
        return str;
    }

}
