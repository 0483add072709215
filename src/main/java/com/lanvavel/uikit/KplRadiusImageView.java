/*
 * Draws an image clipped to a rectangle with 8 dp rounded corners. onLayout caches the view size
 * and onDraw rebuilds the clip path from it on every draw; views 12 px or smaller in either
 * dimension draw unclipped.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalnerio.util.ScreenUtil;

public class KplRadiusImageView extends AppCompatImageView {

    private Path path = null;
    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw; both stay 0 until the first layout, which the size guard in onDraw
        // treats as too small to clip.
        width = getWidth();
        height = getHeight();
    }


    public KplRadiusImageView(Context context) {
        super(context);
        init();
    }

    public KplRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KplRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(width <= 12 || height <= 12) {
            super.onDraw(canvas);
            return;
        }
        float R = ScreenUtil.dip2px(8);
        Path path = new Path();
        path.moveTo(R, 0);
        path.lineTo(width - R, 0);
        // Each corner is a quadratic curve whose control point is the rectangle's corner, running
        // from R along one edge to R along the next.
        path.quadTo(width, 0, width, R);
        path.lineTo(width, height - R);
        path.quadTo(width, height, width - R, height);
        path.lineTo(R, height);
        path.quadTo(0, height, 0, height - R);
        path.lineTo(0, R);
        path.quadTo(0, 0, R, 0);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
