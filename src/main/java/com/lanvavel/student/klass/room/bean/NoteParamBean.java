/*
 * Carries one note event: an int note and an int hand, plus noteTime and duration as doubles, all
 * set by the constructor and changeable by setters.
 */
package com.lanvavel.student.klass.room.bean;

public class NoteParamBean {

    private int note;
    private int hand;
    /**
     * No unit is fixed here and no range checks are made, so zero or negative times and durations
     * pass through unchanged.
     */
    private double noteTime;
    private double duration;

    public NoteParamBean(int note, int hand, double noteTime, double duration) {
        this.note = note;
        this.hand = hand;
        this.noteTime = noteTime;
        this.duration = duration;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public double getNoteTime() {
        return noteTime;
    }

    public void setNoteTime(double noteTime) {
        this.noteTime = noteTime;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Example: new NoteParamBean(60, 1, 0.5, 0.25) prints NoteParamBean{note=60, hand=1,
        // noteTime=0.5, duration=0.25}.
        return "NoteParamBean{" +
                "note=" + note +
                ", hand=" + hand +
                ", noteTime=" + noteTime +
                ", duration=" + duration +
                '}';
    }
}
