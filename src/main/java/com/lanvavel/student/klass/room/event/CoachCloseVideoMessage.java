/*
 * Holds one mutable boolean, isCoachOpenVideo, set by the constructor and exposed through an
 * is-getter and a setter.
 */
package com.lanvavel.student.klass.room.event;

public class CoachCloseVideoMessage {

    private boolean isCoachOpenVideo;

    public CoachCloseVideoMessage(boolean isCoachOpenVideo) {
        this.isCoachOpenVideo = isCoachOpenVideo;
    }

    public boolean isCoachOpenVideo() {
        return isCoachOpenVideo;
    }

    public void setCoachOpenVideo(boolean coachOpenVideo) {
        isCoachOpenVideo = coachOpenVideo;
    }
}
