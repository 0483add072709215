/*
 * Holds one mutable boolean, isFull, set at construction and changeable later through setFull.
 */
package com.lanvavel.student.klass.room.event;

/**
 * 白板已经满屏或者白板小屏
 */
public class DoodleViewFullMessage {
    private boolean isFull;

    public DoodleViewFullMessage(boolean isFull) {
        this.isFull = isFull;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }
}
