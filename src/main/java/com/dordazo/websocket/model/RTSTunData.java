/*
 * Holds one serializable chunk of tunnel data: a session id, an optional target account, a byte
 * array and a separate length, all stored as given.
 */
package com.dordazo.websocket.model;

import java.io.Serializable;
import java.util.Arrays;

public class RTSTunData implements Serializable{

    private String sessionId;
    private String toAccount;
    private byte[] data;
    private int length;

    /**
     * Leaves the target account null, so getAccount returns null.
     */
    public RTSTunData(String sessionId, byte[] data, int length) {
        this(sessionId, null, data, length);
    }

    public RTSTunData(String sessionId, String toAccount, byte[] data, int length) {
        this.sessionId = sessionId;
        this.toAccount = toAccount;
        this.data = data;
        this.length = length;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the stored array itself, so a caller's changes show here.
     */
    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public String getAccount() {
        return toAccount;
    }

    /**
     * Prints every byte of the array whatever length says; a null array prints as "null".
     */
    @Override
    public String toString() {
        return "{" +
                "sessionId='" + sessionId + '\'' +
                ", toAccount='" + toAccount + '\'' +
                ", data=" + Arrays.toString(data) +
                ", length=" + length +
                '}';
    }
}
