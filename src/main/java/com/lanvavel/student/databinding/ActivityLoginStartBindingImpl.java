/*
 * Keeps the start screen's two buttons wired to a LoginStartViewModel. The constructor maps five
 * layout views into slots, stores them and schedules a first bind. Setting the model sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the object lock;
 * when any bit is set, it attaches listener objects that forward clicks to the model. Each
 * listener also builds an AspectJ join point per click and hands it to the ViewOnClickAppClick
 * aspect after the model call, even if that call throws.
 */
package com.lanvavel.student.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityLoginStartBindingImpl extends ActivityLoginStartBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 private static final android.util.SparseIntArray sViewsWithIds;
 static {
  sIncludes = null;
  // Only views reached by id alone are listed here: the video view goes to slot 3 and the
  // background image to slot 4. Slots 0 to 2 hold the root frame, the register button and the
  // login button, whose tags are cleared in the constructor.
  sViewsWithIds = new android.util.SparseIntArray();
  sViewsWithIds.put(R.id.login_video_view, 3);
  sViewsWithIds.put(R.id.login_bg, 4);
 }
 // views
 @NonNull
 private final android.widget.FrameLayout mboundView0;
 // variables
 private com.lanvavel.student.databinding.ActivityLoginStartBindingImpl.OnClickListenerImpl mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener;
 /**
  * Both listener fields are created on the first bind with a non-null model and reused afterwards;
  * only the model they point at is replaced.
  */
 private com.lanvavel.student.databinding.ActivityLoginStartBindingImpl.OnClickListenerImpl1 mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener;
 // dirty flags
 private long mDirtyFlags = -1L;

 public ActivityLoginStartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
  // mapBindings returns a five-slot array, one more than the highest slot index 4, and the private
  // constructor takes it.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
 }
 private ActivityLoginStartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Passes 0 local fields because nothing inside the model is observed. The casts fix which slot
  // each public view field comes from.
  super(bindingComponent, root, 0
    , (android.widget.ImageView) bindings[4]
    , (android.widget.TextView) bindings[2]
    , (android.widget.Button) bindings[1]
    , (com.lanvavel.uikit.KplFullScreenVideoView) bindings[3]
    );
  // Clearing the tags that held binding markers frees them, and setRootTag records this binding on
  // the root so bind can find it again.
  this.loginBtn.setTag(null);
  this.loginRegister.setTag(null);
  this.mboundView0 = (android.widget.FrameLayout) bindings[0];
  this.mboundView0.setTag(null);
  setRootTag(root);
  // Makes the first executeBindings run even before any model is set.
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit alone rewires
   // both buttons, with null listeners if there is no model yet.
   mDirtyFlags = 0x2L;
  }
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   // Any bit still set means executeBindings has not yet consumed a change.
   if (mDirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable)  {
  boolean variableSet = true;
  // 1 is this binding's id for the LoginStartViewModel variable. Other ids return false, so
  // generic callers can tell whether the variable exists here.
  if (1 == variableId) {
   setLoginStartViewModel((com.lanvavel.student.login.viewmodel.LoginStartViewModel) variable);
  }
  else {
   variableSet = false;
  }
    return variableSet;
 }

 @Override
 public void setLoginStartViewModel(@Nullable com.lanvavel.student.login.viewmodel.LoginStartViewModel LoginStartViewModel) {
  this.mLoginStartViewModel = LoginStartViewModel;
  synchronized(this) {
   // Bit 0x1 marks the model as replaced. It is ORed in so that a pending invalidate-all bit is
   // kept.
   mDirtyFlags |= 0x1L;
  }
  // Notifies observers of this binding's own bindable property before the rebind is scheduled.
  notifyPropertyChanged(1);
  super.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // No observable fields are registered for this layout, so no field change ever marks it dirty.
  return false;
 }

 @Override
 protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
   // Copying and clearing in one locked step means a change made during the bind sets fresh bits
   // for another pass instead of being lost.
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  com.lanvavel.student.databinding.ActivityLoginStartBindingImpl.OnClickListenerImpl mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener = null;
  com.lanvavel.student.login.viewmodel.LoginStartViewModel loginStartViewModel = mLoginStartViewModel;
  com.lanvavel.student.databinding.ActivityLoginStartBindingImpl.OnClickListenerImpl1 mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener = null;

  // Example: setLoginStartViewModel(null) leaves flags 0x1. The mask hits, but the null check
  // fails, so both listeners stay null and the buttons lose their click handlers.
  if ((dirtyFlags & 0x3L) != 0) {

   // read LoginStartViewModel != null
   boolean loginStartViewModelJavaLangObjectNull = loginStartViewModel != null;
   if (loginStartViewModelJavaLangObjectNull) {


    // setValue returns null for a null model, so this local holds a listener only when a model
    // exists.
    mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener = ((this.mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener == null) ? (this.mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener = new com.lanvavel.student.databinding.ActivityLoginStartBindingImpl.OnClickListenerImpl()) : this.mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener).setValue(loginStartViewModel);

    mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener = ((this.mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener == null) ? (this.mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener = new com.lanvavel.student.databinding.ActivityLoginStartBindingImpl.OnClickListenerImpl1()) : this.mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener).setValue(loginStartViewModel);
   }
  }
  if ((dirtyFlags & 0x3L) != 0) {

   this.loginBtn.setOnClickListener(mLoginStartViewModelOnClickLoginAndroidViewViewOnClickListener);
   this.loginRegister.setOnClickListener(mLoginStartViewModelOnClickRegisterAndroidViewViewOnClickListener);
  }
 }
 // Listener Stub Implementations
 public static class OnClickListenerImpl implements android.view.View.OnClickListener{
  private com.lanvavel.student.login.viewmodel.LoginStartViewModel value;
  /**
   * Retargets the cached listener and returns it, so the caller can store and assign it in one
   * expression.
   */
  public OnClickListenerImpl setValue(com.lanvavel.student.login.viewmodel.LoginStartViewModel value) {
   this.value = value;
   return value == null ? null : this;
  }

  // static join point of onClick, reported to the click aspect
  private static void initJoinPoints() {
   Factory factory = new Factory("ActivityLoginStartBindingImpl.java", OnClickListenerImpl.class);
   onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginStartBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 134);
  }

  private static JoinPoint.StaticPart onClickJoinPoint;
  @Override
  public void onClick(android.view.View view) {
   // A fresh join point for each click carries this listener as both this and target, and the
   // clicked view as the argument.
   JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
   try {
    this.value.onClickRegister(view);
   } finally {
    // Placed in finally, so the aspect hears of the click even if onClickRegister throws.
    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
   }
  }

  static {
   initJoinPoints();
  }
 }
 /**
  * Follows the same pattern as OnClickListenerImpl but is attached to the login button and
  * forwards to onClickLogin.
  */
 public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
  private com.lanvavel.student.login.viewmodel.LoginStartViewModel value;
  public OnClickListenerImpl1 setValue(com.lanvavel.student.login.viewmodel.LoginStartViewModel value) {
   this.value = value;
   return value == null ? null : this;
  }

  // static join point of onClick, reported to the click aspect
  private static void initJoinPoints() {
   Factory factory = new Factory("ActivityLoginStartBindingImpl.java", OnClickListenerImpl1.class);
   onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginStartBindingImpl$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 145);
  }

  private static JoinPoint.StaticPart onClickJoinPoint;
  @Override
  public void onClick(android.view.View view) {
   JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
   try {
    this.value.onClickLogin(view);
   } finally {
    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
   }
  }

  static {
   initJoinPoints();
  }
 }
}
