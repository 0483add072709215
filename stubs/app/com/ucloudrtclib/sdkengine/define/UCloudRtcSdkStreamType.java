// Stand-in for the UCloud RTC SDK (not served): stream directions.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkStreamType { UCLOUD_RTC_SDK_STREAM_TYPE_PUBLISH, UCLOUD_RTC_SDK_STREAM_TYPE_SUBSCRIBE }
