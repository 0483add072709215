/*
 * Abstract data binding for the reset-password layout. It keeps the layout's views in final public
 * fields, holds the ResetPasswordViewModel variable, and offers static methods that inflate that
 * layout or bind an inflated one. The methods without a component pass DataBindingUtil's default
 * component to their deprecated overloads. Those overloads call ViewDataBinding with the layout id
 * and return the result as this type.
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
import com.lanvavel.student.login.viewmodel.ResetPasswordViewModel;
import com.lanvavel.uikit.KplLoginTitle;

/**
 * Binding for R.layout.activity_reset_password. It exposes twelve views and the
 * ResetPasswordViewModel variable; the root and the back button stay private to the Impl.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
 @NonNull
 public final ClearableEditTextWithIcon editNewPassword;

 @NonNull
 public final ClearableEditTextWithIcon editSms;

 @NonNull
 public final TextView editSmsTips;

 @NonNull
 public final ImageView loginPasswordEye;

 @NonNull
 public final LinearLayout loginTelInput;

 @NonNull
 public final ImageView loginTelNext;

 @NonNull
 public final RelativeLayout loginTelRoot;

 @NonNull
 public final KplLoginTitle loginVerifyTitle;

 @NonNull
 public final View newPasswordLine;

 @NonNull
 public final View smsLine;

 @NonNull
 public final TextView tvNewPasswordTips;

 @NonNull
 public final TextView tvTimer;

 /**
  * Bindable, so the binding can notify on it; this class only reads it and leaves the setter to
  * the subclass.
  */
 @Bindable
 protected ResetPasswordViewModel mResetPasswordViewModel;

 /**
  * Views are matched by argument position, and several share a type (two
  * ClearableEditTextWithIcon, three TextView, two ImageView, two View), so a swapped pair still
  * compiles but fills the wrong field.
  */
 protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
     ClearableEditTextWithIcon editNewPassword, ClearableEditTextWithIcon editSms,
     TextView editSmsTips, ImageView loginPasswordEye, LinearLayout loginTelInput,
     ImageView loginTelNext, RelativeLayout loginTelRoot, KplLoginTitle loginVerifyTitle,
     View newPasswordLine, View smsLine, TextView tvNewPasswordTips, TextView tvTimer) {
  super(_bindingComponent, _root, _localFieldCount);
  this.editNewPassword = editNewPassword;
  this.editSms = editSms;
  this.editSmsTips = editSmsTips;
  this.loginPasswordEye = loginPasswordEye;
  this.loginTelInput = loginTelInput;
  this.loginTelNext = loginTelNext;
  this.loginTelRoot = loginTelRoot;
  this.loginVerifyTitle = loginVerifyTitle;
  this.newPasswordLine = newPasswordLine;
  this.smsLine = smsLine;
  this.tvNewPasswordTips = tvNewPasswordTips;
  this.tvTimer = tvTimer;
 }

 public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

 @Nullable
 public ResetPasswordViewModel getResetPasswordViewModel() {
  // Null until a model has been stored.
  return mResetPasswordViewModel;
 }

 @NonNull
 public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 @Deprecated
 public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  // With attachToRoot true the new root is added to the given parent; with false, the parent only
  // supplies layout params.
  return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
 }

 @NonNull
 public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 @Deprecated
 public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object component) {
  // There is no parent, so the inflater does not apply the root's layout_ attributes that need
  // one.
  return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
 }

 public static ActivityResetPasswordBinding bind(@NonNull View view) {
  // Uses the default component, like the inflate methods.
  return bind(view, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
  // The cast assumes the view was inflated from activity_reset_password.
  return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
 }
}
