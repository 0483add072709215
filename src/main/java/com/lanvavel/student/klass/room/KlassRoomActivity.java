/*
 * Runs the student's classroom screen, which holds a video fragment and a whiteboard fragment
 * picked by type codes from the launch intent. onCreate reads the extras, asks for permissions,
 * builds both fragments, starts the class timer, registers a connectivity receiver and sends the
 * coach an online command. EventBus events and IM command URIs then drive layout changes, channel
 * switches, seek-bar sync and the end of class. setRtcUI reads the shared fields videoState,
 * isCoachVideo, isCloseVideo and isForbidVideo each time it places the overlay buttons. After a
 * channel-quit event the activity fetches room info again, saves it to Prefs and UserCache, and
 * swaps in a new video fragment.
 */
package com.lanvavel.student.klass.room;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.google.gson.Gson;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.permission.MPermission;
import com.zalnerio.permission.annotation.OnMPermissionDenied;
import com.zalnerio.permission.annotation.OnMPermissionGranted;
import com.zalnerio.permission.annotation.OnMPermissionNeverAskAgain;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.system.ABIUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.ImageSelectActivity;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.bean.ChatRoomInfoBean;
import com.lanvavel.student.klass.event.ResetRoomMessage;
import com.lanvavel.student.klass.event.TrackRoomActionMessage;
import com.lanvavel.student.klass.room.bean.AnimationGifBean;
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage;
import com.lanvavel.student.klass.room.event.ExposureLocationMessage;
import com.lanvavel.student.klass.room.event.ForceCloseMessage;
import com.lanvavel.student.klass.room.event.IMTextMessage;
import com.lanvavel.student.klass.room.event.JingxiangMessage;
import com.lanvavel.student.klass.room.event.RightTopSwitchMessage;
import com.lanvavel.student.klass.room.event.SeekBarInitMessage;
import com.lanvavel.student.klass.room.event.SeekBarProgressMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;
import com.lanvavel.student.klass.room.iwb.KlassRoomRtsFactory;
import com.lanvavel.student.klass.room.iwb.KlassRoomRtsFragment;
import com.lanvavel.student.klass.room.iwb.doodle.VerticalSeekBar;
import com.lanvavel.student.klass.room.util.JsonParseUtil;
import com.lanvavel.student.klass.room.util.NetWorkChangeBroadcastReceiver;
import com.lanvavel.student.klass.room.video.KlassRoomRtcFactory;
import com.lanvavel.student.klass.room.video.KlassRoomRtcFragment;
import com.lanvavel.student.menu.event.CheckUpdateMessage;
import com.lanvavel.uikit.GifShowDialog;
import com.lanvavel.util.DialogUtils;
import com.lanvavel.util.dialog.PopupWindowUtils;
import com.lanvavel.util.log.UploadLogUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements SensorEventListener so accelerometer readings can update the video fragment's
 * portrait flag. onCreate registers the listener and onDestroy removes it.
 */
public class KlassRoomActivity extends ImageSelectActivity implements SensorEventListener {

    /**
     * Intent extra keys. Each start overload writes its values under these keys, and parseIntent
     * reads them back under the same keys.
     */
    private static final String EXTRA_TS = "EXTRA_TS";
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_MSG_TYPE = "EXTRA_MSG_TYPE";
    private static final String EXTRA_RTC_TYPE = "EXTRA_RTC_TYPE";
    private static final String EXTRA_RTS_TYPE = "EXTRA_RTS_TYPE";
    private static final String EXTRA_ROOM_ID  = "EXTRA_ROOM_ID";
    private static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    private static final String EXTRA_SYNC_BUTTON = "EXTRA_SYNC_BUTTON";
    private static final String EXTRA_EDGE_OUT = "EXTRA_EDGE_OUT";

