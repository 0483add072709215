// Stand-in for the UCloud RTC SDK (not served): a stream's statistics (none are measured here).
package com.ucloudrtclib.sdkengine.define;

public class UCloudRtcSdkStats {
}
