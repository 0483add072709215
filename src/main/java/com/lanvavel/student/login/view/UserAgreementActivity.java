/*
 * Shows one of two web pages in a WebView under a matching title, picking the page by the int
 * extra "type" of the launching intent. Tapping the back image closes the screen through a
 * listener marked for click tracing.
 */
package com.lanvavel.student.login.view;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_user_agreement);

        ImageView view = findViewById(R.id.back);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @ViewOnClickAppClick.ViewOnClickTrace
            public void onClick(View v) {
                finish();
            }
        });
        // The back view is passed only for its context and window token, which hideKeyboard needs
        // to ask the system to hide the soft keyboard.
        hideKeyboard(view);
        TextView tvTitle = findViewById(R.id.tv_title);

        WebView mWebView = (WebView) findViewById(R.id.webView1);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A missing extra defaults to 0, which falls into the user agreement branch.
        int type = getIntent().getIntExtra("type",0);

        // type 1 shows the privacy policy, anything else the user agreement
        if (type == 1) {
            tvTitle.setText("示例学堂隐私协议");
            mWebView.loadUrl("http://www.classroom.example/m/protocal");
        } else {
            tvTitle.setText("示例学堂用户协议");
            mWebView.loadUrl("http://www.classroom.example/userAgree.html");
        }
    }

    /**
     * Static so any code holding an attached view can call it; if no InputMethodManager is
     * returned, nothing happens.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
