package com.lanvavel.student.klass.room.iwb.doodle.action;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * An eraser stroke: a path that clears what lies under it.
 */
public class MyEraser extends MyPath {

    public MyEraser(float x, float y, int color, int size) {
        super(x, y, color, size);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
