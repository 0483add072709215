/*
 * Serializable holder for one homework's summary: its id, name and time, the teacher's name,
 * avatar and requirement, and an audio path, each kept as a string with a plain getter and setter.
 */
package com.lanvavel.student.homework.bean;

import java.io.Serializable;

public class HomeworkBean implements Serializable {

    /**
     * Every field is a String stored exactly as set, so ids and times are neither parsed nor
     * checked here. Each getter returns null until its setter has run.
     */
    private String saas_coach_avatar;
    private String homework_id;
    private String saas_coach_name;
    private String homework_time;
    private String homework_name;
    private String saas_coach_require;
    private String homework_audio;

    public String getSaas_coach_avatar() {
        return saas_coach_avatar;
    }

    public void setSaas_coach_avatar(String saas_coach_avatar) {
        this.saas_coach_avatar = saas_coach_avatar;
    }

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

    public String getHomework_time() {
        return homework_time;
    }

    public void setHomework_time(String homework_time) {
        this.homework_time = homework_time;
    }

    public String getHomework_name() {
        return homework_name;
    }

    public void setHomework_name(String homework_name) {
        this.homework_name = homework_name;
    }

    public String getSaas_coach_require() {
        return saas_coach_require;
    }

    public void setSaas_coach_require(String saas_coach_require) {
        this.saas_coach_require = saas_coach_require;
    }

    public String getHomework_audio() {
        return homework_audio;
    }

    public void setHomework_audio(String homework_audio) {
        this.homework_audio = homework_audio;
    }
}
