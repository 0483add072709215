/*
 * Carries one int, currentPageIndex. No bounds are checked, so negative or out-of-range values
 * pass through unchanged.
 */
package com.lanvavel.student.klass.room.event;

public class UpdateAIIndicatorMessage {
    private int currentPageIndex;

    public UpdateAIIndicatorMessage(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }
}
