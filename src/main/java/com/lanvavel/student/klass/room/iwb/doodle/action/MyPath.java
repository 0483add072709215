package com.lanvavel.student.klass.room.iwb.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A pen stroke: a path through the points, drawn as a round-capped line.
 */
public class MyPath extends Action {
    protected final Path path = new Path();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyPath(float x, float y, int color, int size) {
        super(color, size);
        path.moveTo(x, y);
        // A stroke that never moves still shows as a dot.
        path.lineTo(x, y);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void onMove(float x, float y) {
        path.lineTo(x, y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }
    }
}
