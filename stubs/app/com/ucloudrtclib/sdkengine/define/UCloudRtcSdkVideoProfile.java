// Stand-in for the UCloud RTC SDK (not served): video profiles.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkVideoProfile { UCLOUD_RTC_SDK_VIDEO_PROFILE_480_360 }
