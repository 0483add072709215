// Stand-in for the Agora RTC SDK 4, which is not served: the engine. It sends and receives no
// media. joinChannel reports the join; what happens in the room (a remote user joins or leaves, a
// user's network quality, uid 0 being the local user) comes in through the public
// remote* calls, which whatever carries the room's state makes; while joined, standin.rtc.RoomPoll
// makes them from the backend stand-in's room state, the local quality included. Events arrive on the main looper.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private VideoEncoderConfiguration configuration;
    private boolean joined;
    private standin.rtc.RoomPoll poll;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine();
        }
        instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopPoll();
            instance.handler = null;
            instance.joined = false;
            instance = null;
        }
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public int setLogFile(String path) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        this.configuration = configuration;
        return 0;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return 0;
    }

    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    public int setCameraExposurePosition(float x, float y) {
        return -1;
    }

    public int setCameraFocusPositionInPreview(float x, float y) {
        return -1;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        joined = true;
        post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        startPoll(channelName);
        return 0;
    }

    public int leaveChannel() {
        stopPoll();
        joined = false;
        return 0;
    }

    /** A remote user came into the channel with audio and video. */
    public void remoteUserJoined(final int uid) {
        post(() -> {
            handler.onUserJoined(uid, 0);
            VideoEncoderConfiguration c = configuration;
            handler.onFirstRemoteVideoDecoded(uid, c == null ? 0 : c.width, c == null ? 0 : c.height, 0);
        });
    }

    /** A remote user left the channel (reason 0: left on purpose). */
    public void remoteUserLeft(final int uid, final int reason) {
        post(() -> handler.onUserOffline(uid, reason));
    }

    /** A user's network quality (1-2 good, 3-4 poor, 5-6 bad). */
    public void remoteNetworkQuality(final int uid, final int tx, final int rx) {
        post(() -> handler.onNetworkQuality(uid, tx, rx));
    }

    private void startPoll(String channelName) {
        stopPoll();
        poll = standin.rtc.RoomPoll.start(channelName, new standin.rtc.RoomPoll.Listener() {
            @Override
            public void teacher(boolean in, long uid, String userId) {
                if (in) remoteUserJoined((int) uid);
                else remoteUserLeft((int) uid, 0);
            }

            @Override
            public void quality(long uid, String userId, int quality) {
                remoteNetworkQuality((int) uid, quality, quality);
            }

            @Override
            public void local(int quality) {
                remoteNetworkQuality(0, quality, quality);
            }
        });
    }

    private void stopPoll() {
        if (poll != null) poll.stop();
        poll = null;
    }

    private void post(final Runnable event) {
        main.post(() -> {
            if (handler != null && joined) event.run();
        });
    }
}
