package com.lanvavel.student.klass.event;

/**
 * A user of the multi room came online or went offline.
 */
public class OnlineStudentMessage {
    private String uid;
    private boolean isOnline;

    public OnlineStudentMessage(String uid, boolean isOnline) {
        this.uid = uid;
        this.isOnline = isOnline;
    }

    public String getUid() {
        return uid;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
