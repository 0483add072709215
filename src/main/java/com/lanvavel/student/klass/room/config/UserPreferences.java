package com.lanvavel.student.klass.room.config;

import com.zalnerio.util.storage.Prefs;

/**
 * User settings kept in Prefs, beside AuthPreferences.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "nim_notification_toggle";

    /**
     * Whether IM messages show in the notification bar; off until set, as at the app's start.
     */
    public static boolean getNotificationToggle() {
        return Prefs.getBoolean(KEY_NOTIFICATION_TOGGLE, false);
    }
}
