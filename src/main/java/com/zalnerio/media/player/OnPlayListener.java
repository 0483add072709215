/*
 * Callbacks through which a media player reports its lifecycle and playback position.
 */
package com.zalnerio.media.player;

public interface OnPlayListener {
    void onPrepared();
    void onCompletion();
    void onInterrupt();
    void onError(String e);
    void onPlaying(long currentPosition);
}
