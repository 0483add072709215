// Stand-in for the NetEase NERtc SDK, which is not served: one user's network quality: 1-2 good, 3-4 poor, 5-6 bad, 0 unknown.
package com.netease.lava.nertc.sdk.stats;

public class NERtcNetworkQualityInfo {
    public long userId;
    public int upStatus;
    public int downStatus;
}
