package com.lanvavel.student.klass.room.event;

/**
 * A message's content that came in over the websocket from another user, with the account that
 * received it.
 */
public class ReceiveWebsocketMessage {
    private String content;
    private String account;

    public ReceiveWebsocketMessage(String content, String account) {
        this.content = content;
        this.account = account;
    }

    public String getContent() {
        return content;
    }
}
