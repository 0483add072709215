/*
 * Runs the phone-number login screen: a number field, a country-code picker and a number-auth
 * helper that can fill in the SIM number and fetch a token. onCreate builds the binding and view
 * model, sets up the auth helper and the permission requests, registers as observer, configures
 * the field and last shows the kick-out dialog if asked. The auth helper is initialised only once
 * READ_PHONE_STATE is granted, and updateAlicomAuth then copies its result into the view and view
 * model. Permission requests made through requestPermission are matched back to their callbacks by
 * request code, while code 1638 is a separate READ_SMS request with no callback.
 */
package com.lanvavel.student.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alicom.phonenumberauthsdk.gatewayauth.AlicomAuthHelper;
import com.alicom.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.alicom.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.log.LogUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityLoginTelBinding;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.viewmodel.LoginTelViewModel;
import com.lanvavel.util.dialog.LogoutTipsDialog;

import java.util.Observable;
import java.util.Observer;

public class LoginTelActivity extends BaseActivity implements Observer {

  private static final String KICK_OUT = "KICK_OUT";
  private ActivityLoginTelBinding loginTelActivityBinding;
  private LoginTelViewModel loginTelViewModel;

  private AlicomAuthHelper mAlicomAuthHelper;

  private InitResult mAutInitResult;

  /**
   * Maps each issued request code to its callback; created on first use, and each entry is removed
   * when its result arrives.
   */
  private SparseArray<PermissionCallback> mPerMissionCallbackCache;
  /**
   * Next request code to hand out, advanced by one per request.
   */
  private int mCurrentPermissionRequestCode = 0;

  /**
   * Stops a second dialog from being stacked; cleared when the dialog's button is clicked.
   */
  private boolean isShowLogout;

