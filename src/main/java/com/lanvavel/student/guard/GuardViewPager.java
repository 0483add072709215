/*
 * Gates all paging gestures on one flag: both touch entry points answer false until
 * setCanScroll(true), so the pager neither intercepts nor consumes drags while locked. Pages can
 * still be changed from code.
 */
package com.lanvavel.student.guard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The first-run guide's pager; swiping between pages works only while setCanScroll(true).
 */
public class GuardViewPager extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes until it is unlocked.
     */
    private boolean canScroll;

    public GuardViewPager(Context context) {
        super(context);
    }

    public GuardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
