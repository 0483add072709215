package com.lanvavel.student.klass.event;

/**
 * Shows or hides the teacher's "ding" view of the multi room's whiteboard.
 */
public class DingShowMessage {
    private boolean isShow;

    public DingShowMessage(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
