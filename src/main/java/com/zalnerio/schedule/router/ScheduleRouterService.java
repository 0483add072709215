/*
 * Registers a service with ARouter at /schedule/refresh so another module can trigger a schedule
 * refresh through the router. Each postMsg call runs the base handling and then posts a new
 * RefreshScheduleMessage to the default EventBus.
 */
package com.zalnerio.schedule.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.schedule.event.RefreshScheduleMessage;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Route(path = "/schedule/refresh")
public class ScheduleRouterService extends IMRouterService {

    @Override
    public void postMsg(@NotNull String message) {
        // The message text goes only to the base class; the event posted next carries none of it.
        super.postMsg(message);
        // 发送行程刷新事件
        EventBus.getDefault().post(new RefreshScheduleMessage());
    }
}
