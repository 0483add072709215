/*
 * Launch screen that waits three seconds and then opens the main menu or the login start screen,
 * depending on a stored login flag. An instance that is not at the root of its task finishes at
 * once. onDestroy cancels the pending jump, so a screen closed early does not start another
 * activity.
 */
package com.lanvavel.student.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.menu.MenuActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class SplashActivity extends BaseActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the task root, the app is already running in this task;
        // finishing here keeps the existing screens and posts no timer.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        hideSystemBar();
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        // After a 3000 ms delay, next runs on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback, including the delayed call to next.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void setHWFullScreen(Window window) {
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            // The class is looked up by name. When it or its method is absent, the exception is
            // swallowed and the window is left unchanged.
            Class layoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsEx.getConstructor(android.view.WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(lp);
            Method method = layoutParamsEx.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, 0x00010000);
        } catch (Exception e) {
        }
    }

    private void hideSystemBar() {
        setHWFullScreen(getWindow());
    }

    private void next() {
        if (Prefs.getBoolean("IS_LOGIN_NIM", false)) {
            Intent login=new Intent(this,MenuActivity.class);
            startActivity(login);
            finish();
        }else {
            Intent logins=new Intent(this,LoginStartActivity.class);
            startActivity(logins);
            finish();
        }
    }
}
