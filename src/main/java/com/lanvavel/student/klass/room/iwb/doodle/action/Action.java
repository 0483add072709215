package com.lanvavel.student.klass.room.iwb.doodle.action;

import android.graphics.Canvas;

/**
 * One drawn thing on the board, started at a point, grown by moves, drawn on a canvas.
 */
public abstract class Action {
    protected final int color;
    protected final int size;

    public Action(int color, int size) {
        this.color = color;
        this.size = size;
    }

    public void onStart(Canvas canvas) {
    }

    public abstract void onMove(float x, float y);

    public abstract void onDraw(Canvas canvas);
}
