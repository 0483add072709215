/*
 * Plays one audio source with Android's MediaPlayer. start builds a fresh player, prepares it
 * synchronously and starts it, then posts a Runnable on the main looper that reports the position
 * every 500 ms. The Runnable stops reposting once playback ends or pauses. stop cancels that
 * Runnable and releases the player, and start also calls it first, so one AudioPlayer holds at
 * most one MediaPlayer.
 */
package com.zalnerio.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio file (a local path or a url) on the given stream. start prepares synchronously,
 * so the duration is known once it returns; the listener hears completion and errors, and the
 * position every 500 ms while it plays.
 */
public class AudioPlayer {

    private final String filePath;
    private final OnPlayListener listener;
    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while isPlaying is true, so the position reports end on their own after
     * completion or a pause.
     */
    private final Runnable playing = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(getCurrentPosition());
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public AudioPlayer(Context context, String filePath, OnPlayListener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    public void start(int streamType) {
        // Releases any earlier player first; if it was still playing, the listener hears
        // onInterrupt before the new playback.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(streamType);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    listener.onError("play error " + what + "/" + extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener as well.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (listener != null) {
                listener.onPrepared();
            }
            // The first position report comes 500 ms after start.
            handler.postDelayed(playing, 500);
        } catch (IOException | IllegalStateException e) {
            // On a failed load the player is released and cleared, so isPlaying returns false and
            // the position and duration getters return 0.
            mediaPlayer.release();
            mediaPlayer = null;
            if (listener != null) {
                listener.onError(String.valueOf(e));
            }
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /**
     * Stops and releases the player; a stop while playing tells the listener it was interrupted.
     */
    public void stop() {
        handler.removeCallbacks(playing);
        if (mediaPlayer != null) {
            // Read before mediaPlayer.stop(), because after stopping isPlaying is false.
            // onInterrupt therefore fires only when playback was running.
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (playing && listener != null) {
                listener.onInterrupt();
            }
        }
    }
}
