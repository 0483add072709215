package com.lanvavel.student.klass.room.iwb.doodle;

import android.content.Context;

/**
 * Keeps the application context for the board's view helpers.
 */
public class ViewUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
