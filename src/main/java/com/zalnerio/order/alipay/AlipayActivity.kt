/*
 * Runs an Alipay payment for the order string passed in the order_info extra. On creation it
 * checks the phone-state and storage permissions and requests them if needed. Once they are
 * granted, payV2 calls the SDK on a worker thread and posts the result map to a Handler. The
 * Handler marks the payment successful on status 9000, or shows a failure toast and closes. A
 * refused permission also closes the activity.
 */
package com.zalnerio.order.alipay

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alipay.sdk.app.PayTask
import com.zalnerio.order.R
import com.zalnerio.order.ui.PayResultActivity
import com.zalnerio.util.log.LogUtil

class AlipayActivity : PayResultActivity() {
    /**
     * Message.what tag that mHandler uses to recognise a payment result.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Request code that onRequestPermissionsResult matches to find the answer to
     * requestPermission.
     */
    private val PERMISSIONS_REQUEST_CODE = 1002

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    val resultInfo = payResult.result// 同步返回的支付信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setPaySuccess()

                    } else {
                        LogUtil.d("AlipayActivity","resultInfo=$resultInfo"+"resultStatus"+resultStatus)
                        showToast(getString(R.string.order_pay_title_fail))
                        finish()
                    }
                }
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermission()
    }
    /**
     * Takes a View so it can be wired as a click handler; it shows the SDK version in a dialog.
     */
    fun showSdkVersion(v: View) {
        val version = PayTask(this).version
        showAlert(this, "支付宝 SDK 版本: $version")
    }

    private fun showAlert(ctx: Context, info: String) {
        showAlert(ctx, info, null)
    }

    /**
     * 检查权限，已授予则直接支付，否则申请权限
     */
    private fun requestPermission() {
        val hasReadPhoneStatePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
        val hasWriteExternalPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (hasReadPhoneStatePermission == PackageManager.PERMISSION_GRANTED
                && hasWriteExternalPermission == PackageManager.PERMISSION_GRANTED) {
            // Both permissions are already held, so payment starts at once without a prompt.
            execute()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            // Android delivers an empty array when the permission request is cancelled, and that
            // case is handled like a refusal.
            PERMISSIONS_REQUEST_CODE -> if (grantResults.size != 0) {
                var isAllGranted = true
                // 判断是否所有的权限都已经授予了
                for (grant in grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false
                        break
                    }
                }
                if (isAllGranted) {
                    showToast("支付宝 SDK 所需的权限已经正常获取")
                    execute()
                } else {
                    // 有权限被拒绝
                    showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启")
                    finish()
                }
            } else {
                showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启")
                finish()
            }
        }
    }

    fun execute() {
        val subject = intent.getStringExtra("order_info")
        payV2(subject)
    }

    fun payV2(orderInfo: String) {
        Log.d("aplipay","orderInfo="+orderInfo)

        // The SDK result arrives on the worker thread and is wrapped in a message for mHandler, so
        // any UI work happens on the handler's thread.
        val payRunnable = Runnable {
            val alipay = PayTask(this@AlipayActivity)
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 在后台线程中发起支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    /**
     * Shows a dialog with one confirm button that only closes it; the optional listener runs when
     * the dialog is dismissed.
     */
    private fun showAlert(ctx: Context, info: String, onDismiss: DialogInterface.OnDismissListener?) {
        AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .show()
                .setOnDismissListener(onDismiss)
    }

}
