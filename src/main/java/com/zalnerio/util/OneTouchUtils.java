/*
 * Rate-limits clicks with one timestamp shared by all callers.
 */
package com.zalnerio.util;

/**
 * 防止重复点击
 */
public class OneTouchUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true 表示距上次点击已超过 1 秒，这次点击有效
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // True when 1000 ms or more have passed since the last accepted call. Rejected calls leave
        // lastClickTime unchanged.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