    /**
     * Filled in by ButterKnife.bind in onCreate. These views are null before that call, so
     * setRtcUI and the click handlers must not run before binding.
     */
    @BindView(R.id.fl_all_up)
    FrameLayout fl_all_up;
    @BindView(R.id.iwb_layout)
    FrameLayout iwbLayout;
    @BindView(R.id.klass_room_root)
    FrameLayout klassRoomRoot;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.video_switch)
    ImageView videoSwitch;
    @BindView(R.id.video_qiehuaun)
    ImageView videoQiehuan;
    @BindView(R.id.video_quanping)
    ImageView videoQuanping;
    @BindView(R.id.video_jingxiang)
    ImageView videoJingxiang;

    /**
     * Assigned in initFragment and assigned again in changeFragment on every channel change. Read
     * the field each time you need the current video fragment instead of keeping a local copy.
     */
    private KlassRoomRtcFragment klassRoomRtcFragment;
    /**
     * Created once in initFragment. Unlike the video fragment, changeFragment keeps it across
     * channel changes.
     */
    public KlassRoomRtsFragment klassRoomRtsFragment;
    /**
     * Built the first time showPeopleDialog runs, then reused. Only the selected index is
     * refreshed on later opens.
     */
    private PopupWindowUtils peopleWindow;

    /**
     * Server time in seconds. It comes from the intent and is later overwritten by the room-info
     * response. startChronometer compares it with the class start and end times, and multiplies
     * the difference by 1000 to get milliseconds.
     */
    private long ts;
    private String klassId;
    private String roomID;
    private String sessionID;
    private int msgType;
    private int rtcType;
    private int rtsType;
    private boolean showSyncScoresButton;
    private boolean isEdgeOut;

    /**
     * Uses FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing instance in the task are
     * cleared. This overload does not write the edge-out extra, so parseIntent reads it as false.
     */
    public static void start(Context context, long ts, String klassId, int msgType, int rtcType, int rtsType, String roomID, String sessionID , boolean showSyncButton ) {
        Intent intent = new Intent();
        intent.setClass(context, KlassRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_TS, ts);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_MSG_TYPE, msgType);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        intent.putExtra(EXTRA_RTS_TYPE, rtsType);
        intent.putExtra(EXTRA_ROOM_ID, roomID);
        intent.putExtra(EXTRA_SESSION_ID, sessionID);
        intent.putExtra(EXTRA_SYNC_BUTTON, showSyncButton);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but it also writes the edge-out flag. When that flag is true,
     * onDestroy skips the offline command and initFragment passes the flag to the whiteboard
     * through setSessionID.
     */
    public static void start(Context context, long ts, String klassId, int msgType, int rtcType, int rtsType, String roomID, String sessionID , boolean showSyncButton,  boolean isEdgeOuted) {
        Intent intent = new Intent();
        intent.setClass(context, KlassRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_TS, ts);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_MSG_TYPE, msgType);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        intent.putExtra(EXTRA_RTS_TYPE, rtsType);
        intent.putExtra(EXTRA_ROOM_ID, roomID);
        intent.putExtra(EXTRA_SESSION_ID, sessionID);
        intent.putExtra(EXTRA_SYNC_BUTTON, showSyncButton);
        intent.putExtra(EXTRA_EDGE_OUT, isEdgeOuted);
        context.startActivity(intent);
    }

    /**
     * A missing extra falls back to a default: 0 for numbers, false for booleans and null for
     * strings. klassId is also copied into the inherited baseKlassId. This method must run before
     * init, because initFragment reads rtcType, rtsType, roomID, sessionID and the flags.
     */
    private void parseIntent() {
        ts = getIntent().getLongExtra(EXTRA_TS, 0);
        klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
        baseKlassId = klassId;
        roomID = getIntent().getStringExtra(EXTRA_ROOM_ID);
        sessionID = getIntent().getStringExtra(EXTRA_SESSION_ID);
        showSyncScoresButton = getIntent().getBooleanExtra(EXTRA_SYNC_BUTTON, false);
        isEdgeOut = getIntent().getBooleanExtra(EXTRA_EDGE_OUT, false);
        msgType = getIntent().getIntExtra(EXTRA_MSG_TYPE, 0);
        rtcType = getIntent().getIntExtra(EXTRA_RTC_TYPE, 0);
        rtsType = getIntent().getIntExtra(EXTRA_RTS_TYPE, 0);
    }

    /**
     * Passes the new orientation on to the video fragment. This depends on init having already
     * created klassRoomRtcFragment during onCreate.
     */
    @Override
    protected void onOrientationChanged(int screenOrientation) {
        super.onOrientationChanged(screenOrientation);
        klassRoomRtcFragment.setOrientation(screenOrientation);
    }

    /**
     * The order matters here. setContentView comes before ButterKnife.bind. netUtil and gson are
     * set up before init, because enterClassRoom uses netUtil. parseIntent runs before init, which
     * builds the fragments from the parsed type codes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StrictMode is set before the layout is inflated. The VM policy includes penaltyDeath, so
        // a leaked SQLite object found by the VM ends the process.
        strickMode();
        setContentView(R.layout.activity_klass_room);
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

        //为当前的session设置页面
        UserCache.setActionIn("教室");

        // Accelerometer readings go to onSensorChanged at SENSOR_DELAY_NORMAL. onDestroy removes
        // the registration.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//获取加速度传感器
        if (sensorManager == null) {
            klassRoomRtcFragment.setIsPhoneProtrait(false);
        }
        //注册监听器
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Fetches the animation list when the screen starts so showAnimation can later look up
        // ids. Until the response arrives the list is empty and showAnimation does nothing.
        downloadAnimationGif();
    }


    /**
     * The body is empty, so calls to this method in this activity leave the status bar colour
     * unchanged.
     */
    @Override
    public void setStatusBarColor(int statusColor) {

    }

    /**
     * The thread policy logs disk reads, disk writes and network access on the calling thread. The
     * VM policy logs leaked SQLite objects and then kills the process.
     */
    public void strickMode(){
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

    /**
     * Undoes what onCreate and init set up. It cancels the countdown, removes the sensor listener
     * and the network receiver, and sends the coach online command "1", the counterpart of the "0"
     * sent in init, unless the room was left with the edge-out flag. The CheckUpdateMessage is
     * posted before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        stopChronometer();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        registerObservers(false);
        if(!isEdgeOut){
            MessageHelper.sendOnlineCommand(Prefs.getString("COACH_ACCID", ""), "1", UserCache.getLatestRoomKlassId());
        }
        EventBus.getDefault().post(new CheckUpdateMessage(false, true));
        super.onDestroy();
    }

    /**
     * Fragments are created first, because startChronometer and registerObservers both use
     * klassRoomRtcFragment. The coach then gets online command "0", and the enter request goes out
     * last.
     */
    public void init() {
        initFragment();
        startChronometer();
        registerObservers(true);
        MessageHelper.sendOnlineCommand(Prefs.getString("COACH_ACCID", ""), "0", UserCache.getLatestRoomKlassId());
        enterClassRoom();
    }

    /**
     * Each factory picks a fragment by its type code. Both containers are replaced in one
     * transaction. commit() runs asynchronously, and the first setSwitchTop call, which goes
     * through setRtcUI into the video fragment, is posted 500 ms later.
     */
    public void initFragment() {
        klassRoomRtcFragment = KlassRoomRtcFactory.getKlassRoomRtc(rtcType);
        klassRoomRtcFragment.setRoomID(roomID);
        klassRoomRtcFragment.setRtcType(rtcType);
        klassRoomRtsFragment = KlassRoomRtsFactory.getKlassRoomRts(rtsType);
        klassRoomRtsFragment.setSessionID(sessionID, true, isEdgeOut);
        klassRoomRtsFragment.setMessagTypee(msgType);
        klassRoomRtsFragment.sethowSyncScoresButton(showSyncScoresButton);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.video_layout, klassRoomRtcFragment);
        transaction.replace(R.id.iwb_layout, klassRoomRtsFragment);
        transaction.commit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setSwitchTop(true);
            }
        }, 500);
    }

    //教室的视频Fragment
    public KlassRoomRtcFragment getKlassRoomRtcFragment() {
        return klassRoomRtcFragment;
    }

    /**
     * Also bound to fl_all_up, which is visible only in state 4. While isForbidVideo is set, the
     * handler only shows a notice. Otherwise it flips isCloseVideo, lays out the buttons, and
     * tells the fragment and the coach. The coach gets "0" when the window is now hidden and "1"
     * when it is shown.
     */
    @OnClick({R.id.fl_all_up, R.id.video_switch})
    public void videoSwitchClick() {
        if (isForbidVideo) {
            KplToast.INSTANCE.postInfo("为了让你集中注意力，老师帮你把小窗口收起来了");
            return;
        }
        isCloseVideo = !isCloseVideo;
        setSwitchTop(!isCloseVideo);
        // In double-view state 4 while watching the student, isCoachVideo is set to true only for
        // the duration of setRtcUI. For example, with videoState 4 and isCoachVideo false,
        // reopening lays out state 4 with the coach icon and passes true to setVideoParams, and
        // then the flag goes back to false.
        if (videoState == 4 && !isCoachVideo) {
            isCoachVideo = !isCoachVideo;
            setRtcUI(isCloseVideo ? 0 : videoState);
            isCoachVideo = !isCoachVideo;
        } else {
            setRtcUI(isCloseVideo ? 0 : videoState);
        }
        klassRoomRtcFragment.switchVideo(!isCloseVideo, isForbidVideo);

        //向老师发送视频窗口的显示状态
        MessageHelper.sendStudentVideoShowhiddenCommand(Prefs.getString("COACH_ACCID", ""),
                isCloseVideo ? "0" : "1", UserCache.getLatestRoomKlassId());
    }

    /**
     * Only posts a JingxiangMessage. Whoever subscribes to that event does the actual work.
     */
    @OnClick(R.id.video_jingxiang)
    public void videoJingXiangClick() {
        EventBus.getDefault().post(new JingxiangMessage());
    }

    /**
     * Opens the viewer chooser only when the video fragment reports true from getTeacherState.
     * Otherwise it shows an error toast and returns.
     */
    @OnClick(R.id.video_qiehuaun)
    public void videoQiehuanClick() {
        if(!klassRoomRtcFragment.getTeacherState()){
            KplToast.INSTANCE.postError("老师端未打开摄像头");
            return;
        }
        showPeopleDialog();
    }

    //选择观看学生或老师视频的弹框
    private void showPeopleDialog() {
        // The popup lists two images. Position 0 is the student view and position 1 is the teacher
        // view. Selecting position 0 sends the coach "1" and clears isCoachVideo. Selecting
        // position 1 sends "0" and sets the flag. The chosen item is disabled and the previous one
        // is enabled again, so at most one item is disabled at a time.
        if (peopleWindow == null) {
            ArrayList<Integer> imgList = new ArrayList<>();
            imgList.add(R.drawable.btn_status_look_student);
            imgList.add(R.drawable.btn_status_look_teacher);
            peopleWindow = new PopupWindowUtils(this, videoQiehuan, imgList,
                    new PopupWindowUtils.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            MessageHelper.sendWhitchVideoCommand(Prefs.getString("COACH_ACCID", ""),
                                    position == 0 ? "1" : "0", UserCache.getLatestRoomKlassId());
                            if (position == 0) {
                                isCoachVideo = false;
                            } else {
                                isCoachVideo = true;
                            }
                            KlassRoomActivity.this.setRtcUI(KlassRoomActivity.this.videoState);
                            peopleWindow.dismiss();
                            if (nowPeopleView != null) {
                                nowPeopleView.setEnabled(true);
                            }
                            v.setEnabled(false);
                            nowPeopleView = v;
                        }
                    });
        }
        // Marks the item that matches the current isCoachVideo value every time the popup opens,
        // including when the popup is reused.
        if (isCoachVideo) {
            peopleWindow.setmIndex(1);
        } else {
            peopleWindow.setmIndex(0);
        }
        peopleWindow.getContentViews(peopleWindow);
        // Half the width difference between button and popup, negative when the popup is wider, so
        // the popup is centred on the button. For example, a 200 px popup over a 60 px button gives -70.
        int xOffset = (-peopleWindow.getContentView().getMeasuredWidth() + videoQiehuan.getWidth()) / 2;
        // Moves the popup up by its own height plus the button height, so its bottom edge meets
        // the top of the button instead of hanging below it. For example, a 120 px popup over a 40
        // px button gives -160.
        int yOffset = -(peopleWindow.getContentView().getMeasuredHeight() + videoQiehuan.getHeight());
        PopupWindowCompat.showAsDropDown(peopleWindow, videoQiehuan, xOffset, yOffset, Gravity.START);
    }

    //根据视频窗口状态设置各按钮的位置和显示
    public void setRtcUI(int state) {
        // Every state sizes the buttons at 53x20 dp. The left margins are 15, 83 and 151 dp, which
        // puts the buttons 68 dp apart. A state value outside 0 to 4 skips the switch and only
        // runs the icon and fragment update at the end.
        switch (state) {
            case 0: {
                fl_all_up.setVisibility(View.GONE);
                videoSwitch.setVisibility(View.VISIBLE);
                videoQiehuan.setVisibility(View.GONE);
                videoJingxiang.setVisibility(View.GONE);

                // Hidden state: only the switch is visible, 60 dp from the top, showing the expand
                // icon.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams.setMargins(ScreenUtil.dip2px(15), ScreenUtil.dip2px(60), 0, 0);
                videoSwitch.setLayoutParams(layoutParams);
                videoSwitch.setImageResource(R.drawable.kpl_zhankai);
            }
            break;
            case 1: {
                fl_all_up.setVisibility(View.GONE);
                videoSwitch.setVisibility(View.VISIBLE);
                videoQiehuan.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                // Small-window state: the buttons sit 25 dp below a video whose height is screen
                // width times the stored aspect ratio. For example, a 1080 px width and the 0.18
                // default give (int) 194.4 = 194 px plus 25 dp.
                layoutParams.setMargins(ScreenUtil.dip2px(15), ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight()), 0, 0);
                videoSwitch.setLayoutParams(layoutParams);
                videoSwitch.setImageResource(R.drawable.kpl_shouqi);

                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams1.setMargins(ScreenUtil.dip2px(83), ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight()), 0, 0);
                videoQiehuan.setLayoutParams(layoutParams1);

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams3.setMargins(ScreenUtil.dip2px(151), ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight()), 0, 0);
                videoJingxiang.setLayoutParams(layoutParams3);
                if (isCoachVideo) {
                    videoJingxiang.setVisibility(View.VISIBLE);
                } else {
                    videoJingxiang.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {
                fl_all_up.setVisibility(View.GONE);
                videoSwitch.setVisibility(View.VISIBLE);
                videoQiehuan.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                // Square-window state uses a fixed 0.8 ratio instead of the stored one. For
                // example, a 1080 px screen puts the buttons at 864 px plus 25 dp.
                layoutParams.setMargins(ScreenUtil.dip2px(15), ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * 0.8), 0, 0);
                videoSwitch.setLayoutParams(layoutParams);
                videoSwitch.setImageResource(R.drawable.kpl_shouqi);

                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams1.setMargins(ScreenUtil.dip2px(83), ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * 0.8), 0, 0);
                videoQiehuan.setLayoutParams(layoutParams1);

                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams2.setMargins(0, ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * 0.8), ScreenUtil.dip2px(15), 0);
                layoutParams2.gravity = Gravity.END;

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams3.setMargins(ScreenUtil.dip2px(151), ScreenUtil.dip2px(25) + (int) (ScreenUtil.screenWidth * 0.8), 0, 0);
                videoJingxiang.setLayoutParams(layoutParams3);
                if (isCoachVideo) {
                    videoJingxiang.setVisibility(View.VISIBLE);
                } else {
                    videoJingxiang.setVisibility(View.GONE);
                }
            }
            break;
            case 3: {
                videoSwitch.setVisibility(View.VISIBLE);
                videoQiehuan.setVisibility(View.VISIBLE);
                fl_all_up.setVisibility(View.GONE);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                // Long-bar state anchors the buttons to the bottom. The 56 is in raw pixels, while
                // the other terms are converted from dp. For example, a 1920 px screen, a 72 px
                // status bar and 25 dp equal to 75 px give 1867. The switch button alone also
                // subtracts the navigation bar height.
                layoutParams.setMargins(ScreenUtil.dip2px(15), ScreenUtil.screenHeight + ScreenUtil.dip2px(25) - getStatusBarHeight() - 56, 0, ScreenUtil.dip2px(6));
                layoutParams.gravity = Gravity.BOTTOM;
                videoSwitch.setLayoutParams(layoutParams);
                videoSwitch.setImageResource(R.drawable.kpl_shouqi);

                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams1.setMargins(ScreenUtil.dip2px(83), ScreenUtil.screenHeight + ScreenUtil.dip2px(25) - getStatusBarHeight() - 56 - getBottomBarHeight(this), 0, ScreenUtil.dip2px(6));
                layoutParams1.gravity = Gravity.BOTTOM;
                videoQiehuan.setLayoutParams(layoutParams1);

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams3.setMargins(ScreenUtil.dip2px(151), ScreenUtil.screenHeight + ScreenUtil.dip2px(25) - getStatusBarHeight() - 56, 0, ScreenUtil.dip2px(6));
                layoutParams3.gravity = Gravity.BOTTOM;
                videoJingxiang.setLayoutParams(layoutParams3);
                if (isCoachVideo) {
                    videoJingxiang.setVisibility(View.VISIBLE);
                } else {
                    videoJingxiang.setVisibility(View.GONE);
                }
            }
            break;
            case 4: {
                //隐藏切换按钮，只显示镜像按钮
                videoSwitch.setVisibility(View.GONE);
                videoQiehuan.setVisibility(View.GONE);
                videoQuanping.setVisibility(View.GONE);

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ScreenUtil.dip2px(53), ScreenUtil.dip2px(20));//wrap
                layoutParams3.setMargins(0, KlassRoomRtcFragment.TWO_VIDEO_HEIGHT + ScreenUtil.dip2px(36), 0, 0);
                videoJingxiang.setLayoutParams(layoutParams3);
                videoJingxiang.setVisibility(View.VISIBLE);
                fl_all_up.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.dip2px(20));//wrap
                layoutParams4.setMargins(0, ScreenUtil.dip2px(36) + (int) (ScreenUtil.screenHeight * 0.5), 0, 0);
                fl_all_up.setLayoutParams(layoutParams4);
            }
            break;
        }
        // The switch-view icon always reflects isCoachVideo, whatever the state. The fragment gets
        // the same state so its video layout matches the buttons.
        if (isCoachVideo) {
            videoQiehuan.setImageResource(R.drawable.kpl_qiehuan_seecoach);
        } else {
            videoQiehuan.setImageResource(R.drawable.kpl_qiehuan_seestudent);
        }
        klassRoomRtcFragment.setVideoParams(state, isCoachVideo);
    }

    /**
     * Changed only by the teacherVideoChange command. The click and collapse paths pass 0 to
     * setRtcUI instead of changing this field, so re-expanding restores the last state the teacher
     * set.
     */
    public int videoState = 1;// 0:隐藏；1:小视窗；2:方形视窗；3:长条视窗；4:双视窗

    //老师命令收起或展开视频小窗口
    public void controlSwitchVideoCommand(boolean isShowVideo) {
        // A true argument collapses the window: it shows the notice, lays out the hidden state and
        // sets the expand icon. The forbid and closed flags follow the argument.
        isForbidVideo = isShowVideo;
        // Both flags are set together. While forbidden, videoSwitchClick returns before it can
        // toggle isCloseVideo, so the student cannot reopen the window until the teacher sends
        // false.
        isCloseVideo = isShowVideo;
        if (isShowVideo) {
            KplToast.INSTANCE.postInfo("为了让你集中注意力，老师帮你把小窗口收起来了");
        }
        setSwitchTop(!isShowVideo);
        videoSwitch.setImageResource(isShowVideo ? R.drawable.kpl_zhankai : R.drawable.kpl_shouqi);
        // The fragment is always told that video is forbidden here, even when the teacher reopens
        // the window.
        klassRoomRtcFragment.switchVideo(!isShowVideo, true);
    }

    /**
     * setSwitchTop goes through setRtcUI, which can make the switch-view and mirror buttons
     * visible. The PPT check runs after it, so those buttons stay hidden once PPT has started.
     */
    public void setSwitchVisibility(boolean canSeeSwitch, boolean isStartPPT) {
        videoSwitch.setVisibility(canSeeSwitch ? View.VISIBLE : View.GONE);
        if (canSeeSwitch)
            setSwitchTop(true);
        if (isStartPPT) {
            videoQiehuan.setVisibility(View.GONE);
            videoJingxiang.setVisibility(View.GONE);
        }
    }

    /**
     * Set by user clicks and by the teacher's collapse command. changeFragment resets it to false
     * after re-laying out the buttons.
     */
    private boolean isCloseVideo = false;  //初始不为选中状态
    /**
     * Public so other classes can read it. It is set by the viewer popup and setIsCoachVideo, and
     * flipped briefly while state 4 is laid out.
     */
    public boolean isCoachVideo = false;  //默认看学生
    public boolean isForbidVideo = false;
    /**
     * The popup item that is currently disabled. It is enabled again when another item is picked.
     */
    private View nowPeopleView;

    /**
     * true lays out the current videoState and false lays out hidden state 0. Neither value
     * changes videoState itself.
     */
    public void setSwitchTop(boolean isTop) {
        if (UserCache.getLatestRoomKlassType() == 2) {
            videoSwitch.setVisibility(View.GONE);
        }
        if (isTop) {
            setRtcUI(videoState);
        } else {
            setRtcUI(0);
        }
    }

    /**
     * Each registration builds a new receiver around the current video fragment. The
     * unregister-then-register in changeFragment points network changes at the replacement
     * fragment.
     */
    private NetWorkChangeBroadcastReceiver myReceiver;

    /**
     * A false call must follow an earlier true call. Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private void registerObservers(boolean register) {
        if (register) {
            myReceiver = new NetWorkChangeBroadcastReceiver(klassRoomRtcFragment, null);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(myReceiver, filter);
        } else {
            unregisterReceiver(myReceiver);
        }
    }

    public void startChronometer() {
        // With no room klass id cached, the activity shows a notice, goes back, and starts no
        // timer.
        if (UserCache.getLatestRoomKlassId() == null) {
            KplToast.INSTANCE.postInfo("应用出错啦，请重新进入教室");
            onBackPressed();
            return;
        }
        klassRoomRtcFragment.setKlassLength();
        // After the start time, elapsed seconds go to the chronometer unless ts is more than 1500
        // seconds past the end. Before the start, a countdown runs for the remaining time with
        // one-second ticks. For example, start 1000 and ts 940 count down 60000 ms; ts 1100 shows
        // 100; end 2000 and ts 3600 returns at once.
        if (ts > UserCache.getLatestRoomKlassStartTs()) {
            if (ts - UserCache.getLatestRoomKlassEndTs() > 1500) {
                return;
            }
            klassRoomRtcFragment.setChronometer(ts - UserCache.getLatestRoomKlassStartTs());
            klassRoomRtcFragment.setIsBeforeClass(false);
        } else {
            // Cancels any earlier countdown, because changeFragment calls this method again and
            // would otherwise leave two timers running.
            if (chronometerCountDownTimer != null) {
                chronometerCountDownTimer.cancel();
            }
            chronometerCountDownTimer = new ChronometerCountDownTimer((UserCache.getLatestRoomKlassStartTs() - ts) * 1000, 1000);
            chronometerCountDownTimer.start();
            klassRoomRtcFragment.setIsBeforeClass(true);
        }
    }

    private ChronometerCountDownTimer chronometerCountDownTimer;

    /**
     * Cancels the pending countdown if there is one and stops the fragment's chronometer.
     * onDestroy calls it first, while the fragment is still attached.
     */
    public void stopChronometer() {
        if (chronometerCountDownTimer != null) {
            chronometerCountDownTimer.cancel();
        }
        klassRoomRtcFragment.stopChronometer();
    }


    /**
     * A non-static inner class, so onFinish reads klassRoomRtcFragment when it fires. After a
     * channel change, the zero reading therefore goes to the new fragment.
     */
    public class ChronometerCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private ChronometerCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // When the pre-class countdown ends, the chronometer starts from zero elapsed time.
            klassRoomRtcFragment.setChronometer(0);
        }
    }


    /**
     * The normal back action runs first, then the fragment exits with false. ForceCloseMessage,
     * class end and reset pass true instead.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        klassRoomRtcFragment.onBackPressed(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the normal back handling does not run
        // from this key. The loading dialog is skipped if the activity is already finishing, and
        // the fragment handles leaving the room. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing())
                KplLoadingDialog.showLoadingDialog(this, "退出教室中,请稍后...", 1);
            klassRoomRtcFragment.onBackPressed(false);
            klassRoomRtcFragment.setIsChangeChannel(false);
            return true;
        }
        return false;
    }

    /**
     * The null check covers an event that arrives before initFragment has run. The whiteboard's
     * onDestroy is called directly, outside the fragment lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ForceCloseMessage message) {
        if(klassRoomRtcFragment!=null){
            klassRoomRtcFragment.onBackPressed(true);
            klassRoomRtsFragment.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RightTopSwitchMessage message) {
        LogUtil.e("收到右上角切换视频窗口消息:" + message.isCloseCamera());
        // The camera flag is inverted: a closed camera sends enabled=false on the whiteboard's
        // room message channel.
        klassRoomRtsFragment.getKlassRoomMessage().sendLocalVideoEnabledData(!message.isCloseCamera());
    }

    /**
     * Sends a tracking event tagged with the klass id from the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TrackRoomActionMessage message) {
        Map<String, String> map = new HashMap<>();
        map.put("courseID", klassId);
        TrackUtil.trackEvent("inClassStudent", map, true);
    }

    @BindView(R.id.seekbar)
    VerticalSeekBar mSeekbar;
    /**
     * true from ACTION_DOWN until ACTION_UP. While it is true, seek commands arriving from the
     * coach are rejected, so the student's drag is not overwritten.
     */
    private boolean isSeekbarTouch = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeekBarInitMessage message) {
        // The bar is 15 dp wide and one third of the screen tall, placed at the right edge and
        // centred vertically.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(15), ScreenUtil.getScreenHeight() / 3);//wrap
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mSeekbar.setLayoutParams(layoutParams);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //SeekBar进度改变事件
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //通知其他页面更新UI
                EventBus.getDefault().post(new SeekBarProgressMessage(progress));
                // Progress is sent to the coach inverted as 1 minus progress/100. For example,
                // progress 30 becomes 0.3 and is sent as 0.7. The incoming seekbar command
                // reverses this.
                double getTempProgress = ((double) progress) / 100.0;
                // A value goes out only after moving more than 0.05 from the last value that
                // passed this check. For example, a move from 0.30 to 0.34 sends nothing, while
                // 0.36 passes. The baseline updates even when the change was not made by touch.
                if (Math.abs(getTempProgress - lastTempProgress) > 0.05) {
                    lastTempProgress = getTempProgress;
                    //发送白板滑动的IM消息
                    if (isSeekbarTouch) {
                        MessageHelper.sendKlassProgressGuide(Prefs.getString("COACH_ACCID", ""), 1 - getTempProgress, UserCache.getLatestRoomKlassId());
                    }
                }
                // Always holds the latest value, so ACTION_UP can send the exact final position
                // even when the last step was under the 0.05 threshold.
                tempProgress = getTempProgress;
                LogUtil.e("fdsfdsgfdgdffd   消息  " + tempProgress);
            }

            //seekbar开始滑动时事件
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //seekbar停止滑动时事件
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every branch returns false, so the SeekBar still receives and handles the touch
                // itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下
                        isSeekbarTouch = true;
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        // 移动
                        isSeekbarTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 抬起
                        MessageHelper.sendKlassProgressGuide(Prefs.getString("COACH_ACCID", ""), 1 - tempProgress, UserCache.getLatestRoomKlassId());
                        isSeekbarTouch = false;
                        break;
                }
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExposureLocationMessage message) {
        // Only video type code 4 gets exposure coordinates. The scales are narrowed to float for
        // the fragment.
        if(rtcType == 4){
            klassRoomRtcFragment.setExposureLocation((float)message.getxScale(),(float) message.getyScale());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelQuitSuccessMessage message) {
        LogUtil.room("ChangeChannel    ChannelQuitSuccessMessage   getChatRoomInfo");
        // Uses the klass id from the intent, not the cached latest room id.
        getChatRoomInfo(klassId);
    }

    /**
     * Starts at 1.0, so an ACTION_UP before any progress change sends 0 to the coach.
     */
    private double tempProgress = 1.0;
    private double lastTempProgress = 0;
    /**
     * Time in milliseconds of the last rejected incoming seek command. It controls how often the
     * rejection toast is shown.
     */
    private long tempTime = 0;

    /**
     * A shared NetUtil instance. Every request method here adds its parameters right before
     * calling get or post.
     */
    private NetUtil netUtil;
    private Gson gson;


    /**
     * Posts the enter request with a single empty parameter. All three callbacks are empty, so the
     * response is ignored.
     */
    public void enterClassRoom() {
        String api = "https://api.service.example/user_core/api/v2/klass/enter";
        netUtil.addParam("", "");
        netUtil.post(api, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long ts) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String res) {

            }
        });
    }

    /**
     * On success, the response ts replaces the field, the stored ratio and the channel settings
     * are refreshed, and the video fragment is swapped. Any exception thrown while parsing or
     * storing is caught and printed, which means changeFragment does not run.
     */
    public void getChatRoomInfo(String klassId) {
        String api = "https://api.service.example/user_core/api/v2/klass_room/join";
        netUtil.addParam("klass_id", klassId);
        netUtil.get(api, new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.room("ChangeChannel    Chat_Room_Info   onFailure");
            }

            @Override
            public void onError(String res) {
                LogUtil.room("ChangeChannel    Chat_Room_Info   onError");
            }

            @Override
            public void onSuccess(String response, long ts) {
                LogUtil.room("ChangeChannel    Chat_Room_Info   onSuccess");
                KlassRoomActivity.this.ts = ts;
                String uid = Prefs.getString("USER_ID", "");
                // The video engine user is named "s" plus the stored user id. This is set only
                // when the id is non-empty and ABIUtil reports support.
                if (!TextUtils.isEmpty(uid) && ABIUtil.isSupportZego()) {
                    ZegoLiveRoom.setUser("s" + uid, "s" + uid);
                }
                try {
                    JSONObject job = new JSONObject(response);
                    // The aspect ratio is read with JSONObject, separately from the Gson bean.
                    // When the field is absent, 0.18 is stored, which setRtcUI uses for the small
                    // window.
                    if (job.has("aspectRatio")) {
                        UserCache.setVideoRealHeight(job.getDouble("aspectRatio"));
                    } else {
                        UserCache.setVideoRealHeight(0.18);
                    }
                    ChatRoomInfoBean bean = gson.fromJson(response, ChatRoomInfoBean.class);
                    UserCache.setALiGSLB(bean.getAliyun_GSLB());
                    UserCache.setALiNonce(bean.getAliyun_Nonce());
                    UserCache.setALiTimeStamp(bean.getAliyun_Timestamp());
                    UserCache.setALiToken(bean.getAliyun_Token());
                    UserCache.setALiUseID(bean.getAliyun_UserId());
                    Prefs.putString("PUSH_URL", bean.getPushUrl());
                    // An empty token keeps the previously stored value. Every other field is
                    // written as it came in.
                    if (!TextUtils.isEmpty(bean.getAgora_token())) {
                        Prefs.putString("Agora_Token", bean.getAgora_token());
                    }
                    Prefs.putString("Agora_Student_Uid", bean.getAgora_student_uid());
                    Prefs.putString("Agora_Coach_Uid", bean.getAgora_coach_uid());
                    Prefs.putString("COACH_ACCID", bean.getCoach_accid());
                    Prefs.putString("Coach_Zego_Stream", bean.getZego_coach_streamId());
                    Prefs.putString("Student_Zego_Stream", bean.getZego_student_streamId());
                    // The student stream id is saved under two keys, presumably because other code
                    // reads each of them.
                    Prefs.putString("Zego_Student_streamID", bean.getZego_student_streamId());
                    Prefs.putInt("KEY_VIDEO_QUALITY", bean.getVideoQuality());
                    Prefs.putInt("Agora_Uid", bean.getAgora_uid());
                    Prefs.putInt("Agora_VideoQuality", bean.getAgora_videoQuality());
                    Prefs.putBoolean("Is_Sync_Score", bean.isShowSyncScoresButton());//是否展示同步得分按钮
                    // A profile value of 1 is kept. Every other value is saved as 0.
                    Prefs.putInt("AVChatChannelProfile", bean.getChatChannelProfile() == 1 ? 1 : 0);
                    Prefs.putInt("Network_Report_Rate", bean.getNetwork_report_rate());
                    Prefs.putInt("Av_Type", bean.getAv_type());
                    // This check runs after Prefs has been written, so the new values are stored
                    // even when an unsupported type makes the activity go back.
                    if (!ABIUtil.isSupportVideo(bean.getAv_type())){
                        KplToast.INSTANCE.postInfo("请联系班主任切换通道,该通道不支持上课");
                        onBackPressed();
                        return;
                    }
                    // roomID and rtcType are replaced before changeFragment, which reads both when
                    // it builds the new fragment.
                    KlassRoomActivity.this.roomID = bean.getAv_room_id();
                    KlassRoomActivity.this.rtcType = bean.getAv_type();
                    // Reports code 1 when there is no video room id, and code 2 when type 3 is
                    // missing either stream id. The last argument is 1 for type 2 and 2 for any
                    // other type.
                    if(TextUtils.isEmpty(bean.getAv_room_id())){
                        NetHuiKeInfo.upLoadHuiKeInfo(bean.getRoom_id(), 1, 0, bean.getAv_type() == 2 ? 1 : 2);
                    }else{
                        if (bean.getAv_type() == 3&&(TextUtils.isEmpty(bean.getZego_student_streamId())||TextUtils.isEmpty(bean.getZego_coach_streamId()))) {
                            NetHuiKeInfo.upLoadHuiKeInfo(bean.getRoom_id(), 2, 0, bean.getAv_type() == 2 ? 1 : 2);
                        }
                    }
                    changeFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the video container is replaced, and the whiteboard fragment stays. The new fragment is
     * marked as a channel change and starts its connect timer. The receiver is re-registered to
     * point at it, and the chronometer and button layout are rebuilt.
     */
    private void changeFragment() {
        LogUtil.room("ChangeChannel    changeFragment  " + rtcType);
        klassRoomRtcFragment = KlassRoomRtcFactory.getKlassRoomRtc(rtcType);
        klassRoomRtcFragment.setIsChangeChannel(true);
        klassRoomRtcFragment.setRoomID(roomID);
        klassRoomRtcFragment.setRtcType(rtcType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.video_layout, klassRoomRtcFragment);
        transaction.commit();
        klassRoomRtcFragment.startConnectTimer();
        registerObservers(false);
        registerObservers(true);
        startChronometer();
        setSwitchTop(true);
        isCloseVideo = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMTextMessage message) {
        // The IM text is parsed as a URI. The host picks the command, and type picks the variant.
        String t = message.getText();
        try {
            Uri uri1 = Uri.parse(t);
            String klassId = uri1.getQueryParameter("klass_id");
            String type = uri1.getQueryParameter("type");
            // Commands for any other klass are ignored. A missing host, type or number throws
            // inside this block, and the outer catch swallows it, so malformed commands are
            // dropped.
            if (UserCache.getLatestRoomKlassId().equals(klassId)) {
                switch (uri1.getHost()) {
                    case "online":
                        //type为0时清空白板
                        if (type.equals("0")) {
                            klassRoomRtsFragment.clearPaint();
                        }
                        klassRoomRtcFragment.handleOnlineCommand(type, rtcType);
                        klassRoomRtsFragment.handleOnlineCommand(type, rtcType);
                        break;
                    case "join"://加入房间
                        String roomIdResult = uri1.getQueryParameter("room_id");
                        // Type "0" sets the room and joins the video. "1" points the whiteboard at
                        // the new session with both flags false. "3" joins the video without
                        // calling setRoomID. Other types do nothing.
                        if (type.equals("0")) {
                            LogUtil.e("收到加入房间命令roomId:" + roomIdResult
                                    + " channel_id:" + uri1.getQueryParameter("channel_id"));
                            klassRoomRtcFragment.setRoomID(roomIdResult);
                            klassRoomRtcFragment.handleJoinCommand(roomIdResult, uri1.getQueryParameter("channel_id"));
                        } else if (type.equals("1")) {
                            LogUtil.e("收到加入白板命令roomId:" + roomIdResult
                                    + " channel_id:" + uri1.getQueryParameter("channel_id"));
                            klassRoomRtsFragment.setSessionID(roomIdResult,false,false);
                            klassRoomRtsFragment.handleJoinCommand(roomIdResult, uri1.getQueryParameter("channel_id"));
                        } else if (type.equals("3")) {
                            LogUtil.e("收到加入房间命令roomId:" + roomIdResult
                                    + " channel_id:" + uri1.getQueryParameter("channel_id"));
                            klassRoomRtcFragment.handleJoinCommand(roomIdResult, uri1.getQueryParameter("channel_id"));
                        }
                        break;
                    case "customevent":
                        String param1 = uri1.getQueryParameter("param1");
                        String param2 = uri1.getQueryParameter("param2");
                        switch (type) {
                            // Type "0" has no statements, so it falls through to the "1", "6" and
                            // "7" branch and goes to the whiteboard.
                            case "0"://发送给白板界面

                            case "1":
                            case "6":
                            case "7":
                                klassRoomRtsFragment.handleCustomeventCommand(type, param1, param2);
                                break;
                            case "2"://下课
                                // The finished flag is cached before exiting. The toast and the
                                // fragment flag are skipped if the activity is finishing, but the
                                // fragment exit with true always runs.
                                UserCache.setIsFinishKlass(true);
                                if (!this.isFinishing()) {
                                    KplToast.INSTANCE.postInfo("下课啦");
                                    klassRoomRtcFragment.setIsFinishKlass(true);
                                }
                                klassRoomRtcFragment.onBackPressed(true);
                                break;
                            case "3":
                            case "4":
                            case "5":
                                klassRoomRtcFragment.handleCustomeventCommand(type, param1, param2);
                                break;
                            case "8":
                                klassRoomRtcFragment.handleCustomeventCommand(type, param1, param2);
                                klassRoomRtsFragment.handleCustomeventCommand(type, param1, param2);
                                break;
                            case "9":
                                // param1 "1" opens the student video, and any other non-empty
                                // value closes it. An empty or missing param1 is ignored.
                                if (!TextUtils.isEmpty(param1)) {
                                    handleVideo(param1.equals("1"));
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case "changechannel":
                        //切换通道
                        LogUtil.room("ChangeChannel    收到切换通道IM消息 ");
                        try {
                            // Logs are uploaded with UploadLogUtil for type 2 and with the Zego
                            // engine for every other type. A failure is only logged and does not
                            // stop the switch.
                            if (rtcType == 2){
                                UploadLogUtil.uploadLog(this, null);
                            }else{
                                ZegoLiveRoom.uploadLog();
                            }
                        } catch (Exception e) {
                            LogUtil.room("ChangeChannel    日志上传失败" + e.getMessage());
                        }
                        // When the activity is stopped, the switch is saved in Prefs and onResume
                        // carries it out. Otherwise it runs now, with a progress dialog dismissed
                        // after 2 seconds.
                        if (isStopActivity) {//Activity已经不可见
                            //回到前台时再切换通道
                            Prefs.putString("NEED_CHANGE_CHANNEL", "1");
                        } else {
                            klassRoomRtcFragment.setIsChangeChannel(true);
                            klassRoomRtcFragment.onChangeChannel();
                            DialogUtils.showProgressDialog(this, "切换通道中，请稍后...");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.dismissProgressDialog();
                                }
                            }, 2000);
                        }
                        break;
                    case "teacherVideoChange":
                        String teacherAspectRatio = uri1.getQueryParameter("teacherAspectRatio");
                        String isDoubleView = uri1.getQueryParameter("isDoubleView");
                        // Double view uses the same trick as the click handler: setRtcUI(4) runs
                        // with isCoachVideo forced to true, and the old value is restored
                        // afterwards.
                        if (isDoubleView.equals("1")) {
                            if (!isCoachVideo) {
                                isCoachVideo = !isCoachVideo;
                                videoState = 4;
                                setRtcUI(videoState);
                                isCoachVideo = !isCoachVideo;
                            } else {
                                videoState = 4;
                                setRtcUI(videoState);
                            }
                        } else {
                            // Ratios are compared as strings, and the stored ratio is checked
                            // first. For example, a stored 0.18 turns into "0.18", so the
                            // teacher's "0.18" gives state 1. If the stored ratio were 0.8, "0.8"
                            // would also give state 1. Unknown values fall back to 1.
                            if (teacherAspectRatio.equals("" + UserCache.getVideoRealHeight())) {
                                videoState = 1;
                            } else if (teacherAspectRatio.equals("0.8")) {
                                videoState = 2;
                            } else if (teacherAspectRatio.equals("2.0") || teacherAspectRatio.equals("2")) {
                                videoState = 3;
                            } else if (teacherAspectRatio.equals("0")) {
                                videoState = 0;
                            } else {
                                videoState = 1;
                            }
                            setRtcUI(videoState);
                        }
                        break;
                    // The fragment exits with true and ResetRoomMessage is posted, so whichever
                    // component subscribes can rebuild the room.
                    case "reset":
                        klassRoomRtcFragment.onBackPressed(true);
                        EventBus.getDefault().post(new ResetRoomMessage());
                        break;
                    case "seekbar":
                        // Rejected while the student is dragging. The toast appears only when more
                        // than a second has passed since the previous rejection. For example,
                        // rejections at 0, 500 and 1200 ms show it only at 0, because tempTime
                        // moves each time.
                        if (isSeekbarTouch) {
                            long ts = System.currentTimeMillis();
                            if (ts - tempTime > 1000) {
                                KplToast.INSTANCE.postError("对方正在移动曲谱");
                            }
                            tempTime = ts;
                            return;
                        }
                        String append = uri1.getQueryParameter("progress");
                        // Reverses the outgoing conversion. For example, "0.7" becomes 100 - 70 =
                        // 30. setProgress also calls the change listener, but isSeekbarTouch is
                        // false here, so nothing is sent back to the coach.
                        int getTempProgress = 100 - (int) (Float.parseFloat(append) * 100);
                        mSeekbar.setProgress(getTempProgress);
                        EventBus.getDefault().post(new SeekBarProgressMessage(getTempProgress));
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步滚动条位置和白板页内容
     *
     * @param position
     */
    public void setProgressPosition(int position) {
        // setProgress also runs the change listener, which posts its own progress event and moves
        // the 0.05 baseline without sending anything to the coach.
        mSeekbar.setProgress(position);
        //发送消息去更新seekbar和session的ppt页面位置
        EventBus.getDefault().post(new SeekBarProgressMessage(position));
    }

    /**
     * 根据IM命令开启和关闭学生端视频
     *
     * @param able
     */
    public void handleVideo(boolean able) {
        // Called by customevent type "9". Opening or closing is left entirely to the video
        // fragment.
        if (able) {
            klassRoomRtcFragment.openVideo();
        } else {
            klassRoomRtcFragment.closeVideo();
        }
    }

    /**
     * 同步教室的 当前看的是否是老师的视频
     *
     * @param isCoachVideo
     */
    public void setIsCoachVideo(boolean isCoachVideo) {
        // Lays out the current videoState again, so the switch-view icon and the fragment's video
        // params match the new flag.
        this.isCoachVideo = isCoachVideo;
        setRtcUI(videoState);
    }


    /**
     * 教室需要的基本权限
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Links the request to the callbacks annotated with the same code below.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1000;

    private void requestBasicPermission() {
        // The request is asynchronous. onCreate goes on to init without waiting, and MPermission
        // later routes the result through onRequestPermissionsResult to the annotated methods.
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(KlassRoomActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * true between onStop and onResume. The changechannel command reads it to put off a switch
     * while the screen is not visible.
     */
    private boolean isStopActivity;

    @Override
    protected void onStop() {
        super.onStop();
        isStopActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopActivity = false;
        // The pending flag is reset to "0" before the delayed dismiss, so a second resume does not
        // switch again. The flag is kept in Prefs rather than in a field.
        if (Prefs.getString("NEED_CHANGE_CHANNEL", "0").equals("1")) {
            klassRoomRtcFragment.setIsChangeChannel(true);
            klassRoomRtcFragment.onChangeChannel();
            DialogUtils.showProgressDialog(this, "切换通道中，请稍后...");
            Prefs.putString("NEED_CHANGE_CHANNEL", "0");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.dismissProgressDialog();
                }
            }, 2000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermission, which calls the granted or denied method for this
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        try {
            KplToast.INSTANCE.postInfo("未全部授权，部分功能可能无法正常运行！");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[SensorManager.DATA_X];
        float y = event.values[SensorManager.DATA_Y];
        float z = event.values[SensorManager.DATA_Z];
        // Gravity of about 9.8 m/s² along the y axis means the device is upright. For example, a
        // phone held upright reads y near 9.8 and counts as portrait, while a phone lying flat
        // reads y near 0 and does not.
        if (y > 5 || y < -5) {
            klassRoomRtcFragment.setIsPhoneProtrait(true);
        } else {
            klassRoomRtcFragment.setIsPhoneProtrait(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Replaced as a whole when the animation list request succeeds. showAnimation reads it to
     * match ids to file paths.
     */
    private List<AnimationGifBean> animationGifBeans = new ArrayList<>();

    public void downloadAnimationGif() {
        // Clears the shared parameters with an empty map before the GET. Errors and failures leave
        // the list empty.
        netUtil.addParams(new HashMap<>());
        netUtil.get("https://api.service.example/user_core/api/v2/animations", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long ts) {
                animationGifBeans = JsonParseUtil.parseAnimation(result);
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String res) {

            }
        });

    }

    // 动画队列
    private CopyOnWriteArrayList<Integer> animationLists = new CopyOnWriteArrayList<>();


    private GifDrawable gifDrawable;

    @BindView(R.id.gif_drawable_view)
    GifImageView mGifDrawableView;

    private void showAnimation(int id) {
        // Searches the list for the id. An unknown id, or one looked up before the list has
        // loaded, does nothing.
        for (int i = 0; i < animationGifBeans.size(); i++) {
            if (id == animationGifBeans.get(i).getId()) {
                String url = animationGifBeans.get(i).getFilepath();
                String savePath = StorageUtil.getWritePath(url, StorageType.TYPE_IMAGE);
                File file = new File(savePath);
                // A zero-length file counts as missing and is downloaded again into the same path.
                if (file.exists() && file.isFile() && file.length() > 0) {
                    showAnimationFile(id, file);
                    return;
                } else {
                    GetObjectRequest get = new GetObjectRequest(Config.bucket(), animationGifBeans.get(i).getFilepath());
                    // The download runs on the OSS executor. Success is handed to runOnUiThread
                    // because the dialog must be shown on the main thread. A failed download is
                    // ignored.
                    OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, savePath, new OssClientUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showAnimationFile(id, file);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed() {

                        }

                        @Override
                        public void onDownloading(int progress) {

                        }
                    }));
                }
            }
        }
    }

    public void showAnimationFile(int id, File file) {
        // Shows the GIF in a full-screen dialog with a transparent background anchored
        // bottom-left, then reports the animation id as received.
        GifShowDialog giftShowDialog = new GifShowDialog(this, file);

        Window window = giftShowDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        lp.width = ScreenUtil.screenWidth;
        lp.height = ScreenUtil.screenHeight;
        window.setAttributes(lp);
        giftShowDialog.show();
        noteReceiveGift(id);
    }


    public void openAnimationCommand(String id) {
        try {
            // An empty list shows the animation at once; otherwise the id is appended. A
            // non-numeric id throws NumberFormatException, which is caught and printed.
            if (animationLists.size() == 0) {
                showAnimation(Integer.parseInt(id));
            } else {
                animationLists.add(Integer.parseInt(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //签收礼物
    public void noteReceiveGift(int id) {
        // Posts the room klass id and the animation id. The response is ignored in every case.
        String api = "https://api.service.example/api/klass_animations";
        Map<String, String> params = new HashMap<>();
        params.put("klass_id", UserCache.getLatestRoomKlassId());
        params.put("animation_id", id + "");
        netUtil.addParams(params);
        netUtil.post(api, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long ts) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onError(String res) {
            }
        });
    }

    /**
     * Returns the navigation bar height in pixels when the system bool resource reports that the
     * bar is shown. A missing resource, a false value or any exception gives 0.
     */
    private int getBottomBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id != 0) {
                boolean hasNavBar = resources.getBoolean(id);
                if (hasNavBar) {
                    resources = context.getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    return resources.getDimensionPixelSize(resourceId);
                }
            }
            return 0;
        } catch (Exception ex) {
            return 0;
        }
    }

}
