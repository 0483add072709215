/*
 * Handles the tab-switch route by mapping the Bundle's "action" string to a tab index and opening
 * MenuActivity on that tab. Nothing happens when args is null or the Prefs flag IS_LOGIN_NIM is
 * false or missing.
 */
package com.lanvavel.student.menu.router;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.menu.MenuActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/menu/switch/tab")
public class MenuSwitchRouterView extends BaseRouterViewService {
    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle args) {
        if (args != null) {
            // A missing action defaults to the empty string, which falls to index 0; "toHome" and
            // "toSchedule" also give 0, "toReport" 1, and "toMine" 2.
            String action = args.getString("action", "");
            int tabIndex;
            switch (action) {
                case "toHome":
                    tabIndex = 0;
                    break;
                case "toSchedule":
                    tabIndex = 0;
                    break;
                case "toReport":
                    tabIndex = 1;
                    break;
                case "toMine":
                    tabIndex = 2;
                    break;
                default:
                    tabIndex = 0;
                    break;
            }
            if (Prefs.getBoolean("IS_LOGIN_NIM", false)) {
                MenuActivity.start(view.getContext(), tabIndex);
            }
        }

    }
}
