/*
 * Runs an SMS verification screen in one of two modes, "register" or "login", chosen by the
 * constructor's type string. The constructor requests a code at once through fetchSMS. A
 * successful request, or a cooldown reported in an error, starts an SMSCount countdown: its ticks
 * update smsText or tips, and its finish calls enableSend to reopen sending. Typed characters flow
 * through the TextWatcher into verifyCode, and checkCommit enables Next at exactly six.
 * onClickNext then posts the code through fetchCheckSMS, which in login mode hands the response to
 * loginSuccess and in register mode stores a token and opens the password screen. In login mode,
 * setTipsListener must bind the title before any response arrives, because those callbacks use
 * kplLoginTitle.
 */
package com.lanvavel.student.login.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.verify.KplVerificationCodeEditText;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.view.LoginPasswordActivity;
import com.lanvavel.uikit.KplLoginTitle;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginVerifyViewModel extends LoginViewModel {

    /**
     * Used only to schedule the delayed keyboard show in setEditTextListener; destroy cancels it.
     */
    private Timer timer = new Timer();
    private Context context;
    /**
     * Holds the current code, set by setSMS and by every text change, and read by checkCommit and
     * fetchCheckSMS.
     */
    private String verifyCode;
    /**
     * Expected to be "register" or "login"; with any other value the constructor's branches assign
     * none of sendEnable, title or tips, so they stay null.
     */
    private String type;
    public ObservableField<Boolean> nextEnable;
    public ObservableField<String> smsText;
    public ObservableField<String> title;
    public ObservableField<String> tips;
    public ObservableField<Boolean> sendEnable;
    /**
     * Login-mode gate for resending from the title tip; sendEnable plays the same role in register
     * mode.
     */
    public ObservableField<Boolean> loginSendEnable;
    private KplVerificationCodeEditText kplVerificationCodeEditText;
    private KplLoginTitle kplLoginTitle;
    /**
     * Most recent countdown, kept so destroy can cancel it.
     */
    private SMSCount smsCount;


    public LoginVerifyViewModel(@NonNull Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        nextEnable = new ObservableField<>(false);
        loginSendEnable = new ObservableField<>(false);
        smsText = new ObservableField<>();
        // Register mode starts with the send button disabled and a tip built from area code and
        // grouped number; login mode puts the switch-to-password label in smsText and shows "+area
        // number" as the title, e.g. area "86" and tel "13812345678" give "+86 13812345678".
        if (type.equals("register")) {
            sendEnable = new ObservableField<>(false);
            title = new ObservableField<>(context.getResources().getString(R.string.login_verify_title));
            tips = new ObservableField<>(String.format(context.getString(R.string.login_verify_tips), AuthPreferences.getUserI18N(), formatTel(AuthPreferences.getUserTel())));
        } else if (type.equals("login")) {
            sendEnable = new ObservableField<>(true);
            smsText.set(context.getResources().getString(R.string.login_switch_pwd));
            title = new ObservableField<>(String.format("+%s %s", AuthPreferences.getUserI18N(), AuthPreferences.getUserTel()));
            tips = new ObservableField<>();
        }
        // Called immediately, so a code is requested as the screen opens; fetchSMS first disables
        // the mode's send control.
        fetchSMS();
    }

    public void onClickBack(View v) {
        ((BaseActivity) context).finish();
    }


    /**
     * Ignored until checkCommit has set nextEnable, that is, until six characters are present.
     */
    public void onClickNext(View v) {
        if (nextEnable.get()) {
            fetchCheckSMS();
            TrackUtil.trackEvent("clickSignUp_Student", null, false);
        }
    }

    /**
     * In register mode this button resends the code; in login mode it is the switch-to-password
     * control, which opens the password screen and closes this one. A disabled view returns early
     * in both modes.
     */
    public void onClickSendSMS(View v) {
        if (type.equals("register")) {
            if (!v.isEnabled()) {
                return;
            }
            fetchSMS();
        } else if (type.equals("login")) {
            if (!v.isEnabled()) {
                return;
            }
            LoginPasswordActivity.start(context, "login");
            ((BaseActivity) context).finish();
        }
    }


    public void setTipsListener(KplLoginTitle kplLoginTitle) {
        this.kplLoginTitle = kplLoginTitle;
        this.kplLoginTitle.setTipsClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resending from the title tip is allowed only while loginSendEnable is
                        // true. fetchSMS clears it, and SMSCount.onFinish or an error without a
                        // countdown sets it again.
                        if (loginSendEnable.get()) {
                            fetchSMS();
                        }
                    }
                }
        );
    }

    /**
     * The code is stored before the bound edit text, if any, is updated, so verifyCode is correct
     * even when no edit text has been bound yet.
     */
    public void setSMS(String verifyCode) {
        this.verifyCode = verifyCode;
        if (kplVerificationCodeEditText != null) {
            kplVerificationCodeEditText.setText(verifyCode);
        }
    }

    public void setEditTextListener(final KplVerificationCodeEditText editText) {
        this.kplVerificationCodeEditText = editText;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.findFocus();
        editText.requestFocus();
        // The soft keyboard is shown 600 ms later on the Timer's thread, after focus has been
        // requested, by way of switchKeyboard.
        timer.schedule(new TimerTask() {
            public void run() {
                switchKeyboard(context, editText);
            }
        }, 600);//延时600豪秒
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole text is copied on every change, so deletions also re-evaluate Next.
                verifyCode = charSequence.toString();
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void checkCommit() {
        // Exactly six characters enable Next; five or seven disable it.
        nextEnable.set(verifyCode.length() == 6);
    }

    /**
     * Groups an 11-character number 3-4-4, e.g. "13812345678" becomes "138 1234 5678"; any other
     * length is returned unchanged.
     */
    private String formatTel(String tel) {
        return tel.length() == 11 ? tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(7, 11) : tel;
    }


    /**
     * Shows remaining whole seconds from each tick's milliseconds, e.g. 59000 / 1000 = 59, in
     * smsText for register and in tips for login; onFinish reopens sending.
     */
    private class SMSCount extends CountDownTimer {

        private SMSCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (type.equals("register")) {
                smsText.set(String.format(context.getResources().getString(R.string.register_sended_tips), l / 1000));
            } else if (type.equals("login")) {
                tips.set(String.format(context.getResources().getString(R.string.login_sended_tips), l / 1000));
            }
        }

        @Override
        public void onFinish() {
            enableSend();
        }
    }


    /**
     * Restores the send label and re-enables the mode's send control; login mode also recolours
     * the title tip, so kplLoginTitle must already be bound.
     */
    private void enableSend() {
        if (type.equals("register")) {
            smsText.set(context.getResources().getString(R.string.login_send_tips));
            sendEnable.set(true);
        } else if (type.equals("login")) {
            loginSendEnable.set(true);
            tips.set(context.getResources().getString(R.string.login_send_tips));
            kplLoginTitle.setTipsColor(Color.parseColor("#FF8E74"));
        }
    }

    /**
     * Clears the stored TOKEN, disables the mode's send control, then posts mobile, type and area
     * code. The tracking event at the end is recorded right after post is called, independent of
     * which callback later runs.
     */
    private void fetchSMS() {
        Prefs.putString("TOKEN", "");
        if (type.equals("register")) {
            sendEnable.set(false);
        } else {
            loginSendEnable.set(false);
        }

        final Map<String, String> tmp = new HashMap<>();
        tmp.put("mobile", AuthPreferences.getUserTel());
        // A register-mode request is sent with type "login" when UserCache reports status 2;
        // otherwise the screen's own type is sent.
        if (type.equals("register") && UserCache.getUserStatus() == 2) {
            tmp.put("type", "login");
        } else {
            tmp.put("type", type);
        }
        tmp.put("area_code", AuthPreferences.getUserI18N());
        netUtil.addParams(tmp);
        netUtil.post("https://api.example/api/users/verification_code", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long requestTime) {
                // 60000 ms with 1000 ms ticks gives one label update per second for a minute.
                smsCount = new SMSCount(60000, 1000);
                smsCount.start();
                if (type.equals("login")) {
                    kplLoginTitle.setTipsColor(Color.parseColor("#C7C7C7"));
                }
            }

            @Override
            public void onError(String res) {
                try {
                    // An error body containing "[" is not parsed for a cooldown; sending is simply
                    // re-enabled.
                    if (res.contains("[")) {
                        enableSend();
                    } else {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.has("seconds")) {
                            String seconds = jsonObject.getString("seconds");
                            // "seconds" is the cooldown the server reports. For example "45"
                            // starts a 45000 ms countdown. If parsing throws, the catch re-enables
                            // the send controls.
                            smsCount = new SMSCount(Integer.parseInt(seconds) * 1000, 1000);
                            smsCount.start();
                            if (type.equals("login")) {
                                kplLoginTitle.setTipsColor(Color.parseColor("#C7C7C7"));
                            }
                        } else {
                            enableSend();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    enableSend();
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                enableSend();
            }
        });
        Map<String, Object> tmp2 = new HashMap<>();
        tmp2.put("phone_number", AuthPreferences.getUserTel());
        tmp2.put("sign_process", type.equals("register") ? "注册流程" : "登录流程");
        TrackUtil.trackEvent("ClickVerificationCode_App", tmp2, false);
    }


    /**
     * Posts the entered code with mobile, area code and the screen's own type; unlike fetchSMS, no
     * status-2 override applies here. TOKEN is cleared before the request.
     */
    private void fetchCheckSMS() {
        final Map<String, String> tmp = new HashMap<>();
        tmp.put("mobile", AuthPreferences.getUserTel());
        tmp.put("type", type);
        tmp.put("verificationcode", verifyCode);
        tmp.put("area_code", AuthPreferences.getUserI18N());
        Prefs.putString("TOKEN", "");
        netUtil.addParams(tmp);
        netUtil.post("https://api.example/api/users/check_verification_code", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long requestTime) {
                // Login mode hides the keyboard through the title view and passes the raw response
                // to loginSuccess, which decides between the info screen and IM login.
                if (type.equals("login")) {
                    LoginViewModel.hideKeyboard(kplLoginTitle);
                    loginSuccess(response);
                    Map<String, Object> tmp = new HashMap<>();
                    tmp.put("loginChannel", "验证码登录");
                    TrackUtil.trackEvent("login_Student", tmp, false);
                } else if (type.equals("register")) {
                    // Register mode stores the returned token under TOKEN; if the key is missing
                    // or the JSON fails, the error is only logged and the password screen still
                    // opens.
                    try {
                        JSONObject uploadAddress = new JSONObject(response);
                        String token = uploadAddress.getString("token");
                        Prefs.putString("TOKEN", token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoginPasswordActivity.start(context, "register");
                }
            }

            @Override
            public void onError(String res) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Cancels the countdown so no more ticks touch the labels, and the Timer so a still-pending
     * keyboard task is dropped.
     */
    @Override
    public void destroy() {
        if (smsCount != null) {
            smsCount.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
