/*
 * A plain holder filled by gson: coach and klass come from the JSON keys of the same names, and
 * klass derives a label and a paid flag from its type. Every class here is Serializable, so the
 * whole object can be serialized; a nested field type that was not Serializable would make that
 * fail.
 */
package com.lanvavel.student.menu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One scheduled class with its coach, as the class lists send it ({"coach": {...}, "klass":
 * {...}}); the same JSON the schedule tab's ScheduleBean writes for the classroom router.
 */
public class ScheduleBean implements Serializable {

    public CoachBean coach;

    public KlassBean klass;

    public CoachBean getCoach() {
        return coach;
    }

    public KlassBean getKlass() {
        return klass;
    }

    public static class CoachBean implements Serializable {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }

    public static class KlassBean implements Serializable {
        private String id;
        private boolean isPrepare;
        private String title;
        // 距离今天的时间描述，"已开始" when the class is on
        private String toToday;
        // 1 固定课，2 体验课，3 临时课，4 设备检测课
        private int type;
        private String week;
        private String blockPeriod;
        private String startDate;
        /**
         * This is the only field whose JSON key differs from its name; the others use their field
         * names as keys.
         */
        @SerializedName("is_multi")
        private int isMulti;

        public String getId() {
            return id;
        }

        public boolean isPrepare() {
            return isPrepare;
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

        public String getCourseType() {
            // Any type but 2, 3 or 4, including 0 when the key is absent, is labelled a fixed
            // class.
            switch (type) {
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

        /**
         * Only a trial class (type 2) is free.
         */
        public boolean isPay() {
            // Type 4 (device check) and any unknown type count as paid.
            return type != 2;
        }

        public String getWeek() {
            return week;
        }

        public String getBlockPeriod() {
            return blockPeriod;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * 0 when is_multi is absent.
         */
        public int getIs_multi() {
            return isMulti;
        }
    }
}
