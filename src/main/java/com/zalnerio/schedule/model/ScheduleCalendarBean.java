/*
 * Gson-mapped calendar summary. It holds a chart list of dated minute values, a string-keyed map
 * of count objects, and totals for monthly classes, weekly class minutes and a rating. It also
 * carries a subscribe flag.
 */
package com.zalnerio.schedule.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ScheduleCalendarBean implements Serializable {

    @SerializedName("chart")
    ArrayList<PracticeTimeBean> chart;

    /**
     * Gson builds this map from the JSON object under "node" and keeps its keys as raw strings. A
     * missing key leaves the field null, not an empty map.
     */
    @SerializedName("node")
    HashMap<String, CountBean> calendarMap;

    @SerializedName("month_klass_num")
    int monthKlassNum;

    @SerializedName("ranting")
    float ranting;

    /**
     * The JSON key is spelled "minite", and it must stay that way or Gson leaves this field at 0.
     */
    @SerializedName("week_klass_minite")
    int weekKlassMinutes;

    @SerializedName("subscribe")
    boolean subscribe;

    public ArrayList<PracticeTimeBean> getChart() {
        return chart;
    }

    public HashMap<String, CountBean> getCalendarMap() {
        return calendarMap;
    }

    public int getMonthKlassNum() {
        return monthKlassNum;
    }

    public float getRanting() {
        return ranting;
    }

    public int getWeekKlassMinutes() {
        return weekKlassMinutes;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public static class PracticeTimeBean implements Serializable {

        /**
         * Filled from the JSON key "time".
         */
        @SerializedName("time")
        int minutes;

        @SerializedName("date")
        String date;

        public int getMinutes() {
            return minutes;
        }

        public String getDate() {
            return date;
        }
    }

    public static class CountBean implements Serializable {

        @SerializedName("count")
        int count;

        public int getCount() {
            return count;
        }
    }
}
