package com.zalnerio.common.arouter

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalnerio.common.BaseActivity

/*
* View 服务，用来加载组件的xml
*
* 此类主要作用：
*            1. 从服务方法 getView()传递元数据
*            2. 从服务方法 loadingView()将View注入容器
*            3. 从服务方法 postEvent()发射服务自己的事件
* */
@SuppressWarnings("unchecked")
abstract class RouterViewService : BaseRouterService() {
    /**
     * 将本View注入到视图（容器）
     * @param group 容器
     * @param bundle 生命周期宿主
     */
    abstract fun loadingView(group: ViewGroup, bundle: LifecycleOwner?)

    /**
     * 获取本服务要渲染的View（即XML）
     * @param bundle 元数据
     * @return 本服务要渲染的View
     */
    abstract fun getView(bundle: Bundle): View

    /**
     * 发射服务自己的事件与事件需要的数据
     * @param view 本服务的View
     * @param bundle 元数据
     */
    abstract fun postEvent(view: View, bundle: Bundle? = Bundle())

    var contentView: View? = null

    /**
     * A view's context may be wrapped, for example by a theme wrapper, so the chain is unwrapped
     * until a BaseActivity is found.
     */
    fun getBaseActivity(view: View): BaseActivity<*>? {
        var context: Context = view.context
        while (context is ContextWrapper) {
            if (context is BaseActivity<*>) {
                return context
            }
            context = context.baseContext
        }
        // This is reached when the chain ends at a non-wrapper context without a BaseActivity.
        return null;
    }

    fun getScopeActivity(): BaseActivity<*>? {
        // It returns null until contentView is set.
        return getBaseActivity(contentView ?: return null)
    }

    /**
     * This is final so a view service shares its activity's holder id. It falls back to its own
     * UUID when no activity is reachable.
     */
    final override fun getHolderId(): String {
        return getScopeActivity()?.getHolderId() ?: super.getHolderId()
    }
}
