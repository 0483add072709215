// Stand-in for the UCloud RTC SDK (not served): track types.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkTrackType { UCLOUD_RTC_SDK_TRACK_TYPE_AUDIO, UCLOUD_RTC_SDK_TRACK_TYPE_VIDEO }
