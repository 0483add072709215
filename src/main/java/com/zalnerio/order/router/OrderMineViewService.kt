/*
 * Adds an order item to a routed host group and shows its status label only while the use case
 * reports a non-empty latest order id. The use case is subscribed when the view loads, handed to
 * detachedUseCase when the group detaches, and obtained again and resubscribed when it reattaches.
 * postEvent refreshes the id and then updates the label.
 */
package com.zalnerio.order.router

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnerio.common.arouter.BaseRouterViewService
import com.zalnerio.order.R
import com.zalnerio.order.databinding.OrderMineItemBinding
import com.zalnerio.order.model.OrderUseCase
import com.zalnerio.order.ui.OrderListActivity

@Route(path = "/order/mine_msg")
class OrderMineViewService : BaseRouterViewService() {

    /**
     * A var because onViewAttachedToWindow replaces it after detachedUseCase has run on detach.
     */
    private var orderUseCase = obtainUseCase(OrderUseCase::class.java)

    /**
     * Only set in loadingView, so calling updateOrderStatus before loadingView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderStatusTxt: TextView

    /**
     * The use case holds its listeners weakly, so the service keeps this one for as long as it lives.
     */
    private val latestOrderListener: (orderId: String) -> Unit = {
        updateOrderStatus()
    }

    override fun loadingView(group: ViewGroup, owner: LifecycleOwner?) {
        // Passing true as attachToRoot adds the inflated item straight into group.
        val binding = DataBindingUtil.inflate<OrderMineItemBinding>(
            LayoutInflater.from(group.context)
            , R.layout.order_mine_item, group, true
        )
        orderStatusTxt = binding.tvOrderStatus
        // The subscription comes after orderStatusTxt is assigned, so a callback cannot find the
        // field uninitialized.
        orderUseCase.subscibeLatestOrder(latestOrderListener)

        // The listener is on group, not on the item, so the attach and detach of the whole group
        // drive the release and the re-obtaining of the use case.
        group.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                detachedUseCase()
            }

            override fun onViewAttachedToWindow(v: View?) {
                // A fresh use case is obtained because the previous one was passed to
                // detachedUseCase on detach.
                orderUseCase = obtainUseCase(
                    OrderUseCase::class.java
                )
                orderUseCase.subscibeLatestOrder(latestOrderListener)
            }

        })
        binding.root.setOnClickListener {
            OrderListActivity.startSelf(group.context)
        }
    }

    /**
     * The label is updated directly here rather than left to the listener.
     */
    override fun postEvent(view: View, bundle: Bundle?) {
        orderUseCase.updateLatestOrderId()
        updateOrderStatus()
    }

    /**
     * Only visibility changes; the label's text stays as inflated.
     */
    private fun updateOrderStatus() {
        if (orderUseCase.latestOrderId.isEmpty()) {
            orderStatusTxt.visibility = View.GONE
        } else {
            orderStatusTxt.visibility = View.VISIBLE
        }
    }


}
