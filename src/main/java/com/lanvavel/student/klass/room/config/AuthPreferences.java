/*
 * Reads and writes login-related strings (I18N value, phone number, account, target account and
 * token) through Prefs, each under a fixed key constant. Each public pair goes through saveString
 * and getString. Getters pass "" as the default, except getUserI18N, which passes "86".
 */
package com.lanvavel.student.klass.room.config;

import com.zalnerio.util.storage.Prefs;

public class AuthPreferences {

    /**
     * These strings are the storage keys, so renaming one leaves values saved under the old key
     * unreachable.
     */
    private static final String KEY_USER_I18N = "kpl_user_i18n";
    private static final String KEY_USER_Mobile = "kpl_user_mobile";
    private static final String KEY_USER_ACCOUNT = "nim_account";
    private static final String KEY_USER_TO_ACCOUNT = "nim_to_account";
    private static final String KEY_USER_TOKEN = "nim_token";


    public static void saveUserI18N(String account) {
        saveString(KEY_USER_I18N, account);
    }

    public static String getUserI18N() {
        return getString(KEY_USER_I18N, "86");
    }

    public static void saveUserTel(String account) {
        saveString(KEY_USER_Mobile, account);
    }

    public static String getUserTel() {
        return getString(KEY_USER_Mobile);
    }


    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToAccount(String account) {
        saveString(KEY_USER_TO_ACCOUNT, account);
    }

    /**
     * Pairs with saveUserToAccount: the names differ, but both use KEY_USER_TO_ACCOUNT.
     */
    public static String getToUserAccount() {
        return getString(KEY_USER_TO_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String vaule) {
        Prefs.putString(key, vaule);
    }

    private static String getString(String key) {
        return Prefs.getString(key, "");
    }

    private static String getString(String key, String defaultV) {
        return Prefs.getString(key, defaultV);
    }
}
