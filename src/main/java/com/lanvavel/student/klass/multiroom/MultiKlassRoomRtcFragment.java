/*
 * Drives the student side of a multi-student classroom screen: it binds the room views, sizes a
 * scrollable video strip, shows the coach's online state, network quality and a class timer, and
 * turns text commands into UI changes and event-bus messages. The host must be a
 * MultiKlassRoomActivity, and setRtcType must be called before initVideoParams, because the layout
 * branches on that value. A connect-timeout runnable and a repeating network-stats timer run in
 * the background and are stopped on channel change, leaving and destroy. Exposure placement,
 * camera enabling and quitting go through setExposureLocation, onVideoEnable and onVideoQuit,
 * whose behavior is not defined in this class.
 */
package com.lanvavel.student.klass.multiroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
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

import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.VideoScrollView;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.NetworkUtil;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.bean.ChatRoomInfoBean;
import com.lanvavel.student.klass.event.DingSwitchMessage;
import com.lanvavel.student.klass.event.ScrollVideoMessage;
import com.lanvavel.student.klass.event.TrackRoomActionMessage;
import com.lanvavel.student.klass.room.bean.NetStatusBean;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.DoodleViewFullMessage;
import com.lanvavel.student.klass.room.event.RightTopSwitchMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;
import com.lanvavel.student.klass.room.video.IRoomRtcListener;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;
import com.lanvavel.util.dialog.KlassLeaveDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 一对多教室Fragment
 */
public abstract class MultiKlassRoomRtcFragment extends BaseFragment implements IRoomRtcListener {

    @BindView(R.id.klass_keep_time)
    Chronometer klassKeepTime;
    @BindView(R.id.klass_length)
    TextView klassLength;
    @BindView(R.id.klass_coach_name)
    TextView klassCoachName;
    @BindView(R.id.klass_room_net)
    TextView klassRoomNet;
    @BindView(R.id.online_status)
    TextView statusText;
    @BindView(R.id.klass_view_layout)
    FrameLayout klassViewLayout;
    @BindView(R.id.student_video_scroll)
    VideoScrollView studentVideoScroll;
    @BindView(R.id.student_zego)
    SurfaceView studentZego;
    @BindView(R.id.coach_zego)
    SurfaceView coachZego;
    @BindView(R.id.room_back_btn)
    RelativeLayout mBackBtn;

    //视频区域
    @BindView(R.id.student_video_layout)
    ViewGroup studentVideoLayout;
    @BindView(R.id.klass_camera_switch)
    ImageView klassCameraSwitch;
    @BindView(R.id.coach_video_layout)
    ViewGroup coachVideoLayout;
    @BindView(R.id.video_blink)
    ImageView videoBlink;


    /**
     * Cleared when the coach leaves and checked before showing the connecting text; nothing in
     * this class sets it to true.
     */
    public boolean isCoachJoin;
    public boolean isCoachJoinSuccess;
    /**
     * Filled in onAttach by casting the context, so attaching to any other activity type throws
     * ClassCastException.
     */
    public Activity activity;

    //判断老师声音了
    public boolean coachFirstAudio;
    /**
     * Sent as the courseID tag when leaving is tracked.
     */
    public String roomID;
    /**
     * Created once and reused, so stopConnectTimer can remove the exact instance that
     * startConnectTimer posted.
     */
    TimeRunnable connectTask;

    // 课耗时（毫秒），超过这个时间调整颜色
    final int tipsTime = UserCache.getLatestRoomKlassEndTs() - UserCache.getLatestRoomKlassStartTs() > 1500L ? 2400000 : 1200000;
    // 视频区域高度
    public static final int VIDEO_HEIGHT_SHOW = (int) (ScreenUtil.screenWidth * 0.18);
    /**
     * Full height of the scrollable video content, 80% of screen width, while only 18%
     * (VIDEO_HEIGHT_SHOW) is visible; with a screen width of 1000 the content is 800 px and the
     * window 180 px.
     */
    public static final int VIDEO_HEIGHT_REAL = (int) (ScreenUtil.screenWidth * 0.8);

    // 上行网络状态
    public List<NetStatusBean> netStatusBeanList = new ArrayList<>();
    //上传网络质量
    public int uploadQuality = 100;
    //下载网络质量
    public int downloadQuality = 100;

