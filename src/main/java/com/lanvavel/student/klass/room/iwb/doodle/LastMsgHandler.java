package com.lanvavel.student.klass.room.iwb.doodle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-looper handler that acts only on the last of the messages sent to it: each new one
 * replaces those still waiting, so handleLastMessage runs once after the sends stop.
 */
public abstract class LastMsgHandler extends Handler {
    private static final int WHAT_LAST = 1;

    public LastMsgHandler() {
        super(Looper.getMainLooper());
    }

    public void sendMsgDelayed(long delayMillis) {
        clearAll();
        sendEmptyMessageDelayed(WHAT_LAST, delayMillis);
    }

    public void clearAll() {
        removeMessages(WHAT_LAST);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WHAT_LAST) {
            handleLastMessage(msg);
        }
    }

    protected abstract void handleLastMessage(Message lastMessage);
}
