// Stand-in for the NetEase NIM SDK, which is not served: whiteboard sessions. Joining succeeds with
// the channel that was announced for the session (announceChannel), and the session's events
// (users joining or leaving, data) come in through the public deliver calls, which whatever
// carries the room's state (the IM or server stand-in) makes. Callbacks run on the main looper.
// A joined session carries its data through the server stand-in (base URL from the system
// property standin.im.url): sendData POSTs /nim/rts/send, and a background thread long-polls
// /nim/rts/poll for the other side's data and delivers it; sendData answers false when the
// session is not joined.
package com.netease.nimlib.sdk.rts;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RTSManager2 {
    private static final RTSManager2 instance = new RTSManager2();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<RTSChannelStateObserver>> stateObservers = new HashMap<>();
    private final Map<String, List<Observer<RTSTunData>>> dataObservers = new HashMap<>();
    private final Map<String, Long> channels = new HashMap<>();
    private final Map<String, Thread> pollers = new HashMap<>();

    public static RTSManager2 getInstance() {
        return instance;
    }

    public synchronized void observeChannelState(String sessionId, RTSChannelStateObserver observer, boolean register) {
        update(stateObservers, sessionId, observer, register);
    }

    public synchronized void observeReceiveData(String sessionId, Observer<RTSTunData> observer, boolean register) {
        update(dataObservers, sessionId, observer, register);
    }

    /**
     * The record flag is ignored here, whereas the NIM SDK uses it to ask for the session to be
     * recorded on the server.
     */
    public synchronized void joinSession(final String sessionId, boolean record, final RTSCallback<RTSData> callback) {
        Long channel = channels.get(sessionId);
        final RTSData data = new RTSData(sessionId, channel == null ? 0 : channel);
        startPolling(sessionId);
        main.post(() -> {
            callback.onSuccess(data);
            for (RTSChannelStateObserver o : observers(stateObservers, sessionId)) {
                o.onChannelEstablished(sessionId, RTSTunnelType.DATA);
            }
        });
    }

    public void leaveSession(final String sessionId, final RTSCallback<Void> callback) {
        synchronized (this) {
            Thread t = pollers.remove(sessionId);
            if (t != null) t.interrupt();
        }
        main.post(() -> callback.onSuccess(null));
    }

    /** Sends data to the joined session (to data's account, or everyone when it is null). */
    public boolean sendData(final RTSTunData data) {
        synchronized (this) {
            if (!pollers.containsKey(data.getSessionId())) return false;
        }
        final String from = com.netease.nimlib.sdk.NIMClient.getAccount();
        new Thread(() -> {
            try {
                exchange("/nim/rts/send", new JSONObject().put("session", data.getSessionId()).put("from", from)
                        .put("to", data.getAccount()).put("data", new String(data.getData(), 0, data.getLength(), "UTF-8")));
            } catch (Exception ignored) {
                // the server is not reachable: the data is lost, as on a dropped channel
            }
        }, "rts-send").start();
        return true;
    }

    private synchronized void startPolling(final String sessionId) {
        if (pollers.containsKey(sessionId)) return;
        Thread t = new Thread(() -> {
            long after = 0;
            while (pollerOf(sessionId) == Thread.currentThread()) {
                try {
                    JSONObject reply = exchange("/nim/rts/poll?session=" + URLEncoder.encode(sessionId, "UTF-8")
                            + "&accid=" + URLEncoder.encode(String.valueOf(com.netease.nimlib.sdk.NIMClient.getAccount()), "UTF-8")
                            + "&after=" + after, null);
                    JSONArray array = reply.optJSONArray("data");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject d = array.getJSONObject(i);
                        after = Math.max(after, d.getLong("id"));
                        byte[] bytes = d.getString("data").getBytes("UTF-8");
                        deliverData(new RTSTunData(sessionId, d.optString("from", null), bytes, bytes.length));
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        break;
                    }
                }
            }
        }, "rts-poll");
        t.setDaemon(true);
        pollers.put(sessionId, t);
        t.start();
    }

    private synchronized Thread pollerOf(String sessionId) {
        return pollers.get(sessionId);
    }

    private static JSONObject exchange(String path, JSONObject body) throws Exception {
        String base = System.getProperty("standin.im.url", "http://nim.example");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
        }
        int http = c.getResponseCode();
        InputStream in = http < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            in.close();
        }
        c.disconnect();
        String text = buf.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject().put("code", http) : new JSONObject(text);
    }

    /** The channel id that the session's join command names. */
    public synchronized void announceChannel(String sessionId, long channelId) {
        channels.put(sessionId, channelId);
    }

    public void deliverUserJoin(final String sessionId, final String account) {
        main.post(() -> {
            for (RTSChannelStateObserver o : observers(stateObservers, sessionId)) {
                o.onUserJoin(sessionId, RTSTunnelType.DATA, account);
            }
        });
    }

    public void deliverUserLeave(final String sessionId, final String account, final int event) {
        main.post(() -> {
            for (RTSChannelStateObserver o : observers(stateObservers, sessionId)) {
                o.onUserLeave(sessionId, RTSTunnelType.DATA, account, event);
            }
        });
    }

    public void deliverData(final RTSTunData data) {
        main.post(() -> {
            for (Observer<RTSTunData> o : observers(dataObservers, data.getSessionId())) {
                o.onEvent(data);
            }
        });
    }

    private static <T> void update(Map<String, List<T>> map, String sessionId, T observer, boolean register) {
        List<T> list = map.get(sessionId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            map.put(sessionId, list);
        }
        if (register) list.add(observer);
        else list.remove(observer);
    }

    private synchronized <T> List<T> observers(Map<String, List<T>> map, String sessionId) {
        List<T> list = map.get(sessionId);
        return list == null ? new CopyOnWriteArrayList<T>() : list;
    }
}