    /**
     * Reset to 1000 after every successful stats upload; this class never reads it.
     */
    public int lastuploadQuality = 1000;

    public int lastdownloadQuality = 1000;

    //课耗时变颜色
    private boolean isSetColor = false;
    // 本地是否关闭视频
    public boolean isLocalClose = false;
    // 老师是否打开麦克风
    public boolean isTeacherOpen = false;
    // 老师是否手动关闭麦克风
    public boolean isTeacherclose = false;
    // 视频区域高度偏移
    private double offset;
    // 隐藏区域的高度
    private int hideYLenght;
    // 是否结束课程
    private boolean isFinishKlass;
    // 是否切换频道
    public boolean isChangeChannel;
    // 同步网络状态计时器
    private SyncNetworkCountDownTimer syncNetCountDownTimer;
    // Rtc类型
    private int rtcType;
    // 上课的学生信息
    protected List<ChatRoomInfoBean.Student> students;

    /**
     * Views are only bound here, so bound fields stay null until then; setChronometer and
     * setKlassLength retry for that reason.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_klass_room_multi_rtc, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.screen("教室Fragment: " + getClass().getSimpleName() + " onActivityCreated()");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than MultiKlassRoomActivity fails here with ClassCastException.
        this.activity = ((MultiKlassRoomActivity) context);
    }



    /**
     * Must run after views are bound and after setRtcType, since the layout branch depends on
     * rtcType. It sizes the visible strip, picks the inner layout, wires touch and scroll handling
     * and applies the starting scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initVideoParams() {

        LinearLayout.LayoutParams videoLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_SHOW);
        FrameLayout.LayoutParams scrollLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_SHOW);

        klassViewLayout.setLayoutParams(videoLp);
        studentVideoScroll.setLayoutParams(scrollLp);

        // For rtcType 0, 2 or 5 the student layout gets the full content height; for 3 both
        // layouts are hidden and the student SurfaceView is shown at full height instead; other
        // values keep the inflated layout.
        if (rtcType == 0 || rtcType == 2 || rtcType == 5) {
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_REAL);
            studentVideoLayout.setLayoutParams(params2);
        } else if (rtcType == 3) {
            studentVideoLayout.setVisibility(View.GONE);
            coachVideoLayout.setVisibility(View.GONE);
            studentZego.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MultiKlassRoomRtcFragment.VIDEO_HEIGHT_REAL);
            studentZego.setLayoutParams(params2);
        }

        // A press forwards its raw screen point to setExposureLocation. Parents may not intercept
        // touches until the finger lifts. Returning false lets the scroll view still handle the
        // gesture.
        studentVideoScroll.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                calculateXY(motionEvent.getRawX(), motionEvent.getRawY());
            }
            if (action == MotionEvent.ACTION_UP) {
                studentVideoScroll.requestDisallowInterceptTouchEvent(false);
            } else {
                studentVideoScroll.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });

        studentVideoScroll.setScrollListener(new VideoScrollView.ScrollListener() {
            @Override
            public void scrollOritention(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollStop(ScrollView view) {
                // Clamps the scroll fraction to 0..1 before broadcasting, so listeners never get
                // an out-of-range offset.
                if (offset < 0) {
                    offset = 0;
                }
                if (offset > 1) {
                    offset = 1;
                }
                EventBus.getDefault().post(new ScrollVideoMessage((float) offset));
            }

            @Override
            public void hideY(int l) {
                hideYLenght = l;
                // Converts the hidden pixel count to a fraction of the full height; hideY(400)
                // with a content height of 800 gives 0.5.
                offset = Float.parseFloat("" + l) / Float.parseFloat("" + VIDEO_HEIGHT_REAL);
            }
        });
        // Starts scrolled 38% down; with a content height of 800 that is 304 px.
        setVideoOffset(0.38f);
    }

    public void calculateXY(float x, float y) {

        setExposureLocation(x, y);
    }

    public void setVideoOffset(float videoOffset) {
        // Posted so the scroll runs after the view is laid out; scrolling earlier would have no
        // effect.
        studentVideoScroll.post(new Runnable() {
            @Override
            public void run() {
                studentVideoScroll.scrollTo(0, (int) (VIDEO_HEIGHT_REAL * videoOffset));
            }
        });
    }

    /**
     * 处理在线状态的命令
     *
     * @param data
     */
    public void handleOnlineCommand(String data, int uid) {
        // Maps the wire value to a case: "0" becomes 1 (coach arriving), "1" becomes 0 (coach
        // gone), "2" stays 2. Any other string leaves -1 and is ignored, and a null data throws
        // NullPointerException in the string switch.
        int type = -1;
        switch (data) {
            case "0":
                type = 1;
                break;
            case "1":
                type = 0;
                break;
            case "2":
                type = 2;
                break;
        }
        switch (type) {
            case 0:
                // Also cancels the pending connect timeout and resets coachFirstAudio, so the next
                // session waits for fresh coach audio.
                setCoachOnlineText("老师暂时不在教室");
                stopConnectTimer();
                isCoachJoin = false;
                //要有个重置
                coachFirstAudio = false;
                break;

            case 1:
                // 直接给老师回复连接中
                MessageHelper.sendOnlineCommand(Prefs.getString("COACH_ACCID", ""), "2", UserCache.getLatestRoomKlassId());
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
            default:
                break;
        }
    }

