/*
 * Embeds a multi-party AliRtcEngine video call in a FrameLayout. Building the view creates the
 * engine, registers the two inner callback classes and starts the local camera preview; auth then
 * joins a channel. Engine callbacks are mostly handed to the UI thread, where they add, refresh or
 * remove ChartUserBean tiles in a horizontal RecyclerView whose adapter keys users by id in mList
 * and mMap. Tapping a tile moves that user's surface into the big container. The container's tag
 * and mRemoteChartUserBean record which bean is enlarged, and the fold button, the user leaving or
 * the user's video dropping send it back to the list. Network quality, leaving and the online head
 * count are passed on to the host through listeners and a TextView it supplies.
 */
package com.lanvavel.student.klass.multiroom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.google.gson.JsonObject;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.klass.bean.ChatRoomInfoBean;
import com.lanvavel.student.klass.event.MultiRoomErrorMessage;
import com.lanvavel.student.klass.event.OnlineStudentMessage;
import com.lanvavel.student.klass.multiroom.adapter.BaseRecyclerViewAdapter;
import com.lanvavel.student.klass.multiroom.adapter.ChartUserAdapter;
import com.lanvavel.student.klass.multiroom.bean.ChartUserBean;
import com.lanvavel.student.klass.multiroom.bean.RTCAuthInfo;
import com.lanvavel.util.ThreadUtils;
import com.lanvavel.util.LanvaVelToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.webrtc.sdk.SophonSurfaceView;

/**
 * 阿里云 rtc 自定义view
 */
