// Stand-in for the NetEase NIM SDK, which is not served: whiteboard sessions. Joining succeeds with
// the channel that was announced for the session (announceChannel), and the session's events
// (users joining or leaving, data) come in through the public deliver calls, which whatever
// carries the room's state (the IM or server stand-in) makes. Callbacks run on the main looper.
package com.netease.nimlib.sdk.rts;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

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

    public static RTSManager2 getInstance() {
        return instance;
    }

    public synchronized void observeChannelState(String sessionId, RTSChannelStateObserver observer, boolean register) {
        update(stateObservers, sessionId, observer, register);
    }

    public synchronized void observeReceiveData(String sessionId, Observer<RTSTunData> observer, boolean register) {
        update(dataObservers, sessionId, observer, register);
    }

    public synchronized void joinSession(final String sessionId, boolean record, final RTSCallback<RTSData> callback) {
        Long channel = channels.get(sessionId);
        final RTSData data = new RTSData(sessionId, channel == null ? 0 : channel);
        main.post(() -> {
            callback.onSuccess(data);
            for (RTSChannelStateObserver o : observers(stateObservers, sessionId)) {
                o.onChannelEstablished(sessionId, RTSTunnelType.DATA);
            }
        });
    }

    public void leaveSession(final String sessionId, final RTSCallback<Void> callback) {
        main.post(() -> callback.onSuccess(null));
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
