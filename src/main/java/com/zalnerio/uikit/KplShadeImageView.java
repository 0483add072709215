package com.zalnerio.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view with a light dark shade drawn over its picture, so text placed on it stays
 * readable.
 */
public class KplShadeImageView extends AppCompatImageView {
    private static final int SHADE = 0x33000000;

    public KplShadeImageView(Context context) {
        super(context);
    }

    public KplShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KplShadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null) {
            canvas.drawColor(SHADE);
        }
    }
}
