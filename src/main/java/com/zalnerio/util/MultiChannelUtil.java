/*
 * Reads a channel name from the installed APK by scanning its zip entries for one named
 * META-INF/channel_ plus a suffix. The result is cached in a static field for later calls.
 */
package com.zalnerio.util;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 多渠道包：渠道写在 apk 的 META-INF/channel_渠道名 空文件名里
 */
public class MultiChannelUtil {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";
    /**
     * null means the APK has not been scanned yet. "" means it was scanned and nothing was found,
     * so the default is returned.
     */
    private static String sChannel;

    /**
     * @param defaultChannel 没有渠道信息时用的渠道
     */
    public static String getChannel(Context context, String defaultChannel) {
        if (sChannel != null) {
            return sChannel.length() > 0 ? sChannel : defaultChannel;
        }
        // Set before scanning so that a failed or empty scan is not repeated on the next call.
        sChannel = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX)) {
                    // The first matching entry wins. An entry named exactly META-INF/channel_
                    // yields "" and so the default.
                    sChannel = name.substring(CHANNEL_PREFIX.length());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sChannel.length() > 0 ? sChannel : defaultChannel;
    }
}
