/*
 * Data service base: putBundle does nothing and getBundle returns a fresh empty Bundle until
 * overridden.
 */
package com.zalnerio.common.arouter

import android.content.Context
import android.os.Bundle

open class DataRouterService : BaseRouterService() {
    /**
     * 数据提供服务，需要在子类中实现
     */
    open fun putBundle(bundle: Bundle, context: Context) {
    }

    /**
     * 获取常用数据，具体字段由实现类决定
     */
    open fun getBundle(): Bundle = Bundle()
}
