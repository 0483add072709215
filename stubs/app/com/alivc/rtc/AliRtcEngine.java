// Stand-in for the AliRTC SDK (not served): the engine. It sends and receives no media; views are plain
// SurfaceViews. joinChannel reports the join; while joined, standin.rtc.RoomPoll reports the teacher
// coming online (with a camera track) or going offline, the teacher's network quality and the local
// one (user id "") from the backend stand-in's room state. Events arrive on the main
// looper (the app posts them on again through ThreadUtils).
package com.alivc.rtc;

import android.content.Context;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.sdk.SophonSurfaceView;

public abstract class AliRtcEngine {

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public enum AliRtcRenderMode { AliRtcRenderModeAuto, AliRtcRenderModeStretch, AliRtcRenderModeFill, AliRtcRenderModeClip }

    public enum AliRtcRenderMirrorMode { AliRtcRenderMirrorModeOnlyFront, AliRtcRenderMirrorModeAllEnabled, AliRtcRenderMirrorModeAllDisable }

    /**
     * Only one profile exists in this stub, while the SDK's enum lists many resolution and
     * frame-rate profiles.
     */
    public enum AliRtcVideoProfile { AliRTCSDK_Video_Profile_360_640P_15 }

    public enum AliRtcNetworkQuality {
        AliRtcNetworkQualityUnknow(0), AliRtcNetworkQualityExcellent(1), AliRtcNetworkQualityGood(2),
        AliRtcNetworkQualityPoor(3), AliRtcNetworkQualityBad(4), AliRtcNetworkQualityVeryBad(5),
        AliRtcNetworkQualityDisconnect(6);

        private final int value;

        AliRtcNetworkQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static AliRtcNetworkQuality of(int value) {
            for (AliRtcNetworkQuality q : values()) {
                if (q.value == value) return q;
            }
            return AliRtcNetworkQualityUnknow;
        }
    }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
        public AliRtcRenderMirrorMode mirrorMode;
    }

    public static AliRtcEngineImpl getInstance(Context context) {
        return new AliRtcEngineImpl(context);
    }

    public abstract void setRtcEngineEventListener(AliRtcEngineEventListener listener);

    public abstract void setRtcEngineNotify(AliRtcEngineNotify notify);

    public abstract int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track);

    public abstract int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract void setAutoPublish(boolean autoPublish, boolean autoSubscribe);

    public abstract int enableSpeakerphone(boolean enable);

    public abstract void joinChannel(AliRtcAuthInfo authInfo, String userName);

    public abstract int leaveChannel();

    public abstract void destroy();

    public abstract int startAudioCapture();

    public abstract int startAudioPlayer();

    public abstract void setVideoProfile(AliRtcVideoProfile profile, AliRtcVideoTrack track);

    public abstract String getSdkVersion();

    public abstract boolean isCameraSupportExposurePoint();

    public abstract int setCameraExposurePoint(float x, float y);

    public abstract boolean isCameraSupportFocusPoint();

    public abstract int setCameraFocusPoint(float x, float y);

    public abstract int muteLocalMic(boolean mute);

    public abstract int muteRemoteAudioPlaying(String uid, boolean mute);

    public abstract int muteLocalCamera(boolean mute, AliRtcVideoTrack track);

    public abstract AliRtcRemoteUserInfo getUserInfo(String uid);

    public abstract void RegisterYUVObserver(String streamId, ALI_RTC_INTERFACE.AliVideoObserver observer);

    public abstract void UnRegisterYUVObserver(String streamId);
}
