/*
 * Runs one okhttp websocket and posts its events to the listeners on the main thread. start()
 * opens the socket, and both close and failure end in lost(). lost() clears the socket, reports a
 * disconnect if it had opened, and may call start() again one second later. disConnect() marks its
 * socket so that closing it brings no retry, and destroy() stops any further starts.
 */
package com.dordazo.websocket;

import android.os.Handler;
import android.os.Looper;

import com.dordazo.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One websocket connection (okhttp) and its listeners, which hear of it on the main thread.
 */
public class WebSocketManager {

    private final WebSocketSetting setting;
    private final boolean reconnect;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so post() can iterate on the main thread while listeners are added or removed
     * from any thread.
     */
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private WebSocket webSocket;
    /**
     * The socket that disConnect() closed on purpose; lost() compares against it to skip the
     * reconnect.
     */
    private WebSocket closingSocket;
    private volatile boolean connected;
    private volatile boolean destroyed;
    /**
     * Counts retries since the last successful open; onOpen resets it to 0, and lost() adds one
     * for each retry it schedules.
     */
    private int reconnectCount;

    WebSocketManager(WebSocketSetting setting, boolean reconnect) {
        this.setting = setting;
        this.reconnect = reconnect;
        // The connect timeout is read as milliseconds and the ping interval as seconds; okhttp
        // sends no pings when the interval is 0.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS)
                .build();
    }

    WebSocketSetting getSetting() {
        return setting;
    }

    public void addListener(SocketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        // A pending or open socket, or a destroyed manager, makes this a no-op, so a delayed retry
        // that finds a socket already started does nothing.
        if (destroyed || webSocket != null) {
            return;
        }
        Request request = new Request.Builder().url(setting.getConnectUrl()).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                connected = true;
                reconnectCount = 0;
                post(new Event() {
                    public void to(SocketListener l) {
                        l.onConnected();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final String text) {
                post(new Event() {
                    public void to(SocketListener l) {
                        l.onMessage(text, null);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final ByteString bytes) {
                post(new Event() {
                    public void to(SocketListener l) {
                        l.onMessage(ByteBuffer.wrap(bytes.toByteArray()), null);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                lost(ws);
            }

            @Override
            public void onFailure(WebSocket ws, final Throwable t, Response response) {
                // A failure before onOpen is reported as a failed connect; after an open,
                // listeners hear only onDisconnect from lost().
                if (!connected) {
                    post(new Event() {
                        public void to(SocketListener l) {
                            l.onConnectFailed(t);
                        }
                    });
                }
                lost(ws);
            }
        });
    }

    private synchronized void lost(WebSocket ws) {
        // Events from a socket that is no longer current are ignored, and so is a second close or
        // failure for one socket, since webSocket was already cleared.
        if (ws != webSocket) {
            return;
        }
        boolean wasConnected = connected;
        connected = false;
        webSocket = null;
        if (wasConnected) {
            post(new Event() {
                public void to(SocketListener l) {
                    l.onDisconnect();
                }
            });
        }
        // Retries only for a reconnecting, live manager whose socket was not closed by
        // disConnect(). With a reconnect frequency of 3, three losses in a row schedule retries
        // (count 1, 2, 3) and the fourth does not; a frequency of 0 never retries.
        if (reconnect && !destroyed && ws != closingSocket && reconnectCount < setting.getReconnectFrequency()) {
            reconnectCount++;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            }, 1000);
        }
    }

    public boolean isConnect() {
        return connected;
    }

    public synchronized void reconnect() {
        if (!connected) {
            start();
        }
    }

    public synchronized void send(String text) {
        // Every refused send reaches listeners as an ErrorResponse holding the text: no socket,
        // not yet open, or okhttp's send returning false.
        if (!connected || webSocket == null || !webSocket.send(text)) {
            final ErrorResponse error = new ErrorResponse(text, new IllegalStateException("not connected"));
            post(new Event() {
                public void to(SocketListener l) {
                    l.onSendDataError(error);
                }
            });
        }
    }

    public synchronized void disConnect() {
        if (webSocket != null) {
            closingSocket = webSocket;
            webSocket.close(1000, null);
        }
    }

    public synchronized void destroy() {
        destroyed = true;
        disConnect();
        listeners.clear();
        client.dispatcher().executorService().shutdown();
    }

    private interface Event {
        void to(SocketListener l);
    }

    /**
     * Each event runs later on the main thread and reaches the listeners registered at that
     * moment, not those present when it was posted.
     */
    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketListener l : listeners) {
                    event.to(l);
                }
            }
        });
    }
}
