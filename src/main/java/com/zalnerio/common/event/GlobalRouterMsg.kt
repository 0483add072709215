package com.zalnerio.common.event

import android.os.Bundle

/**
 * 全局路由调度
 */
data class GlobalRouterMsg(
        val uri: String,
        var extension: Bundle? = null)
