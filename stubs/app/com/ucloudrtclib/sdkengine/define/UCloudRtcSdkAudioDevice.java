// Stand-in for the UCloud RTC SDK (not served): audio devices.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkAudioDevice { UCLOUD_RTC_SDK_AUDIODEVICE_NONE, UCLOUD_RTC_SDK_AUDIODEVICE_SPEAKER, UCLOUD_RTC_SDK_AUDIODEVICE_EARPIECE }
