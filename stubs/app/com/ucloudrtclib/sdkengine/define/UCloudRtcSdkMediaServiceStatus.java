// Stand-in for the UCloud RTC SDK (not served): record/relay service states.
package com.ucloudrtclib.sdkengine.define;

public enum UCloudRtcSdkMediaServiceStatus { RECORD_STATUS_IDLE, RECORD_STATUS_RUNNING, RECORD_STATUS_STOPPED }
