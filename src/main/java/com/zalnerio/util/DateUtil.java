/*
 * Calendar helpers for "yyyy-MM-dd" strings: one shifts a date by whole months and one names its
 * weekday. Each uses its own formatter and has a fallback when parsing fails.
 */
package com.zalnerio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期计算
 */
public class DateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since Sunday is 1.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @param date  "2020-5-1" 或 "2020-05-01"
     * @param month 往后的月数
     * @return 往后 month 个月的日期 "yyyy-MM-dd"，解析不了返回原值
     */
    public static String getAfterMonth(String date, int month) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. Parsing is
        // lenient, so single-digit fields parse, and a month of 13 rolls into the next year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // Calendar clamps to the month's last day: "2020-01-31" plus 1 month gives
            // "2020-02-29".
            calendar.add(Calendar.MONTH, month);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * @param date "yyyy-MM-dd"
     * @return "周一" … "周日"，解析不了返回空串
     */
    public static String getWeekFormDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // "2020-05-01" is a Friday, DAY_OF_WEEK 6, which gives WEEKS[5].
            return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
