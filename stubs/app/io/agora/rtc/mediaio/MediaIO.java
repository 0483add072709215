// Stand-in for the Agora RTC SDK 3, which is not served: the frame formats a custom renderer declares.
package io.agora.rtc.mediaio;

public class MediaIO {
    public enum BufferType {
        BYTE_ARRAY
    }

    public enum PixelFormat {
        I420
    }
}
