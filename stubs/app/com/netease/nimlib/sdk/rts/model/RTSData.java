// Stand-in for the NetEase NIM SDK, which is not served: what a joined whiteboard session reports.
package com.netease.nimlib.sdk.rts.model;

public class RTSData {
    private final String localSessionId;
    private final long channelId;

    public RTSData(String localSessionId, long channelId) {
        this.localSessionId = localSessionId;
        this.channelId = channelId;
    }

    public String getLocalSessionId() {
        return localSessionId;
    }

    public long getChannelId() {
        return channelId;
    }
}
