/*
 * Service base whose postMsg does nothing until a subclass overrides it.
 */
package com.zalnerio.common.arouter

open class IMRouterService : BaseRouterService() {
    open fun postMsg(uri: String) {
    }
}
