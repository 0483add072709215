// Stand-in for the UCloud RTC SDK (not served): room types.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkRoomType { UCLOUD_RTC_SDK_ROOM_SMALL, UCLOUD_RTC_SDK_ROOM_LARGE }
