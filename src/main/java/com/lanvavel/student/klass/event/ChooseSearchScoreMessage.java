/*
 * Event payload pairing a score id with a chosen flag; both can be changed after construction
 * through setters.
 */
package com.lanvavel.student.klass.event;

public class ChooseSearchScoreMessage {
    private String scoreId;
    private boolean isChoose;

    public ChooseSearchScoreMessage(String scoreId, boolean isChoose) {
        this.scoreId = scoreId;
        this.isChoose = isChoose;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }
}
