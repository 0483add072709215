/*
 * Backs an About screen whose tap handlers are bound by ButterKnife in `onCreate`. The handlers
 * open this app's market page, copy a string to the clipboard, dial the support number after a
 * confirmation, and show the agreement and disclaimer pages in a web view. An environment picker
 * stores the chosen key in `Prefs`, logs the user out and ends the process.
 */
package com.lanvavel.student.mine;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.enums.WebPageType;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.InstallUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.login.UserManager;
import com.lanvavel.webview.FinestWebView;

import java.util.List;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.app_version)
    TextView appVersion;
    /**
     * Index of the selected environment. The single-choice listener writes it and the confirm
     * button reads it, so both use the same position.
     */
    private int yourChoice;
    long[] mHits = new long[5];

    /**
     * With `FLAG_ACTIVITY_CLEAR_TOP`, an About screen already in the task is brought forward with
     * the activities above it closed, instead of stacking a second copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // The label is built from the installed package's version name.
        appVersion.setText("乐学在线v"+ InstallUtil.getVersionName(this));
    }

    @OnClick(R.id.comment_us)
    public void commentUs() {
        Intent intent = new Intent();
        // The market check comes first because starting an `ACTION_VIEW` intent with no matching
        // handler would throw `ActivityNotFoundException`.
        if (hasAnyMarketInstalled(AboutActivity.this)) {
            // Passing this app's own package name makes the market open this app's details page.
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            KplToast.INSTANCE.postInfo("您没有安装应用市场");
        }
    }

    @OnClick(R.id.rl_about_wechat)
    public void wechatClick() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies a string resource through the plain-text `setText` clipboard API, then confirms
        // with a toast.
        clipboardManager.setText(getString(R.string.app_simple_name));
        KplToast.INSTANCE.postInfo(getString(R.string.about_copy_success_tips));

    }

    @OnClick(R.id.rl_about_tel)
    public void callService() {
        // The intent is built outside the dialog and captured as final. `ACTION_DIAL` only
        // prefills the dialer and places no call, and it runs only if the user confirms.
        final Intent intent = new Intent();
        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
        builder.setMessage("拨打客服电话\n400-0000-000 ?");//设置dialog的提示信息

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "4000000000"));

                startActivity(intent);
            }
        }).setNegativeButton("取消", null);
        builder.show();
    }


    @OnClick(R.id.rl_agreement)
    public void agreementClick() {
        // `updateTitleFromHtml(false)` keeps the fixed title instead of replacing it with the
        // page's HTML title.
        new FinestWebView.Builder(this).titleDefault("乐学在线用户协议").updateTitleFromHtml(false).show(WebPageType.USER_PRTOCOL.getUrl());
    }


    @OnClick(R.id.rl_disclaimer)
    public void disclaimerClick() {
        new FinestWebView.Builder(this).titleDefault("乐学在线免责声明").updateTitleFromHtml(false).show(WebPageType.DISCLAIMER_PRTOCOL.getUrl());
    }

    /**
     * Asks the package manager which activities can handle a market details URI with a sample
     * package id. One or more matches counts as a market being installed. `MATCH_DEFAULT_ONLY`
     * limits the query to activities that accept `CATEGORY_DEFAULT`.
     */
    public static boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }

    /**
     * ButterKnife binds this to taps on the version label; its body is empty, so a tap does
     * nothing.
     */
    @OnClick(R.id.app_version)
    public void showTime() {
    }

    /**
     * The three arrays are parallel: position 0, 1 or 2 refers to the same environment in the list
     * text, the toast text and the stored key.
     */
    private void showEnvChoiceDialog() {
        String[] items = {"我需要P环境", "我需要D环境", "我需要T环境"};

        String[] itemsTips = {"P环境", "D环境", "T环境"};
        final String[] itemsEnv = {"APP_ENV_P", "APP_ENV_D", "APP_ENV_T"};

        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
        builder.setTitle("请选择环境" + "Build:2020-03-18 18:43:55");
        // An absent value defaults to the first key. A stored value that matches no case leaves
        // `checkPos` at -1, which the line below maps to position 0.
        String appEnv = Prefs.getString("APP_ENV", itemsEnv[0]);
        int checkPos = -1;

        switch (appEnv) {
            case "APP_ENV_P":
                checkPos = 0;
                break;
            case "APP_ENV_D":
                checkPos = 1;
                break;
            case "APP_ENV_T":
                checkPos = 2;
                break;
        }
        yourChoice = (checkPos == -1) ? 0 : checkPos;

        builder.setSingleChoiceItems(items, yourChoice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                yourChoice = which;
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves the chosen key, logs out without further prompting, and calls
                // `System.exit(0)` to end the process after showing the toast.
                Prefs.putString("APP_ENV", itemsEnv[yourChoice]);
                KplToast.INSTANCE.postInfo("你选择了" + itemsTips[yourChoice] + "，请重新登录哦!");
                UserManager.getInstance(AboutActivity.this).logout(false);
                System.exit(0);

            }
        });

        builder.show();

    }
}
