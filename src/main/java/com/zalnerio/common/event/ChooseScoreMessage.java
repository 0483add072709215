/*
 * Deprecated mutable message pairing a score identifier with a flag telling whether that score is
 * chosen; both values come from the constructor or the setters.
 */
package com.zalnerio.common.event;

@Deprecated
public class ChooseScoreMessage {
    private String scoreId;
    private boolean isChoose;

    public ChooseScoreMessage(String scoreId, boolean isChoose) {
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
