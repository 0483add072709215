/*
 * Router endpoint that, after the superclass handles a posted message, broadcasts a
 * RefreshReportMessage on the default EventBus; the message string itself is never inspected.
 */
package com.zalnerio.report.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.report.event.RefreshReportMessage;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Route(path = "/reportnew/refresh")
public class ReportRouterService extends IMRouterService {

    @Override
    public void postMsg(@NotNull String s) {
        super.postMsg(s);
        EventBus.getDefault().post(new RefreshReportMessage());
    }
}
