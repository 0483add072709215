package com.lanvavel.student.klass.event;

/**
 * Pairs a boolean play flag with an int rythem value. Both are set by the constructor and can be
 * changed later through setters.
 */
public class RythemMessage {

    private boolean isPlay;

    private int rythem;

    public RythemMessage(boolean isPlay, int rythem) {
        this.isPlay = isPlay;
        this.rythem = rythem;
    }

    public boolean isPlay() {
        return isPlay;
    }

    /**
     * The setter for isPlay is named setPlay, matching the isPlay() getter.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public int getRythem() {
        return rythem;
    }

    public void setRythem(int rythem) {
        this.rythem = rythem;
    }
}
