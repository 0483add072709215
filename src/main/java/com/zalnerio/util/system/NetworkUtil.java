/*
 * Queries ConnectivityManager, TelephonyManager, WifiManager and system properties, and returns
 * booleans or short strings. Most methods read the active network once through
 * getActiveNetworkInfo and fall back to a fixed value when there is none.
 */
package com.zalnerio.util.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络状态，多数用于写进日志
 */
public class NetworkUtil {

    /**
     * Returns null when the service is missing or there is no active network; callers treat null
     * as offline.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Having an active network is not enough; it must also be connected.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only a connected Wi-Fi network counts; mobile networks and any other type give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前网络的描述，如 "网络类型:WIFI 子类型: 状态:CONNECTED"
     */
    public static String getNetworkInfo(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return "网络类型:无";
        }
        // Subtype names describe mobile networks, so on Wi-Fi the subtype part is usually empty.
        return "网络类型:" + info.getTypeName() + " 子类型:" + info.getSubtypeName() + " 状态:" + info.getState();
    }

    /**
     * 移动网络的制式：2G/3G/4G，非移动网络或取不到为 "未知"
     */
    public static String getNetworkSpeedModeInMobile(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // An absent network or a non-mobile one returns "未知" before the subtype is examined.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "未知";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            // LTE is the only subtype mapped to 4G; any subtype not listed here falls through to
            // "未知".
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "未知";
        }
    }

    public static String getActiveMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception, including one from a null WifiManager, yields "".
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo == null ? "" : wifiInfo.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 运营商 MCC+MNC
     */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" when TelephonyManager is missing.
        return tm == null ? "" : tm.getNetworkOperator();
    }

    /**
     * 系统代理 host:port，没有则为空串
     */
    public static String getNetworkProxyUrl() {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.length() == 0) {
            return "";
        }
        String port = System.getProperty("http.proxyPort");
        // For example, a host that is set with no port property gives the host followed by ":-1".
        return host + ":" + (port == null ? "-1" : port);
    }
}