  public static void start(Context context, boolean kickOut) {
    Intent intent = new Intent(context, LoginTelActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
      | Intent.FLAG_ACTIVITY_NEW_TASK
      | Intent.FLAG_ACTIVITY_CLEAR_TOP
      | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(KICK_OUT, kickOut);
    context.startActivity(intent);
  }

  private void parseIntent() {
    boolean kickOut = this.getIntent().getBooleanExtra(KICK_OUT, false);
    if (kickOut && !isFinishing() && !isShowLogout) {
      LogoutTipsDialog builder = new LogoutTipsDialog(this, R.style.TrialClassDialog);
      builder.show();
      builder.setTitle("登陆状态已失效，请您重新登录");
      builder.setLeftBtnVisibility(false);
      builder.setRightBtnText("确定");
      builder.setDialogButtonClickListener(new LogoutTipsDialog.DialogButtonClickListener() {
        @Override
        public void onClick(int which) {
          isShowLogout = false;
        }
      });

      // After the dialog is shown, its window is made full width, content height and centred.
      WindowManager.LayoutParams  lp = builder.getWindow().getAttributes();
      lp.gravity = Gravity.CENTER;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      builder.getWindow().setAttributes(lp);
      isShowLogout = true;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDataBinding();
    checkSMSPermission();
    // The view model created in initDataBinding must exist here; update has an empty body.
    setupObserver(loginTelViewModel);
    initView();
    parseIntent();
  }

  private void initDataBinding() {
    loginTelActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_tel);
    loginTelViewModel = new LoginTelViewModel(this);
    loginTelActivityBinding.setLoginTelViewModel(loginTelViewModel);
  }

  public void initView() {
    setStatusBarPadding((ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), loginTelActivityBinding.loginTelRoot);
    loginTelActivityBinding.loginTel.setShowBaseline(false);
    loginTelViewModel.setEditTextListener(loginTelActivityBinding.loginTel, loginTelActivityBinding.loginTelLine);
  }

  public void updateAlicomAuth() {
    // The result stays null until init runs, which happens only after READ_PHONE_STATE is granted.
    if (mAutInitResult != null) {
      // Only a non-empty SIM number is written into both the text field and the view model.
      if (!TextUtils.isEmpty(mAutInitResult.getSimPhoneNumber())) {
        LogUtil.e("获取手机号成功\n" + mAutInitResult.getSimPhoneNumber());
        loginTelActivityBinding.loginTel.setText(mAutInitResult.getSimPhoneNumber());
        loginTelViewModel.fillTel(mAutInitResult.getSimPhoneNumber());
      }
      loginTelViewModel.set4G(mAutInitResult.isCan4GAuth());
      if (mAutInitResult.isCan4GAuth()) {
        loginTelViewModel.set4G(true);
        // The token arrives asynchronously in the listener set up in checkSMSPermission, which
        // caches it.
        mAlicomAuthHelper.getAuthToken(3000);
      }
    }
  }

  public void setupObserver(Observable observable) {
    observable.addObserver(this);
  }

  public void onClickI18N(View view) {
    Intent intent = new Intent(this, LoginI18NActivity.class);
    intent.putExtra(LoginI18NActivity.I18N_CODE, loginTelViewModel.i18nCode.get());
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivityForResult(intent, 8888);
  }

  private void checkSMSPermission() {
    // A successful token is stored in UserCache; a failure is only logged.
    mAlicomAuthHelper = AlicomAuthHelper.getInstance(this, new TokenResultListener() {
      @Override
      public void onTokenSuccess(String s) {
        UserCache.setAliyunPhoneToken(s);
        LogUtil.e("获取号码认证token成功");
      }

      @Override
      public void onTokenFailed(String s) {
        LogUtil.e("获取号码认证token失败\n" + s);
      }
    });
    //一键登录本地debug日志开关
    mAlicomAuthHelper.setDebugMode(false);

    // READ_SMS is requested right away only when phone state access is already granted; otherwise
    // it is asked for after the phone-state request returns, in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
      && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.READ_SMS},
        1638);
    }
    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      // On grant the helper is initialised and the screen updated; on denial nothing happens, so
      // the auth result stays null.
      requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {

        @Override
        public void onPermissionGranted(final boolean mustGet) {
          mAutInitResult = mAlicomAuthHelper.init();
          updateAlicomAuth();
        }

        @Override
        public void onPermissionDenied(final boolean mustGet) {
        }
      });
    } else {
      mAutInitResult = mAlicomAuthHelper.init();
      updateAlicomAuth();
    }
  }

  protected void requestPermission(final String[] permissions, final PermissionCallback callback) {
    // Each missing permission ORs in -1, so any missing one makes checkCode nonzero; for example
    // granted then missing gives 0 | -1 = -1.
    int checkCode = 0;
    for (final String permission : permissions) {
      checkCode |= ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ? -1 : 0;
    }
    // When all are held and a callback exists, it is told at once and no system request is made.
    if (!(checkCode != 0) && callback != null) {
      callback.onPermissionGranted(false);
      return;
    }
    // Below Android M no request is made and the callback gets onPermissionDenied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (mPerMissionCallbackCache == null) {
        mPerMissionCallbackCache = new SparseArray<>();
      }
      mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
      // The callback is stored under the current code before the counter advances, so the result
      // can find it by that code.
      requestPermissions(permissions, mCurrentPermissionRequestCode++);
    } else if (callback != null) {
      callback.onPermissionDenied(false);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    if (requestCode == 1638 && grantResults.length > 0) {
      int result = grantResults[0];
    }
    PermissionCallback callback = mPerMissionCallbackCache != null ? mPerMissionCallbackCache.get(requestCode) : null;
    // Results for code 1638 are not dispatched; only codes issued by requestPermission reach a
    // callback.
    if (requestCode != 1638 && callback != null) {
      mPerMissionCallbackCache.remove(requestCode);
      // An empty result array counts as denied, and any non-granted entry makes it false; for
      // example [GRANTED, DENIED] gives true, true, then false.
      boolean granted = grantResults.length > 0;
      for (final int grant : grantResults) {
        granted &= grant == PackageManager.PERMISSION_GRANTED;
      }
      if (granted) {
        callback.onPermissionGranted(false);
      } else {
        callback.onPermissionDenied(false);
      }
      // After a callback request is handled, READ_SMS is asked for if it is still missing.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 1638);
      }
    }
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    if (resultCode == 8888) {
      // The returned code extra is saved to preferences and also handed to the view model.
      AuthPreferences.saveUserI18N(data.getStringExtra("code"));
      loginTelViewModel.updateI18NCode(data.getStringExtra("code"));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The cached phone token is cleared and the shared auth helper torn down along with this
    // screen.
    UserCache.setAliyunPhoneToken("");
    loginTelViewModel.destroy();
    AlicomAuthHelper.destroy();
  }

  @Override
  public void update(Observable observable, Object o) {

  }

  /**
   * Every call in this class passes false as the flag.
   */
  public interface PermissionCallback {

    void onPermissionGranted(boolean flag);

    void onPermissionDenied(boolean flag);
  }

}
