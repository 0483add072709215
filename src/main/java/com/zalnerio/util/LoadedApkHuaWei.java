/*
 * Adds this app's package name to a receiver whitelist inside the framework's per-app
 * loaded-package object, reached by reflection: Application's mLoadedApk, then its
 * mReceiverResource, then that object's mWhiteList. Nothing happens on devices whose manufacturer
 * is not huawei. A missing field or a failed access is printed and ignored.
 */
package com.zalnerio.util;

import android.app.Application;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 华为手机对每个应用注册的广播数有上限（超出抛 "Register too many Broadcast Receivers"），
 * 白名单里的包不受限制：把本应用加进 LoadedApk 里的白名单
 */
public class LoadedApkHuaWei {

    public static void hookHuaWeiVerifier(Application application) {
        // The match ignores case, so "HUAWEI" and "Huawei" both pass.
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        try {
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            Field receiverResourceField = loadedApk.getClass().getDeclaredField("mReceiverResource");
            receiverResourceField.setAccessible(true);
            Object receiverResource = receiverResourceField.get(loadedApk);
            Field whiteListField = receiverResource.getClass().getDeclaredField("mWhiteList");
            whiteListField.setAccessible(true);
            Object whiteList = whiteListField.get(receiverResource);
            String packageName = application.getPackageName();
            // The whitelist may be a mutable list or an array. A list is extended in place, and
            // the name is skipped if it is already present.
            if (whiteList instanceof List) {
                @SuppressWarnings("unchecked")
                List<String> list = (List<String>) whiteList;
                if (!list.contains(packageName)) {
                    list.add(packageName);
                }
            } else if (whiteList instanceof String[]) {
                // An array cannot grow, so a copy one slot longer is built with the package name
                // last and written back to the field.
                String[] old = (String[]) whiteList;
                String[] newList = new String[old.length + 1];
                System.arraycopy(old, 0, newList, 0, old.length);
                newList[old.length] = packageName;
                whiteListField.set(receiverResource, newList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
