// Stand-in for the UCloud RTC SDK (not served): environment queries.
package com.ucloudrtclib.sdkengine;

public class UCloudRtcSdkEnv {
    public static boolean isSupportScreenCapture() {
        return false;
    }
}
