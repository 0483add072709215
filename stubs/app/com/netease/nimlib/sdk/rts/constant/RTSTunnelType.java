// Stand-in for the NetEase NIM SDK, which is not served: the kind of whiteboard tunnel.
package com.netease.nimlib.sdk.rts.constant;

public enum RTSTunnelType {
    DATA
}
