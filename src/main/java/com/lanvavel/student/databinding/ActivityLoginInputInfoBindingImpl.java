/*
 * Keeps a form's views in step with a LoginInputInfoViewModel: the colours of three underline
 * views, the date text, its colour, end drawable and tip, a clear button, a name tip and a
 * next-button image, plus four click handlers. Setting the view model, or setting any of its eight
 * observable fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, re-reads only the inputs whose bits are set,
 * re-registers their listeners and writes the results onto the views. Bits 0 to 7 follow the local
 * field ids used by updateRegistration and onFieldChange, bit 8 marks a new view model and bit 9
 * is set by invalidateAll.
 */
package com.lanvavel.student.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the current view model, four reusable click listeners and a dirty bit mask. The setter and
 * the field callbacks only mark bits and schedule work, while every view write happens inside
 * executeBindings.
 */
public class ActivityLoginInputInfoBindingImpl extends ActivityLoginInputInfoBinding {

    /**
     * With no included layouts, mapBindings gets null here and binds only views that belong to
     * this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots, so views that are found by id land at fixed indices
     * that the private constructor then reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 11 to 17 are filled by id, and the constructor casts exactly these indices, so an
        // id and its index must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_input_root, 11);
        sViewsWithIds.put(R.id.login_input_title, 12);
        sViewsWithIds.put(R.id.login_info_input, 13);
        sViewsWithIds.put(R.id.login_input_name, 14);
        sViewsWithIds.put(R.id.login_input_gender_group, 15);
        sViewsWithIds.put(R.id.login_input_gender_boy, 16);
        sViewsWithIds.put(R.id.login_input_gender_girl, 17);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView5 receives the same date listener as loginInputDate, so a tap on either view runs
     * onClickDate.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * mboundView1 carries the back listener and has no value binding of its own.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl1 mLoginInputInfoViewModelOnClickDateAndroidViewViewOnClickListener;
    /**
     * Each listener is created the first time a bind runs with a non-null model and is reused
     * after that; setValue points it at the current model rather than a new object being
     * allocated.
     */
    private OnClickListenerImpl2 mLoginInputInfoViewModelOnClickDelDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLoginInputInfoViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl mLoginInputInfoViewModelOnClickNextAndroidViewViewOnClickListener;
    // dirty flag
    private    long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 18 slots, and the private constructor casts
     * those slots into typed views.
     */
    public ActivityLoginInputInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the slot layout produced by mapBindings, or a
     * ClassCastException is thrown here.
     */
    private ActivityLoginInputInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the count of local observable fields, matching ids 0 to 7 that
        // executeBindings registers and onFieldChange switches on.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[8], (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[13], (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[16], (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[15], (com.zalnerio.uikit.ClearableEditTextWithIcon) bindings[14]
            , (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[11]
            , (com.lanvavel.uikit.KplLoginTitle) bindings[12], (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, so no binding
        // marker stays on the view.
        this.loginDateLine.setTag(null);
        this.loginGenderLine.setTag(null);
        this.loginInputDate.setTag(null);
        this.loginInputDateDel.setTag(null);
        this.loginInputDateTips.setTag(null);
        this.loginInputNameTips.setTag(null);
        this.loginNameLine.setTag(null);
        this.loginOldNext.setTag(null);
        // The three views kept only in this class are taken from slots 0, 1 and 5 and have their
        // tags cleared in the same way.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full bind, because nothing has been written to the views yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns exactly bit 9 (0x200) rather than ORing it in, which also replaces the starting
     * value of -1. Every section mask in executeBindings includes 0x200, for example 0x301 and
     * 0x380, so the next pass recomputes and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value before the
        // constructor's invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4 is accepted, and the setter passes the same id to
        // notifyPropertyChanged. Any other id returns false and leaves the state unchanged, while
        // a value of the wrong type under id 4 fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setLoginInputInfoViewModel((com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginInputInfoViewModel(@Nullable com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel LoginInputInfoViewModel) {
        // Null is allowed. The next executeBindings then unregisters all eight fields, unboxes
        // every flag to false, leaves the date text null and removes all four click listeners.
        this.mLoginInputInfoViewModel = LoginInputInfoViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is in every section mask in executeBindings, so a new model makes
            // every field be re-read and re-registered against the new instance.
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged reports the change to observers of this binding, and requestRebind
        // then schedules executeBindings, so no view changes before that pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave to updateRegistration. Case N must
        // stay paired with that index and with bit 1<<N; for example, a change to the field
        // registered at index 5 sets 0x20. Unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInputInfoViewModelSexLineEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginInputInfoViewModelNameLineEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginInputInfoViewModelDateLineEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginInputInfoViewModelDateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginInputInfoViewModelDateDelEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoginInputInfoViewModelDateTipsEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLoginInputInfoViewModelNameTipsEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoginInputInfoViewModelNextEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelSexLineEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelSexLineEnable, int fieldId) {
        // ObservableField notifies with field id 0 when set is called, so any set of sexLineEnable
        // marks 0x1. Returning true tells the framework to schedule a rebind, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelNameLineEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelNameLineEnable, int fieldId) {
        // nameLineEnable uses bit 0x2, which only the name-line section and the loginNameLine
        // background write check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelDateLineEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelDateLineEnable, int fieldId) {
        // dateLineEnable uses bit 0x4, which drives only the loginDateLine background colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelDateText(android.databinding.ObservableField<java.lang.String> LoginInputInfoViewModelDateText, int fieldId) {
        // dateText uses bit 0x8, so a new string rewrites the text of loginInputDate and nothing
        // else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelDateDelEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelDateDelEnable, int fieldId) {
        // dateDelEnable uses bit 0x10, which controls only the visibility of the clear button
        // loginInputDateDel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelDateTipsEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelDateTipsEnable, int fieldId) {
        // dateTipsEnable uses bit 0x20 and feeds three outputs at once: the date's end drawable,
        // the date's text colour and the visibility of the date tip.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelNameTipsEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelNameTipsEnable, int fieldId) {
        // nameTipsEnable uses bit 0x40, which toggles only the visibility of loginInputNameTips.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginInputInfoViewModelNextEnable(android.databinding.ObservableField<java.lang.Boolean> LoginInputInfoViewModelNextEnable, int fieldId) {
        // nextEnable uses bit 0x80, which selects the image shown on loginOldNext.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask under the lock, so a field set while the views are being
        // written marks fresh bits and triggers another pass instead of being lost or cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every section in this pass works against the same instance
        // even if the setter runs in the middle of the pass.
        com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel loginInputInfoViewModel = mLoginInputInfoViewModel;
        // Each local below is written to its view only under the same mask that computes it, so
        // these starting values are always replaced before they are used.
        int loginGenderLineColor = 0;
        int loginNameLineColor = 0;
        int loginDateLineColor = 0;
        OnClickListenerImpl viewModelOnClickNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickDateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnClickDelDateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnClickBackAndroidViewViewOnClickListener = null;
        java.lang.String loginInputInfoViewModelDateTextGet = null;
        int loginInputDateDelVisibility = 0;
        android.graphics.drawable.Drawable loginInputDateDrawableEnd = null;
        int loginInputDateTextColor = 0;
        int loginInputDateTipsVisibility = 0;
        int loginInputNameTipsVisibility = 0;
        android.graphics.drawable.Drawable loginOldNextDrawable = null;

        // 0x3ff covers bits 0 to 9. When none of them is set, nothing is recomputed here, and the
        // write blocks below are skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the field bit 0x1 plus the model bit 0x100 plus the invalidate bit 0x200.
            // Example: sexLineEnable.set(true) leaves only 0x1, so only this section and the
            // gender-line write run, and the line takes the line_select colour.
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelSexLineEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.sexLineEnable
                    loginInputInfoViewModelSexLineEnable = loginInputInfoViewModel.sexLineEnable;
                }
                // Moves the listener at index 0 onto the current model's field, detaching it from
                // any field of an earlier model; with a null field the slot is simply
                // unregistered.
                updateRegistration(0, loginInputInfoViewModelSexLineEnable);
                // safeUnbox turns a null field or a null value into false, so missing data gives
                // the line_default colour instead of an exception.
                boolean loginInputInfoViewModelSexLineEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelSexLineEnable != null ? loginInputInfoViewModelSexLineEnable.get() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(loginInputInfoViewModelSexLineEnableGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                        // read (loginInputInfoViewModel.sexLineEnable.get()) ? (@color/line_select) : (@color/line_default)
                        loginGenderLineColor = ((loginInputInfoViewModelSexLineEnableGet) ? (getColorFromResource(loginGenderLine, R.color.line_select)) : (getColorFromResource(loginGenderLine, R.color.line_default)));
            }
            // Same pattern as the gender line for nameLineEnable at index 1, with mask 0x302.
            if ((dirtyFlags & 0x302L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelNameLineEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.nameLineEnable
                    loginInputInfoViewModelNameLineEnable = loginInputInfoViewModel.nameLineEnable;
                }
                // Index 1 must match case 1 in onFieldChange, which sets 0x2.
                updateRegistration(1, loginInputInfoViewModelNameLineEnable);
                boolean loginInputInfoViewModelNameLineEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelNameLineEnable != null ? loginInputInfoViewModelNameLineEnable.get() : null);
                if((dirtyFlags & 0x302L) != 0) {
                    if(loginInputInfoViewModelNameLineEnableGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // read (loginInputInfoViewModel.nameLineEnable.get()) ? (@color/line_select) : (@color/line_default)
                        loginNameLineColor = ((loginInputInfoViewModelNameLineEnableGet) ? (getColorFromResource(loginNameLine, R.color.line_select)) : (getColorFromResource(loginNameLine, R.color.line_default)));
            }
            // 0x300 holds only the model and invalidate bits, because the listeners depend on the
            // model reference and not on any observable field. With a null model the locals stay
            // null, and the write block below removes the listeners.
            if ((dirtyFlags & 0x300L) != 0) {


                // setValue returns this for a non-null model, so each local holds the shared
                // listener now bound to loginInputInfoViewModel.
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel::onClickNext
                    viewModelOnClickNextAndroidViewViewOnClickListener = ((mLoginInputInfoViewModelOnClickNextAndroidViewViewOnClickListener == null) ? (mLoginInputInfoViewModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginInputInfoViewModelOnClickNextAndroidViewViewOnClickListener).setValue(loginInputInfoViewModel);

                    // read loginInputInfoViewModel::onClickDate
                    viewModelOnClickDateAndroidViewViewOnClickListener = ((mLoginInputInfoViewModelOnClickDateAndroidViewViewOnClickListener == null) ? (mLoginInputInfoViewModelOnClickDateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginInputInfoViewModelOnClickDateAndroidViewViewOnClickListener).setValue(loginInputInfoViewModel);

                    // read loginInputInfoViewModel::onClickDelDate
                    viewModelOnClickDelDateAndroidViewViewOnClickListener = ((mLoginInputInfoViewModelOnClickDelDateAndroidViewViewOnClickListener == null) ? (mLoginInputInfoViewModelOnClickDelDateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginInputInfoViewModelOnClickDelDateAndroidViewViewOnClickListener).setValue(loginInputInfoViewModel);

                    // read loginInputInfoViewModel::onClickBack
                    viewModelOnClickBackAndroidViewViewOnClickListener = ((mLoginInputInfoViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mLoginInputInfoViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLoginInputInfoViewModelOnClickBackAndroidViewViewOnClickListener).setValue(loginInputInfoViewModel);
                }
            }
            // dateLineEnable is registered at index 2 with mask 0x304; true selects line_select
            // and false or null selects line_default for loginDateLine.
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelDateLineEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.dateLineEnable
                    loginInputInfoViewModelDateLineEnable = loginInputInfoViewModel.dateLineEnable;
                }
                updateRegistration(2, loginInputInfoViewModelDateLineEnable);
                boolean loginInputInfoViewModelDateLineEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelDateLineEnable != null ? loginInputInfoViewModelDateLineEnable.get() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(loginInputInfoViewModelDateLineEnableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read (loginInputInfoViewModel.dateLineEnable.get()) ? (@color/line_select) : (@color/line_default)
                        loginDateLineColor = ((loginInputInfoViewModelDateLineEnableGet) ? (getColorFromResource(loginDateLine, R.color.line_select)) : (getColorFromResource(loginDateLine, R.color.line_default)));
            }
            // Only the string is read here. If the model, the field or its value is null,
            // loginInputDate receives null text in the write phase.
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<java.lang.String> loginInputInfoViewModelDateText = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.dateText
                    loginInputInfoViewModelDateText = loginInputInfoViewModel.dateText;
                }
                // Index 3 pairs with case 3, so a later dateText.set(...) sets 0x8 and reruns only
                // this section and the text write.
                updateRegistration(3, loginInputInfoViewModelDateText);
                if (loginInputInfoViewModelDateText != null) {
                        // read loginInputInfoViewModel.dateText.get()
                        loginInputInfoViewModelDateTextGet = loginInputInfoViewModelDateText.get();
                }
            }
            // true gives VISIBLE and false gives INVISIBLE, so the clear button is hidden but
            // still takes its space in the layout.
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelDateDelEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.dateDelEnable
                    loginInputInfoViewModelDateDelEnable = loginInputInfoViewModel.dateDelEnable;
                }
                updateRegistration(4, loginInputInfoViewModelDateDelEnable);
                boolean loginInputInfoViewModelDateDelEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelDateDelEnable != null ? loginInputInfoViewModelDateDelEnable.get() : null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(loginInputInfoViewModelDateDelEnableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // read (loginInputInfoViewModel.dateDelEnable.get()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)
                        loginInputDateDelVisibility = ((loginInputInfoViewModelDateDelEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // One flag drives three values. true gives no end drawable, the login_date_text colour
            // and a visible tip. false gives the kpl_login_info_go drawable, the
            // login_date_text_hint colour and a tip set to GONE. Example: with a null model the
            // flag unboxes to false, so the arrow and the hint colour appear and the tip is
            // removed from the layout.
            if ((dirtyFlags & 0x320L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelDateTipsEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.dateTipsEnable
                    loginInputInfoViewModelDateTipsEnable = loginInputInfoViewModel.dateTipsEnable;
                }
                // Index 5 pairs with case 5 and bit 0x20, the mask used for all three date-tip
                // writes.
                updateRegistration(5, loginInputInfoViewModelDateTipsEnable);
                boolean loginInputInfoViewModelDateTipsEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelDateTipsEnable != null ? loginInputInfoViewModelDateTipsEnable.get() : null);
                if((dirtyFlags & 0x320L) != 0) {
                    if(loginInputInfoViewModelDateTipsEnableGet) {
                            dirtyFlags |= 0x20000L | 0x800000L | 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x400000L | 0x4000000L;
                    }
                }
                        // read (loginInputInfoViewModel.dateTipsEnable.get()) ? (null) : (@drawable/kpl_login_info_go)
                        loginInputDateDrawableEnd = ((loginInputInfoViewModelDateTipsEnableGet) ? (null) : (getDrawableFromResource(loginInputDate, R.drawable.kpl_login_info_go)));
                        // read (loginInputInfoViewModel.dateTipsEnable.get()) ? (@color/login_date_text) : (@color/login_date_text_hint)
                        loginInputDateTextColor = ((loginInputInfoViewModelDateTipsEnableGet) ? (getColorFromResource(loginInputDate, R.color.login_date_text)) : (getColorFromResource(loginInputDate, R.color.login_date_text_hint)));
                        // read (loginInputInfoViewModel.dateTipsEnable.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                        loginInputDateTipsVisibility = ((loginInputInfoViewModelDateTipsEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The name tip becomes GONE when the flag is false or null, so it takes no space in
            // the layout.
            if ((dirtyFlags & 0x340L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelNameTipsEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.nameTipsEnable
                    loginInputInfoViewModelNameTipsEnable = loginInputInfoViewModel.nameTipsEnable;
                }
                updateRegistration(6, loginInputInfoViewModelNameTipsEnable);
                boolean loginInputInfoViewModelNameTipsEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelNameTipsEnable != null ? loginInputInfoViewModelNameTipsEnable.get() : null);
                if((dirtyFlags & 0x340L) != 0) {
                    if(loginInputInfoViewModelNameTipsEnableGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                        // read (loginInputInfoViewModel.nameTipsEnable.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                        loginInputNameTipsVisibility = ((loginInputInfoViewModelNameTipsEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // nextEnable chooses login_old_done when true and login_old_default when false or
            // null.
            if ((dirtyFlags & 0x380L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> loginInputInfoViewModelNextEnable = null;
                if (loginInputInfoViewModel != null) {
                    // read loginInputInfoViewModel.nextEnable
                    loginInputInfoViewModelNextEnable = loginInputInfoViewModel.nextEnable;
                }
                updateRegistration(7, loginInputInfoViewModelNextEnable);
                boolean loginInputInfoViewModelNextEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginInputInfoViewModelNextEnable != null ? loginInputInfoViewModelNextEnable.get() : null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(loginInputInfoViewModelNextEnableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                        // read (loginInputInfoViewModel.nextEnable.get()) ? (@drawable/login_old_done) : (@drawable/login_old_default)
                        loginOldNextDrawable = ((loginInputInfoViewModelNextEnableGet) ? (getDrawableFromResource(loginOldNext, R.drawable.login_old_done)) : (getDrawableFromResource(loginOldNext, R.drawable.login_old_default)));
            }
        }

        // Write phase: each block checks the same mask as the section that computed its value, so
        // a view is touched only when one of its inputs, the model or the invalidate bit has
        // changed.
        if ((dirtyFlags & 0x304L) != 0) {
            // convertColorToDrawable wraps the computed colour int in a drawable so it can be set
            // as the line view's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.loginDateLine, android.databinding.adapters.Converters.convertColorToDrawable(loginDateLineColor));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.loginGenderLine, android.databinding.adapters.Converters.convertColorToDrawable(loginGenderLineColor));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The same drawable, or null, goes into both the end and the right compound-drawable
            // slots of loginInputDate.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.loginInputDate, loginInputDateDrawableEnd);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.loginInputDate, loginInputDateDrawableEnd);
            // Colour and tip visibility come from the same flag as the drawable, so they always
            // change together.
            this.loginInputDate.setTextColor(loginInputDateTextColor);
            this.loginInputDateTips.setVisibility(loginInputDateTipsVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // When the model is null these are all null, which removes earlier handlers;
            // loginInputDate and mboundView5 share the date handler.
            this.loginInputDate.setOnClickListener(viewModelOnClickDateAndroidViewViewOnClickListener);
            this.loginInputDateDel.setOnClickListener(viewModelOnClickDelDateAndroidViewViewOnClickListener);
            this.loginOldNext.setOnClickListener(viewModelOnClickNextAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnClickDateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Runs for bit 0x8 as well as for bits 8 and 9, so the date text follows every set of
            // dateText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginInputDate, loginInputInfoViewModelDateTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.loginInputDateDel.setVisibility(loginInputDateDelVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.loginInputNameTips.setVisibility(loginInputNameTipsVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.loginNameLine, android.databinding.adapters.Converters.convertColorToDrawable(loginNameLineColor));
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginOldNext, loginOldNextDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginInputInfoViewModel.sexLineEnable
        flag 1 (0x2L): loginInputInfoViewModel.nameLineEnable
        flag 2 (0x4L): loginInputInfoViewModel.dateLineEnable
        flag 3 (0x8L): loginInputInfoViewModel.dateText
        flag 4 (0x10L): loginInputInfoViewModel.dateDelEnable
        flag 5 (0x20L): loginInputInfoViewModel.dateTipsEnable
        flag 6 (0x40L): loginInputInfoViewModel.nameTipsEnable
        flag 7 (0x80L): loginInputInfoViewModel.nextEnable
        flag 8 (0x100L): loginInputInfoViewModel
        flag 9 (0x200L): null
    flag mapping end*/

    // Each listener reports its onClick execution to the click-tracking aspect.
    public static class OnClickListenerImpl3   implements android.view.View.OnClickListener{
        /**
         * Built once per class in the static initializer and shared by all instances; each click
         * only creates a new JoinPoint from it.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        private com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // The Factory records this file name and class in the signature it builds for the
            // onClick execution join point.
            Factory factory = new Factory("ActivityLoginInputInfoBindingImpl.java", OnClickListenerImpl3.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lanvavel.student.databinding.ActivityLoginInputInfoBindingImpl$OnClickListenerImpl3",
                    "android.view.View", "arg0", "", "void"), 605);
        }

        @Override
            public void onClick(android.view.View arg0) {
                    // The join point captures this listener as both this and target, and the
                    // clicked view as the argument.
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
                    try {
                        // value is non-null here only if executeBindings installed this listener
                        // after setValue returned this for a live model.
                        value.onClickBack(arg0);
                    } finally {
                        // Runs in finally, so the aspect is told about the click after onClickBack
                        // returns or throws; an exception still propagates after the aspect call.
                        ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
                    }
            }
        /**
         * Stores the model, including null, and returns null in that case so that no listener is
         * attached to the view.
         */
        public OnClickListenerImpl3 setValue(com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value) {
                this.value = value;
                return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2   implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart;
        private com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // Same join-point setup as the back listener, but recorded under this class.
            Factory factory = new Factory("ActivityLoginInputInfoBindingImpl.java", OnClickListenerImpl2.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lanvavel.student.databinding.ActivityLoginInputInfoBindingImpl$OnClickListenerImpl2",
                    "android.view.View", "arg0", "", "void"), 594);
        }

        @Override
            public void onClick(android.view.View arg0) {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
                    try {
                        // Forwards the click to onClickDelDate, and the aspect runs afterwards in
                        // finally whether or not that call throws.
                        value.onClickDelDate(arg0);
                    } finally {
                        ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
                    }
            }
        /**
         * A null return tells executeBindings to clear the clear-button handler.
         */
        public OnClickListenerImpl2 setValue(com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value) {
                this.value = value;
                return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1   implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart;
        private com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // Same join-point setup, recorded for the date listener class.
            Factory factory = new Factory("ActivityLoginInputInfoBindingImpl.java", OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lanvavel.student.databinding.ActivityLoginInputInfoBindingImpl$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 583);
        }

        @Override
            public void onClick(android.view.View arg0) {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
                    try {
                        // This handler is shared by loginInputDate and mboundView5, so arg0 tells
                        // onClickDate which of the two views was tapped.
                        value.onClickDate(arg0);
                    } finally {
                        ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
                    }
            }
        /**
         * Returns this only for a non-null model; otherwise both date views lose their handler.
         */
        public OnClickListenerImpl1 setValue(com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value) {
                this.value = value;
                return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl  implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart;
        private com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // Same join-point setup, recorded for the next-button listener class.
            Factory factory = new Factory("ActivityLoginInputInfoBindingImpl.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lanvavel.student.databinding.ActivityLoginInputInfoBindingImpl$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 572);
        }

        @Override
            public void onClick(android.view.View arg0) {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
                    try {
                        // Forwards to onClickNext, and the aspect call in finally follows it on
                        // both normal and exceptional exit.
                        value.onClickNext(arg0);
                    } finally {
                        ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
                    }
            }
        /**
         * Reused across binds: a new model replaces value in place, and the same instance stays
         * installed on loginOldNext.
         */
        public OnClickListenerImpl setValue(com.lanvavel.student.login.viewmodel.LoginInputInfoViewModel value) {
                this.value = value;
                return value == null ? null : this;
        }
    }
}
