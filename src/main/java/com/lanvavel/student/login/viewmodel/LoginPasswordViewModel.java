/*
 * Drives the password step for both login and registration; type, which is
 * LoginVerifyActivity.LOGIN or REGISTER, chooses the title, the tips and which request Next sends.
 * The view hands over the password field through setEditTextListener, which focuses it, opens the
 * keyboard after a delay on the shared timer, and watches input so checkCommit can enable Next.
 * onClickNext posts either the login request or the set-password request, and both success paths
 * end in loginSuccess with the response. destroy cancels the timer.
 */
package com.lanvavel.student.login.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.view.LoginVerifyActivity;
import com.lanvavel.student.menu.bean.StudentBean;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginPasswordViewModel extends LoginViewModel {

    /**
     * Used only for the delayed keyboard opening, and cancelled in destroy so that a task still
     * pending is dropped.
     */
    private Timer timer = new Timer();
    public ObservableField<Boolean> lineEnable;
    public ObservableField<Boolean> nextEnable;
    public ObservableField<Boolean> hideEnable;
    public ObservableField<Boolean> smsEnable;
    public ObservableField<Boolean> isNewUser;
    public ObservableField<String> tips;
    public ObservableField<String> title;
    private String password;
    private EditText editText;
    private String type;
    private Context context;

    /**
     * type must be non-null, because equals is called on it; a value that matches neither constant
     * leaves title and tips null.
     */
    public LoginPasswordViewModel(@NonNull Context application, String type) {
        super(application);
        context = application;
        this.type = type;

        isNewUser = new ObservableField<>(false);
        lineEnable = new ObservableField<>(true);
        nextEnable = new ObservableField<>(false);
        hideEnable = new ObservableField<>(false);
        smsEnable = new ObservableField<>(true);
        // In login mode the title combines the stored dialling code and phone number, so a code of
        // 44 with a number of 7000 gives "+44 7000".
        if (type.equals(LoginVerifyActivity.LOGIN)) {
            title = new ObservableField<>(String.format("+%s %s",
                    AuthPreferences.getUserI18N(),
                    AuthPreferences.getUserTel()));
            tips = new ObservableField<>(application.getString(R.string.login_old_tips));
        } else if (type.equals(LoginVerifyActivity.REGISTER)) {
            // Registration hides the SMS option, marks the user as new, and picks the title from
            // UserCache.getUserStatus(): status 1 gives login_new_title and any other status gives
            // login_old_title.
            smsEnable.set(false);
            isNewUser.set(true);
            title = new ObservableField<>(
                    UserCache.getUserStatus() == 1 ? application.getResources()
                            .getString(R.string.login_new_title) : application.getResources()
                            .getString(R.string.login_old_title));
            tips = new ObservableField<>(application.getString(R.string.login_new_tips));
        }
    }

    @Override
    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onClickBack(View view) {
        ((BaseActivity) context).finish();
    }

    public void onClickNext(View view) {
        // Does nothing while the password is shorter than six characters. Otherwise type picks the
        // login or the set-password request, and both branches log the same click event.
        if (nextEnable.get() && type.equals(LoginVerifyActivity.LOGIN)) {
            fetchLoginPassword();
            TrackUtil.trackEvent("clickSignUp_Student", null, false);
        } else if (nextEnable.get() && type.equals(LoginVerifyActivity.REGISTER)) {
            fetchSetPassword();
            TrackUtil.trackEvent("clickSignUp_Student", null, false);
        }
    }

    /**
     * Restarts the code screen in login mode and then closes this one.
     */
    public void onClickSwitch(View view) {
        LoginVerifyActivity.start(context, LoginVerifyActivity.LOGIN);
        ((BaseActivity) context).finish();
    }

    public void onClickEye(View view) {
        // hideEnable starts false, so the first tap masks the text with
        // PasswordTransformationMethod and the next tap shows it again; the cursor is then put
        // back at the end of the text.
        hideEnable.set(!hideEnable.get());
        if (editText != null) {
            editText.setTransformationMethod(hideEnable.get() ?
                    PasswordTransformationMethod.getInstance() :
                    HideReturnsTransformationMethod.getInstance());
            Editable etext = editText.getText();
            editText.setSelection(etext.length());
        }
    }

    public void setEditTextListener(EditText editText) {
        this.editText = editText;
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.findFocus();
        this.editText.requestFocus();
        // Opens the keyboard 600 ms after focus is requested.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                switchKeyboard(context, editText);
            }
        }, 600);

        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Any focus change, gain or loss, turns the line highlight on.
                lineEnable.set(true);
            }
        });

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                password = charSequence.toString();
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The text watcher sets password before calling this, so it is not null here. A length above 5
     * means six or more characters, so "abc12" leaves Next off and "abc123" turns it on.
     */
    private void checkCommit() {
        nextEnable.set(password.length() > 5);
    }

    /**
     * Posts only the password; the success handler reads optional have_gift and token fields from
     * the JSON response, together with the StudentBean account status.
     */
    private void fetchSetPassword() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", password);
        netUtil.addParams(params);
        netUtil.post("https://service.example/api/users",
                new NetCallback<String>(this) {
                    @Override
                    public void onFailure(Call call, Exception e) {


                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(String response, long msgNo) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The gift flag is stored per phone number by appending the number to
                            // the key, so different accounts on one device keep separate values.
                            if (object.has("have_gift")) {
                                Prefs.putBoolean("NEW_TRIAL_CLASS_DIALOG"
                                                + AuthPreferences.getUserTel(),
                                        object.getBoolean("have_gift"));
                            }
                            if (object.has("token")) {
                                Prefs.putString("TOKEN", object.getString("token"));
                            }

                            StudentBean userBean = gson.fromJson(response, StudentBean.class);
                            int status = userBean.getAccount_status();
                            Prefs.putInt("Account_status", status);

                            HashMap<String, Object> registParam = new HashMap<>();
                            registParam.put("phone_number", AuthPreferences.getUserTel());
                            TrackUtil.trackEvent("InputPassword_App", registParam, false);

                            // The stored values are written before loginSuccess consumes the
                            // response. An exception at any step prints the trace and skips the
                            // remaining steps, including loginSuccess.
                            loginSuccess(response);

                            HashMap<String, Object> loginParam = new HashMap<>();
                            loginParam.put("loginChannel", "密码登录");
                            TrackUtil.trackEvent("login_Student", loginParam, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Logs in with the phone number, password and area code taken from AuthPreferences, passing
     * the activity along with the callback. On success the keyboard is hidden before loginSuccess
     * handles the response.
     */
    private void fetchLoginPassword() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", AuthPreferences.getUserTel());
        params.put("password", password);
        params.put("area_code", AuthPreferences.getUserI18N());
        netUtil.addParams(params);
        netUtil.post("https://service.example/api/users/login",
                (BaseActivity) context,
                new NetCallback<String>(this) {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(String response, long msgNo) {
                        hideKeyboard(editText);
                        loginSuccess(response);
                    }
                });
    }
}
