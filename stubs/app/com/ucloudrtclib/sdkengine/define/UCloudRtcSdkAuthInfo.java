// Stand-in for the UCloud RTC SDK (not served): the join credentials.
package com.ucloudrtclib.sdkengine.define;

/**
 * Only the room and user ids have getters.
 */
public class UCloudRtcSdkAuthInfo {
    private String appId;
    private String token;
    private String roomId;
    private String uId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
