/*
 * Runs the first login screen, which plays a background video and may first show a notice that the
 * user was logged out. start launches it in a cleared task, carrying the kick-out and from-logout
 * flags as extras. onCreate inflates the binding, reads the extras (possibly showing the notice),
 * creates the view model with the from-logout flag, then starts the video. Pause, resume and
 * destroy are forwarded to the view model so playback follows the activity lifecycle.
 */
package com.lanvavel.student.login.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityLoginStartBinding;
import com.lanvavel.student.login.viewmodel.LoginStartViewModel;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;

import java.util.Observable;
import java.util.Observer;

public class LoginStartActivity extends BaseActivity implements Observer {

  private static final String KICK_OUT = "KICK_OUT";
  private static final String FROM_LOGOUT = "FROM_LOGOUT";

  private ActivityLoginStartBinding loginStartActivityBinding;

  private LoginStartViewModel loginStartViewModel;

  private boolean fromLogout;

  public static void start(Context context) {
    start(context, false, false);
  }

  /**
   * NEW_TASK with CLEAR_TASK removes every activity in the task, so this screen becomes the only
   * one, and it can be started from a non-activity context.
   */
  public static void start(Context context, boolean kickOut, boolean fromLogout) {
    Intent intent = new Intent(context, LoginStartActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(KICK_OUT, kickOut);
    intent.putExtra(FROM_LOGOUT, fromLogout);
    context.startActivity(intent);
  }

  private void parseIntent() {
    boolean kickOut = this.getIntent().getBooleanExtra(KICK_OUT, false);
    fromLogout = this.getIntent().getBooleanExtra(FROM_LOGOUT, false);
    // The notice is skipped when the activity is already finishing.
    if (kickOut && !isFinishing()) {
      // The stored IS_LOGIN flag, defaulting to false, chooses which of two message strings the
      // dialog shows.
      String msg = Prefs.getBoolean("IS_LOGIN", false) ? getString(R.string.update_new_content)
          : getString(R.string.kickout_content);
      EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify), msg, getString(R.string.ok), true,
          null);
    }
    loginStartViewModel = new LoginStartViewModel(this, fromLogout);
    loginStartActivityBinding.setLoginStartViewModel(loginStartViewModel);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDataBinding();
    parseIntent();
    // Must run after parseIntent, which creates the view model that plays the video.
    playLoginVideo();
  }

  public void playLoginVideo() {
    loginStartViewModel.playVideo(loginStartActivityBinding.loginVideoView, loginStartActivityBinding.loginBg);
  }

  private void initDataBinding() {
    // The window pixel format is set before the content view is inflated.
    getWindow().setFormat(PixelFormat.TRANSLUCENT);
    loginStartActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_start);
  }

  /**
   * Registers this activity as an observer; update has an empty body, so notifications have no
   * effect.
   */
  public void setupObserver(Observable observable) {
    observable.addObserver(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    loginStartViewModel.pause(loginStartActivityBinding.loginVideoView);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The null check keeps resume from calling into a view model or binding that has not been
    // created yet.
    if (loginStartViewModel != null && loginStartActivityBinding != null) {
      loginStartViewModel.resume(loginStartActivityBinding.loginVideoView);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    loginStartViewModel.destroy();
  }

  @Override
  public void update(Observable observable, Object o) {

  }
}
