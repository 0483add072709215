/*
 * Loads a single order's detail through OrderUseCase and exposes the outcome in two LiveData
 * fields. Success publishes the OrderDetail, and failure publishes the status code instead.
 */
package com.zalnerio.order.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.zalnerio.base.viewmodel.BaseViewModel
import com.zalnerio.net.v1.response.ResponseAdapter
import com.zalnerio.order.model.OrderUseCase
import com.zalnerio.order.model.bean.OrderDetail

class OrderDetailViewModel : BaseViewModel() {
    private val useCase = obtainUseCase(OrderUseCase::class.java)
    var orderDetailLiveData = MutableLiveData<OrderDetail>()
    var loadStatusLiveData = MutableLiveData<Int>()

    fun loadOrderDetail(orderId: String) {
        useCase.asyncLoadOrderDetail(orderId, object : ResponseAdapter<OrderDetail, String>() {
            override fun onSuccess(data: OrderDetail) {
                // LiveData.value must be set on the main thread, so this callback has to arrive
                // there. A success does not clear an earlier failure status.
                orderDetailLiveData.value = data
                data.status
            }

            override fun onFailure(status: Int) {
                loadStatusLiveData.value = status
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
