// Stand-in for the Zego LiveRoom SDK, which is not served: the app only sets it up (context,
// user, options) and asks it to upload its log; it records the settings and has no log to upload.
package com.zego.zegoliveroom;

import android.app.Application;

public class ZegoLiveRoom {
    private static SDKContextEx sdkContext;
    private static String userId;
    private static String userName;
    private boolean initialised;

    public interface SDKContextEx {
        long getLogFileSize();

        String getSoFullPath();

        String getLogPath();

        Application getAppContext();
    }

    public static void setSDKContext(SDKContextEx context) {
        sdkContext = context;
    }

    public static void setTestEnv(boolean testEnv) {
    }

    public static void setVerbose(boolean verbose) {
    }

    public static void requireHardwareEncoder(boolean required) {
    }

    public static void requireHardwareDecoder(boolean required) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static boolean setUser(String id, String name) {
        userId = id;
        userName = name;
        return true;
    }

    public static void uploadLog() {
    }

    public boolean initSDK(long appId, byte[] signKey) {
        initialised = sdkContext != null;
        return initialised;
    }
}
