/*
 * Takes a web payment result from the router and passes the order id and the success flag to the
 * order use case.
 */
package com.zalnerio.order.router

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnerio.common.arouter.DataRouterService
import com.zalnerio.order.model.OrderUseCase

@Route(path = "/order/web_h5_success")
class OrderWebH5PayRouterService : DataRouterService() {
    override fun putBundle(bundle: Bundle, context: Context) {
        val ouc = obtainUseCase(OrderUseCase::class.java)
        Log.d("OrderWebH5PayRouter", "OrderWebH5PayRouter==" + bundle.getBoolean("result"))
        // A missing orderId makes !! throw NullPointerException, while a missing result reads as
        // false.
        ouc.postPayResult(bundle.getString("orderId")!!, bundle.getBoolean("result"), context)
        detachedUseCase()
    }
}
