/*
 * Serializable holder for one homework record: six String fields (id, name, coach name, time,
 * coach requirement, audio), each with a plain getter and setter and no checks or defaults beyond
 * null.
 */
package com.lanvavel.student.report.bean;

import java.io.Serializable;

public class HomeworkReportBean implements Serializable {

    private String homework_id;
    private String homework_name;
    private String saas_coach_name;
    private String homework_time;
    private String saas_coach_require;
    private String homework_audio;

    public String getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public String getHomework_name() {
        return homework_name;
    }

    public void setHomework_name(String homework_name) {
        this.homework_name = homework_name;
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
