package com.zalnerio.calendar;

import android.content.Context;

import java.util.Map;

/**
 * State shared by CalendarView and its month and week pages: today, the selectable range, the
 * selected day, the marks and the listeners.
 */
final class CalendarViewDelegate {

    /**
     * A scheme shows as a dot under the day number.
     */
    static final int SCHEME_MARK_MODE_DOT = 1;

    /**
     * A scheme shows its text beside the day number.
     */
    static final int SCHEME_MARK_MODE_TEXT = 2;

    private int mSchemeMarkMode = SCHEME_MARK_MODE_TEXT;

    final Calendar mCurrentDate;
    Calendar mSelectedCalendar;

    int minYear = 1970, minMonth = 1, minDay = 1;
    int maxYear = 2099, maxMonth = 12, maxDay = 31;

    final int mCalendarItemHeight;

    Map<String, Calendar> mSchemeDatesMap;

    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnViewChangeListener mViewChangeListener;

    /**
     * Receives a tap on a day of a month or week page.
     */
    CalendarView mCalendarView;

    CalendarViewDelegate(Context context) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate = CalendarUtil.fromEpochDay(CalendarUtil.epochDay(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH)), null);
        mCurrentDate.setCurrentDay(true);
        mSelectedCalendar = mCurrentDate;
        mCalendarItemHeight = CalendarUtil.dipToPx(context, 50);
    }

    int getSchemeMarkMode() {
        return mSchemeMarkMode;
    }

    /**
     * Puts the marks set for the day onto it, or clears them when none are set.
     */
    void updateCalendarScheme(Calendar calendar) {
        calendar.mergeScheme(mSchemeDatesMap == null ? null : mSchemeDatesMap.get(calendar.toString()));
    }
}
