package com.zalnerio.order.viewmodel.viewbean

/**
 * 下拉刷新 上拉加载 的状态
 * @param isEnableLoadMore 是否可以上拉加载数据 默认不可以
 * @param isDataEmpty 加载数据为空 默认不为空
 * @param isLoadError 上拉加载数据出错 默认没有出错
 * @param isRefresh 当前是刷新动作 默认不是
 * @param isLoadMore 当前是加载动作 默认不是
 * @param isRefreshing 正在下拉 默认不是正在下拉
 */
class RefreshStatus {
    var isEnableLoadMore = false
    var isDataEmpty = false
    var isLoadError = false
    var isRefresh = false
    var isLoadMore = false
    var isRefreshing = false
}
