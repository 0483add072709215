// Stand-in for the UCloud RTC SDK (not served): media types.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkMediaType { UCLOUD_RTC_SDK_MEDIA_TYPE_AUDIO, UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO, UCLOUD_RTC_SDK_MEDIA_TYPE_SCREEN }
