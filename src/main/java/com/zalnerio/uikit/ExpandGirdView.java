/*
 * A GridView that takes the full height of its content, so every row is laid out instead of
 * scrolling inside the grid.
 */
package com.zalnerio.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandGirdView extends GridView {
    public ExpandGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandGirdView(Context context) {
        super(context);
    }

    public ExpandGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a MeasureSpec,
        // and AT_MOST lets the grid use the height all its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
