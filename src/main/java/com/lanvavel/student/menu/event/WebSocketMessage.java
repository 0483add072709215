/*
 * Wraps one string payload, imMessage, set at construction and replaceable by its setter; nothing
 * here parses it.
 */
package com.lanvavel.student.menu.event;

public class WebSocketMessage {
    private String imMessage;

    public WebSocketMessage(String imMessage) {
        this.imMessage = imMessage;
    }

    public String getImMessage() {
        return imMessage;
    }

    public void setImMessage(String imMessage) {
        this.imMessage = imMessage;
    }
}
