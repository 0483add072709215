/*
 * Gson-mapped model of one schedule entry that pairs the JSON "coach" object with the "klass"
 * object. Gson matches fields by their @SerializedName keys, so Java names may differ from the
 * JSON ones, and a mistyped key leaves its field at the default (null, 0 or false) without any
 * error. KlassBean also derives two values from its numeric type: a Chinese course label and a
 * paid flag.
 */
package com.zalnerio.schedule.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleBean {

    @SerializedName("coach")
    CoachBean coachBean;

    @SerializedName("klass")
    KlassBean klassBean;

    public CoachBean getCoachBean() {
        return coachBean;
    }

    public KlassBean getKlassBean() {
        return klassBean;
    }

    public void setCoachBean(CoachBean coachBean) {
        this.coachBean = coachBean;
    }

    public void setKlassBean(KlassBean klassBean) {
        this.klassBean = klassBean;
    }

    public static class CoachBean implements Serializable {

        @SerializedName("avatar")
        String avatar;

        @SerializedName("name")
        String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }

    public static class KlassBean implements Serializable {

        // 行程id
        @SerializedName("id")
        String id;

        // 是否是准备的行程
        @SerializedName("isPrepare")
        boolean isPrepare;

        // 上课时间次序
        @SerializedName("sorting")
        int sorting;

        @SerializedName("status")
        int status;

        // 行程标题
        @SerializedName("title")
        String title;

        // 距离今天的时间描述
        @SerializedName("toToday")
        String toToday;

        // 课程type，1 固定课，2 体验课，3 临时课，4 设备检测课
        @SerializedName("type")
        int type;

        // 星期数据
        @SerializedName("week")
        String week;

        // 课程时间
        @SerializedName("blockPeriod")
        String blockPeriod;

        @SerializedName("startDate")
        String startDate;

        /**
         * Timestamps arrive as strings under snake_case keys, unlike the camelCase keys above, so
         * each key must be copied exactly.
         */
        @SerializedName("start_ts")
        String startTs;

        @SerializedName("end_ts")
        String endTs;

        /**
         * Kept as the int the JSON sends; it is the only KlassBean field that also has a setter.
         */
        @SerializedName("is_multi")
        int isMulti;

        public String getId() {
            return id;
        }

        public boolean isPrepare() {
            return isPrepare;
        }

        public int getSorting() {
            return sorting;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getToToday() {
            return toToday;
        }

        public int getType() {
            return type;
        }

        /**
         * Maps type through the 1–4 table in the field comment. Any other value, including 0 when
         * the JSON has no "type", falls back to the fixed-course label, so the result is never
         * null.
         */
        public String getCourseType() {
            switch (type) {
                case 1:
                    return "固定课";
                case 2:
                    return "体验课";
                case 3:
                    return "临时课";
                case 4:
                    return "设备检测课";
                default:
                    return "固定课";

            }
        }

        public String getWeek() {
            return week;
        }

        public String getBlockPeriod() {
            return blockPeriod;
        }

        public String getStartDate() { return startDate; }

        public String getStartTs() {
            return startTs;
        }

        public String getEndTs() {
            return endTs;
        }

        /**
         * Only type 2, the trial course, counts as unpaid. Every other value, unknown ones
         * included, returns true, so type 5 reports paid.
         */
        public boolean isPay() {
            return type != 2;
        }

        public int getIsMulti() {
            return isMulti;
        }

        public void setIsMulti(int is_multi) {
            this.isMulti = is_multi;
        }
    }
}
