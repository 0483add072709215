/*
 * Error record that locates a problem by section index and beat index and gives it a text label,
 * matching the sample JSON in the field comment. The constructor sets all three fields, and
 * setters can change them later.
 */
package com.lanvavel.student.klass.ai.model;

public class IntErrorModel {
    /*   "sectionIndex":9,
                "beatIndex":3,
                "errorName":"错半音"*/

    private int sectionIndex;
    /**
     * Used with sectionIndex to point at one beat. Both are plain ints, and nothing here checks
     * their range.
     */
    private int beatIndex;
    private String errorName;

    public IntErrorModel(int sectionIndex, int beatIndex, String errorName) {
        this.sectionIndex = sectionIndex;
        this.beatIndex = beatIndex;
        this.errorName = errorName;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getBeatIndex() {
        return beatIndex;
    }

    public void setBeatIndex(int beatIndex) {
        this.beatIndex = beatIndex;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    @Override
    public String toString() {
        return "IntErrorModel{" +
                "sectionIndex=" + sectionIndex +
                ", beatIndex=" + beatIndex +
                ", errorName='" + errorName + '\'' +
                '}';
    }
}
