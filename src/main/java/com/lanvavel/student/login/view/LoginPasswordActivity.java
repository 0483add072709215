/*
 * Shows the password screen for either login or registration, with the mode taken from the TYPE
 * extra set by start. onCreate inflates the data-bound layout, then builds the view model from the
 * type and attaches it to the binding, then configures the password field. That order is required:
 * parseIntent needs the binding and initView needs the view model. The view model is destroyed in
 * onDestroy.
 */
package com.lanvavel.student.login.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityLoginPasswordBinding;
import com.lanvavel.student.login.viewmodel.LoginPasswordViewModel;

public class LoginPasswordActivity extends BaseActivity {

  /**
   * These are the values callers pass as the TYPE extra; this class forwards the value to the view
   * model without checking it.
   */
  public static final String LOGIN = "login";
  public static final String REGISTER = "register";
  public static final String TYPE = "TYPE";

  private String type;
  private ActivityLoginPasswordBinding loginPasswordBinding;
  private LoginPasswordViewModel loginPasswordViewModel;

  public static void start(Context context, String type) {
    Intent intent = new Intent(context, LoginPasswordActivity.class);
    intent.putExtra(TYPE, type);
    // With SINGLE_TOP, starting this screen while it is already on top reuses that instance
    // instead of creating a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  private void parseIntent() {
    // Yields null when the activity was started without the extra; the null is passed on
    // unchanged.
    type = this.getIntent().getStringExtra(TYPE);
    loginPasswordViewModel = new LoginPasswordViewModel(this, type);
    loginPasswordBinding.setLoginPasswordViewModel(loginPasswordViewModel);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDataBinding();
    parseIntent();
    initView();
  }

  private void initDataBinding() {
    loginPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_password);
  }

  public void initView() {
    // The content frame's first child is the inflated layout root, used together with the
    // binding's root view to pad for the status bar.
    setStatusBarPadding((ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), loginPasswordBinding.loginOldRoot);
    loginPasswordBinding.loginPassword.setShowBaseline(false);
    loginPasswordViewModel.setEditTextListener(loginPasswordBinding.loginPassword);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The view model is released after the base class teardown.
    loginPasswordViewModel.destroy();
  }
}
