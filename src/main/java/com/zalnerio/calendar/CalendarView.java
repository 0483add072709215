/*
 * Draws a calendar as a row of weekday labels over two ViewPagers: one with a page per month of
 * the range and one with a page per week, and only one of them is visible at a time. Page
 * positions are counted from the range's first month or first week. The selected day, the range
 * and the marks live in a CalendarViewDelegate that every page reads when it draws. selectDay
 * keeps both pagers on the selected day and then reports the change. mSyncing stops the page
 * listeners from treating these moves as swipes.
 */
package com.zalnerio.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * The calendar: a week bar over a pager of month pages, or of week pages when shrunk. A tap on a
 * day selects it; swiping shows another month (or week); days outside the range set with setRange
 * can't be selected.
 */
public class CalendarView extends LinearLayout {

    /**
     * Shared with every page through setup. The constructor stores this view in it as
     * mCalendarView, and all range, selection and mark reads below go through it.
     */
    private final CalendarViewDelegate mDelegate;
    private final ViewPager mMonthPager;
    private final ViewPager mWeekPager;

    /**
     * Month reported last to the month listener.
     */
    private int mShownYear, mShownMonth;

    /**
     * Set while the pagers are moved from here, so their page listeners stay quiet.
     */
    private boolean mSyncing;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDelegate = new CalendarViewDelegate(context);
        mDelegate.mCalendarView = this;
        // Starting from today's month matches the initial selection, which is today. So the first
        // syncPagers and selectDay calls report no month change.
        mShownYear = mDelegate.mCurrentDate.getYear();
        mShownMonth = mDelegate.mCurrentDate.getMonth();

