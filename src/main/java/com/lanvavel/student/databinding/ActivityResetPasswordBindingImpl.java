/*
 * Connects a reset-password screen's views to a ResetPasswordViewModel through the Android data
 * binding library. The constructor collects 14 views, keeps the bound ones and calls
 * invalidateAll. setResetPasswordViewModel and changes in the view model's eight observable fields
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads only the fields whose bits are set, and pushes text, drawables, visibility, enabled
 * state and click listeners onto the views. Four reusable click listener classes forward each
 * click to a view model method and then hand a join point to an AspectJ aspect.
 */
package com.lanvavel.student.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvavel.student.R;

/**
 * Dirty bits follow the flag mapping at the end of the class. Bits 0 to 7 follow the observable
 * fields in registration order, bit 8 is the view model itself and bit 9 is a full invalidation.
 * Each update block tests its own bit together with bits 8 and 9, which is why every mask has the
 * form 0x3NN.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    /**
     * The layout has no includes, so this stays null and mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are looked up by id and placed into slots 8
     * to 13 of the bindings array. Slots 0 to 7 hold the views that do have expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its array slot. For example, edit_sms goes to slot 10,
        // which the constructor casts to a ClearableEditTextWithIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tel_root, 8);
        sViewsWithIds.put(R.id.login_tel_input, 9);
        sViewsWithIds.put(R.id.edit_sms, 10);
        sViewsWithIds.put(R.id.sms_line, 11);
        sViewsWithIds.put(R.id.edit_new_password, 12);
        sViewsWithIds.put(R.id.new_password_line, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 0 and 1 are kept here rather than passed to the superclass constructor. Slot 1, the
     * back image, receives the onClickBack listener in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Each listener is created the first time it is needed and then reused across rebinds. On
     * every bind that reads the view model, setValue points it at the current view model.
     */
    private OnClickListenerImpl3 mResetPasswordViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl mResetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mResetPasswordViewModelOnClickNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mResetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree into a 14-slot array, indices 0 to 13, which the
     * private constructor then unpacks.
     */
    public ActivityResetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots and matches registration ids 0 to 7 in
        // executeBindings. Each array slot is cast to the view type the superclass field expects.
        super(bindingComponent, root, 8
            , (com.zalnerio.uikit.ClearableEditTextWithIcon) bindings[12]
            , (com.zalnerio.uikit.ClearableEditTextWithIcon) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.lanvavel.uikit.KplLoginTitle) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's lookup tag is cleared once the view has been stored.
        this.editSmsTips.setTag(null);
        this.loginPasswordEye.setTag(null);
        this.loginTelNext.setTag(null);
        this.loginVerifyTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNewPasswordTips.setTag(null);
        this.tvTimer.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces every view to refresh on the next pass, whatever changed before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the field's all-ones starting
                // value with bit 9 alone. Every block mask in executeBindings includes bit 9, so
                // the next pass recomputes and applies everything.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero value means executeBindings still
        // has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the library. Only variable id 3 is handled; any other id returns
     * false to report that this layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setResetPasswordViewModel((com.lanvavel.student.login.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 8, so every block in executeBindings re-reads its field from
     * the new model and re-registers. It then notifies property 3 and requests a rebind. A null
     * model is accepted: the next pass unregisters all observables, clears the three listeners set
     * under mask 0x300 and passes a null listener to the next button.
     */
    @Override
    public void setResetPasswordViewModel(@Nullable com.lanvavel.student.login.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // OR, not assignment, so field changes already pending stay pending.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Callback for a registered observable. localFieldId is the slot given to updateRegistration
     * (0 to 7), and a true result makes the library request a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModelNextEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeResetPasswordViewModelHideEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeResetPasswordViewModelSmstext((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeResetPasswordViewModelSendEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeResetPasswordViewModelTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeResetPasswordViewModelPasswordEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeResetPasswordViewModelSmsEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeResetPasswordViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, nextEnable. fieldId 0 is what an ObservableField reports when its value is set; only
     * then is bit 0 (0x1) set and true returned. The next pass re-runs just the blocks under mask
     * 0x301. The seven handlers below follow this pattern.
     */
    private boolean onChangeResetPasswordViewModelNextEnable(android.databinding.ObservableField<java.lang.Boolean> ResetPasswordViewModelNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, hideEnable, sets bit 1 (0x2), which refreshes the eye icon under mask 0x302.
     */
    private boolean onChangeResetPasswordViewModelHideEnable(android.databinding.ObservableField<java.lang.Boolean> ResetPasswordViewModelHideEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, smstext, sets bit 2 (0x4), which rewrites the timer text under mask 0x304.
     */
    private boolean onChangeResetPasswordViewModelSmstext(android.databinding.ObservableField<java.lang.String> ResetPasswordViewModelSmstext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, sendEnable, sets bit 3 (0x8), which refreshes the timer background and enabled state
     * under mask 0x308.
     */
    private boolean onChangeResetPasswordViewModelSendEnable(android.databinding.ObservableField<java.lang.Boolean> ResetPasswordViewModelSendEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, tips, sets bit 4 (0x10), which rewrites the title view's tips under mask 0x310.
     */
    private boolean onChangeResetPasswordViewModelTips(android.databinding.ObservableField<java.lang.String> ResetPasswordViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, passwordEnable, sets bit 5 (0x20), which updates tvNewPasswordTips visibility under
     * mask 0x320.
     */
    private boolean onChangeResetPasswordViewModelPasswordEnable(android.databinding.ObservableField<java.lang.Boolean> ResetPasswordViewModelPasswordEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, smsEnable, sets bit 6 (0x40), which updates editSmsTips visibility under mask 0x340.
     */
    private boolean onChangeResetPasswordViewModelSmsEnable(android.databinding.ObservableField<java.lang.Boolean> ResetPasswordViewModelSmsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, title, sets bit 7 (0x80), which rewrites the title text under mask 0x380.
     */
    private boolean onChangeResetPasswordViewModelTitle(android.databinding.ObservableField<java.lang.String> ResetPasswordViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes every needed value into locals and registers each
     * observable it reads. Then it applies the locals to the views, each behind the same mask that
     * computed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A change that arrives while the views are being written
        // sets fresh bits in mDirtyFlags and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against one object even if the setter
        // runs meanwhile.
        com.lanvavel.student.login.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
        // Locals start at null, false or 0. These defaults are what the views receive when the
        // model or one of its fields is null.
        java.lang.String resetPasswordViewModelSmstextGet = null;
        com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl.OnClickListenerImpl resetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener = null;
        int resetPasswordViewModelPasswordEnableViewVISIBLEViewINVISIBLE = 0;
        boolean resetPasswordViewModelPasswordEnableGet = false;
        com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl.OnClickListenerImpl1 resetPasswordViewModelOnClickNextAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable tvTimerAndroidDrawableResetPasswordViewModelSendEnableTvTimerAndroidDrawableKplCheckOrangeYesBtnTvTimerAndroidDrawableKplCheckUnsendsms = null;
        java.lang.String resetPasswordViewModelTipsGet = null;
        android.graphics.drawable.Drawable loginPasswordEyeAndroidDrawableResetPasswordViewModelHideEnableLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen = null;
        java.lang.String resetPasswordViewModelSmstextGet1 = null;
        com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl.OnClickListenerImpl3 resetPasswordViewModelOnClickBackAndroidViewViewOnClickListener = null;
        int editSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> resetPasswordViewModelNextEnable = null;
        java.lang.String resetPasswordViewModelTitleGet = null;
        boolean resetPasswordViewModelNextEnableAndroidGetValueBooleanTrueLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault = false;
        boolean tvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse = false;
        android.databinding.ObservableField<java.lang.Boolean> resetPasswordViewModelHideEnable = null;
        boolean resetPasswordViewModelHideEnableAndroidGetValueBooleanTrueLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen = false;
        android.graphics.drawable.Drawable loginTelNextAndroidDrawableResetPasswordViewModelNextEnableLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault = null;
        android.databinding.ObservableField<java.lang.Boolean> resetPasswordViewModelSendEnable = null;
        boolean resetPasswordViewModelSendEnableAndroidGetValueBooleanTrueTvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse = false;
        android.databinding.ObservableField<java.lang.String> resetPasswordViewModelSmstext = null;
        android.databinding.ObservableField<java.lang.Boolean> resetPasswordViewModelPasswordEnable = null;
        com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl.OnClickListenerImpl2 resetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> resetPasswordViewModelSmsEnable = null;
        boolean resetPasswordViewModelSmsEnableAndroidGetValueBooleanTrueEditSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE = false;
        android.databinding.ObservableField<java.lang.String> tips = null;
        android.databinding.ObservableField<java.lang.String> resetPasswordViewModelTitle = null;

        // 0x3ff covers bits 0 to 9, every bit the setter, the handlers and invalidateAll can set.
        // When none is set, all reads are skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: only nextEnable changed, so dirtyFlags is 0x1. 0x1 & 0x301 is nonzero, so
            // this block runs, while 0x1 & 0x300 is zero, so the shared listener block below is
            // skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.nextEnable
                        resetPasswordViewModelNextEnable = resetPasswordViewModel.nextEnable;
                        // read resetPasswordViewModel::onClickNext
                        if (mResetPasswordViewModelOnClickNextAndroidViewViewOnClickListener == null) {
                            // Created once and kept in the field for later passes.
                            mResetPasswordViewModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                        // setValue points the listener at the model and returns it. It would
                        // return null only for a null model, which this null check already
                        // excludes.
                        resetPasswordViewModelOnClickNextAndroidViewViewOnClickListener = mResetPasswordViewModelOnClickNextAndroidViewViewOnClickListener.setValue(resetPasswordViewModel);
                    }

                    // Registering slot 0 moves the change listener onto the current field object.
                    // A null argument unregisters the previous one.
                    updateRegistration(0, resetPasswordViewModelNextEnable);



                    // safeUnbox turns a null Boolean into false, so a field holding null shows the
                    // default drawable and leaves the button unclickable.
                    if (resetPasswordViewModelNextEnable != null) {
                        // read resetPasswordViewModel.nextEnable.get()
                        resetPasswordViewModelNextEnableAndroidGetValueBooleanTrueLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault = ViewDataBinding.safeUnbox(resetPasswordViewModelNextEnable.get());
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    // These bits go into the local copy only and record which branch of the
                    // conditional applies, as listed in the flag mapping.
                    if(resetPasswordViewModelNextEnableAndroidGetValueBooleanTrueLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read resetPasswordViewModel.nextEnable.get() ? @drawable/login_old_done : @drawable/login_old_default
                    loginTelNextAndroidDrawableResetPasswordViewModelNextEnableLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault = (resetPasswordViewModelNextEnableAndroidGetValueBooleanTrueLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault) ? getDrawableFromResource(loginTelNext, R.drawable.login_old_done) : getDrawableFromResource(loginTelNext, R.drawable.login_old_default);
                }
            // Runs only when the model was replaced (bit 8) or everything was invalidated (bit 9).
            // The eye, SMS timer and back listeners depend on nothing else.
            if ((dirtyFlags & 0x300L) != 0) {


                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel::onClickEye
                        if (mResetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener == null) {
                            mResetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                        resetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener = mResetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener.setValue(resetPasswordViewModel);
                        // read resetPasswordViewModel::onClickSmsTimer
                        if (mResetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener == null) {
                            mResetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            }
                        resetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener = mResetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener.setValue(resetPasswordViewModel);
                        // read resetPasswordViewModel::onClickBack
                        if (mResetPasswordViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                            mResetPasswordViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                            }
                        resetPasswordViewModelOnClickBackAndroidViewViewOnClickListener = mResetPasswordViewModelOnClickBackAndroidViewViewOnClickListener.setValue(resetPasswordViewModel);
                    }
            }
            // Picks the eye icon. A true hideEnable selects login_eye_hide, and false or null
            // selects login_eye_open.
            if ((dirtyFlags & 0x302L) != 0) {




                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.hideEnable
                        resetPasswordViewModelHideEnable = resetPasswordViewModel.hideEnable;
                    }

                    // Re-registers slot 1 so later hideEnable changes call back into
                    // onFieldChange.
                    updateRegistration(1, resetPasswordViewModelHideEnable);



                    if (resetPasswordViewModelHideEnable != null) {
                        // read resetPasswordViewModel.hideEnable.get()
                        resetPasswordViewModelHideEnableAndroidGetValueBooleanTrueLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen = ViewDataBinding.safeUnbox(resetPasswordViewModelHideEnable.get());
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(resetPasswordViewModelHideEnableAndroidGetValueBooleanTrueLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read resetPasswordViewModel.hideEnable.get() ? @drawable/login_eye_hide : @drawable/login_eye_open
                    loginPasswordEyeAndroidDrawableResetPasswordViewModelHideEnableLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen = (resetPasswordViewModelHideEnableAndroidGetValueBooleanTrueLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen) ? getDrawableFromResource(loginPasswordEye, R.drawable.login_eye_hide) : getDrawableFromResource(loginPasswordEye, R.drawable.login_eye_open);
                }
            // smstext has no conditional. Its value, possibly null, is copied straight to the
            // timer text.
            if ((dirtyFlags & 0x304L) != 0) {



                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.smstext
                        resetPasswordViewModelSmstext = resetPasswordViewModel.smstext;
                    }

                    // Re-registers slot 2 on the current smstext field, or unregisters it when the
                    // model is null.
                    updateRegistration(2, resetPasswordViewModelSmstext);


                    if (resetPasswordViewModelSmstext != null) {
                        // read resetPasswordViewModel.smstext.get()
                        resetPasswordViewModelSmstextGet = resetPasswordViewModelSmstext.get();
                    }


                    // read resetPasswordViewModel.smstext.get()
                    resetPasswordViewModelSmstextGet1 = resetPasswordViewModelSmstextGet;
            }
            // sendEnable drives both the timer's background and whether it accepts clicks, so both
            // come from one unboxed value. True selects kpl_check_orange_yes_btn and enables it;
            // false or null selects kpl_check_unsendsms and disables it.
            if ((dirtyFlags & 0x308L) != 0) {



                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.sendEnable
                        resetPasswordViewModelSendEnable = resetPasswordViewModel.sendEnable;
                    }

                    updateRegistration(3, resetPasswordViewModelSendEnable);



                    if (resetPasswordViewModelSendEnable != null) {
                        // read resetPasswordViewModel.sendEnable.get()
                        resetPasswordViewModelSendEnableAndroidGetValueBooleanTrueTvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse = ViewDataBinding.safeUnbox(resetPasswordViewModelSendEnable.get());
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(resetPasswordViewModelSendEnableAndroidGetValueBooleanTrueTvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read resetPasswordViewModel.sendEnable.get() ? true : false
                    tvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse = resetPasswordViewModelSendEnableAndroidGetValueBooleanTrueTvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse;
                    // read resetPasswordViewModel.sendEnable.get() ? @drawable/kpl_check_orange_yes_btn : @drawable/kpl_check_unsendsms
                    tvTimerAndroidDrawableResetPasswordViewModelSendEnableTvTimerAndroidDrawableKplCheckOrangeYesBtnTvTimerAndroidDrawableKplCheckUnsendsms = (resetPasswordViewModelSendEnableAndroidGetValueBooleanTrueTvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse) ? getDrawableFromResource(tvTimer, R.drawable.kpl_check_orange_yes_btn) : getDrawableFromResource(tvTimer, R.drawable.kpl_check_unsendsms);
                }
            // tips is a String and passes through unconverted; null is passed to setTips as is.
            if ((dirtyFlags & 0x310L) != 0) {



                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.tips
                        tips = resetPasswordViewModel.tips;
                    }

                    updateRegistration(4, tips);


                    // Without a model or field, the tips local stays null.
                    if (tips != null) {
                        // read resetPasswordViewModel.tips.get()
                        resetPasswordViewModelTipsGet = tips.get();
                    }
            }
            // A true passwordEnable shows tvNewPasswordTips. False or null gives View.INVISIBLE,
            // which keeps the view's space in the layout.
            if ((dirtyFlags & 0x320L) != 0) {




                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.passwordEnable
                        resetPasswordViewModelPasswordEnable = resetPasswordViewModel.passwordEnable;
                    }

                    // Re-registers slot 5 on the current passwordEnable field.
                    updateRegistration(5, resetPasswordViewModelPasswordEnable);



                    if (resetPasswordViewModelPasswordEnable != null) {
                        // read resetPasswordViewModel.passwordEnable.get()
                        resetPasswordViewModelPasswordEnableGet = ViewDataBinding.safeUnbox(resetPasswordViewModelPasswordEnable.get());
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(resetPasswordViewModelPasswordEnableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read resetPasswordViewModel.passwordEnable.get() ? View.VISIBLE : View.INVISIBLE
                    resetPasswordViewModelPasswordEnableViewVISIBLEViewINVISIBLE = (resetPasswordViewModelPasswordEnableGet) ? View.VISIBLE : View.INVISIBLE;
            }
            // Same rule as passwordEnable, applied to editSmsTips through smsEnable: true means
            // View.VISIBLE, and false or null means View.INVISIBLE.
            if ((dirtyFlags & 0x340L) != 0) {





                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.smsEnable
                        resetPasswordViewModelSmsEnable = resetPasswordViewModel.smsEnable;
                    }

                    updateRegistration(6, resetPasswordViewModelSmsEnable);



                    if (resetPasswordViewModelSmsEnable != null) {
                        // read resetPasswordViewModel.smsEnable.get()
                        resetPasswordViewModelSmsEnableAndroidGetValueBooleanTrueEditSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE = ViewDataBinding.safeUnbox(resetPasswordViewModelSmsEnable.get());
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(resetPasswordViewModelSmsEnableAndroidGetValueBooleanTrueEditSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read resetPasswordViewModel.smsEnable.get() ? View.VISIBLE : View.INVISIBLE
                    editSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE = (resetPasswordViewModelSmsEnableAndroidGetValueBooleanTrueEditSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE) ? View.VISIBLE : View.INVISIBLE;
            }
            // The title string is read with no conversion; a missing model or field leaves it
            // null.
            if ((dirtyFlags & 0x380L) != 0) {



                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.title
                        resetPasswordViewModelTitle = resetPasswordViewModel.title;
                    }

                    updateRegistration(7, resetPasswordViewModelTitle);


                    if (resetPasswordViewModelTitle != null) {
                        // read resetPasswordViewModel.title.get()
                        resetPasswordViewModelTitleGet = resetPasswordViewModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // In the apply phase, each view is written only when its block's mask matches, so
            // views not affected by the current change keep their state.
            this.editSmsTips.setVisibility(editSmsTipsAndroidVisibilityResetPasswordViewModelSmsEnableEditSmsTipsAndroidVisibilityVISIBLEEditSmsTipsAndroidVisibilityINVISIBLE);
        }
        // When the model is null, these listener locals stay null, so the click handlers are
        // cleared from all three views.
        if ((dirtyFlags & 0x300L) != 0) {

            this.loginPasswordEye.setOnClickListener(resetPasswordViewModelOnClickEyeAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(resetPasswordViewModelOnClickBackAndroidViewViewOnClickListener);
            this.tvTimer.setOnClickListener(resetPasswordViewModelOnClickSmsTimerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Sets the eye drawable chosen above, or null when it was not computed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginPasswordEye, loginPasswordEyeAndroidDrawableResetPasswordViewModelHideEnableLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The next button's drawable and its clickability come from the same nextEnable value,
            // so they always agree.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginTelNext, loginTelNextAndroidDrawableResetPasswordViewModelNextEnableLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault);
            // setOnClick also sets clickability to nextEnable. The button ignores taps until
            // nextEnable is true even though the listener is attached.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.loginTelNext, resetPasswordViewModelOnClickNextAndroidViewViewOnClickListener, resetPasswordViewModelNextEnableAndroidGetValueBooleanTrueLoginTelNextAndroidDrawableLoginOldDoneLoginTelNextAndroidDrawableLoginOldDefault);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Tips and title both go to loginVerifyTitle but under separate masks, so a change to
            // tips does not rewrite the title.
            this.loginVerifyTitle.setTips(resetPasswordViewModelTipsGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.loginVerifyTitle.setTitle(resetPasswordViewModelTitleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Applies the visibility computed from passwordEnable.
            this.tvNewPasswordTips.setVisibility(resetPasswordViewModelPasswordEnableViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The background is set before the enabled state, and both follow sendEnable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTimer, tvTimerAndroidDrawableResetPasswordViewModelSendEnableTvTimerAndroidDrawableKplCheckOrangeYesBtnTvTimerAndroidDrawableKplCheckUnsendsms);
            // A disabled timer ignores clicks, so onClickSmsTimer cannot run while sendEnable is
            // false.
            this.tvTimer.setEnabled(tvTimerAndroidEnabledResetPasswordViewModelSendEnableTvTimerAndroidEnabledTrueTvTimerAndroidEnabledFalse);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // setText from the binding adapters accepts null. It skips the write when the text
            // already matches.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, resetPasswordViewModelSmstextGet1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. The binding sets it through setValue on each
         * pass under mask 0x300.
         */
        private com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value;
        /**
         * Static join point describing this class's onClick. It is built once when the class loads
         * and reused for every click.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
        static {
            // Runs once per class load, before any click can reach onClick.
            ajc$preClinit();
        }
        /**
         * Builds the join point with AspectJ's reflection Factory from onClick's kind, modifiers,
         * declaring class, parameter and return type.
         */
        private static void ajc$preClinit(){org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ActivityResetPasswordBindingImpl.java", OnClickListenerImpl.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"),518);}

        /**
         * Returns this for a non-null model and null otherwise, so a binding that has no model
         * attaches no listener.
         */
        public OnClickListenerImpl setValue(com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Creates a join point for this call and runs the model's onClickEye. The finally block
         * then hands the join point to the ViewOnClickAppClick aspect, so the aspect call runs
         * after the handler even when the handler throws.
         */
        @Override
        public void onClick(android.view.View arg0) {
              // A new join point is built per click, carrying this listener and the clicked view.
              org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,this, this, arg0);

          try{

            // value is non-null here because the binding calls setValue only with a non-null
            // model.
            value.onClickEye(arg0);} finally {
        com.lanvavel.student.aop.ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
    }
}
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickNext; it is attached to
     * loginTelNext, which is clickable only while nextEnable is true.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value;
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
        static {
            ajc$preClinit();
        }
        private static void ajc$preClinit(){org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ActivityResetPasswordBindingImpl.java", OnClickListenerImpl1.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"),529);}

        public OnClickListenerImpl1 setValue(com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
              org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,this, this, arg0);

          try{

            // Runs the next-step handler before the aspect call in finally.
            value.onClickNext(arg0);} finally {
        com.lanvavel.student.aop.ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
    }
}
    }
    /**
     * Same pattern, forwarding to onClickSmsTimer; it is attached to tvTimer, which is enabled
     * only while sendEnable is true.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value;
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
        static {
            ajc$preClinit();
        }
        private static void ajc$preClinit(){org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ActivityResetPasswordBindingImpl.java", OnClickListenerImpl2.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"),540);}

        public OnClickListenerImpl2 setValue(com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
              org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,this, this, arg0);

          try{

            // Runs the SMS timer handler before the aspect call in finally.
            value.onClickSmsTimer(arg0);} finally {
        com.lanvavel.student.aop.ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
    }
}
    }
    /**
     * Same pattern, forwarding to onClickBack; it is attached to the back image in slot 1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value;
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
        static {
            ajc$preClinit();
        }
        private static void ajc$preClinit(){org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ActivityResetPasswordBindingImpl.java", OnClickListenerImpl3.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"),551);}

        public OnClickListenerImpl3 setValue(com.lanvavel.student.login.viewmodel.ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
              org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,this, this, arg0);

          try{

            // Runs the back handler before the aspect call in finally.
            value.onClickBack(arg0);} finally {
        com.lanvavel.student.aop.ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
    }
}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPasswordViewModel.nextEnable
        flag 1 (0x2L): resetPasswordViewModel.hideEnable
        flag 2 (0x4L): resetPasswordViewModel.smstext
        flag 3 (0x8L): resetPasswordViewModel.sendEnable
        flag 4 (0x10L): resetPasswordViewModel.tips
        flag 5 (0x20L): resetPasswordViewModel.passwordEnable
        flag 6 (0x40L): resetPasswordViewModel.smsEnable
        flag 7 (0x80L): resetPasswordViewModel.title
        flag 8 (0x100L): resetPasswordViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): resetPasswordViewModel.passwordEnable.get() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): resetPasswordViewModel.passwordEnable.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): resetPasswordViewModel.hideEnable.get() ? @drawable/login_eye_hide : @drawable/login_eye_open
        flag 13 (0x2000L): resetPasswordViewModel.hideEnable.get() ? @drawable/login_eye_hide : @drawable/login_eye_open
        flag 14 (0x4000L): resetPasswordViewModel.nextEnable.get() ? @drawable/login_old_done : @drawable/login_old_default
        flag 15 (0x8000L): resetPasswordViewModel.nextEnable.get() ? @drawable/login_old_done : @drawable/login_old_default
        flag 16 (0x10000L): resetPasswordViewModel.nextEnable.get() ? true : false
        flag 17 (0x20000L): resetPasswordViewModel.nextEnable.get() ? true : false
        flag 18 (0x40000L): resetPasswordViewModel.smsEnable.get() ? View.VISIBLE : View.INVISIBLE
        flag 19 (0x80000L): resetPasswordViewModel.smsEnable.get() ? View.VISIBLE : View.INVISIBLE
        flag 20 (0x100000L): resetPasswordViewModel.sendEnable.get() ? @drawable/kpl_check_orange_yes_btn : @drawable/kpl_check_unsendsms
        flag 21 (0x200000L): resetPasswordViewModel.sendEnable.get() ? @drawable/kpl_check_orange_yes_btn : @drawable/kpl_check_unsendsms
    flag mapping end*/
}
