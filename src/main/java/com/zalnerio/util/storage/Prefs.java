/*
 * Holds one SharedPreferences instance in a static field and exposes typed getters and setters
 * over it. Builder.build must run before any other method; until then the field is null and every
 * accessor throws NullPointerException. Each put opens its own editor and commits with apply(), so
 * the value is visible in memory at once while the disk write happens asynchronously. edit() hands
 * out an editor for batching several writes under one commit.
 */
package com.zalnerio.util.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * 全局的 SharedPreferences，由 {@link Builder} 在 Application 启动时建好，之后用静态方法读写
 */
public final class Prefs {

    /**
     * Replaced on every build call; all static methods read whichever instance was built last.
     */
    private static SharedPreferences sPrefs;

    private Prefs() {
    }

    public static SharedPreferences.Editor edit() {
        return sPrefs.edit();
    }

    public static String getString(String key, String defValue) {
        return sPrefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sPrefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sPrefs.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sPrefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sPrefs.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * double 以其 long 位存放，精度不丢
     */
    public static double getDouble(String key, double defValue) {
        // An absent key returns defValue directly, without decoding any bits.
        if (!sPrefs.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(sPrefs.getLong(key, Double.doubleToLongBits(defValue)));
    }

    public static void putDouble(String key, double value) {
        // doubleToRawLongBits keeps the exact bit pattern, NaN payloads included. getLong on this
        // key returns that pattern, not the number, so such keys should be read only through
        // getDouble.
        sPrefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /**
     * Collects settings for build, which installs the result into the shared static field instead
     * of returning it.
     */
    public static final class Builder {
        private Context mContext;
        private int mMode = Context.MODE_PRIVATE;
        private String mKey;
        private boolean mUseDefault = false;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            mKey = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean defaultSharedPreference) {
            mUseDefault = defaultSharedPreference;
            return this;
        }

        /**
         * mContext is required in both branches; when the default flag is set, the name and mode
         * are not used.
         */
        public void build() {
            if (mUseDefault) {
                sPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            } else {
                // A null or empty name falls back to the package name, so the file is named after
                // the app's package.
                if (TextUtils.isEmpty(mKey)) {
                    mKey = mContext.getPackageName();
                }
                sPrefs = mContext.getSharedPreferences(mKey, mMode);
            }
        }
    }
}
