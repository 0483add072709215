/*
 * Shows the user's orders in a pull-to-refresh RecyclerView backed by OrderListViewModel. onCreate
 * binds the layout, subscribes to the view model's order list and refresh status LiveData, wires
 * the refresh and load-more gestures to the view model, and builds the adapter. LiveData delivers
 * to observers only once the activity is started, and onStart triggers a refresh, so the adapter
 * already exists when the first list arrives. Each row maps its order status code to a label, a
 * colour and a pay button, and paid orders can also show an HTML bargain banner.
 */
package com.zalnerio.order.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.method.LinkMovementMethod
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnerio.common.BaseActivity
import com.zalnerio.html.htmlspanner.HtmlSpanner
import com.zalnerio.order.R
import com.zalnerio.order.databinding.ActivityOrderListBinding
import com.zalnerio.order.databinding.ItemOrderDigestBinding
import com.zalnerio.order.model.bean.OrderItem
import com.zalnerio.order.viewmodel.OrderListViewModel
import com.zalnerio.util.image.KplImageLoader
import com.lib.adapter.RecyclerViewBindingAdapter
import com.lib.adapter.attach
import com.lib.adapter.holderBindListener
import com.lib.adapter.layoutFactory
import com.lib.adapter.extension.putItems

/**
 * Registers the activity with ARouter under this path, so it can be opened by route as well as
 * through startSelf.
 */
