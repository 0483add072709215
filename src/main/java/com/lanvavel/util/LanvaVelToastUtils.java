package com.lanvavel.util;

import android.widget.Toast;

import com.zalnerio.common.UserCache;

/**
 * Short toasts on the main thread, with the app's context, so callers need none of their own;
 * setGravity places all later toasts.
 */
public class LanvaVelToastUtils {
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        LanvaVelToastUtils.gravity = gravity;
        LanvaVelToastUtils.xOffset = xOffset;
        LanvaVelToastUtils.yOffset = yOffset;
    }

    public static void showShort(String text) {
        Toast toast = Toast.makeText(UserCache.getContext(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
