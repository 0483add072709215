// Stand-in for the NetEase NIM SDK, which is not served: flags of a custom notification; carried only.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig {
    public boolean enablePush = true;
}
