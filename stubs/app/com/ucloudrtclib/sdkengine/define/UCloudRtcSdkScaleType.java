// Stand-in for the UCloud RTC SDK (not served): render scale types.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkScaleType { UCLOUD_RTC_SDK_SCALE_ASPECT_FIT, UCLOUD_RTC_SDK_SCALE_ASPECT_FILL }
