// Stand-in for the NetEase NERtc SDK, which is not served: a statistics report (the stand-in sends none of this kind).
package com.netease.lava.nertc.sdk.stats;

public class NERtcAudioRecvStats {
}
