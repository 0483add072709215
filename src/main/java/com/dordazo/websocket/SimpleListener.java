/*
 * Gives every SocketListener callback an empty body, so a subclass overrides only the events it
 * needs and the rest are ignored.
 */
package com.dordazo.websocket;

import com.dordazo.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

/**
 * A {@link SocketListener} that does nothing, to override only what is needed.
 */
public abstract class SimpleListener implements SocketListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable e) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onSendDataError(ErrorResponse errorResponse) {
    }

    /**
     * WebSocketManager passes null as data for both kinds of message.
     */
    @Override
    public <T> void onMessage(String message, T data) {
    }

    @Override
    public <T> void onMessage(ByteBuffer bytes, T data) {
    }
}
