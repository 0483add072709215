/*
 * Drives a returning user's login for the phone number and area code held in AuthPreferences,
 * using either an SMS verification code or a password. Tapping a title tab sets titleIndex and
 * shows one input; text watchers copy the input into verifyCode or password, and checkCommit
 * decides whether the next button may be pressed. toNext posts the credentials, and a successful
 * reply goes through loginSuccess, which stores the session fields. It then either opens
 * LoginInputInfoActivity for an incomplete profile, or fetches an NIM token and logs into NIM
 * before opening MenuActivity. An SMSCount countdown gates the resend link, and onDestroy cancels
 * the countdown, the timer and the SMS observer.
 */
package com.lanvavel.student.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.uikit.verify.KplVerificationCodeEditText;
import com.zalnerio.util.AutoGetSMSCode;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.klass.room.config.UserPreferences;
import com.lanvavel.student.login.model.LoginBean;
import com.lanvavel.student.menu.MenuActivity;
import com.lanvavel.uikit.KplLoginTitle;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginOldActivity extends BaseActivity {
    @BindView(R.id.login_old_root)
    LinearLayout loginOldRoot;
    @BindView(R.id.login_old_title)
    KplLoginTitle loginOldTitle;
    @BindView(R.id.login_old_input)
    FrameLayout loginOldInput;
    @BindView(R.id.login_verify_code)
    KplVerificationCodeEditText loginVerifyCode;
    @BindView(R.id.login_password)
    ClearableEditTextWithIcon loginPassword;
    @BindView(R.id.login_password_eye)
    ImageView loginPasswordEye;
    @BindView(R.id.login_pwd_tips)
    TextView loginPwdTips;
    @BindView(R.id.login_verify_tips)
    TextView loginVerifyTips;

    /**
     * Current login mode: 1 means SMS code and 2 means password. checkCommit and toNext branch on
     * it, and any other value makes both do nothing.
     */
    private int titleIndex = 1;
    /**
     * One shared Timer runs every delayed keyboard request; onDestroy cancels it along with any
     * tasks still pending.
     */
    private Timer timer = new Timer();
    /**
     * Countdown now driving the resend link; fetchSMS cancels the old one before a new request
     * replaces it.
     */
    private SMSCount smsCount;
    /**
     * Copies of the two inputs kept by the text watchers. Both start empty, so the length checks
     * in checkCommit have a value before any typing.
     */
    private String verifyCode = "";
    private String password = "";
    public static final String TYPE = "TYPE";
    private String type;
    /**
     * Starts false; each eye tap flips it, and true selects the masking transformation.
     */
    private boolean hideEnable;

    private AutoGetSMSCode autoGetCode;

    @BindView(R.id.login_old_next)
    ImageView loginOldNext;
    @BindView(R.id.login_password_del)
    ImageView loginPasswordDel;
    public static final String PHONE = "PHONE";
    public static final String TABLET = "TABLET";

    /**
     * SINGLE_TOP reuses an instance already on top of the task instead of stacking a second one;
     * the type extra is read later by parseIntent.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, LoginOldActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * type is null when the extra is absent; the comparisons in fetchSMS are written so a null
     * value is handled.
     */
    private void parseIntent() {
        type = getIntent().getStringExtra(TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_old);
        ButterKnife.bind(this);
        // Pads the first child of the content frame and the root layout for the status bar.
        setStatusBarPadding((ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),loginOldRoot);

        // type is read before initData attaches the listeners, so it is set before any later
        // fetchSMS call.
        parseIntent();
        initData();

    }

    public void initData() {

        loginPassword.setDelIcon(false);
        // Index 1 shows the code field and the resend link and hides the password block; index 2
        // does the reverse. Any other index only updates titleIndex.
        loginOldTitle.setTitleClickListener(new KplLoginTitle.TitleClickListener() {
            @Override
            public void onClick(int index) {
                // Stored first so that the watchers fired by the setText calls below check the new
                // mode.
                titleIndex = index;
                if (index == 1) {
                    loginOldInput.setVisibility(View.GONE);
                    loginPwdTips.setVisibility(View.GONE);
                    loginVerifyTips.setVisibility(View.VISIBLE);
                    loginVerifyCode.setVisibility(View.VISIBLE);

                    loginVerifyCode.setFocusable(true);
                    loginVerifyCode.setFocusableInTouchMode(true);
                    loginVerifyCode.findFocus();
                    loginVerifyCode.requestFocus();
                    // The keyboard request for the focused field is deferred 600 ms on the shared
                    // timer, after the visibility and focus changes above.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            switchKeyboard(LoginOldActivity.this, loginVerifyCode);
                        }
                    }, 600);
                    // Clearing the field fires its watcher, and verifyCode is also reset
                    // explicitly, so the next button falls back to its default state. Each switch
                    // into code mode then requests a fresh SMS.
                    loginVerifyCode.setText("");
                    loginOldTitle.setTips("");
                    verifyCode = "";
                    fetchSMS();


                    // Records the mode switch, labelled as code login, along with the stored phone
                    // number.
                    Map<String, String> map = new HashMap<>();

                    map.put("loginChannel", "验证码登录");
                    map.put("phone_number", AuthPreferences.getUserTel());
                    TrackUtil.trackEvent("Switchloginmode_Student", map, false);


                } else if (index == 2) {
                    loginVerifyCode.setVisibility(View.GONE);
                    loginVerifyTips.setVisibility(View.GONE);
                    loginPwdTips.setVisibility(View.VISIBLE);
                    loginOldInput.setVisibility(View.VISIBLE);

                    loginPassword.setFocusable(true);
                    loginPassword.setFocusableInTouchMode(true);
                    loginPassword.findFocus();
                    loginPassword.requestFocus();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            switchKeyboard(LoginOldActivity.this, loginPassword);

                        }
                    }, 600);
                    // The password hint becomes a non-clickable red message in this mode.
                    loginPwdTips.setClickable(false);
                    loginPwdTips.setText("请输入正确密码");
                    loginPwdTips.setTextColor(Color.parseColor("#F8542E"));
                    loginOldTitle.setTips("请输入登录密码");

                    // Clearing the text resets the password mirror through its watcher and hides
                    // the delete icon.
                    loginPassword.setText("");
                    password = "";
                    Map<String, String> map = new HashMap<>();

                    map.put("loginChannel", "密码登录");
                    map.put("phone_number", AuthPreferences.getUserTel());
                    TrackUtil.trackEvent("Switchloginmode_Student", map, false);


                }
            }
        });

        // On every change the password is copied, the next button is re-evaluated, and the delete
        // icon is shown only while the text is non-empty.
        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                password = s.toString();
                checkCommit();
                loginPasswordDel.setVisibility(password.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps verifyCode in step with the code field so checkCommit can react as soon as the
        // sixth digit arrives.
        loginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyCode = s.toString();
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When an incoming SMS code is detected it is written into the field. setText then fires
        // the watcher above, which enables the button for a six-character code.
        autoGetCode = new AutoGetSMSCode(this, new Handler(), new AutoGetSMSCode.SMSListener() {
            @Override
            public void onResult(String result) {
                verifyCode = result;
                if (loginVerifyCode != null) {
                    loginVerifyCode.setText(result);
                }
            }
        });
        // The observer on the SMS content URI is registered only when READ_SMS is already granted;
        // otherwise the code must be typed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, autoGetCode);
        }
        loginOldTitle.setType(2);
    }

    /**
     * Code mode needs exactly 6 characters, while password mode needs at least 6 (length > 5). For
     * example, "abc12" leaves the button unclickable with the default image, and "abc123" enables
     * it.
     */
    private void checkCommit() {
        if (titleIndex == 1) {
            loginOldNext.setClickable(verifyCode.length() == 6 ? true : false);
            loginOldNext.setImageResource(verifyCode.length() == 6 ? R.drawable.login_next_select : R.drawable.login_next_default);

        } else if (titleIndex == 2) {
            loginOldNext.setClickable(password.length() > 5 ? true : false);

            loginOldNext.setImageResource(password.length() > 5 ? R.drawable.login_next_select : R.drawable.login_next_default);
        }
    }

    @OnClick(R.id.title_back)
    public void backPage() {
        finish();
    }


    @OnClick(R.id.login_verify_tips)
    public void sendSMS() {
        fetchSMS();
    }

    @OnClick(R.id.login_password_del)
    public void clearEdit() {
        loginPassword.setText("");
    }

    /**
     * The first tap sets hideEnable to true and masks the text; the next tap shows it again. The
     * selection is moved to the end so the cursor stays after the last character once the
     * transformation changes.
     */
    @OnClick(R.id.login_password_eye)
    public void onClickEye(View v) {
        hideEnable = !hideEnable;
        if (loginPassword != null) {
            loginPassword.setTransformationMethod(hideEnable ?
                    PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            loginPassword.setSelection(loginPassword.getText().length());
        }
        loginPasswordEye.setImageResource(hideEnable ?R.drawable.login_eye_hide:R.drawable.login_eye_open);
    }

    /**
     * The button is disabled once a request starts, and each callback of that request enables it
     * again.
     */
    @OnClick(R.id.login_old_next)
    public void toNext() {
        if (titleIndex == 1) {
            fetchCheckSMS();
            loginOldNext.setEnabled(false);
        } else if (titleIndex == 2) {
            fetchLoginPassword();
            loginOldNext.setEnabled(false);
        }
    }

    //获取验证码
    private void fetchSMS() {

        if (smsCount != null) {
            smsCount.cancel();
        }
        Prefs.putString("TOKEN", "");

        loginVerifyTips.setClickable(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("type", "login");
        params.put("area_code", AuthPreferences.getUserI18N());

        netUtil.addParams(params);
        netUtil.post("https://api.example/api/users/verification_code", new NetCallback<String>(LoginOldActivity.this) {
            @Override
            public void onError(String errorMsg) {
                try {
                    // An error body containing '[' is not parsed as an object; the resend link is
                    // simply restored.
                    if (errorMsg.contains("[")) {
                        loginVerifyTips.setClickable(true);
                        loginVerifyTips.setText(getResources().getString(R.string.login_send_tips));
                        loginVerifyTips.setTextColor(Color.parseColor("#F8542E"));
                        return;
                    }

                    JSONObject object = new JSONObject(errorMsg);
                    // A JSON error carrying "seconds" starts the countdown from the server's
                    // remaining wait. For example, "45" gives 45 * 1000 = 45000 ms, ticking every
                    // second. The link stays locked until onFinish.
                    if (object.has("seconds")) {
                        String time = object.getString("seconds");
                        smsCount = new SMSCount(Integer.parseInt(time) * 1000, 1000L);
                        smsCount.start();
                        if ("login".equals(type)) {
                            loginOldTitle.setTipsColor(Color.parseColor("#C7C7C7"));
                        }
                        loginOldTitle.setTips(String.format(getResources().getString(R.string.login_old_verify_tips), AuthPreferences.getUserI18N(), AuthPreferences.getUserTel()));

                    } else {
                        loginVerifyTips.setClickable(true);
                        loginVerifyTips.setText(getResources().getString(R.string.login_send_tips));
                        loginVerifyTips.setTextColor(Color.parseColor("#F8542E"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loginVerifyTips.setClickable(true);
                    loginVerifyTips.setText(getResources().getString(R.string.login_send_tips));
                    loginVerifyTips.setTextColor(Color.parseColor("#F8542E"));
                }
            }

            @Override
            public void onSuccess(String response, long key) {
                // A successful send always locks resending for a fixed 60 seconds.
                smsCount = new SMSCount(60 * 1000, 1000L);
                smsCount.start();
                loginOldTitle.setTipsColor(Color.parseColor("#C7C7C7"));
                loginOldTitle.setTips(String.format(getResources().getString(R.string.login_old_verify_tips), AuthPreferences.getUserI18N(), AuthPreferences.getUserTel()));
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                loginVerifyTips.setClickable(true);
                loginVerifyTips.setText(getResources().getString(R.string.login_send_tips));
                loginVerifyTips.setTextColor(Color.parseColor("#F8542E"));
            }
        });

        Map<String, String> map = new HashMap<String, String>();
        map.put("phone_number", AuthPreferences.getUserTel());
        // The process label is the registration one only when type equals "register"; null or any
        // other value counts as the login process.
        map.put("sign_process", type != null && type.equals("register") ? "注册流程" : "登录流程");
        TrackUtil.trackEvent("ClickVerificationCode_App", map, false);

    }

    /**
     * Hides the soft keyboard using the window token of the view passed in, and skips the call
     * when no InputMethodManager is returned.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Shows the loading dialog, empties the stored TOKEN, then posts the phone number, area code
     * and typed code for checking. On success the keyboard is hidden and the reply goes to
     * loginSuccess.
     */
    private void fetchCheckSMS() {
        KplLoadingDialog.showLoadingDialog(this, "登录中", 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("type", "login");
        params.put("verificationcode", verifyCode);
        params.put("area_code", AuthPreferences.getUserI18N());
        Prefs.putString("TOKEN", "");
        netUtil.addParams(params);
        netUtil.post("https://api.example/api/users/check_verification_code", new NetCallback<String>(LoginOldActivity.this) {
            @Override
            public void onFailure(Call call, Exception exception) {
                loginOldNext.setEnabled(true);
            }

            @Override
            public void onError(String errorMsg) {
                loginOldNext.setEnabled(true);
            }

            @Override
            public void onSuccess(String response, long tag) {
                hideKeyboard(loginOldTitle);
                loginOldNext.setEnabled(true);
                loginSuccess(response);
            }
        });
    }

    /**
     * Parses the reply into LoginBean and stores the token, user id, mobile and account status.
     * Any exception, such as a reply without a user object, is caught and printed, and nothing
     * further happens.
     */
    public void loginSuccess(String response) {
        try {
            LoginBean loginBean = gson.fromJson(response, LoginBean.class);
            Prefs.putString("TOKEN", loginBean.getToken());
            Prefs.putString("USER_ID", loginBean.getUser().getId());
            Prefs.putString("USER_MOBILE", loginBean.getUser().getMobile());
            Prefs.putInt("Account_status", loginBean.getUser().getAccount_status());

            // The profile counts as incomplete if the name is null or empty, sex is 0, or birth_on
            // is null or empty. For example, name "Li" with sex 0 opens LoginInputInfoActivity
            // with "Li", while a null name opens it with no name.
            if (loginBean.getUser().getName() == null || loginBean.getUser().getName().equals("") || loginBean.getUser().getName().length() <= 0 || loginBean.getUser().getSex() == 0 || loginBean.getUser().getBirth_on() == null || loginBean.getUser().getBirth_on().length() <= 0) {
                if (loginBean.getUser().getName() != null) {
                    LoginInputInfoActivity.start(LoginOldActivity.this, loginBean.getUser().getName());
                } else {
                    LoginInputInfoActivity.start(LoginOldActivity.this);
                }
            } else {
                // With a complete profile, the phone number, name, sex and the two login flags are
                // saved before the NIM step starts.
                AuthPreferences.saveUserTel(loginBean.getUser().getMobile());
                Prefs.putString("USER_NAME", loginBean.getUser().getName());
                Prefs.putInt("USER_SEX", loginBean.getUser().getSex());
                Prefs.putBoolean("IS_LOGIN_NIM", true);
                Prefs.putBoolean("IS_LOGIN", false);


                fetchNimToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //云信登陆
    public void fetchNimToken() {
        HashMap<String, Object> params = new HashMap<>();
        netUtil.addParams(params);
        netUtil.get("https://api.example/api/nim_token_get", LoginOldActivity.this, new NetCallback<String>(LoginOldActivity.this) {

            @Override
            public void onError(String errorMsg) {
                KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
            }

            @Override
            public void onSuccess(String response, long key) {
                try {
                    String account = new JSONObject(response).getString("nim_accid");
                    String token = new JSONObject(response).getString("nim_token");
                    loginIM(account, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs into the NIM AuthService with the fetched account and token. On success it hides the
     * dialog, caches the account, saves both values, applies the stored notification toggle, opens
     * MenuActivity and finishes this screen. Every failure path hides the dialog and posts the
     * same toast.
     */
    private void loginIM(final String account, final String token) {
        KplLoadingDialog.showLoadingDialog(this, "登录中", 1);

        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        KplLoadingDialog.hideLoadingDialog();
                        UserCache.setAccount(account);
                        saveLoginInfo(account, token);
                        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                        MenuActivity.start(LoginOldActivity.this);

                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        KplLoadingDialog.hideLoadingDialog();
                        String msg = exception.getMessage();
                        KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
                    }
                });
    }

    /**
     * Password counterpart of fetchCheckSMS: it posts the phone number, password and area code,
     * and on success hides the keyboard over the password field before calling loginSuccess.
     */
    private void fetchLoginPassword() {
        KplLoadingDialog.showLoadingDialog(this, "登录中", 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("password", password);
        params.put("area_code", AuthPreferences.getUserI18N());
        netUtil.addParams(params);
        netUtil.post("https://api.example/api/users/login", LoginOldActivity.this, new NetCallback<String>(LoginOldActivity.this) {
            @Override
            public void onFailure(Call call, Exception exception) {
                loginOldNext.setEnabled(true);
            }

            @Override
            public void onError(String errorMsg) {
                loginOldNext.setEnabled(true);
            }

            @Override
            public void onSuccess(String response, long tag) {
                hideKeyboard(loginPassword);
                loginOldNext.setEnabled(true);
                loginSuccess(response);
            }
        });
    }

    /**
     * Keeps the NIM account and token in AuthPreferences, apart from the server TOKEN held in
     * Prefs.
     */
    private void saveLoginInfo(final String account, final String token) {
        AuthPreferences.saveUserAccount(account);
        AuthPreferences.saveUserToken(token);
    }

    /**
     * Countdown that shows the remaining wait on the resend link and unlocks the link when it
     * ends.
     */
    private class SMSCount extends CountDownTimer {
        private SMSCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            loginVerifyTips.setTextColor(Color.parseColor("#C3C3C3"));
            // Shows whole seconds left; integer division truncates, so 59500 ms is shown as 59.
            loginVerifyTips.setText(String.format(getResources().getString(R.string.login_sended_tips), millisUntilFinished / 1000l));
        }

        @Override
        public void onFinish() {
            // The link is made clickable again only here, or on the request failure paths in
            // fetchSMS.
            loginVerifyTips.setClickable(true);
            loginVerifyTips.setText(getResources().getString(R.string.login_send_tips));
            loginVerifyTips.setTextColor(Color.parseColor("#F8542E"));
        }
    }

    /**
     * Forces the soft keyboard open for the given view. Unlike hideKeyboard, this method does no
     * null check on the service.
     */
    public void switchKeyboard(Context context, View forces) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(forces, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown, so no tick touches the views after destruction.
        if (smsCount != null) {
            smsCount.cancel();
        }
        if (timer != null) {
            // Cancelling the timer discards any keyboard task still waiting on its 600 ms delay.
            timer.cancel();
        }
        if (autoGetCode != null) {
            // Unregistered whenever the observer was created, whether or not READ_SMS allowed it
            // to be registered.
            getContentResolver().unregisterContentObserver(autoGetCode);
        }
    }


}
