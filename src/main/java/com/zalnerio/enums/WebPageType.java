/*
 * Fixed set of in-app web pages, each pairing a display title with the address to open: a social
 * profile, the official site, the user agreement and the disclaimer.
 */
package com.zalnerio.enums;

public enum WebPageType {
   /**
     * 微博
     */
    KPL_WEIBO("示例微博", "https://m.weibo.cn/u/0000000000"),
    /**
     * 官方网站
     */
    KPL_WEBSITE("官方网站", "http://www.app.example"),
    /**
     * 用户协议
     */
    USER_PRTOCOL("用户协议", "http://www.app.example/m/user_agreement"),
    /**
     * 免责协议
     */
    DISCLAIMER_PRTOCOL("免责协议", "http://www.app.example/m/disclaimer");


    private String mTitle;
    private String mUrl;

    WebPageType(String title, String url) {
        mTitle = title;
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
