/*
 * Gson model of one homework list page: a show flag and a list of items. Each item carries the
 * homework id, name, time, coach name and avatar, commit and review counts, and two new-markers.
 * HomeworkActivity hands a non-empty list to its adapter. For an empty page after a refresh, it
 * uses isShow to decide whether the invite button and teacher tips appear.
 */
package com.lanvavel.student.homework.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeworkListBean  implements Serializable{

    /**
     * Filled from the JSON key show and read through isShow(). It is package-private with no
     * setter, so only Gson or same-package code sets it. It stays false when the key is absent.
     */
    @SerializedName("show")
    boolean isShow;

    /**
     * Stays null when the response has no list key, since Gson leaves absent fields untouched.
     */
    @SerializedName("list")
    public ArrayList<HomeworlBeanItem> list;

    public ArrayList<HomeworlBeanItem> getList() {
        return list;
    }

    public void setList(ArrayList<HomeworlBeanItem> list) {
        this.list = list;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing HomeworkListBean. Its
     * field names mirror the JSON keys one-to-one.
     */
    public  class HomeworlBeanItem implements Serializable{
        @SerializedName("homework_id")
        private String homework_id;

        @SerializedName("saas_coach_name")
        private  String saas_coach_name;

        @SerializedName("homework_name")
        private  String homework_name;

        @SerializedName("homework_time")
        private  String homework_time;

        /**
         * These primitive counts read as 0 when the key is missing, unlike the boxed Boolean flags
         * below.
         */
        @SerializedName("total_commit")
        private int total_commit;

        @SerializedName("total_review")
        private int total_review;

        @SerializedName("saas_coach_avatar")
        private  String saas_coach_avatar;

        /**
         * Boxed, so a missing key leaves null rather than false; any caller that unboxes it has to
         * handle null.
         */
        @SerializedName("is_new")
        private Boolean is_new;

        @SerializedName("is_new_home_work")
        private Boolean is_new_home_work;


        public String getHomework_id() {
            return homework_id;
        }

        public void setHomework_id(String homework_id) {
            this.homework_id = homework_id;
        }

        public String getSaas_coach_name() {
            return saas_coach_name;
        }

        public void setSaas_coach_name(String saas_coach_name) {
            this.saas_coach_name = saas_coach_name;
        }

        public String getHomework_name() {
            return homework_name;
        }

        public void setHomework_name(String homework_name) {
            this.homework_name = homework_name;
        }

        public String getHomework_time() {
            return homework_time;
        }

        public void setHomework_time(String homework_time) {
            this.homework_time = homework_time;
        }

        public int getTotal_commit() {
            return total_commit;
        }

        public void setTotal_commit(int total_commit) {
            this.total_commit = total_commit;
        }

        public int getTotal_review() {
            return total_review;
        }

        public void setTotal_review(int total_review) {
            this.total_review = total_review;
        }

        public String getSaas_coach_avatar() {
            return saas_coach_avatar;
        }

        public void setSaas_coach_avatar(String saas_coach_avatar) {
            this.saas_coach_avatar = saas_coach_avatar;
        }

        public Boolean getIs_new() {
            return is_new;
        }

        public void setIs_new(Boolean is_new) {
            this.is_new = is_new;
        }

        public Boolean getIs_new_home_work() {
            return is_new_home_work;
        }

        public void setIs_new_home_work(Boolean is_new_home_work) {
            this.is_new_home_work = is_new_home_work;
        }

        /**
         * Prints every item field except is_new_home_work.
         */
        @Override
        public String toString() {
            return "HomeworlBeanItem{" +
                    "homework_id='" + homework_id + '\'' +
                    ", saas_coach_name='" + saas_coach_name + '\'' +
                    ", homework_name='" + homework_name + '\'' +
                    ", homework_time='" + homework_time + '\'' +
                    ", total_commit=" + total_commit +
                    ", total_review=" + total_review +
                    ", saas_coach_avatar='" + saas_coach_avatar + '\'' +
                    ", is_new=" + is_new +
                    '}';
        }
    }

    /**
     * Prints only the list, not the show flag; each item is rendered through
     * HomeworlBeanItem.toString.
     */
    @Override
    public String toString() {
        return "HomeworkListBean{" +
                "list=" + list +
                '}';
    }
}
