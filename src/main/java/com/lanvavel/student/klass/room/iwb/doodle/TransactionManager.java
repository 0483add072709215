/*
 * Each send method builds one Transaction, appends the index for the current serial and hands the
 * text to TransactionCenter.sendToRemote for this session, which tries the RTS channel first and
 * falls back to the websocket. Every send of this instance shares the serial counter, which rises
 * by one per packet and returns to zero only in end(). A null toAccount sends to everyone in the
 * session.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import java.util.List;

/**
 * A board's sender: makes each transaction, packs it with its serial number ("5:n,0;") and
 * sends it through the TransactionCenter to the session.
 */
public class TransactionManager {
    private final String sessionId;
    private final String account;
    private int serial = 0;

    public TransactionManager(String sessionId, String account) {
        this.sessionId = sessionId;
        this.account = account;
    }

    public void registerTransactionObserver(TransactionObserver observer) {
        TransactionCenter.getInstance().registerObserver(sessionId, observer);
    }

    /**
     * After this, the next packet again carries serial 0.
     */
    public void end() {
        serial = 0;
    }

    private void send(String toAccount, Transaction t) {
        // Post-increment: the first packet carries 0, the next 1, and so on.
        TransactionCenter.getInstance().sendToRemote(sessionId, toAccount, Transaction.pack(t) + Transaction.packIndex(serial++));
    }

    public void sendStartTransaction(float x, float y, int rgb) {
        send(null, new Transaction().makeStartTransaction(x, y, rgb));
    }

    public void sendMoveTransaction(float x, float y, int rgb) {
        send(null, new Transaction().makeMoveTransaction(x, y, rgb));
    }

    public void sendEndTransaction(float x, float y, int rgb) {
        send(null, new Transaction().makeEndTransaction(x, y, rgb));
    }

    public void sendRevokeTransaction() {
        send(null, new Transaction().makeRevokeTransaction());
    }

    public void sendClearAckTransaction() {
        send(null, new Transaction().makeClearAckTransaction());
    }

    public void sendSyncPrepareTransaction() {
        send(null, new Transaction().makeSyncPrepareTransaction());
    }

    public void sendSyncPrepareAckTransaction() {
        send(null, new Transaction().makeSyncPrepareAckTransaction());
    }

    /**
     * The strokes of user uid, behind a SYNC transaction that names the user, to toAccount.
     */
    public void sendSyncTransaction(String toAccount, String uid, int end, List<Transaction> transactions) {
        // The SYNC header comes first so that TransactionCenter.onReceive treats the strokes after
        // it as uid's. A null list sends only the header and the index.
        StringBuilder data = new StringBuilder(Transaction.pack(new Transaction().makeSyncTransaction(uid, end)));
        if (transactions != null) {
            for (Transaction t : transactions) {
                data.append(Transaction.pack(t));
            }
        }
        // The whole batch takes one serial, not one per stroke.
        data.append(Transaction.packIndex(serial++));
        TransactionCenter.getInstance().sendToRemote(sessionId, toAccount, data.toString());
    }

    public void sendFlipTransaction(String toAccount, int currentPageNum, int pageCount, int type, float videoOffset, boolean dataBool) {
        // The short form sends 0.0 for both exposure scales.
        sendFlipTransaction(toAccount, currentPageNum, pageCount, type, videoOffset, dataBool, 0.0, 0.0);
    }

    public void sendFlipTransaction(String toAccount, int currentPageNum, int pageCount, int type, float videoOffset, boolean dataBool, double xScale, double yScale) {
        send(null, new Transaction().makeFlipTranscation(null, currentPageNum, pageCount, type, videoOffset, dataBool, xScale, yScale));
    }
}
