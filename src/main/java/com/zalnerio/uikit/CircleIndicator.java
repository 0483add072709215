package com.zalnerio.uikit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page, with the current page's dot highlighted.
 */
public class CircleIndicator extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFF8542E;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private final int dotSize;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotSize = (int) (6 * getResources().getDisplayMetrics().density);
    }

    /**
     * Makes one dot per page of the pager's adapter and follows the pager's page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        createIndicators(adapter != null ? adapter.getCount() : 0, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicators(position);
            }
        });
    }

    /**
     * Replaces the dots with count dots and highlights the one at position.
     */
    public void createIndicators(int count, int position) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSize / 2;
            lp.rightMargin = dotSize / 2;
            addView(dot, lp);
        }
        setIndicators(position);
    }

    /**
     * Highlights the dot at position; a position outside the dots highlights none.
     */
    public void setIndicators(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(dot);
        }
    }
}
