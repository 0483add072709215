/*
 * One beat in the AI analysis timeline. It holds a time string, a section index, an int beatName,
 * an optional duration and an optional list of AINoteModel. The three-argument constructor leaves
 * duration null, and noteBeanList stays null until setNoteBeanList is called.
 */
package com.lanvavel.student.klass.ai.model;

import java.util.ArrayList;

public class BeatModel {
    /*
    * "time":"3.2124",
                                "sectionIndex":5,
                                "beatName":10
    * */
    private String time;
    private int sectionIndex;
    private int beatName;
    /**
     * Text like time. It is null when the three-argument constructor is used.
     */
    private String duration;
    /**
     * setNoteBeanList stores the list it is given, not a copy.
     */
    private ArrayList<AINoteModel>noteBeanList;

    public BeatModel(String time, int sectionIndex, int beatName, String duration) {
        this.time = time;
        this.sectionIndex = sectionIndex;
        this.beatName = beatName;
        this.duration = duration;
    }

    public BeatModel(String time, int sectionIndex, int beatName) {
        this.time = time;
        this.sectionIndex = sectionIndex;
        this.beatName = beatName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getBeatName() {
        return beatName;
    }

    public void setBeatName(int beatName) {
        this.beatName = beatName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public ArrayList<AINoteModel> getNoteBeanList() {
        return noteBeanList;
    }

    public void setNoteBeanList(ArrayList<AINoteModel> noteBeanList) {
        this.noteBeanList = noteBeanList;
    }

    @Override
    public String toString() {
        return "BeatModel{" +
                "time='" + time + '\'' +
                ", sectionIndex=" + sectionIndex +
                ", beatName=" + beatName +
                '}';
    }

}
