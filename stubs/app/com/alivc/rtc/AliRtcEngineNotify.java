// Stand-in for the AliRTC SDK (not served): the engine's notifications about remote users (all empty unless overridden).
package com.alivc.rtc;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

public abstract class AliRtcEngineNotify {
    public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onParticipantSubscribeNotify(AliSubscriberInfo[] infos, int count) {
    }

    public void onFirstFramereceived(String userId, String streamLabel, String trackType, int fps) {
    }

    public void onFirstPacketSent(String userId, String streamLabel, String trackType, int fps) {
    }

    public void onFirstPacketReceived(String userId, String streamLabel, String trackType, int fps) {
    }

    public void onParticipantUnsubscribeNotify(AliParticipantInfo[] infos, int count) {
    }

    public void onBye(int code) {
    }

    public void onParticipantStatusNotify(AliStatusInfo[] infos, int count) {
    }

    public void onRemoteUserOnLineNotify(String uid) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }
}