        // Seven labels with equal weight, one over each column of the day grid, 30 dp tall.
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF999999);
            weekBar.addView(tv, new LayoutParams(0, CalendarUtil.dipToPx(context, 30), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthPager = new ViewPager(context);
        // Each pager gets its own generated id so that the two ViewPagers can keep their page
        // state apart.
        mMonthPager.setId(View.generateViewId());
        mMonthPager.setAdapter(new MonthAdapter());
        // The month pager is as tall as MonthView.LINE_COUNT rows of the shared item height; the
        // week pager below is one row tall.
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, MonthView.LINE_COUNT * mDelegate.mCalendarItemHeight));

        mWeekPager = new ViewPager(context);
        mWeekPager.setId(View.generateViewId());
        mWeekPager.setAdapter(new WeekAdapter());
        // The view starts expanded; showMonth swaps which pager is visible.
        mWeekPager.setVisibility(GONE);
        addView(mWeekPager, new LayoutParams(LayoutParams.MATCH_PARENT, mDelegate.mCalendarItemHeight));

        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSyncing) {
                    // Turns a page position into a year and month. With minYear 1970, minMonth 11
                    // and position 3, month = 10 + 3 = 13, which gives year 1971 and month 13 % 12
                    // + 1 = 2.
                    int month = mDelegate.minMonth - 1 + position;
                    notifyMonthShown(mDelegate.minYear + month / 12, month % 12 + 1);
                }
            }
        });
        mWeekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSyncing) {
                    // A week swipe changes the selection, while a month swipe only reports the
                    // month shown.
                    onWeekShown(weekStartAt(position));
                }
            }
        });
        // Moves both pagers to the selected day's month and week before the user can swipe.
        syncPagers();
    }

    public int getCurYear() {
        return mDelegate.mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mDelegate.mCurrentDate.getMonth();
    }

    public int getCurDay() {
        return mDelegate.mCurrentDate.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mDelegate.mViewChangeListener = listener;
    }

    /**
     * Limits the selectable days to the given range (both ends included). A selected day outside
     * it moves to the range's first day; the selection is reported to the select listener.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mDelegate.minYear = minYear;
        mDelegate.minMonth = minMonth;
        mDelegate.minDay = minDay;
        mDelegate.maxYear = maxYear;
        mDelegate.maxMonth = maxMonth;
        mDelegate.maxDay = maxDay;
        if (!CalendarUtil.isCalendarInRange(mDelegate.mSelectedCalendar, mDelegate)) {
            mDelegate.mSelectedCalendar = CalendarUtil.fromEpochDay(CalendarUtil.epochDay(minYear, minMonth, minDay),
                    mDelegate.mCurrentDate);
        }
        mSyncing = true;
        // Both adapters return POSITION_NONE, so every page is rebuilt for the new range. mSyncing
        // hides the page changes this causes, and selectDay then moves both pagers back to the
        // selection and reports it.
        mMonthPager.getAdapter().notifyDataSetChanged();
        mWeekPager.getAdapter().notifyDataSetChanged();
        mSyncing = false;
        selectDay(mDelegate.mSelectedCalendar, false);
    }

    /**
     * Marks the days found in the map, keyed by Calendar.toString(); other days lose their marks.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        invalidatePages();
    }

    /**
     * Shows and selects today, when it lies inside the range.
     */
    public void scrollToCurrent() {
        // When today is outside the range, nothing moves and no listener is called.
        if (CalendarUtil.isCalendarInRange(mDelegate.mCurrentDate, mDelegate)) {
            selectDay(mDelegate.mCurrentDate, false);
        }
    }

    boolean isMonthShown() {
        return mMonthPager.getVisibility() == VISIBLE;
    }

    /**
     * Shows the month pages (expand = true) or the week of the selected day (expand = false).
     */
    void showMonth(boolean expand) {
        // Returns early when the requested state already shows, so onViewChange fires only on a
        // real switch.
        if (expand == isMonthShown()) {
            return;
        }
        // Syncs first, so the pager about to appear opens on the selected day even if the
        // selection moved while it was hidden.
        syncPagers();
        mMonthPager.setVisibility(expand ? VISIBLE : GONE);
        mWeekPager.setVisibility(expand ? GONE : VISIBLE);
        if (mDelegate.mViewChangeListener != null) {
            mDelegate.mViewChangeListener.onViewChange(expand);
        }
    }

    /**
     * A tap on a day of a page.
     */
    void onDayClick(Calendar calendar) {
        // A tap outside the range leaves the selection unchanged and only notifies
        // onCalendarOutOfRange.
        if (!CalendarUtil.isCalendarInRange(calendar, mDelegate)) {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selectDay(calendar, true);
    }

    /**
     * A swipe to another week selects the same weekday there, or the first day of that week
     * inside the range.
     */
    private void onWeekShown(long weekStart) {
        // Keeps the weekday of the old selection. If the selected day is a Wednesday (day 3 of the
        // week), day = weekStart + 3.
        long day = weekStart + CalendarUtil.dayOfWeek(CalendarUtil.epochDay(mDelegate.mSelectedCalendar));
        Calendar calendar = CalendarUtil.fromEpochDay(day, mDelegate.mCurrentDate);
        // When that day is outside the range, tries the week's days from its first onward and
        // stops at the first one inside.
        for (int i = 0; i < 7 && !CalendarUtil.isCalendarInRange(calendar, mDelegate); i++) {
            calendar = CalendarUtil.fromEpochDay(weekStart + i, mDelegate.mCurrentDate);
        }
        // When no day of the week is inside the range, the selection stays where it was.
        if (CalendarUtil.isCalendarInRange(calendar, mDelegate)) {
            selectDay(calendar, false);
        }
    }

    /**
     * Selects the day, shows its month and week, then tells the month listener (when the month
     * changed) before the select listener.
     */
    private void selectDay(Calendar calendar, boolean isClick) {
        mDelegate.mSelectedCalendar = calendar;
        // The pagers move before any listener is called, so listeners already see the new day on
        // screen.
        syncPagers();
        notifyMonthShown(calendar.getYear(), calendar.getMonth());
        // Redraws the attached pages so the highlight moves to the new day.
        invalidatePages();
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void syncPagers() {
        Calendar selected = mDelegate.mSelectedCalendar;
        mSyncing = true;
        // The jump is not animated; mSyncing is set around these calls so the listeners ignore the
        // page changes.
        mMonthPager.setCurrentItem(CalendarUtil.getMonthIndex(mDelegate, selected.getYear(), selected.getMonth()), false);
        mWeekPager.setCurrentItem(CalendarUtil.getWeekIndex(mDelegate, selected), false);
        mSyncing = false;
    }

    private void notifyMonthShown(int year, int month) {
        // Only a change is reported. Moving from January to February calls onMonthChange only,
        // while moving from December to January of the next year also calls onYearChange.
        if (year == mShownYear && month == mShownMonth) {
            return;
        }
        boolean yearChanged = year != mShownYear;
        mShownYear = year;
        mShownMonth = month;
        if (mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && mDelegate.mYearChangeListener != null) {
            mDelegate.mYearChangeListener.onYearChange(year);
        }
    }

    private void invalidatePages() {
        for (ViewPager pager : new ViewPager[]{mMonthPager, mWeekPager}) {
            // Only the pages the pager holds at this moment redraw; pages created later draw from
            // the delegate's current state.
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    private long weekStartAt(int position) {
        // Position 0 is the week that contains the range's first day, and each later position is 7
        // days on. Position 2 starts 14 days after that week's start.
        return CalendarUtil.weekStart(CalendarUtil.epochDay(mDelegate.minYear, mDelegate.minMonth, mDelegate.minDay))
                + 7L * position;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per month, from the range's first month through its last, both included.
            return CalendarUtil.getMonthIndex(mDelegate, mDelegate.maxYear, mDelegate.maxMonth) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Uses the same position-to-month mapping as the month page listener.
            int month = mDelegate.minMonth - 1 + position;
            MonthView view = new SimpleMonthView(getContext());
            view.setup(mDelegate);
            view.initMonthWithDate(mDelegate.minYear + month / 12, month % 12 + 1);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treats every page as stale, so notifyDataSetChanged rebuilds all pages after
            // setRange changes what each position means.
            return POSITION_NONE;
        }
    }

    private class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per week, from the week of the range's first day through the week of its
            // last day.
            Calendar last = CalendarUtil.fromEpochDay(CalendarUtil.epochDay(mDelegate.maxYear, mDelegate.maxMonth,
                    mDelegate.maxDay), null);
            return CalendarUtil.getWeekIndex(mDelegate, last) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekView view = new SimpleWeekView(getContext());
            view.setup(mDelegate);
            view.initWeek(weekStartAt(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * A day outside the range was tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        /**
         * isMonthView: the month pages show (expanded), else the week row (shrunk).
         */
        void onViewChange(boolean isMonthView);
    }
}
