/*
 * Callback interface that receives a user id together with a list of transactions.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import java.util.List;

public interface TransactionObserver {
    void onTransaction(String userId, List<Transaction> transaction);
}
