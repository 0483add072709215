/*
 * Both EditText watchers copy the typed text into password and smsCode and then call checkCommit,
 * the only code that sets nextEnable; the bound layout reads the public ObservableField values.
 * Requesting a code disables the send button, and once the server accepts, a 60 s SMSCount
 * rewrites the button label each second and re-enables it at the end. The Next click chains three
 * requests through netUtil, each adding its own parameters just before posting. The owner must
 * call both set...Listener methods once the views exist, and call destroy to stop a running
 * countdown.
 */
package com.lanvavel.student.login.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.model.LoginBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Drives the password reset flow: request an SMS code, check it, set the new password, then log in
 * with it and close the screen. Each step starts only from the previous step's onSuccess;
 * onFailure and onError do nothing beyond re-enabling the send button after a failed code request.
 */
public class ResetPasswordViewModel extends LoginViewModel {

    /**
     * title shows the account phone as "+area code number"; smstext is the send button label that
     * SMSCount rewrites while counting down.
     */
    public ObservableField<String> title, tips, smstext;
    /**
     * smsEnable and passwordEnable are true while the matching field is non-empty; nextEnable
     * changes only through checkCommit.
     */
    public ObservableField<Boolean> smsEnable, passwordEnable, nextEnable, sendEnable;
    public ObservableField<Boolean> hideEnable;

    /**
     * Kept so onClickEye can switch the masking and fetchCheckSms can read the code; both are null
     * until the set...Listener methods run.
     */
    private EditText passwordEditText, SmsEditText;
    /**
     * Latest text from the two watchers; each stays null until its field first changes, which
     * checkCommit handles through TextUtils.isEmpty.
     */
    private String password, smsCode;
    private Context context;
    private SMSCount smsCount;

    public ResetPasswordViewModel(Context context) {
        super(context);
        this.context = context;
        // With area code 44 and number 12345 the title reads "+44 12345".
        title = new ObservableField<>(String.format("+%s %s", AuthPreferences.getUserI18N(), AuthPreferences.getUserTel()));
        tips = new ObservableField<>("请设置新密码");
        smstext = new ObservableField<>("发送验证码");
        smsEnable = new ObservableField<>(false);
        passwordEnable = new ObservableField<>(false);
        nextEnable = new ObservableField<>(false);
        // sendEnable starts true so the first code can be requested. It goes false on each request
        // and the countdown's onFinish or a failed code request sets it back to true.
        sendEnable = new ObservableField<>(true);
        hideEnable = new ObservableField<>(false);
    }

    public void onClickBack(View view) {
        ((BaseActivity) context).finish();
    }

    public void onClickNext(View view) {
        fetchCheckSms();
    }

    public void onClickSmsTimer(View view) {
        fetchSMS();
    }

    /**
     * hideEnable is flipped first, so the masking follows the new value: true masks the password,
     * false shows it in plain text.
     */
    public void onClickEye(View view) {
        hideEnable.set(!hideEnable.get());
        if (passwordEditText == null) return;
        passwordEditText.setTransformationMethod(hideEnable.get() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor back at the end, since swapping the transformation method can reset the
        // selection.
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    /**
     * Keeps the field for onClickEye, colours the underline on focus, and updates password,
     * passwordEnable and nextEnable on every keystroke.
     */
    public void setPasswordEditTextListener(EditText passwordEditText, final View viewLine) {
        this.passwordEditText = passwordEditText;
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLineStatus(viewLine, hasFocus);
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                passwordEnable.set(password.length() > 0);
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Same wiring as the password field, feeding smsCode and smsEnable instead.
     */
    public void setSmsEditTextListener(EditText editText, final View viewLine) {
        this.SmsEditText = editText;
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
                smsCode = s.toString();
                smsEnable.set(smsCode.length() > 0);
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setLineStatus(View viewLine, boolean hasFocus) {
        // A focused field gets the orange underline; an unfocused one gets the light grey one.
        viewLine.setBackgroundColor(Color.parseColor(hasFocus ? "#F8542E" : "#EFF3F5"));
    }

    private void checkCommit() {
        // Next needs a code of exactly 6 characters and a password of at least 6. Code "123456"
        // with password "abc12" stays disabled, and with "abc123" it turns on. The empty checks
        // come first, so a null field never reaches length().
        nextEnable.set(!TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(password) && password.length() > 5 && smsCode.length() == 6);
    }

    private void fetchSMS() {
        // Disabled before posting, so another tap cannot start a second request while this one is
        // pending.
        sendEnable.set(false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("type", "reset_password");
        params.put("area_code", AuthPreferences.getUserI18N());
        netUtil.addParams(params);
        netUtil.post("https://user.host.example/api/users/verification_code", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                sendEnable.set(true);
            }

            @Override
            public void onSuccess(String data, long code) {
                // Starts only after the server accepts the request: 60000 ms counted in 1000 ms
                // steps.
                smsCount = new SMSCount(60000, 1000);
                smsCount.start();
            }

            @Override
            public void onError(String error) {
                sendEnable.set(true);
            }
        });
    }

    /**
     * Cancels the countdown so its callbacks stop writing to the fields once the screen is gone;
     * smsCount stays null if no code request ever succeeded.
     */
    @Override
    public void destroy() {
        if (smsCount != null) {
            smsCount.cancel();
        }
    }

    private class SMSCount extends CountDownTimer {
        private SMSCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left through integer division, so 45300 ms shows as 45, inserted
            // into the register_sended_tips format.
            smstext.set(String.format(context.getResources().getString(R.string.register_sended_tips), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            sendEnable.set(true);
            smstext.set("发送验证码");
        }
    }

    /**
     * Checks the code with the server and calls fetchSetPassword only on success; a failure or
     * error leaves the screen unchanged.
     */
    private void fetchCheckSms() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        // Reads the field directly rather than smsCode, so setSmsEditTextListener must already
        // have run.
        params.put("verificationcode", SmsEditText.getEditableText().toString());
        params.put("type", "reset_password");
        netUtil.addParams(params);
        netUtil.post("https://user.host.example/api/users/check_verification_code", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onSuccess(String data, long code) {
                // An exception thrown while starting the next request is printed and swallowed,
                // which ends the chain.
                try {
                    fetchSetPassword();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Sends only the new password, the watcher's last value, as a PUT; on success it shows a toast
     * and logs in with that same password.
     */
    private void fetchSetPassword() {
        Map<String, String> params = new HashMap<>();
        params.put("newpassword", password);
        netUtil.addParams(params);
        netUtil.put("https://user.host.example/api/users/reset_password", (BaseActivity) context, new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onSuccess(String data, long code) {
                KplToast.INSTANCE.postInfo("更改密码成功");
                login(AuthPreferences.getUserTel(), password);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Logs in with the phone number and new password, then stores the token, user id, phone and a
     * login flag in preferences.
     */
    private void login(String mobile, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", pwd);
        params.put("area_code", AuthPreferences.getUserI18N());
        netUtil.addParams(params);
        netUtil.post("https://user.host.example/api/users/login", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onSuccess(String data, long code) {
                // A parse error or missing field skips the remaining saves, but the screen still
                // closes, because finish sits after the try block.
                try {
                    LoginBean loginBean = gson.fromJson(data, LoginBean.class);
                    AuthPreferences.saveUserTel(loginBean.getUser().getMobile());
                    Prefs.putString("TOKEN", loginBean.getToken());
                    Prefs.putString("USER_ID", loginBean.getUser().getId());
                    Prefs.putBoolean("IS_LOGIN_NIM", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((BaseActivity) context).finish();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

}
