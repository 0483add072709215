// Stand-in for the NetEase NERtc SDK, which is not served: the engine's events; the app overrides the ones it needs.
package com.netease.lava.nertc.sdk;

public abstract class AbsNERtcCallbackEx {
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
    }

    public void onLeaveChannel(int result) {
    }

    public void onUserJoined(long uid) {
    }

    public void onUserLeave(long uid, int reason) {
    }

    public void onUserAudioStart(long uid) {
    }

    public void onUserAudioStop(long uid) {
    }

    public void onUserVideoStart(long uid, int maxProfile) {
    }

    public void onUserVideoStop(long uid) {
    }

    public void onDisconnect(int reason) {
    }

    public void onError(int code) {
    }

    public void onFirstVideoFrameDecoded(long uid, int width, int height) {
    }
}
