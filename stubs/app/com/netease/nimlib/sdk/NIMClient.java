// Stand-in for the NetEase NIM SDK, which is not served: the client. It carries messages for real
// through the IM server stand-in (plain HTTP + JSON, base URL from the system property
// standin.im.url): POST /nim/login, GET /nim/poll, POST /nim/send. After a login a background
// thread polls for messages and hands them to the registered observers on the main looper.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private static Context context;
    private static SDKOptions options;
    private static boolean notification;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String account;
    private static volatile Thread poller;

    /** Records the options; with stored login info it logs in at once, as the app expects. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        // Context and options are only stored; nothing in this stub reads them back, whereas the
        // SDK uses options such as appKey to set itself up.
        NIMClient.context = context;
        NIMClient.options = options;
        if (info != null) {
            auth.login(info);
        }
    }

    /**
     * Only records the flag; this stub posts no status-bar notifications for incoming messages,
     * which the SDK does when the flag is on.
     */
    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The account logged in, or null. */
    public static String getAccount() {
        return account;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class) return (T) auth;
        if (service == AuthServiceObserver.class) return (T) authObserver;
        if (service == MsgService.class) return (T) msg;
        if (service == MsgServiceObserve.class) return (T) msgObserver;
        // Any other service class throws here, while the SDK hands out many more services, such as
        // teams and system messages, through this call.
        throw new IllegalArgumentException("no such service in the NIM stand-in: " + service);
    }

    private static final AuthService auth = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            final Future<LoginInfo> future = new Future<>();
            stopPolling();
            setStatus(StatusCode.LOGINING);
            new Thread(() -> {
                try {
                    JSONObject body = new JSONObject().put("accid", info.getAccount()).put("token", info.getToken());
                    int code = post("/nim/login", body).optInt("code");
                    if (code == 200) {
                        account = info.getAccount();
                        startPolling(info.getAccount());
                        setStatus(StatusCode.LOGINED);
                        future.success(info);
                    } else {
                        setStatus(StatusCode.UNLOGIN);
                        future.failed(code);
                    }
                } catch (Exception e) {
                    setStatus(StatusCode.UNLOGIN);
                    future.exception(e);
                }
            }, "nim-login").start();
            return future;
        }

        @Override
        public void logout() {
            stopPolling();
            account = null;
            setStatus(StatusCode.UNLOGIN);
        }
    };

    private static final AuthServiceObserver authObserver = (observer, register) -> {
        if (register) statusObservers.add(observer);
        else statusObservers.remove(observer);
    };

    private static final MsgServiceObserve msgObserver = (observer, register) -> {
        if (register) messageObservers.add(observer);
        else messageObservers.remove(observer);
    };

    private static final MsgService msg = new MsgService() {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // The resend flag is ignored.
            return send(message.getSessionId(), message.getSessionType(), message.getType(), message.getContent(), message.getAttach());
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            // The notification travels as an ordinary message of type custom, so a receiving
            // client of this stub passes it to message observers, while the SDK delivers custom
            // notifications to their own observers, apart from messages.
            return send(notification.getSessionId(), notification.getSessionType(), "custom", notification.getContent(), null);
        }
    };

    private static InvocationFuture<Void> send(String to, SessionTypeEnum sessionType, String type, String content, String attach) {
        final Future<Void> future = new Future<>();
        final String from = account;
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject().put("from", from).put("to", to)
                        .put("sessionType", sessionType == null ? SessionTypeEnum.P2P.name() : sessionType.name())
                        .put("type", type).put("content", content).put("attach", attach);
                int code = post("/nim/send", body).optInt("code");
                if (code == 200) future.success(null);
                else future.failed(code);
            } catch (Exception e) {
                future.exception(e);
            }
        }, "nim-send").start();
        return future;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        main.post(() -> {
            for (Observer<StatusCode> o : statusObservers) o.onEvent(code);
        });
    }

    private static synchronized void startPolling(final String accid) {
        Thread t = new Thread(() -> {
            long after = 0;
            while (poller == Thread.currentThread()) {
                try {
                    JSONObject reply = get("/nim/poll?accid=" + URLEncoder.encode(accid, "UTF-8") + "&after=" + after);
                    if (poller != Thread.currentThread()) break;
                    if (reply.optInt("code", 200) == 417) { // another login of this account took over
                        poller = null;
                        account = null;
                        setStatus(StatusCode.KICKOUT);
                        break;
                    }
                    JSONArray array = reply.optJSONArray("messages");
                    final List<IMMessage> list = new ArrayList<>();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject m = array.getJSONObject(i);
                        after = Math.max(after, m.getLong("id"));
                        list.add(new IMMessage(m.getLong("id"), m.optString("from", null), m.optString("to", null),
                                SessionTypeEnum.valueOf(m.optString("sessionType", "P2P")), m.optString("type", "text"),
                                m.optString("content", ""), m.optString("attach", null), m.optLong("time")));
                    }
                    if (!list.isEmpty()) {
                        main.post(() -> {
                            for (Observer<List<IMMessage>> o : messageObservers) o.onEvent(list);
                        });
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(1000); // server not reachable: try again shortly
                    } catch (InterruptedException ie) {
                        break;
                    }
                }
            }
        }, "nim-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private static synchronized void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
    }

    private static JSONObject get(String path) throws Exception {
        return exchange(path, null);
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        return exchange(path, body);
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

    /** The callback side of a request: the result reaches the callback on the main looper. */
    private static class Future<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private T value;
        private int code;
        private Throwable error;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) deliver();
        }

        synchronized void success(T value) {
            this.value = value;
            finish();
        }

        synchronized void failed(int code) {
            this.code = code;
            finish();
        }

        synchronized void exception(Throwable error) {
            this.error = error;
            finish();
        }

        private void finish() {
            done = true;
            if (callback != null) deliver();
        }

        private void deliver() {
            final RequestCallback<T> cb = callback;
            final T v = value;
            final int c = code;
            final Throwable e = error;
            main.post(() -> {
                if (e != null) cb.onException(e);
                else if (v != null || c == 0) cb.onSuccess(v);
                else cb.onFailed(c);
            });
        }
    }
}
