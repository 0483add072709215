package com.lanvavel.student.klass.room.iwb.doodle;

import com.dordazo.websocket.model.RTSTunData;
import com.lanvavel.student.klass.room.event.SendSocketMessage;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.zalnerio.util.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries whiteboard transactions between the boards of a session and the channel. Outgoing text
 * goes over the NIM RTS session when one is joined, otherwise over the websocket (SendSocketMessage,
 * sent by the menu's socket to the class). Incoming text is a run of packed transactions,
 * "step:...;step:...;", handed to the session's board as one batch; a SYNC transaction (9:uid,end)
 * makes the ones after it belong to that uid, and they are kept in the sync cache as well.
 */
public class TransactionCenter {
    private static final TransactionCenter instance = new TransactionCenter();

    private final Map<String, TransactionObserver> observers = new HashMap<>();
    private final Map<String, OnlineStatusObserver> onlineStatusObservers = new HashMap<>();
    /** session id → (user id → transactions synced from that user) */
    private final Map<String, Map<String, List<Transaction>>> syncCache = new HashMap<>();
    private boolean doodleViewInited;

    public static TransactionCenter getInstance() {
        return instance;
    }

    public void setDoodleViewInited(boolean doodleViewInited) {
        this.doodleViewInited = doodleViewInited;
    }

    public Map<String, Map<String, List<Transaction>>> getSyncCache() {
        return syncCache;
    }

    public void registerObserver(String sessionId, TransactionObserver observer) {
        if (observer == null) {
            observers.remove(sessionId);
        } else {
            observers.put(sessionId, observer);
        }
    }

    public void registerOnlineStatusObserver(String sessionId, OnlineStatusObserver observer) {
        if (observer == null) {
            onlineStatusObservers.remove(sessionId);
        } else {
            onlineStatusObservers.put(sessionId, observer);
        }
    }

    /**
     * Text from account in the session: unpacked and passed to the session's board.
     */
    public void onReceive(String sessionId, String account, String data) {
        TransactionObserver observer = observers.get(sessionId);
        if (!doodleViewInited || observer == null || data == null) {
            LogUtil.e("白板数据无人接收: " + sessionId);
            return;
        }
        String from = account;
        List<Transaction> batch = new ArrayList<>();
        for (String piece : data.split(";")) {
            if (piece.trim().isEmpty()) {
                continue;
            }
            Transaction t = Transaction.unpack(piece.trim());
            if (t == null) {
                continue;
            }
            if (t.isSync()) {
                if (!batch.isEmpty()) {
                    observer.onTransaction(from, batch);
                    batch = new ArrayList<>();
                }
                from = t.getUid();
                continue;
            }
            if (from != null && !from.equals(account)) {
                cacheSync(sessionId, from, t);
            }
            batch.add(t);
        }
        if (!batch.isEmpty()) {
            observer.onTransaction(from, batch);
        }
    }

    private void cacheSync(String sessionId, String uid, Transaction t) {
        Map<String, List<Transaction>> users = syncCache.get(sessionId);
        if (users == null) {
            users = new HashMap<>();
            syncCache.put(sessionId, users);
        }
        List<Transaction> list = users.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            users.put(uid, list);
        }
        list.add(t);
    }

    /**
     * Sends packed text to the session (toAccount null: to everyone in it).
     */
    public void sendToRemote(String sessionId, String toAccount, String data) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        if (!RTSManager2.getInstance().sendData(new com.netease.nimlib.sdk.rts.model.RTSTunData(sessionId, toAccount, bytes, bytes.length))) {
            EventBus.getDefault().post(new SendSocketMessage(new RTSTunData(sessionId, toAccount, bytes, bytes.length), data, false));
        }
    }
}
