/*
 * Callbacks an RTC room fragment implements: init, quit, voice and video toggles, remote join and
 * leave, and per-user network quality.
 */
package com.lanvavel.student.klass.multiroom.video;

public interface MultiRoomRtcListener {
    void onVideoInit();

    void onVideoQuit();

    void openVoice(boolean openVoice);

    void openVideo(boolean openVideo);

    void onVideoRemoteJoin();

    void onVideoRemoteLeave();

    void onVideoNetworkQuality(int userId, int networkQuality);
}
