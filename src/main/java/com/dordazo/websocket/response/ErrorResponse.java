package com.dordazo.websocket.response;

/**
 * A message that could not be sent, and why.
 */
public class ErrorResponse {

    private String requestData;
    private Throwable cause;

    public ErrorResponse(String requestData, Throwable cause) {
        this.requestData = requestData;
        this.cause = cause;
    }

    /** Drops the message and the cause once the listener is done with them. */
    public void release() {
        requestData = null;
        cause = null;
    }

    @Override
    public String toString() {
        return "ErrorResponse{requestData=" + requestData + ", cause=" + cause + "}";
    }
}
