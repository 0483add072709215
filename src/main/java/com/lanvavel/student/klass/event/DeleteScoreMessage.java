/*
 * Event payload holding one klass score id, stored as given, null included, and replaceable
 * through its setter.
 */
package com.lanvavel.student.klass.event;

public class DeleteScoreMessage {
    private String klassScoreId;

    public DeleteScoreMessage(String klassScoreId) {
        this.klassScoreId = klassScoreId;
    }

    public String getKlassScoreId() {
        return klassScoreId;
    }

    public void setKlassScoreId(String klassScoreId) {
        this.klassScoreId = klassScoreId;
    }
}
