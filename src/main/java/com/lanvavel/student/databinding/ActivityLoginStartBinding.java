/*
 * Binds the activity_login_start layout. It exposes four of the layout's views as final fields,
 * holds the bindable LoginStartViewModel, and offers static inflate and bind factories that all
 * resolve to activity_login_start. The subclass implements setLoginStartViewModel and wires the
 * views.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.login.viewmodel.LoginStartViewModel;
import com.lanvavel.uikit.KplFullScreenVideoView;

public abstract class ActivityLoginStartBinding extends ViewDataBinding {
 @NonNull
 public final ImageView loginBg;

 @NonNull
 public final TextView loginBtn;

 @NonNull
 public final Button loginRegister;

 @NonNull
 public final KplFullScreenVideoView loginVideoView;

 /**
  * Stays null until the subclass setter stores a model, and getLoginStartViewModel returns
  * whatever was last set.
  */
 @Bindable
 protected LoginStartViewModel mLoginStartViewModel;

 /**
  * The subclass passes in views it has already looked up. _localFieldCount sizes the base class's
  * table of observed fields, and the subclass passes 0.
  */
 protected ActivityLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
     ImageView loginBg, TextView loginBtn, Button loginRegister,
     KplFullScreenVideoView loginVideoView) {
  super(_bindingComponent, _root, _localFieldCount);
  this.loginBg = loginBg;
  this.loginBtn = loginBtn;
  this.loginRegister = loginRegister;
  this.loginVideoView = loginVideoView;
 }

 public abstract void setLoginStartViewModel(@Nullable LoginStartViewModel loginStartViewModel);

 @Nullable
 public LoginStartViewModel getLoginStartViewModel() {
  return mLoginStartViewModel;
 }

 /**
  * When attachToRoot is true, the new hierarchy is added to root. When it is false, root only
  * supplies layout parameters.
  */
 @NonNull
 public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 @Deprecated
 public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
     boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<ActivityLoginStartBinding>inflateInternal(inflater, R.layout.activity_login_start, root, attachToRoot, component);
 }

 /**
  * Inflates with no parent, so the root view is neither attached to a container nor given its
  * layout parameters.
  */
 @NonNull
 public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 @Deprecated
 public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object component) {
  return ViewDataBinding.<ActivityLoginStartBinding>inflateInternal(inflater, R.layout.activity_login_start, null, false, component);
 }

 public static ActivityLoginStartBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
 }

 /**
  * The layout id lets the base class bind a view that was inflated from activity_login_start.
  */
 @Deprecated
 public static ActivityLoginStartBinding bind(@NonNull View view, @Nullable Object component) {
  return (ActivityLoginStartBinding)bind(component, view, R.layout.activity_login_start);
 }
}
