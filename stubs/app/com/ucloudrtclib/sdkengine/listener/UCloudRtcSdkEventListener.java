// Stand-in for the UCloud RTC SDK (not served): the engine's callbacks.
package com.ucloudrtclib.sdkengine.listener;

import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkAudioDevice;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkMediaServiceStatus;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkMediaType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkNetWorkQuality;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStats;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStreamInfo;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkStreamType;
import com.ucloudrtclib.sdkengine.define.UCloudRtcSdkTrackType;

/**
 * The engine here calls only onJoinRoomResult, onLocalPublish, onRemoteUserJoin, onRemotePublish,
 * onSubscribeResult, onRemoteUnPublish, onRemoteUserLeave and onNetWorkQuality. Unlike the SDK,
 * which reports recording, relay, mute and connection events, it never fires the rest.
 */
public interface UCloudRtcSdkEventListener {
    void onJoinRoomResult(int code, String msg, String roomId);

    void onLocalPublish(int code, String msg, UCloudRtcSdkStreamInfo info);

    void onLocalUnPublish(int code, String msg, UCloudRtcSdkStreamInfo info);

    void onLocalUnPublishOnly(int code, String msg, UCloudRtcSdkStreamInfo info);

    void onRecordStart(int code, String msg);

    void onRecordStop(int code);

    void onRecordStatusNotify(UCloudRtcSdkMediaServiceStatus status, int code, String msg, String recordId, String format, String extra, String startTs);

    void onRelayStatusNotify(UCloudRtcSdkMediaServiceStatus status, int code, String msg, String relayId, String rtmpUrl, String uploadUrl, String[] playUrls);

    void onRemotePublish(UCloudRtcSdkStreamInfo info);

    void onRemoteUserJoin(String uid);

    /**
     * The engine always passes reason 0.
     */
    void onRemoteUserLeave(String uid, int reason);

    void onServerDisconnect();

    void onRejoiningRoom(String roomId);

    void onRejoinRoomResult(String roomId);

    void onLeaveRoomResult(int code, String msg, String roomId);

    void onSubscribeResult(int code, String msg, UCloudRtcSdkStreamInfo info);

    void onUnSubscribeResult(int code, String msg, UCloudRtcSdkStreamInfo info);

    void onRemoteTrackNotify(String uid, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkTrackType trackType, boolean enabled);

    void onAudioFileFinish();

    void onLogOffNotify(int code, String msg);

    void onError(int code);

    void onWarning(int code);

    void onLogOffUsers(int code, String msg);

    void onAddStreams(int code, String msg);

    void onDelStreams(int code, String msg);

    void onKickoff(int reason);

    void onAudioDeviceChanged(UCloudRtcSdkAudioDevice device);

    void onServerBroadCastMsg(String command, String msg);

    void onMsgNotify(int code, String msg);

    void onRemoteUnPublish(UCloudRtcSdkStreamInfo info);

    void onRemoteStreamMuteRsp(int code, String msg, String uid, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkTrackType trackType, boolean enabled);

    void onLocalStreamMuteRsp(int code, String msg, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkTrackType trackType, boolean enabled);

    void onLocalAudioLevel(int level);

    void onRemoteAudioLevel(String uid, int level);

    void onQueryMix(int code, String msg, int mixType, String mixId, String mixUrl);

    void onRemoteRTCStatus(UCloudRtcSdkStats stats);

    void onSendRTCStatus(UCloudRtcSdkStats stats);

    void onPeerLostConnection(int reason, UCloudRtcSdkStreamInfo info);

    void onNetWorkQuality(String uid, UCloudRtcSdkStreamType streamType, UCloudRtcSdkMediaType mediaType, UCloudRtcSdkNetWorkQuality quality);
}
