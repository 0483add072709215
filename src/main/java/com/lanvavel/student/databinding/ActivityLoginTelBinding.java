/*
 * Binds the activity_login_tel layout. It exposes seven of the layout's views as final fields,
 * holds the bindable LoginTelViewModel, and offers static inflate and bind factories that resolve
 * to activity_login_tel. The subclass supplies the views through the protected constructor and
 * implements setLoginTelViewModel, which drives click wiring as well as text and image updates
 * from the model's observable fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;
import com.lanvavel.student.login.viewmodel.LoginTelViewModel;
import com.lanvavel.uikit.KplLoginTitle;

public abstract class ActivityLoginTelBinding extends ViewDataBinding {
 @NonNull
 public final TextView loginI18n;

 @NonNull
 public final ClearableEditTextWithIcon loginTel;

 @NonNull
 public final LinearLayout loginTelInput;

 @NonNull
 public final View loginTelLine;

 @NonNull
 public final ImageView loginTelNext;

 @NonNull
 public final RelativeLayout loginTelRoot;

 @NonNull
 public final KplLoginTitle loginTelTitle;

 /**
  * Null until setLoginTelViewModel is called; getLoginTelViewModel returns whatever was last set,
  * including null.
  */
 @Bindable
 protected LoginTelViewModel mLoginTelViewModel;

 /**
  * _localFieldCount sizes the base class's table of observed fields. The subclass passes 2, one
  * slot each for the model's i18nCode and nextEnable fields.
  */
 protected ActivityLoginTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
     TextView loginI18n, ClearableEditTextWithIcon loginTel, LinearLayout loginTelInput,
     View loginTelLine, ImageView loginTelNext, RelativeLayout loginTelRoot,
     KplLoginTitle loginTelTitle) {
  super(_bindingComponent, _root, _localFieldCount);
  this.loginI18n = loginI18n;
  this.loginTel = loginTel;
  this.loginTelInput = loginTelInput;
  this.loginTelLine = loginTelLine;
  this.loginTelNext = loginTelNext;
  this.loginTelRoot = loginTelRoot;
  this.loginTelTitle = loginTelTitle;
 }

 public abstract void setLoginTelViewModel(@Nullable LoginTelViewModel loginTelViewModel);

 @Nullable
 public LoginTelViewModel getLoginTelViewModel() {
  return mLoginTelViewModel;
 }

 /**
  * When attachToRoot is true, the new hierarchy is added to root. When it is false, root only
  * supplies layout parameters.
  */
 @NonNull
 public static ActivityLoginTelBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 @Deprecated
 public static ActivityLoginTelBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<ActivityLoginTelBinding>inflateInternal(inflater, R.layout.activity_login_tel, root, attachToRoot, component);
 }

 @NonNull
 public static ActivityLoginTelBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 /**
  * Inflates with no parent, so the root is neither attached nor given layout parameters from a
  * container.
  */
 @NonNull
 @Deprecated
 public static ActivityLoginTelBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object component) {
  return ViewDataBinding.<ActivityLoginTelBinding>inflateInternal(inflater, R.layout.activity_login_tel, null, false, component);
 }

 public static ActivityLoginTelBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
 }

 /**
  * Resolves an already inflated view against activity_login_tel through the base class and casts
  * the result.
  */
 @Deprecated
 public static ActivityLoginTelBinding bind(@NonNull View view, @Nullable Object component) {
  return (ActivityLoginTelBinding)bind(component, view, R.layout.activity_login_tel);
 }
}
