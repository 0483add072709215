/*
 * Runs a UCloud RTC audio and video session for a student in a classroom and keeps the screen and
 * the server in step with it. onActivityCreated calls onVideoInit, which creates the engine around
 * the one listener built in the constructor and joins the room. The listener's callbacks arrive
 * off the UI thread and are posted back to it. A successful join reports status "1" to the server,
 * a local publish draws the camera into studentVideoLayout, and a teacher publish marks the coach
 * as present. A subscription draws the remote video into coachVideoLayout, and each network report
 * becomes a quality number from 0 to 4. onChangeChannel and onVideoQuit leave the channel, with
 * sdkEngine nulled on a channel change, and a mirror event flips the remote view horizontally.
 */
package com.lanvavel.student.klass.room.video;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.ucloudrtclib.sdkengine.UCloudRtcSdkEngine;
import com.ucloudrtclib.sdkengine.UCloudRtcSdkEnv;
import com.ucloudrtclib.sdkengine.define.UCloudRtcRenderTextureView;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkAudioDevice;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkAuthInfo;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkMediaServiceStatus;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkMediaType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkNetWorkQuality;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkRoomType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkScaleType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStats;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStreamInfo;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStreamType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkTrackType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkVideoProfile;
import com.ucloudrtclib.sdkengine.listener.UCloudRtcSdkEventListener;
import com.ucloudrtclib.sdkengine.openinterface.UCloudRTCNotification;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage;
import com.lanvavel.student.klass.room.event.JingxiangMessage;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.ali.ThreadUtils;

/**
 * UCloud RTC视频
 */
public class KlassRoomRtcUCloudFragment extends KlassRoomRtcFragment {
    /**
     * Set from the engine's default audio device inside initUCloudEngine.
     */
    UCloudRtcSdkAudioDevice defaultAudioDevice;
    /**
     * Built once in the constructor and passed to every createEngine call, so an engine created
     * again after a channel change reuses the same callbacks and the same quality counter.
     */
    UCloudRtcSdkEventListener eventListener;
    /**
     * Null until initUCloudEngine runs, and set back to null by onChangeChannel; closeVideo,
     * openVideo and onVideoQuit check it before calling the engine.
     */
    UCloudRtcSdkEngine sdkEngine = null;
    /**
     * Flipped on every mirror event, including events that arrive before the remote texture view
     * exists.
     */
    private boolean isJingXiang = false;
    /**
     * Registered with the engine only on API 28 and above; its factory method returns null.
     */
    private UCloudRTCNotification mScreenCaptureNotification;
    /**
     * Raw view behind the remote render view, kept on its own so the mirror handler can set its
     * scaleX.
     */
    TextureView mRemoteTextureView;


