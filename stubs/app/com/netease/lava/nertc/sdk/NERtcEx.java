// Stand-in for the NetEase NERtc SDK, which is not served: the engine. It sends and receives no
// media. joinChannel reports the join; what happens in the room
// (a remote user joins or leaves, the network quality of a user) comes in through the public
// remote* calls, which whatever carries the room's state makes; while joined, standin.rtc.RoomPoll
// makes them from the backend stand-in's room state, the local network quality included. Events arrive on the main looper.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

public class NERtcEx {
    private static final NERtcEx instance = new NERtcEx();
    private final Handler main = new Handler(Looper.getMainLooper());
    private AbsNERtcCallbackEx callback;
    private NERtcStatsObserver statsObserver;
    private NERtcVideoConfig videoConfig;
    private long localUid;
    private boolean joined;
    private standin.rtc.RoomPoll poll;

    public static NERtcEx getInstance() {
        return instance;
    }

    public int init(Context context, String appKey, AbsNERtcCallbackEx callback, NERtcOption option) {
        this.callback = callback;
        return 0;
    }

    public int release() {
        callback = null;
        statsObserver = null;
        joined = false;
        if (poll != null) poll.stop();
        poll = null;
        return 0;
    }

    public int joinChannel(String token, String channelName, final long uid) {
        if (callback == null) {
            return -1;
        }
        localUid = uid;
        joined = true;
        final long channelId = channelName == null ? 0 : channelName.hashCode() & 0xffffffffL;
        main.post(() -> {
            if (callback != null) callback.onJoinChannel(0, channelId, 0, uid);
        });
        if (poll != null) poll.stop();
        poll = standin.rtc.RoomPoll.start(channelName == null ? "" : channelName, new standin.rtc.RoomPoll.Listener() {
            @Override
            public void teacher(boolean in, long uid, String userId) {
                if (in) remoteUserJoined(uid);
                else remoteUserLeft(uid, 0);
            }

            @Override
            public void quality(long uid, String userId, int quality) {
                remoteNetworkQuality(uid, quality, quality);
            }

            @Override
            public void local(int quality) {
                remoteNetworkQuality(localUid, quality, quality);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (!joined) {
            return -1;
        }
        joined = false;
        if (poll != null) poll.stop();
        poll = null;
        main.post(() -> {
            if (callback != null) callback.onLeaveChannel(0);
        });
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        return 0;
    }

    public int setupLocalVideoCanvas(View canvas) {
        return 0;
    }

    public int setupRemoteVideoCanvas(View canvas, long uid) {
        return 0;
    }

    public int subscribeRemoteVideoStream(final long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        if (subscribe) {
            final NERtcVideoConfig c = videoConfig;
            main.post(() -> {
                if (callback != null) callback.onFirstVideoFrameDecoded(uid, c == null ? 0 : c.width, c == null ? 0 : c.height);
            });
        }
        return 0;
    }

    public void setStatsObserver(NERtcStatsObserver observer) {
        statsObserver = observer;
    }

    public int setLocalVideoConfig(NERtcVideoConfig config) {
        videoConfig = config;
        return 0;
    }

    public int stopVideoPreview() {
        return 0;
    }

    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    public int setCameraExposurePosition(float x, float y) {
        return -1;
    }

    public int setCameraFocusPosition(float x, float y) {
        return -1;
    }

    /** A remote user came into the channel with audio and video. */
    public void remoteUserJoined(final long uid) {
        main.post(() -> {
            if (callback == null || !joined) return;
            callback.onUserJoined(uid);
            callback.onUserAudioStart(uid);
            callback.onUserVideoStart(uid, 0);
        });
    }

    /** A remote user left the channel (reason 0: left on purpose). */
    public void remoteUserLeft(final long uid, final int reason) {
        main.post(() -> {
            if (callback == null || !joined) return;
            callback.onUserVideoStop(uid);
            callback.onUserAudioStop(uid);
            callback.onUserLeave(uid, reason);
        });
    }

    /** A user's network quality (1-2 good, 3-4 poor, 5-6 bad). */
    public void remoteNetworkQuality(long uid, int up, int down) {
        final NERtcNetworkQualityInfo info = new NERtcNetworkQualityInfo();
        info.userId = uid;
        info.upStatus = up;
        info.downStatus = down;
        main.post(() -> {
            if (statsObserver != null && joined) statsObserver.onNetworkQuality(new NERtcNetworkQualityInfo[]{info});
        });
    }
}
