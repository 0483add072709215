/*
 * Runs the multi-student live class screen. It hosts a video fragment in video_layout and a
 * whiteboard fragment in iwb_layout, and drives both from EventBus events. The activity is
 * launched through start(), whose extras parseIntent reads. onCreate then requests permissions,
 * builds both fragments, starts the class clock, registers a connectivity receiver and sends an
 * online command. Incoming IM text is parsed as a URI whose host picks a command and whose query
 * carries its arguments; each command is routed to one or both fragments. A channel change
 * re-fetches chat room info, stores it in Prefs and swaps only the video fragment for one matching
 * the new type. The receiver then has to be re-registered so it holds the new fragment.
 */
package com.lanvavel.student.klass.multiroom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.permission.MPermission;
import com.zalnerio.permission.annotation.OnMPermissionDenied;
import com.zalnerio.permission.annotation.OnMPermissionGranted;
import com.zalnerio.permission.annotation.OnMPermissionNeverAskAgain;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.dialog.DialogMaker;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.ABIUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.ImageSelectActivity;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.bean.ChatRoomInfoBean;
import com.lanvavel.student.klass.event.DingSwitchMessage;
import com.lanvavel.student.klass.event.ResetRoomMessage;
import com.lanvavel.student.klass.event.TrackRoomActionMessage;
import com.lanvavel.student.klass.multiroom.iwb.KlassRoomRtsMultiFragment;
import com.lanvavel.student.klass.multiroom.iwb.KlassRoomRtsMultiNimFragment;
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage;
import com.lanvavel.student.klass.room.event.ExposureLocationMessage;
import com.lanvavel.student.klass.room.event.ForceCloseMessage;
import com.lanvavel.student.klass.room.event.IMTextMessage;
import com.lanvavel.student.klass.room.event.RightTopSwitchMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;
import com.lanvavel.student.klass.room.util.NetWorkChangeBroadcastReceiver;
import com.lanvavel.student.menu.event.CheckUpdateMessage;
import com.lanvavel.uikit.KplDragLayout;
import com.lanvavel.util.DialogUtils;
import com.lanvavel.util.log.UploadLogUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MultiKlassRoomActivity extends ImageSelectActivity implements KplDragLayout.OnLayoutCompletedListener {
    @BindView(R.id.klass_room_root)
    FrameLayout klassRoomRoot;


    @BindView(R.id.drag_layout)
    KplDragLayout dragLayout;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.iwb_layout)
    FrameLayout iwbLayout;

    @BindView(R.id.kpl_emoji)
    GifImageView kplEmoji;




    /**
     * Set only by controlSwitchVideoCommand. While true, videoSwitchClick shows a toast instead of
     * toggling the video window.
     */
    public boolean isForbidVideo;
    /**
     * True between onStop and onResume. A channel-change command that arrives in this window is
     * deferred through the NEED_CHANGE_CHANNEL pref.
     */
    private boolean isStopActivity;
    /**
     * Whether the video window is currently collapsed. It is toggled by the switch button, forced
     * by controlSwitchVideoCommand and reset to false by changeFragment.
     */
    private boolean isCloseVideo;

    private boolean isNeedGuide;
    private NetWorkChangeBroadcastReceiver myReceiver;
    private String klassId;
    /**
     * Tracks the last "guide" command: true after type "1", false after type "0".
     */
    private boolean isGuiding;



    private ChronometerCountDownTimer chronometerCountDownTimer;

    /**
     * Time value from the launching intent, later replaced by the one in the chat-room-info
     * response. startChronometer compares it with the class start and end times; its product with
     * 1000L is used as milliseconds, so it is treated as seconds.
     */
    private long ts;
    /**
     * Selects the video fragment through MultiKlassRoomRtcFactory. It also selects the exposure
     * formula and the log uploader, and is replaced by av_type after a channel change.
     */
    private int rtcType;

    private GifDrawable gifDrawable;
    private NetUtil netUtil;
    private Gson gson;

    private String roomID;


    private String sessionID;

    private int msgType;
    private int rtsType;
    private boolean showSyncScoresButton;
    /**
     * Student list parsed from the launch JSON and handed to every video fragment the activity
     * creates, including those built on a channel change.
     */
    private List<ChatRoomInfoBean.Student> students;


    @BindView(R.id.video_switch)
    ImageView videoSwitch;
    private ImageView kefuIv;
    /**
     * The current video fragment. It is replaced on a channel change, so any holder of an old
     * reference (such as the network receiver) must be refreshed.
     */
    private MultiKlassRoomRtcFragment klassRoomRtcFragment;
    public KlassRoomRtsMultiFragment klassRoomRtsFragment;

    /**
     * Intent extra keys shared by start, which writes them, and parseIntent, which reads them back
     * with the same names.
     */
    private static final String EXTRA_TS = "EXTRA_TS";
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String EXTRA_CHATROOM_DATA = "EXTRA_CHATROOM_DATA";
    private static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    private static final String EXTRA_SYNC_BUTTON = "EXTRA_SYNC_BUTTON";
    private static final String EXTRA_MSG_TYPE = "EXTRA_MSG_TYPE";
    private static final String EXTRA_RTC_TYPE = "EXTRA_RTC_TYPE";
    private static final String EXTRA_RTS_TYPE = "EXTRA_RTS_TYPE";

    /**
     * Builds the intent for this activity from the given class data and starts it.
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance in the task.
     * chatRoomInfo must be JSON that parses to a non-null ChatRoomInfoBean, because parseIntent
     * calls getStudents on the result directly.
     */
    public static void start(Context context,long ts, String klassId, int msgType, int rtcType, int rtsType, String roomId, String sessionId,boolean showSyncScoresButton,String chatRoomInfo) {
        Intent intent = new Intent();
        intent.setClass(context, MultiKlassRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_TS, ts);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_MSG_TYPE, msgType);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        intent.putExtra(EXTRA_RTS_TYPE, rtsType);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SYNC_BUTTON, showSyncScoresButton);
        intent.putExtra(EXTRA_CHATROOM_DATA, chatRoomInfo);
        context.startActivity(intent);
    }

    /**
     * Copies the launch extras into fields; missing numbers default to 0 and the sync flag to
     * false. It relies on gson already being created, which is why onCreate builds gson before
     * calling this.
     */
    private void parseIntent() {
        ts = getIntent().getLongExtra(EXTRA_TS, 0);
        klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
        baseKlassId = klassId;
        roomID = getIntent().getStringExtra(EXTRA_ROOM_ID);
        String chatRoomInfoStr = getIntent().getStringExtra(EXTRA_CHATROOM_DATA);
        ChatRoomInfoBean chatRoomInfoBean = gson.fromJson(chatRoomInfoStr, ChatRoomInfoBean.class);
        students = chatRoomInfoBean.getStudents();
        sessionID = getIntent().getStringExtra(EXTRA_SESSION_ID);
        showSyncScoresButton = getIntent().getBooleanExtra(EXTRA_SYNC_BUTTON, false);
        msgType = getIntent().getIntExtra(EXTRA_MSG_TYPE, 0);
        rtcType = getIntent().getIntExtra(EXTRA_RTC_TYPE, 0);
        rtsType = getIntent().getIntExtra(EXTRA_RTS_TYPE, 0);
    }

    // 处理屏幕旋转事件
    @Override
    protected void onOrientationChanged(int rotation) {
        super.onOrientationChanged(rotation);
        // Passes the new rotation on so the video fragment can adjust its own view.
        klassRoomRtcFragment.setOrientation(rotation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters. gson must exist before parseIntent, ButterKnife.bind must run
        // before init touches videoSwitch, and parseIntent must fill rtcType, roomID and students
        // before init builds the fragments.
        super.onCreate(savedInstanceState);

        strickMode();
        setContentView(R.layout.activity_multi_klass_room);

        netUtil = NetUtil.getInstance();
        gson = new Gson();


        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        ButterKnife.bind(this);
        ScreenUtil.init(this);

        parseIntent();
        requestBasicPermission();
        init();
        UserCache.setActionIn("教室");
    }

    public void strickMode(){
        // Turns on StrictMode. Disk and network access on the main thread is only logged, while a
        // leaked SQLite object both logs and kills the process.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

    @Override
    protected void onDestroy() {
        // Undoes what init set up: it stops the clocks and unregisters the receiver. It then sends
        // the online command with "1", where init sent "0", to the account stored under
        // COACH_ACCID.
        stopChronometer();
        registerObservers(false);
        MessageHelper.sendOnlineCommand(Prefs.getString("COACH_ACCID", ""), "1", UserCache.getLatestRoomKlassId());
        EventBus.getDefault().post(new CheckUpdateMessage(false, true));
        super.onDestroy();
    }

    /**
     * Fragments must be created first, because startChronometer and registerObservers both use
     * klassRoomRtcFragment.
     */
    public void init() {
        initFragment();
        startChronometer();
        registerObservers(true);

        MessageHelper.sendOnlineCommand(Prefs.getString("COACH_ACCID", ""), "0", UserCache.getLatestRoomKlassId());

        enterClassRoom();

    }


    public void initFragment() {

        // The factory picks the video implementation from rtcType; the whiteboard fragment is
        // always KlassRoomRtsMultiNimFragment. Both are placed with replace in one transaction, so
        // anything already in either container is swapped out together.
        klassRoomRtcFragment = MultiKlassRoomRtcFactory.getKlassRoomRtc(rtcType);
        klassRoomRtcFragment.setRoomID(roomID);
        klassRoomRtcFragment.setRtcType(rtcType);
        klassRoomRtcFragment.setMultiStudent(students);

        klassRoomRtsFragment = new KlassRoomRtsMultiNimFragment();
        // The true flag here contrasts with the false passed when a later "join" command with type
        // "1" resets the session ID.
        klassRoomRtsFragment.setSessionID(sessionID, true);

        klassRoomRtsFragment.setMessagTypee(msgType);
        klassRoomRtsFragment.sethowSyncScoresButton(showSyncScoresButton);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.video_layout, klassRoomRtcFragment);
        fragmentTransaction.replace(R.id.iwb_layout, klassRoomRtsFragment);
        fragmentTransaction.commit();

        setSwitchTop(true);
    }


    public MultiKlassRoomRtcFragment getKlassRoomRtcFragment() {
        return klassRoomRtcFragment;
    }


    @OnClick(R.id.video_switch)
    public void videoSwitchClick() {
        // When the teacher has forbidden video, the click only shows a toast and changes no state.
        if (isForbidVideo) {
            Toast.makeText(this, "为了让你集中注意力，老师帮你把小窗口收起来了", Toast.LENGTH_LONG).show();
            return;
        }
        // Toggles the collapsed state, moves the switch button to match, tells the fragment to
        // show or hide video and broadcasts the new closed state as a DingSwitchMessage.
        isCloseVideo = ! isCloseVideo;
        setSwitchTop(!isCloseVideo);
        klassRoomRtcFragment.switchVideo(!isCloseVideo, isForbidVideo);
        EventBus.getDefault().post(new DingSwitchMessage(isCloseVideo));
    }

    /**
     * 控制结果处理
     *
     * @param isClearVideo
     */
    public void controlSwitchVideoCommand(boolean isClearVideo) {

        // A teacher command sets both flags together, so clearing also blocks the student from
        // reopening the window via videoSwitchClick.
        isForbidVideo = isClearVideo;
        isCloseVideo = isClearVideo;
        if (isClearVideo) {
            Toast.makeText(this, "为了让你集中注意力，老师帮你把小窗口收起来了", Toast.LENGTH_LONG).show();
        }
        setSwitchTop(!isClearVideo);
        // This must run after setSwitchTop, which also sets the icon. When cleared, close_window
        // replaces the down arrow that setSwitchTop just set.
        videoSwitch.setImageResource(isClearVideo ? R.drawable.close_window : R.drawable.kpl_video_up);
        // Always passes true as the second argument, unlike videoSwitchClick, which passes the
        // current isForbidVideo.
        klassRoomRtcFragment.switchVideo(!isClearVideo, true);
    }


    public void setSwitchVisibility(boolean visibility) {
        // When shown, the button is also moved back to its top position. For klass type 2,
        // setSwitchTop hides it again right after this VISIBLE.
        videoSwitch.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) {
            setSwitchTop(true);
        }
    }

    /**
     * Repositions the 25×25 dp button at the end edge with a 15 dp right margin. Its top margin is
     * 25 dp plus VIDEO_HEIGHT_SHOW when top is true, or 60 dp when false. The icon becomes an up
     * arrow or a down arrow to match.
     */
    public void setSwitchTop(boolean top) {
        // Klass type 2 hides the switch on every call, whatever the caller asked for.
        if (UserCache.getLatestRoomKlassType() == 2) {
            videoSwitch.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(25f), ScreenUtil.dip2px(25f));
        layoutParams.setMargins(0, top ? ScreenUtil.dip2px(25f) + MultiKlassRoomRtcFragment.VIDEO_HEIGHT_SHOW : ScreenUtil.dip2px(60f), ScreenUtil.dip2px(15f), 0);
        layoutParams.gravity = Gravity.END;
        videoSwitch.setLayoutParams(layoutParams);
        videoSwitch.setImageResource(top ? R.drawable.kpl_video_up : R.drawable.kpl_video_down);
    }



    /**
     * 注册网络状态监听
     *
     * @param register
     */
    private void registerObservers(boolean register) {
        // Calls must alternate. A false call unregisters the receiver stored in myReceiver, which
        // must have been registered by an earlier true call, or Android's unregisterReceiver
        // throws.
        if (register) {
            // The receiver keeps the fragment passed here. changeFragment registers again after it
            // replaces klassRoomRtcFragment.
            myReceiver = new NetWorkChangeBroadcastReceiver(null, klassRoomRtcFragment);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(myReceiver, filter);
        } else {
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * 开始上课计时
     */
    public void startChronometer() {
        // A null class ID aborts the clock: the user sees a toast and the back action leaves the
        // room.
        if (UserCache.getLatestRoomKlassId() == null) {
            Toast.makeText(UserCache.getContext(), "应用出错啦，请重新进入教室.", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        klassRoomRtcFragment.setKlassLength();

        // ts after the class start means the class is running. Example: start 1300, end 1800, ts
        // 2000 gives ts − end = 200, which is within 25 × 60 = 1500, so the chronometer is set to
        // 700. With end 400, the difference is 1600 and no chronometer is set.
        if (ts > UserCache.getLatestRoomKlassStartTs()) {
            if ((ts - UserCache.getLatestRoomKlassEndTs()) > 25 * 60) {
                return;
            }
            klassRoomRtcFragment.setChronometer(ts - UserCache.getLatestRoomKlassStartTs());
        } else {
            // ts at or before the start means the class has not begun. Example: ts 1000, start
            // 1300 gives a 300000 ms countdown ticking each second. Any earlier countdown is
            // cancelled first, so repeated calls from changeFragment never run two timers.
            if (chronometerCountDownTimer != null) {
                chronometerCountDownTimer.cancel();
            }
            chronometerCountDownTimer = new ChronometerCountDownTimer((UserCache.getLatestRoomKlassStartTs() -
                    ts) * 1000L, 1000);
            chronometerCountDownTimer.start();
        }
    }

    @Override
    public void onLayoutCompleted() {
        // Runs only the first time the view becomes visible. (int) applies to 56.5f alone, giving
        // 56, from which the status bar height and 20 dp are subtracted.
        if (kefuIv.getVisibility() != View.VISIBLE) {
            kefuIv.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) kefuIv.getLayoutParams()).topMargin = (int) 56.5f - getStatusBarHeight() - ScreenUtil.dip2px(20f);
        }

    }

    /**
     * 停止上课计时
     */
    public void stopChronometer() {
        // The countdown exists only if the class had not started when startChronometer ran, hence
        // the null check.
        if (chronometerCountDownTimer != null) {

            chronometerCountDownTimer.cancel();
        }
        klassRoomRtcFragment.stopChronometer();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first; the video fragment is then told to leave with false, the
        // same flag the back key passes.
        super.onBackPressed();
        klassRoomRtcFragment.onBackPressed(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and never reaches onBackPressed. It shows a leaving dialog
        // (unless already finishing), asks the video fragment to leave and clears the
        // channel-change flag so the exit is not taken for a switch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing()) {
                DialogMaker.showProgressDialog(MultiKlassRoomActivity.this, "退出教室中,请稍后...");
            }
            klassRoomRtcFragment.onBackPressed(false);
            klassRoomRtcFragment.setIsChangeChannel(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty override, so nothing is applied when this method is called on this activity.
     */
    @Override
    public void setStatusBarColor(int resourceId) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RightTopSwitchMessage tpSwitchMessage) {
        // A closed camera maps to disabled local video, so the flag is inverted before it is sent
        // through the whiteboard fragment's message helper.
        LogUtil.e("收到右上角切换视频窗口消息:" + tpSwitchMessage.isCloseCamera());
        klassRoomRtsFragment.getKlassRoomMessage().sendLocalVideoEnabledData(!tpSwitchMessage.isCloseCamera());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TrackRoomActionMessage message) {
        // Records an "inClassStudent" event keyed by the current class ID as courseID.
        Map<String, String> args = new HashMap<>();
        args.put("courseID", klassId);
        TrackUtil.trackEvent("inClassStudent", args, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExposureLocationMessage exposureMessage) {
        // Converts scaled coordinates to pixels: x is always xScale × screen width. For rtcType 0,
        // y is offset by half a video height. Example: yScale 0.2 gives 0.7 × VIDEO_HEIGHT_REAL
        // there, and 0.2 × VIDEO_HEIGHT_REAL for other types.
        if (rtcType == 0) {
            klassRoomRtcFragment.setExposureLocation((float) exposureMessage.getxScale() * ScreenUtil.screenWidth, (float) ((exposureMessage.getyScale() + 0.5) * MultiKlassRoomRtcFragment.VIDEO_HEIGHT_REAL));
        } else {
            klassRoomRtcFragment.setExposureLocation((float) exposureMessage.getxScale() * ScreenUtil.screenWidth, (float) exposureMessage.getyScale() * MultiKlassRoomRtcFragment.VIDEO_HEIGHT_REAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelQuitSuccessMessage success) {

        // Second step of a channel switch: once the old channel reports it has quit, new chat room
        // info is fetched, and its success path swaps in the new video fragment.
        LogUtil.room("ChangeChannel    ChannelQuitSuccessMessage   getChatRoomInfo");
        getChatRoomInfo(klassId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ForceCloseMessage forceCloseMessage) {
        // Closes with true, as other server-driven exits do, and destroys the whiteboard fragment
        // directly.
        if (klassRoomRtcFragment != null) {
            klassRoomRtcFragment.onBackPressed(true);
            klassRoomRtsFragment.onDestroy();
        }
    }

    /**
     * 进入教室
     */
    public void enterClassRoom() {
        netUtil.addParam("", "");
        // All three callbacks are empty, so the outcome of this request has no effect on the
        // screen.
        netUtil.post("https://api.example/user_core/api/v2/klass/enter", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String data, long ts) {

            }
        });
    }

    /**
     * 获取聊天室消息
     */
    public void getChatRoomInfo(String klass_id) {
        netUtil.addParam("klass_id", klass_id);
        netUtil.get("https://api.example/api/chat_room_info", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.room("ChangeChannel    Chat_Room_Info   onFailure");
            }

            @Override
            public void onError(String msg) {
                LogUtil.room("ChangeChannel    Chat_Room_Info   onError");

            }

            @Override
            public void onSuccess(String data, long ts) {
                LogUtil.room("ChangeChannel    Chat_Room_Info   onSuccess");

                // Adopts the server's time so that changeFragment's startChronometer computes
                // against fresh data.
                MultiKlassRoomActivity.this.ts = ts;


                String userId = Prefs.getString("USER_ID", "");
                if (!TextUtils.isEmpty(userId) && ABIUtil.isSupportZego()) {
                    ZegoLiveRoom.setUser("s" + userId, "s" + userId);
                }
                try {
                    ChatRoomInfoBean chatRoomInfoBean = gson.fromJson(data, ChatRoomInfoBean.class);
                    Prefs.putString("PUSH_URL", chatRoomInfoBean.getPushUrl());
                    // The stored token is overwritten only when the response carries one;
                    // otherwise the previous value stays. Every other field is written
                    // unconditionally.
                    if(!TextUtils.isEmpty(chatRoomInfoBean.getAgora_token())){
                        Prefs.putString("Agora_Token", chatRoomInfoBean.getAgora_token());
                    }
                    Prefs.putString("Agora_Student_Uid", chatRoomInfoBean.getAgora_student_uid());
                    Prefs.putString("Agora_Coach_Uid", chatRoomInfoBean.getAgora_coach_uid());
                    Prefs.putString("COACH_ACCID", chatRoomInfoBean.getCoach_accid());
                    Prefs.putString("Coach_Zego_Stream", chatRoomInfoBean.getZego_coach_streamId());
                    Prefs.putString("Student_Zego_Stream", chatRoomInfoBean.getZego_student_streamId());
                    Prefs.putString("Zego_Student_streamID", chatRoomInfoBean.getZego_student_streamId());
                    Prefs.putInt("KEY_VIDEO_QUALITY", chatRoomInfoBean.getVideoQuality());
                    Prefs.putInt("Agora_Uid", chatRoomInfoBean.getAgora_uid());
                    Prefs.putInt("Agora_VideoQuality", chatRoomInfoBean.getAgora_videoQuality());
                    Prefs.putBoolean("Is_Sync_Score", chatRoomInfoBean.isShowSyncScoresButton());
                    // Normalised to 1 or 0: any profile value other than 1 is stored as 0.
                    Prefs.putInt("AVChatChannelProfile", chatRoomInfoBean.getChatChannelProfile()==1?1:0);
                    Prefs.putInt("Network_Report_Rate", chatRoomInfoBean.getNetwork_report_rate());
                    Prefs.putInt("Av_Type", chatRoomInfoBean.getAv_type());
                    // If the new channel type is not supported on this device, the user is told to
                    // ask for a switch and the room is left before any field or fragment changes.
                    if (!ABIUtil.isSupportVideo(chatRoomInfoBean.getAv_type())) {//不支持上课
                        KplToast.INSTANCE.postInfo("请联系班主任切换通道,该通道不支持上课");
                        MultiKlassRoomActivity.this.onBackPressed();
                        return;
                    }

                    MultiKlassRoomActivity.this.roomID = chatRoomInfoBean.getAv_room_id();
                    MultiKlassRoomActivity.this.rtcType = chatRoomInfoBean.getAv_type() ;

                    // Reports the room when the AV room ID is missing (code 1), or when type 3
                    // lacks either stream ID (code 2). The last argument is 1 for av_type 2 and 2
                    // otherwise. The switch still proceeds in both cases.
                    if(TextUtils.isEmpty(chatRoomInfoBean.getAv_room_id())){
                        NetHuiKeInfo.upLoadHuiKeInfo(chatRoomInfoBean.getRoom_id(), 1, 0, chatRoomInfoBean.getAv_type()==2?1:2);
                    }else if(chatRoomInfoBean.getAv_type()==3&&(TextUtils.isEmpty(chatRoomInfoBean.getZego_student_streamId()) || TextUtils.isEmpty(chatRoomInfoBean.getZego_coach_streamId()))){
                        NetHuiKeInfo.upLoadHuiKeInfo(chatRoomInfoBean.getRoom_id(), 2, 0,chatRoomInfoBean.getAv_type()==2?1:2);
                    }

                    changeFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces only the video fragment; the whiteboard fragment and its session are kept. The
     * receiver is unregistered and registered again so the new one holds this fragment. Unregister
     * must come first, since registering overwrites myReceiver. The clock restarts with the
     * updated ts, and the switch returns to the open position. isForbidVideo is not touched.
     */
    private void changeFragment(){
        LogUtil.room("ChangeChannel    changeFragment  ");
        //切换教室课中Fragment
        klassRoomRtcFragment =  MultiKlassRoomRtcFactory.getKlassRoomRtc(rtcType);
        klassRoomRtcFragment.setIsChangeChannel(true);
        klassRoomRtcFragment.setRoomID(roomID);
        klassRoomRtcFragment.setRtcType(rtcType);
        klassRoomRtcFragment.setMultiStudent(students);
        registerObservers(false);
        registerObservers(true);
        FragmentTransaction fragmentTransaction2 = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction2.replace(R.id.video_layout, klassRoomRtcFragment);
        fragmentTransaction2.commit();

        klassRoomRtcFragment.startConnectTimer();
        startChronometer();
        setSwitchTop(true);
        isCloseVideo =false;
    }

    /**
     * 自定义透传消息处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMTextMessage event) {
        // The text is read as a URI: its host names the command, "klass_id" targets a class and
        // "type" carries the command's state. A missing host or type makes a string comparison
        // throw, and the catch at the end absorbs it.
        final String text = event.getText();
        try {
            Uri uri = Uri.parse(text);
            String klass_id = uri.getQueryParameter("klass_id");
            String state = uri.getQueryParameter("type");

            // Guide commands are handled before the class-ID filter, so they apply whatever
            // klass_id says. Type "1" starts whiteboard observers and "0" stops them; any other
            // value only reaches openTeacherMic.
            if (uri.getHost().equals("guide")) {
                // 引导的命令,开启老师mic
                klassRoomRtcFragment.openTeacherMic(state);
                if (state.equals("1")) {
                    isGuiding = true;

                    klassRoomRtsFragment.registerObservers(true);
                } else if (state.equals("0")) {
                    isGuiding = false;

                    klassRoomRtsFragment.registerObservers(false);
                }
            }
            // Every command after this point is dropped unless it targets the class recorded as
            // the latest room.
            if (!UserCache.getLatestRoomKlassId().equals(klass_id)) {
                return;
            }
            final int COMMAND_ONLINE = 0;     //在线 离线
            final int COMMAND_RESET = 1;     //强制退出
            final int COMMAND_JOIN = 2;             //加入房间、白板
            final int COMMAND_CUSTOMEVENT = 3;     //透传消息
            final int COMMAND_CHANGECHANNEL = 4;     //切换通道
            final int COMMAND_Unknown = -1;

            int command = COMMAND_Unknown;
            switch (uri.getHost()) {
                case "online":
                    command = COMMAND_ONLINE;
                    break;
                case "reset":
                    command = COMMAND_RESET;
                    break;
                case "join":
                    command = COMMAND_JOIN;
                    break;
                case "customevent":
                    command = COMMAND_CUSTOMEVENT;
                    break;
                case "changechannel":
                    command = COMMAND_CHANGECHANNEL;
                    break;
                default:
                    break;
            }

            switch (command) {
                case COMMAND_ONLINE:
                    // State "0" clears the whiteboard drawing before both fragments handle the
                    // same online state.
                    if (state.equals("0")) {
                        klassRoomRtsFragment.clearPaint();
                    }
                    klassRoomRtcFragment.handleOnlineCommand(state, rtcType);
                    klassRoomRtsFragment.handleOnlineCommand(state, rtcType);
                    break;
                case COMMAND_RESET:
                    // The video fragment leaves with true, then ResetRoomMessage is broadcast to
                    // other subscribers.
                    klassRoomRtcFragment.onBackPressed(true);
                    EventBus.getDefault().post(new ResetRoomMessage());
                    break;
                case COMMAND_JOIN:
                    // This local roomID shadows the field, so join commands never change the
                    // activity's own roomID. Type "0" updates the video fragment's room and joins.
                    // "1" resets the whiteboard session and joins it. "3" joins video without
                    // setting the room ID first.
                    String roomID = uri.getQueryParameter("room_id");
                    if (state.equals("0")) {
                        LogUtil.e("收到加入房间命令" + "roomId:" + roomID + " channel_id:" + uri.getQueryParameter("channel_id"));
                        klassRoomRtcFragment.setRoomID(roomID);
                        klassRoomRtcFragment.handleJoinCommand(roomID, uri.getQueryParameter("channel_id"));
                    } else if (state.equals("1")) {
                        LogUtil.e("收到加入白板命令" + "roomId:" + roomID + " channel_id:" + uri.getQueryParameter("channel_id"));
                        klassRoomRtsFragment.setSessionID(roomID, false);
                        klassRoomRtsFragment.handleJoinCommand(roomID, uri.getQueryParameter("channel_id"));
                    } else if(state.equals("3")){
                    LogUtil.e("收到加入房间命令" + "roomId:" + roomID + " channel_id:" + uri.getQueryParameter("channel_id"));
                        klassRoomRtcFragment.handleJoinCommand(roomID, uri.getQueryParameter("channel_id"));
                    }
                    break;
                case COMMAND_CUSTOMEVENT:
                    String param1 = uri.getQueryParameter("param1");
                    String param2 = uri.getQueryParameter("param2");
                    final int RTC_TYPE_SD = 0;
                    final int RTC_TYPE_HD = 1;
                    final int SWITCH_RTC_TYPE = 2;
                    final int SWITCH_SD = 3;
                    final int SWITCH_AA = 4;
                    final int SWITCH_ENVOLPEANIM = 5;
                    final int SWITCH_DING = 6;
                    final int SWITCH_DED = 7;
                    final int SWITCH_VIDEO = 8;
                    final int DIS_CHANNEL = 9;
                    int SWITCH_TYPE = -1;
                    // Maps the type string to a handler slot. Types "0", "1", "6" and "7" go to
                    // the whiteboard; "3", "4" and "5" go to video. "8" goes to both, "9" toggles
                    // video and "2" ends the class. Any other string leaves −1 and falls to
                    // default.
                    switch (state) {
                        case "0":
                            SWITCH_TYPE = SWITCH_SD;
                            break;
                        case "1":
                            SWITCH_TYPE = SWITCH_AA;
                            break;
                        case "2":
                            SWITCH_TYPE = DIS_CHANNEL;
                            break;
                        case "3":
                            SWITCH_TYPE = RTC_TYPE_SD;
                            break;
                        case "4":
                            SWITCH_TYPE = RTC_TYPE_HD;
                            break;
                        case "5":
                            SWITCH_TYPE = SWITCH_RTC_TYPE;
                            break;
                        case "6":
                            SWITCH_TYPE = SWITCH_ENVOLPEANIM;
                            break;
                        case "7":
                            SWITCH_TYPE = SWITCH_DING;
                            break;
                        case "8":
                            SWITCH_TYPE = SWITCH_DED;
                            break;
                        case "9":
                            SWITCH_TYPE = SWITCH_VIDEO;
                            break;
                    }

                    switch (SWITCH_TYPE) {
                        case SWITCH_RTC_TYPE:
                            klassRoomRtcFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case SWITCH_SD:
                            klassRoomRtsFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case SWITCH_AA:
                            klassRoomRtsFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case SWITCH_DING:
                            klassRoomRtsFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case SWITCH_ENVOLPEANIM:
                            klassRoomRtsFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case RTC_TYPE_SD:
                            klassRoomRtcFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case RTC_TYPE_HD:
                            klassRoomRtcFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case SWITCH_DED:
                            klassRoomRtcFragment.handleCustomeventCommand(state, param1, param2);
                            klassRoomRtsFragment.handleCustomeventCommand(state, param1, param2);
                            break;
                        case SWITCH_VIDEO:
                            if (!TextUtils.isEmpty(param1)) {
                                // "1" 打开视频，其他关闭
                                handleVideo(param1.equals("1") ? true : false);
                            }
                            break;
                        case DIS_CHANNEL:
                            // The finished flag is set globally first. The toast and fragment flag
                            // are skipped while finishing, but the fragment is always told to
                            // leave.
                            UserCache.setIsFinishKlass(true);
                            if(!isFinishing()){
                                KplToast.INSTANCE.postInfo("下课啦");
                                klassRoomRtcFragment.setIsFinishKlass(true);
                            }
                            klassRoomRtcFragment.onBackPressed(true);
                            break;
                        default:
                            break;
                    }
                    break;

                case COMMAND_CHANGECHANNEL:
                    LogUtil.room("ChangeChannel    收到切换通道IM消息 ");
                    try {
                        // Type 2 uploads logs through UploadLogUtil and every other type through
                        // ZegoLiveRoom. An upload failure is only logged and the switch continues.
                        if(rtcType == 2) {
                            UploadLogUtil.uploadLog(MultiKlassRoomActivity.this, null);
                        }else {
                            ZegoLiveRoom.uploadLog();
                        }
                    }catch (Exception e){
                        LogUtil.room("ChangeChannel    日志上传失败"+e.getMessage() );
                    }
                    // While stopped, the switch is deferred by writing "1" to NEED_CHANGE_CHANNEL;
                    // onResume performs it and writes "0" back.
                    if(isStopActivity){
                        Prefs.putString("NEED_CHANGE_CHANNEL","1");
                        return;
                    }
                    klassRoomRtcFragment.setIsChangeChannel(true);
                    klassRoomRtcFragment.onChangeChannel();

                    // The dialog is dismissed after a fixed 2000 ms, whether or not the new
                    // channel is ready by then.
                    DialogUtils.showProgressDialog(MultiKlassRoomActivity.this, "切换通道中，请稍后...");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            DialogUtils.dismissProgressDialog();
                        }
                    }, 2000);
               break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开或关闭视频
    public void handleVideo(boolean open) {
        // Called for custom event type "9": param1 "1" opens video, any other non-empty value
        // closes it.
        if (open) {
            klassRoomRtcFragment.openVideo();
        } else {
            klassRoomRtcFragment.closeVideo();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Routes the result to MPermission, whose annotated methods below match on
        // BASIC_PERMISSION_REQUEST_CODE.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private static final int BASIC_PERMISSION_REQUEST_CODE = 1000;

    /**
     * Storage, camera and microphone permissions, all requested together in one request.
     */
    private final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(MultiKlassRoomActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {

        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        try {
            Toast.makeText(this, "未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        boolean isFinish = isFinishing();
        if (isFinish) {
            return;
        }

    }

    @Override
    protected void onResume() {
        // Replays a channel change that arrived while stopped, then resets the flag to "0" so it
        // runs only once.
        super.onResume();
        isStopActivity = false;
        if (Prefs.getString("NEED_CHANGE_CHANNEL", "0").equals("1")) {
            klassRoomRtcFragment.setIsChangeChannel(true);
            klassRoomRtcFragment.onChangeChannel();

            DialogUtils.showProgressDialog(MultiKlassRoomActivity.this, "切换通道中，请稍后...");
            Prefs.putString("NEED_CHANGE_CHANNEL", "0");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    DialogUtils.dismissProgressDialog();
                }
            }, 2000);
        }
    }


    /**
     * Shows the emoji view and plays the GIF from resources. A new drawable is created on each
     * call, and the view is hidden after 3000 ms.
     */
    public void showDingTuTu() {
        kplEmoji.setVisibility(View.VISIBLE);
        try {
            gifDrawable = null;
            gifDrawable = new GifDrawable(getResources(), R.drawable.kpl_multi_ding_tutu);
        } catch (IOException e) {
            e.printStackTrace();
        }
        kplEmoji.setImageDrawable(gifDrawable);
        gifDrawable.start();
        kplEmoji.postDelayed(new Runnable() {
            @Override
            public void run() {
                kplEmoji.setVisibility(View.GONE);
            }
        }, 3000);
    }





    /**
     * 计时
     */
    public class ChronometerCountDownTimer extends CountDownTimer {

        /**
         * Counts down to the class start, from the delay computed in startChronometer, at the
         * given tick interval. It is an inner class so that onFinish can reach the outer
         * activity's current video fragment.
         */
        private ChronometerCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // At the class start the elapsed time is zero, so the chronometer begins from 0.
            klassRoomRtcFragment.setChronometer(0L);
        }
    }
}
