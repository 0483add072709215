/*
 * A read-only tree for the class prepare page. The top-level object splits into nested Klass,
 * Coach and Student objects plus claim and score lists. None of them has setters, so they can only
 * be filled by field name. A key missing from the reply leaves a nested object or list null and a
 * primitive at 0 or false.
 */
package com.lanvavel.student.klass.bean;

import java.util.List;

/**
 * The prepare page of one class as the server sends it: the class, its coach, the student, the
 * requirements (claim) and the scores prepared for it.
 */
public class PreparingBean {

    private Klass klass;
    private Coach coach;
    private Student student;
    /**
     * Each element is a VoiceAndTextData, so a claim item reuses the report's claim fields plus
     * its shown name.
     */
    private List<VoiceAndTextData> claim;
    private List<Score> scores;

    public Klass getKlass() {
        return klass;
    }

    public Coach getCoach() {
        return coach;
    }

    public Student getStudent() {
        return student;
    }

    public List<VoiceAndTextData> getClaim() {
        return claim;
    }

    public List<Score> getScores() {
        return scores;
    }

    public static class Klass {
        private String title;
        /**
         * The date, weekday and period stay raw strings. Nothing here parses or checks their
         * format.
         */
        private String start_date;
        private String week;
        private String block_period;
        private String comment;
        /**
         * Reads as 0 when the reply has no such key.
         */
        private int max_claim_num;

        public String getTitle() {
            return title;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getWeek() {
            return week;
        }

        public String getBlock_period() {
            return block_period;
        }

        public String getComment() {
            return comment;
        }

        public int getMax_claim_num() {
            return max_claim_num;
        }
    }

    public static class Coach {
        private String name;
        private String avatar;
        private String url;
        /**
         * has_resume is primitive, so a missing key reads as false. Its getter is isHas_resume,
         * the form a boolean field of this name produces.
         */
        private boolean has_resume;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUrl() {
            return url;
        }

        public boolean isHas_resume() {
            return has_resume;
        }
    }

    public static class Student {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * A score prepared for the class; image holds its page images joined by ";", music_type 1
     * marks the main-class homework score.
     */
    public static class Score {
        private String score_id;
        /**
         * score_id and klass_score_id are two separate string ids on the same entry, and each has
         * its own getter.
         */
        private String klass_score_id;
        private String score_name;
        private String book_name;
        private String cover;
        private String image;
        private String created_at;
        /**
         * Any value other than 1, including the 0 a missing key gives, leaves the score unmarked.
         */
        private int music_type;
        private boolean is_user_score;

        public String getScore_id() {
            return score_id;
        }

        public String getKlass_score_id() {
            return klass_score_id;
        }

        public String getScore_name() {
            return score_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover() {
            return cover;
        }

        public String getImage() {
            return image;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getMusic_type() {
            return music_type;
        }

        public boolean isIs_user_score() {
            return is_user_score;
        }
    }
}
