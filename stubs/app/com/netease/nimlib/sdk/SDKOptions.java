// Stand-in for the NetEase NIM SDK, which is not served: the options the app hands to NIMClient.init; the stand-in only records them.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String sdkStorageRootPath;
    public String appKey;
    public String databaseEncryptKey;
    public boolean preloadAttach;
    public int thumbnailSize;
    public Object userInfoProvider;
    public Object messageNotifierCustomization;
    public boolean disableAwake;
}
