/*
 * Handles router messages for /home/refresh: after the base class processes the text, it posts a
 * new RefreshHomeMsg on the default EventBus and drops the message content.
 */
package com.lanvavel.student.menu.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.arouter.IMRouterService;
import com.lanvavel.student.menu.event.RefreshHomeMsg;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Route(path = "/home/refresh")
public class HomeIMRouterService extends IMRouterService {
    @Override
    public void postMsg(@NotNull String msg) {
        super.postMsg(msg);
        EventBus.getDefault().post(new RefreshHomeMsg());
    }
}
