package com.lanvavel.student.klass.room.event;

/**
 * The AI score's page count, which the whiteboard's dots or seek bar follow.
 */
public class InitIndatorMessage {
    private int size;

    public InitIndatorMessage(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
