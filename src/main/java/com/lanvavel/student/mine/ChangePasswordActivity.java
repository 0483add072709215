/*
 * Lets the signed-in user reset their password with an SMS code. The send button asks the server
 * to text a code to the stored phone number and starts a 60-second countdown on that button. The
 * change button posts the typed code for checking; only when that succeeds is the new password
 * sent, and only when that succeeds does the screen log in again with the stored phone number and
 * the new password, save the returned token and user fields, and close. The change button is
 * enabled only while the code field holds exactly six characters and the password field at least
 * six. Every request goes through the inherited netUtil, with its parameters added just before the
 * call.
 */
package com.lanvavel.student.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.model.LoginBean;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Description：修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_tel_user)
    TextView mUserTel;
    @BindView(R.id.send_sms_btn)
    TextView sendSmsBtn;
    @BindView(R.id.edit_sms)
    ClearableEditTextWithIcon mEditSms;
    @BindView(R.id.edit_new_password)
    ClearableEditTextWithIcon mEditNewPassword;
    @BindView(R.id.change_btn)
    TextView changeBtn;
    /**
     * Running countdown for the send button. It is null until the first send click and replaced on
     * each later click; it is cancelled in onDestroy and when sending fails.
     */
    private SMSCount smsCount;

    /**
     * Clearing the top together with single-top reuses an instance already running in the task,
     * dropping the activities above it, instead of stacking a second copy.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePasswordActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must happen before initData, because initData reads the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick(R.id.send_sms_btn)
    public void sendSmsClick() {
        sendSms();
        // Replacing the paint flags with only anti-aliasing drops the underline set in initData
        // while the countdown runs; onFinish puts the underline back.
        sendSmsBtn.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        sendSmsBtn.getPaint().setAntiAlias(true);
        sendSmsBtn.setEnabled(false);
        // 60000 ms with a 1000 ms interval shows roughly 59, 58 … seconds, then onFinish
        // re-enables the button.
        smsCount = new SMSCount(60000, 1000);
        smsCount.start();
    }


    @OnClick(R.id.change_btn)
    public void changeBtnClick() {
        checkSms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the button after the screen is gone.
        if (smsCount != null) {
            smsCount.cancel();
        }
    }

    public void initData() {
        sendSmsBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        sendSmsBtn.getPaint().setAntiAlias(true);

        // Both fields share one watcher, so an edit to either one re-evaluates the change button.
        mEditSms.addTextChangedListener(textWatcher);
        mEditSms.setSelection(0);

        mEditNewPassword.addTextChangedListener(textWatcher);
        mEditSms.setSelection(0);

        String userTel = AuthPreferences.getUserTel();
        // Only numbers longer than seven characters are shown, split into 3, 4 and up to 4 more
        // characters; for example "13812345678" gives "138", "1234" and "5678". Shorter values
        // leave the label unchanged.
        if (userTel.length() > 7) {
            mUserTel.setText(String.format(getResources().getString(R.string.format_input_tel_text),
                    userTel.substring(0, 3),
                    userTel.substring(3, 7),
                    userTel.substring(7, Math.min(11, userTel.length()))));
        }
    }

    // 计数器
    private class SMSCount extends CountDownTimer {

        public SMSCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 59999 ms remaining shows as 59.
            sendSmsBtn.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the underline, the original text and the enabled state. resetSmsButton also
            // calls this directly, outside the timer.
            sendSmsBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            sendSmsBtn.getPaint().setAntiAlias(true);
            sendSmsBtn.setText("获取验证码");
            sendSmsBtn.setEnabled(true);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The code must be exactly 6 characters and the password at least 6; any other
            // combination disables the button and greys it out.
            if (mEditSms.getEditableText().toString().length() == 6
                    && mEditNewPassword.getEditableText().toString().length() >= 6) {
                changeBtn.setEnabled(true);
                changeBtn.setBackgroundResource(R.drawable.kpl_common_orange_btn);
            } else {
                changeBtn.setEnabled(false);
                changeBtn.setBackgroundResource(R.drawable.kpl_common_disable_btn);
            }
        }
    };

    /**
     * A successful reply changes nothing. A failure or an error message stops the countdown at
     * once, so the user can retry.
     */
    private void sendSms() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("type", "reset_password");

        netUtil.addParams(params);
        String url = String.format("https://user-api.example/api/users/verification_code");
        netUtil.post(url, new NetCallback<String>(ChangePasswordActivity.this) {

            @Override
            public void onSuccess(String response, long code) {

            }

            @Override
            public void onFailure(Call call, Exception error) {
                resetSmsButton();
            }

            @Override
            public void onError(String message) {
                resetSmsButton();
            }
        });
    }

    private void resetSmsButton() {
        if (smsCount != null) {
            // cancel does not run onFinish, so onFinish is called by hand to restore the button
            // immediately.
            smsCount.cancel();
            smsCount.onFinish();
        }
        KplToast.INSTANCE.postInfo("获取验证码失败");
    }

    /**
     * Runs only after checkSms succeeds. Only the new password is sent, by PUT. On success it
     * shows a toast and logs in with the stored phone number and this same password; failures are
     * silent.
     */
    public void changePassword() {
        final String newPassword = mEditNewPassword.getEditableText().toString();

        HashMap<String, String> params = new HashMap<>();
        params.put("newpassword", newPassword);

        netUtil.addParams(params);
        String url = String.format("https://user-api.example/api/users/reset_password");
        netUtil.put(url,this, new NetCallback<String>(ChangePasswordActivity.this) {

            @Override
            public void onSuccess(String response, long code) {
                KplToast.INSTANCE.postInfo(getResources().getString(R.string.change_success));
                login(AuthPreferences.getUserTel(), newPassword);
            }

            @Override
            public void onFailure(Call call, Exception error) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Sends the phone number, the typed code and the reset type for checking. Only a successful
     * reply moves on to changePassword; failure and error are ignored, so the screen stays as it
     * is.
     */
    private void checkSms(){
        final String checkCode = mEditSms.getEditableText().toString();

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("verificationcode", checkCode);
        params.put("type", "reset_password");

        netUtil.addParams(params);
        String url = String.format("https://user-api.example/api/users/check_verification_code");
        netUtil.post(url, new NetCallback<String>(ChangePasswordActivity.this) {
            @Override
            public void onSuccess(String message, long code) {
                try {
                    changePassword();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception error) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void login(String tel, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("password", password);
        // The area code comes from the stored preference, not from user input.
        params.put("area_code", AuthPreferences.getUserI18N());
        netUtil.addParams(params);
        netUtil.post("https://user-api.example/api/users/login", new NetCallback<String>(ChangePasswordActivity.this) {
            @Override
            public void onSuccess(String response, long code) {
                loginSuccess(response);
            }

            @Override
            public void onFailure(Call call, Exception error) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Parses the login reply and stores the phone number, token and user fields. Any exception
     * while parsing or saving is printed, and the values already written stay saved; finish runs
     * either way.
     */
    public void loginSuccess(String json) {
        try {
            LoginBean bean = gson.fromJson(json,LoginBean.class);

            AuthPreferences.saveUserTel(bean.getUser().getMobile());

            Prefs.putString("TOKEN",bean.getToken());
            Prefs.putString("USER_ID",bean.getUser().getId());
            Prefs.putString("USER_NAME",bean.getUser().getName());
            Prefs.putString("USER_MOBILE",bean.getUser().getMobile());
            Prefs.putInt("USER_SEX",bean.getUser().getSex());

            Prefs.putBoolean("IS_LOGIN_NIM",true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
