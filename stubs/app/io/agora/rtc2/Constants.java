// Stand-in for the Agora RTC SDK 4, which is not served: the constants the app uses.
package io.agora.rtc2;

public class Constants {
    public static final int ERR_OK = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int RENDER_MODE_HIDDEN = 1;

    public enum VideoSourceType {
        VIDEO_SOURCE_CAMERA_PRIMARY
    }
}
