/*
 * Describes one slot of the score: the page and section it belongs to, its bounding box in
 * unscaled page coordinates, the notes it holds and a time string. ScoreFragment multiplies the
 * box edges by its page scale to place the play line and the error highlights.
 */
package com.lanvavel.student.klass.ai.model;

import java.util.List;

public class SlotsModel {
    private int pageIndex;
    /**
     * Used as the tag of the error label drawn for this slot.
     */
    private int sectionIndex;
    /**
     * These are the left and right edges, and a highlight's width is (end_x - start_x) times the
     * scale.
     */
    private int start_x;
    /**
     * These are the top and bottom edges; for example top_y 40 and bottom_y 90 at scale 1.5 give a
     * highlight 75 pixels high, placed 60 pixels from the top.
     */
    private int top_y;
    private int end_x;
    private int bottom_y;
    private List<SlotsNoteModel> notes;

    private String notestime;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getStart_x() {
        return start_x;
    }

    public void setStart_x(int start_x) {
        this.start_x = start_x;
    }

    public int getTop_y() {
        return top_y;
    }

    public void setTop_y(int top_y) {
        this.top_y = top_y;
    }

    public int getEnd_x() {
        return end_x;
    }

    public void setEnd_x(int end_x) {
        this.end_x = end_x;
    }

    public int getBottom_y() {
        return bottom_y;
    }

    public void setBottom_y(int bottom_y) {
        this.bottom_y = bottom_y;
    }

    public List<SlotsNoteModel> getNotes() {
        return notes;
    }

    public void setNotes(List<SlotsNoteModel> notes) {
        this.notes = notes;
    }

    public String getNotestime() {
        return notestime;
    }

    public void setNotestime(String notestime) {
        this.notestime = notestime;
    }

    @Override
    public String toString() {
        return "SlotsModel{" +
                "pageIndex=" + pageIndex +
                ", start_x=" + start_x +
                ", top_y=" + top_y +
                ", end_x=" + end_x +
                ", bottom_y=" + bottom_y +
                ", notes='" + notes + '\'' +
                ", notestime='" + notestime + '\'' +
                '}';
    }
}
