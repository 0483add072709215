// Stand-in for the NetEase NERtc SDK, which is not served: engine options (none are set by the app).
package com.netease.lava.nertc.sdk;

public class NERtcOption {
}
