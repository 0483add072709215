/*
 * Caches screen size, status bar height and a tablet flag in static fields that init fills, and
 * offers a dp-to-pixel helper.
 */
package com.zalnerio.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸：init 时从当前 Context 的显示参数取宽高、状态栏高度，并判断是否平板
 */
public class ScreenUtil {

    /**
     * These stay 0 or false until init runs, and reads before that see those defaults.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int statusbarheight;
    public static boolean isTablet;

    public static void init(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Looks up the system status bar dimension. If it is absent the id is 0 and the previous
        // value is kept.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusbarheight = resources.getDimensionPixelSize(resourceId);
        }
        // The large and xlarge size classes both count as tablet.
        isTablet = (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int dip2px(float dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 28. Density
        // comes from the system resources, not from the init context.
        return (int) (dipValue * scale + 0.5f);
    }
}