    /**
     * Builds only the callbacks and the notification here; no engine exists until
     * initUCloudEngine.
     */
    public KlassRoomRtcUCloudFragment() {
        eventListener = new UCloudRtcSdkEventListener() {
            // Starts at 4, the same value the BAD case sets, until the first network report
            // arrives. It is written on the SDK thread and read later inside the posted Runnable,
            // so that Runnable passes whatever value is current when it runs.
            int quality = 4;

            @Override
            public void onJoinRoomResult(final int code, String errStr, String roomId) {
                ThreadUtils.runOnUiThread(() -> {
                    // Code 0 means the join succeeded; any other code is dropped without logging.
                    if (0 == code) {
                        updateStreamStatus("1");
                    }
                });
            }

            @Override
            public void onLocalPublish(final int code, final String msg, final UCloudRtcSdkStreamInfo info) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any nonzero code goes to the else branch and is only logged.
                        if (0 == code) {
                            // Compares enum ordinals, so only the video track gets a local view;
                            // an audio publish success draws nothing.
                            if (info.getMediaType().ordinal() == UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO.ordinal()) {
                                /**设置本地图像**/
                                mLocalVideoView = createLocalVideoView();
                                // createLocalVideoView returns the cached view after its first
                                // call, so a repeated publish draws into the same surface.
                                sdkEngine.renderLocalView(info, mLocalVideoView, UCloudRtcSdkScaleType.UCLOUD_RTC_SDK_SCALE_ASPECT_FILL, null);
                            }

                        } else {
                            LogUtil.u("onLocalPublish 本地发布失败: code = " + code + ";msg =" + msg);
                        }
                    }
                });
            }

            @Override
            public void onLocalUnPublish(int code, String errStr, UCloudRtcSdkStreamInfo info) {

            }

            @Override
            public void onLocalUnPublishOnly(int code, String errStr, UCloudRtcSdkStreamInfo info) {
            }

            @Override
            public void onRecordStart(int code, String errStr) {

            }

            @Override
            public void onRecordStop(int code) {

            }

            @Override
            public void onRecordStatusNotify(UCloudRtcSdkMediaServiceStatus status, int code, String errStr, String recordId, String format, String extra, String startTs) {

            }

            @Override
            public void onRelayStatusNotify(UCloudRtcSdkMediaServiceStatus status, int code, String errStr, String relayId, String rtmpUrl, String uploadUrl, String[] playUrls) {

            }

            @Override
            public void onRemotePublish(UCloudRtcSdkStreamInfo info) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The arrival toast is skipped only while isChangeChannel is set, and
                        // initUCloudEngine clears that flag before it joins.
                        if (!isChangeChannel) {
                            KplToast.INSTANCE.postInfo("老师进入教室啦");
                        }
                        isCoachJoin = true;
                        // Also rejects a cached name stored as the literal text "null"; in that
                        // case the label keeps its old text and an error toast is shown.
                        if (UserCache.getLatestRoomCoachName() != null && !"null".equals(UserCache.getLatestRoomCoachName())) {
                            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
                        } else {
                            KplToast.INSTANCE.postInfo("应用出错啦，请重新进入教室.");
                        }
                        // These flags are set even when the fragment is detached; only the
                        // activity update below needs getActivity() to be non-null.
                        isCoachVideo = true;
                        isTeacherOpen = true;
                        if (getActivity() != null) {
                            ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                            ((KlassRoomActivity) getActivity()).setRtcUI(2);
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserJoin(String streamId) {

            }

            @Override
            public void onRemoteUserLeave(String streamId, int code) {

            }

            @Override
            public void onServerDisconnect() {
                // Runs on the SDK callback thread without being posted to the UI thread; it only
                // logs and posts a toast.
                LogUtil.u("onServerDisconnect: ");
                KplToast.INSTANCE.postInfo("服务器已断开");
            }

            @Override
            public void onRejoiningRoom(String roomId) {
            }

            @Override
            public void onRejoinRoomResult(String s) {
            }

            @Override
            public void onLeaveRoomResult(int i, String s, String s1) {
            }

            @Override
            public void onSubscribeResult(final int code, final String errStr, final UCloudRtcSdkStreamInfo info) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a successful subscription to a stream that has video gets a remote
                        // view; audio-only streams need none.
                        if (0 == code) {
                            if (info.isHasVideo()) {
                                LogUtil.u("onSubscribeResult:" + info.toString());
                                /**设置远端图像**/
                                mRemoteVideoView = createRemoteVideoView();
                                // The remote view lives in coachVideoLayout, so the teacher's
                                // video is drawn there, apart from the student's own preview.
                                sdkEngine.startRemoteView(info, mRemoteVideoView, UCloudRtcSdkScaleType.UCLOUD_RTC_SDK_SCALE_ASPECT_FILL, null);
                            }
                        } else {
                            LogUtil.u("onSubscribeResult 订阅失败: code = " + code + ";msg =" + errStr);
                        }

                    }
                });

            }

            @Override
            public void onUnSubscribeResult(int code, String errStr, UCloudRtcSdkStreamInfo info) {
            }

            @Override
            public void onRemoteTrackNotify(String streamId, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkTrackType trackType, boolean enabled) {
            }

            @Override
            public void onAudioFileFinish() {

            }

            @Override
            public void onLogOffNotify(int code, String msg) {
            }

            @Override
            public void onError(int errCode) {
            }

            @Override
            public void onWarning(int errCode) {
            }

            @Override
            public void onLogOffUsers(int code, String msg) {

            }

            @Override
            public void onAddStreams(int code, String msg) {

            }

            @Override
            public void onDelStreams(int code, String msg) {

            }

            @Override
            public void onKickoff(int reason) {
            }

            @Override
            public void onAudioDeviceChanged(UCloudRtcSdkAudioDevice device) {

            }

            @Override
            public void onServerBroadCastMsg(String command, String msg) {

            }

            @Override
            public void onMsgNotify(int code, String msg) {

            }

            @Override
            public void onRemoteUnPublish(final UCloudRtcSdkStreamInfo info) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the publish path, the coach flags are cleared only while the
                        // fragment is attached, and the activity is given the current videoState
                        // instead of the fixed 2.
                        if (getActivity() != null) {

                            isCoachVideo = false;
                            ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                            isTeacherOpen = false;
                            ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
                        }
                    }
                });

            }

            @Override
            public void onRemoteStreamMuteRsp(int code, String errStr, String streamId, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkTrackType trackType, boolean enabled) {

            }

            @Override
            public void onLocalStreamMuteRsp(int code, String errStr, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkTrackType trackType, boolean enabled) {

            }

            @Override
            public void onLocalAudioLevel(int audioLevel) {
            }

            @Override
            public void onRemoteAudioLevel(String streamId, int audioLevel) {

            }

            @Override
            public void onQueryMix(int code, String errStr, int mixType, String mixId, String mixUrl) {

            }

            @Override
            public void onRemoteRTCStatus(UCloudRtcSdkStats rtcStats) {

            }

            @Override
            public void onSendRTCStatus(UCloudRtcSdkStats rtcStats) {

            }

            @Override
            public void onPeerLostConnection(int reason, UCloudRtcSdkStreamInfo info) {

            }

            @Override
            public void onNetWorkQuality(String userUid, UCloudRtcSdkStreamType streamType, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkNetWorkQuality netWorkQuality) {

                // Maps the SDK level to a smaller-is-better number: EXCELLENT 1, GOOD 2, NORMAL 3,
                // BAD 4, and 0 for any other value. For example, a NORMAL report ends in
                // setLocalNetEnv(3).
                switch (netWorkQuality) {
                    case U_CLOUD_RTC_SDK_NET_WORK_QUALITY_BAD: {
                        this.quality = 4;
                    }
                    break;
                    case U_CLOUD_RTC_SDK_NET_WORK_QUALITY_NORMAL: {
                        this.quality = 3;
                    }
                    break;
                    case U_CLOUD_RTC_SDK_NET_WORK_QUALITY_GOOD: {
                        this.quality = 2;
                    }
                    break;
                    case U_CLOUD_RTC_SDK_NET_WORK_QUALITY_EXCELLENT: {
                        this.quality = 1;
                    }
                    break;
                    default: {
                        this.quality = 0;
                    }
                    break;
                }
                // setLocalNetEnv updates the view, so it is posted to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLocalNetEnv(quality);
                    }
                });
            }
        };

        // The engine receives this only through regScreenCaptureNotification; its factory returns
        // null and builds no notification.
        mScreenCaptureNotification = new UCloudRTCNotification() {
            @Override
            public Notification createNotificationChannel() {
                return null;
            }
        };
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the coach name right away when the fragment comes back after a channel change.
        if (isChangeChannel) {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }
        // The engine is created and the join is started before startNetworkSync runs.
        onVideoInit();
        startNetworkSync();
    }


    @Override
    public void onVideoInit() {
        // Class type 2 hides the camera switch and the small video window; every other type shows
        // the window.
        if (!isChangeChannel) {
            klassCoachName.setText("老师未进入教室");
        } else {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }
        if (UserCache.getLatestRoomKlassType() == 2) {
            klassCameraSwitch.setVisibility(View.GONE);
            klassViewLayout.setVisibility(View.GONE);
        } else {
            klassViewLayout.setVisibility(View.VISIBLE);
        }
        // initVideoParams runs before the engine is created, so whatever it prepares is in place
        // before the join starts.
        initVideoParams();
        initUCloudEngine();

    }

    void initUCloudEngine() {
        // Clears the channel-change flag before joining. A new engine is created on every call;
        // the old one is left in onChangeChannel.
        isChangeChannel = false;
        sdkEngine = UCloudRtcSdkEngine.createEngine(eventListener);
        //关闭纯音频模式
        sdkEngine.setAudioOnlyMode(false);
        //发布摄像头和音频，不发布屏幕
        sdkEngine.configLocalCameraPublish(true);
        // Publishes the camera and the microphone but not the screen.
        sdkEngine.configLocalAudioPublish(true);
        sdkEngine.configLocalScreenPublish(false);
        //小班课模式
        sdkEngine.setClassType(UCloudRtcSdkRoomType.UCLOUD_RTC_SDK_ROOM_SMALL);

        //自动发布、自动订阅
        sdkEngine.setAutoPublish(true);
        // With automatic publish and subscribe on, onLocalPublish and onSubscribeResult fire
        // without explicit calls, and those callbacks create the video views.
        sdkEngine.setAutoSubscribe(true);

        //视频分辨率
        setVideoQuality(2);
        // Logs whether the SDK reports screen-capture support.
        LogUtil.u(UCloudRtcSdkEnv.isSupportScreenCapture() + "");
        defaultAudioDevice = sdkEngine.getDefaultAudioDevice();
        UCloudRtcSdkAudioDevice audioDevice = UCloudRtcSdkAudioDevice.UCLOUD_RTC_SDK_AUDIODEVICE_SPEAKER;
        //注册屏幕采集通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            UCloudRtcSdkEngine.regScreenCaptureNotification(mScreenCaptureNotification);
        }
        // Token and user id come from preferences, and roomID comes from the parent fragment.
        String token = Prefs.getString("Ucloud_Token", "");
        String userId = Prefs.getString("USER_ID", "");
        UCloudRtcSdkAuthInfo authInfo = new UCloudRtcSdkAuthInfo();
        authInfo.setAppId("YOUR_UCLOUD_APP_ID");
        authInfo.setToken(token);
        authInfo.setRoomId(roomID);
        authInfo.setUId(userId);
        // The join is asynchronous; its outcome arrives in onJoinRoomResult, so the coach flag
        // below is reset before any remote publish can set it.
        sdkEngine.joinChannel(authInfo);
        //默认老师没进教室
        isCoachVideo = false;
        ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
    }
    /**
     * 镜像效果切换
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JingxiangMessage event) {
        // The flag is flipped before the null check, so an early event still changes the mirror
        // state.
        isJingXiang = !isJingXiang;
        if (mRemoteTextureView == null) {
            return;
        }
        if (isJingXiang) {
            // A negative horizontal scale mirrors the view around its pivot, which is its center
            // by default.
            mRemoteTextureView.setScaleX(-1.0f);
        } else {
            mRemoteTextureView.setScaleX(1.0f);
        }
    }

    /**
     * 视频分辨率，固定为480*360
     *
     * @param videoProfile
     */
    public void setVideoQuality(int videoProfile) {
        UCloudRtcSdkVideoProfile profile = UCloudRtcSdkVideoProfile.UCLOUD_RTC_SDK_VIDEO_PROFILE_480_360;
        LogUtil.u("VideoProfile == 2");
        // Needs a non-null sdkEngine, so this is only called after createEngine.
        sdkEngine.setVideoProfile(profile);
    }

    /**
     * 关闭小窗口视频
     */
    @Override
    public void closeVideo() {
        // Hides only the small window; the engine keeps publishing and studentVideoLayout is left
        // as it is.
        klassViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVideoEnable(boolean enabled, boolean isForce, boolean bSwitchVideoUI) {
        // A UI switch takes priority and opens with the student view shown; otherwise isForce is
        // passed as openVideo's onlyAudio. When disabling, isForce fills closeVideo's onlyAudio
        // slot and bSwitchVideoUI fills its isForce slot. Example: (false, true, false) becomes
        // closeVideo(true, false).
        if (enabled) {
            if (bSwitchVideoUI) {
                openVideo(false);
            } else {
                openVideo(isForce);
            }
        } else {
            closeVideo(isForce, bSwitchVideoUI);
        }
    }

    @Override
    public void onVideoSwitch() {
    }


    @Override
    public void onVideoException(int state) {
    }

    @Override
    public void onVideoInitFail() {
    }

    @Override
    public void onVideoInitSuccess() {
    }

    @Override
    public void onVideoLocalLeave() {
    }

    @Override
    public void onVideoNetworkQuality(int quality, int level) {
    }

    @Override
    public void onVideoRemoteJoin() {
    }

    @Override
    public void onVideoRemoteLeave() {
    }

    public void closeVideo(boolean onlyAudio, boolean isForce) {
        // Mutes only the local video track, so audio keeps publishing.
        if (onlyAudio && sdkEngine != null) {
            sdkEngine.muteLocalVideo(
                    true,
                    UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO
            );
        }
        LogUtil.room("alirtc   进入了关闭学生视频waibian" + onlyAudio + "    " + isForce + isTeacherOpen);
        // The student preview is hidden in every case.
        studentVideoLayout.setVisibility(View.GONE);
        // The small window is hidden unless the close is not forced, is audio-only and the
        // teacher's video is open. Example: closeVideo(true, false) with isTeacherOpen true keeps
        // it visible.
        if (isForce) {
            klassViewLayout.setVisibility(View.GONE);
        } else {
            if (onlyAudio && isTeacherOpen) {
            } else {
                klassViewLayout.setVisibility(View.GONE);
            }
        }
    }

    public void openVideo(boolean onlyAudio) {
        // Class type 2 hides both layouts; any other type shows both. The null checks allow calls
        // before the views exist.
        if (UserCache.getLatestRoomKlassType() == 2) {
            if (studentVideoLayout != null) {
                studentVideoLayout.setVisibility(View.GONE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.GONE);
            }
        } else {
            if (studentVideoLayout != null) {
                studentVideoLayout.setVisibility(View.VISIBLE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.room("alirtc   进入了打开学生视频waibian");
        // This second visibility step has no null check, so studentVideoLayout must exist whenever
        // onlyAudio is false.
        if (!onlyAudio) {
            LogUtil.room("alirtc   进入了打开学生视频");
            if (UserCache.getLatestRoomKlassType() == 2) {
                studentVideoLayout.setVisibility(View.GONE);
            } else {
                studentVideoLayout.setVisibility(View.VISIBLE);
            }
        }
        // The local video is unmuted on every call, including audio-only opens, as long as an
        // engine exists.
        if (sdkEngine != null) {
            sdkEngine.muteLocalVideo(
                    false,
                    UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO
            );
        }
    }

    @Override
    public void onChangeChannel() {
        // Leaves the channel, then drops the engine so later calls skip it, then posts
        // ChannelQuitSuccessMessage for its subscribers.
        super.onChangeChannel();
        if (sdkEngine != null) {
            sdkEngine.leaveChannel();
        }
        sdkEngine = null;
        EventBus.getDefault().post(new ChannelQuitSuccessMessage());
        coachFirstAudio = false;
    }

    @Override
    public void onVideoQuit() {
        // Reports status "0" to the server before leaving the channel and finishing the host
        // activity.
        super.onDestroy();
        LogUtil.u("退出");
        updateStreamStatus("0");
        // onChangeChannel sets the engine to null, so leaving is skipped then.
        if (sdkEngine != null) {
            sdkEngine.leaveChannel();
        }
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Both render views are created once, on first use, and reused for the rest of the fragment's
     * life.
     */
    private UCloudRtcRenderTextureView mLocalVideoView;
    private UCloudRtcRenderTextureView mRemoteVideoView;

    public UCloudRtcRenderTextureView createLocalVideoView() {
        // On the first call only, this sets studentVideoLayout to full width and VIDEO_HEIGHT_REAL
        // high, adds a TextureView that fills it, wraps that view and initializes the wrapper.
        if (mLocalVideoView == null) {
            TextureView localSurface = new TextureView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_REAL);
            studentVideoLayout.setLayoutParams(params);
            studentVideoLayout.addView(localSurface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLocalVideoView = new UCloudRtcRenderTextureView(localSurface);
            mLocalVideoView.init();
        }
        return mLocalVideoView;
    }

    public UCloudRtcRenderTextureView createRemoteVideoView() {
        if (mRemoteVideoView == null) {
            // Keeps the raw TextureView in mRemoteTextureView so the mirror handler can reach it.
            mRemoteTextureView = new TextureView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIDEO_HEIGHT_REAL);
            // The new layout params go to studentVideoLayout, while the texture view itself is
            // added to coachVideoLayout.
            studentVideoLayout.setLayoutParams(params);
            coachVideoLayout.addView(mRemoteTextureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRemoteVideoView = new UCloudRtcRenderTextureView(mRemoteTextureView);
            mRemoteVideoView.init();
        }
        return mRemoteVideoView;
    }

    @Override
    public void setAliCoachVideoShow(boolean isAliCoachVideoLog) {
        // Adds the stored remote texture view to coachVideoLayout so that it fills the layout; the
        // boolean argument is not read.
        coachVideoLayout.addView(mRemoteTextureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void updateStreamStatus(String status) {
        // The body holds one key, "operation": "1" after a successful join and "0" on quit.
        HashMap map = new HashMap<>();
        map.put("operation", status);
        netUtil.addParams(map);
        // A PUT request with the current class id in the path; all three outcomes are only logged,
        // with no retry.
        netUtil.put("http://userapi.example/user_core/api/v2/klass_room/" + UserCache.getLatestRoomKlassId() + "/ucloud_record", new NetCallback<String>(KlassRoomRtcUCloudFragment.this) {
            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.room("Agora   updateStreamStatusonFailure");
            }

            @Override
            public void onError(String code) {
                LogUtil.room("Agora   updateStreamStatusonError");
            }

            @Override
            public void onSuccess(String result, long current) {
                LogUtil.room("Agora   updateStreamStatusonSuccess" + result);
            }
        });
    }
}
