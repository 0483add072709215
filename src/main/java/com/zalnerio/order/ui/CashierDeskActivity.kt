/*
 * Hosts a web checkout page in a WebView and watches every URL it touches, so that the first URL
 * containing the success marker opens PayResultActivity and closes this screen. Page scripts call
 * make_pay_type through the "kpl" bridge to start a WeChat or Alipay bill via OrderUseCase. A
 * native payment outcome arrives as an OrderPayResultEvent and is matched against the order id
 * stored in payOrderId. The isPaySucessed flag is shared by both paths, so only one of them
 * launches the result screen. Back presses go through the overridden finish, and finishPay is the
 * only call here that really closes the activity.
 */
package com.zalnerio.order.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalnerio.common.BaseActivity
import com.zalnerio.order.R
import com.zalnerio.order.databinding.OrderActivityCashierDeskBinding
import com.zalnerio.order.event.OrderPayResultEvent
import com.zalnerio.order.model.OrderUseCase
import com.zalnerio.widget.KplToast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CashierDeskActivity : BaseActivity<OrderActivityCashierDeskBinding>() {

    lateinit var orderUseCase: OrderUseCase

    private lateinit var pay_url: String

    private lateinit var web_pay_success_url: String

    /**
     * Becomes true only on the first URL that contains the success marker, and is never reset;
     * onUrlChanged and onMessageEvent both check it before starting a result screen.
     */
    var isPaySucessed: Boolean = false

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.order_activity_cashier_desk)
        orderUseCase = obtainUseCase(OrderUseCase::class.java)
        pay_url = intent.getStringExtra("url")
        web_pay_success_url = intent.getStringExtra("web_pay_success_url")
        binding.webLayout.loadUrl(pay_url)
        // Stored on the use case so that onMessageEvent can ignore results for any other order.
        orderUseCase.payOrderId = intent.getStringExtra("order_id")
        val webSettings = binding.webLayout.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.useWideViewPort = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Page scripts can call this activity's methods marked @JavascriptInterface under the name
        // "kpl"; make_pay_type is the one that does so.
        binding.webLayout.addJavascriptInterface(this, "kpl")
        binding.webLayout.webChromeClient = WebChromeClient()
        // Stays visible until onPageFinished dismisses it, or until a main-frame error closes the
        // screen.
        showProgressDialog(getString(R.string.network_loading))
        binding.webLayout.webChromeClient = WebChromeClient()
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Four callbacks feed the same check, so the success marker is caught whether it appears
        // as a navigation, a page start or finish, or a loaded resource.
        binding.webLayout.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                url?.apply {
                    onUrlChanged(this)
                }
                super.onPageFinished(view, url)
                dismissProgressDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                url?.apply {
                    onUrlChanged(this)
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.apply {
                    onUrlChanged(this)
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                url?.apply {
                    onUrlChanged(this)
                }
                super.onLoadResource(view, url)
            }

            // Once the success page is reached, open the pay result screen and close the cashier desk
            fun onUrlChanged(url: String) {
                Log.d("CashierDeskActivity", "url=" + url)
                // This is a substring match, so a URL that adds a query string after the marker
                // still counts; the flag stops the four callbacks from firing it repeatedly.
                if (!isPaySucessed && url.contains(web_pay_success_url)) {
                    Log.d("CashierDeskActivity", "url>>>>>>>.")
                    isPaySucessed = true
                    // The result screen is started on the UI thread through runOnUiThread.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            orderUseCase.payOrderId = intent.getStringExtra("order_id")
                            val result = Intent(this@CashierDeskActivity, PayResultActivity::class.java)
                            // The web path only knows that the page reached its success URL, so it
                            // sends the opposite flags to onMessageEvent (status false, process
                            // true).
                            result.putExtra("pay_status", false)
                            result.putExtra("pay_process", true)
                            startActivity(result)
                            // Calls finishPay rather than finish, which would only step back in
                            // the page history or show the close dialog.
                            finishPay()
                        }
                    })

                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a failed main-frame load closes the screen; failed images, scripts and
                // other subresources are ignored.
                if (request?.isForMainFrame == true) {
                    KplToast.postInfo(getString(R.string.network_is_not_available))
                    finishPay()
                }
                super.onReceivedError(view, request, error)
            }
        }
    }

    // Called from the page's JavaScript through the "kpl" interface
    @JavascriptInterface
    fun make_pay_type(type: String) {
        Log.d("CashierDeskActivity", "make_pay_type=" + type)
        // Only these two exact strings start a payment; any other value is logged and ignored.
        if ("wx_pay_type" == type) {
            showProgressDialog(getString(R.string.network_loading))
            orderUseCase.asyncLoadWeChatBill(intent.getStringExtra("order_id")) {
                dismissProgressDialog()
                // The callback reports 0 when the bill could not be created and -1 when the
                // payment app is missing; any other code closes the progress dialog without a
                // message.
                when (it) {
                    0 -> KplToast.postInfo(getString(R.string.order_sn_fail))
                    -1 -> KplToast.postInfo(getString(R.string.order_wx_uninstalled))
                }
            }
        } else if ("al_pay_type" == type) {
            showProgressDialog(getString(R.string.network_loading))
            orderUseCase.asyncLoadAlipayBill(intent.getStringExtra("order_id"), this as Context) {
                dismissProgressDialog()
                when (it) {
                    0 -> KplToast.postInfo(getString(R.string.order_sn_fail))
                    -1 -> KplToast.postInfo(getString(R.string.order_alipy_uninstalled))
                }
            }
        }
    }

    /**
     * Bypasses the overridden finish by calling the base implementation directly.
     */
    fun finishPay(){
        super.finish()
    }

    /**
     * Back navigation first steps through the WebView history; at its start it asks for
     * confirmation instead of closing.
     */
    override fun finish() {
        if (binding.webLayout.canGoBack()) {
            binding.webLayout.goBack()
        } else {
            val close_dialog = CloseDialogFragment()
            close_dialog.show(supportFragmentManager,"close")
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        binding.webLayout.destroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrderPayResultEvent) {
        Log.d("OrderWebH5PayRouter", "onMessageEvent==" + event)
        val orderId = event.getOrderId()
        // An event for a different order id leaves the screen open.
        if (orderId == orderUseCase.payOrderId) {
            // A successful event opens the result screen only if the web path has not already done
            // so, but any matching event, failed or not, closes the cashier desk.
            if (event.isSuccessful() &&!isPaySucessed) {
                val result = Intent(this, PayResultActivity::class.java)
                result.putExtra("pay_status", true)
                result.putExtra("pay_process", false)
                startActivity(result)
            }
            finishPay()
        }
    }

}
