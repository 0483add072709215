/*
 * Rate-limits log uploads with a shared timestamp, and turns a class time string into start and
 * end epoch seconds.
 */
package com.zalnerio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 课程时间与频率限制
 */
public class TimeLimitUtil {

    private static final long UPLOAD_INTERVAL = 60 * 1000;
    private static long lastUploadTime;

    /**
     * 日志上传：距上次不足 1 分钟的请求不执行
     *
     * @return true 表示这次可以上传
     */
    public static boolean isFastUpload() {
        long now = System.currentTimeMillis();
        // The first call always passes because lastUploadTime starts at 0. Refused calls leave the
        // timestamp unchanged.
        if (now - lastUploadTime >= UPLOAD_INTERVAL) {
            lastUploadTime = now;
            return true;
        }
        return false;
    }

    /**
     * @param klassTime "2014-12-10 周三 08:00-09:00"
     * @return 上课时间（秒），解析不了返回 0
     */
    public static long getKlassStartTime(String klassTime) {
        return parse(klassTime, 0);
    }

    /**
     * @param klassTime "2014-12-10 周三 08:00-09:00"
     * @return 下课时间（秒），解析不了返回 0
     */
    public static long getKlassEndTime(String klassTime) {
        return parse(klassTime, 1);
    }

    private static long parse(String klassTime, int index) {
        try {
            // For "2014-12-10 周三 08:00-09:00" the date is the first token and the range is the
            // last. Index 1 therefore parses "2014-12-10 09:00" in the device time zone, and the
            // milliseconds are divided by 1000.
            String[] parts = klassTime.trim().split(" ");
            String date = parts[0];
            String[] period = parts[parts.length - 1].split("-");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return format.parse(date + " " + period[index].trim()).getTime() / 1000;
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }
}
