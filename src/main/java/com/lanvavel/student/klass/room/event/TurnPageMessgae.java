package com.lanvavel.student.klass.room.event;

/**
 * The teacher turned the AI score to a page.
 */
public class TurnPageMessgae {
    private int page;

    public TurnPageMessgae(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
