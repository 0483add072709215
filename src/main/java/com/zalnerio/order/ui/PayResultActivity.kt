/*
 * Shows the outcome of paying for orderUseCase.payOrderId. onCreate reads two intent extras:
 * "pay_status" switches straight to the success state, and "pay_process" shows a paying message
 * and asks asyncPayInProcess for a result behind a progress dialog. An OrderPayResultEvent for the
 * same order id either marks success or closes the screen. setPaySuccess records success in the
 * use case and sets isPaySuccess, which finish() later reads; it also loads optional bargain copy
 * into a text and a button.
 */
package com.zalnerio.order.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import com.zalnerio.common.BaseActivity
import com.zalnerio.html.htmlspanner.HtmlSpanner
import com.zalnerio.order.R
import com.zalnerio.order.databinding.OrderPayResultBinding
import com.zalnerio.order.event.OrderPayResultEvent
import com.zalnerio.order.model.OrderUseCase

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class PayResultActivity : BaseActivity<OrderPayResultBinding>() {
    lateinit var orderUseCase: OrderUseCase
    /**
     * Set from the "pay_status" extra and set true by setPaySuccess; only finish() reads it.
     */
    private var isPaySuccess = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.order_pay_result)
        orderUseCase = obtainUseCase(OrderUseCase::class.java)
        // The lambda reads payOrderId at click time, so it sees the value the use case holds then.
        binding.gotoOrderDetail.setOnClickListener { v-> OrderDetailActivity.startSelf(this, orderUseCase.payOrderId)}
        binding.titleLayout.setTitleText(getString(R.string.order_pay_starting))
        // Order matters: if both extras are true, processPay overwrites the success title and
        // message with the paying text, while isPaySuccess stays true.
        successPay()
        processPay()
    }

    private fun successPay() {
        // A missing extra counts as false, which leaves the starting title set in onCreate.
        isPaySuccess = intent.getBooleanExtra("pay_status", false)
        if (isPaySuccess)
            setPaySuccess()

    }

    private fun processPay() {
        if (intent.getBooleanExtra("pay_process", false)) {
            binding.titleLayout.setTitleText(getString(R.string.order_bill_success))
            binding.orderMsg.text = getString(R.string.order_paying_tips)
            showProgressDialog(getString(R.string.network_loading))
            // A result of 1 only reveals the success layout; it does not set isPaySuccess, so
            // finish() will not open the order detail.
            orderUseCase.asyncPayInProcess(orderUseCase.payOrderId, {
                result ->
                dismissProgressDialog()
                if (result == 1) {
                    binding.paySuccessLayout.visibility = View.VISIBLE
                } else {
                    // Any result other than 1 shows this toast and leaves the paying title and
                    // message in place.
                    showToast(getString(R.string.network_is_not_available))
                }
            })
        }
    }

    /**
     * MAIN delivery runs this on the main thread, so setPaySuccess can touch views. Events for
     * other order ids are ignored, and a failure event closes the screen; finish() then opens the
     * detail only if success was already recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrderPayResultEvent) {
        var orderId = event.orderId
        if (orderId.equals(orderUseCase.payOrderId)) {
            if (event.isSuccessful) {
                setPaySuccess()
            } else {
                finish()
            }
        }
    }

    // After a successful payment, leaving this screen opens the order detail
    override fun finish() {
        if (isPaySuccess) {
            OrderDetailActivity.startSelf(this,orderUseCase.payOrderId)
        }
        super.finish()
    }

    /**
     * Reached from successPay and onMessageEvent. Each call marks the order paid in the use case
     * again and requests the bargain copy again.
     */
    protected fun setPaySuccess() {
        orderUseCase.setPaySuccess(orderUseCase.payOrderId)
        isPaySuccess = true
        binding.titleLayout.setTitleText(getString(R.string.order_pay_title_success))
        binding.orderMsg.text = getString(R.string.order_pay_success)
        binding.paySuccessLayout.visibility = View.VISIBLE
        orderUseCase.asyncLoaderBargainCopywriting(orderUseCase.payOrderId, {
            call->
            if (call != null && call.button_copy.length > 0 && call.copywriting.length > 0 && call.bargain_id.length > 0) {
                var bargain_id = call.bargain_id
                try {
                    // If parsing throws, the text is blanked, but the button and the empty text
                    // view are still made visible below.
                    var span = HtmlSpanner().fromHtml(call?.copywriting)
                    // LinkMovementMethod lets links inside the parsed span respond to taps.
                    binding.bargainTxt.movementMethod =LinkMovementMethod.getInstance()
                    binding.bargainTxt.text = span
                }catch (e:Exception)
                {
                    binding.bargainTxt.text = ""
                }
                binding.bargainBtn.text = call.button_copy
                binding.bargainBtn.setOnClickListener {
                    if (bargain_id.length > 0)
                        orderUseCase.openWachetMini(bargain_id)
                }
                binding.bargainBtn.visibility = View.VISIBLE
                binding.bargainTxt.visibility = View.VISIBLE
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
