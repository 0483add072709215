// Stand-in for the AliRTC SDK (not served): the engine behind AliRtcEngine.getInstance (see there).
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

import java.util.HashMap;
import java.util.Map;

import standin.rtc.RoomPoll;

public class AliRtcEngineImpl extends AliRtcEngine {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, AliRtcRemoteUserInfo> users = new HashMap<>();
    private AliRtcEngineEventListener listener;
    private AliRtcEngineNotify notify;
    private RoomPoll poll;
    private boolean joined;

    AliRtcEngineImpl(Context context) {
    }

    @Override
    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    @Override
    public int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        return 0;
    }

    @Override
    public int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        AliRtcRemoteUserInfo u = users.get(uid);
        if (u == null) return -1;
        u.cameraCanvas = canvas;
        return 0;
    }

    @Override
    public int startPreview() {
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }

    /**
     * Both flags are ignored here. The poll reports a subscribe result for every teacher who comes
     * online. In the SDK, streams are published and subscribed automatically only when these flags
     * are true.
     */
    @Override
    public void setAutoPublish(boolean autoPublish, boolean autoSubscribe) {
    }

    @Override
    public int enableSpeakerphone(boolean enable) {
        // The flag is ignored and 0 is returned, where the SDK switches audio output between the
        // speaker and the earpiece.
        return 0;
    }

    @Override
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        final String channel = authInfo.getConferenceId();
        if (channel == null || channel.isEmpty()) {
            main.post(() -> {
                if (listener != null) listener.onJoinChannelResult(-1);
            });
            return;
        }
        joined = true;
        main.post(() -> {
            if (listener == null || !joined) return;
            listener.onJoinChannelResult(0);
        });
        poll = RoomPoll.start(channel, new RoomPoll.Listener() {
            @Override
            public void teacher(boolean in, long uid, String userId) {
                if (!joined) return;
                if (in) {
                    users.put(userId, new AliRtcRemoteUserInfo(userId));
                    if (notify != null) {
                        notify.onRemoteUserOnLineNotify(userId);
                        notify.onRemoteTrackAvailableNotify(userId, AliRtcAudioTrack.AliRtcAudioTrackMic, AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    }
                    if (listener != null) {
                        listener.onSubscribeResult(userId, 0, AliRtcVideoTrack.AliRtcVideoTrackCamera, AliRtcAudioTrack.AliRtcAudioTrackMic);
                    }
                } else {
                    if (notify != null) {
                        notify.onRemoteUserUnPublish(AliRtcEngineImpl.this, userId);
                        notify.onRemoteUserOffLineNotify(userId);
                    }
                    users.remove(userId);
                }
            }

            @Override
            public void quality(long uid, String userId, int quality) {
                if (joined && listener != null) {
                    AliRtcNetworkQuality q = AliRtcNetworkQuality.of(quality);
                    // One number gives both directions the same quality, where the SDK reports
                    // upstream and downstream quality separately.
                    listener.onNetworkQualityChanged(userId, q, q);
                }
            }

            @Override
            public void local(int quality) {
                if (joined && listener != null) {
                    AliRtcNetworkQuality q = AliRtcNetworkQuality.of(quality);
                    listener.onNetworkQualityChanged("", q, q);
                }
            }
        });
    }

    @Override
    public int leaveChannel() {
        joined = false;
        if (poll != null) poll.stop();
        poll = null;
        users.clear();
        main.post(() -> {
            if (listener != null) listener.onLeaveChannelResult(0);
        });
        return 0;
    }

    @Override
    public void destroy() {
        leaveChannel();
        listener = null;
        notify = null;
    }

    @Override
    public int startAudioCapture() {
        return 0;
    }

    @Override
    public int startAudioPlayer() {
        return 0;
    }

    @Override
    public void setVideoProfile(AliRtcVideoProfile profile, AliRtcVideoTrack track) {
    }

    @Override
    public String getSdkVersion() {
        return "stand-in";
    }

    /**
     * Camera support is always false here and the matching setters always return -1, where the SDK
     * answers from the camera's actual capabilities.
     */
    @Override
    public boolean isCameraSupportExposurePoint() {
        return false;
    }

    @Override
    public int setCameraExposurePoint(float x, float y) {
        return -1;
    }

    @Override
    public boolean isCameraSupportFocusPoint() {
        return false;
    }

    @Override
    public int setCameraFocusPoint(float x, float y) {
        return -1;
    }

    @Override
    public int muteLocalMic(boolean mute) {
        return 0;
    }

    @Override
    public int muteRemoteAudioPlaying(String uid, boolean mute) {
        return 0;
    }

    @Override
    public int muteLocalCamera(boolean mute, AliRtcVideoTrack track) {
        return 0;
    }

    @Override
    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return users.get(uid);
    }

    /** No camera here, so no frames ever reach the observer. */
    @Override
    public void RegisterYUVObserver(String streamId, ALI_RTC_INTERFACE.AliVideoObserver observer) {
    }

    @Override
    public void UnRegisterYUVObserver(String streamId) {
    }
}
