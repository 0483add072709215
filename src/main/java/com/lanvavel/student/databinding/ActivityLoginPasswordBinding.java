/*
 * Holds typed references to the views of the password login layout, including the password field,
 * its eye toggle, the next button and the title, plus an observable LoginPasswordViewModel. The
 * static inflate and bind methods build the concrete binding from the layout resource, and a
 * subclass implements the view-model setter.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;
import com.lanvavel.student.login.viewmodel.LoginPasswordViewModel;
import com.lanvavel.uikit.KplLoginTitle;

public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loginOldInput;

  @NonNull
  public final View loginOldLine;

  @NonNull
  public final ImageView loginOldNext;

  @NonNull
  public final RelativeLayout loginOldRoot;

  @NonNull
  public final TextView loginOldType;

  @NonNull
  public final ClearableEditTextWithIcon loginPassword;

  @NonNull
  public final ImageView loginPasswordEye;

  @NonNull
  public final KplLoginTitle loginTelTitle;

  @Bindable
  protected LoginPasswordViewModel mLoginPasswordViewModel;

  /**
   * Views arrive already mapped from the layout and are kept in final fields, so only the view
   * model can change after construction.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout loginOldInput, View loginOldLine, ImageView loginOldNext,
      RelativeLayout loginOldRoot, TextView loginOldType, ClearableEditTextWithIcon loginPassword,
      ImageView loginPasswordEye, KplLoginTitle loginTelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOldInput = loginOldInput;
    this.loginOldLine = loginOldLine;
    this.loginOldNext = loginOldNext;
    this.loginOldRoot = loginOldRoot;
    this.loginOldType = loginOldType;
    this.loginPassword = loginPassword;
    this.loginPasswordEye = loginPasswordEye;
    this.loginTelTitle = loginTelTitle;
  }

  public abstract void setLoginPasswordViewModel(
      @Nullable LoginPasswordViewModel loginPasswordViewModel);

  @Nullable
  public LoginPasswordViewModel getLoginPasswordViewModel() {
    return mLoginPasswordViewModel;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters on the XML root are ignored until the view is put into a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_login_password, because the result is cast to this type and
    // a binding of another type would throw ClassCastException.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
