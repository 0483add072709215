package com.lanvavel.student.mine.event;

/**
 * The device-check step that was just finished (1..3), or -1 when the check is done.
 */
public class RefreshIndexMessage {
    private int index;

    public RefreshIndexMessage(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
