/*
 * Holds typed references to the views of the login info-input layout, covering the name field, the
 * date and gender inputs, the tips, the title and the next button, along with an observable
 * view-model reference. The static inflate and bind methods create the concrete binding from the
 * layout resource, and a subclass supplies setLoginInputInfoViewModel. The views are fixed at
 * construction, while the view model can be replaced later and is read back through its getter.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;
import com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel;
import com.lanvavel.uikit.KplLoginTitle;

public abstract class ActivityLoginInputInfoBinding extends ViewDataBinding {
  @NonNull
  public final View loginDateLine;

  @NonNull
  public final View loginGenderLine;

  @NonNull
  public final LinearLayout loginInfoInput;

  @NonNull
  public final TextView loginInputDate;

  @NonNull
  public final ImageView loginInputDateDel;

  @NonNull
  public final TextView loginInputDateTips;

  @NonNull
  public final RadioButton loginInputGenderBoy;

  @NonNull
  public final RadioButton loginInputGenderGirl;

  @NonNull
  public final RadioGroup loginInputGenderGroup;

  @NonNull
  public final ClearableEditTextWithIcon loginInputName;

  @NonNull
  public final TextView loginInputNameTips;

  @NonNull
  public final RelativeLayout loginInputRoot;

  @NonNull
  public final KplLoginTitle loginInputTitle;

  @NonNull
  public final View loginNameLine;

  @NonNull
  public final ImageView loginOldNext;

  @Bindable
  protected LoginInputInfoViewModel mLoginInputInfoViewModel;

  /**
   * Each view argument must be the view from the matching slot of the mapped layout; it is stored
   * once in a final field, and _localFieldCount goes to the parent as the number of observed
   * fields.
   */
  protected ActivityLoginInputInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loginDateLine, View loginGenderLine, LinearLayout loginInfoInput, TextView loginInputDate,
      ImageView loginInputDateDel, TextView loginInputDateTips, RadioButton loginInputGenderBoy,
      RadioButton loginInputGenderGirl, RadioGroup loginInputGenderGroup,
      ClearableEditTextWithIcon loginInputName, TextView loginInputNameTips,
      RelativeLayout loginInputRoot, KplLoginTitle loginInputTitle, View loginNameLine,
      ImageView loginOldNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginDateLine = loginDateLine;
    this.loginGenderLine = loginGenderLine;
    this.loginInfoInput = loginInfoInput;
    this.loginInputDate = loginInputDate;
    this.loginInputDateDel = loginInputDateDel;
    this.loginInputDateTips = loginInputDateTips;
    this.loginInputGenderBoy = loginInputGenderBoy;
    this.loginInputGenderGirl = loginInputGenderGirl;
    this.loginInputGenderGroup = loginInputGenderGroup;
    this.loginInputName = loginInputName;
    this.loginInputNameTips = loginInputNameTips;
    this.loginInputRoot = loginInputRoot;
    this.loginInputTitle = loginInputTitle;
    this.loginNameLine = loginNameLine;
    this.loginOldNext = loginOldNext;
  }

  public abstract void setLoginInputInfoViewModel(
      @Nullable LoginInputInfoViewModel loginInputInfoViewModel);

  @Nullable
  public LoginInputInfoViewModel getLoginInputInfoViewModel() {
    // Null until a model is assigned, because the field has no initial value.
    return mLoginInputInfoViewModel;
  }

  @NonNull
  public static ActivityLoginInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and may itself be null.
    return ViewDataBinding.<ActivityLoginInputInfoBinding>inflateInternal(inflater, R.layout.activity_login_input_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the XML root are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same resource as the other overloads, so every inflate path yields views in the same slots.
    return ViewDataBinding.<ActivityLoginInputInfoBinding>inflateInternal(inflater, R.layout.activity_login_input_info, null, false, component);
  }

  public static ActivityLoginInputInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginInputInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_login_input_info, because the binding found for it is cast
    // to this type and any other type throws ClassCastException.
    return (ActivityLoginInputInfoBinding)bind(component, view, R.layout.activity_login_input_info);
  }
}
