package com.lanvavel.student.klass.room.event;

/**
 * A message to send over the websocket to one user.
 */
public class SendP2PMessage {
    private String userid;
    private String content;

    public SendP2PMessage(String userid, String content) {
        this.userid = userid;
        this.content = content;
    }

    public String getUserid() {
        return userid;
    }

    public String getContent() {
        return content;
    }
}
