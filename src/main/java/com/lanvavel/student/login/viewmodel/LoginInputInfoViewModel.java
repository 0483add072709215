/*
 * Collects a new student's name, birth date and sex, and sends them as the profile once all three
 * are present. A text watcher on the name field, a radio-group listener and the date picker opened
 * by onClickDate each update the shared name, date and sex fields, move the line highlight, and
 * call checkCommit, which is the only place nextEnable is set. onClickNext sends a PUT only while
 * nextEnable is true, and the outcome of that request is reported as a sign-up tracking event.
 */
package com.lanvavel.student.login.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.menu.bean.StudentBean;
import com.lanvavel.util.date.DatePickerPopWin;

import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;

public class LoginInputInfoViewModel extends LoginViewModel {

    /**
     * True while the name has at least one character; dateTipsEnable tracks the same for a picked
     * date and is cleared by onClickDelDate.
     */
    public ObservableField<Boolean> nameTipsEnable;
    public ObservableField<Boolean> dateTipsEnable;
    /**
     * These three flags mark which underline is highlighted, and each listener leaves at most one
     * of them true.
     */
    public ObservableField<Boolean> nameLineEnable;
    public ObservableField<Boolean> dateLineEnable;
    public ObservableField<Boolean> sexLineEnable;
    public ObservableField<Boolean> dateDelEnable;
    public ObservableField<String> dateText;
    public ObservableField<Boolean> nextEnable;
    /**
     * Raw values that checkCommit reads and fetchSetUserInfo sends; date keeps the picker's
     * unformatted string and becomes empty after onClickDelDate.
     */
    public String name;
    public String date;
    /**
     * Becomes "1" or "2" once a radio button is checked and stays null before that, which keeps
     * Next disabled.
     */
    private String sex;
    /**
     * The name field captured by setNameEditTextListener; updateName writes into it, so that
     * listener setup must happen first.
     */
    private EditText editText;
    private Context context;

    public LoginInputInfoViewModel(@NonNull Context application) {
        super(application);
        context = application;

        nameTipsEnable = new ObservableField<>(false);
        dateTipsEnable = new ObservableField<>(false);
        nameLineEnable = new ObservableField<>(false);
        dateLineEnable = new ObservableField<>(false);
        sexLineEnable = new ObservableField<>(false);
        dateDelEnable = new ObservableField<>(false);
        dateText = new ObservableField<>(
                application.getResources().getString(R.string.login_input_date_hint));
        nextEnable = new ObservableField<>(false);
    }

    @Override
    public void destroy() {

    }

    public void onClickBack(View view) {
        ((BaseActivity) context).finish();
    }

    public void onClickNext(View view) {
        if (nextEnable.get()) {
            fetchSetUserInfo();
        }
    }

    /**
     * Null or empty names are ignored. Setting the text fires the watcher, which stores the name
     * again and re-runs checkCommit.
     */
    public void updateName(String name) {
        if (name != null && name.length() > 0) {
            this.name = name;
            editText.setText(this.name);
        }
    }

    public void setNameEditTextListener(EditText editText, View line) {
        this.editText = editText;
        // Runs on both focus gain and focus loss, since the flag b is ignored, and moves the
        // highlight to the name line.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                nameLineEnable.set(true);
                dateLineEnable.set(false);
                sexLineEnable.set(false);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nameLineEnable.set(true);
                dateLineEnable.set(false);
                sexLineEnable.set(false);

                // Clearing the field leaves name as an empty string, which turns the tips off and
                // disables Next.
                name = charSequence.toString();
                nameTipsEnable.set(name.length() > 0);

                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onClickDate(View view) {
        hideKeyboard(context);
        // Builds a picker whose years run from 1980 through the current year plus one; dateChose
        // passes the last picked date, which is null until a date has been picked.
        DatePickerPopWin pickerPopWin =
                new DatePickerPopWin.Builder(context, new DatePickerPopWin.OnDatePickedListener() {

                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String date) {
                        // Replaces the first two dashes and appends a suffix for display, so a
                        // date such as 2010-05-03 shows as 2010年05月03日, while the unformatted
                        // string is kept in date for the request.
                        dateText.set(date.replaceFirst("-", "年").replaceFirst("-", "月") + "日");

                        LoginInputInfoViewModel.this.date = date;
                        dateTipsEnable.set(LoginInputInfoViewModel.this.date.length() > 0);
                        nameLineEnable.set(false);
                        dateLineEnable.set(date.length() > 0);
                        sexLineEnable.set(false);
                        dateDelEnable.set(true);

                        checkCommit();
                    }
                }).btnTextSize(16) // button text size
                        .viewTextSize(18) // pick view text size
                        .minYear(1980) // min year in loop
                        .maxYear(Calendar.getInstance().get(Calendar.YEAR) + 1) // max year in loop
                        .dateChose(date)
                        .build();

        pickerPopWin.showPopWin((BaseActivity) context);
    }

