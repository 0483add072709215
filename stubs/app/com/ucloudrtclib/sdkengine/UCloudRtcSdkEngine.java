// Stand-in for the UCloud RTC SDK (not served): the engine. It sends and receives no media. joinChannel reports the
// join and the local camera stream's publishing; while joined, standin.rtc.RoomPoll reports the
// teacher's stream being published and subscribed (teacher in) or unpublished (teacher out), the
// teacher's network quality and the local stream's from the backend stand-in's room state. Events arrive on the main looper.
package com.ucloudrtclib.sdkengine;

import android.os.Handler;
import android.os.Looper;

import com.ucloudrtclib.sdkengine.define.UCloudRtcRenderTextureView;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkAudioDevice;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkAuthInfo;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkMediaType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkNetWorkQuality;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkRoomType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkScaleType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStreamInfo;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStreamType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkVideoProfile;
import com.ucloudrtclib.sdkengine.listener.UCloudRtcSdkEventListener;
import com.ucloudrtclib.sdkengine.openinterface.UCloudRTCNotification;

import standin.rtc.RoomPoll;

/**
 * Join state gates events. joinChannel sets joined and starts a RoomPoll, and leaveChannel clears
 * it and stops the poll. Queued join events and every RoomPoll callback check joined, so none
 * arrive after leaving.
 */
public class UCloudRtcSdkEngine {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UCloudRtcSdkEventListener listener;
    private RoomPoll poll;
    private boolean joined;

    private UCloudRtcSdkEngine(UCloudRtcSdkEventListener listener) {
        this.listener = listener;
    }

    public static UCloudRtcSdkEngine createEngine(UCloudRtcSdkEventListener listener) {
        return new UCloudRtcSdkEngine(listener);
    }

    public static void regScreenCaptureNotification(UCloudRTCNotification notification) {
    }

    public void setAudioOnlyMode(boolean audioOnly) {
    }

    public void configLocalCameraPublish(boolean publish) {
    }

    public void configLocalAudioPublish(boolean publish) {
    }

    public void configLocalScreenPublish(boolean publish) {
    }

    public void setClassType(UCloudRtcSdkRoomType type) {
    }

    public void setAutoPublish(boolean auto) {
    }

    public void setAutoSubscribe(boolean auto) {
    }

    public void setVideoProfile(UCloudRtcSdkVideoProfile profile) {
    }

    public UCloudRtcSdkAudioDevice getDefaultAudioDevice() {
        return UCloudRtcSdkAudioDevice.UCLOUD_RTC_SDK_AUDIODEVICE_SPEAKER;
    }

    public int joinChannel(final UCloudRtcSdkAuthInfo auth) {
        final String room = auth.getRoomId();
        if (room == null || room.isEmpty()) {
            // The failure is posted with whileJoined false, so it is delivered even though joined
            // stays false. No poll is started.
            post(() -> listener.onJoinRoomResult(-1, "no room", room), false);
            return -1;
        }
        joined = true;
        final UCloudRtcSdkStreamInfo local = new UCloudRtcSdkStreamInfo(auth.getUId(), UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO, true);
        post(() -> {
            listener.onJoinRoomResult(0, "", room);
            listener.onLocalPublish(0, "", local);
        }, true);
        poll = RoomPoll.start(room, new RoomPoll.Listener() {
            @Override
            public void teacher(boolean in, long uid, String userId) {
                if (!joined) return;
                UCloudRtcSdkStreamInfo info = new UCloudRtcSdkStreamInfo(userId, UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO, true);
                if (in) {
                    listener.onRemoteUserJoin(userId);
                    listener.onRemotePublish(info);
                    listener.onSubscribeResult(0, "", info);
                } else {
                    listener.onRemoteUnPublish(info);
                    listener.onRemoteUserLeave(userId, 0);
                }
            }

            @Override
            public void quality(long uid, String userId, int quality) {
                if (!joined) return;
                listener.onNetWorkQuality(userId, UCloudRtcSdkStreamType.UCLOUD_RTC_SDK_STREAM_TYPE_SUBSCRIBE,
                        UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO, level(quality));
            }

            @Override
            public void local(int quality) {
                if (!joined) return;
                listener.onNetWorkQuality(auth.getUId(), UCloudRtcSdkStreamType.UCLOUD_RTC_SDK_STREAM_TYPE_PUBLISH,
                        UCloudRtcSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO, level(quality));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        joined = false;
        if (poll != null) poll.stop();
        poll = null;
        return 0;
    }

    /**
     * Rendering and muting do nothing and report success, unlike the SDK, which draws and mutes
     * streams.
     */
    public int renderLocalView(UCloudRtcSdkStreamInfo info, UCloudRtcRenderTextureView view, UCloudRtcSdkScaleType scale, Object listener) {
        return 0;
    }

    public int startRemoteView(UCloudRtcSdkStreamInfo info, UCloudRtcRenderTextureView view, UCloudRtcSdkScaleType scale, Object listener) {
        return 0;
    }

    public int muteLocalVideo(boolean mute, UCloudRtcSdkMediaType type) {
        return 0;
    }

    /** The room's quality (1 best .. 6 down, 0 unknown) as the SDK's levels. */
    private static UCloudRtcSdkNetWorkQuality level(int quality) {
        if (quality == 1) return UCloudRtcSdkNetWorkQuality.U_CLOUD_RTC_SDK_NET_WORK_QUALITY_EXCELLENT;
        if (quality == 2) return UCloudRtcSdkNetWorkQuality.U_CLOUD_RTC_SDK_NET_WORK_QUALITY_GOOD;
        if (quality == 3) return UCloudRtcSdkNetWorkQuality.U_CLOUD_RTC_SDK_NET_WORK_QUALITY_NORMAL;
        // Quality 5 or 6 maps to BAD, and 0 or less maps to UNKNOWN.
        if (quality >= 4) return UCloudRtcSdkNetWorkQuality.U_CLOUD_RTC_SDK_NET_WORK_QUALITY_BAD;
        return UCloudRtcSdkNetWorkQuality.U_CLOUD_RTC_SDK_NET_WORK_QUALITY_UNKNOWN;
    }

    private void post(final Runnable event, final boolean whileJoined) {
        main.post(() -> {
            if (!whileJoined || joined) event.run();
        });
    }
}
