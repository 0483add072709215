/*
 * Builds a CalendarLayout holding a CalendarView in a plain activity, lays it out at 700x1400 and
 * records every listener callback as a string in calls. Tests assert on the order and content of
 * the selection, out-of-range, month, year and view-mode events. Child 1 of the view is the month
 * pager and child 2 the week pager. shownPage picks the page aligned with the pager's scroll, and
 * tap turns a day's index in a page's 7-column grid into touch coordinates. The grid test calls
 * CalendarUtil on fixed months; the others start from the real current day, so their expectations
 * come from getCurYear and the selection.
 */
package com.zalnerio.calendar;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The calendar's date rules: the month grid, the selectable range, taps, swipes, "today", the
 * shrink/expand switch and the marks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {

    private CalendarLayout layout;
    private CalendarView view;
    /**
     * Tests clear this before a step, so index 0 is that step's first event and size()-1 its last.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attributes are null; onFinishInflate is called by hand because nothing is inflated from
        // XML, and it runs after addView so the child is already in place.
        layout = new CalendarLayout(activity, null);
        view = new CalendarView(activity);
        layout.addView(view);
        layout.onFinishInflate();
        activity.setContentView(layout, new FrameLayout.LayoutParams(700, 1400));
        // Each string embeds Calendar.toString, so expectations are built from the same Calendar
        // values.
        view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                calls.add("out " + calendar);
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                calls.add("select " + calendar + " " + isClick);
            }
        });
        view.setOnMonthChangeListener((year, month) -> calls.add("month " + year + "-" + month));
        view.setOnYearChangeListener(year -> calls.add("year " + year));
        view.setOnViewChangeListener(isMonthView -> calls.add("view " + isMonthView));
        // Laid out once here; tests call layout() again after changes that need page sizes, such
        // as setRange or shrink.
        layout();
    }

    private void layout() {
        layout.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 700, 1400);
    }

    /**
     * Months are 1-based: day(2026, 3, 1) is the first cell of the March grid below.
     */
    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private ViewPager pager(int index) {
        // Going by the visibility checks after shrink, index 1 is the month pager and index 2 the
        // week pager.
        return (ViewPager) view.getChildAt(index);
    }

    /** The page the pager shows. */
    private BaseView shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page is shown when its left edge equals the pager's scroll offset, e.g. a page at
            // left 1400 with scrollX 1400; neighbour pages are laid out beside it.
            if (page.getLeft() - pager.getScrollX() == 0) {
                return (BaseView) page;
            }
        }
        throw new AssertionError("no page shown");
    }

    private void tap(BaseView page, Calendar day) {
        // The index becomes a cell centre: index 16 is column 2, row 2, so x is 2.5 item widths
        // and y 2.5 item heights.
        int index = page.mItems.indexOf(day);
        float x = (index % 7) * page.mItemWidth + page.mItemWidth / 2f;
        float y = (index / 7) * page.mItemHeight + page.mItemHeight / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point, with no move in between, so it
        // reads as a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void monthGridStartsOnSundayWithNeighbourDays() {
        // Today is fixed in December, so only the December grid should flag a current day.
        Calendar today = CalendarUtil.fromEpochDay(CalendarUtil.epochDay(2026, 12, 17), null);
        today.setCurrentDay(true);
        List<Calendar> days = CalendarUtil.initCalendarForMonthView(2026, 3, today);
        // Six rows of seven make 42 cells whatever the month.
        assertEquals(42, days.size());
        // 2026-03-01 is a Sunday: no days of February before it, April fills the end
        assertEquals(day(2026, 3, 1), days.get(0));
        // After the 31 March days, 11 April days fill cells 31 to 41.
        assertEquals(day(2026, 4, 11), days.get(41));
        assertFalse(days.get(31).isCurrentMonth());

        days = CalendarUtil.initCalendarForMonthView(2026, 12, today);
        // 2026-12-01 is a Tuesday: two November days first
        assertEquals(day(2026, 11, 29), days.get(0));
        assertFalse(days.get(0).isCurrentMonth());
        assertTrue(days.get(2).isCurrentMonth());
        // Index 18 is the 2 November cells plus 16, which is the 17th, today.
        assertTrue(days.get(18).isCurrentDay());
        // Exactly one cell carries the current-day flag.
        assertEquals(1, Collections.frequency(flags(days), true));

        // a leap February
        days = CalendarUtil.initCalendarForMonthView(2028, 2, today);
        assertTrue(days.contains(day(2028, 2, 29)));
        // The grid starts two cells before the first of February, so that first falls on a
        // Tuesday.
        assertEquals(day(2028, 1, 30), days.get(0));
    }

    private static List<Boolean> flags(List<Calendar> days) {
        List<Boolean> out = new ArrayList<>();
        for (Calendar c : days) {
            out.add(c.isCurrentDay());
        }
        return out;
    }

    @Test
    public void rangeKeepsOrMovesTheSelectionAndReportsIt() {
        // Nothing was chosen in setUp, so the selection is today.
        Calendar today = view.getSelectedCalendar();
        assertTrue(today.isCurrentDay());
        // A range from today to 1 January next year still holds today, so the selection stays and
        // is reported again with isClick false.
        view.setRange(view.getCurYear(), view.getCurMonth(), view.getCurDay(), view.getCurYear() + 1, 1, 1);
        assertEquals("select " + today + " false", calls.get(calls.size() - 1));

        // a range after today moves the selection to its first day, whose month is shown first
        calls.clear();
        // This range lies wholly after today: the month event comes first, then the year event,
        // then the selection.
        view.setRange(view.getCurYear() + 1, 3, 5, view.getCurYear() + 1, 9, 1);
        Calendar first = day(view.getCurYear() + 1, 3, 5);
        assertEquals(first, view.getSelectedCalendar());
        assertEquals("month " + (view.getCurYear() + 1) + "-3", calls.get(0));
        assertEquals("year " + (view.getCurYear() + 1), calls.get(1));
        assertEquals("select " + first + " false", calls.get(2));
        // The month pager holds March through September: 7 pages.
        assertEquals(7, pager(1).getAdapter().getCount());
    }

    @Test
    public void tapSelectsADayInRangeOnlyAndTodayComesBack() {
        // The range starts today, so yesterday is out of range; layout() again gives the new pages
        // their sizes.
        view.setRange(view.getCurYear(), view.getCurMonth(), view.getCurDay(), view.getCurYear() + 1, 12, 31);
        layout();
        BaseView page = shownPage(pager(1));
        Calendar today = view.getSelectedCalendar();
        long todayEpoch = CalendarUtil.epochDay(today);

        calls.clear();
        Calendar yesterday = CalendarUtil.fromEpochDay(todayEpoch - 1, today);
        // Skipped when this page does not show yesterday, e.g. when today is the 1st and the month
        // starts on a Sunday.
        if (page.mItems.contains(yesterday)) {
            tap(page, yesterday);
            // An out-of-range tap reports "out" and leaves the selection on today.
            assertEquals("out " + yesterday, calls.get(0));
            assertEquals(today, view.getSelectedCalendar());
        }

        calls.clear();
        Calendar later = CalendarUtil.fromEpochDay(todayEpoch + 3, today);
        tap(page, later);
        assertEquals(later, view.getSelectedCalendar());
        assertEquals("select " + later + " true", calls.get(calls.size() - 1));
        // When the later day is a neighbour-month cell, tapping it reports the month change before
        // the selection.
        if (later.getMonth() != today.getMonth()) {
            assertEquals("month " + later.getYear() + "-" + later.getMonth(), calls.get(0));
        }

        calls.clear();
        // scrollToCurrent brings the selection back to today and reports it with isClick false.
        view.scrollToCurrent();
        assertEquals(today, view.getSelectedCalendar());
        assertTrue(view.getSelectedCalendar().isCurrentDay());
        assertEquals("select " + today + " false", calls.get(calls.size() - 1));
    }

    @Test
    public void swipingMonthsReportsEachMonthOnceAndKeepsTheSelection() {
        // With the range starting January 2026, pager item n is the month n after January 2026.
        view.setRange(2026, 1, 1, 2027, 12, 31);
        view.scrollToCurrent();
        Calendar selected = view.getSelectedCalendar();
        calls.clear();
        ViewPager months = pager(1);
        int shown = months.getCurrentItem();
        months.setCurrentItem(shown + 1, false);
        // Item to month: with shown+1 = 13, month is 13 % 12 + 1 = 2 and year is 2026 + 13 / 12 =
        // 2027.
        int month = (1 - 1 + shown + 1) % 12 + 1;
        int year = 2026 + (shown + 1) / 12;
        assertEquals("month " + year + "-" + month, calls.get(0));
        assertEquals(selected, view.getSelectedCalendar());
        // Setting the same item again fires nothing. The count stays at one month event, or two
        // when the new month is January, where a year event also fired.
        months.setCurrentItem(shown + 1, false);
        assertEquals(month == 1 ? 2 : 1, calls.size());
    }

    @Test
    public void shrinkShowsTheSelectedWeekAndSwipingWeeksMovesTheSelection() {
        view.setRange(2026, 1, 1, 2027, 12, 31);
        view.scrollToCurrent();
        calls.clear();
        assertTrue(layout.isExpand());
        // Shrinking reports "view false" and swaps the month pager (GONE) for the week pager.
        layout.shrink();
        assertFalse(layout.isExpand());
        assertEquals("view false", calls.get(0));
        assertEquals(View.GONE, pager(1).getVisibility());
        assertEquals(View.VISIBLE, pager(2).getVisibility());

        // Laid out again so the newly visible week pages have positions for shownPage.
        layout();
        BaseView week = shownPage(pager(2));
        assertTrue(week.mItems.contains(view.getSelectedCalendar()));

        Calendar selected = view.getSelectedCalendar();
        pager(2).setCurrentItem(pager(2).getCurrentItem() + 1, false);
        // One week ahead moves the selection by exactly seven days; epoch days make the step cross
        // month ends correctly.
        Calendar next = CalendarUtil.fromEpochDay(CalendarUtil.epochDay(selected) + 7, null);
        assertEquals(next, view.getSelectedCalendar());
        assertEquals("select " + next + " false", calls.get(calls.size() - 1));

        layout.expand();
        assertTrue(layout.isExpand());
        assertEquals("view true", calls.get(calls.size() - 1));
    }

    @Test
    public void marksComeFromTheSchemeMapAndGoWithIt() {
        Calendar today = view.getSelectedCalendar();
        Calendar mark = day(today.getYear(), today.getMonth(), today.getDay());
        mark.setScheme("2");
        mark.addScheme(0xFF008800, "假");
        java.util.Map<String, Calendar> marks = new java.util.HashMap<>();
        marks.put(mark.toString(), mark);
        // The map is keyed by toString of a Calendar for today, the key the view looks up for that
        // cell.
        view.setSchemeDate(marks);
        layout();
        BaseView page = shownPage(pager(1));
        // prepareDraw is called by hand because nothing draws here; the cell is found by equality
        // with today.
        page.prepareDraw();
        Calendar cell = page.mItems.get(page.mItems.indexOf(today));
        assertTrue(cell.hasScheme());
        assertEquals("2", cell.getScheme());

        // An empty map clears the mark from the same cell object after the next prepareDraw.
        view.setSchemeDate(new java.util.HashMap<>());
        page.prepareDraw();
        assertFalse(cell.hasScheme());
    }

    @Test
    public void dragUpShrinksOnlyWhenTheControllerAllowsIt() {
        // The controller returns true only for a negative argument. The downward move from 600 to
        // 700 must not be intercepted, while the upward move to 500 must be and must shrink the
        // layout.
        layout.setScrollController(downY -> downY < 0);
        long t = SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 700, 0)));
        assertTrue(layout.isExpand());
        // Each gesture starts with its own ACTION_DOWN, so the second drag is judged from y 600
        // again.
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_DOWN, 100, 600, 0));
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 100, 500, 0)));
        assertFalse(layout.isExpand());
    }
}
