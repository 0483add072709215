/*
 * Keeps only the latest point: each onMove replaces the centre, so onDraw paints a single dot at
 * the last position rather than a trail. The dot's extent comes from radius; size is passed to
 * Action but not used for drawing here.
 */
package com.lanvavel.student.klass.room.iwb.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The laser pen's dot: a filled circle of the given radius that follows the moves.
 */
public class MyFillCircle extends Action {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float x;
    private float y;

    public MyFillCircle(float x, float y, int color, int size, float radius) {
        super(color, size);
        this.x = x;
        this.y = y;
        this.radius = radius;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onMove(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With a null canvas, nothing is drawn.
        if (canvas != null) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
