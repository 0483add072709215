/*
 * Layout and timing data for one note group on a score page. It is keyed by page, section and beat
 * index. It holds a box given by start_x/end_x and top_y/bottom_y, two staff boundary values, a
 * notes JSON string and a note time, with field names matching the sample JSON keys.
 */
package com.lanvavel.student.klass.ai.model;

public class NoteModel {
    /*
    * "pageIndex":0,
            "sectionIndex":9,
            "beatIndex":4,
            "start_x":71.1567424632,
            "end_x":115.7414492026,
            "staff1_bottom_y":63.21991362,
            "staff2_top_y":55.0632987882,
            "top_y":51.3940540224,
            "bottom_y":59.4306688803,
            "notes":"{\"ys\":[\"5\"],\"durations\":[\"16\"],\"str\":\"|,1,5\"}",
            "notestime":0.7338}
            *
    * */
    private int pageIndex;
    private int sectionIndex;
    private int beatIndex;
    /**
     * Together with end_x, top_y and bottom_y, this bounds the note area. All four are plain ints.
     */
    private int start_x;
    private int top_y;
    private int end_x;
    private int bottom_y;
    /**
     * Boundary values of the first and second staff, kept apart from the note's own top_y and
     * bottom_y.
     */
    private int staff1_bottom_y;
    private int staff2_top_y;
    /**
     * Holds JSON text itself, as the escaped object with ys, durations and str in the sample
     * shows. Reading its contents needs a second parse.
     */
    private String notes;
    /**
     * Stored as text, while the sample shows a number such as 0.7338.
     */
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

    public int getBeatIndex() {
        return beatIndex;
    }

    public void setBeatIndex(int beatIndex) {
        this.beatIndex = beatIndex;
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

    public int getStaff1_bottom_y() {
        return staff1_bottom_y;
    }

    public void setStaff1_bottom_y(int staff1_bottom_y) {
        this.staff1_bottom_y = staff1_bottom_y;
    }

    public int getStaff2_top_y() {
        return staff2_top_y;
    }

    public void setStaff2_top_y(int staff2_top_y) {
        this.staff2_top_y = staff2_top_y;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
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
        return "NoteModel{" +
                "pageIndex=" + pageIndex +
                ", sectionIndex=" + sectionIndex +
                ", beatIndex=" + beatIndex +
                ", start_x=" + start_x +
                ", top_y=" + top_y +
                ", end_x=" + end_x +
                ", bottom_y=" + bottom_y +
                ", staff1_bottom_y=" + staff1_bottom_y +
                ", staff2_top_y=" + staff2_top_y +
                ", notes='" + notes + '\'' +
                ", notestime='" + notestime + '\'' +
                '}';
    }
}
