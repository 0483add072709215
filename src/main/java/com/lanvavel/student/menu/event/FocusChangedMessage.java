package com.lanvavel.student.menu.event;

/**
 * Posted by MenuActivity when its window gains or loses focus.
 */
public class FocusChangedMessage {
    private boolean hasFocus;

    public FocusChangedMessage(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }
}
