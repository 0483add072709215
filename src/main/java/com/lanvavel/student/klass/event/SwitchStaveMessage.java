package com.lanvavel.student.klass.event;

/**
 * The score picked by its position in the add-score list, for the whiteboard to show.
 */
public class SwitchStaveMessage {
    private int index;

    public SwitchStaveMessage(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
