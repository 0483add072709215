/*
 * Wraps order and payment requests for one open/close lifetime: every request goes through
 * executeCall, which enqueues it and keeps a weak handle so onClose can cancel whatever is still
 * referenced. Two order ids are persisted in Prefs: payOrderId, the order a WeChat or Alipay
 * payment was last started for, and latestOrderId, the order the server's remind config points at.
 * When a loaded detail shows payOrderId with status 1, setPaySuccess notifies pay-result listeners
 * and, if that order is also the latest one, clears its reminder flag. onOpen must run first,
 * since it initialises helper and payOrderId.
 */
package com.zalnerio.order.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.gson.JsonObject
import com.zalnerio.base.model.usecase.BaseUseCase
import com.zalnerio.net.v1.ServiceFactory
import com.zalnerio.net.v1.response.ResponseAdapter
import com.zalnerio.net.v1.response.ResponseCallback
import com.zalnerio.order.R
import com.zalnerio.order.alipay.AlipayActivity
import com.zalnerio.order.event.OrderPayResultEvent
import com.zalnerio.order.model.api.OrderService
import com.zalnerio.order.model.bean.BargainTxt
import com.zalnerio.order.model.bean.OrderDetail
import com.zalnerio.order.model.bean.OrderItem
import com.zalnerio.order.model.bean.PayAliOrder
import com.zalnerio.order.model.bean.RemindBean
import com.zalnerio.order.model.bean.WechatPayResponse
import com.zalnerio.student.wxapi.WechatHelper
import com.zalnerio.util.log.LogUtil
import com.zalnerio.util.storage.Prefs
import com.zalnerio.widget.KplToast
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import java.lang.ref.WeakReference

class OrderUseCase : BaseUseCase() {

    /**
     * Set only in onOpen; any WeChat call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var helper: WechatHelper
    lateinit var payOrderId: String

    private val api: OrderService by lazy {
        ServiceFactory.getService(OrderService::class.java)
    }

    override fun onOpen() {
        super.onOpen()
        Log.d("OrderUseCase", "onOpen")
        // Restores ids from earlier sessions: latestOrderId is written by saveLatestOrderId and
        // markRemindLatestOrderId, and payOrderId by cleanAsyncTask.
        latestOrderId = Prefs.getString("latestOrderId", "")
        payOrderId = Prefs.getString("payOrderId", "")
        helper = WechatHelper.getInstance()
    }

    override fun onClose() {
        Log.d("OrderUseCase", "onClose")
        cleanAsyncTask()
        super.onClose()
    }

    /**
     * Entries are weak references, so a call or listener that nothing else holds may be collected;
     * get() then returns null and that entry is skipped.
     */
    private val cacheNetCallList = ArrayList<WeakReference<Call<*>>>()
    private val orderListenerList = ArrayList<WeakReference<(orderId: String) -> Unit>>()
    private val payResultListenerList =
            ArrayList<WeakReference<(orderId: String) -> Unit>>()

    // Pending calls are remembered so they can be cancelled when the use case closes.
    private fun executeCall(categoryCall: Call<JsonObject>, result: ResponseAdapter<*, *>) {
        // A new ResponseCallback is made per request and given the adapter that receives its
        // success, error or failure.
        val callback = ResponseCallback()
        callback.run { this.result = result }
        categoryCall.enqueue(callback)
        cacheNetCallList.add(WeakReference(categoryCall))
    }

    fun asyncLoadOrderDetail(orderId: String, result: ResponseAdapter<OrderDetail, String>) {
        executeCall(api.getOrderDetail(orderId), object :
                ResponseAdapter<OrderDetail, String>() {
            override fun onSuccess(data: OrderDetail?) {
                if (data != null) {
                    // Status 1 on the order being paid counts as paid, so pay-result listeners
                    // fire before the caller's onSuccess sees the same data.
                    if (data.id == payOrderId && data.status == 1) {
                        setPaySuccess(payOrderId)
                    }
                }
                result.onSuccess(data)
            }

            override fun onError(error: String?) {
                result.onError(error)
            }

            override fun onFailure(state: Int) {
                result.onFailure(state)
            }
        })
    }

