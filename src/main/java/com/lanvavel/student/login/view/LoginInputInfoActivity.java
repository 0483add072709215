/*
 * Screen where a new user enters a name and picks a gender. Input handling is left to a data-bound
 * view model. onCreate's order matters. initDataBinding sets the layout and creates the binding,
 * and parseIntent needs that binding to attach the view model. initView needs both, to hand the
 * view model its widgets and to prefill the name from the optional USER_NAME extra.
 */
package com.lanvavel.student.login.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityLoginInputInfoBinding;
import com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel;

@SuppressWarnings("all")
public class LoginInputInfoActivity extends BaseActivity {
    private LoginInputInfoViewModel loginInputInfoViewModel;
    private ActivityLoginInputInfoBinding loginInputInfoBinding;
    public static String USER_NAME = "USER_NAME";

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginInputInfoActivity.class);
        // With SINGLE_TOP, a start while this screen is already on top reuses it instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void start(Context context, String userName) {
        Intent intent = new Intent(context, LoginInputInfoActivity.class);
        // Read back in initView to prefill the name field.
        intent.putExtra(USER_NAME, userName);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void parseIntent() {
        loginInputInfoViewModel = new LoginInputInfoViewModel(this);
        loginInputInfoBinding.setLoginInputInfoViewModel(loginInputInfoViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
        parseIntent();
        initView();
    }

    private void initDataBinding() {
        loginInputInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_input_info);
    }

    public void initView() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        // Adds status-bar padding to the first child of the content view, using the binding's root
        // view.
        setStatusBarPadding((ViewGroup) contentView.getChildAt(0), loginInputInfoBinding.loginInputRoot);

        loginInputInfoBinding.loginInputName.setShowBaseline(false);
        loginInputInfoViewModel.setNameEditTextListener(loginInputInfoBinding.loginInputName, loginInputInfoBinding.loginNameLine);
        loginInputInfoViewModel.setRadioGroupListener(loginInputInfoBinding.loginInputGenderGroup);
        // The extra is null when the screen was started with start(Context) alone, and that null
        // is what updateName receives.
        loginInputInfoViewModel.updateName(getIntent().getStringExtra(USER_NAME));
    }
}
