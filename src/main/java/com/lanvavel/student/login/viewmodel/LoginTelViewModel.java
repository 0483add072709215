/*
 * Backs the phone-number screen, where the typed number, area code and agreement checkbox together
 * decide whether Next is enabled. Each change to tel, i18nCode or isCheckArgument calls
 * checkCommit, which recomputes nextEnable. Next looks up the number's status on the server. If a
 * phone token is cached, a mobile verification request runs next; otherwise switchNext picks a
 * screen from the status. The cast in onClickBack needs the context to be a LoginTelActivity.
 */
package com.lanvavel.student.login.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zalnerio.common.UserCache;
import com.zalnerio.enums.WebPageType;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.OneTouchUtils;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.view.LoginOldActivity;
import com.lanvavel.student.login.view.LoginPasswordActivity;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.login.view.LoginTelActivity;
import com.lanvavel.student.login.view.LoginVerifyActivity;
import com.lanvavel.webview.FinestWebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginTelViewModel extends LoginViewModel {
    /**
     * Raw text of the number field, written by the text watcher, fillTel or the saved number. It
     * is sent as the last path segment of the status request.
     */
    public String tel;
    /**
     * Starts as true, so Next can be enabled before the checkbox is ever toggled.
     */
    private boolean isCheckArgument = true;

    /**
     * Written only by the constructor and checkCommit.
     */
    public ObservableField<Boolean> nextEnable;
    /**
     * Always kept with a leading "+"; the plus is stripped before sending or saving.
     */
    public ObservableField<String> i18nCode;

    private Context context;
    /**
     * Construction time in milliseconds, compared with click time in onClickNext.
     */
    private long inTime;

    public LoginTelViewModel(@NonNull Context context) {
        super(context);
        this.context = context;
        nextEnable = new ObservableField<>(false);
        i18nCode = new ObservableField<>();
        i18nCode.set(String.format("+%s", context.getString(R.string.login_tel_code)));
        inTime = System.currentTimeMillis();
    }

    /**
     * Proceeds only when Next is enabled and OneTouchUtils.isFastClick returns true.
     */
    public void onClickNext(final View v) {
        if (nextEnable.get() && OneTouchUtils.isFastClick()) {
            // Takes the delayed path only when set4G(true) was called and the click comes within
            // 3000 ms of construction.
            boolean canAutoSignIn = isCan4G && System.currentTimeMillis() - inTime < 3000;
            if (canAutoSignIn) {
                KplLoadingDialog.showLoadingDialog(context, "", 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KplLoadingDialog.hideLoadingDialog();
                        fetchTelStatus();
                    }
                }, System.currentTimeMillis() - inTime > 0 ? System.currentTimeMillis() - inTime : 500);
                Map<String, Object> params = new HashMap<>();
                // Tracks the number saved in AuthPreferences, not the typed tel.
                params.put("phone_number", AuthPreferences.getUserTel());
                TrackUtil.trackEvent("inputPhoneNumber_Student", params, false);
            } else {
                fetchTelStatus();
            }
        }
    }

    private boolean isCan4G;
    public void set4G(boolean is4G) {
        isCan4G = is4G;
    }

    /**
     * Returns to the start screen and finishes this one.
     */
    public void onClickBack(View v) {
        Intent intent = new Intent(context, LoginStartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        ((LoginTelActivity) context).finish();
    }

    public void onClickArgument(final View v) {
        new FinestWebView.Builder(context)
                .titleDefault("示例课堂用户协议")
                .show(WebPageType.USER_PRTOCOL.getUrl());
    }

    /**
     * Changes only tel; neither the field nor nextEnable is updated.
     */
    public void fillTel(String userTel) {
        tel = userTel;
    }

    public void setEditTextListener(final EditText editText, final View viewLine) {
        // Pre-fills a saved number. The watcher is attached only after setText, so checkCommit
        // must be called directly to sync nextEnable.
        if (AuthPreferences.getUserTel().length() > 0) {
            tel = AuthPreferences.getUserTel();
            editText.setText(tel);
            editText.setSelection(tel.length());
            checkCommit();
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLineStatus(viewLine, hasFocus);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit updates tel and re-evaluates Next.
                tel = s.toString();
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setLineStatus(View viewLine, boolean hasFocus) {
        viewLine.setBackgroundColor(Color.parseColor(hasFocus ? "#F8542E" : "#EFF3F5"));
    }

    public void setCheckBoxListener(CheckBox checkBoxArgument) {
        checkBoxArgument.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckArgument = isChecked;
                checkCommit();
            }
        });
    }

    private void checkCommit() {
        nextEnable.set(isCheckArgument && verifyTel());
    }

    /**
     * Area-code changes re-check validity, because the length rule depends on the code.
     */
    public void updateI18NCode(String i18NCode) {
        i18nCode.set(String.format("+%s", i18NCode));
        checkCommit();
    }

    /**
     * For "+86" the number must be exactly 11 characters; for any other code it needs at least 7.
     * For example, "+1" with "5551234" passes, while "+86" with the same number fails.
     */
    public boolean verifyTel() {
        return "+86".equals(i18nCode.get()) ? ((tel != null) && !(tel.length() != 11)) : ((tel != null) && !(tel.length() <= 6));
    }

    private void fetchTelStatus() {
        // Clears any stored TOKEN before the lookup; fetchCheckPhoneStatus may store a new one
        // later.
        Prefs.putString("TOKEN", "");
        // Parameters must be added before get so they go with this request.
        netUtil.addParam("area_code", i18nCode.get().replace("+", ""));
        netUtil.get("https://api.example/api/users/check_status/" + tel, new NetCallback<String>(this) {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String data, long inTime) {
                try {
                    JSONObject json = new JSONObject(data);
                    String mobile = json.getString("mobile");
                    // Saves the area code without "+" and the number returned by the server. The
                    // status saved on the next line decides routing in switchNext.
                    AuthPreferences.saveUserI18N(i18nCode.get().replace("+", ""));
                    AuthPreferences.saveUserTel(mobile);
                    UserCache.setUserStatus(json.getInt("status"));

                    // Runs the extra verification only when a phone token longer than one
                    // character is cached.
                    if(UserCache.getAliyunPhoneToken() != null && UserCache.getAliyunPhoneToken().length() > 1){
                        fetchCheckPhoneStatus();
                    }else{
                        switchNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

        });
    }

    /**
     * Statuses 1 and 2 both open the verify screen in "register" mode and differ only in the
     * tracked sign_process value: registration flow versus login flow. Status 3 opens the older
     * login screen with the device type. Any other value does nothing.
     */
    private void switchNext(){
        switch (UserCache.getUserStatus()) {
            case 1:
                LoginVerifyActivity.start(context, "register");
                Map<String, Object> params = new HashMap<>();
                params.put("sign_process", "注册流程");
                TrackUtil.trackEvent("inputPhoneNumber_App", params, false);
                break;
            case 2:
                LoginVerifyActivity.start(context, "register");
                Map<String, Object> params2 = new HashMap<>();
                params2.put("sign_process", "登录流程");
                TrackUtil.trackEvent("inputPhoneNumber_App", params2, false);
                break;
            case 3:
                LoginOldActivity.start(context, ScreenUtil.isTablet ? "TABLET" : "PHONE");
                Map<String, Object> params3 = new HashMap<>();
                params3.put("sign_process", "登录流程");
                TrackUtil.trackEvent("inputPhoneNumber_App", params3, false);
                break;
        }
    }

    /**
     * Sends the cached phone token and the typed number for verification. Both failure callbacks
     * fall back to switchNext, so a failed check still reaches the normal status-based flow.
     */
    private void fetchCheckPhoneStatus(){
        KplToast.INSTANCE.postInfo("安全校验中...");
        Prefs.putString("TOKEN", "");

        Map<String, String> map = new HashMap<>();
        map.put("access_code", UserCache.getAliyunPhoneToken());
        map.put("mobile", tel);
        netUtil.addParams(map);
        netUtil.get("https://api.example/api/v2/login/verify/mobile", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                switchNext();
            }

            @Override
            public void onError(String msg) {
                //检测失败直传老流程
                switchNext();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String data, long inTime) {
                try {
                    // Status 3 logs in directly with the response. Any other status stores the
                    // returned token and opens the password screen in "register" mode.
                    if (UserCache.getUserStatus() == 3) {
                        //登录成功
                        loginSuccess(data);
                    } else {
                        try {
                            JSONObject json = new JSONObject(data);
                            Prefs.putString("TOKEN", json.getString("token"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoginPasswordActivity.start(context, "register");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void destroy() {

    }
}
