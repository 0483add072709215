/*
 * Turns a stock horizontal SeekBar a quarter turn. Measuring and size changes swap width and
 * height, so the parent sees a tall, narrow view while the superclass works on a wide one. Drawing
 * rotates the canvas to match, and touch handling maps the finger's y straight to progress instead
 * of leaving it to the superclass.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar laid out and dragged top to bottom, beside the score pages.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs go in swapped and the result comes back swapped: a 40×300 slot is measured by
        // SeekBar as 300×40 and reported as 40×300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // After rotate(90) a point (x, y) lands at screen (-y, x), left of the view. Translating
        // by -getWidth() moves it to (w-y, x), back inside the bounds.
        canvas.rotate(90);
        canvas.translate(0, -getWidth());
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs the swapped size layout again so the thumb is placed for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The floor of 1 keeps the division below from hitting zero when padding fills the
                // view.
                int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
                // The finger's y is clamped to the track, so dragging past either end pins
                // progress at 0 or max.
                float y = Math.max(0, Math.min(height, event.getY() - getPaddingTop()));
                // With max 100, a track height of 200 and y 50, progress becomes round(100×50/200)
                // = 25. The top is 0 and the bottom is max.
                setProgress(Math.round(getMax() * y / height));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
