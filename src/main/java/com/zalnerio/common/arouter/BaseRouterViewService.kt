/*
 * No-op view service: loadingView and postEvent do nothing, and getView returns a new plain View.
 */
package com.zalnerio.common.arouter

import android.arch.lifecycle.LifecycleOwner
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * 基本View服务
 * <p>
 * 注意：这里声明的组件服务，同时应该声明有View的实现逻辑（XML）。
 */

open class BaseRouterViewService : RouterViewService() {

    override fun loadingView(group: ViewGroup, owner: LifecycleOwner?) {
    }

    override fun getView(bundle: Bundle): View = View(null)

    override fun postEvent(view: View, bundle: Bundle?) {
    }
}
