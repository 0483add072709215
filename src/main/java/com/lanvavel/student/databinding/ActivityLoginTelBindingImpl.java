/*
 * Keeps the phone-login screen in step with a LoginTelViewModel. Nine layout views are mapped into
 * slots. The model's i18nCode and nextEnable ObservableFields are registered as local fields 0 and
 * 1. Changes to those fields, and replacing the model, set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes the bits and updates only what they cover: the code text, the
 * next button's image, and the next and back click listeners. The listener objects forward clicks
 * to the model and report each click to the ViewOnClickAppClick aspect.
 */
package com.lanvavel.student.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityLoginTelBindingImpl extends ActivityLoginTelBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 private static final android.util.SparseIntArray sViewsWithIds;
 static {
  sIncludes = null;
  sViewsWithIds = new android.util.SparseIntArray();
  // Slots 4 to 8 hold views reached only by id. Slots 0 to 3 hold the root frame, the back image,
  // the code text and the next image, which this class updates.
  sViewsWithIds.put(R.id.login_tel_root, 4);
  sViewsWithIds.put(R.id.login_tel_title, 5);
  sViewsWithIds.put(R.id.login_tel_input, 6);
  sViewsWithIds.put(R.id.login_tel, 7);
  sViewsWithIds.put(R.id.login_tel_line, 8);
 }
 // views
 @NonNull
 private final android.widget.FrameLayout rootLayout;
 /**
  * This back arrow is held only by this class; it receives the back click listener.
  */
 @NonNull
 private final android.widget.ImageView loginTelBack;
 // variables
 private com.lanvavel.student.databinding.ActivityLoginTelBindingImpl.OnClickListenerImpl mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener;
 /**
  * Listener objects are created on the first bind with a non-null model and reused afterwards,
  * with the model swapped in.
  */
 private com.lanvavel.student.databinding.ActivityLoginTelBindingImpl.OnClickListenerImpl1 mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener;
 // dirty flags
 private long mDirtyFlags = -1L;

 public ActivityLoginTelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  // Nine slots cover indices 0 through 8.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
 }
 private ActivityLoginTelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // 2 reserves local-field slots 0 and 1 for the i18nCode and nextEnable observables that
  // executeBindings registers.
  super(bindingComponent, root, 2
    , (android.widget.TextView) bindings[2]
    , (com.zalnerio.uikit.ClearableEditTextWithIcon) bindings[7]
    , (android.widget.LinearLayout) bindings[6]
    , (android.view.View) bindings[8]
    , (android.widget.ImageView) bindings[3]
    , (android.widget.RelativeLayout) bindings[4]
    , (com.lanvavel.uikit.KplLoginTitle) bindings[5]
    );
  this.loginI18n.setTag(null);
  this.loginTelNext.setTag(null);
  this.rootLayout = (android.widget.FrameLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.loginTelBack = (android.widget.ImageView) bindings[1];
  this.loginTelBack.setTag(null);
  setRootTag(root);
  // Sets the invalidate-all bit so that the first bind runs before any model is set.
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // The bits are 0x1 for i18nCode changed, 0x2 for nextEnable changed, 0x4 for model replaced and
   // 0x8 for everything. Every mask in executeBindings includes 0x8, so this bit alone refreshes
   // every view.
   mDirtyFlags = 0x8L;
  }
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (mDirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
  // 5 is this binding's id for the LoginTelViewModel variable. Other ids return false and leave
  // the binding untouched.
  if (5 == variableId) {
   setLoginTelViewModel((com.lanvavel.student.login.viewmodel.LoginTelViewModel) variable);
  }
  else {
   variableSet = false;
  }
    return variableSet;
 }

 @Override
 public void setLoginTelViewModel(@Nullable com.lanvavel.student.login.viewmodel.LoginTelViewModel LoginTelViewModel) {
  this.mLoginTelViewModel = LoginTelViewModel;
  synchronized(this) {
   // ORed in so that bits already pending, such as a field change, survive until the next bind.
   mDirtyFlags |= 0x4L;
  }
  notifyPropertyChanged(5);
  super.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // localFieldId follows the slots given to updateRegistration: 0 for i18nCode and 1 for
  // nextEnable. Returning true tells the base class to rebind.
  switch (localFieldId) {
   case 0 :
    return onChangeLoginTelViewModelI18nCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
   case 1 :
    return onChangeLoginTelViewModelNextEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
  }
  return false;
 }
 private boolean onChangeLoginTelViewModelI18nCode(android.databinding.ObservableField<java.lang.String> LoginTelViewModelI18nCode, int fieldId) {
  // 0 means the whole field changed
  if (fieldId == 0) {
   synchronized(this) {
    mDirtyFlags |= 0x1L;
   }
   return true;
  }
  return false;
 }
 private boolean onChangeLoginTelViewModelNextEnable(android.databinding.ObservableField<java.lang.Boolean> LoginTelViewModelNextEnable, int fieldId) {
  // Only a whole-value change (fieldId 0) sets bit 0x2; other property ids are ignored.
  if (fieldId == 0) {
   synchronized(this) {
    mDirtyFlags |= 0x2L;
   }
   return true;
  }
  return false;
 }

 @Override
 protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
   // Taking and clearing the flags under the lock means a field change that arrives during this
   // bind sets fresh bits for another pass.
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  com.lanvavel.student.databinding.ActivityLoginTelBindingImpl.OnClickListenerImpl mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener = null;
  android.graphics.drawable.Drawable loginTelNextNextEnableBooleanTrueLoginNextSelectLoginNextDefault = null;
  java.lang.String loginTelViewModelI18nCodeJavaLangObjectNull = null;
  com.lanvavel.student.databinding.ActivityLoginTelBindingImpl.OnClickListenerImpl1 mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener = null;
  java.lang.Boolean loginTelViewModelNextEnableGet = null;
  android.databinding.ObservableField<java.lang.String> loginTelViewModelI18nCode = null;
  android.databinding.ObservableField<java.lang.Boolean> loginTelViewModelNextEnable = null;
  com.lanvavel.student.login.viewmodel.LoginTelViewModel loginTelViewModel = mLoginTelViewModel;
  boolean loginTelViewModelNextEnableGetBoolean = false;

  if ((dirtyFlags & 0xfL) != 0) {


   // Listeners depend only on the model object, so they are rebuilt on bit 0x4 or 0x8 and not when
   // a field value changes.
   if ((dirtyFlags & 0xcL) != 0) {
    // read LoginTelViewModel != null
    boolean loginTelViewModelJavaLangObjectNull1 = loginTelViewModel != null;
    if (loginTelViewModelJavaLangObjectNull1) {


     mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener = ((this.mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener == null) ? (this.mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener = new com.lanvavel.student.databinding.ActivityLoginTelBindingImpl.OnClickListenerImpl()) : this.mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener).setValue(loginTelViewModel);

     mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener = ((this.mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (this.mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener = new com.lanvavel.student.databinding.ActivityLoginTelBindingImpl.OnClickListenerImpl1()) : this.mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener).setValue(loginTelViewModel);
    }
   }
   if ((dirtyFlags & 0xdL) != 0) {


    if (loginTelViewModel != null) {
     // read LoginTelViewModel.i18nCode
     loginTelViewModelI18nCode = loginTelViewModel.i18nCode;
    }
    // Registration follows the current model. A new model's field replaces the old subscription in
    // slot 0, and null removes it, so a replaced model's field no longer triggers rebinds.
    updateRegistration(0, loginTelViewModelI18nCode);


    // With no model or no field, the text passed to loginI18n stays null.
    if (loginTelViewModelI18nCode != null) {
     // read LoginTelViewModel.i18nCode.get()
     loginTelViewModelI18nCodeJavaLangObjectNull = loginTelViewModelI18nCode.get();
    }
   }
   if ((dirtyFlags & 0xeL) != 0) {


    if (loginTelViewModel != null) {
     // read LoginTelViewModel.nextEnable
     loginTelViewModelNextEnable = loginTelViewModel.nextEnable;
    }
    updateRegistration(1, loginTelViewModelNextEnable);


    // safeUnbox below turns a null Boolean into false, so a missing model or an unset field
    // selects the default image.
    if (loginTelViewModelNextEnable != null) {
     // read LoginTelViewModel.nextEnable.get()
     loginTelViewModelNextEnableGet = loginTelViewModelNextEnable.get();
    }
    // read safe unbox LoginTelViewModel.nextEnable.get()
    loginTelViewModelNextEnableGetBoolean = android.databinding.ViewDataBinding.safeUnbox(loginTelViewModelNextEnableGet);
   // Records in the local flag copy which branch nextEnable took: 0x20 for true and 0x10 for
   // false; mDirtyFlags itself is not changed.
   if((dirtyFlags & 0xeL) != 0) {
    if(loginTelViewModelNextEnableGetBoolean) {
     dirtyFlags |= 0x20L;
    }
    else {
     dirtyFlags |= 0x10L;
    }
   }


    // pick the next button image by LoginTelViewModel.nextEnable
    loginTelNextNextEnableBooleanTrueLoginNextSelectLoginNextDefault = loginTelViewModelNextEnableGetBoolean ? getDrawableFromResource(loginTelNext, R.drawable.login_next_select) : getDrawableFromResource(loginTelNext, R.drawable.login_next_default);
   }
  }
  // The text is reapplied when the code field, the model or everything changed (mask 0xd). For
  // example, a nextEnable-only change with flags 0x2 skips it.
  if ((dirtyFlags & 0xdL) != 0) {

   TextViewBindingAdapter.setText(this.loginI18n, loginTelViewModelI18nCodeJavaLangObjectNull);
  }
  // With a null model, both listeners are null, so next and back clicks are cleared.
  if ((dirtyFlags & 0xcL) != 0) {

   this.loginTelNext.setOnClickListener(mLoginTelViewModelOnClickNextAndroidViewViewOnClickListener);
   this.loginTelBack.setOnClickListener(mLoginTelViewModelOnClickBackAndroidViewViewOnClickListener);
  }
  // Example: setting nextEnable to true gives flags 0x2, and 0x2 & 0xe is nonzero, so
  // login_next_select is applied. False or null gives login_next_default.
  if ((dirtyFlags & 0xeL) != 0) {

   android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginTelNext, loginTelNextNextEnableBooleanTrueLoginNextSelectLoginNextDefault);
  }
 }
 // Listener Stub Implementations
 public static class OnClickListenerImpl implements android.view.View.OnClickListener{
  private com.lanvavel.student.login.viewmodel.LoginTelViewModel value;
  /**
   * Returns null for a null model so the caller's local listener stays null, while the cached
   * object itself stays stored in the binding.
   */
  public OnClickListenerImpl setValue(com.lanvavel.student.login.viewmodel.LoginTelViewModel value) {
   this.value = value;
   return value == null ? null : this;
  }

  // static join point of onClick, reported to the click aspect
  private static void initJoinPoints() {
   Factory factory = new Factory("ActivityLoginTelBindingImpl.java", OnClickListenerImpl.class);
   onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginTelBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 228);
  }

  private static JoinPoint.StaticPart onClickJoinPoint;
  @Override
  public void onClick(android.view.View view) {
   // The join point pairs this listener, as both this and target, with the clicked view as its
   // argument.
   JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
   try {
    this.value.onClickNext(view);
   } finally {
    // Placed in finally, so the aspect hears of the click even if onClickNext throws.
    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
   }
  }

  static {
   initJoinPoints();
  }
 }
 /**
  * Follows the same pattern as OnClickListenerImpl but is attached to the back arrow and forwards
  * to onClickBack.
  */
 public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
  private com.lanvavel.student.login.viewmodel.LoginTelViewModel value;
  public OnClickListenerImpl1 setValue(com.lanvavel.student.login.viewmodel.LoginTelViewModel value) {
   this.value = value;
   return value == null ? null : this;
  }

  // static join point of onClick, reported to the click aspect
  private static void initJoinPoints() {
   Factory factory = new Factory("ActivityLoginTelBindingImpl.java", OnClickListenerImpl1.class);
   onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginTelBindingImpl$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 239);
  }

  private static JoinPoint.StaticPart onClickJoinPoint;
  @Override
  public void onClick(android.view.View view) {
   JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
   try {
    this.value.onClickBack(view);
   } finally {
    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
   }
  }

  static {
   initJoinPoints();
  }
 }
}
