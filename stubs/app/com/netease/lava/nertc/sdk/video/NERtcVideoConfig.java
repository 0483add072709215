// Stand-in for the NetEase NERtc SDK, which is not served: the local video settings; the stand-in only records them.
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoConfig {
    public NERtcEncodeConfig.NERtcVideoFrameRate frameRate;
    public int minFramerate;
    public int width;
    public int height;
    public int bitrate;
}
