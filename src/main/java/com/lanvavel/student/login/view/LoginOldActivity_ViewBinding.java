/*
 * Binds views from LoginOldActivity's layout into the activity's fields and connects click
 * handlers on five of them to the activity's methods; unbind later undoes both. The constructor
 * looks up every view by id under one root view, casts it to the declared field type and, for
 * clickable views, installs a debouncing listener that forwards to the target. References to the
 * clicked views are kept in this object so unbind can detach their listeners after the target has
 * been released.
 */
package com.lanvavel.student.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.uikit.verify.KplVerificationCodeEditText;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplLoginTitle;

public class LoginOldActivity_ViewBinding implements Unbinder {
  private LoginOldActivity target;

  /**
   * Each of these five fields holds a view that got a click listener, so unbind can remove it; the
   * back icon is kept only for this, since the target has no field for it.
   */
  private View sendSmsTipsView;

  private View nextView;

  private View passwordEyeView;

  private View passwordDelView;

  private View backIconView;

  @UiThread
  public LoginOldActivity_ViewBinding(LoginOldActivity target) {
    // The window's decor view is used as the lookup root, so any id anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOldActivity_ViewBinding(final LoginOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description only appears in that error message.
    target.loginOldRoot = Utils.findRequiredViewAsType(source, R.id.login_old_root, "field 'loginOldRoot'", LinearLayout.class);
    target.loginOldTitle = Utils.findRequiredViewAsType(source, R.id.login_old_title, "field 'loginOldTitle'", KplLoginTitle.class);
    target.loginOldInput = Utils.findRequiredViewAsType(source, R.id.login_old_input, "field 'loginOldInput'", FrameLayout.class);
    target.loginVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_verify_code, "field 'loginVerifyCode'", KplVerificationCodeEditText.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.login_verify_tips, "field 'loginVerifyTips' and method 'sendSMS'");
    target.loginVerifyTips = Utils.castView(view, R.id.login_verify_tips, "field 'loginVerifyTips'", TextView.class);
    sendSmsTipsView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so sendSMS is not fired
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSMS();
      }
    });
    target.loginPwdTips = Utils.findRequiredViewAsType(source, R.id.login_pwd_tips, "field 'loginPwdTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_old_next, "field 'loginOldNext' and method 'toNext'");
    target.loginOldNext = Utils.castView(view, R.id.login_old_next, "field 'loginOldNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", ClearableEditTextWithIcon.class);
    view = Utils.findRequiredView(source, R.id.login_password_eye, "field 'loginPasswordEye' and method 'onClickEye'");
    target.loginPasswordEye = Utils.castView(view, R.id.login_password_eye, "field 'loginPasswordEye'", ImageView.class);
    passwordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler forwards the clicked view to the target; the others call no-argument
        // methods.
        target.onClickEye(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_del, "field 'loginPasswordDel' and method 'clearEdit'");
    target.loginPasswordDel = Utils.castView(view, R.id.login_password_del, "field 'loginPasswordDel'", ImageView.class);
    passwordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    // Only a click handler is bound here; no field of the target is assigned for the back icon.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'backPage'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOldActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginOldRoot = null;
    target.loginOldTitle = null;
    target.loginOldInput = null;
    target.loginVerifyCode = null;
    target.loginVerifyTips = null;
    target.loginPwdTips = null;
    target.loginOldNext = null;
    target.loginPassword = null;
    target.loginPasswordEye = null;
    target.loginPasswordDel = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reference the activity.
    sendSmsTipsView.setOnClickListener(null);
    sendSmsTipsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    passwordEyeView.setOnClickListener(null);
    passwordEyeView = null;
    passwordDelView.setOnClickListener(null);
    passwordDelView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
