package com.zalnerio.calendar;

import android.content.Context;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Date arithmetic of the calendar. Weeks start on Sunday; a month page has 6 rows of 7 days.
 */
final class CalendarUtil {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static GregorianCalendar utc(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /**
     * Days since 1970-01-01.
     */
    static long epochDay(int year, int month, int day) {
        return utc(year, month, day).getTimeInMillis() / ONE_DAY;
    }

    static long epochDay(Calendar calendar) {
        return epochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * The day at the given epoch day; today is marked from the delegate's current date.
     */
    static Calendar fromEpochDay(long epochDay, Calendar today) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(epochDay * ONE_DAY);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentMonth(true);
        calendar.setCurrentDay(calendar.equals(today));
        return calendar;
    }

    /**
     * 0 for Sunday .. 6 for Saturday.
     */
    static int dayOfWeek(long epochDay) {
        // 1970-01-01 was a Thursday
        return (int) (((epochDay + 4) % 7 + 7) % 7);
    }

    /**
     * The Sunday on or before the given day.
     */
    static long weekStart(long epochDay) {
        return epochDay - dayOfWeek(epochDay);
    }

    /**
     * The 42 days of a month page: the month's days plus the days of the neighbouring months
     * that fill its first and last rows.
     */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar today) {
        long start = weekStart(epochDay(year, month, 1));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = fromEpochDay(start + i, today);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            items.add(calendar);
        }
        return items;
    }

    /**
     * The 7 days of the week that starts on the given Sunday.
     */
    static List<Calendar> initCalendarForWeekView(long weekStart, Calendar today) {
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            items.add(fromEpochDay(weekStart + i, today));
        }
        return items;
    }

    /**
     * Month pages from the range's first month: index of the given month.
     */
    static int getMonthIndex(CalendarViewDelegate delegate, int year, int month) {
        return (year - delegate.minYear) * 12 + month - delegate.minMonth;
    }

    /**
     * Week pages from the week holding the range's first day: index of the given day's week.
     */
    static int getWeekIndex(CalendarViewDelegate delegate, Calendar calendar) {
        long first = weekStart(epochDay(delegate.minYear, delegate.minMonth, delegate.minDay));
        return (int) ((weekStart(epochDay(calendar)) - first) / 7);
    }

    static boolean isCalendarInRange(Calendar calendar, CalendarViewDelegate delegate) {
        long day = epochDay(calendar);
        return day >= epochDay(delegate.minYear, delegate.minMonth, delegate.minDay)
                && day <= epochDay(delegate.maxYear, delegate.maxMonth, delegate.maxDay);
    }
}
