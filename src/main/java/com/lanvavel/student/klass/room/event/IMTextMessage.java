/*
 * Pairs a text body with the account it came from. Both strings are set by the constructor and can
 * be replaced through setters.
 */
package com.lanvavel.student.klass.room.event;

public class IMTextMessage {
    //消息
    private String text;
    //消息来源人
    private String fromAccount;

    /**
     * Argument order is text first, then fromAccount. Both are String, so swapping them at a call
     * site still compiles.
     */
    public IMTextMessage(String text, String fromAccount) {
        this.text = text;
        this.fromAccount = fromAccount;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
