// Stand-in for the AliRTC SDK (not served): a remote user in the channel.
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {
    private final String userId;
    AliRtcEngine.AliVideoCanvas cameraCanvas;

    AliRtcRemoteUserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserID() {
        return userId;
    }

    public String getDisplayName() {
        return userId;
    }

    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }
}
