// Stand-in for the NetEase NIM SDK, which is not served: the kind of session a message belongs to, named as the IM server stand-in names it.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, System
}