    fun asyncLoadOrderList(page: Int, result: ResponseAdapter<ArrayList<OrderItem>, String>) {
        executeCall(api.getOrderList(page), result)
    }

    private fun cleanAsyncTask() {
        // Persisting here on close is what lets the next onOpen restore payOrderId.
        Prefs.putString("payOrderId", payOrderId)

        // Walking backwards keeps removeAt from shifting entries not yet visited; every entry is
        // removed, and only calls still reachable are cancelled.
        for (index in cacheNetCallList.size - 1 downTo 0) {
            val categoryCall = cacheNetCallList[index].get()
            categoryCall?.cancel()
            cacheNetCallList.removeAt(index)
        }
        orderListenerList.clear()
    }

    fun subscibeLatestOrder(listener: (orderId: String) -> Unit) {
        orderListenerList.add(WeakReference(listener))
    }

    fun subscibePayResult(listener: (orderId: String) -> Unit) {
        payResultListenerList.add(WeakReference(listener))
    }

    /**
     * An empty id means there is no latest order.
     */
    var latestOrderId: String = ""

    // The boolean stored under the order id tells whether a reminder is still pending.
    fun markRemindLatestOrderId() {
        Prefs.putString("latestOrderId", latestOrderId)
        // False marks the reminder for this order as handled; saveLatestOrderId writes true for a
        // newly seen order.
        Prefs.putBoolean(latestOrderId, false)
        Prefs.edit().commit()
        notifyLatestOrderId()
    }

    private fun saveLatestOrderId() {
        Prefs.putString("latestOrderId", latestOrderId)
        Prefs.putBoolean(latestOrderId, true)
        Prefs.edit().commit()
        notifyLatestOrderId()
    }

    /**
     * Reads the id from Prefs rather than the field, and returns false when no id is stored or no
     * flag exists for it.
     */
    fun remindLatestOrderId(): Boolean {
        val orderId = Prefs.getString("latestOrderId", "")
        return if (orderId.isNullOrEmpty()) {
            false
        } else {
            Prefs.getBoolean(orderId, false)
        }
    }

    fun postPayResult(orderId: String, result: Boolean, context: Context) {
        if (result) {
            KplToast.postInfo(context.getString(R.string.order_pay_title_success))
        } else {
            KplToast.postInfo(context.getString(R.string.order_pay_title_fail))
        }

        // Subscribers on the default EventBus get the order id and outcome after the toast is
        // posted.
        val event = OrderPayResultEvent().also {
            it.isSuccessful = result
            it.orderId = orderId
        }
        EventBus.getDefault().post(event)
    }

    fun updateLatestOrderId() {
        executeCall(
                api.remindConfigs(),
                object : ResponseAdapter<ArrayList<RemindBean>, String>() {
                    override fun onSuccess(reminds: ArrayList<RemindBean>) {
                        // An empty list resets the id to "". Otherwise the last "order" remind
                        // that differs from the current id wins, e.g. current "A" with reminds B
                        // then C gives "C", while A then B gives "B".
                        var newLatestOrderId: String = latestOrderId
                        if (reminds.isEmpty()) {
                            newLatestOrderId = ""
                        } else {
                            for (remind in reminds) {
                                if (remind.type == "order") {
                                    if (latestOrderId != remind.remind_id) {
                                        newLatestOrderId = remind.remind_id
                                    }
                                }
                            }
                        }

                        // Saving only on change means listeners are notified and the flag is set
                        // to true just for a new id.
                        if (newLatestOrderId != latestOrderId) {
                            latestOrderId = newLatestOrderId
                            saveLatestOrderId()
                        }
                    }

                    // Errors and failures leave latestOrderId unchanged.
                    override fun onError(error: String?) {
                    }

                    override fun onFailure(state: Int) {
                    }
                })
    }

    private fun notifyLatestOrderId() {
        // Each listener still referenced is called with the current latestOrderId.
        orderListenerList
                .map { it.get()?.invoke(latestOrderId) }
    }

