// Stand-in for the AliRTC SDK (not served): its frame export helper, which copies a native I420 frame into a
// byte array. The stand-in engine delivers no frames, so this is never reached with data.
package com.demo.export.stream;

public class ExportVideoData {
    private static final ExportVideoData INSTANCE = new ExportVideoData();

    public static ExportVideoData getInstance() {
        return INSTANCE;
    }

    public byte[] onYUVDataToBuffer(long data, int width, int height) {
        return new byte[width * height * 3 / 2];
    }
}
