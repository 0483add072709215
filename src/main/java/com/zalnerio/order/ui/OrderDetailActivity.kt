/*
 * Shows one order's details. Each time the screen resumes, and each time an OrderPayResultEvent
 * arrives, it reads the order id from the current intent and asks OrderDetailViewModel to load
 * that order. When the OrderDetail arrives, it fills the layout. The order status decides which
 * payment section and which agreement line appear. Protocol names become clickable spans that open
 * a web page through ARouter. The pay button opens CashierDeskActivity only when the agreement box
 * is checked. onNewIntent stores the new intent so that the next load reads its order id.
 */
package com.zalnerio.order.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan
import cn.iwgang.simplifyspan.other.OnClickableSpanListener
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alibaba.android.arouter.launcher.ARouter
import com.zalnerio.common.BaseActivity
import com.zalnerio.order.R
import com.zalnerio.order.databinding.ActivityOrderDetailBinding
import com.zalnerio.order.event.OrderPayResultEvent
import com.zalnerio.order.model.bean.OrderDetail
import com.zalnerio.order.model.bean.Protocol
import com.zalnerio.order.viewmodel.OrderDetailViewModel
import com.zalnerio.util.image.KplImageLoader
import com.zalnerio.widget.SuperShowUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    companion object {
        /**
         * Puts the id under "order_id", the same key loadOrderDetail reads back on every load.
         */
        fun startSelf(context: Context, orderId: String) {
            val toIntent = Intent(context, OrderDetailActivity::class.java)
            toIntent.putExtra("order_id", orderId)
            context.startActivity(toIntent)
        }
    }

    /**
     * Assigned only inside loadOrderDetail, so reading it before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var orderDetailVM: OrderDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.activity_order_detail)
        // INVISIBLE keeps the layout space but hides the empty fields until bindingOrderDetail
        // sets the view VISIBLE after data arrives.
        binding.orderDetail.visibility = View.INVISIBLE
    }

    private fun loadOrderDetail() {
        // Read again on every load, so an intent replaced in onNewIntent takes effect at the next
        // resume.
        orderId = intent.getStringExtra("order_id")
        orderDetailVM = ViewModelProviders.of(this).get(OrderDetailViewModel::class.java)
        // This method runs on every resume and every pay event, and each call adds new observer
        // objects. Without this removal, one emission would bind the order several times and show
        // the toast several times.
        orderDetailVM.orderDetailLiveData.removeObservers(this)
        orderDetailVM.loadStatusLiveData.removeObservers(this)
        orderDetailVM.orderDetailLiveData.observe(this,
                object : Observer<OrderDetail> {
                    override fun onChanged(orderDetail: OrderDetail?) {
                        // A null detail is ignored, and the progress dialog then stays open.
                        orderDetail?.apply {
                            bindingOrderDetail(this)
                            dismissProgressDialog()
                        }
                    }
                })
        orderDetailVM.loadStatusLiveData.observe(this,
                object : Observer<Int> {
                    // pageState is never inspected. Any emission, including null, shows the
                    // network toast and closes the activity.
                    override fun onChanged(pageState: Int?) {
                        showToast(getString(R.string.network_is_not_available))
                        finish()
                    }
                })
        // The dialog is dismissed only when a non-null OrderDetail reaches the observer above.
        showProgressDialog(getString(R.string.network_loading))
        orderDetailVM.loadOrderDetail(orderId)
    }

    private fun bindingOrderDetail(orderDetail: OrderDetail) {
        val activeColor = ContextCompat.getColor(this, R.color.order_status_active)
        val inactiveColor = ContextCompat.getColor(this, R.color.order_status_inactive)
        val courseAmountFormat = getString(R.string.course_amount_format)
        val courseDurationFormat = getString(R.string.course_duration_format)
        val orderAwait = getString(R.string.order_await)
        val payWithdraw = getString(R.string.pay_withdraw)
        val payRefund = getString(R.string.pay_refund)
        val payPaid = getString(R.string.pay_paid)
        val orderStatusPaying = getString(R.string.order_status_paying)
        binding.productName.text = orderDetail.product_name
        // The number is followed directly by the format text. For example, klass_amount 12 gives
        // "12" followed by the course_amount_format string.
        binding.courseAmount.text = "${orderDetail.klass_amount}$courseAmountFormat"
        binding.courseDuration.text = "${orderDetail.klass_unit}$courseDurationFormat"
        binding.courseGive.text = "${orderDetail.gift_klass_amount}$courseAmountFormat"
        binding.orderTime.text = orderDetail.creation_time.toString()
        // coursePrice and totalAmount both show total_amount. Only totalAmount is struck through
        // below.
        binding.coursePrice.text = orderDetail.total_amount.toString()
        binding.discountPrice.text = "-${orderDetail.discount_amount}"
        binding.totalAmount.text = orderDetail.total_amount.toString()
        binding.payAmount.text = orderDetail.pay_amount.toString()
        binding.orderSn.text = orderDetail.ordersn.toString()
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on.
        binding.totalAmount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.totalAmount.paint.isAntiAlias = true
        KplImageLoader.getInstance()
                .load(orderDetail.product_image)
                .placeholder(R.drawable.order_item_icon)
                .into(binding.orderImage)
        // All three sections are hidden first, so a rebind after a status change leaves no earlier
        // section showing. orderPayingTips is never made visible in this method.
        binding.paidTypeLayout.visibility = View.GONE
        binding.payTypeLayout.visibility = View.GONE
        binding.orderPayingTips.visibility = View.GONE
        // Status 0 fills argumentTips and shows the pay section. Status 1 fills userArgumentTips
        // and shows the paid method's icon, extra text and name. Statuses 2 to 4 only set the
        // status text. Any other value leaves payStatus text and colour as they were.
        when (orderDetail.status) {
            0 -> {
                binding.payStatus.setTextColor(activeColor)
                binding.payStatus.text = orderAwait
                bindingProtocol(orderDetail.protocol)
                binding.payTypeLayout.visibility = View.VISIBLE
            }
            1 -> {
                binding.payStatus.setTextColor(inactiveColor)
                binding.payStatus.text = payPaid
                bindingArgument(orderDetail.protocol)
                binding.paidTypeLayout.visibility = View.VISIBLE
                SuperShowUtil.loadImage(orderDetail.pay_icon,
                        R.drawable.order_type_icon,
                        binding.payTypeIcon)
                binding.payTypeEx.text = orderDetail.pay_extra
                binding.payTypeTxt.text = orderDetail.pay_name
            }
            2 -> {
                binding.payStatus.setTextColor(inactiveColor)
                binding.payStatus.text = payRefund
            }
            3 -> {
                binding.payStatus.setTextColor(inactiveColor)
                binding.payStatus.text = payWithdraw
            }
            4 -> {
                binding.payStatus.setTextColor(inactiveColor)
                binding.payStatus.text = orderStatusPaying
            }
        }
        binding.orderDetail.visibility = View.VISIBLE
        // The listener is replaced on every bind, so it always uses the latest orderDetail. The
        // agreement check applies whatever the status is.
        binding.payAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!binding.registerArgumentCheck.isChecked) {
                    val str1 = binding.argumentTips.text.toString()
                    val str2 = getString(R.string.agree)
                    val str3 = getString(R.string.please_agree)
                    // The toast reuses the visible agreement line with the agree text swapped for
                    // please_agree, so it names the same protocols. If the agree text is absent,
                    // the line is shown unchanged.
                    val field = str1.replace(str2, str3)
                    showToast(field)
                    return
                }
                val toIntent = Intent(this@OrderDetailActivity, CashierDeskActivity::class.java)
                toIntent.putExtra("url", orderDetail.checkout_counter_url)
                toIntent.putExtra("order_id", orderDetail.id)
                toIntent.putExtra("web_pay_success_url", orderDetail.pay_success_url)
                startActivity(toIntent)
            }
        })
    }

    /**
     * Builds the agree text followed by the protocol names, with user_and only between names.
     * Three protocols A, B and C give agree, A, and, B, and, C. An empty list leaves only the
     * agree text.
     */
    private fun bindingProtocol(protocols: ArrayList<Protocol>) {
        val activeColor = ContextCompat.getColor(this, R.color.order_status_active)
        val inactiveColor = ContextCompat.getColor(this, R.color.order_status_inactive)
        val agreeText = getString(R.string.agree)
        val userAnd = getString(R.string.user_and)
        val simplifySpan =
                SimplifySpanBuild()
        simplifySpan.append(SpecialTextUnit(agreeText)
                .setTextColor(inactiveColor)
                .setTextSize(14f))
        for (index in 0 until protocols.size) {
            simplifySpan.append(SpecialTextUnit(protocols[index].name)
                    .setTextColor(activeColor)
                    .setTextSize(14f)
                    .setClickableUnit(SpecialClickableUnit(binding.argumentTips, object : OnClickableSpanListener {
                        override fun onClick(tv: TextView?, clickedSpan: CustomClickableSpan?) {
                            val bundle = Bundle()
                            // Each unit is tagged with its loop index, and the cast reads that
                            // index back to pick the matching protocol's name and URL.
                            bundle.putString("WEB_TITLE", protocols[clickedSpan!!.tag as Int].name)
                            bundle.putString("WEB_URL", protocols[clickedSpan.tag as Int].url)
                            // The web page is opened with its title fixed and its share action
                            // hidden.
                            bundle.putBoolean("IS_UPDATE_TITLE", false)
                            bundle.putBoolean("IS_HIDE_SHARE", true)
                            ARouter.getInstance().build("/app/webview").with(bundle).navigation()
                        }
                    }).setTag(index)))
            if (index != protocols.size - 1) {
                simplifySpan.append(SpecialTextUnit(userAnd).setTextColor(inactiveColor).setTextSize(14f))
            }
        }
        binding.argumentTips.text = simplifySpan.build()
    }

    /**
     * Loading here means that returning from the cashier or from a web page refreshes the order.
     */
    override fun onResume() {
        super.onResume()
        loadOrderDetail()
    }

    /**
     * Works like bindingProtocol but starts with user_agree and writes into userArgumentTips. It
     * is used only for paid orders.
     */
    private fun bindingArgument(protocols: ArrayList<Protocol>) {
        val activeColor = ContextCompat.getColor(this, R.color.order_status_active)
        val inactiveColor = ContextCompat.getColor(this, R.color.order_status_inactive)
        val userAgreeText = getString(R.string.user_agree)
        val userAnd = getString(R.string.user_and)
        val simplifySpan =
                SimplifySpanBuild()
        simplifySpan.append(SpecialTextUnit(userAgreeText)
                .setTextColor(inactiveColor)
                .setTextSize(14f))
        for (index in 0 until protocols.size) {
            simplifySpan.append(SpecialTextUnit(protocols[index].name)
                    .setTextColor(activeColor)
                    .setTextSize(14f)
                    .setClickableUnit(SpecialClickableUnit(binding.userArgumentTips, object : OnClickableSpanListener {
                        override fun onClick(tv: TextView?, clickedSpan: CustomClickableSpan?) {
                            val bundle = Bundle()
                            bundle.putString("WEB_TITLE", protocols[clickedSpan!!.tag as Int].name)
                            bundle.putString("WEB_URL", protocols[clickedSpan.tag as Int].url)
                            bundle.putBoolean("IS_UPDATE_TITLE", false)
                            bundle.putBoolean("IS_HIDE_SHARE", true)
                            ARouter.getInstance().build("/app/webview").with(bundle).navigation()
                        }
                    }).setTag(index)))
            if (index != protocols.size - 1) {
                simplifySpan.append(SpecialTextUnit(userAnd).setTextColor(inactiveColor).setTextSize(14f))
            }
        }
        binding.userArgumentTips.text = simplifySpan.build()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, getIntent would keep returning the first intent, and the next load in
        // onResume would fetch the old order.
        setIntent(intent)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which loadOrderDetail needs because
     * it touches the dialog, views and LiveData observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrderPayResultEvent) {
        // Reloads after a payment result so the status and payment sections reflect the new order
        // state.
        loadOrderDetail()
    }
}
