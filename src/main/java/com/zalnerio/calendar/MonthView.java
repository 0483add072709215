package com.zalnerio.calendar;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One month page: 6 rows of 7 days. Subclasses draw the selection, the scheme and the number of
 * each day.
 */
public abstract class MonthView extends BaseView {

    static final int LINE_COUNT = 6;

    public MonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.mCurrentDate);
        invalidate();
    }

    /**
     * Only a day of the month shown carries the selection, so the day is not marked twice.
     */
    @Override
    boolean isSelected(Calendar calendar) {
        return calendar.isCurrentMonth() && super.isSelected(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), LINE_COUNT * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareDraw();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y, isSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /**
     * Draws the selection behind the day at (x, y); returns whether it drew one.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
