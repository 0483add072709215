package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Binding for the home card that tells the student's account state (trial class, booking, lessons
 * left) with its title, content and subscribe button. The layout has a default and an sw600dp
 * variant; both Impl classes extend this one and fill the same fields.
 */
public abstract class HomeNewUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNewUser;

  @NonNull
  public final RelativeLayout rlSubscribeBtn;

  @NonNull
  public final TextView tvSubscribeBtn;

  @NonNull
  public final TextView tvSubscribeContent;

  @NonNull
  public final TextView tvSubscribeTitle;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected HomeNewUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNewUser, RelativeLayout rlSubscribeBtn, TextView tvSubscribeBtn,
      TextView tvSubscribeContent, TextView tvSubscribeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNewUser = flNewUser;
    this.rlSubscribeBtn = rlSubscribeBtn;
    this.tvSubscribeBtn = tvSubscribeBtn;
    this.tvSubscribeContent = tvSubscribeContent;
    this.tvSubscribeTitle = tvSubscribeTitle;
  }

  @NonNull
  public static HomeNewUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeNewUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeNewUserLayoutBinding>inflateInternal(inflater, R.layout.home_new_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeNewUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeNewUserLayoutBinding>inflateInternal(inflater, R.layout.home_new_user_layout, null, false, component);
  }

  /**
   * The view must be the root of a home_new_user_layout layout.
   */
  public static HomeNewUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeNewUserLayoutBinding)bind(component, view, R.layout.home_new_user_layout);
  }
}