    public void setIsFinishKlass(boolean isFinishKlass) {
        this.isFinishKlass = isFinishKlass;
    }

    public void setMultiStudent(List<ChatRoomInfoBean.Student> students) {
        this.students = students;
    }

    /**
     * The delay comes from the "Audio_Connect_Timeout" pref in seconds, default 20, so 20000 ms.
     * Each call posts again without removing an earlier post, but removeCallbacks in
     * stopConnectTimer drops every pending post of this runnable.
     */
    public void startConnectTimer() {

        if(connectTask == null){
            connectTask = new TimeRunnable();
        }

        getHandler().postDelayed(connectTask, Prefs.getInt("Audio_Connect_Timeout", 20) * 1000);
    }


    /**
     * When the timeout fires and no coach audio has been flagged, it reports code 11 for the
     * current class. The last argument is 1 when the "Av_Type" pref is 2 and 2 otherwise.
     */
    class TimeRunnable implements Runnable{
        @Override
        public void run() {
            if(!coachFirstAudio){
                int type = Prefs.getInt("Av_Type", 0) == 2? 1 : 2;
                NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 11, 0 ,type);
            }
        }
    }

    private void stopConnectTimer() {
        if (connectTask != null) {
            getHandler().removeCallbacks(connectTask);
        }
    }

    /**
     * 处理开关视频的命令
     *
     * @param data
     */
    public void handleCustomeventCommand(String data, String open, String point) {
        // "3" is accepted but does nothing; "4" posts CoachCloseVideoMessage, true only when open
        // is exactly "1"; "5" treats open and point as fractions for an exposure point.
        int type = -1;
        switch (data) {
            case "3":
                type = 0;
                break;
            case "4":
                type = 1;
                break;
            case "5":
                type = 2;
                break;
        }
        switch (type) {
            case 0:
                break;
            case 1:
                EventBus.getDefault().post(new CoachCloseVideoMessage("1".equals(open)));
                break;
            case 2:
                if (rtcType == 0 || rtcType == 2 || rtcType == 5) {
                    // x scales by screen width and y by content height, with y shifted half a
                    // height for these rtcTypes; open "0.5" and point "0.2" on a 1000 px screen
                    // give (500, 560) here and (500, 160) in the else branch. Non-numeric input
                    // throws NumberFormatException, which is not caught.
                    setExposureLocation((Float.parseFloat(open)) * (ScreenUtil.screenWidth), (float) ((Float.parseFloat(point) + 0.5) * (VIDEO_HEIGHT_REAL)));
                } else {
                    setExposureLocation((Float.parseFloat(open)) * (ScreenUtil.screenWidth), Float.parseFloat(point) * (VIDEO_HEIGHT_REAL));
                }
                break;
        }
    }

    public void handleJoinCommand(String data, String message) {

    }


    /**
     * base is the elapsed class time in seconds; setting the chronometer base that far back makes
     * it show the time already spent, e.g. base 600 shows 10:00.
     */
    public void setChronometer(final long base) {
        if (klassKeepTime != null) {
            LogUtil.e("base:" + base);
            long baseTime = SystemClock.elapsedRealtime() - base * 1000;
            klassKeepTime.setBase(baseTime);
            klassKeepTime.start();

            //超过tipsTime毫秒后变色提示
            klassKeepTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // 这里面是每秒运行一次
                    if (!isSetColor) {
                        // Switches to yellow once elapsed time passes tipsTime. tipsTime is
                        // 2,400,000 ms (40 min) when the cached end-minus-start exceeds 1500,
                        // otherwise 1,200,000 ms (20 min). It is computed once when the fragment
                        // is constructed, and isSetColor keeps the color from being set again.
                        if (SystemClock.elapsedRealtime() - chronometer.getBase() > tipsTime) {
                            klassKeepTime.setTextColor(Color.parseColor("#fff952")); // 改成黄色
                            isSetColor = true;
                        }
                    }
                }
            });
        } else {
            // Retries every 50 ms until the view is bound, with no limit on attempts.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setChronometer(base);// 控件未绑定时稍后再试
                }
            }, 50);
        }
    }

    public void setKlassLength() {
        if (klassLength != null) {
            // The difference of the cached end and start timestamps, narrowed to int, is what gets
            // formatted after the slash.
            long klassLen = UserCache.getLatestRoomKlassEndTs() - UserCache.getLatestRoomKlassStartTs();
            klassLength.setText(" / " + SuperShowUtil.secondToTime((int) klassLen));
        } else {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setKlassLength();// 控件未绑定时稍后再试
                }
            }, 50);
        }
    }

    /**
     * There is no null check, so this must only run after onCreateView has bound the views.
     */
    public void setCoachOnlineText(String content) {
        klassCoachName.setText(content);
    }

    /**
     * Stores the connection flag for setLocalNetEnv. The label always switches to level 10,
     * whatever the flag, and only while the fragment is added and the view is bound.
     */
    public void onLocalDisconnect(boolean isConnetion) {

        UserCache.setHasNet(isConnetion);
        if (this.isAdded()) {
            Drawable icon10 = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(10));
            if (null != klassRoomNet) {
                klassRoomNet.setCompoundDrawablesWithIntrinsicBounds(icon10, null, null, null);
                klassRoomNet.setText(SuperShowUtil.formatNetEnv(10));
            }
        }
    }

    /**
     * 设置网络环境
     *
     * @param netEnv
     */
    public void setLocalNetEnv(int netEnv) {
        // While the stored flag says there is no network, any reported level is replaced by level
        // 10, so a late quality update cannot overwrite the offline state.
        if (this.isAdded()) {
            if (UserCache.isHasNet()) {
                Drawable icon = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(netEnv));
                klassRoomNet.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                klassRoomNet.setText(SuperShowUtil.formatNetEnv(netEnv));
            } else {
                Drawable icon10 = getResources().getDrawable(SuperShowUtil.getNetEnvIcon(10));
                klassRoomNet.setCompoundDrawablesWithIntrinsicBounds(icon10, null, null, null);
                klassRoomNet.setText(SuperShowUtil.formatNetEnv(10));
            }
        }
    }

    public void setOrientation(int oritention) {

    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    /**
     * 停止课程时间计时
     */
    public void stopChronometer() {
        if (klassKeepTime != null) {
            klassKeepTime.stop();
        }
    }

    /**
     * 设定Rtc种类
     *
     * @param rtcType
     */
    public void setRtcType(int rtcType) {
        this.rtcType = rtcType;
    }

    /**
     * 开始上行网络定时器
     */
    public void startNetworkSync() {
        // Cancels any running timer first, so repeated calls never leave two timers uploading. The
        // interval is the "Network_Report_Rate" pref in minutes, default 1, which is 60000 ms.
        if (syncNetCountDownTimer != null) {
            syncNetCountDownTimer.cancel();
            syncNetCountDownTimer.onFinish();
            syncNetCountDownTimer = null;
        }
        int viewNum = Prefs.getInt("Network_Report_Rate", 1);
        syncNetCountDownTimer = new SyncNetworkCountDownTimer(Long.MAX_VALUE, viewNum * 60 * 1000);
        syncNetCountDownTimer.start();
    }

    public void setIsChangeChannel(boolean isChangeChannel) {
        this.isChangeChannel = isChangeChannel;
    }

    /**
     * 停止同步计时器
     */
    public void stopNetworkSync() {

        if (syncNetCountDownTimer != null) {
            syncNetCountDownTimer.cancel();
            syncNetCountDownTimer.onFinish();
            syncNetCountDownTimer = null;
        }
    }

    //以下为Rtc类型的不同处理

    public void setExposureLocation(float x, float y) {

    }


    /**
     * Each tick uploads the buffered stats. onFinish is empty, so the explicit onFinish calls in
     * startNetworkSync and stopNetworkSync change nothing.
     */
    public class SyncNetworkCountDownTimer extends CountDownTimer {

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
     * Passes the current isLocalClose to onVideoEnable. For a manual toggle the button is
     * clickable only while video is on, and the icon and tracking message follow isOpenVideo.
     * Otherwise the button is reset to the enabled icon and clickable.
     */
    public void switchVideo(boolean isOpenVideo, boolean isRightBtn) {
        onVideoEnable(isOpenVideo, isLocalClose, isRightBtn);
        int yesId = R.drawable.kpl_room_camera_selector_yes;
        int noId = R.drawable.kpl_room_camera_selector_no;
        if (isRightBtn) {
            //是手动点击的
            klassCameraSwitch.setClickable(isOpenVideo);
            klassCameraSwitch.setImageResource(isOpenVideo ? yesId : noId);
            if (isOpenVideo) {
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
     * 设置视频状态
     */
    public void setVideoState() {
        // Closing asks for confirmation first, while reopening happens at once. doOkAction checks
        // isLocalClose again because it may have changed while the dialog was open.
        if (!isLocalClose) {
            //关闭相机
            EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doCancelAction() {

                }

                @Override
                public void doOkAction() {
                    if (!isLocalClose) {
                        closeVideo();
                        EventBus.getDefault().post(new DingSwitchMessage(true, true));
                        isLocalClose = true;
                    }
                }
            };
            EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null,
                    getActivity().getResources().getString(R.string.close_camera_tips),
                    getActivity().getResources().getString(R.string.yes_confirm),
                    getActivity().getResources().getString(R.string.no_confirm),
                    true, listener).show();
        } else if (isLocalClose) {
            openVideo();
            isLocalClose = false;
            EventBus.getDefault().post(new DingSwitchMessage(false, true));
        }
    }

    /**
     * 关闭相机
     */
    public void closeVideo() {
        // Disables the local camera and shows the activity's switch button. The drawing overlay is
        // toggled only while isTeacherOpen is false.
        klassCameraSwitch.setImageResource(R.drawable.kpl_room_camera_selector_no);
        // 关闭本地摄像头
        onVideoEnable(false, true, false);
        // 显示右上角按钮
        if (getActivity() != null) {
            ((MultiKlassRoomActivity) getActivity()).setSwitchVisibility(false);
        }
        EventBus.getDefault().post(new RightTopSwitchMessage(true));
        //恢复教室之前判断老师是否在举手
        if (!isTeacherOpen) {
            //关闭画笔内容（当老师在讲小黑板不显示）
            EventBus.getDefault().post(new DoodleViewFullMessage(true));
        }

    }

    /**
     * 打开相机
     */
    public void openVideo() {
        // Mirror of closeVideo: enables the camera, hides the activity switch button, and restores
        // the overlay only while isTeacherOpen is false.
        klassCameraSwitch.setImageResource(R.drawable.kpl_room_camera_selector_yes);
        // 开启本地摄像头
        onVideoEnable(true, false, false);
        // 隐藏右上角按钮
        if (getActivity() != null) {
            ((MultiKlassRoomActivity) getActivity()).setSwitchVisibility(true);
        }
        EventBus.getDefault().post(new RightTopSwitchMessage(false));
        //恢复教室之前判断老师是否在举手
        if (!isTeacherOpen) {
            //显示画笔内容（当老师不在讲小黑板不隐藏）
            EventBus.getDefault().post(new DoodleViewFullMessage(false));
        }
    }

    /**
     * 返回事件监听
     *
     * @param isBackKey
     */
    public void onBackPressed(boolean isBackKey) {
        // Both the back key and the back button go through the same leave request; the flag only
        // changes how the server reply is handled.
        leaveKlassRoom(isBackKey);
    }


    /**
     * 返回按钮
     */
    @OnClick(R.id.room_back_btn)
    public void onBackClick() {
        onBackPressed(false);
    }

    /**
     * 摄像头按钮
     */
    @OnClick(R.id.klass_camera_switch)
    public void cameraClick() {
        setVideoState();
    }


    /**
     * 上传网络状态
     */
    public void networkStats() {
        try {
            // An empty buffer gets one placeholder sample of 100/100 stamped with the current
            // epoch seconds, so each tick posts at least one entry.
            if (netStatusBeanList.size() == 0) {
                NetStatusBean statusBean = new NetStatusBean(100, 100, (long) (System.currentTimeMillis() / 1000));
                netStatusBeanList.add(statusBean);
            }
            HashMap params = new HashMap<>();
            params.put("network_stats", netStatusBeanList);
            netUtil.addParams(params);
            netUtil.post("http://api.app.example/api/klasses/" + UserCache.getLatestRoomKlassId()
                            + "/batch_network_stats",
                    new NetCallback<String>(this) {
                        @Override
                        public void onSuccess(String response, long time) {
                            // Only a success clears the buffer and resets the last-quality
                            // markers. Errors and failures are ignored, so samples stay queued and
                            // are sent again on the next tick.
                            lastuploadQuality = 1000;
                            lastdownloadQuality = 1000;
                            netStatusBeanList.clear();
                        }


                        @Override
                        public void onError(String message) {
                            // 不用处理
                        }


                        @Override
                        public void onFailure(Call call, Exception e) {
                            // 不用处理
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 申请离开教室
     */
    public void leaveKlassRoom(final boolean isBackKey) {

        // Without network it quits straight away, skipping tracking and the leave request, and
        // leaves the connect timeout pending.
        if (!NetworkUtil.isNetAvailable(UserCache.getContext())) {
            stopNetworkSync();
            onVideoQuit();
            return;
        }
        HashMap tags = new HashMap<>();
        tags.put("courseID", roomID);
        TrackUtil.trackEvent("leaveClassroomStudent", tags, true);
        stopConnectTimer();
        // The server decides whether leaving is allowed; a failure or error response quits anyway.
        netUtil.post("http://api.app.example/user_core/api/v2/klass_room/leave/" + UserCache.getLatestRoomKlassId(), new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                stopNetworkSync();
                onVideoQuit();
            }

            @Override
            public void onSuccess(String response, long time) {
                // A back-key exit quits without reading the server's answer.
                if (isBackKey) {
                    stopNetworkSync();
                    onVideoQuit();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isLeave = jsonObject.getBoolean("is_leave");
                    if (isLeave) {
                        stopNetworkSync();
                        onVideoQuit();
                    } else {
                        // Refusal keeps the student in the room and shows the server-provided
                        // message in a dialog.
                        String message = jsonObject.getString("message");
                        KlassLeaveDialog klassLeaveDialog = new KlassLeaveDialog(getActivity(), R.style.KlassCommentDialog, message);
                        klassLeaveDialog.show();
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed, or lacks is_leave, is treated like permission
                    // and quits.
                    e.printStackTrace();
                    stopNetworkSync();
                    onVideoQuit();
                }
            }

            @Override
            public void onError(String message) {
                stopNetworkSync();
                onVideoQuit();
            }
        });
    }

    /**
     * 上报错误码
     */
    public void upLoadErrorCode(int av_Type, int type, int code, String message, String klassId) {
        // Every field is sent as a string, and every response outcome is ignored.
        HashMap content = new HashMap<>();
        content.put("av_type", "" + av_Type);
        content.put("type", "" + type);
        content.put("code", "" + code);
        content.put("message", message);
        content.put("klass_id", klassId);
        netUtil.addParams(content).post("http://api.app.example/api/error_report", new NetCallback<String>(this) {

            @Override
            public void onSuccess(String response, long time) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * 老师是否打开麦克风
     */
    public void openTeacherMic(String type) {

    }

    @Override
    public void onChangeChannel() {
        // Switching channel cancels the pending connect timeout so no report is made for the
        // previous channel.
        stopConnectTimer();
    }

    @Override
    public void onDestroy() {
        // Stops the stats timer before teardown so no upload tick runs after the fragment is
        // destroyed.
        stopNetworkSync();
        super.onDestroy();
    }
}
