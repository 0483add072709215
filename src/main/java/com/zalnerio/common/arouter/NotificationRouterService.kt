/*
 * Notification service base whose two hooks are open no-ops: getIntentStack returns an empty array
 * and putBundle does nothing until a subclass overrides them.
 */
package com.zalnerio.common.arouter

import android.content.Context
import android.content.Intent
import android.os.Bundle

open class NotificationRouterService : BaseRouterService() {

    /**
     * 组件解耦Notification，还原点击Notification的返回栈
     *
     * @param context 上下文
     * @param bundle 页面元数据
     * @return Intent的堆栈数组，用于返回Activity的切换，保持返回键能正常向上一页退出！
     */
    @Throws(ClassNotFoundException::class)
    open fun getIntentStack(context: Context, bundle: Bundle): Array<Intent> = arrayOf()

    /**
     * Notification的展示
     */
    open fun putBundle(context: Context, bundle: Bundle) {

    }
}
