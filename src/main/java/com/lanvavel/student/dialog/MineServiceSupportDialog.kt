/*
 * Shows a full-screen support dialog built from a ConfigGlobalBean.ServiceSupport. The dialog
 * displays its wxChat text and lets the user copy it. It loads its qrCode into the image view, and
 * the close icon dismisses it.
 */
package com.lanvavel.student.dialog

import android.content.Context
import android.os.Bundle
import com.zalnerio.util.ClipboardUtils
import com.zalnerio.util.image.KplImageLoader
import com.zalnerio.widget.KplToast
import com.lanvavel.student.R
import com.lanvavel.student.databinding.DialogMineServiceSupportBinding
import com.lanvavel.student.menu.bean.ConfigGlobalBean

class MineServiceSupportDialog(
    context: Context,
    val bean: ConfigGlobalBean.ServiceSupport
) : FullScreenBindingDialog<DialogMineServiceSupportBinding>(context) {

    override fun getLayoutId() = R.layout.dialog_mine_service_support

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets the binding as content and applies the window setup before the views
        // are filled in.
        super.onCreate(savedInstanceState)
        binding.apply {
            tvWechatAccount.text = bean.wxChat
            KplImageLoader.getInstance().load(bean.qrCode).into(ivQRCode)
            ivClose.setOnClickListener { dismiss() }
            tvCopy.setOnClickListener {
                // Copies the same wxChat text that is shown, and picks the success or error toast
                // from the boolean returned by copyText.
                if (ClipboardUtils.copyText(context, bean.wxChat)) {
                    KplToast.postInfo("复制成功")
                } else {
                    KplToast.postError("复制失败")
                }

            }
        }
    }

}
