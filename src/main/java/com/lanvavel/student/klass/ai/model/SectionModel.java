package com.lanvavel.student.klass.ai.model;

import java.util.List;

/**
 * One measure of a score page: its box from x/y to eX/eY in unscaled page units, the time of its
 * first note and its slots.
 */
public class SectionModel {
    private int x;
    private int y;
    private int eX;
    private int eY;
    private String notestime;
    private List<SlotsModel> slotsModelList;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int geteX() {
        return eX;
    }

    public void seteX(int eX) {
        this.eX = eX;
    }

    public int geteY() {
        return eY;
    }

    public void seteY(int eY) {
        this.eY = eY;
    }

    public String getNotestime() {
        return notestime;
    }

    public void setNotestime(String notestime) {
        this.notestime = notestime;
    }

    public List<SlotsModel> getSlotsModelList() {
        return slotsModelList;
    }

    public void setSlotsModelList(List<SlotsModel> slotsModelList) {
        this.slotsModelList = slotsModelList;
    }
}
