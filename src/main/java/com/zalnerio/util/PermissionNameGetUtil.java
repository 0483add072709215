/*
 * Picks the words a vendor's settings screen uses for the microphone and camera permissions, by
 * manufacturer.
 */
package com.zalnerio.util;

import android.os.Build;

/**
 * 各厂商系统设置里麦克风、摄像头权限的叫法，用全角逗号隔开："麦克风，摄像头"
 */
public class PermissionNameGetUtil {

    public static String getDevicePermissionName() {
        // A null manufacturer becomes "" and falls to the default branch. Lower-casing lets any
        // casing match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (manufacturer) {
            case "xiaomi":
                return "录音，相机";
            case "huawei":
            case "honor":
                return "麦克风，相机";
            case "oppo":
            case "vivo":
                return "录音，相机";
            default:
                return "麦克风，摄像头";
        }
    }
}
