package com.zalnerio.net.error;

/**
 * Raised for a reply whose envelope reports failure. It carries the server's message and, where
 * the envelope has one, its code.
 */
public class ServerException extends Exception {

    private String msg;
    private Integer statusCode;

    public ServerException(String msg, Integer statusCode) {
        super(msg);
        this.msg = msg;
        this.statusCode = statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
