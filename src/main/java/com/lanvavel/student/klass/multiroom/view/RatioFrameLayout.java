/*
 * Forces the height to the measured width times a ratio, so the frame keeps a fixed shape as the
 * width changes; a ratio of 0 leaves normal measuring.
 */
package com.lanvavel.student.klass.multiroom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanvavel.student.R;

/**
 * 固定宽高比FrameLayout
 */
public class RatioFrameLayout extends FrameLayout {

    private float ratio;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        // Index 0 is the first attribute of the RatioFrameLayout styleable. The other two
        // constructors skip this read, so their ratio stays 0 until setRatio.
        ratio = ta.getFloat(0, 0);
        ta.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (ratio != 0) {
            // Example: a width of 400 with ratio 0.75 gives an exact height of 300, with fractions
            // truncated by the cast.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new ratio applies at the next measure pass, and nothing here requests one.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