@Route(path = "/order/order_list")
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {

    /**
     * Assigned in initRecycleView; the orders observer writes into it, so it must be set before
     * the first list is delivered.
     */
    private lateinit var adapter: RecyclerViewBindingAdapter<OrderItem>
    /**
     * spanner负责处理html文本
     */
    var spanner: HtmlSpanner = HtmlSpanner()
    private lateinit var orderListViewModel: OrderListViewModel

    companion object {
        /**
         * Starts the list with no extras; it loads its data itself in onStart.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, OrderListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.activity_order_list)
        initViewModel()
        initRefresh()
        initRecycleView()
    }

    private fun initViewModel() {
        orderListViewModel = ViewModelProviders.of(this).get(OrderListViewModel::class.java)
        // A null or empty list hides the refresh container and shows the empty state instead; only
        // a non-null list is passed to the adapter.
        orderListViewModel.orderListLiveData.observe(this, Observer { orders ->
            orders?.let {
                adapter.putItems(orders)
            }
            if (orders == null || orders.isEmpty()) {
                binding.refresh.visibility = View.GONE
                binding.layoutEmptyState.visibility = View.VISIBLE
            } else {
                binding.refresh.visibility = View.VISIBLE
                binding.layoutEmptyState.visibility = View.GONE
            }
        })
        // While isRefreshing is set the observer returns early and leaves the controls alone.
        // Otherwise it closes whichever gesture is no longer active and turns refresh back on,
        // which the load-more listener had turned off. Load-more follows isEnableLoadMore, which
        // undoes the refresh listener's disable.
        orderListViewModel.refreshStatusLiveData.observe(this, Observer { status ->
            status?.run {
                if (isRefreshing) {
                    return@Observer
                }
                if (isLoadError) {
                    showToast(getString(R.string.network_is_not_available))
                }
                if (!isRefresh) {
                    binding.refresh.finishRefresh()
                }

                binding.refresh.setEnableLoadMore(isEnableLoadMore)
                binding.refresh.setEnableRefresh(true)
                if (!isLoadMore) {
                    binding.refresh.finishLoadMore()
                }
            }

        })
    }

    private fun initRefresh() {
        // Each gesture turns off the other one, so a refresh and a load-more never run at the same
        // time until the status observer restores them.
        binding.refresh.setOnRefreshListener {
            it.setEnableLoadMore(false)
            orderListViewModel.refresh()
        }
        binding.refresh.setOnLoadMoreListener {
            it.setEnableRefresh(false)
            orderListViewModel.loadMore()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, for example when coming back from
        // OrderDetailActivity, so the list is reloaded each time.
        binding.refresh.autoRefresh()
    }

    private fun initRecycleView() {
        // Colours and strings are read once here and captured by the bind closure, rather than
        // looked up for every row.
        val colorBlue = ContextCompat.getColor(this, R.color.order_status_active)
        val colorGrey = ContextCompat.getColor(this, R.color.order_status_inactive)
        val strCourseAmount = getString(R.string.course_amount_format)
        val strCourseDuration = getString(R.string.course_duration_format)
        val strAwait = getString(R.string.order_await)
        val strWithdraw = getString(R.string.pay_withdraw)
        val strRefund = getString(R.string.pay_refund)
        val strPaid = getString(R.string.pay_paid)
        val strPaying = getString(R.string.order_status_paying)

        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = RecyclerViewBindingAdapter(this)
        adapter.layoutFactory { R.layout.item_order_digest }.holderBindListener { holder, position ->
            val item = adapter.getItem(position) as OrderItem
            val itemBinding = holder.binding as ItemOrderDigestBinding
            itemBinding.productName.text = item.product_name
            // The number comes first and the format suffix is appended, for example klass_amount
            // 12 gives "12" followed by the suffix. Gifted lessons reuse the same amount suffix.
            itemBinding.courseAmount.text = item.klass_amount.toString() + strCourseAmount
            itemBinding.courseDuration.text = item.klass_unit.toString() + strCourseDuration
            itemBinding.courseGive.text = item.gift_klass_amount.toString() + strCourseAmount
            itemBinding.totalAmount.text = item.total_amount
            // Assigning flags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing has to be set again on the next line.
            itemBinding.totalAmount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG   //删除线
            itemBinding.totalAmount.paint.isAntiAlias = true   //抗锯齿
            itemBinding.payAmount.text = item.pay_amount
            // Holders are reused, so the pay button is reset to hidden here and only the status
            // branches show it again; the bargain layout is reset for the same reason.
            itemBinding.payBtn.visibility = View.GONE
            // The pay button and the whole row both open the detail screen for the same order id.
            itemBinding.payBtn.setOnClickListener {
                OrderDetailActivity.startSelf(this, item.id)
            }
            //加载图片，设置默认占位图
            KplImageLoader.getInstance().load(item.product_image)
                    .placeholder(R.drawable.order_item_card_image).into(itemBinding.orderImage)
            itemBinding.root.setOnClickListener {
                OrderDetailActivity.startSelf(this, item.id)
            }
            itemBinding.bargainLayout.visibility = View.GONE
            // 0 shows the pending label in blue with the pay button. 1 shows paid in grey and may
            // add the bargain banner. 2 (refunded) and 4 (paying) show the pay button, and 3
            // (withdrawn) hides it. Any other code leaves the button and banner hidden, and keeps
            // the label text and colour from whatever item the holder last showed.
            when (item.status) {
                //待支付
                0 -> {
                    itemBinding.payStatus.setTextColor(colorBlue)
                    itemBinding.payStatus.text = strAwait
                    itemBinding.payBtn.visibility = View.VISIBLE
                }
                //已支付-->是否有砍价
                1 -> {
                    itemBinding.payStatus.setTextColor(colorGrey)
                    itemBinding.payStatus.text = strPaid
                    updateBargainBtn(item, itemBinding)
                }
                //已退款
                2 -> {
                    itemBinding.payStatus.setTextColor(colorGrey)
                    itemBinding.payStatus.text = strRefund
                    itemBinding.payBtn.visibility = View.VISIBLE
                }
                //已撤单
                3 -> {
                    itemBinding.payStatus.setTextColor(colorGrey)
                    itemBinding.payStatus.text = strWithdraw
                    itemBinding.payBtn.visibility = View.GONE
                }
                //支付中
                4 -> {
                    itemBinding.payStatus.setTextColor(colorGrey)
                    itemBinding.payStatus.text = strPaying
                    itemBinding.payBtn.visibility = View.VISIBLE
                }
            }
        }.attach(binding.rv)
    }

    /**
     * Hides the banner when button_copy is null or when either its copywriting or its button_copy
     * text is empty. Otherwise it fills in the HTML text, the button label, the button style and
     * the click action, then picks the visible parts from text_and_button.
     */
    internal fun updateBargainBtn(item: OrderItem, binding: ItemOrderDigestBinding) {
        //判断bargainCopy是否为null或文案为空，决定布局的出现（布局）
        if (item.button_copy == null || item.button_copy!!.copywriting.isEmpty()
                || (item.button_copy != null && !(item.button_copy!!.button_copy.length > 0))) {
            binding.bargainLayout.visibility = View.GONE
            return
        } else {
            try {
                // If parsing the HTML throws, the text is cleared but the button is still set up.
                // LinkMovementMethod makes links in the parsed text clickable.
                val spanned = spanner.fromHtml(item.button_copy!!.copywriting)
                binding.bargainTxt.movementMethod = LinkMovementMethod.getInstance()
                binding.bargainTxt.text = spanned
            } catch (e: Exception) {
                binding.bargainTxt.text = ""
            }
            binding.bargainBtn.text = item.button_copy!!.button_copy
            //设置button的样式：背景、字体颜色
            when (item.button_copy!!.button_style) {
                // Only styles 1 and 2 set a background and text colour; any other value keeps the
                // styling the reused holder already had.
                1 -> {
                    binding.bargainBtn.setBackgroundResource(R.drawable.order_cart_btn_2)
                    binding.bargainBtn.setTextColor(resources.getColor(R.color.order_cart_color_2))
                }
                2 -> {
                    binding.bargainBtn.setBackgroundResource(R.drawable.order_cart_btn_3)
                    binding.bargainBtn.setTextColor(resources.getColor(R.color.order_cart_color_3))
                }
            }
            //对布局进行点击设置
            binding.bargainBtn.setOnClickListener {
                // When startBargain returns false, a toast shows the order_wx_uninstalled string.
                if (!orderListViewModel.startBargain(item.bargain!!.id)) {
                    showToast(getString(R.string.order_wx_uninstalled))
                }
            }

            //区别文本布局、按钮布局，决定哪些布局
            when (item.text_and_button) {
                // 1 shows both the text and the button, 2 shows only the text, and 4 shows only
                // the button. Any other value leaves the bargain layout hidden, because the bind
                // callback set it to GONE before calling this method.
                1 -> {
                    binding.bargainLayout.visibility = View.VISIBLE
                    binding.bargainTxt.visibility = View.VISIBLE
                    binding.bargainBtn.visibility = View.VISIBLE
                }
                2 -> {
                    binding.bargainLayout.visibility = View.VISIBLE
                    binding.bargainTxt.visibility = View.VISIBLE
                    binding.bargainBtn.visibility = View.GONE
                }
                4 -> {
                    binding.bargainLayout.visibility = View.VISIBLE
                    binding.bargainTxt.visibility = View.GONE
                    binding.bargainBtn.visibility = View.VISIBLE
                }
            }
        }
    }
}
