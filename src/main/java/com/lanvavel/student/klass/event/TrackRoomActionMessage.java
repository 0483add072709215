/*
 * Event holding one string in roomAction. The constructor, getScoreId and setScoreId all read or
 * write that single field.
 */
package com.lanvavel.student.klass.event;

public class TrackRoomActionMessage {
    private String roomAction;

    public TrackRoomActionMessage(String scoreId) {
        this.roomAction = scoreId;
    }

    public String getScoreId() {
        return roomAction;
    }

    public void setScoreId(String scoreId) {
        this.roomAction = scoreId;
    }
}
