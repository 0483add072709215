/*
 * Debounces keyword input before passing it to a listener. Each optionSearch call stores the
 * keyword and reschedules one shared runnable 50 ms later on a handler bound to the given looper.
 * When the runnable fires, it sends message 1, and the message callback hands the latest stored
 * keyword to the listener. cancelSearch clears the word and drops a run that is still pending. The
 * handler holds its callback only weakly, so the msgHandler field is what keeps that callback
 * alive.
 */
package com.zalnerio.score.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnerio.util.log.LogUtil;

import java.lang.ref.WeakReference;

public class OptionSearch {
    private MyRunnable myRunnable;
    /**
     * The delay is in milliseconds. For example, calls at 0, 30 and 60 ms give one delivery at
     * about 110 ms, carrying the third keyword.
     */
    private static final int INTERVAL_TIME = 50;

    private IFinishListener mListener;
    private String currentWord;

    private CommonHandler mHandler;
    private CommonHandler.MessageHandler msgHandler = new CommonHandler.MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (mListener != null) {
                mListener.getKeyword(currentWord);
            }
        }
    };

    public OptionSearch(Looper mainLooper) {
        this.myRunnable = new MyRunnable();
        mHandler = new CommonHandler(mainLooper, msgHandler);
    }

    public void optionSearch(String keyword) {
        LogUtil.d("optionSearch keyword = " + keyword);
        currentWord = keyword;
        // Only the last keyword within INTERVAL_TIME is delivered to the listener.
        if (myRunnable != null) {
            mHandler.removeCallbacks(myRunnable);
        }
        mHandler.postDelayed(myRunnable, INTERVAL_TIME);
    }

    public void cancelSearch() {
        // removeCallbacks does not remove a message the runnable has already sent. Such a message
        // still reaches the listener, but it now carries the empty word.
        currentWord = "";
        if (myRunnable != null) {
            mHandler.removeCallbacks(myRunnable);
        }
    }

    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            // The callback ignores the message's what value, so any message sent here triggers
            // delivery.
            mHandler.sendEmptyMessage(1);
        }
    }

    public static class CommonHandler extends Handler {
        /**
         * A weak reference, so this handler does not keep the callback alive.
         */
        private WeakReference<MessageHandler> mMessageHandler;

        public CommonHandler(MessageHandler handler) {
            mMessageHandler = new WeakReference<>(handler);
        }

        private CommonHandler(Looper looper, MessageHandler handler) {
            super(looper);
            mMessageHandler = new WeakReference<>(handler);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageHandler messageHandler = mMessageHandler.get();
            if (messageHandler != null) {
                messageHandler.handleMessage(msg);
            }
        }

        public interface MessageHandler {
            void handleMessage(Message message);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }

    public void setListener(IFinishListener listener) {
        this.mListener = listener;
    }

}
