package com.lanvavel.student.klass.event;

/**
 * Wraps one boolean play flag, supplied at construction and readable or replaceable afterwards.
 */
public class SoundPlay {

    public SoundPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    private boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
