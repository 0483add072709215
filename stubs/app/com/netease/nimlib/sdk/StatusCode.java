// Stand-in for the NetEase NIM SDK, which is not served: the online status that NIMClient.getStatus() and the status observers report.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT;

    /** True where the client gives up its session and does not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
