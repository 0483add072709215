/*
 * Thin static front over the logger's static methods. The plain variants pass the message straight
 * through, and the two-argument ones attach a once-only tag through Logger.t. The device, user and
 * module helpers prepend a bracketed label and all log at info level.
 */
package com.zalnerio.util.log;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * 日志工具：经 com.orhanobut.logger 输出到 logcat 和 csv 日志文件（见 KplCsvFormatStrategy），
 * room/screen/view/u/http/user 按模块加前缀，方便在上传的日志里筛选
 */
public class LogUtil {

    /**
     * Each label ends in a space so the text reads "[ROOM] message"; these labels are part of the
     * message text, not logger tags.
     */
    private static final String TAG_ROOM = "[ROOM] ";
    private static final String TAG_SCREEN = "[SCREEN] ";
    private static final String TAG_VIEW = "[VIEW] ";
    private static final String TAG_RTC = "[RTC] ";
    private static final String TAG_HTTP = "[HTTP] ";
    private static final String TAG_USER = "[USER] ";
    private static final String TAG_DEVICE = "[DEVICE] ";

    /**
     * 记录设备信息，日志开头一条
     */
    public static void init(String deviceInfo) {
        Logger.i(TAG_DEVICE + deviceInfo);
    }

    /**
     * 记录用户信息
     */
    public static void user(Map<String, String> userInfo) {
        // The map is written using its toString form, so every entry of the map ends up in the log
        // line.
        Logger.i(TAG_USER + userInfo);
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    /**
     * The tag covers this one call only, because Logger.t sets it just for the next log.
     */
    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    /**
     * 教室
     */
    public static void room(String msg) {
        Logger.i(TAG_ROOM + msg);
    }

    /**
     * 页面生命周期
     */
    public static void screen(String msg) {
        Logger.i(TAG_SCREEN + msg);
    }

    /**
     * 页面操作（点击、滑动）
     */
    public static void view(String msg) {
        Logger.i(TAG_VIEW + msg);
    }

    /**
     * 音视频通道
     */
    public static void u(String msg) {
        // Uses the [RTC] label.
        Logger.i(TAG_RTC + msg);
    }

    public static void http(String msg) {
        Logger.i(TAG_HTTP + msg);
    }
}
