package com.dordazo.websocket;

import com.dordazo.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

/**
 * What a {@link WebSocketManager} reports, on the main thread.
 */
public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);
}
