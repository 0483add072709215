/*
 * Decides whether a native SDK can load by checking whether any ABI the device reports appears in
 * that SDK's list; the lists differ only in whether they include x86_64.
 */
package com.zalnerio.util.system;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

/**
 * 按设备的 ABI 列表（Build.SUPPORTED_ABIS）判断各音视频 SDK 能否使用：
 * 只有 SDK 带了对应 so 的 ABI 才能加载
 */
public class ABIUtil {

    private static final List<String> NIM_ABIS = Arrays.asList("armeabi-v7a", "arm64-v8a", "x86", "x86_64");
    private static final List<String> ZEGO_ABIS = Arrays.asList("armeabi-v7a", "arm64-v8a", "x86");
    private static final List<String> VIDEO_ABIS = Arrays.asList("armeabi-v7a", "arm64-v8a", "x86", "x86_64");

    /**
     * Returns true on the first match, checked in the device's preference order; an empty
     * SUPPORTED_ABIS gives false.
     */
    private static boolean isSupport(List<String> abis) {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abis.contains(abi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 云信（IM、白板）
     */
    public static boolean isSupportNim() {
        return isSupport(NIM_ABIS);
    }

    /**
     * 即构
     */
    public static boolean isSupportZego() {
        return isSupport(ZEGO_ABIS);
    }

    /**
     * 教室的音视频通道：av_type 3 为即构，其余通道（云信、声网等）
     */
    public static boolean isSupportVideo(int avType) {
        // Example: a device reporting only x86_64 gets false for avType 3 and true for any other
        // value.
        if (avType == 3) {
            return isSupportZego();
        }
        return isSupport(VIDEO_ABIS);
    }
}
