/*
 * Pages the order list through OrderUseCase. refresh fetches page 1 and replaces the list, while
 * loadMore fetches the page held in page and appends to it. Both publish the same orderList
 * instance and the same RefreshStatus object, mutated in place, through LiveData. A pay-result
 * listener registered in init sets isRefreshing so that observers can start a refresh.
 */
package com.zalnerio.order.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.zalnerio.base.viewmodel.BaseViewModel
import com.zalnerio.net.v1.response.ResponseAdapter
import com.zalnerio.order.model.OrderUseCase
import com.zalnerio.order.model.bean.OrderItem
import com.zalnerio.order.viewmodel.viewbean.RefreshStatus

class OrderListViewModel : BaseViewModel() {
    private val useCase = obtainUseCase(OrderUseCase::class.java)
    val PAGE_INITED = 1
    /**
     * Holds the next page for loadMore. It resets to PAGE_INITED on refresh and advances only
     * after a non-empty response.
     */
    private var page = PAGE_INITED
    var orderListLiveData = MutableLiveData<ArrayList<OrderItem>>()
    var refreshStatusLiveData = MutableLiveData<RefreshStatus>()
    private val orderList = ArrayList<OrderItem>()
    private val payResultListner: (orderIdd: String) -> Unit
    private val refreshStatus: RefreshStatus
    init {
        refreshStatus = RefreshStatus()
        // The listener ignores the order id and loads nothing; observers of refreshStatusLiveData
        // decide whether to call refresh().
        payResultListner = {
            refreshStatus.isRefreshing = true
            refreshStatusLiveData.value = refreshStatus
        }
        // Both vals are assigned above before subscribing, because the listener uses
        // refreshStatus.
        useCase.subscibePayResult(payResultListner)
    }

    fun refresh() {
        useCase.asyncLoadOrderList(PAGE_INITED, object : ResponseAdapter<ArrayList<OrderItem>, String>() {
            override fun onSuccess(data: ArrayList<OrderItem>) {
                updateRefresh(data)
            }

            override fun onFailure(status: Int) {
                updateFailure(status)
            }
        })
    }
    private fun updateRefresh(data: ArrayList<OrderItem>) {
        // Example: a refresh returning 10 items moves page to 2, so the next loadMore asks for
        // page 2. An empty result leaves page at 1 and disables load more.
        page = PAGE_INITED
        orderList.clear()
        orderList.addAll(data)
        // orderListLiveData always receives this same list, cleared and refilled in place.
        orderListLiveData.value = orderList
        if (data.size > 0) {
            page++
            refreshStatus.isEnableLoadMore = true
            refreshStatus.isDataEmpty = false
        } else {
            refreshStatus.isDataEmpty = true
            refreshStatus.isEnableLoadMore = false
        }
        refreshStatus.isRefreshing = false
        refreshStatus.isLoadError = false
        refreshStatus.isRefresh = false
        refreshStatusLiveData.value = refreshStatus
    }

    /**
     * An empty page leaves page unchanged and sets isDataEmpty even though earlier items remain in
     * orderList.
     */
    private fun updateLoadMore(data: ArrayList<OrderItem>) {
        orderList.addAll(data)
        orderListLiveData.value = orderList
        if (data.size > 0) {
            page++
            refreshStatus.isDataEmpty = false
            refreshStatus.isEnableLoadMore = true
        } else {
            refreshStatus.isDataEmpty = true
            refreshStatus.isEnableLoadMore = false
        }
        refreshStatus.isLoadError = false
        refreshStatus.isLoadMore = false
        refreshStatusLiveData.value = refreshStatus
    }

    /**
     * The status code is discarded. Only isLoadError changes, so isRefreshing and isLoadMore keep
     * their previous values.
     */
    private fun updateFailure(status: Int) {
        refreshStatus.isLoadError = true
        refreshStatusLiveData.value = refreshStatus
    }

    fun loadMore() {
        // page is read when the request starts and advances only when a non-empty response
        // arrives.
        useCase.asyncLoadOrderList(page, object :ResponseAdapter<ArrayList<OrderItem>,String>(){
            override fun onSuccess(data: ArrayList<OrderItem>) {
                updateLoadMore(data)
            }

            override fun onFailure(status: Int) {
                updateFailure(status)
            }

        })
    }

    fun startBargain(bargain: String):Boolean {
        // Returns the use case's Boolean result unchanged.
        return useCase.openWachetMini(bargain)
    }
}
