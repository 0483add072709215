/*
 * Builds device identification strings for logs: model, OS version, ABIs, screen, app version and
 * a device id. getIMEI prefers the hardware id when it is permitted and available, and otherwise
 * falls back to a random UUID persisted through Prefs. Prefs must therefore be built before
 * getIMEI, uuid or getDeviceInfo runs.
 */
package com.zalnerio.util.system;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zalnerio.util.storage.Prefs;

import java.util.Arrays;
import java.util.UUID;

/**
 * 设备信息
 */
public class SysInfoUtil {

    /**
     * Prefs key under which the generated UUID is kept.
     */
    private static final String KEY_UUID = "DEVICE_UUID";

    /**
     * 机型，如 "Xiaomi MI 8"
     */
    public static String getPhoneName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统版本，如 "9"
     */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备号：有读手机状态权限且能取到 IMEI 时用 IMEI，否则用本机保存的 uuid
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        // Without READ_PHONE_STATE granted, the telephony lookup is skipped and the UUID is used.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A null service, or a null or empty id, also leads to the UUID through the check
                // below.
                imei = tm == null ? null : tm.getDeviceId();
            } catch (SecurityException e) {
                // 10.0 起普通应用取不到 IMEI
            }
        }
        return TextUtils.isEmpty(imei) ? uuid(context) : imei;
    }

    /**
     * 第一次调用时生成并保存，之后不变
     */
    public static String uuid(Context context) {
        // An empty string means no UUID has been generated yet. The new value is saved with apply,
        // so later calls in the same run already see it.
        String uuid = Prefs.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Prefs.putString(KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * 写进日志开头的设备信息
     */
    public static String getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String versionName;
        try {
            // Same lookup as InstallUtil.getVersionName, with "" on failure.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // Calling getIMEI at the end can create and persist the UUID as a side effect.
        return "机型:" + getPhoneName()
                + " 系统:Android " + getBuildVersion() + "(API " + Build.VERSION.SDK_INT + ")"
                + " ABI:" + Arrays.toString(Build.SUPPORTED_ABIS)
                + " 屏幕:" + dm.widthPixels + "x" + dm.heightPixels + " density:" + dm.density
                + " App版本:" + versionName
                + " 设备号:" + getIMEI(context);
    }
}
