/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the application. The listener hears onFront when the count goes from 0
 * to 1, onBack when it drops back to 0, and onActivityLive on each resume.
 */
package com.zalnerio.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：按已启动的 Activity 数判断
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;
    /**
     * Counts activities started and not yet stopped. Callbacks arrive only after register, so
     * activities started before it are not counted.
     */
    private int activityStartCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        // The listener is stored before registering, so the first callback already reaches it.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            // 数值从0变到1说明是从后台切到前台
            if (activityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (mOnAppStatusListener != null) {
                // Runs on every resume, including resumes that do not change the foreground state.
                mOnAppStatusListener.onActivityLive(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            // 数值从1到0说明是从前台切到后台
            if (activityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();

        /**
         * 某个 Activity 回到可交互状态
         */
        void onActivityLive(Activity obj);
    }
}