public class AlivcVideoCallView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "AlivcVideoCallView";

    // onClick 的切面连接点
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        // Builds the static join point for onClick once, when the class loads, so each click only
        // creates a per-call JoinPoint from it. The descriptor strings give onClick's declaring
        // class, its single View parameter named view and its void return.
        Factory factory = new Factory("AlivcVideoCallView.java", AlivcVideoCallView.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.student.klass.multiroom.view.AlivcVideoCallView",
                        "android.view.View", "view", "", "void"), 212);
    }

    /**
     * Set once in initRtcEngine. Most methods dereference it directly; only leave,
     * updateRemoteDisplay and addRemoteUser test it for null first.
     */
    private AliRtcEngine mAliRtcEngine;
    /**
     * Canvas built in startPreview around the local SophonSurfaceView. onJoinChannelResult and
     * exchangeViewToFullScreen reuse its view as the local bean's mCameraSurface.
     */
    AliRtcEngine.AliRtcVideoCanvas mLocalAliVideoCanvas;
    /**
     * Stays null until onJoinChannelResult builds it from aliRtcAuthInfo.userId with mIsLocal set
     * to true. exchangeViewToFullScreen reads its mUserId, so tiles should only be tapped after
     * the join callback.
     */
    private ChartUserBean mLocalChartUserBean;
    /**
     * The bean currently shown in the big container, or null when nothing is enlarged. Despite its
     * name it can be the local bean: the join callback sets it to the local user. Every caller of
     * exchangeViewToSmallScreen clears it afterwards, because that method reads it first.
     */
    private ChartUserBean mRemoteChartUserBean;
    private RecyclerView mVideoLiveRecylerView;
    /**
     * Horizontal manager created in initRecyclerView. The scroll-idle handler and the delayed task
     * in onRemoteTrackAvailableNotify use it to find the visible range of adapter positions.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Its tag always holds the bean assigned to the big view. The join callback sets it to the
     * local bean, and exchangeViewJingxiang and exchangeViewToFullScreen cast it back to
     * ChartUserBean without a null check.
     */
    private FrameLayout mBigVideoViewContainer;
    /**
     * 全局数据
     */
    private int mAlivcControlViewWidth;
    private int mAlivcControlViewHeight;
    private DisplayMetrics displayMetrics;

    /**
     * Both callback objects are kept as fields and also handed to the engine, so they live as long
     * as this view.
     */
    private VideoAliRtcEngineEventListener mEventListener;
    private VideoAliRtcEngineNotify mEngineNotify;

    private static final int HANDLER_HIDE_TASK = 1;
    private static boolean IMAGE_BUTTON_IS_SHOW_FLAG = true;
    private static boolean CAN_EXECUTE_SHOW_ANIMATOR = false;
    private static boolean CAN_EXECUTE_HIDE_ANIMATOR = true;
    private ValueAnimator showValueAnimator;
    private ValueAnimator hideValueAnimator;
    private TextView tvFold;
    /**
     * Overlay that holds the big container. exchangeViewToFullScreen shows it, while
     * exchangeViewToSmallScreen and the scroll-idle check hide it.
     */
    private FrameLayout flVideoLayout;
    private ImageView video_jingxiang;
    /**
     * Adapter position of the most recently enlarged tile. exchangeViewToFullScreen compares it
     * with the local user's index to decide whether the local tile must be rebound.
     */
    private int mPosition=0;
    /**
     * Stored by auth before joining. onJoinChannelResult reads its userId, so auth must run before
     * the join callback arrives.
     */
    private AliRtcAuthInfo aliRtcAuthInfo;
    /**
     * auth writes the channel id here.
     */
    private String userName;
    private ChartUserAdapter mUserVideoListAdapter;
    private LinearLayout mRlVideoCallBg;
    private AlivcVideoCallNotifyListner alivcVideoCallNotifyListner;
    private OnAliVideoListener listener;
    /**
     * Set true or false only when an online or offline notification's uid equals coachId, and
     * copied into the adapter. It picks which adapter position setVideoIsOpen refreshes and which
     * formula the online count uses.
     */
    private boolean isCoachOnline;
    private String coachId;
    /**
     * Public snapshot of the engine's online remote user ids, refreshed on every online and
     * offline notification.
     */
    public String[] onlineRemoteUsers;
    /**
     * Head-count label supplied through setMultiTitleOnlineText. Until it is set, the count
     * updates are skipped.
     */
    private TextView tvMultiTitleOnline;

    /**
     * Every constructor calls initView, so even a view inflated from XML has a live engine and a
     * running camera preview as soon as it is built.
     */
    public AlivcVideoCallView(Context context) {
        super(context);
        initView();
    }

    public AlivcVideoCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AlivcVideoCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        // Inflating with attachToRoot true adds the layout's children to this FrameLayout, which
        // the findViewById calls in initAliRtcView need.
        LayoutInflater.from(getContext()).inflate(R.layout.aliyun_video_call_view, this, true);
        ScreenUtil.init(getContext());

        // initRtcEngine must run before startPreview, because startPreview configures and starts
        // preview on mAliRtcEngine. initAliRtcView must run before any engine callback touches the
        // adapter or containers.
        initRtcEngine();
        initAliRtcView();
        getDisplayMetrics();
        startPreview();
    }

    private void initAliRtcView() {

        LanvaVelToastUtils.setGravity(Gravity.CENTER,0,0);
        mBigVideoViewContainer = findViewById(R.id.big_surface_container);
        mVideoLiveRecylerView = findViewById(R.id.alivc_video_call_remote_contentview);
        mRlVideoCallBg = findViewById(R.id.rl_video_call_bg);
        tvFold = findViewById(R.id.tv_video_fold);
        video_jingxiang = findViewById(R.id.video_jingxiang);
        flVideoLayout = findViewById(R.id.fl_video_layout);
        tvFold.setOnClickListener(this);
        video_jingxiang.setOnClickListener(this);
        // setCoachId repeats this lazy creation, and the null check means only the first path to
        // get here builds the adapter and wires the RecyclerView.
        if (mUserVideoListAdapter == null) {
            mUserVideoListAdapter = new ChartUserAdapter();
            initRecyclerView();
            mUserVideoListAdapter.setOnItemClickListener(new ChartUserAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ChartUserBean bean, View view, int position, long id) {
                    // A tile tap enlarges that user. The adapter position is kept in mPosition for
                    // the next tap.
                    exchangeViewToFullScreen(bean, position);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is created before the handler body, and the aspect's around method is
        // called in finally, so it runs even if a branch throws.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            Log.e("Dsadsaas   uid=","  111111 ");
            switch (v.getId()) {
                case R.id.tv_video_fold:
                    // The fold button returns the enlarged user to the list. mRemoteChartUserBean
                    // is cleared only afterwards because exchangeViewToSmallScreen reads it to
                    // know which tile to rebind.
                    exchangeViewToSmallScreen();
                    mRemoteChartUserBean = null;
                    break;
                case R.id.video_jingxiang:
                    Log.e("Dsadsaas   uid=",(mBigVideoViewContainer==null)+"   "+(mBigVideoViewContainer.getTag()==null));
                    // Toggles the mirroring of the remote user currently in the big view.
                    exchangeViewJingxiang();
                    break;
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
        }
    }

    /**
     * Works only on a remote user: getUserInfo returns null for anyone the engine does not know as
     * remote, and the method then returns without changes. exchangeViewToFullScreen hides this
     * button when the local user is enlarged.
     */
    private void exchangeViewJingxiang() {
        Log.e("Dsadsaas   uid=",(mBigVideoViewContainer==null)+"   "+(mBigVideoViewContainer.getTag()==null));
        ChartUserBean bigBean = (ChartUserBean) mBigVideoViewContainer.getTag();
        Log.e("Dsadsaas   uid=",bigBean.mUserId);
        AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(bigBean.mUserId);
        Log.e("Dsadsaas   uid=",(remoteUserInfo==null)+"  ");
        if (remoteUserInfo == null) {
            return;
        }
        AliRtcEngine.AliRtcVideoCanvas aliRtcVideoCanvas = remoteUserInfo.getCameraCanvas();
        // The toggle is binary. AllEnabled becomes AllDisable, and any other mode becomes
        // AllEnabled.
        if (aliRtcVideoCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled) {
            aliRtcVideoCanvas.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllDisable;
        } else {
            aliRtcVideoCanvas.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;
        }
        // The edited canvas is passed back to the engine for the camera track, so the new mirror
        // mode is applied to that user's rendering.
        mAliRtcEngine.setRemoteViewConfig(aliRtcVideoCanvas, bigBean.mUserId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
    }

    /**
     * Hides the overlay and sets the adapter's remotePos to -1, the value this class writes
     * whenever it resets it. When a bean is enlarged, it rebinds that user's tile with notify and
     * then empties the big container through updateRemoteBigView.
     */
    private void exchangeViewToSmallScreen() {
        flVideoLayout.setVisibility(GONE);
        if (mUserVideoListAdapter != null) {
            mUserVideoListAdapter.remotePos = -1;
        }

        if (mLocalChartUserBean != null && mRemoteChartUserBean != null) {
            // If the enlarged id equals the local id, the local bean object is passed. Example:
            // local "a", enlarged "b" gives updateData with the remote bean and clears the big
            // view.
            if (mLocalChartUserBean.mUserId.equals(mRemoteChartUserBean.mUserId)) {
                mUserVideoListAdapter.updateData(mLocalChartUserBean, true);
                updateRemoteBigView(mLocalChartUserBean);
            } else {
                mUserVideoListAdapter.updateData(mRemoteChartUserBean, true);
                updateRemoteBigView(mRemoteChartUserBean);
            }
        }

    }

    /**
     * Gives the host direct access to the engine.
     */
    public AliRtcEngine getEngine(){
        return mAliRtcEngine;
    }
    /**
     * Only one listener is held; each call replaces the previous one and it receives the value
     * computed in onNetworkQualityChanged.
     */
    public void addAliVideoListener(OnAliVideoListener onAliVideoListener){
        this.listener=onAliVideoListener;
    }
    /**
     * description：视频是否开启
     *
     * @param isOpen
     */

    public void setVideoIsOpen(boolean isOpen) {
        // Does nothing until the adapter exists. The refreshed item is position 1 while the coach
        // is online and 0 otherwise, which is where this code expects the local tile to be.
        if (mUserVideoListAdapter != null) {
            mUserVideoListAdapter.isLocalOpenVideo = isOpen;
            mUserVideoListAdapter.notifyItemChanged(isCoachOnline ? 1 : 0);
            // Turning video off while the logged-in user (Prefs "USER_ID") is enlarged sends that
            // tile back to the list, so the big view does not keep a stopped camera.
            if (!isOpen && mRemoteChartUserBean != null && mRemoteChartUserBean.mUserId.equals(Prefs.getString("USER_ID", ""))) {
                exchangeViewToSmallScreen();
                mRemoteChartUserBean = null;
            }
        }
    }

    /**
     * description：视频设置
     * position：0 视频  1 麦克风  2 免提  3 离开频道
     * mStatus : true为开启 false为关闭
     */
    public void switchFunction(int position, boolean mStatus) {
        // Any position other than 0 to 3 is ignored.
        switch (position) {
            case 0:
                if (!mStatus) {
                    mAliRtcEngine.enableLocalVideo(false);
                } else {
                    mAliRtcEngine.enableLocalVideo(true);
                }
                // The engine is switched first and the tile refreshed second. remotePos is then
                // reset if it points at the local slot: 1 when the coach is online, 0 otherwise.
                setVideoIsOpen(mStatus);
                if (mUserVideoListAdapter != null) {
                    if (mUserVideoListAdapter.isCoachOnline && mUserVideoListAdapter.remotePos == 1) {
                        mUserVideoListAdapter.remotePos = -1;
                    }
                    if (!mUserVideoListAdapter.isCoachOnline && mUserVideoListAdapter.remotePos == 0) {
                        mUserVideoListAdapter.remotePos = -1;
                    }
                }
                break;
            case 1:
                // The mute flag is the inverse of mStatus, so true unmutes the mic and false mutes
                // it.
                mAliRtcEngine.muteLocalMic(!mStatus, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAudioModeDefault);
                break;
            case 2:
                // The engine receives the inverse of mStatus. true disables the speakerphone and
                // shows the second toast; false enables it and shows the first.
                mAliRtcEngine.enableSpeakerphone(!mStatus);
                if (!mStatus) {
                    LanvaVelToastUtils.showShort("免提已经开启");
                } else {
                    LanvaVelToastUtils.showShort("免提已经关闭");
                }
                break;
            case 3:
                // The engine is left and destroyed before the host is told, so the host's
                // onLeaveChannel runs after teardown.
                leave();
                if(alivcVideoCallNotifyListner!=null){
                    alivcVideoCallNotifyListner.onLeaveChannel();
                }
                break;
        }
    }


    private void getDisplayMetrics() {
        displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
    }

    protected void initRtcEngine() {
        // Set on the engine class before getInstance, so the setting is already in place when the
        // instance is obtained.
        AliRtcEngine.setH5CompatibleMode(1);
        // The scene and engine mode go to getInstance as a JSON string. The application context is
        // passed so the engine does not hold this view's Activity context.
        JsonObject extras = new JsonObject();
        extras.addProperty("user_specified_scene_mode", "SCENE_DEFAULT_MODE");
        extras.addProperty("user_specified_engine_mode", "ENGINE_BASIC_QUALITY_MODE");
        mAliRtcEngine = AliRtcEngine.getInstance(getContext().getApplicationContext(), extras.toString());
        mEventListener = new VideoAliRtcEngineEventListener(this);
        mAliRtcEngine.setRtcEngineEventListener(mEventListener);

        mEngineNotify = new VideoAliRtcEngineNotify(this);
        mAliRtcEngine.setRtcEngineNotify(mEngineNotify);

        // Local video is encoded at 30 fps with 720 by 1280 dimensions.
        AliRtcEngine.AliRtcVideoEncoderConfiguration configuration = new AliRtcEngine.AliRtcVideoEncoderConfiguration();
        configuration.frameRate = AliRtcEngine.AliRtcVideoEncoderFrameRate.AliRtcVideoEncoderFrameRate_FPS_30.getValue();
        configuration.dimensions = new AliRtcEngine.AliRtcVideoDimensions(720, 1280);
        mAliRtcEngine.setVideoEncoderConfiguration(configuration);

        LogUtil.d(TAG, "SDK = " + AliRtcEngine.getSdkVersion());
    }


    /**
     * *****************rtc engine eventListener start***********************
     */
    class VideoAliRtcEngineEventListener extends AliRtcEngineEventListener {
        /**
         * Holds the view weakly, yet as an inner class it also reads outer fields such as
         * mRemoteChartUserBean and mUserVideoListAdapter directly.
         */
        private WeakReference<AlivcVideoCallView> mWeakReference;
        /**
         * Last mapped upload and download levels, both starting at 1. A quality value with no case
         * below leaves the previous level unchanged.
         */
        int uploadQuality = 1;
        int downloadQuality = 1;
        public VideoAliRtcEngineEventListener(AlivcVideoCallView econtext) {
            mWeakReference = new WeakReference<>(econtext);
        }

        /**
         * A non-zero result posts MultiRoomErrorMessage(0) on the EventBus, but the local bean is
         * still built afterwards whatever the result.
         */
        @Override
        public void onJoinChannelResult(int result, String channel, String userName, int elapsed) {
            LogUtil.d(TAG, "onJoinChatResult result=" + result);
            if (result != 0) {
                EventBus.getDefault().post(new MultiRoomErrorMessage(0));
            }
            // Engine callbacks may come off the UI thread, so bean creation and adapter changes
            // are handed to ThreadUtils.runOnUiThread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlivcVideoCallView owner = mWeakReference.get();
                    if (owner != null) {
                        LanvaVelToastUtils.showShort("请等待其他人加入..");
                        owner.mLocalChartUserBean = new ChartUserBean();
                        // Depends on auth having stored aliRtcAuthInfo. The local tile's id is the
                        // auth user id.
                        owner.mLocalChartUserBean.mUserId = owner.aliRtcAuthInfo.userId;
                        owner.mLocalChartUserBean.mIsLocal = true;
                        owner.mLocalChartUserBean.mUserName = "我的";
                        owner.mBigVideoViewContainer.setTag(owner.mLocalChartUserBean);
                        owner.mBigVideoViewContainer.setTag(owner.mLocalChartUserBean);
                        owner.mLocalChartUserBean.mCameraSurface = (SophonSurfaceView)mLocalAliVideoCanvas.view;
                        // The local user becomes the enlarged bean and the container's tag, so a
                        // later tap on another tile compares against the local id.
                        // addDataByPosition then adds the local tile with notify.
                        mRemoteChartUserBean = owner.mLocalChartUserBean;
                        mBigVideoViewContainer.setTag(mRemoteChartUserBean);
                        mUserVideoListAdapter.addDataByPosition(owner.mLocalChartUserBean, true);
                    }
                }
            });
        }
        /**
         * Callbacks with a non-empty uid are dropped, so only those with an empty uid update the
         * levels and notify the listener.
         */
        @Override
        public void onNetworkQualityChanged(final String uid, final AliRtcEngine.AliRtcNetworkQuality upQuality, final AliRtcEngine.AliRtcNetworkQuality downQuality) {
                org.webrtc.ali.ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(uid)) {
                            return;
                        }
                        // Mapping of the quality value: 0 or 1 gives 0, 2 gives 1, 3 or 4 gives 2,
                        // 5 or 6 gives 100. Example: up 2 and down 4 give upload 1 and download 2,
                        // then calculationNetQualityUp(1, 2) goes to the listener.
                        switch (upQuality.getValue()) {
                            case 5:
                            case 6:
                                uploadQuality = 100;
                                break;
                            case 0:
                            case 1:
                                uploadQuality = 0;
                                break;
                            case 2:
                                uploadQuality = 1;
                                break;
                            case 3:
                            case 4:
                                uploadQuality = 2;
                                break;
                        }
                        switch (downQuality.getValue()) {
                            case 5:
                            case 6:
                                downloadQuality = 100;
                                break;
                            case 0:
                            case 1:
                                downloadQuality = 0;
                                break;
                            case 2:
                                downloadQuality = 1;
                                break;
                            case 3:
                            case 4:
                                downloadQuality = 2;
                                break;
                        }
                        // The log uses calculationNetQuality while the listener receives
                        // calculationNetQualityUp on the same two levels.
                        LogUtil.e("alirtc  onNetworkQualityChanged  "+SuperShowUtil.calculationNetQuality(uploadQuality,downloadQuality));
                        if (listener!=null)listener.netListener(SuperShowUtil.calculationNetQualityUp(uploadQuality,downloadQuality));
                    }
                });

        }
        @Override
        public void onOccurWarning(int i, String s) {
            LogUtil.e(TAG,"警告 onOccurWarning  code="+i+"  msg="+s);
        }

        /**
         * Only the two error codes tested below post MultiRoomErrorMessage(0); every other error
         * is just logged.
         */
        @Override
        public void onOccurError(final int error, String msg) {
            LogUtil.e(TAG,"rtc错误回调onOccurError   code="+error+" msg="+msg);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(error == 16908812 || error == 33620229) {
                        EventBus.getDefault().post(new MultiRoomErrorMessage(0));
                    }
                }
            });
        }

        @Override
        public void onPerformanceLow() {
            LogUtil.e(TAG," 当前设备性能不足提醒 ");
        }

        /**
         * The leave result is only logged. leave itself already destroyed the engine and cleared
         * the enlarged bean.
         */
        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
            LogUtil.e(TAG, "离开频道 onLeaveChatResult:" + result);
        }
    }

    /**
     * *****************rtc engine eventListener end ***********************
     */

    /**
     * *****************rtc engine notify start***********************
     */
    class VideoAliRtcEngineNotify extends AliRtcEngineNotify {

        /**
         * Weak link to the owning view, used before reading the engine's online list. Other outer
         * fields are reached directly.
         */
        private WeakReference<AlivcVideoCallView> mWeakReference;

        private VideoAliRtcEngineNotify(AlivcVideoCallView econtext) {
            mWeakReference = new WeakReference<>(econtext);
        }

        /**
         * The coach is recognised only if setCoachId ran first; with coachId still null,
         * uid.equals(null) is false and the coach flag stays unchanged.
         */
        @Override
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
            LogUtil.e(TAG, "onRemoteUserOnLineNotify: uid=" + uid);
            if (uid.equals(coachId)){
                isCoachOnline=true;
                if (mUserVideoListAdapter!=null){
                    mUserVideoListAdapter.isCoachOnline=true;
                }

            }
            EventBus.getDefault().post(new OnlineStudentMessage(uid, true));
            // addRemoteUser creates the tile with name and id only. Surfaces arrive later through
            // onRemoteTrackAvailableNotify.
            addRemoteUser(uid);
            AlivcVideoCallView owner = mWeakReference.get();
            if (owner != null) {
                onlineRemoteUsers = owner.mAliRtcEngine.getOnlineRemoteUsers();
                LogUtil.i(TAG, "onRemoteUserOffLineNotify number    : " + onlineRemoteUsers.length);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvMultiTitleOnline != null) {
                            if (isCoachOnline) {
                                // Count shown: with the coach online it is the number of remote
                                // ids, otherwise that number plus 1. Zero remote ids always show
                                // "1". Example: 3 remote ids gives "3" with the coach online and
                                // "4" without.
                                tvMultiTitleOnline.setText(onlineRemoteUsers.length != 0 ? onlineRemoteUsers.length + "" : "1");
                            } else {
                                tvMultiTitleOnline.setText(onlineRemoteUsers.length != 0 ? ((onlineRemoteUsers.length + 1) + "") : "1");
                            }
                        }
                    }
                });
            }

        }

        /**
         * Clears the coach flag when the coach leaves and posts OnlineStudentMessage with false.
         * It refreshes the count with the same formula as the online handler.
         */
        @Override
        public void onRemoteUserOffLineNotify(final String uid, AliRtcEngine.AliRtcUserOfflineReason aliRtcUserOfflineReason) {
            LogUtil.e(TAG, "onRemoteUserOffLineNotify  uid=" + uid + " 0:用户主动离开。 1:因过长时间收不到对方数据包，超时掉线 code=" + aliRtcUserOfflineReason.getValue());
            if (uid.equals(coachId)){
                isCoachOnline=false;
                if (mUserVideoListAdapter!=null){
                    mUserVideoListAdapter.isCoachOnline=false;
                }
            }
            EventBus.getDefault().post(new OnlineStudentMessage(uid, false));
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlivcVideoCallView owner = mWeakReference.get();
                    if (owner != null) {
                        onlineRemoteUsers = owner.mAliRtcEngine.getOnlineRemoteUsers();
                        LogUtil.i(TAG, "onRemoteUserOffLineNotify number    : " + onlineRemoteUsers.length);
                        if (tvMultiTitleOnline != null) {
                            if (isCoachOnline) {
                                tvMultiTitleOnline.setText(onlineRemoteUsers.length != 0 ? onlineRemoteUsers.length + "" : "1");
                            } else {
                                tvMultiTitleOnline.setText(onlineRemoteUsers.length != 0 ? ((onlineRemoteUsers.length + 1) + "") : "1");
                            }
                        }
                        // If the departing user is enlarged, its surface leaves the big view
                        // before the tile is removed. The swap runnable is handed to runOnUiThread
                        // before removeRemoteUser is called.
                        if (mRemoteChartUserBean != null && mRemoteChartUserBean.mUserId.equals(uid)) {
                            exchangeViewToSmallScreen();
                            mRemoteChartUserBean = null;
                        }
                    }
                }
            });
            removeRemoteUser(uid);
        }

        @Override
        public void onRemoteTrackAvailableNotify(final String uid, final AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, final AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
            LogUtil.d(TAG, "onRemoteTrackAvailableNotify: result" + uid + "____" + aliRtcAudioTrack + "————" + aliRtcVideoTrack);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A video track value of 0 means no video, and if that user is enlarged the
                    // big view is folded back first.
                    if (aliRtcVideoTrack.getValue() == 0) {
                        if (mRemoteChartUserBean != null && mRemoteChartUserBean.mUserId.equals(uid)) {
                            exchangeViewToSmallScreen();
                            mRemoteChartUserBean = null;
                        }
                    }
                    if (mUserVideoListAdapter != null) {
                        // No bean yet: display with notify. Same isOpenVideo value: update without
                        // notify to avoid rebinding. Changed value: store the new value, reset
                        // remotePos and update with notify.
                        ChartUserBean data = mUserVideoListAdapter.mMap.get(uid);
                        if (data == null) {
                            updateRemoteDisplay(uid, aliRtcAudioTrack, aliRtcVideoTrack, true);
                        } else {
                            if (data.isOpenVideo == aliRtcVideoTrack.getValue()) {
                                updateRemoteDisplay(uid, aliRtcAudioTrack, aliRtcVideoTrack, false);
                            } else {
                                data.isOpenVideo = aliRtcVideoTrack.getValue();
                                mUserVideoListAdapter.mMap.put(uid, data);
                                mUserVideoListAdapter.remotePos = -1;
                                updateRemoteDisplay(uid, aliRtcAudioTrack, aliRtcVideoTrack, true);

                            }
                        }

                        // new Handler() binds to the looper of the thread running this runnable.
                        // The 200 ms delay lets the list lay out the update before the visible
                        // range is read.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                                // Runs only once the last visible position exceeds 5. Example:
                                // first 3 and last 7 collect the ids at positions 3 to 7 (bounded
                                // by list size), and every other position is handled below.
                                if (lastVisibleItemPosition > 5) {
                                    List<String> list = new ArrayList<>();
                                    for (int p = 0; p <= lastVisibleItemPosition - firstVisibleItemPosition; p++) {
                                        if (firstVisibleItemPosition + p < mUserVideoListAdapter.mList.size()) {
                                            if (firstVisibleItemPosition >= 0)
                                                list.add(mUserVideoListAdapter.mList.get(firstVisibleItemPosition + p));
                                        }
                                    }
                                    for (int i = 0; i < mUserVideoListAdapter.mList.size(); i++) {
                                        if (!list.contains(mUserVideoListAdapter.mList.get(i))) {
                                            // For an off-screen item, the remotePos item, or every
                                            // item when the callback's uid is the logged-in user,
                                            // only has remotePos reset and is redrawn. Any other
                                            // item loses its camera surface and is updated with
                                            // notify.
                                            if (i == mUserVideoListAdapter.remotePos || uid.equals(Prefs.getString("USER_ID", ""))) {
                                                mUserVideoListAdapter.remotePos = -1;
                                                mUserVideoListAdapter.notifyItemChanged(i);
                                            } else {
                                                ChartUserBean data = mUserVideoListAdapter.mMap.get(mUserVideoListAdapter.mList.get(i));
                                                data.mCameraSurface = null;
                                                mUserVideoListAdapter.updateData(data, true);
                                            }
                                        }
                                    }
                                }


                            }
                        }, 200);
                    }
                }
            });
        }

        /**
         * No view state changes here. It only posts OnlineStudentMessage with the fixed uid
         * "-1000" and true.
         */
        @Override
        public void onBye(int code) {
            LogUtil.d(TAG, "onBye: result" + code);
            EventBus.getDefault().post(new OnlineStudentMessage("-1000", true));
        }

        /**
         * This and the following notify callbacks for audio mute, video mute, audio interruption,
         * camera enable, audio route and remote video change only log.
         */
        @Override
        public void onUserAudioMuted(String uid, boolean isMute) {
            LogUtil.e(TAG, "  远端用户音频状态 true: 静音  false：未静音  isMute=" + isMute + "  uid=" + uid);
        }

        @Override
        public void onUserVideoMuted(String uid, boolean isMute) {
            LogUtil.e(TAG, "  远端用户发送视频黑帧数据 是否发送黑帧= " + isMute + " uid=" + uid);
        }

        @Override
        public void onUserAudioInterruptedBegin(String uid) {
            LogUtil.e(TAG, " 用户音频被中断 uid=" + uid);
        }

        @Override
        public void onUserAudioInterruptedEnded(String uid) {
            LogUtil.e(TAG, "  远端用户音频被中断恢复通知 uid=" + uid);
        }

        @Override
        public void onUserVideoEnabled(String uid, boolean isEnable) {
            LogUtil.e(TAG, " 远端用户相机流采集状态  true：打开  false：关闭 isEnable" + isEnable + "  uid=" + uid);
        }

        @Override
        public void onAudioRouteChanged(AliRtcEngine.AliRtcAudioRouteType routing) {
            LogUtil.e(TAG, " 远端语音路由发生变化回调。0默认 1耳机 2听筒 3无麦耳机 4扬声器 5外接扬声器 6蓝牙耳机 routing=" + routing);
        }

        @Override
        public void onRemoteVideoChanged(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcVideoState videoState, AliRtcEngine.AliRtcVideoReason videoReason) {
            LogUtil.e(TAG, " 远端视频流改变回调 videoTrack=" + videoTrack + " videoState=" + videoState + " videoReason=" + videoReason + "  uid=" + uid);
        }
    }

    /**
     * *****************rtc engine notify  end ***********************
     */
    private void startPreview() {
        // The surface is created here but not added to any parent. It reaches the screen later as
        // the local bean's mCameraSurface, in a tile or in the big container.
        SurfaceView surfaceView = new SophonSurfaceView(getContext());
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mLocalAliVideoCanvas = new AliRtcEngine.AliRtcVideoCanvas();
        mLocalAliVideoCanvas.view = surfaceView;

        // Clip render mode fills the surface. Preview starts before any channel is joined, so the
        // local camera runs from construction.
        mLocalAliVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
        mAliRtcEngine.setLocalViewConfig(mLocalAliVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        mAliRtcEngine.startPreview();
    }

    /**
     * A screen-share surface wins over a camera surface. The chosen surface is detached by
     * clearing its current FrameLayout parent, because Android's addView throws
     * IllegalStateException for a child that already has a parent.
     */
    private void updateRemoteBigViewDisplay(ChartUserBean rt) {
        if (rt.mScreenSurface != null) {
            ViewParent surfaceParent = rt.mScreenSurface.getParent();
            if (surfaceParent != null && surfaceParent instanceof FrameLayout) {
                ((FrameLayout) surfaceParent).removeAllViews();
            }
            // New surfaces from createCanvasIfNull start with both z-order flags true, and this
            // path sets both to false for the big view.
            rt.mScreenSurface.setZOrderOnTop(false);
            mBigVideoViewContainer.removeAllViews();
            mBigVideoViewContainer.addView(rt.mScreenSurface);
            rt.mScreenSurface.setZOrderMediaOverlay(false);
        } else if (rt.mCameraSurface != null) {
            ViewParent surfaceParent = rt.mCameraSurface.getParent();
            if (surfaceParent != null && surfaceParent instanceof FrameLayout) {
                ((FrameLayout) surfaceParent).removeAllViews();
            }
            rt.mCameraSurface.setZOrderOnTop(false);
            mBigVideoViewContainer.removeAllViews();
            mBigVideoViewContainer.addView(rt.mCameraSurface);
            rt.mCameraSurface.setZOrderMediaOverlay(false);
        }
        // With neither surface present, the big container is emptied so no earlier user's video
        // remains.
        if (rt.mScreenSurface == null && rt.mCameraSurface == null) {
            mBigVideoViewContainer.removeAllViews();
        }
    }

    /**
     * Detaches the bean's surface from whatever FrameLayout holds it but adds nothing. Every
     * branch ends with the big container empty, so a following rebind can put the surface back in
     * its tile.
     */
    private void updateRemoteBigView(ChartUserBean rt) {
        if (rt.mScreenSurface != null) {
            ViewParent surfaceParent = rt.mScreenSurface.getParent();
            if (surfaceParent != null && surfaceParent instanceof FrameLayout) {
                ((FrameLayout) surfaceParent).removeAllViews();
            }
            mBigVideoViewContainer.removeAllViews();
        } else if (rt.mCameraSurface != null) {
            ViewParent surfaceParent = rt.mCameraSurface.getParent();
            if (surfaceParent != null && surfaceParent instanceof FrameLayout) {
                ((FrameLayout) surfaceParent).removeAllViews();
            }
            mBigVideoViewContainer.removeAllViews();
        }
        if (rt.mScreenSurface == null && rt.mCameraSurface == null) {
            mBigVideoViewContainer.removeAllViews();
        }
    }


    private AliRtcAuthInfo getAliRtcAuthInfo(RTCAuthInfo rtcAuthInfo, String channel) {
        AliRtcAuthInfo aliRtcAuthInfo = new AliRtcAuthInfo();
        aliRtcAuthInfo.setAppId(rtcAuthInfo.data.appid);
        aliRtcAuthInfo.setNonce(rtcAuthInfo.data.nonce);
        aliRtcAuthInfo.setTimestamp(rtcAuthInfo.data.timestamp);
        aliRtcAuthInfo.setUserId(rtcAuthInfo.data.userid);
        aliRtcAuthInfo.setGslb(rtcAuthInfo.data.gslb);
        aliRtcAuthInfo.setToken(rtcAuthInfo.data.token);
        aliRtcAuthInfo.setChannelId(channel);
        return aliRtcAuthInfo;
    }

    /**
     * A null authInfo is ignored silently. Otherwise the outcome arrives later in
     * onJoinChannelResult.
     */
    public void joinChanel(AliRtcAuthInfo authInfo, String channel) {
        if (authInfo != null) {
            LogUtil.e(TAG, "joinChanel " + channel);
            mAliRtcEngine.joinChannel(authInfo, channel);
        }
    }

    public void auth(String channel, AliRtcAuthInfo aliRtcAuthInfo) {
        // Fields are set before joining because the join callback reads aliRtcAuthInfo.userId.
        this.userName = channel;
        this.aliRtcAuthInfo = aliRtcAuthInfo;
        joinChanel(aliRtcAuthInfo, channel);

    }

    public void setMultiTitleOnlineText(TextView tvMultiTitleOnline) {
        this.tvMultiTitleOnline = tvMultiTitleOnline;
    }

    /**
     * The list is handed to the adapter only if the adapter exists, which it does once
     * construction has finished.
     */
    public void setStudents(ArrayList<ChatRoomInfoBean.Student> studentList) {
        if (mUserVideoListAdapter != null) {
            mUserVideoListAdapter.studentList = studentList;
        }
    }

    /**
     * Runs on the UI thread and gives up if the engine or the engine's record of uid is missing. A
     * track value not handled below also makes it return before any change.
     */
    private void updateRemoteDisplay(final String uid, final AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, final AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, final boolean isNotify) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null)
                    return;
                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    LogUtil.e(TAG, "updateRemoteDisplay remoteUserInfo = null, uid = " + uid);
                    return;
                }
                AliRtcEngine.AliRtcVideoCanvas camera = null;
                AliRtcEngine.AliRtcVideoCanvas screen = null;
                AliRtcEngine.AliRtcVideoCanvas cameraCanvas = remoteUserInfo.getCameraCanvas();
                AliRtcEngine.AliRtcVideoCanvas screenCanvas = remoteUserInfo.getScreenCanvas();
                // With no video track, neither canvas is set, so the bean built below carries null
                // camera and screen surfaces.
                if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    // 没有视频轨道时不设置画布
                } else if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    // Reuses the engine's existing canvas when it already has a view, otherwise
                    // creates one, then registers it for the matching track. Both does this for
                    // camera and screen.
                    camera = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(camera, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

                } else if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                    screen = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(screen, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);

                } else if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                    camera = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(camera, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    screen = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(screen, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else {
                    return;
                }

                ChartUserBean remoteUser = convertRemoteUserInfo(remoteUserInfo, camera, screen);

                // The enlarged user is not pushed to the list, so its surface stays in the big
                // container instead of being rebound into a tile.
                if (mRemoteChartUserBean == null || !(mRemoteChartUserBean.mUserId.equals(remoteUser.mUserId))) {
                    mUserVideoListAdapter.updateData(remoteUser, isNotify);
                }

            }
        });

    }

    private void updateRemoteDisplayTemp(final String uid, final AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, final AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null)
                    return;
                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    LogUtil.e(TAG, "updateRemoteDisplay remoteUserInfo = null, uid = " + uid);
                    return;
                }
                if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    return;
                }
                AliRtcEngine.AliRtcVideoCanvas cameraCanvas = remoteUserInfo.getCameraCanvas();
                AliRtcEngine.AliRtcVideoCanvas canvasIfNull = createCanvasIfNull(cameraCanvas);
                mAliRtcEngine.setRemoteViewConfig(canvasIfNull, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                if (mUserVideoListAdapter != null && mUserVideoListAdapter.mMap != null) {
                    ChartUserBean data = mUserVideoListAdapter.mMap.get(uid);
                    if (data != null && data.mCameraSurface == null && aliRtcVideoTrack.getValue() != 0) {
                        data.mCameraSurface = (SophonSurfaceView) canvasIfNull.view;
                        mUserVideoListAdapter.mMap.put(uid, data);
                        int i = mUserVideoListAdapter.mList.indexOf(uid);
                        mUserVideoListAdapter.remotePos = -1;
                        mUserVideoListAdapter.notifyItemChanged(i);
                    }
                }

            }
        });

    }

    /**
     * Runs on the UI thread and exits if the engine or the user's record is absent. The tile gets
     * id, name and cleared flip flags, then updateData with notify.
     */
    private void addRemoteUser(String uid) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null)
                    return;
                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    return;
                }
                mUserVideoListAdapter.updateData(convertRemoteUserToUserData(remoteUserInfo), true);
            }
        });
    }

    /**
     * Removal is posted to the UI thread so it is ordered with the other adapter changes made
     * there.
     */
    private void removeRemoteUser(String uid) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUserVideoListAdapter.getDataByUid(uid);
                mUserVideoListAdapter.removeData(uid, true);
            }
        });
    }

    /**
     * 将远端用户的数据，转化成listview可以接受的数据结构
     *
     * @param remoteUserInfo 阿里云rtc的用户数据结构
     * @return listview可以接受的数据结构
     */
    private ChartUserBean convertRemoteUserToUserData(AliRtcRemoteUserInfo remoteUserInfo) {
        // Starts from the adapter's bean for userId given by createDataIfNull and sets only id,
        // name and the two flip flags. Surfaces on that bean are left as they were.
        String userId = remoteUserInfo.getUserID();
        ChartUserBean userVideoTrack = mUserVideoListAdapter.createDataIfNull(userId);
        userVideoTrack.mUserId = userId;
        userVideoTrack.mUserName = remoteUserInfo.getDisplayName();
        userVideoTrack.mIsCameraFlip = false;
        userVideoTrack.mIsScreenFlip = false;
        return userVideoTrack;
    }

    /**
     * Copies each canvas's view into the bean, or null when the canvas is absent. A flip flag is
     * true only when its canvas exists and its mirror mode is AllEnabled.
     */
    private ChartUserBean convertRemoteUserInfo(AliRtcRemoteUserInfo remoteUserInfo, AliRtcEngine.AliRtcVideoCanvas camera, AliRtcEngine.AliRtcVideoCanvas screen) {
        String userId = remoteUserInfo.getUserID();
        ChartUserBean userVideoTrack = mUserVideoListAdapter.createDataIfNull(userId);

        userVideoTrack.mUserId = remoteUserInfo.getUserID();
        userVideoTrack.mUserName = remoteUserInfo.getDisplayName();
        userVideoTrack.mCameraSurface = camera != null ? (SophonSurfaceView) camera.view : null;
        userVideoTrack.mIsCameraFlip = (camera != null && (camera.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled));
        userVideoTrack.mScreenSurface = screen != null ? (SophonSurfaceView) screen.view : null;
        userVideoTrack.mIsScreenFlip = (screen != null && (screen.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled));

        return userVideoTrack;
    }

    /**
     * A canvas that already has a view is returned unchanged. Otherwise a new canvas gets a new
     * surface drawn on top and as a media overlay, with clip rendering. Screen canvases pass
     * through the same parameter.
     */
    private AliRtcEngine.AliRtcVideoCanvas createCanvasIfNull(AliRtcEngine.AliRtcVideoCanvas camera) {
        if (camera == null || camera.view == null) {
            camera = new AliRtcEngine.AliRtcVideoCanvas();
            SurfaceView surface = new SophonSurfaceView(getContext());
            surface.setZOrderOnTop(true);
            surface.setZOrderMediaOverlay(true);
            camera.view = surface;
            camera.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;

        }
        return camera;

    }

    public void setAlivcVideoCallNotifyListner(AlivcVideoCallNotifyListner alivcVideoCallNotifyListner) {
        this.alivcVideoCallNotifyListner = alivcVideoCallNotifyListner;
    }

    /**
     * Change animations are turned off, so notifyItemChanged rebinds a tile in place without the
     * change animation.
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mVideoLiveRecylerView.setLayoutManager(mLinearLayoutManager);
        BaseRecyclerViewAdapter.DividerGridItemDecoration divider = new BaseRecyclerViewAdapter.DividerGridItemDecoration(
                getResources().getDrawable(R.drawable.chart_content_userlist_item_divider));
        mVideoLiveRecylerView.addItemDecoration(divider);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        mVideoLiveRecylerView.setItemAnimator(animator);
        mVideoLiveRecylerView.setAdapter(mUserVideoListAdapter);
        mVideoLiveRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At rest, off-screen tiles are handled one by one. The logged-in user and the
                // enlarged user keep their surfaces, and the remotePos tile only has remotePos
                // reset. Every other tile has mCameraSurface set to null and is updated and
                // redrawn. Example: first 2 and last 5 keep positions 2 to 5 untouched.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滚动后释放不可见项的画面
                    RecyclerView.LayoutManager layoutManager = mLinearLayoutManager;
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                        List<String> list = new ArrayList<>();
                        for (int p = 0; p <= lastVisibleItemPosition - firstVisibleItemPosition; p++) {
                            if (firstVisibleItemPosition + p < mUserVideoListAdapter.mList.size()) {
                                list.add(mUserVideoListAdapter.mList.get(firstVisibleItemPosition + p));
                            }
                        }
                        for (int i = 0; i < mUserVideoListAdapter.mList.size(); i++) {
                            if (list.contains(mUserVideoListAdapter.mList.get(i))) {
                                if (mUserVideoListAdapter.mList.get(i).equals(Prefs.getString("USER_ID", ""))) {

                                }
                            } else {
                                if (i == mUserVideoListAdapter.remotePos) {
                                    if (mUserVideoListAdapter.mList.get(i).equals(Prefs.getString("USER_ID", ""))) {
                                        continue;
                                    }
                                    mUserVideoListAdapter.remotePos = -1;
                                    mUserVideoListAdapter.notifyItemChanged(i);
                                } else {
                                    if (mRemoteChartUserBean != null && mRemoteChartUserBean.mUserId.equals(mUserVideoListAdapter.mList.get(i))) {
                                        continue;
                                    }
                                    if (mUserVideoListAdapter.mList.get(i).equals(Prefs.getString("USER_ID", ""))) {
                                         continue;
                                    } else {
                                        ChartUserBean data = mUserVideoListAdapter.mMap.get(mUserVideoListAdapter.mList.get(i));
                                        data.mCameraSurface = null;
                                        mUserVideoListAdapter.updateData(data, true);
                                        mUserVideoListAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }

                    // If the overlay is showing but has no child, no enlarged bean or an enlarged
                    // bean without a camera surface, it is hidden to avoid an empty full-screen
                    // frame.
                    if (flVideoLayout.getVisibility() == VISIBLE) {
                        if (mBigVideoViewContainer.getChildCount() == 0 || mRemoteChartUserBean == null || mRemoteChartUserBean.mCameraSurface == null) {
                            flVideoLayout.setVisibility(GONE);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * Leaves the channel before destroying the engine, cancels both animators and clears the
     * enlarged bean. The engine field itself keeps the destroyed instance.
     */
    public void leave(){
        if (mAliRtcEngine != null) {
            mAliRtcEngine.leaveChannel();
            mAliRtcEngine.destroy();
        }
        if (showValueAnimator != null) {
           showValueAnimator.cancel();
           showValueAnimator.removeAllUpdateListeners();
        }
        if (hideValueAnimator != null) {
            hideValueAnimator.cancel();
            hideValueAnimator.removeAllUpdateListeners();
        }
        if (mRemoteChartUserBean != null) {
            mRemoteChartUserBean=null;
        }
    }
    /**
     * Returns early when the adapter, its map or its list is null or empty. Otherwise it sets the
     * hands-up flag on uid's bean and replaces it at uid's list index.
     */
    public void replace(String uid,boolean isHandsUp){
        if (mUserVideoListAdapter==null)return;
        if (mUserVideoListAdapter.mMap==null||mUserVideoListAdapter.mMap.size()==0)return;
        if (mUserVideoListAdapter.mList==null||mUserVideoListAdapter.mList.size()==0)return;
        ChartUserBean chartUserBean = mUserVideoListAdapter.mMap.get(uid);
        chartUserBean.isHandsUp=isHandsUp;
        int index = mUserVideoListAdapter.mList.indexOf(uid);
        mUserVideoListAdapter.replace(chartUserBean,index);
    }

    /**
     * Receives the value from calculationNetQualityUp on each network quality change with an empty
     * uid.
     */
    public interface OnAliVideoListener{
        void netListener(int netQuality);
    }
    /**
     * Should be called before the coach comes online, because onRemoteUserOnLineNotify compares
     * each uid with coachId. The adapter normally already exists here, so only the id is stored on
     * it.
     */
    public void setCoachId(String teacherUid) {
        coachId=teacherUid;
        if (mUserVideoListAdapter == null) {
            mUserVideoListAdapter = new ChartUserAdapter();
            initRecyclerView();
            mUserVideoListAdapter.setOnItemClickListener(new ChartUserAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ChartUserBean bean, View view, int position, long id) {
                    exchangeViewToFullScreen(bean, position);
                }
            });
        }
        mUserVideoListAdapter.coachId=teacherUid;
    }

    /**
     * Called by switchFunction with position 3, after leave has torn the engine down.
     */
    public interface AlivcVideoCallNotifyListner{
        void onLeaveChannel();
    }
    /**
     * Expects the join callback to have run, since the local bean and the container's tag are read
     * without null checks. The mirror button is hidden for the local user, whose canvas
     * exchangeViewJingxiang cannot reach.
     */
    private void exchangeViewToFullScreen(ChartUserBean bean, int position) {
        if (bean == null)
            return;
         if (bean.mUserId.equals(mLocalChartUserBean.mUserId)){
             video_jingxiang.setVisibility(GONE);
         }else {
             video_jingxiang.setVisibility(VISIBLE);
         }
        flVideoLayout.setVisibility(VISIBLE);

        ChartUserBean bigBean = (ChartUserBean) mBigVideoViewContainer.getTag();
        // Swaps only when a different user is tapped or the big container is empty. Tapping the
        // user already showing just redisplays the overlay and records the bean again.
        if (!bigBean.mUserId.equals(bean.mUserId) || mBigVideoViewContainer.getChildAt(0) == null) {
            updateRemoteBigViewDisplay(bean);

            if (mLocalChartUserBean != null && !(bean.mUserId.equals(mLocalChartUserBean.mUserId))) {
                // When enlarging someone other than the local user, the local bean gets its
                // preview surface back. Its tile is rebound only if the previous tap's position
                // equals the local user's index, which defaults to 0 without a list. Example:
                // local at index 1 and previous mPosition 1 rebinds the local tile.
                mLocalChartUserBean.mCameraSurface = (SophonSurfaceView) mLocalAliVideoCanvas.view;
                int indexOf = 0;
                if (mUserVideoListAdapter!=null&&mUserVideoListAdapter.mList!=null)indexOf=mUserVideoListAdapter.mList.indexOf(Prefs.getString("USER_ID", ""));
                if (mPosition==indexOf) {
                    mUserVideoListAdapter.updateData(mLocalChartUserBean, true);
                }
            }
            // The previously enlarged user, if different, is rebound into its tile, and the
            // surface it had in the big view is taken by the new bean.
            if (mRemoteChartUserBean != null && !(bean.mUserId.equals(mRemoteChartUserBean.mUserId))) {
                mUserVideoListAdapter.updateData(mRemoteChartUserBean, true);
            }
        }

        // The tag, enlarged bean and position are recorded after the swap, so the comparisons
        // above used the previous values.
        mBigVideoViewContainer.setTag(bean);
        mRemoteChartUserBean = bean;
        mPosition=position;
    }
}
