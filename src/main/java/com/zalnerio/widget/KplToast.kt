/*
 * Posts info and error messages on the default EventBus, silently dropping them when no subscriber
 * for that message type is registered.
 */
package com.zalnerio.widget

import org.greenrobot.eventbus.EventBus

object KplToast {

    fun postInfo(msg: String) {
        if (EventBus.getDefault().hasSubscriberForEvent(InfoMsg::class.java)) {
            EventBus.getDefault().post(InfoMsg(msg))
        }
    }

    fun postError(msg: String) {
        if (EventBus.getDefault().hasSubscriberForEvent(ErrorMsg::class.java)) {
            EventBus.getDefault().post(ErrorMsg(msg))
        }
    }

}
