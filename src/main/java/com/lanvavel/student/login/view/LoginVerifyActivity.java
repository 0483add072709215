/*
 * Hosts the verification-code screen for either the login or the register flow, chosen by the TYPE
 * extra that start() puts into the launch intent. onCreate inflates the layout through data
 * binding, builds a LoginVerifyViewModel from that type, then hands the code field and the title
 * view to the view model. When READ_SMS is granted, an AutoGetSMSCode observer watches the SMS
 * content provider and pushes any code it reports into the view model. onDestroy releases the view
 * model and unregisters the observer.
 */
package com.lanvavel.student.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.util.AutoGetSMSCode;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityLoginVerifyBinding;
import com.lanvavel.student.login.viewmodel.LoginVerifyViewModel;

import java.util.Observable;
import java.util.Observer;

public class LoginVerifyActivity extends BaseActivity implements Observer {

    public final static String TYPE = "TYPE";
    public final static String REGISTER = "register";
    public final static String LOGIN = "login";
    private LoginVerifyViewModel loginVerifyViewModel;
    private String type;
    private AutoGetSMSCode autoGetCode;
    private ActivityLoginVerifyBinding loginVerifyActivityBinding;

    /**
     * SINGLE_TOP keeps a second copy of this screen from being stacked when it is already in
     * front, and the type travels in the TYPE extra read by parseIntent.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, LoginVerifyActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra(TYPE, type);

        context.startActivity(starter);
    }

    private void parseIntent() {
        type = getIntent().getStringExtra(TYPE);
        loginVerifyViewModel = new LoginVerifyViewModel(this, type);
        loginVerifyActivityBinding.setLoginVerifyViewModel(loginVerifyViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: parseIntent writes into the binding created by initDataBinding, and
        // initView uses the view model that parseIntent creates.
        initDataBinding();
        parseIntent();
        initView();

        autoGetCode = new AutoGetSMSCode(this, new Handler(), new AutoGetSMSCode.SMSListener() {
            @Override
            public void onResult(String s) {
                if (loginVerifyViewModel != null) {
                    loginVerifyViewModel.setSMS(s);
                }
            }
        });

        // The SMS observer is registered only when READ_SMS is granted, and otherwise no SMS is
        // read automatically; passing true also reports changes under descendant URIs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                == PackageManager.PERMISSION_GRANTED) {
            Uri uri = Uri.parse("content://sms/");
            getContentResolver().registerContentObserver(uri, true, autoGetCode);
        }
    }

    private void initDataBinding() {
        loginVerifyActivityBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_login_verify);
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    public void initView() {
        // Takes the first child of the window's content frame, which is the root inflated from the
        // layout, and passes it with the binding's root view to setStatusBarPadding.
        ViewGroup view = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        setStatusBarPadding(
                view,
                loginVerifyActivityBinding.loginVerifyRoot);

        loginVerifyViewModel.setEditTextListener(loginVerifyActivityBinding.loginVerifyCode);
        loginVerifyViewModel.setTipsListener(loginVerifyActivityBinding.loginVerifyTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginVerifyViewModel.destroy();
        if(autoGetCode != null){
            getContentResolver().unregisterContentObserver(autoGetCode);
        }
    }
}
