/*
 * Shows an account-safety screen with two actions: changing the password opens
 * ResetPasswordActivity, and deleting the account first asks for confirmation in an OK/Cancel
 * dialog. Confirming only posts an info toast; this code sends no request and removes no data.
 */
package com.lanvavel.student.mine

import android.content.Intent
import android.os.Bundle
import com.zalnerio.common.BaseActivity
import com.zalnerio.widget.KplToast
import com.lanvavel.student.R
import com.lanvavel.student.databinding.ActivityAccountSafeBinding
import com.lanvavel.student.login.view.ResetPasswordActivity
import com.lanvavel.util.dialog.EasyAlertDialogHelper

class AccountSafeActivity : BaseActivity<ActivityAccountSafeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.activity_account_safe)
        binding.rlChangePwd.setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }
        binding.rlDeleteAccount.setOnClickListener {
            EasyAlertDialogHelper.createOkCancelDiolag(
                this,"您确定要注销账户吗？", "注销账户后我们会删除您所有数据"
                , resources.getString(R.string.yes_confirm), resources.getString(R.string.no_confirm),
                true, object : EasyAlertDialogHelper.OnDialogActionListener {
                    override fun doOkAction() {
                        // Runs only when the user confirms, and it does nothing beyond showing
                        // this message.
                        KplToast.postInfo("您的注销申请已提交，我们会审核后删除!")
                    }
                    override fun doCancelAction() {

                    }
                }).show()
        }
        // The toolbar's back arrow finishes this activity, returning to the previous screen.
        binding.toolbar.ivBackToolBarBack.setOnClickListener { finish() }
        binding.toolbar.tvBackToolBarTitle.setText(R.string.setting_account_safe)
    }
}
