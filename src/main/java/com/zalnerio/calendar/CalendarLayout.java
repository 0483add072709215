package com.zalnerio.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical container of a CalendarView and the content under it. Expanded, the calendar shows a
 * month; shrunk, the week of the selected day. A vertical drag over it shrinks (up) or expands
 * (down) the calendar when the scroll controller allows it.
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView mCalendarView;
    private CalendarScrollController mScrollController;

    private float mDownX, mDownY;
    private final int mTouchSlop;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                mCalendarView = (CalendarView) getChildAt(i);
            }
        }
    }

    public void setScrollController(CalendarScrollController scrollController) {
        mScrollController = scrollController;
    }

    public boolean isExpand() {
        return mCalendarView == null || mCalendarView.isMonthShown();
    }

    public void expand() {
        if (mCalendarView != null) {
            mCalendarView.showMonth(true);
        }
    }

    public void shrink() {
        if (mCalendarView != null) {
            mCalendarView.showMonth(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)
                    && (mScrollController == null || mScrollController.canOutCalendarScroll(dy))
                    && (dy < 0) == isExpand()) {
                if (dy < 0) {
                    shrink();
                } else {
                    expand();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface CalendarScrollController {
        /**
         * Whether a vertical drag of downY pixels (negative: upwards) may shrink or expand the
         * calendar.
         */
        boolean canOutCalendarScroll(float downY);
    }
}
