package com.lanvavel.student.klass.room.event;

/**
 * The AI score's page size, to which the whiteboard is fitted.
 */
public class DoodelResetMessage {
    private int width;
    private int height;

    public DoodelResetMessage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
