/*
 * Connects the app to the NIM instant-messaging client through two observers that
 * registerObservers attaches or detaches together. The status observer logs the user out when the
 * connection will not recover by itself. The message observer inspects only the newest message in
 * each batch and posts "kpl" messages to EventBus. Both observers are held in fields, so the same
 * instances are used for subscribing and unsubscribing.
 */
package com.zalnerio.student.menu.im

import android.net.Uri
import com.zalnerio.common.UserCache
import com.zalnerio.util.TimeLimitUtil
import com.zalnerio.util.system.ABIUtil
import com.zalnerio.util.log.LogUtil
import com.zalnerio.util.storage.Prefs
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanvavel.student.klass.room.event.IMTextMessage
import com.lanvavel.student.login.UserManager
import org.greenrobot.eventbus.EventBus

object IMManager {
    internal var userStatusObserver: Observer<StatusCode> = object : Observer<StatusCode> {
        override fun onEvent(statusCode: StatusCode) {
            LogUtil.e("监听到IM状态:$statusCode")
            // Runs only for statuses after which the SDK will not log in again by itself; before
            // logging out, it clears the saved joined room ID.
            if (statusCode.wontAutoLogin()) {
                Prefs.putString("Joined_RoomId", "")
                UserManager.getInstance(UserCache.getContext()).logout(true)
            }
        }
    }


    /**
     * 接收IM消息
     */
    internal var incomingMessageObserver: Observer<List<IMMessage>> = Observer<List<IMMessage>> { messages ->


        if (messages.size == 0) {
            return@Observer
        }

        // Only the last message in a batch is read. With three messages delivered, the first two
        // are ignored.
        val message :IMMessage = messages[messages.size -1]

        LogUtil.room("接受IM消息:${message?.content}")
        // This check runs first, so a "kpl..." message that also contains "log" returns here and
        // is never posted.
        if (message.content.contains("log")) {
            if (TimeLimitUtil.isFastUpload()) {
                try {
                    val uri = Uri.parse(message.content)
                    if ("log" == uri.host) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return@Observer
        }else if(message.content.startsWith("kpl")){
            // Subscribers get the raw content and the sender's account.
            EventBus.getDefault().post(IMTextMessage(message.content,message.fromAccount))
        }

    }

    /**
     * Pass true to subscribe and false to unsubscribe. Both services get the same observer fields,
     * so a later call with false removes them.
     */
    fun registerObservers(register: Boolean) {
        // Returns before any NIMClient call on unsupported ABIs.
        if (!ABIUtil.isSupportNim()) {//不支持的ABI架构
            return
        }
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(userStatusObserver, register)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(incomingMessageObserver, register)
    }

}
