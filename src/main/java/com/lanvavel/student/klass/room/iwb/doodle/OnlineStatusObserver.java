/*
 * Callback for reporting that network connectivity went online or offline.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

public interface OnlineStatusObserver {
    boolean onNetWorkChange(boolean online);
}
