/*
 * Callbacks a classroom RTS implementation reports: initialization with a token and display flags,
 * success or failure, the enable state, exceptions, and local or remote join and leave.
 */
package com.lanvavel.student.klass.room.iwb;

public interface IRoomRtsListener {
    void onRtsException(int resultCode);

    void onRtsInit(String rtrToken, boolean enableBackgroundPic,boolean enableCover);

    void onRtsEnable(boolean resultCode);

    void onRtsInitFail();

    void onRtsInitSuccess();

    void onRtsLocalLeave();

    void onRtsRemoteJoin();

    void onRtsRemoteLeave();
}
