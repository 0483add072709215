/*
 * Holds one homework's details: its name, music, teacher, requirement, audio, creation time,
 * pictures, submission and review counts, and the ReviewItem rows for each submission.
 * ReviewAdapter takes reviewLists and reads each item's klass id, review flag, text, audio, time
 * and number. It also writes isPlaying on the items to coordinate audio playback between rows.
 * Both classes are Serializable, so serializing the detail also serializes the list and every item
 * in it.
 */
package com.lanvavel.student.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeworkDetailBean implements Serializable {

    private String homework_id;
    private String homework_name;
    private String saas_coach_name;
    private String music_name;
    private String saas_coach_require;
    private String homework_audio;
    private String homework_time;
    private String pics;
    private int total_commit;
    private int total_review;
    /**
     * Null until setReviewLists runs; the adapter calls size on the list, so a non-null list must
     * be set before it is handed over.
     */
    private ArrayList<ReviewItem> reviewLists;

    /**
     * 获取作业Id
     *
     * @return
     */
    public String getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    /**
     * 获取作业名称
     *
     * @return
     */
    public String getHomework_name() {
        return homework_name;
    }

    public void setHomework_name(String homework_name) {
        this.homework_name = homework_name;
    }

    /**
     * 私教老师姓名
     *
     * @return
     */
    public String getSaas_coach_name() {
        return saas_coach_name;
    }

    public void setSaas_coach_name(String saas_coach_name) {
        this.saas_coach_name = saas_coach_name;
    }

    /**
     * 曲目名称
     *
     * @return
     */
    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    /**
     * 老师要求
     *
     * @return
     */
    public String getSaas_coach_require() {
        return saas_coach_require;
    }

    public void setSaas_coach_require(String saas_coach_require) {
        this.saas_coach_require = saas_coach_require;
    }

    /**
     * 作业音频
     *
     * @return
     */
    public String getHomework_audio() {
        return homework_audio;
    }

    public void setHomework_audio(String homework_audio) {
        this.homework_audio = homework_audio;
    }

    /**
     * 创建时间
     *
     * @return
     */
    public String getHomework_time() {
        return homework_time;
    }

    public void setHomework_time(String homework_time) {
        this.homework_time = homework_time;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * 提交次数
     *
     * @return
     */
    public int getTotal_commit() {
        return total_commit;
    }

    public void setTotal_commit(int total_commit) {
        this.total_commit = total_commit;
    }

    /**
     * 点评次数
     *
     * @return
     */
    public int getTotal_review() {
        return total_review;
    }

    public void setTotal_review(int total_review) {
        this.total_review = total_review;
    }

    /**
     * Returns the stored list itself, so the isPlaying flags the adapter writes land on these same
     * items.
     */
    public ArrayList<ReviewItem> getReviewLists() {
        return reviewLists;
    }

    public void setReviewLists(ArrayList<ReviewItem> reviewLists) {
        this.reviewLists = reviewLists;
    }

    /**
     * As a non-static inner class, each ReviewItem holds a reference to its enclosing
     * HomeworkDetailBean. It can only be created through an instance of that bean, and serializing
     * an item also serializes the bean.
     */
    public class ReviewItem implements Serializable {
        /**
         * The adapter uses this as the id of the ReportInfoBean it opens when the row is tapped.
         */
        private String klass_id;
        /**
         * Review text; the adapter hides the text view when this is null or empty.
         */
        private String saas_coach_review;
        /**
         * Voice note path given to the player; the adapter hides the player when this is null or
         * empty.
         */
        private String saas_coach_audio;
        private String review_time;
        /**
         * Boxed Boolean, so it can be null. ReviewAdapter unboxes it to choose between the empty
         * placeholder and the review content, so it must be set before the list is bound.
         */
        private Boolean is_review;
        /**
         * Submission ordinal shown by the adapter as 第N次提交, e.g. 2 gives the label for the second
         * submission.
         */
        private int number;
        /**
         * Playback state written by ReviewAdapter.onPlay, which clears it on every item before
         * setting one, and read by the adapter's onClick to block a second recording from
         * starting.
         */
        private boolean isPlaying;  //是否正在播放

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public String getKlass_id() {
            return klass_id;
        }

        public void setKlass_id(String klass_id) {
            this.klass_id = klass_id;
        }
        public String getSaas_coach_review() {
            return saas_coach_review;
        }

        public void setSaas_coach_review(String saas_coach_review) {
            this.saas_coach_review = saas_coach_review;
        }

        public String getSaas_coach_audio() {
            return saas_coach_audio;
        }

        public void setSaas_coach_audio(String saas_coach_audio) {
            this.saas_coach_audio = saas_coach_audio;
        }

        public String getReview_time() {
            return review_time;
        }

        public void setReview_time(String review_time) {
            this.review_time = review_time;
        }


        public Boolean getIs_review() {
            return is_review;
        }

        public void setIs_review(Boolean is_review) {
            this.is_review = is_review;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
