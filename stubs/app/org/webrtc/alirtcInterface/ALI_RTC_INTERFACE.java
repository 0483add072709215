// Stand-in for the AliRTC SDK (not served): the raw video observer and the client role.
package org.webrtc.alirtcInterface;

public class ALI_RTC_INTERFACE {
    public enum AliRTCSDK_Client_Role { AliRTCSDK_Interactive, AliRTCSDK_live }

    public interface AliVideoObserver {
        void onData(String pubStreamId, long data, long dataLen, long ntpMs, int videoType, int width, int height,
                    int type1, int type2, int type3, int rotation, long bytesPerSample);
    }
}
