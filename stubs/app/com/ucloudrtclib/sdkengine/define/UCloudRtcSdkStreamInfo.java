// Stand-in for the UCloud RTC SDK (not served): a published stream.
package com.ucloudrtclib.sdkengine.define;

/**
 * hasVideo is whatever the caller passes, and the engine always passes true.
 */
public class UCloudRtcSdkStreamInfo {
    private final String uid;
    private final UCloudRtcSdkMediaType mediaType;
    private final boolean hasVideo;

    public UCloudRtcSdkStreamInfo(String uid, UCloudRtcSdkMediaType mediaType, boolean hasVideo) {
        this.uid = uid;
        this.mediaType = mediaType;
        this.hasVideo = hasVideo;
    }

    public String getUId() {
        return uid;
    }

    public UCloudRtcSdkMediaType getMediaType() {
        return mediaType;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    @Override
    public String toString() {
        return "UCloudRtcSdkStreamInfo{uid=" + uid + ", mediaType=" + mediaType + ", hasVideo=" + hasVideo + "}";
    }
}
