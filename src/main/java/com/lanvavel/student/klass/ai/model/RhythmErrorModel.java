/*
 * Error record tied to a section index and a bar index, with error text, matching the sample JSON
 * in the comment. The constructor sets all three fields, and setters can change them later.
 */
package com.lanvavel.student.klass.ai.model;

public class RhythmErrorModel {

    /*"sectionIndex":4,
                "barIndex":5,
                "error":"长度不够重复小节"*/

    private int sectionIndex;
    /**
     * Used with sectionIndex to locate a bar. Both are ints, and nothing here checks their range.
     */
    private int barIndex;
    private String error;

    public RhythmErrorModel(int sectionIndex, int barIndex, String error) {
        this.sectionIndex = sectionIndex;
        this.barIndex = barIndex;
        this.error = error;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getBarIndex() {
        return barIndex;
    }

    public void setBarIndex(int barIndex) {
        this.barIndex = barIndex;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "RhythmErrorModel{" +
                "sectionIndex=" + sectionIndex +
                ", barIndex=" + barIndex +
                ", error='" + error + '\'' +
                '}';
    }
}
