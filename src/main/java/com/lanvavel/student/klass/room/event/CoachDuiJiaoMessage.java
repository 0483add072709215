package com.lanvavel.student.klass.room.event;

/**
 * A tap on the coach's video, as fractions of its width and height, to be sent to the teacher.
 */
public class CoachDuiJiaoMessage {
    private float x;
    private float y;

    public CoachDuiJiaoMessage(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
