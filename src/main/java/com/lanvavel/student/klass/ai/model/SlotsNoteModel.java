/*
 * Pairs a hand value with a note value, both plain ints, for one entry of a slot's notes list.
 */
package com.lanvavel.student.klass.ai.model;

public class SlotsNoteModel {
    private int hand;
    private int note;

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }


    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

}
