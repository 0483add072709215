/*
 * Builds the back stack for an opened order notification: the host's main screen, then the order
 * list, then the detail of the notified order. Before that it refreshes the latest order id.
 */
package com.zalnerio.order.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnerio.common.arouter.NotificationRouterService
import com.zalnerio.order.model.OrderUseCase
import com.zalnerio.order.ui.OrderDetailActivity
import com.zalnerio.order.ui.OrderListActivity

@Route(path = "/order/notification")
class OrderNotificationRouterService : NotificationRouterService() {

    /**
     * Class.forName throws when main_class names no loadable class, and the exception reaches the
     * caller.
     */
    @Throws(ClassNotFoundException::class)
    override fun getIntentStack(context: Context, bundle: Bundle): Array<Intent> {
        obtainUseCase(
            OrderUseCase::class.java
        ).updateLatestOrderId()
        // The use case is released right after the refresh and is not kept.
        detachedUseCase()
        return arrayOf(
            Intent(context, Class.forName(bundle.getString("main_class"))),
            Intent(context, OrderListActivity::class.java),
            Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("order_id", bundle.getString("order_id"))
            }
        )
    }
}
