/*
 * Base for the login view models: turns a login response into stored session data, then either
 * sends the user to fill in profile details or continues to instant-messaging login. loginSuccess
 * writes token, id and mobile to Prefs, and only when name, sex and birth date are all present
 * goes on to fetchNimToken. fetchNimToken reads the IM account and token and hands them to
 * loginIM, whose success caches and saves the account, opens the menu and finishes the current
 * activity. fetchNimToken, loginIM's success path and hideKeyboard(Context) cast the context to
 * BaseActivity, so it must be one.
 */
package com.lanvavel.student.login.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.NullStringToEmptyAdapterFactory;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.klass.room.config.UserPreferences;
import com.lanvavel.student.login.model.LoginBean;
import com.lanvavel.student.login.model.LoginPasswordResponse;
import com.lanvavel.student.login.view.LoginInputInfoActivity;
import com.lanvavel.student.menu.MenuActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginViewModel extends Observable {


    private Context context;
    /**
     * Shared NetUtil instance; subclasses add their params and post through it.
     */
    public NetUtil netUtil = NetUtil.getInstance();
    /**
     * Parses login responses in loginSuccess(String); pretty printing, HTML escaping and null
     * serialization only affect output, not parsing.
     */
    public Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).serializeNulls().create();


    public LoginViewModel(@NonNull Context context) {
        this.context = context;
    }


    /**
     * Parses the raw JSON as LoginBean. The profile counts as complete only with a non-empty name,
     * sex not 0 and a non-empty birth_on: name "A", sex 1, birth "" fails and goes to the info
     * screen. Malformed JSON or a missing user is caught and only logged, with no navigation.
     */
    public void loginSuccess(String response) {
        try {
            LoginBean loginBean = gson.fromJson(response, LoginBean.class);
            Prefs.putString("TOKEN", loginBean.getToken());
            Prefs.putString("USER_ID", loginBean.getUser().getId());
            Prefs.putString("USER_MOBILE", loginBean.getUser().getMobile());
            // Account_status is stored only on this JSON path; the LoginPasswordResponse overload
            // does not write it.
            Prefs.putInt("Account_status", loginBean.getUser().getAccount_status());
            if (loginBean.getUser().getName() != null && !loginBean.getUser().getName().equals("") && loginBean.getUser().getName().length() > 0 && loginBean.getUser().getSex() != 0 && loginBean.getUser().getBirth_on() != null && loginBean.getUser().getBirth_on().length() > 0) {
                AuthPreferences.saveUserTel(loginBean.getUser().getMobile());
                Prefs.putString("USER_NAME", loginBean.getUser().getName());
                Prefs.putInt("USER_SEX", loginBean.getUser().getSex());
                // Session flags are set before IM login starts, whether or not it later succeeds.
                Prefs.putBoolean("IS_LOGIN_NIM", true);
                Prefs.putBoolean("IS_LOGIN", false);
                OssClientUtil.init(context);
                fetchNimToken();
            } else {
                // A non-null name is passed on even when empty, so the info screen receives
                // whatever the server returned.
                if (loginBean.getUser().getName() != null) {
                    LoginInputInfoActivity.start(context, loginBean.getUser().getName());
                } else {
                    LoginInputInfoActivity.start(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same flow as the JSON overload, reading token and user from the already parsed data payload.
     */
    public void loginSuccess(LoginPasswordResponse response) {
        try {
            LoginPasswordResponse.LoginSuccess loginBean = response.getData();
            Prefs.putString("TOKEN", loginBean.getToken());
            Prefs.putString("USER_ID", loginBean.getUser().getId());
            Prefs.putString("USER_MOBILE", loginBean.getUser().getMobile());
            if (loginBean.getUser().getName() != null && !loginBean.getUser().getName().equals("") && loginBean.getUser().getName().length() > 0 && loginBean.getUser().getSex() != 0 && loginBean.getUser().getBirth_on() != null && loginBean.getUser().getBirth_on().length() > 0) {
                AuthPreferences.saveUserTel(loginBean.getUser().getMobile());
                Prefs.putString("USER_NAME", loginBean.getUser().getName());
                Prefs.putInt("USER_SEX", loginBean.getUser().getSex());
                Prefs.putBoolean("IS_LOGIN_NIM", true);
                Prefs.putBoolean("IS_LOGIN", false);
                OssClientUtil.init(context);
                fetchNimToken();
            } else {
                if (loginBean.getUser().getName() != null) {
                    LoginInputInfoActivity.start(context, loginBean.getUser().getName());
                } else {
                    LoginInputInfoActivity.start(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends an empty parameter map. Both nim_accid and nim_token must be present; a missing key
     * throws into the catch, which only logs, with no toast.
     */
    public void fetchNimToken() {

        final Map<String, String> tmp = new HashMap<>();
        netUtil.addParams(tmp);
        netUtil.get("https://api.example/api/nim_token_get", (BaseActivity) context, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long requestTime) {
                try {
                    String imAccid = new JSONObject(response).getString("nim_accid");
                    String imToken = new JSONObject(response).getString("nim_token");
                    loginIM(imAccid, imToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String res) {
                KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
            }
        });
    }

    /**
     * The loading dialog is shown before the asynchronous login and hidden in each of the three
     * callbacks.
     */
    private void loginIM(final String account, final String token) {
        KplLoadingDialog.showLoadingDialog(context, "登录中", 1);

        AuthService authService = NIMClient.getService(AuthService.class);
        authService.login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        KplLoadingDialog.hideLoadingDialog();
                        UserCache.setAccount(account);
                        saveLoginInfo(account, token);
                        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                        // Opens the menu, then finishes the login activity.
                        MenuActivity.start(context);
                        ((BaseActivity) context).finish();
                    }


                    @Override
                    public void onFailed(int code) {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("登录失败,请重新登录.");

                        // Passes the failure code to NetHuiKeInfo.upLoadHuiKeInfo along with the
                        // fixed arguments shown.
                        NetHuiKeInfo.upLoadHuiKeInfo("", 7, code, 0);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        KplLoadingDialog.hideLoadingDialog();
                        exception.printStackTrace();
                        KplToast.INSTANCE.postInfo("登录失败,请重新登录.");
                    }
                });
    }

    private void saveLoginInfo(final String account, final String token) {
        AuthPreferences.saveUserAccount(account);
        AuthPreferences.saveUserToken(token);
    }


    //隐藏键盘
    public void hideKeyboard(Context context) {

        // The window token comes from the activity's decor view, so the keyboard hides whichever
        // view holds focus; the context must be a BaseActivity.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(((BaseActivity) context).getWindow().getDecorView().getWindowToken(), 0);

    }

    // 隐藏输入法键盘
    public static void hideKeyboard(View editText) {
        // Static and null-checked, so it works from any attached view without the view model's
        // context.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    //吊起键盘
    public void switchKeyboard(Context context, View editText) {

        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.SHOW_FORCED.
        inputManager.showSoftInput(editText, 2);

    }

    /**
     * Default does nothing; LoginVerifyViewModel overrides it to cancel its countdown and Timer.
     */
    public void destroy() {

    }
}
