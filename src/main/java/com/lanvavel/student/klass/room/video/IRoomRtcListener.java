package com.lanvavel.student.klass.room.video;

/**
 * Lifecycle and media hooks that each RTC fragment of the room implements.
 */
public interface IRoomRtcListener {
    void onVideoInit();

    void onVideoInitFail();

    void onVideoInitSuccess();

    void onVideoNetworkQuality(int uploadQuality, int downloadQuality);

    void onVideoRemoteJoin();

    void onVideoException(int exceptionCode);

    void onVideoRemoteLeave();

    void onVideoLocalLeave();

    void onVideoSwitch();

    void onVideoQuit();

    void onVideoEnable(boolean isEnabled, boolean isStopCamera, boolean isForce);

    void onChangeChannel();
}
