// Stand-in for the NetEase NIM SDK, which is not served: per-message flags; the server stand-in keeps no history, so they are only carried.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    public boolean enablePersist = true;
}
