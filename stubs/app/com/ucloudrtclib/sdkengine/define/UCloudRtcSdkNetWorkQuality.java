// Stand-in for the UCloud RTC SDK (not served): network quality levels.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkNetWorkQuality { U_CLOUD_RTC_SDK_NET_WORK_QUALITY_UNKNOWN, U_CLOUD_RTC_SDK_NET_WORK_QUALITY_EXCELLENT, U_CLOUD_RTC_SDK_NET_WORK_QUALITY_GOOD, U_CLOUD_RTC_SDK_NET_WORK_QUALITY_NORMAL, U_CLOUD_RTC_SDK_NET_WORK_QUALITY_BAD }