    fun setPaySuccess(payOrderId: String) {
        Log.d("OrderUseCase", "setPaySuccess $payOrderId")
        // The parameter shadows the property here, so listeners get the id passed in.
        payResultListenerList
                .forEach { it.get()?.invoke(payOrderId) }

        // Paying the order that is being reminded clears its reminder and notifies order
        // listeners.
        if (payOrderId == latestOrderId) {
            markRemindLatestOrderId()
        }
    }

    fun asyncLoadWeChatBill(orderId: String, result: (state: Int) -> Unit) {
        // Result codes are -1 when WeChat is not installed, 1 once the pay request is handed to
        // the helper, and 0 on an empty response, error or failure.
        if (!helper.isInstalledWeChat()) {
            result.invoke(-1)
        } else {
            executeCall(api.getWeChatSn(orderId), object :
                    ResponseAdapter<WechatPayResponse, String>() {
                override fun onSuccess(data: WechatPayResponse?) {
                    // Recorded before the null check, so a later detail load with status 1 for
                    // this order triggers setPaySuccess.
                    payOrderId = orderId
                    if (data != null) {
                        with(data) {
                            helper.pay(partnerid, prepayid, timestamp, noncestr, pkg, sign)
                        }
                        result.invoke(1)
                    } else {
                        result.invoke(0)
                    }
                }

                override fun onError(error: String?) {
                    // The base handling runs before 0 is reported.
                    super.onError(error)
                    result.invoke(0)
                }

                override fun onFailure(state: Int) {
                    super.onFailure(state)
                    result.invoke(0)
                }
            })
        }
    }



    fun openWachetMini(bargain_id: String):Boolean{
        LogUtil.d("OrderUseCase","openWachetMini+"+helper.isInstalledWeChat())
        // Returns whether the mini program could be opened, which depends only on WeChat being
        // installed.
        if (helper.isInstalledWeChat()) {
            helper.openMiniProgram(bargain_id)
            return true
        }
        return false

    }

    fun asyncLoadAlipayBill(orderId: String, context: Context, result: (state: Int) -> Unit) {
        executeCall(api.getAliSn(orderId), object : ResponseAdapter<PayAliOrder, String>() {
            override fun onSuccess(data: PayAliOrder?) {
                // As with WeChat, this order becomes the one whose paid status is watched in
                // asyncLoadOrderDetail.
                payOrderId = orderId
                if (data == null) {
                    result.invoke(0)
                    return
                }
                // State 1 is reported before AlipayActivity is started, and that activity receives
                // the server's order info under "order_info".
                result.invoke(1)
                val alipay = Intent(context, AlipayActivity::class.java)
                alipay.putExtra(
                        "order_info",
                        data!!.orderInfo
                )

                context.startActivity(alipay)
            }

            override fun onError(error: String?) {
                result.invoke(0)
            }

            override fun onFailure(state: Int) {
                result.invoke(0)
            }
        })
    }

    @Suppress("unused")
    private fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun asyncPayInProcess(orderId: String, result: (state: Int) -> Unit) {
        executeCall(api.payInProcess(orderId), object : ResponseAdapter<String, String>() {
            // The response body is ignored; any success reports 1.
            override fun onSuccess(data: String?) {
                result.invoke(1)
            }

            override fun onError(error: String?) {
                result.invoke(0)
            }

            override fun onFailure(state: Int) {
                result.invoke(0)
            }
        })
    }

    fun asyncLoaderBargainCopywriting(orderId:String,result:(bargainTxt: BargainTxt?)->Unit){
        executeCall(api.getBargainCopywriting(orderId),object :ResponseAdapter<BargainTxt,String>(){
            // Null is passed on error and failure and also on a successful empty body, so callers
            // cannot tell these cases apart.
            override fun onError(error: String?) {
                result.invoke(null)
            }

            override fun onSuccess(data: BargainTxt?) {
                result.invoke(data)
            }

            override fun onFailure(state: Int) {
                result.invoke(null)
            }
        })
    }
}
