package com.lanvavel.student.klass.room.event;

/**
 * The teacher chose the hand (1 or 2) whose sections the AI score marks.
 */
public class SectionSelectMessage {
    private int hand;

    public SectionSelectMessage(int hand) {
        this.hand = hand;
    }

    public int getHand() {
        return hand;
    }
}
