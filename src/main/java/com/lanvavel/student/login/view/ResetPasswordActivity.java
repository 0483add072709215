/*
 * Shows the reset-password form. onCreate binds the layout, creates a ResetPasswordViewModel and
 * attaches it to the binding. It then hides each field's own baseline and gives the view model the
 * SMS and new-password fields together with their separate line views. initDataBinding must run
 * before initView, because initView reads both the binding and the view model that initDataBinding
 * sets up.
 */
package com.lanvavel.student.login.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityResetPasswordBinding;
import com.lanvavel.student.login.viewmodel.ResetPasswordViewModel;

import java.util.Observable;
import java.util.Observer;

public class ResetPasswordActivity extends BaseActivity implements Observer {

    private ResetPasswordViewModel resetPasswordViewModel;
    private ActivityResetPasswordBinding resetPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
        initView();
    }

    private void initView() {
        // The fields' own baselines are turned off, so the smsLine and newPasswordLine views
        // passed below are the only underlines shown.
        resetPasswordBinding.editSms.setShowBaseline(false);
        resetPasswordBinding.editNewPassword.setShowBaseline(false);

        resetPasswordViewModel.setSmsEditTextListener(resetPasswordBinding.editSms,
                resetPasswordBinding.smsLine);
        resetPasswordViewModel.setPasswordEditTextListener(resetPasswordBinding.editNewPassword,
                resetPasswordBinding.newPasswordLine);
    }

    private void initDataBinding() {
        resetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        resetPasswordViewModel = new ResetPasswordViewModel(this);
        resetPasswordBinding.setResetPasswordViewModel(resetPasswordViewModel);
    }

    @Override
    public void update(Observable observable, Object o) {

    }

}
