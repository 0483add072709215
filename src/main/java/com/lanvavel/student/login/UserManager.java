/*
 * Logs the user out, either when called directly or when a LogoutMsg with code 401 or 4010 arrives
 * over EventBus after registerReceiverMsg. One shared instance holds the application context that
 * logout needs. Logout clears the stored unique id and session prefs and posts
 * FinishChatRoomMessage. It then signs out of the NIM client and opens a login screen.
 */
package com.lanvavel.student.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.LogoutMsg;
import com.zalnerio.util.storage.Prefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.lanvavel.student.klass.event.FinishChatRoomMessage;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.login.view.LoginTelActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class UserManager {
    /**
     * volatile is needed for the double-checked locking below, so a thread that sees a non-null
     * reference also sees a fully built object.
     */
    private static volatile UserManager userManager;
    private boolean activityVisible;
    private Context context;

    public static UserManager getInstance(Context context) {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }

        }
        // Every call overwrites the shared context with the application context, so no Activity is
        // held. An instance made with the public constructor instead has a null context, and
        // logout would fail on it.
        userManager.context = context.getApplicationContext();
        return userManager;
    }

    public UserManager() {
        this.activityVisible = false;
    }

    public void hasActivityVisible() {
    }

    public void registerReceiverMsg() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // makes repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterReceiverMsg() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because logout starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMsg(LogoutMsg msg) {
        int code = msg.getCode();
        // Only these two codes log the user out, clearing the task and opening the phone-login
        // screen. Any other code is ignored.
        if (code == 401 || code == 4010) {
            logout(true);
        }
    }

    public void logout(boolean clearTask, boolean isFromReg) {
        String token = Prefs.getString("TOKEN", "");
        // After a first logout the token is empty, so a second LogoutMsg returns here and opens no
        // second login screen.
        if (token.isEmpty()) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
        // Remove the cached unique id
        SharedPreferences.Editor edit;
        edit = sharedPreferences.edit();
        edit.putString("PREF_UNIQUE_ID", null);
        edit.apply();

        // Post the chat room finish event
        {
            FinishChatRoomMessage msg = new FinishChatRoomMessage();
            EventBus.getDefault().post(msg);
        }

        // Clear stored session data
        Prefs.putString("TOKEN", "");
        Prefs.putString("USER_ID", "");
        Prefs.putBoolean("IS_LOGIN_NIM", false);
        Prefs.putString("ALIYUN_OSS_EXPIRATION", "");
        AuthPreferences.saveUserToken("");
        UserCache.clear();
        // A failing NIM logout is only printed, so the login screen still opens.
        try {
            NIMClient.getService(AuthService.class).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isFromReg picks the start screen, and it is passed through to it. Otherwise the
        // phone-login screen opens.
        if (isFromReg) {
            LoginStartActivity.start(context, clearTask, isFromReg);
        } else {
            LoginTelActivity.start(context, clearTask);
        }
        if (context instanceof Activity) ((Activity) context).finish();
    }

    //注销用户
    public void logout(boolean clearTask) {
        logout(clearTask, false);
    }
}