    public void onClickDelDate(View view) {
        dateTipsEnable.set(false);
        dateText.set(context.getResources().getString(R.string.login_input_date_hint));
        date = "";

        checkCommit();
        dateDelEnable.set(false);
    }

    public void setRadioGroupListener(RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The boy button maps to "1", and any other checked id, including -1 when the
                // check is cleared, maps to "2".
                if (i == R.id.login_input_gender_boy) {
                    sex = "1";
                } else {
                    sex = "2";
                }

                nameLineEnable.set(false);
                dateLineEnable.set(false);
                sexLineEnable.set(true);

                checkCommit();
            }
        });
    }

    /**
     * Next is enabled only when name and date are non-empty and sex is "1" or "2". For example, a
     * filled name with the date cleared by onClickDelDate gives false.
     */
    private void checkCommit() {
        nextEnable.set(name != null
                && name.length() > 0
                && date != null
                && date.length() > 0
                && ("1".equals(sex) || "2".equals(sex)));
    }

    /**
     * Sends the profile as a StudentBean under the key "user". Integer.valueOf(sex) never sees
     * null here, because onClickNext calls this only while checkCommit has confirmed sex is "1" or
     * "2".
     */
    private void fetchSetUserInfo() {
        StudentBean studentBean = new StudentBean();
        studentBean.setName(name);
        studentBean.setSex(Integer.valueOf(sex));
        studentBean.setBirth_on(date);

        HashMap<String, Object> params = new HashMap<>();
        params.put("user", studentBean);
        netUtil.addParams(params);
        netUtil.put("https://service.example/api/users",
                new NetCallback<String>(this) {

                    // A transport failure and a server error both log the same tracking event,
                    // with is_succes false and an empty fail_reason.
                    @Override
                    public void onFailure(Call call, Exception e) {
                        HashMap<String, Object> registerParam = new HashMap<>();
                        registerParam.put("phone_number", AuthPreferences.getUserTel());
                        registerParam.put("userBirthday", date);
                        registerParam.put("username", name);
                        registerParam.put("gender", sex);
                        registerParam.put("fail_reason", "");
                        registerParam.put("is_succes", false);
                        TrackUtil.trackEvent("signUpStudent_App", registerParam, false);
                    }

                    @Override
                    public void onError(String msg) {
                        HashMap<String, Object> registerParam = new HashMap<>();
                        registerParam.put("phone_number", AuthPreferences.getUserTel());
                        registerParam.put("userBirthday", date);
                        registerParam.put("username", name);
                        registerParam.put("gender", sex);
                        registerParam.put("fail_reason", "");
                        registerParam.put("is_succes", false);
                        TrackUtil.trackEvent("signUpStudent_App", registerParam, false);
                    }

                    @Override
                    public void onSuccess(String response, long msgNo) {
                        // On success the flags are stored, the OSS client is set up and
                        // fetchNimToken follows. If parsing or any of these steps throws, the
                        // stack trace is printed and the success event is not tracked.
                        try {
                            Prefs.putBoolean("IS_LOGIN_NIM", true);
                            StudentBean userBean = gson.fromJson(response, StudentBean.class);
                            int status = userBean.getAccount_status();
                            Prefs.putInt("Account_status", status);

                            OssClientUtil.init(context);
                            fetchNimToken();

                            HashMap<String, Object> registerParam = new HashMap<>();
                            registerParam.put("phone_number", AuthPreferences.getUserTel());
                            registerParam.put("userBirthday", date);
                            registerParam.put("username", name);
                            registerParam.put("gender", sex);
                            registerParam.put("fail_reason", "");
                            registerParam.put("is_succes", true);
                            TrackUtil.trackEvent("signUpStudent_App", registerParam, false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
