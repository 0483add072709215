/*
 * Turns off the shifting layout of a support-library bottom navigation bar and restyles its items.
 * It writes false into the menu view's private "mShiftingMode" flag through reflection, then loops
 * over every item: it turns shifting off, sets label sizes to 10sp and 12sp, and resizes the icon
 * to 28dp. Items whose id is the schedule or mine entry also get a hidden, single-play Lottie view
 * loaded from an asset path, under a fixed id. Both caught exceptions can only come from the
 * reflective lookup or write, so a failure is logged before any item is restyled.
 */
package com.lanvavel.util;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnerio.base.R;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the bar's first child is the menu view; any other child type throws a
        // ClassCastException, which is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the accessibility flag once the write is done, so only this one write
            // bypasses access checks.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                //set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
                // todo 第一次进入 tab style
                TextView smallLabel = item.findViewById(R.id.smallLabel);
                TextView largeLabel = item.findViewById(R.id.largeLabel);
                smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                View icon = item.findViewById(R.id.icon);
                // This same params object is passed to addView below, so the animation view also
                // gets the icon's 28dp by 28dp size.
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.width = ScreenUtil.dip2px(28);
                layoutParams.height = ScreenUtil.dip2px(28);
                icon.setLayoutParams(layoutParams);

                LottieAnimationView view1 = new LottieAnimationView(item.getContext());
                // An empty path means no animation view is added, so items other than schedule and
                // mine keep only their icon.
                String animationPath = "";
                if (item.getId() == com.lanvavel.student.R.id.navigation_schedule) {
                    animationPath = "json/nav_schedule.json";
                    LogUtil.e("navigation_schedule");

                } else if (item.getId() == com.lanvavel.student.R.id.navigation_mine) {
                    animationPath = "json/nav_mine.json";
                    LogUtil.e("navigation_mine");
                }
                LogUtil.e("animationPath = " + animationPath);
                if (!TextUtils.isEmpty(animationPath)) {
                    view1.setAnimation(animationPath);
                    item.addView(view1, layoutParams);
                    // A repeat count of 0 plays the animation once, and GONE keeps it hidden until
                    // code that looks it up by this id shows it.
                    view1.setRepeatCount(0);
                    view1.setId(com.lanvavel.student.R.id.nav_menu_animation_view_id);
                    view1.setVisibility(View.GONE);
                }
            }
        } catch (NoSuchFieldException e) {
            Log.e("100Wlc BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("100Wlc BNVHelper", "Unable to change value of shift mode", e);
        }
    }
}
