/*
 * Installs itself as the default handler for uncaught exceptions. init keeps the application
 * context and registers the handler. Each crash is logged with its stack trace, the crash page is
 * started in a fresh task, and the process is killed.
 */
package com.zalnerio.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalnerio.util.log.LogUtil;

/**
 * 未捕获异常处理：记录异常并打开崩溃页 CrashShowActivity，然后结束进程
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_ACTIVITY = "com.lanvavel.student.crash.CrashShowActivity";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context outlives any activity; init must run before a crash, or mContext
        // is still null.
        mContext = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.e("CrashHandler", "线程 " + thread.getName() + " 崩溃:" + Log.getStackTraceString(ex));
        Intent intent = new Intent();
        intent.setClassName(mContext, CRASH_ACTIVITY);
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // drops the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        // The previous default handler is never called; the process ends here.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
