/*
 * Declares the data-binding contract for the activity_login_verify layout. It holds final,
 * non-null references to five of the layout's views and the LoginVerifyViewModel currently bound
 * to them. Static factories either inflate the layout or wrap an existing view through
 * ViewDataBinding. The overloads that take no component use DataBindingUtil.getDefaultComponent().
 * The concrete subclass must implement setLoginVerifyViewModel to store the model and schedule a
 * rebind.
 */
package com.lanvavel.student.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.uikit.verify.KplVerificationCodeEditText;
import com.lanvavel.student.R;
import com.lanvavel.student.login.viewmodel.LoginVerifyViewModel;
import com.lanvavel.uikit.KplLoginTitle;

public abstract class ActivityLoginVerifyBinding extends ViewDataBinding {
  @NonNull
  public final KplVerificationCodeEditText loginVerifyCode;

  @NonNull
  public final ImageView loginVerifyNext;

  @NonNull
  public final RelativeLayout loginVerifyRoot;

  @NonNull
  public final TextView loginVerifyTips;

  @NonNull
  public final KplLoginTitle loginVerifyTitle;

  /**
   * Written by the subclass setter and read back unchanged by getLoginVerifyViewModel; it stays
   * null until a model is set, and the binding treats null as "no values and no click handlers".
   */
  @Bindable
  protected LoginVerifyViewModel mLoginVerifyViewModel;

  /**
   * Receives views that the subclass has already looked up. _localFieldCount is the number of
   * observable slots ViewDataBinding may register; ActivityLoginVerifyBindingImpl passes 5.
   */
  protected ActivityLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KplVerificationCodeEditText loginVerifyCode, ImageView loginVerifyNext,
      RelativeLayout loginVerifyRoot, TextView loginVerifyTips, KplLoginTitle loginVerifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginVerifyCode = loginVerifyCode;
    this.loginVerifyNext = loginVerifyNext;
    this.loginVerifyRoot = loginVerifyRoot;
    this.loginVerifyTips = loginVerifyTips;
    this.loginVerifyTitle = loginVerifyTitle;
  }

  public abstract void setLoginVerifyViewModel(@Nullable LoginVerifyViewModel loginVerifyViewModel);

  @Nullable
  public LoginVerifyViewModel getLoginVerifyViewModel() {
    return mLoginVerifyViewModel;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.activity_login_verify; only this
   * one and the two-argument overload let the caller choose the binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerifyBinding>inflateInternal(inflater, R.layout.activity_login_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is not added to any
   * ViewGroup.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerifyBinding>inflateInternal(inflater, R.layout.activity_login_verify, null, false, component);
  }

  public static ActivityLoginVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a generic binding for the layout id, and this overload casts it
    // to the layout-specific type.
    return (ActivityLoginVerifyBinding)bind(component, view, R.layout.activity_login_verify);
  }
}
