// Stand-in for the NetEase NERtc SDK, which is not served: encoder settings' frame rates.
package com.netease.lava.nertc.sdk.video;

public class NERtcEncodeConfig {
    public enum NERtcVideoFrameRate {
        FRAME_RATE_FPS_15(15);

        private final int value;

        NERtcVideoFrameRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
