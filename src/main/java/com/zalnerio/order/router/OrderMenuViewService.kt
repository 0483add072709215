package com.zalnerio.order.router

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnerio.common.arouter.BaseRouterViewService
import com.zalnerio.order.model.OrderUseCase
import com.zalnerio.util.log.LogUtil
import java.lang.ref.WeakReference
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

@Route(path = "/order/menu/msg")
class OrderMenuViewService : BaseRouterViewService() {

    /**
     * Held weakly so the view is not kept alive; empty until the first postEvent binds a view.
     */
    private var targetView = WeakReference<View>(null)

    private var messageBadge: Badge? = null

    private var orderUseCase = obtainUseCase(OrderUseCase::class.java)


    /**
     * The use case holds its listeners weakly, so the service keeps this one for as long as it lives.
     */
    private val latestOrderListener: (orderId: String) -> Unit = {
        updateMsg()
    }

    private fun initViewMsg() {
        val target = targetView.get()
        orderUseCase.subscibeLatestOrder(latestOrderListener)

        // Needs targetView set first, as postEvent does before calling this.
        messageBadge = QBadgeView(target!!.context)
            .bindTarget(target)
            .setBadgeBackgroundColor(Color.parseColor("#fffe604b"))
            .setShowShadow(false)
            .setGravityOffset(26f, 8f, true)
            .setBadgePadding(3f, true)
        updateMsg()
    }

    private fun updateMsg() {
        val isRead = orderUseCase.remindLatestOrderId()
        LogUtil.d("msg", "updateMineMsg==isRead=$isRead")
        // A negative number makes QBadgeView show a plain dot with no count.
        if (isRead) {
            messageBadge!!.setBadgeNumber(-1)
        } else {
            messageBadge!!.hide(false)
        }
    }

    override fun postEvent(view: View, bundle: Bundle?) {
        // The first event binds its view. Later events from that view mark the latest order as
        // reminded and refresh the badge. Events from any other view are ignored while one is
        // bound.
        if (view == targetView.get()) {
            orderUseCase.markRemindLatestOrderId()
            updateMsg()
        } else if (targetView.get() == null) {
            targetView = WeakReference(view)
            initViewMsg()
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View?) {
                    detachedUseCase()
                }

                // Detaching released the use case, so a fresh one is obtained when the view
                // returns.
                override fun onViewAttachedToWindow(v: View?) {
                    orderUseCase = obtainUseCase(
                        OrderUseCase::class.java
                    )
                }
            })
        }
    }

}
