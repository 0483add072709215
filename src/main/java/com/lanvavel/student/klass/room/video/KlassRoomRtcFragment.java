/*
 * Drives the student's side of a live class room: it sizes and switches the student and coach
 * video panes for each layout mode, tracks the coach's presence through command strings and a
 * connect timeout, and shows the class clock and network level. It also reports network samples on
 * a repeating timer, runs a timed face check on scan rooms, and handles leaving the room through
 * the server. When AI teaching is on, startRecord leads to startMatch, useMatch and
 * startLiveMatch, which match live microphone audio against a standard recording and send the
 * reached score slot to the coach; stopRecord ends this through stopMatch and useErrinfo. The
 * empty methods are hooks a concrete subclass can override, and state such as videoState,
 * tempVideState, isLocalClose, startSection and findIndex is shared across these paths.
 */
package com.lanvavel.student.klass.room.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.zalnerio.AppInfo;
import com.zalnerio.ai.match.PerformanceMatcher;
import com.zalnerio.ai.match.util.ScrollingMatrix;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.VideoScrollView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.system.NetworkUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.ai.model.PageModel;
import com.lanvavel.student.klass.ai.model.ScoreModel;
import com.lanvavel.student.klass.ai.model.SectionModel;
import com.lanvavel.student.klass.ai.model.SlotsModel;
import com.lanvavel.student.klass.ai.viewmodel.AIViewModel;
import com.lanvavel.student.klass.event.ScrollVideoMessage;
import com.lanvavel.student.klass.event.TrackRoomActionMessage;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.bean.NetStatusBean;
import com.lanvavel.student.klass.room.bean.NoteParamBean;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.DoodleViewFullMessage;
import com.lanvavel.student.klass.room.event.RightTopSwitchMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;
import com.lanvavel.uikit.HVScrollView;
import com.lanvavel.util.DialogUtils;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;
import com.lanvavel.util.dialog.KlassLeaveDialog;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class KlassRoomRtcFragment extends BaseFragment implements IRoomRtcListener {

    /**
     * Content height of a scrollable video pane, twice the screen width: on a 1080-pixel-wide
     * screen this is 2160, so a shorter viewport over it shows only one band of the picture.
     */
    public static final int VIDEO_HEIGHT_REAL = (int) (ScreenUtil.screenWidth * 2.0);

    /**
     * Viewport height used by videoState 2, 0.8 of the screen width: 864 pixels at 1080 wide, so
     * 864 of the 2160 content pixels are visible at a time.
     */
    public static final int VIDEO_HEIGHT_KUAN = (int) (ScreenUtil.screenWidth * 0.8);

    /**
     * Height of each half in two-video mode (videoState 4), a quarter of the screen height: 480 at
     * 1920 tall, and the shared container gets twice that.
     */
    public static final int TWO_VIDEO_HEIGHT = (int) (ScreenUtil.screenHeight * 0.25);

    /**
     * Set in onAttach from the hosting activity's context.
     */
    public Activity activity;

    /**
     * Default viewport height, the screen width times the ratio kept in UserCache; it is read once
     * when the fragment object is built, so a later change to that ratio does not resize this
     * instance.
     */
    public int VIDEO_HEIGHT_SHOW = (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight());

    /**
     * All views below are bound by ButterKnife in onCreateView and are null before it, which is
     * why setChronometer and setKlassLength retry until their view exists.
     */
    @BindView(R.id.klass_length)
    TextView klassLength;
    @BindView(R.id.room_back_btn)
    RelativeLayout mBackBtn;
    @BindView(R.id.klass_camera_switch)
    ImageView klassCameraSwitch;
    @BindView(R.id.klass_keep_time)
    Chronometer klassKeepTime;
    @BindView(R.id.klass_room_net)
    TextView klassRoomNet;

    @BindView(R.id.student_video_layout)
    ViewGroup studentVideoLayout;
    @BindView(R.id.student_video_scroll)
    VideoScrollView studentVideoScroll;
    @BindView(R.id.coach_video_layout)
    ViewGroup coachVideoLayout;
    @BindView(R.id.coach_video_scroll)
    VideoScrollView coachVideoScroll;
    @BindView(R.id.me_video_layout)
    FrameLayout meVideoLayout;
    @BindView(R.id.klass_view_layout)
    FrameLayout klassViewLayout;
    @BindView(R.id.klass_coach_name)
    TextView klassCoachName;
    @BindView(R.id.klass_twoface_switch)
    ImageView klassTwoFaceSwitch;
    @BindView(R.id.iv_twoface_frame)
    ImageView ivTwoFaceFrame;
    @BindView(R.id.rl_twoface_contain)
    RelativeLayout rlTwoFaceContain;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_twoface)
    RelativeLayout rlTwoFace;
    @BindView(R.id.iv_twofacetips)
    ImageView ivTwoFaceTips;
    @BindView(R.id.hv_scroll)
    HVScrollView hvScrollView;

    /**
     * Elapsed time after which the class clock turns to the highlight color: the start and end
     * stamps are seconds apart, so a class over 1500 s (for example 1800 s) gets 2,400,000 ms and
     * a shorter one 1,200,000 ms.
     */
    final int tipsTime = UserCache.getLatestRoomKlassEndTs() - UserCache.getLatestRoomKlassStartTs() > 1500L ? 40 * 60 * 1000 : 20 * 60 * 1000;

    @BindView(R.id.online_status)
    TextView statusText;
    /**
     * Activity-scoped view model; its score model feeds scoreModel and slotsModelList for the
     * match.
     */
    public AIViewModel mViewModel;
    /**
     * Network samples waiting to be sent by networkStats; they are cleared only after a successful
     * upload.
     */
    public List<NetStatusBean> netStatusBeanList = new ArrayList<NetStatusBean>();
    public int uploadQuality = 100;
    public int downloadQuality = 100;
    /**
     * Reset to 1000 after each successful network upload.
     */
    public int lastuploadQuality = 1000;
    public int lastdownloadQuality = 1000;
    /**
     * Current layout mode applied by initVideoCommonParams: 0 hides the video area, 1 is the
     * default pane, 2 and 3 use taller viewports and 4 shows coach and student stacked.
     */
    public int videoState = 1;
    public List<SlotsModel> slotsModelList = new ArrayList<>();
    public List<NoteParamBean> noteParamBeanList = new ArrayList<>();
    public List<NoteParamBean> noteParamBeanLeftList = new ArrayList<>();
    public List<NoteParamBean> noteParamBeanRightList = new ArrayList<>();
    /**
     * Five worker threads shared by the live match and the onset tasks; shut down in onDestroy, so
     * no task can be queued after that.
     */
    final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
    /**
     * Last layout mode actually applied by initVideoCommonParams (not set by mode 0);
     * setVideoState checks it so the camera cannot be toggled while two-video mode is on screen.
     */
    private int tempVideState = 0;
    private ScrollingMatrix scrollingMatrix;
    private ScoreModel scoreModel;
    /**
     * One-based section where matching starts; it selects the audio cut and slot offsets and is
     * reset to 1 by useErrinfo.
     */
    private int startSection = 1;
    /**
     * Counts face checks per room for scan rooms; see setIsBeforeClass.
     */
    protected CheckFaceCountDownTimer checkFaceCountDownTimer;
    /**
     * Read by TimeRunnable when the connect timeout fires; cleared when the coach leaves.
     */
    public boolean coachFirstAudio;
    /**
     * Single runnable reused so stopConnectTimer can remove every pending post of it.
     */
    TimeRunnable connectTask;
    private boolean isFinishKlass;
    /**
     * Decides whether each face check reports success or fail.
     */
    protected boolean isPhoneProtrait;
    private boolean isBeforeClass;
    /**
     * Which standard recording to match: 0 picks the left-hand audio, 1 the right-hand one and 2
     * (default) both hands, through the preference keys in startMatch.
     */
    private int hand = 2;
    /**
     * Keeps the clock's color change to a single time per fragment.
     */
    private boolean isSetColor = false;
    /**
     * Last network level from setLocalNetEnv, reused when the connection returns.
     */
    private int quality = 0;
    public boolean isCoachJoin;
    public boolean isCoachJoinSuccess;
    public boolean isCoachVideo;
    /**
     * Repeating network report timer created by startNetworkSync.
     */
    private SyncNetworkCountDownTimer syncNetCountDownTimer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_klass_room_rtc, container, false);
        // Binding here fills every @BindView field from the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * True while the student has turned the local camera off through setVideoState or closeVideo
     * paths.
     */
    public boolean isLocalClose = false;
    /**
     * When true, camera on/off does not post DoodleViewFullMessage.
     */
    public boolean isTeacherOpen = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.screen("教室Fragment: " + getClass().getSimpleName() + " onActivityCreated()");
        // The AI score list in the same activity posts the parsed score; the match reads it and
        // its slots.
        mViewModel = ViewModelProviders.of(getActivity()).get(AIViewModel.class);
        // The observer lives as long as this fragment's lifecycle; each new score replaces both
        // the model and the flat slot list that updateSlotsLine walks with findIndex.
        mViewModel.getScoreModel().observe(this, model -> {
            scoreModel = model;
            slotsModelList = model.getSlotsModelList();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to KlassRoomActivity; any other host throws
        // ClassCastException.
        activity = (KlassRoomActivity) context;
    }


    /**
     * Resets the panes to the default layout: viewports of VIDEO_HEIGHT_SHOW over taller content,
     * coach pane sized or collapsed by isCoachVideo, and the local preview collapsed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initVideoParams() {
        // A 1x1 size keeps the view in the layout while making it practically invisible.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(1, 1);
        hvScrollView.setLayoutParams(relativeParams);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_SHOW);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_SHOW);
        klassViewLayout.setLayoutParams(params1);
        studentVideoScroll.setLayoutParams(params2);

        // For these transport types the student content is VIDEO_HEIGHT_REAL tall, so the
        // VIDEO_HEIGHT_SHOW viewport can be scrolled over it.
        if (rtcType == 0 || rtcType == 2 || rtcType == -1 || rtcType == 4) {
            params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_REAL);
            studentVideoLayout.setLayoutParams(params1);
        }

        // While a finger is down the parent is told not to intercept, so vertical drags reach the
        // video scroll view instead of an enclosing scroller; ACTION_UP hands control back.
        studentVideoScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    studentVideoScroll.requestDisallowInterceptTouchEvent(false);
                } else {
                    studentVideoScroll.requestDisallowInterceptTouchEvent(true);
                }

                // Returning false lets the scroll view still handle the event itself.
                return false;
            }
        });

        studentVideoScroll.setScrollListener(new VideoScrollView.ScrollListener() {
            @Override
            public void scrollOritention(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void hideY(int y) {
                // Turns the hidden top length into a fraction of the content height: y = 540 with
                // a 2160 content height gives offset 0.25.
                hideYLenght = y;
                offset = Float.parseFloat(y + "") / Float.parseFloat(VIDEO_HEIGHT_REAL + "");
            }

            @Override
            public void onScrollStop(ScrollView scrollView) {
                // Clamps to 0..1 before posting, so an overscroll never sends a fraction outside
                // that range.
                if (offset < 0) offset = 0.0;
                if (offset > 1) offset = 1.0;
                // Other parts of the room receive the scroll fraction through EventBus.
                EventBus.getDefault().post(new ScrollVideoMessage((float) offset));
            }
        });
        // Hook call; the base setVideoOffset does nothing.
        setVideoOffset(0.38f);

        // The coach pane mirrors the student pane's viewport and content sizes only when coach
        // video is shown; otherwise it is shrunk to 1x1.
        if (isCoachVideo) {
            params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_SHOW);
            coachVideoScroll.setLayoutParams(params1);

            params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
            coachVideoLayout.setLayoutParams(params1);
        } else {
            params1 = new LinearLayout.LayoutParams(1, 1);
            coachVideoScroll.setLayoutParams(params1);
            coachVideoLayout.setLayoutParams(params1);
        }

        // The local preview is always collapsed here.
        params1 = new LinearLayout.LayoutParams(1, 1);
        meVideoLayout.setLayoutParams(params1);
    }

    /**
     * Last hidden length from the scroll listener, in pixels.
     */
    private int hideYLenght;
    /**
     * Scroll fraction of VIDEO_HEIGHT_REAL, clamped to 0..1 when the scroll stops.
     */
    private double offset;

    /**
     * Applies one layout mode by resizing the container, viewports and content views; any
     * exception is caught, so a mode can end up partly applied.
     */
    private void initVideoCommonParams(int videoState) {
        try {
            LinearLayout.LayoutParams params1;
            switch (videoState) {
                case 0:
                    klassViewLayout.setVisibility(View.GONE);
                    break;
                // Default mode: rebuilds the base layout through initVideoParams, then sizes or
                // collapses the coach pane and tells the hook whether coach video is shown.
                case 1:
                    if (isCoachVideo) {
                        tempVideState = 1;
                        rlTwoFaceContain.setVisibility(View.GONE);
                        klassViewLayout.setVisibility(View.VISIBLE);
                    } else {
                        tempVideState = 1;
                        klassViewLayout.setVisibility(View.VISIBLE);
                    }

                    initVideoParams();

                    if (isCoachVideo) {
                        params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_SHOW);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                        coachVideoLayout.setLayoutParams(params2);
                        coachVideoScroll.setLayoutParams(params1);
                        coachVideoLayout.setVisibility(View.VISIBLE);
                        coachVideoScroll.setVisibility(View.VISIBLE);
                        setAliCoachVideoShow(true);
                    } else {
                        setAliCoachVideoShow(false);
                        params1 = new LinearLayout.LayoutParams(1, 1);
                        coachVideoLayout.setLayoutParams(params1);
                        coachVideoScroll.setLayoutParams(params1);
                        coachVideoLayout.setVisibility(View.GONE);
                        coachVideoScroll.setVisibility(View.GONE);
                    }
                    break;
                // Wider viewport: the container and student viewport become VIDEO_HEIGHT_KUAN high
                // over VIDEO_HEIGHT_REAL content, and the coach pane copies those sizes when
                // shown.
                case 2:
                    tempVideState = 2;
                    rlTwoFaceContain.setVisibility(View.GONE);
                    klassViewLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams studentLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    studentVideoLayout.setLayoutParams(studentLayoutParams);
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_KUAN);
                    klassViewLayout.setLayoutParams(params1);
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_KUAN);
                    studentVideoScroll.setLayoutParams(params2);
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_KUAN);
                    if (isCoachVideo) {
                        setAliCoachVideoShow(true);
                        coachVideoLayout.setLayoutParams(studentLayoutParams);
                        coachVideoScroll.setLayoutParams(params1);
                    } else {
                        setAliCoachVideoShow(false);
                        params1 = new LinearLayout.LayoutParams(1, 1);
                        coachVideoLayout.setLayoutParams(params1);
                        coachVideoScroll.setLayoutParams(params1);
                    }
                    break;
                // Viewport and content are both VIDEO_HEIGHT_REAL, so the whole picture shows with
                // nothing left to scroll.
                case 3:
                    tempVideState = 3;
                    rlTwoFaceContain.setVisibility(View.GONE);
                    klassViewLayout.setVisibility(View.VISIBLE);
                    studentLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    studentVideoLayout.setLayoutParams(studentLayoutParams);
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    klassViewLayout.setLayoutParams(params1);
                    params2 = new FrameLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    studentVideoScroll.setLayoutParams(params2);
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    if (isCoachVideo) {
                        setAliCoachVideoShow(true);

                        coachVideoLayout.setLayoutParams(studentLayoutParams);
                        coachVideoScroll.setLayoutParams(params1);
                    } else {
                        setAliCoachVideoShow(false);

                        params1 = new LinearLayout.LayoutParams(1, 1);
                        coachVideoLayout.setLayoutParams(params1);
                        coachVideoScroll.setLayoutParams(params1);

                    }
                    break;
                // Two-video mode: the container is two halves high, the coach viewport takes the
                // top half and the student viewport is pushed down by one half; with
                // TWO_VIDEO_HEIGHT 500 the container is 1000 and the student pane starts at 500.
                case 4:
                    tempVideState = 4;
                    rlTwoFaceContain.setVisibility(View.GONE);
                    klassViewLayout.setVisibility(View.VISIBLE);
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, TWO_VIDEO_HEIGHT * 2);
                    klassViewLayout.setLayoutParams(params1);
                    //  老师视频
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    coachVideoLayout.setLayoutParams(params1);
//                    我的视频
                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                    studentVideoLayout.setLayoutParams(params1);

                    params2 = new FrameLayout.LayoutParams(ScreenUtil.screenWidth, TWO_VIDEO_HEIGHT);
                    params2.topMargin = TWO_VIDEO_HEIGHT;
                    studentVideoScroll.setLayoutParams(params2);

                    params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, TWO_VIDEO_HEIGHT);
                    coachVideoScroll.setLayoutParams(params1);

                    klassViewLayout.setVisibility(View.VISIBLE);
                    coachVideoLayout.setVisibility(View.VISIBLE);
                    studentVideoLayout.setVisibility(View.VISIBLE);
                    studentVideoScroll.setVisibility(View.VISIBLE);
                    coachVideoScroll.setVisibility(View.VISIBLE);
                    setAliCoachVideoShow(true);
                    LogUtil.e("fdgvgfbbbgb       " + coachVideoLayout.getChildCount());
                    if (coachVideoLayout.getChildCount() > 0) {
                        LogUtil.e("fdgvgfbbbgb       " + coachVideoLayout.getChildAt(0).getWidth() + "          " + coachVideoLayout.getChildAt(0).getHeight());
                    }
                    // Raises the coach pane's first child above its siblings; with no child this
                    // throws and the catch below ends the mode.
                    coachVideoLayout.getChildAt(0).bringToFront();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Forces the base layout and then shows the coach pane at VIDEO_HEIGHT_SHOW over
     * VIDEO_HEIGHT_REAL content, whatever isCoachVideo holds.
     */
    public void setJianrongBug() {
        initVideoParams();
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_SHOW);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
        coachVideoLayout.setLayoutParams(params2);
        coachVideoScroll.setLayoutParams(params1);
        coachVideoLayout.setVisibility(View.VISIBLE);
        coachVideoScroll.setVisibility(View.VISIBLE);
        setAliCoachVideoShow(true);
    }

    /**
     * Forwards a tap location to the exposure hook unchanged.
     */
    public void calculateXY(float x, float y) {
        setExposureLocation(x, y);
    }

    /**
     * Empty hook; a subclass can override it to set exposure at a point in pixels.
     */
    public void setExposureLocation(float seekBar1, float seekBar2) {

    }

    /**
     * Posts an empty runnable after the scroll view's pending layout; a subclass can override this
     * to scroll by the fraction.
     */
    public void setVideoOffset(float offset) {
        studentVideoScroll.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void setCoachVideoOffset(float offset) {
        coachVideoScroll.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Empty hook for join commands.
     */
    public void handleJoinCommand(String arg0, String arg1) {
    }


    /**
     * Maps the coach presence command: "1" means the coach left, "0" means online and "2" means in
     * the channel; any other value does nothing.
     */
    public void handleOnlineCommand(String arg0, int rtcType) {
        int type;
        switch (arg0) {
            case "0":
                type = 1;
                break;
            case "1":
                type = 0;
                break;
            case "2":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                // Coach gone: stop waiting for audio and clear the join and first-audio flags so
                // the next arrival starts fresh.
                setCoachOnlineText("老师暂时不在教室");
                stopConnectTimer();
                isCoachJoin = false;
                coachFirstAudio = false;
                break;
            // Online only: ask the coach's account whether it is in this class channel, then wait
            // for audio with the connect timeout.
            case 1:
                //老师在线 查询老师是否在频道内
                MessageHelper.sendOnlineCommand(Prefs.getString("COACH_ACCID", ""), "2", UserCache.getLatestRoomKlassId());
                // The connecting text is skipped if the coach has already joined, so an existing
                // state line is not overwritten.
                if (!isCoachJoin) {
                    setCoachOnlineText("正在连接,请稍后");
                }
                startConnectTimer();
                break;
            case 2:
                if (!isCoachJoin) {
                    setCoachOnlineText("正在连接,请稍后");
                }
                startConnectTimer();
                break;
        }
    }

    public void setIsFinishKlass(boolean isFinish) {
        isFinishKlass = isFinish;
    }

    public void setIsPhoneProtrait(boolean b) {
        isPhoneProtrait = b;
    }

    /**
     * For scan rooms of transport type -1, sets up the per-room face check: six checks at
     * one-minute intervals, counted in preferences so leaving and re-entering the same room
     * resumes the count.
     */
    public void setIsBeforeClass(boolean b) {
        isBeforeClass = b;
        if (rtcType == -1 && Prefs.getBoolean("Is_Scan", false)) {
            if (Prefs.getString("Klass_ID", "111").equals(roomID)) {
                // Same room as last time: the remaining minutes are 6 minus the stored count, for
                // example count 2 gives a 240,000 ms timer; at count 6 or more no timer is made.
                if (6 - Prefs.getInt("Check_Account", 0) <= 0) {
                    LogUtil.e("checkFace", "111111111111111   ");
                    return;
                } else {
                    checkFaceCountDownTimer = new CheckFaceCountDownTimer((6 - Prefs.getInt("Check_Account", 0)) * 60000, 60000);
                }
            } else {
                // A different room resets the stored room and count, so it gets the full six
                // minutes.
                Prefs.putString("Klass_ID", roomID);
                Prefs.putInt("Check_Account", 0);
                checkFaceCountDownTimer = new CheckFaceCountDownTimer(6 * 60000, 60000);
            }

            // During class the minute timer starts now; before class only one check runs, 10 s
            // later, and the timer is left unstarted.
            if (!isBeforeClass) {
                checkFaceCountDownTimer.start();
                LogUtil.e("checkFace", "cisBeforeClass=false      " + isPhoneProtrait);
            } else {
                LogUtil.e("checkFace", "cisBeforeClass=true       " + isPhoneProtrait);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPhoneProtrait) {
                            checkFace();
                            uploadCheck("success",roomID,1,0);
                        } else {
                            uploadCheck("fail",roomID,1,0);
                        }
                    }
                }, 10000);
            }
        }
    }

    /**
     * Records the mode and coach flag before applying the layout, since initVideoCommonParams
     * reads isCoachVideo; the coach views' visibility is then set again to match the flag.
     */
    public void setVideoParams(int videoState, boolean isCoach) {
        isCoachVideo = isCoach;
        this.videoState = videoState;
        initVideoCommonParams(videoState);
        if (isCoach) {
            coachVideoScroll.setVisibility(View.VISIBLE);
            coachVideoLayout.setVisibility(View.VISIBLE);
        } else {
            coachVideoScroll.setVisibility(View.GONE);
            coachVideoLayout.setVisibility(View.GONE);
        }
    }

    public void setOrientation(int isVertical) {
    }


    public boolean aiModel;


    public void setAITeachModel(boolean aiTeachModel) {
        aiModel = aiTeachModel;
    }

    /**
     * Sets the first section (one-based) and the hand used by the next match.
     */
    public void setHandType(int sectionIndex, int hand) {
        startSection = sectionIndex;
        this.hand = hand;
    }

    /**
     * The wait length comes from preferences in seconds, 20 by default, giving a 20,000 ms delay;
     * calling this again queues another run of the same runnable.
     */
    public void startConnectTimer() {
        if (connectTask == null) {
            connectTask = new TimeRunnable();
        }
        getHandler().postDelayed(connectTask, Prefs.getInt("Audio_Connect_Timeout", 20) * 1000);
    }

    /**
     * Removes every pending run of connectTask from the handler.
     */
    private void stopConnectTimer() {
        if (connectTask != null) {
            getHandler().removeCallbacks(connectTask);
        }
    }

    /**
     * Maps custom events: "3" does nothing, "4" relays the coach's video on/off flag ("1" means
     * true) and "5" sets a focus point; other values are ignored.
     */
    public void handleCustomeventCommand(String arg0, String arg1, String arg2) {
        int type;
        switch (arg0) {
            case "3":
                type = 0;
                break;
            case "4":
                type = 1;
                break;
            case "5":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:

                break;
            case 1:
                EventBus.getDefault().post(new CoachCloseVideoMessage("1".equals(arg1)));
                break;
            case 2:
                //触摸点点击聚焦
                if (rtcType == 0 || rtcType == 2 || rtcType == -1 || rtcType == 5) {
                    // On these transport types y is shifted by half a content height: at width
                    // 1080, arg1 0.5 and arg2 0.1 give x 540 and y (0.1 + 0.5) × 2160 = 1296; the
                    // other branch gives y 216.
                    float x = Float.parseFloat(arg1) * ScreenUtil.screenWidth;
                    float y = (float) ((Float.parseFloat(arg2) + 0.5) * VIDEO_HEIGHT_REAL);

                    setExposureLocation(x, y);
                } else {
                    float x = Float.parseFloat(arg1) * ScreenUtil.screenWidth;
                    float y = Float.parseFloat(arg2) * VIDEO_HEIGHT_REAL;
                    setExposureLocation(x, y);
                }
                break;
        }
    }

    /**
     * Starts the class clock with base seconds already elapsed; if the clock view is not bound yet
     * it retries every 50 ms until it is.
     */
    public void setChronometer(long base) {
        if (klassKeepTime != null) {
            LogUtil.e("base:" + base);
            // A clock starting from zero on a scan room of type -1 also starts a full six-minute
            // face check.
            if (base == 0 && rtcType == -1 && Prefs.getBoolean("Is_Scan", false)) {
                checkFaceCountDownTimer = new CheckFaceCountDownTimer(6 * 60000, 60000);
                checkFaceCountDownTimer.start();
            }
            // Backdating the base makes the clock show the elapsed time at once: base 90 shows
            // 01:30.
            klassKeepTime.setBase(SystemClock.elapsedRealtime() - base * 1000);
            klassKeepTime.start();

            klassKeepTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // The color changes on the first tick past tipsTime, and isSetColor keeps it
                    // from being set again.
                    if (!isSetColor && SystemClock.elapsedRealtime() - chronometer.getBase() > tipsTime) {
                        klassKeepTime.setTextColor(Color.parseColor("#fff952"));
                        isSetColor = true;
                    }
                }
            });
        } else {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setChronometer(base);
                }
            }, 50);
        }
    }

    /**
     * Shows the planned class length after a slash, for example " / " followed by the formatted
     * seconds; retries every 50 ms until the view is bound.
     */
    public void setKlassLength() {
        if (klassLength != null) {
            klassLength.setText(" / " + SuperShowUtil.secondToTime((int) (UserCache.getLatestRoomKlassEndTs() - UserCache.getLatestRoomKlassStartTs())));
        } else {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setKlassLength();
                }
            }, 50);
        }
    }

    public void setCoachOnlineText(String text) {
        klassCoachName.setText(text);
    }


    /**
     * Stores connectivity in UserCache and shows either the last known level or, when offline, the
     * fixed level 10.
     */
    public void onLocalDisconnect(boolean status) {

        UserCache.setHasNet(status);

        // isAdded guards getResources, which needs an attached fragment.
        if (isAdded()) {
            Drawable drawable;
            String text;
            if (status) {
                drawable = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(quality));
                text = SuperShowUtil.formatNetEnv(quality);
            } else {
                drawable = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(10));
                text = SuperShowUtil.formatNetEnv(10);
            }
            if (klassRoomNet != null) {
                klassRoomNet.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                klassRoomNet.setText(text);
            }
        }
    }

    /**
     * Remembers the level so onLocalDisconnect(true) can restore it, and shows it only while
     * UserCache says the network is up.
     */
    public void setLocalNetEnv(int level) {
        quality = level;
        if (isAdded()) {
            Drawable drawable;
            if (UserCache.isHasNet()) {
                drawable = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(level));
                klassRoomNet.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                klassRoomNet.setText(SuperShowUtil.formatNetEnv(level));
            } else {
                drawable = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(10));
                klassRoomNet.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                klassRoomNet.setText(SuperShowUtil.formatNetEnv(10));
            }
        }

    }


    public String roomID;
    private int rtcType;

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setRtcType(int klassRtcTypeRTC) {
        rtcType = klassRtcTypeRTC;
    }

    public void stopChronometer() {
        if (klassKeepTime != null)
            klassKeepTime.stop();

    }

    /**
     * Replaces any running report timer, then ticks every Network_Report_Rate minutes (1 by
     * default, so 60,000 ms), each tick sending the samples through networkStats.
     */
    public void startNetworkSync() {
        if (syncNetCountDownTimer != null) {
            syncNetCountDownTimer.cancel();
            syncNetCountDownTimer.onFinish();
            syncNetCountDownTimer = null;
        }
        int NETWORK_REPORT_RATE = Prefs.getInt("Network_Report_Rate", 1);
        syncNetCountDownTimer = new SyncNetworkCountDownTimer(Long.MAX_VALUE, NETWORK_REPORT_RATE * 60 * 1000);
        syncNetCountDownTimer.start();
    }

    public boolean isChangeChannel;

    public void setIsChangeChannel(boolean b) {
        isChangeChannel = b;
    }

    /**
     * Cancels the report timer and drops it so a later startNetworkSync builds a new one.
     */
    public void stopNetworkSync() {
        if (syncNetCountDownTimer != null) {
            syncNetCountDownTimer.cancel();
            syncNetCountDownTimer.onFinish();
            syncNetCountDownTimer = null;
        }
    }

    public boolean isTwoFace = false;
    /**
     * Number of 1764-byte chunks gathered in audioData before one onset block is handed to the
     * pool.
     */
    private int size = 200;
    /**
     * 200 × 1764 = 352,800 bytes, which holds 176,400 16-bit samples.
     */
    private byte[] audioData = new byte[size * 1764];
    /**
     * Counts onset tasks run since useMatch last reset it.
     */
    private int bbcCount = 0;
    /**
     * True from startRecord until stopRecord; gates startRecord reentry and the onset path.
     */
    public boolean isBufferRecord;


    /**
     * Passes the new state and the current local-close flag to the SDK hook; for user actions the
     * button becomes unclickable while the camera is off and shows the matching icon.
     */
    public void switchVideo(boolean b, boolean fromUser) {
        onVideoEnable(b, isLocalClose, fromUser);
        if (fromUser) {
            klassCameraSwitch.setClickable(b);
            int imageResId = b ? R.drawable.kpl_room_camera_selector_yes : R.drawable.kpl_room_camera_selector_no;
            klassCameraSwitch.setImageResource(imageResId);
            if (b) {
                EventBus.getDefault().post(new TrackRoomActionMessage("打开本地摄像头"));
            } else {
                EventBus.getDefault().post(new TrackRoomActionMessage("关闭本地摄像头"));
            }
        } else {
            klassCameraSwitch.setClickable(true);
            klassCameraSwitch.setImageResource(R.drawable.kpl_room_camera_selector_yes);
            EventBus.getDefault().post(new TrackRoomActionMessage("关闭本地摄像头"));
        }
    }

    /**
     * Toggles the local camera, refused in two-video mode whether that mode is requested or still
     * on screen; closing asks for confirmation first, opening happens at once.
     */
    public void setVideoState() {
        if (videoState == 4) {
            KplToast.INSTANCE.postError("双视频模式下不允许操作开关摄像头");
            return;

        }

        if (tempVideState == 4) {
            KplToast.INSTANCE.postError("双视频模式下不允许操作开关摄像头");

            return;

        }
        if (!isLocalClose) {
            EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, getActivity().getResources().getString(R.string.close_camera_tips), getActivity().getResources().getString(R.string.yes_confirm),
                    getActivity().getResources().getString(R.string.no_confirm), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doOkAction() {
                            // Rechecked inside the dialog, since the camera may have been reopened
                            // between showing the dialog and pressing OK.
                            if (!isLocalClose) {
                                klassCameraSwitch.setImageResource(R.drawable.kpl_room_camera_selector_no);
//                                 给SDK传递
                                onVideoEnable(false, true, false);
                                if (getActivity() != null) {
                                    ((KlassRoomActivity) getActivity()).setSwitchVisibility(false, true);
                                }
                                EventBus.getDefault().post(new RightTopSwitchMessage(true));

                                if (!isTeacherOpen) {
                                    EventBus.getDefault().post(new DoodleViewFullMessage(true));
                                }
                                // The video area is hidden and the flag set only after the SDK
                                // hook and the messages, so listeners see the change in that
                                // order.
                                klassViewLayout.setVisibility(View.GONE);
                                isLocalClose = true;
                            }


                        }

                        @Override
                        public void doCancelAction() {

                        }
                    }).show();


        } else if (isLocalClose) {
            //开启视频
            openVideo();
            // Cleared after openVideo so a second press asks to close again.
            isLocalClose = false;

        }

    }

    /**
     * 切换双画面
     */
    public void setFaceState() {
        // Two-face mode exists only on transport type 2.
        if (rtcType != 2) {
            KplToast.INSTANCE.postInfo("当前通道不支持双画面");

            return;
        }
        // Turning off resets the layout, tells the coach "0" and reports claim 1; turning on tells
        // the coach "1" and reports claim 2; each path then reapplies the current mode.
        if (isTwoFace) {
            DialogUtils.showTwoFaceDialog(getActivity(), "关闭后将只有琴键的视频窗口", null, new DialogUtils.OnDialogTwoListener() {
                @Override
                public void onConfirmClick() {
                    initVideoParams();
                    isTwoFace = !isTwoFace;
                    klassTwoFaceSwitch.setImageResource(R.drawable.two_face_no);
                    MessageHelper.sendTwoFaceCommand(Prefs.getString("COACH_ACCID", ""), "0", UserCache.getLatestRoomKlassId());
                    changeTwoFace(1);
                    initVideoCommonParams(videoState);
                }

                @Override
                public void onCancelClick() {

                }
            });

        } else {
            DialogUtils.showTwoFaceDialog(getActivity(), "适用于新版本鱼眼摄像头", "打开后老师可以看到小朋友的面部表情，\n有助于教学", new DialogUtils.OnDialogTwoListener() {
                @Override
                public void onConfirmClick() {
                    initTwoVideoParams();
                    MessageHelper.sendTwoFaceCommand(Prefs.getString("COACH_ACCID", ""), "1", UserCache.getLatestRoomKlassId());
                    isTwoFace = !isTwoFace;
                    klassTwoFaceSwitch.setImageResource(R.drawable.two_face_yes);
                    changeTwoFace(2);
                    initVideoCommonParams(videoState);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        // Runs as soon as the dialog call returns, whichever button is later pressed.
        setVideoParams(videoState, isCoachVideo);
    }

    public void initTwoVideoParams() {
    }

    /**
     * Sends the two-face state to the server with this room's id; the response is ignored.
     */
    private void changeTwoFace(int claim) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("claim", claim);
        params.put("klass_id", roomID);
        netUtil.addParams(params);
        netUtil.put("http://api.example/user_core/api/v2/user/set_student_claim", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String res, long requestTime) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }


    /**
     * Turns the camera off without a dialog and without setting isLocalClose or hiding the video
     * area.
     */
    public void closeVideo() {
        klassCameraSwitch.setImageResource(R.drawable.kpl_room_camera_selector_no);
        onVideoEnable(false, true, false);
        if (getActivity() != null) {
            ((KlassRoomActivity) getActivity()).setSwitchVisibility(false, false);

        }
        EventBus.getDefault().post(new RightTopSwitchMessage(true));
        if (!isTeacherOpen) {
            EventBus.getDefault().post(new DoodleViewFullMessage(true));
        }
    }

    /**
     * Shows the video area, tells the SDK hook to enable video with local-close false and updates
     * the activity and listeners.
     */
    public void openVideo() {
        klassViewLayout.setVisibility(View.VISIBLE);
        klassCameraSwitch.setImageResource(R.drawable.kpl_room_camera_selector_yes);
        onVideoEnable(true, false, false);
        if (getActivity() != null) {
            ((KlassRoomActivity) getActivity()).setSwitchVisibility(true, false);

        }
        EventBus.getDefault().post(new RightTopSwitchMessage(false));
        if (!isTeacherOpen) {
            EventBus.getDefault().post(new DoodleViewFullMessage(false));
        }
    }


    /**
     * Any back action leaves through the server unless there is no network.
     */
    public void onBackPressed(boolean isForce) {
        leaveKlassRoom(isForce);
    }

    public void startAgoraRecord() {

    }

    public void stopAgoraRecord() {

    }

    @OnClick(R.id.room_back_btn)
    public void onBackClick() {
        onBackPressed(false);
    }

    @OnClick(R.id.klass_camera_switch)
    public void cameraClick() {
        setVideoState();
    }


    /**
     * Allowed only on type 2, with no coach video and the default mode 1.
     */
    @OnClick(R.id.klass_twoface_switch)
    public void twoFaceClick() {
        if (rtcType != 2) {
            KplToast.INSTANCE.postInfo("当前通道不支持双画面");
            return;
        }
        if (isCoachVideo || videoState != 1) {
            KplToast.INSTANCE.postError("只有在展示自己窄屏画面的时候才能打开双画面哦~");
        } else {
            setFaceState();
        }
    }

    /**
     * Hides the two-face hint and its frame.
     */
    @OnClick(R.id.iv_twofacetips)
    public void setIvTwoFaceTipsClick() {
        rlTwoFace.setVisibility(View.GONE);
        ivTwoFaceFrame.setVisibility(View.GONE);
    }

    /**
     * Sends the pending network samples; with none pending it adds one sample of 100 and 100
     * stamped with the current time in seconds, so the server always gets at least one.
     */
    public void networkStats() {
        try {
            if (netStatusBeanList.size() == 0) {
                netStatusBeanList.add(new NetStatusBean(100, 100, System.currentTimeMillis() / 1000));
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("network_stats", netStatusBeanList);
            netUtil.addParams(params);
            netUtil.post("http://api.example/api/klasses/" + UserCache.getLatestRoomKlassId() + "/batch_network_stats", new NetCallback<String>(KlassRoomRtcFragment.this) {
                @Override
                public void onSuccess(String res, long requestTime) {

                    // Success resets the last-quality markers and empties the list; on error or
                    // failure the samples stay and are resent with the next tick.
                    lastuploadQuality = 1000;
                    lastdownloadQuality = 1000;
                    netStatusBeanList.clear();
                }

                @Override
                public void onError(String msg) {

                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a network the room is closed locally at once and the server is not told.
     */
    public void leaveKlassRoom(final boolean isForce) {
        if (!NetworkUtil.isNetAvailable(UserCache.getContext())) {
            stopNetworkSync();
            onVideoQuit();

            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("courseID", roomID);
        TrackUtil.trackEvent("leaveClassroomStudent", params, true);

        // The coach timeout is stopped before the request, so it cannot fire during leaving.
        stopConnectTimer();
        netUtil.post("http://api.example/user_core/api/v2/klass_room/leave/" + UserCache.getLatestRoomKlassId(), new NetCallback<String>(KlassRoomRtcFragment.this) {
            @Override
            public void onSuccess(String res, long requestTime) {
                // A forced leave closes the room whatever the server answers.
                if (isForce) {
                    stopNetworkSync();
                    onVideoQuit();

                } else {
                    try {
                        JSONObject result = new JSONObject(res);
                        // The server may refuse: with is_leave false its message is shown in a
                        // dialog and the student stays in the room.
                        if (result.getBoolean("is_leave")) {
                            stopNetworkSync();
                            onVideoQuit();

                        } else {
                            String message = result.getString("message");
                            KlassLeaveDialog dialog = new KlassLeaveDialog(getActivity(), R.style.KlassCommentDialog, message);
                            dialog.show();
                        }
                    } catch (Exception e) {
                        // An unreadable answer closes the room rather than keep the student stuck.
                        e.printStackTrace();

                        stopNetworkSync();
                        onVideoQuit();

                    }

                }
            }

            @Override
            public void onError(String msg) {
                // Server errors and network failures also close the room.
                stopNetworkSync();
                onVideoQuit();

            }

            @Override
            public void onFailure(Call call, Exception e) {
                stopNetworkSync();
                onVideoQuit();

            }
        });
    }

    /**
     * Reports an error with all fields turned to strings; the response is ignored.
     */
    public void upLoadErrorCode(int av_type, int type, int code, String message, String klassId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("av_type", av_type + "");
        params.put("type", type + "");
        params.put("code", code + "");
        params.put("message", message);
        params.put("klass_id", klassId);
        netUtil.addParams(params).post("http://api.example/api/error_report", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String res, long requestTime) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * On a channel change the coach timeout and face check stop, coach video is turned off in both
     * this fragment and the activity, and this class name is appended to the channel path record.
     */
    @Override
    public void onChangeChannel() {
        stopConnectTimer();

        isCoachVideo = false;
        ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
        if (checkFaceCountDownTimer != null) {
            checkFaceCountDownTimer.cancel();
        }
        AppInfo.INSTANCE.appendRoomChannelPaths(getClass().getSimpleName());
    }


    /**
     * Repeating report timer: every tick sends network samples and the finish does nothing.
     */
    public class SyncNetworkCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private SyncNetworkCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            networkStats();
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Timers are stopped and the pool shut down before the base class is destroyed; queued pool
     * tasks may still finish.
     */
    @Override
    public void onDestroy() {
        if (checkFaceCountDownTimer != null) {
            checkFaceCountDownTimer.cancel();
        }
        stopNetworkSync();
        fixedThreadPool.shutdown();
        super.onDestroy();
    }

    /**
     * Face check timer: each tick adds one to the stored check count, then reports success when in
     * portrait (with a face check 10 s later) or fail otherwise.
     */
    public class CheckFaceCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private CheckFaceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Counting on every tick is what lets setIsBeforeClass resume with 6 minus the count
            // after re-entry.
            Prefs.putInt("Check_Account", Prefs.getInt("Check_Account", 0) + 1);

            if (isPhoneProtrait) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkFace();
                    }
                }, 10000);
                uploadCheck("success",roomID,1,0);
            } else {
                uploadCheck("fail",roomID,1,0);
            }
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Only logs here; a subclass can override it.
     */
    public void checkFace() {
        LogUtil.e("checkFace", "checkFace");
    }

    /**
     * Sends a face check result, step and claim to the server; the response is ignored.
     */
    public void uploadCheck(String ret, String klassId, int step, int claim) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ret", ret);
        params.put("klass_id", klassId);
        params.put("step", step);
        params.put("claim", claim);
        netUtil.addParams(params);
        netUtil.put("http://api.example/user_core/api/v2/user/set_student_claim", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String res, long requestTime) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }


    /**
     * Empty hook told whether coach video is shown.
     */
    public void setAliCoachVideoShow(boolean b) {
    }


    public boolean getTeacherState() {
        return isTeacherOpen;
    }

    /**
     * Note times per hand; useErrinfo logs their first entry for the current hand.
     */
    double[] noteTime;
    double[] noteTimeLeft;
    double[] noteTimeRight;
    private int flag;
    /**
     * Raw live audio written by writeFileData; the next two streams hold match timestamps and AI
     * results, all opened in startMatch and closed in stopMatch.
     */
    private BufferedOutputStream bufferedOutputStream;
    private BufferedOutputStream bufferedOutputStreamMatch;
    private BufferedOutputStream bufferedOutputStreamAIResult;
    /**
     * True while a live match is running; writeFileData forwards audio only then.
     */
    private boolean isMatchRun;

    /**
     * Starts AI recording once: it needs AI teaching on, returns while a recording is already
     * running, resets the chunk counter and starts the recording hooks.
     */
    public void startRecord() {
        if (!aiModel) {
            KplToast.INSTANCE.postInfo("没有开启智能教学");
            return;
        }

        if (isBufferRecord) {
            return;
        }
        isBufferRecord = true;
        flag = 0;
        startAgoraRecord();
        startZegoRecord();

        (new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on a Timer thread 500 ms after startRecord, so startMatch's waits do not
                // block the UI.
                startMatch();
            }
        }, 500);
    }

    public void startZegoRecord() {
    }

    public void stopZegoRecord() {
    }

    public void pushAudioData(byte[] data) {
    }

    /**
     * Forwards audio to the matcher's live listener and the raw log only while a match runs and a
     * listener exists; write errors are printed and ignored.
     */
    public void writeFileData(byte[] data) {
        try {
            if (isMatchRun && PerformanceMatcher.getLiveAudioListener() != null) {
                PerformanceMatcher.getLiveAudioListener().onLiveAudio(data);
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.write(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing isBufferRecord first stops onsetData work before the match and recording hooks are
     * stopped.
     */
    public void stopRecord(boolean isFinish) {
        isBufferRecord = false;
        stopMatch();
        stopAgoraRecord();
        stopZegoRecord();
        // A finished session appends a blank line to the onset CSV on external storage and, 500 ms
        // later, runs useErrinfo.
        if (isFinish) {
            try {
                String fileName = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/result_onset.csv";
                File file = new File(fileName);
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                writer.newLine();
                writer.flush();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    useErrinfo();
                }
            }, 500);
        }
        LogUtil.e("stop record");
    }

    // 每消息来一次,线程池
    public void useBBConset(float[] audioData) {
        // Each call queues one task on the pool; the task logs and counts the block.
        fixedThreadPool.execute(() -> {
            LogUtil.e("AI算法开始-onset-start0:" + bbcCount * 4);
            bbcCount++;
        });
    }

    /**
     * Builds note-time pairs from the smoothed match path; returns early when no match has
     * produced a path.
     */
    public void useErrinfo() {
        LogUtil.e("AI算法开始调用-errinfo:" + Thread.currentThread().getName());
        if (scrollingMatrix == null || scrollingMatrix.sPathY == null) {
            LogUtil.e("AI算法开始调用-errinfo-出错:" + Thread.currentThread().getName());
            return;
        }
        double preNoteTime = 0;
//        获取前面一段时间
        LogUtil.e("startSection:" + startSection);
        // For a later start section the path is shifted by that section's note time, read at index
        // startSection - 1.
        if (startSection > 1) {
            preNoteTime = Double.parseDouble(scoreModel.getSectionModelList().get(startSection - 1).getNotestime());
        }
        LogUtil.e("preNoteTime:" + preNoteTime);
        int[] sPathX = scrollingMatrix.sPathX;
        int[] sPathY = scrollingMatrix.sPathY;
        int index = 0;
        // index counts the positive entries of sPathX; the first index pairs are then scaled by
        // 0.02 and shifted, so 150 becomes 3.0 plus preNoteTime.
        for (int i = 0; i < sPathX.length; i++) {
            if (sPathX[i] * 0.02 > 0) {
                index++;
            }
        }
        double[] preX = new double[index];
        double[] preY = new double[index];
        for (int i = 0; i < index; i++) {
            preX[i] = sPathX[i] * 0.02 + preNoteTime;
            preY[i] = sPathY[i] * 0.02 + preNoteTime;
        }
        if (hand == 0) {
            LogUtil.e("进入左手:" + noteTimeLeft[0]);
        } else if (hand == 1) {
            LogUtil.e("进入you手:" + noteTimeRight[0]);
        } else if (hand == 2) {
            LogUtil.e("进入he手:" + noteTime[0]);
        }
        // Resets the start section so the next session begins at section 1 unless setHandType
        // changes it.
        startSection = 1;

        LogUtil.e("AI算法结果-errinfo:" + "hehe");
    }

    private int findIndex = 0;
    private int tempSectionIndex = 1;

    /**
     * Opens the raw audio, match and result log files, picks the standard recording for the
     * current hand and score, then starts the match now or after a wait if the file is not there
     * yet.
     */
    public void startMatch() {
        try {
            long currentTime = SystemClock.currentThreadTimeMillis();
            // Each file name joins the calling thread's millisecond clock with the user id, or
            // "temp" without one.
            String writePath = StorageUtil.getWritePath(currentTime + "_" + Prefs.getString("USER_ID", "temp") + ".pcm", StorageType.TYPE_AILOG);
            LogUtil.e("dasas     " + writePath);
            File file = new File(writePath);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));

            writePath = StorageUtil.getWritePath(currentTime + "_match_" + Prefs.getString("USER_ID", "temp") + ".txt", StorageType.TYPE_AILOG);
            LogUtil.e("dasas     " + writePath);
            file = new File(writePath);
            bufferedOutputStreamMatch = new BufferedOutputStream(new FileOutputStream(file));

            writePath = StorageUtil.getWritePath(currentTime + "_airesult" + Prefs.getString("USER_ID", "temp") + ".txt", StorageType.TYPE_AILOG);
            LogUtil.e("dasas     " + writePath);
            file = new File(writePath);
            bufferedOutputStreamAIResult = new BufferedOutputStream(new FileOutputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String localSpPath = "";
        // Hand 0 reads the left recording path, 1 the right and 2 both; any other hand leaves the
        // path empty.
        if (hand == 0) {
            localSpPath = Prefs.getString("SP_LEFT_AUDIO_PATH_" + UserCache.getLatestRoomKlassAIScoreId(), "");

        } else if (hand == 1) {
            localSpPath = Prefs.getString("SP_RIGHT_AUDIO_PATH_" + UserCache.getLatestRoomKlassAIScoreId(), "");
        } else if (hand == 2) {
            localSpPath = Prefs.getString("SP_BOTH_AUDIO_PATH_" + UserCache.getLatestRoomKlassAIScoreId(), "");

        }
        LogUtil.e("localSpPath:" + localSpPath);
        // Without a score the thread waits 2 s and then goes on; nothing checks the score again
        // here.
        if (scoreModel == null) {
            KplToast.INSTANCE.postInfo("标准文件下载失败，请稍等.");
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        try {
            File spFile = new File(localSpPath);
            // A missing file gets one retry 3 s later through useMatch, which does not check the
            // file again.
            if (!spFile.exists()) {

                KplToast.INSTANCE.postInfo("标准音频文件下载失败，请稍等.");
                String finalLocalSpPath = localSpPath;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        useMatch(finalLocalSpPath);
                    }
                }, 3000);
            } else {
                useMatch(localSpPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets findIndex to the total slots of the sections before startSection, so matching skips
     * them: start section 3 after sections of 8 and 6 slots gives 14; with startSection above 1 it
     * needs a score.
     */
    public void useMatch(String localSpPath) {
        findIndex = 0;
        bbcCount = 0;
        for (int i = 0; i < startSection - 1; i++) {
            findIndex = findIndex + scoreModel.getSectionModelList().get(i).getSlotsModelList().size();
        }
        //在UI线程中调用，会切换到后台线程中运行
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("start match-" + Thread.currentThread().getName());
                // Each matched timestamp moves the score position through updateSlotsLine; the
                // stop listener does nothing.
                startLiveMatch(localSpPath, (progress, timestamp) -> updateSlotsLine(timestamp), () -> {

                });

            }
        });


    }

    /**
     * Moves the score position for one match timestamp, advancing by at most one slot per call and
     * telling the coach the slot's page and its index within the page.
     */
    public void updateSlotsLine(double timestamp) {
        if (scoreModel == null) {
            KplToast.INSTANCE.postError("数字乐谱信息获取失败，请重新打开智能教学.");
            return;
        }
        try {
            if (bufferedOutputStreamMatch != null) {
                bufferedOutputStreamMatch.write((timestamp + ",").getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The standard audio was cut to start at this section's first note, so adding that note's
        // time maps the match time back to score time.
        if (startSection > 1) {
//            前移时间戳
            timestamp = timestamp + Double.parseDouble(scoreModel.getSectionModelList().get(startSection - 2).getSlotsModelList().get(0).getNotestime());
        }
        // The first unreached slot whose note time is already passed is the one reported;
        // findIndex then moves past it.
        for (int i = findIndex; i < slotsModelList.size(); i++) {
            if (timestamp > Double.parseDouble(slotsModelList.get(i).getNotestime())) {
                int temp = 0;
                // Walks page sizes until the running total passes i: pages of 10 and 12 with i =
                // 15 stop at page 1 with total 22, so the page index is 15 - (22 - 12) = 5.
                for (int j = 0; j < scoreModel.getPageModelList().size(); j++) {
                    temp = temp + scoreModel.getPageModelList().get(j).getSize();
                    if (temp > i) {
                        if (j == 0) {
                            MessageHelper.sendAISlotIndex(Prefs.getString("COACH_ACCID", ""), slotsModelList.get(i).getPageIndex(), i);
                        } else {
                            int slotIndex = i - (temp - scoreModel.getPageModelList().get(j).getSize());
                            MessageHelper.sendAISlotIndex(Prefs.getString("COACH_ACCID", ""), slotsModelList.get(i).getPageIndex(), slotIndex);
                        }
                        break;
                    }
                }
                if (tempSectionIndex != slotsModelList.get(i).getSectionIndex()) {
                    tempSectionIndex = slotsModelList.get(i).getSectionIndex();
                }
                findIndex = i + 1;
                return;
            }
        }
    }

    /**
     * The matcher reading the standard recording; otherMatcher reads live input and is linked to
     * it.
     */
    PerformanceMatcher performanceMatcher;
    private PerformanceMatcher otherMatcher;

    /**
     * Builds both matchers, loads white noise, sets the standard input (cut to the start section
     * when a score exists), attaches live input and then runs the match; a missing standard file
     * returns before input is attached.
     */
    public void startLiveMatch(String stdVoicePath, ScrollingMatrix.OnMatchListener matchListener, ScrollingMatrix.OnStopListener onStopListener) {
        performanceMatcher = new PerformanceMatcher(null);
        otherMatcher = new PerformanceMatcher(performanceMatcher);
        // Loads the white-noise resource as 16-bit little-endian samples kept as raw values, so
        // bytes 0x10 0x00 give 16.0; the array is static on PerformanceMatcher and shared by every
        // matcher.
        InputStream is = getResources().openRawResource(R.raw.ai_white_noise);
        try {
            byte[] buffer = IOUtils.readStreamAsBytesArray(is);
            float[] whiteNoisePcmByte = new float[buffer.length / 2];
            for (int i = 0; i < buffer.length; i = i + 2) {
                ByteBuffer buf = ByteBuffer.allocate(2);
                buf.order(ByteOrder.LITTLE_ENDIAN);
                buf.put(buffer[i]);
                buf.put(buffer[i + 1]);
                short temp = buf.getShort(0);
                whiteNoisePcmByte[i / 2] = temp;
            }
            PerformanceMatcher.whitePcmByte = whiteNoisePcmByte;
            System.err.println("whitePcmByte:" + whiteNoisePcmByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The two matchers are linked both ways: otherMatcher by construction, performanceMatcher
        // here.
        performanceMatcher.setOtherMatcher(otherMatcher);
        performanceMatcher.setName("performanceMatcher");
        otherMatcher.setName("otherMatcher");

        // Clears the static stop flag left by a previous stopLiveMatch.
        PerformanceMatcher.stop = false;
        scrollingMatrix = new ScrollingMatrix(performanceMatcher, otherMatcher);
        scrollingMatrix.setOnMatchListener(matchListener);
        scrollingMatrix.setOnStopListener(onStopListener);

        if (scoreModel != null) {
            // 第二段距离第一段的距离
            String savePath = StorageUtil.getWritePath("temp/copyAudio.wav", StorageType.TYPE_AUDIO);
            // Start time of the second section's first slot, cut to whole units, so a score needs
            // at least two sections; "3.75" becomes 3.
            int compensationTime = (int) Double.parseDouble(scoreModel.getSectionModelList().get(1).getSlotsModelList().get(0).getNotestime());
            // Start sections 0 and 1 both use section 0; section 3 uses index 1, the same section
            // updateSlotsLine adds back.
            double startTime = Double.parseDouble(scoreModel.getSectionModelList().get(startSection < 2 ? 0 : startSection - 2).getSlotsModelList().get(0).getNotestime());
            double endTime = Double.parseDouble(scoreModel.getSlotsModelList().get(scoreModel.getSlotsModelList().size() - 1).getNotestime());
            try {
                File spFile = new File(stdVoicePath);
                if (!spFile.exists()) {
                    KplToast.INSTANCE.postInfo("SP文件还是为空,请老师重新进入智能教学");
                    LogUtil.e("SP文件还是为空");

                    return;
                }
                // The end time becomes the file length over 44100, divided by two: 3,528,000 bytes
                // gives 80 and then 40.0, replacing the last slot's time.
                long length = spFile.length() / 44100;
                endTime = (int) (length / 2.0 / 1.0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The standard audio is cut from startTime for endTime - startTime and saved to a
            // temporary copy.
            performanceMatcher.setInputFilePart(stdVoicePath, savePath, compensationTime, startTime, endTime - startTime);
        } else {
            performanceMatcher.setInputFile(stdVoicePath);
        }

        // Only the live matcher asks for audio output.
        otherMatcher.audioOutputRequested = true;
        performanceMatcher.audioOutputRequested = false;

        otherMatcher.setAndroidLiveInput();

        // Live audio chunks reach the onset buffer only while recording is on and the chunk is not
        // empty.
        otherMatcher.setOnRecordListener(new PerformanceMatcher.OnRecordListener() {
            @Override
            public void onRecord(byte[] data) {
                if (data != null) {
                    if (data.length > 0 && isBufferRecord) {
                        onsetData(data);
                    }
                }
            }
        });

        // Set before matching begins so writeFileData forwards audio during doMatch.
        isMatchRun = true;
        System.err.println("*************************Match 开始执行*************************************");
        // After doMatch returns, the smoothed path is saved to a CSV on external storage.
        PerformanceMatcher.doMatch(performanceMatcher, otherMatcher, scrollingMatrix);
        String fileName = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/result_match.csv";
        scrollingMatrix.saveSmoothedPath(fileName);
        System.err.println("*************************Match 执行结束*************************************");
    }

    /**
     * Gathers chunks of exactly 1764 bytes into a 200-slot buffer; a shorter chunk throws in
     * arraycopy, which is caught, and then flag does not advance.
     */
    public void onsetData(byte[] data) {
        try {
            // The last slot (flag 199, 399 and so on) finishes a block: it is copied at 199 × 1764
            // = 351,036 and the whole buffer is turned into 176,400 samples.
            if (flag % size == size - 1) {
                System.arraycopy(data, 0, audioData, flag % size * 1764, 1764);
                if (isBufferRecord) {
                    float[] audioDataFloat = new float[audioData.length / 2];
                    for (int i = 0; i < audioData.length; i = i + 2) {
                        ByteBuffer buf = ByteBuffer.allocate(2);
                        buf.order(ByteOrder.LITTLE_ENDIAN);
                        buf.put(audioData[i]);
                        buf.put(audioData[i + 1]);
                        short temp = buf.getShort(0);
                        audioDataFloat[i / 2] = temp;
                    }
                    // A fresh buffer is made for the next 200 chunks.
                    audioData = new byte[size * 1764];
                    useBBConset(audioDataFloat);
                }
            } else {
                System.arraycopy(data, 0, audioData, flag % size * 1764, 1764);
            }
            // flag only grows; the modulo picks the slot.
            flag += 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing isMatchRun first stops writeFileData from writing into streams that are about to
     * close.
     */
    public void stopMatch() {
        isMatchRun = false;
        // Stops live matching through PerformanceMatcher's static state, then closes all three log
        // streams.
        PerformanceMatcher.stopLiveMatch();
        IOUtils.safeClose(bufferedOutputStream);
        IOUtils.safeClose(bufferedOutputStreamMatch);
        IOUtils.safeClose(bufferedOutputStreamAIResult);
        try {
            if (otherMatcher != null && otherMatcher.pcmAudioInputStream != null) {
                otherMatcher.pcmAudioInputStream.release();
            }
            // The matchers are dropped so a new startLiveMatch builds fresh ones.
            otherMatcher = null;
            performanceMatcher = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("stop match");
    }


    /**
     * Runs when the coach connect wait ends; if the coach's first audio has not arrived by then it
     * reports code 11 for this class, with type 1 when Av_Type is 2 and type 2 otherwise.
     */
    class TimeRunnable implements Runnable {
        @Override
        public void run() {
            if (!coachFirstAudio) {

                NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 11, 0, Prefs.getInt("Av_Type", 0) == 2 ? 1 : 2);
            }

        }
    }

}
