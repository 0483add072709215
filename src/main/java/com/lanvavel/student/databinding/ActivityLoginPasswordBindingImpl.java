/*
 * Binds a password-login layout to a LoginPasswordViewModel. Seven observable fields on the model
 * drive the eye icon, the divider colour, the next button's image, the visibility of loginOldType,
 * and the title and tips of loginTelTitle, while four click listeners forward taps to the model.
 * Setting the model, or any observed field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and reruns only the sections whose mask they
 * hit. Each tap builds an AspectJ join point that is handed to ViewOnClickAppClick in a finally
 * block after the model's own handler runs.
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

/**
 * Concrete binding for the layout. The view fields it sets and reads (loginOldNext, loginOldLine,
 * loginOldType, loginPasswordEye, loginTelTitle) and mLoginPasswordViewModel are inherited from
 * ActivityLoginPasswordBinding and filled by the super constructor.
 */
public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 7, 8 and 9 in the array
        // that mapBindings returns. Slots 0 to 6 hold the views that carry bindings and are read
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_old_root, 7);
        sViewsWithIds.put(R.id.login_old_input, 8);
        sViewsWithIds.put(R.id.login_password, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 is the slot-1 ImageView that executeBindings gives the back listener.
     * mboundView0, in slot 0, only has its tag cleared.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mLoginPasswordViewModelOnClickNextAndroidViewViewOnClickListener;
    /**
     * Each of these four listener objects is created the first time executeBindings needs it and
     * is reused afterwards. Only its model reference is replaced, through setValue.
     */
    private OnClickListenerImpl1 mLoginPasswordViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLoginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 10 views under root into an array indexed as described above, then hands it to
     * the private constructor.
     */
    public ActivityLoginPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable slots this binding tracks, matching the
     * cases 0 to 6 in onFieldChange. Each cast depends on the slot index, so the slot order must
     * match the layout.
     */
    private ActivityLoginPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.zalnerio.uikit.ClearableEditTextWithIcon) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.lanvavel.uikit.KplLoginTitle) bindings[2]
            );
        // Clears the tags on the mapped views once the views have been located, so no tag is left
        // on them.
        this.loginOldLine.setTag(null);
        this.loginOldNext.setTag(null);
        this.loginOldType.setTag(null);
        this.loginPasswordEye.setTag(null);
        this.loginTelTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes last, after every
        // view field is assigned, so the first executeBindings never sees an unset view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x100 is part of every section mask in executeBindings, so this bit
     * alone reruns all sections. It also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: bits 0x1 through 0x40 are the seven observed fields in local-id
                // order (hideEnable, title, lineEnable, nextEnable, tips, smsEnable, isNewUser).
                // 0x80 is the model variable and 0x100 is invalidate-all. Higher bits only ever
                // appear in executeBindings' local copy.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. The result is true while any bit is pending,
        // including before the first executeBindings.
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
        // 6 is the id of the loginPasswordViewModel variable
        if (6 == variableId) {
            setLoginPasswordViewModel((com.lanvavel.student.login.viewmodel.LoginPasswordViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding does not hold that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginPasswordViewModel(@Nullable com.lanvavel.student.login.viewmodel.LoginPasswordViewModel LoginPasswordViewModel) {
        // The field is written before the dirty bit is set, so a later executeBindings that sees
        // bit 0x80 also sees the new model.
        this.mLoginPasswordViewModel = LoginPasswordViewModel;
        synchronized(this) {
            // 0x80 is in every section mask, so a new model (or null) reruns all sections. This
            // re-reads every field, moves the observer registrations to the new model's
            // observables and rebuilds the listeners.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anyone observing this binding that variable 6 changed. This is separate from
        // the rebind request that follows.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration (0 hideEnable
        // through 6 isNewUser). Under the data-binding library's contract, the caller requests a
        // rebind only when this returns true, so unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPasswordViewModelHideEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginPasswordViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginPasswordViewModelLineEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginPasswordViewModelNextEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoginPasswordViewModelTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLoginPasswordViewModelSmsEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLoginPasswordViewModelIsNewUser((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which an ObservableField reports when its value is set, marks bit 0x1. Any
     * other id returns false and leaves the flags untouched.
     */
    private boolean onChangeLoginPasswordViewModelHideEnable(android.databinding.ObservableField<java.lang.Boolean> LoginPasswordViewModelHideEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. The handlers below use 0x4, 0x8, 0x10, 0x20 and 0x40, in local-id
     * order.
     */
    private boolean onChangeLoginPasswordViewModelTitle(android.databinding.ObservableField<java.lang.String> LoginPasswordViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginPasswordViewModelLineEnable(android.databinding.ObservableField<java.lang.Boolean> LoginPasswordViewModelLineEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls in the 0x1c8 mask, so a nextEnable change recomputes the next button's image,
     * which also depends on isNewUser.
     */
    private boolean onChangeLoginPasswordViewModelNextEnable(android.databinding.ObservableField<java.lang.Boolean> LoginPasswordViewModelNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginPasswordViewModelTips(android.databinding.ObservableField<java.lang.String> LoginPasswordViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginPasswordViewModelSmsEnable(android.databinding.ObservableField<java.lang.Boolean> LoginPasswordViewModelSmsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears only in the 0x1c8 mask. An isNewUser change therefore reruns the nextEnable
     * section, whose branch bit then opens the isNewUser block further down.
     */
    private boolean onChangeLoginPasswordViewModelIsNewUser(android.databinding.ObservableField<java.lang.Boolean> LoginPasswordViewModelIsNewUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each section runs when dirtyFlags hits its mask, built as field bit | 0x80 | 0x100. For
     * example, hideEnable uses 0x1 | 0x80 | 0x100 = 0x181. Sections first compute into locals, and
     * the tail applies them under the same masks, so a skipped section never pushes its null or
     * false default onto a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A field that changes while binding is
            // in progress sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> loginPasswordViewModelHideEnable = null;
        boolean loginPasswordViewModelHideEnableGet = false;
        android.databinding.ObservableField<java.lang.String> loginPasswordViewModelTitle = null;
        java.lang.String loginPasswordViewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> loginPasswordViewModelLineEnable = null;
        boolean loginPasswordViewModelLineEnableGet = false;
        android.databinding.ObservableField<java.lang.Boolean> loginPasswordViewModelNextEnable = null;
        boolean loginPasswordViewModelNextEnableGetValue = false;
        android.databinding.ObservableField<java.lang.String> loginPasswordViewModelTips = null;
        java.lang.String loginPasswordViewModelTipsGet = null;
        android.databinding.ObservableField<java.lang.Boolean> loginPasswordViewModelSmsEnable = null;
        boolean loginPasswordViewModelSmsEnableGet = false;
        android.databinding.ObservableField<java.lang.Boolean> loginPasswordViewModelIsNewUser = null;
        boolean loginPasswordViewModelIsNewUserGet = false;
        // The model is read once for the whole pass. If it is null, every observable stays null,
        // every boolean unboxes to false, the strings stay null and no listeners are built.
        com.lanvavel.student.login.viewmodel.LoginPasswordViewModel loginPasswordViewModel = mLoginPasswordViewModel;
        android.graphics.drawable.Drawable loginPasswordEyeLoginPasswordViewModelHideEnableLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen = null;
        int loginOldLineAndroidColorLoginOldLineLoginOldLineAndroidColorLineSelectLoginOldLineAndroidColorLineDefault = 0;
        int loginOldTypeVisibility = 0;
        android.graphics.drawable.Drawable loginOldNextLoginPasswordViewModelIsNewUserGetLoginNextSelectLoginOldDone = null;
        android.graphics.drawable.Drawable loginOldNextLoginPasswordViewModelIsNewUserGetLoginNextDefaultLoginOldDefault = null;
        android.graphics.drawable.Drawable loginOldNextLoginPasswordViewModelIsNewUserLoginOldNextAndroidDrawableLoginNextSelectLoginOldNextAndroidDrawableLoginOldDoneLoginOldNextAndroidDrawableLoginNextDefaultLoginOldNextAndroidDrawableLoginOldDefault = null;
        OnClickListenerImpl onClickNextListener = null;
        OnClickListenerImpl1 onClickBackListener = null;
        OnClickListenerImpl2 onClickSwitchListener = null;
        OnClickListenerImpl3 onClickEyeListener = null;

        // 0x1ff covers all nine input bits. The isNewUser block is gated separately below, by
        // branch bits that only this block sets.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.hideEnable
                    loginPasswordViewModelHideEnable = loginPasswordViewModel.hideEnable;
                }
                // Ties the current hideEnable observable to local id 0, so onFieldChange case 0
                // receives its changes. After a model swap, the same call points the registration
                // at the new model's observable.
                updateRegistration(0, loginPasswordViewModelHideEnable);
                    // read loginPasswordViewModel.hideEnable.get()
                    loginPasswordViewModelHideEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginPasswordViewModelHideEnable != null ? loginPasswordViewModelHideEnable.get() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(loginPasswordViewModelHideEnableGet) {
                            // Records the branch taken in the local copy only. mDirtyFlags itself
                            // is not touched.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read loginPasswordViewModel.hideEnable.get() ? @drawable/login_eye_hide : @drawable/login_eye_open
                    loginPasswordEyeLoginPasswordViewModelHideEnableLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen = loginPasswordViewModelHideEnableGet ? getDrawableFromResource(loginPasswordEye, R.drawable.login_eye_hide) : getDrawableFromResource(loginPasswordEye, R.drawable.login_eye_open);
            }


            if ((dirtyFlags & 0x182L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.title
                    loginPasswordViewModelTitle = loginPasswordViewModel.title;
                }
                // Local id 1 links title changes back to onFieldChange case 1.
                updateRegistration(1, loginPasswordViewModelTitle);
                    // read loginPasswordViewModel.title.get()
                    loginPasswordViewModelTitleGet = loginPasswordViewModelTitle != null ? loginPasswordViewModelTitle.get() : null;
            }


            if ((dirtyFlags & 0x184L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.lineEnable
                    loginPasswordViewModelLineEnable = loginPasswordViewModel.lineEnable;
                }
                updateRegistration(2, loginPasswordViewModelLineEnable);
                    // read loginPasswordViewModel.lineEnable.get()
                    loginPasswordViewModelLineEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginPasswordViewModelLineEnable != null ? loginPasswordViewModelLineEnable.get() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(loginPasswordViewModelLineEnableGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read loginPasswordViewModel.lineEnable.get() ? @color/line_select : @color/line_default
                    loginOldLineAndroidColorLoginOldLineLoginOldLineAndroidColorLineSelectLoginOldLineAndroidColorLineDefault = loginPasswordViewModelLineEnableGet ? getColorFromResource(loginOldLine, R.color.line_select) : getColorFromResource(loginOldLine, R.color.line_default);
            }


            if ((dirtyFlags & 0x1c8L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.nextEnable
                    loginPasswordViewModelNextEnable = loginPasswordViewModel.nextEnable;
                }
                // This section's mask 0x1c8 includes bit 0x40 (isNewUser) as well as 0x8, because
                // the next button's image combines both fields.
                updateRegistration(3, loginPasswordViewModelNextEnable);
                    // read loginPasswordViewModel.nextEnable.get()
                    loginPasswordViewModelNextEnableGetValue = android.databinding.ViewDataBinding.safeUnbox(loginPasswordViewModelNextEnable != null ? loginPasswordViewModelNextEnable.get() : null);
                if((dirtyFlags & 0x1c8L) != 0) {
                    // These branch bits feed the 0x18000 block below: 0x10000 is set when
                    // nextEnable is true and 0x8000 when it is false. Exactly one of them is set
                    // whenever this section runs.
                    if(loginPasswordViewModelNextEnableGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }


            if ((dirtyFlags & 0x190L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.tips
                    loginPasswordViewModelTips = loginPasswordViewModel.tips;
                }
                updateRegistration(4, loginPasswordViewModelTips);
                    // read loginPasswordViewModel.tips.get()
                    loginPasswordViewModelTipsGet = loginPasswordViewModelTips != null ? loginPasswordViewModelTips.get() : null;
            }


            // Listeners are built only when there is a model. Otherwise the four listener locals
            // stay null, and the 0x180 tail clears the click listeners on the views.
            if (((dirtyFlags & 0x180L) != 0) && (loginPasswordViewModel != null)) {

                    // read loginPasswordViewModel::onClickNext
                OnClickListenerImpl loginPasswordViewModelOnClickNextAndroidViewViewOnClickListener = mLoginPasswordViewModelOnClickNextAndroidViewViewOnClickListener;
                // The listener object is created on first use and cached in its field, so later
                // passes only swap its model.
                if (loginPasswordViewModelOnClickNextAndroidViewViewOnClickListener == null) {
                    loginPasswordViewModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mLoginPasswordViewModelOnClickNextAndroidViewViewOnClickListener = loginPasswordViewModelOnClickNextAndroidViewViewOnClickListener;
                }
                // setValue returns the listener itself here because the model is non-null at this
                // point.
                onClickNextListener = loginPasswordViewModelOnClickNextAndroidViewViewOnClickListener.setValue(loginPasswordViewModel);

                    // read loginPasswordViewModel::onClickBack
                OnClickListenerImpl1 loginPasswordViewModelOnClickBackAndroidViewViewOnClickListener = mLoginPasswordViewModelOnClickBackAndroidViewViewOnClickListener;
                if (loginPasswordViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                    loginPasswordViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mLoginPasswordViewModelOnClickBackAndroidViewViewOnClickListener = loginPasswordViewModelOnClickBackAndroidViewViewOnClickListener;
                }
                onClickBackListener = loginPasswordViewModelOnClickBackAndroidViewViewOnClickListener.setValue(loginPasswordViewModel);

                    // read loginPasswordViewModel::onClickSwitch
                OnClickListenerImpl2 loginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener = mLoginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener;
                if (loginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener == null) {
                    loginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mLoginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener = loginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener;
                }
                onClickSwitchListener = loginPasswordViewModelOnClickSwitchAndroidViewViewOnClickListener.setValue(loginPasswordViewModel);

                    // read loginPasswordViewModel::onClickEye
                OnClickListenerImpl3 loginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener = mLoginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener;
                if (loginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener == null) {
                    loginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    mLoginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener = loginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener;
                }
                onClickEyeListener = loginPasswordViewModelOnClickEyeAndroidViewViewOnClickListener.setValue(loginPasswordViewModel);
            }


            if ((dirtyFlags & 0x1a0L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.smsEnable
                    loginPasswordViewModelSmsEnable = loginPasswordViewModel.smsEnable;
                }
                // Local id 5 links smsEnable changes back to onFieldChange case 5.
                updateRegistration(5, loginPasswordViewModelSmsEnable);
                    // read loginPasswordViewModel.smsEnable.get()
                    loginPasswordViewModelSmsEnableGet = android.databinding.ViewDataBinding.safeUnbox(loginPasswordViewModelSmsEnable != null ? loginPasswordViewModelSmsEnable.get() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(loginPasswordViewModelSmsEnableGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read loginPasswordViewModel.smsEnable.get() ? View.VISIBLE : View.GONE
                    loginOldTypeVisibility = loginPasswordViewModelSmsEnableGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Runs only when the nextEnable section set a branch bit. Example: isNewUser is set, so
        // mDirtyFlags = 0x40. The 0x1c8 section runs and reads nextEnable as true, which adds
        // 0x10000. This block then reads isNewUser and builds only the
        // login_next_select/login_old_done drawable.
        if ((dirtyFlags & 0x18000L) != 0) {
                if (loginPasswordViewModel != null) {
                    // read loginPasswordViewModel.isNewUser
                    loginPasswordViewModelIsNewUser = loginPasswordViewModel.isNewUser;
                }
                updateRegistration(6, loginPasswordViewModelIsNewUser);
                    // read loginPasswordViewModel.isNewUser.get()
                    loginPasswordViewModelIsNewUserGet = android.databinding.ViewDataBinding.safeUnbox(loginPasswordViewModelIsNewUser != null ? loginPasswordViewModelIsNewUser.get() : null);
                // Only the pair matching nextEnable's branch is fetched. The other drawable local
                // stays null, but the final choice below never selects it.
                if((dirtyFlags & 0x10000L) != 0) {
                    if(loginPasswordViewModelIsNewUserGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(loginPasswordViewModelIsNewUserGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    // read loginPasswordViewModel.isNewUser.get() ? @drawable/login_next_select : @drawable/login_old_done
                    loginOldNextLoginPasswordViewModelIsNewUserGetLoginNextSelectLoginOldDone = loginPasswordViewModelIsNewUserGet ? getDrawableFromResource(loginOldNext, R.drawable.login_next_select) : getDrawableFromResource(loginOldNext, R.drawable.login_old_done);
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    // read loginPasswordViewModel.isNewUser.get() ? @drawable/login_next_default : @drawable/login_old_default
                    loginOldNextLoginPasswordViewModelIsNewUserGetLoginNextDefaultLoginOldDefault = loginPasswordViewModelIsNewUserGet ? getDrawableFromResource(loginOldNext, R.drawable.login_next_default) : getDrawableFromResource(loginOldNext, R.drawable.login_old_default);
                }
        }

        // Example: nextEnable is false and isNewUser is true. The 0x8000 branch then gave
        // login_next_default, and this line selects it for loginOldNext.
        if ((dirtyFlags & 0x1c8L) != 0) {
                    // loginPasswordViewModel.nextEnable.get() ? (loginPasswordViewModel.isNewUser.get() ? @drawable/login_next_select : @drawable/login_old_done) : (loginPasswordViewModel.isNewUser.get() ? @drawable/login_next_default : @drawable/login_old_default)
                    loginOldNextLoginPasswordViewModelIsNewUserLoginOldNextAndroidDrawableLoginNextSelectLoginOldNextAndroidDrawableLoginOldDoneLoginOldNextAndroidDrawableLoginNextDefaultLoginOldNextAndroidDrawableLoginOldDefault = loginPasswordViewModelNextEnableGetValue ? loginOldNextLoginPasswordViewModelIsNewUserGetLoginNextSelectLoginOldDone : loginOldNextLoginPasswordViewModelIsNewUserGetLoginNextDefaultLoginOldDefault;
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginOldNext, loginOldNextLoginPasswordViewModelIsNewUserLoginOldNextAndroidDrawableLoginNextSelectLoginOldNextAndroidDrawableLoginOldDoneLoginOldNextAndroidDrawableLoginNextDefaultLoginOldNextAndroidDrawableLoginOldDefault);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The chosen colour int is converted to a drawable and set as the background of
            // loginOldLine.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.loginOldLine, android.databinding.adapters.Converters.convertColorToDrawable(loginOldLineAndroidColorLoginOldLineLoginOldLineAndroidColorLineSelectLoginOldLineAndroidColorLineDefault));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null model these four calls pass null, removing any click handling set by an
            // earlier pass.
            this.loginOldNext.setOnClickListener(onClickNextListener);
            this.loginOldType.setOnClickListener(onClickSwitchListener);
            this.loginPasswordEye.setOnClickListener(onClickEyeListener);
            this.mboundView1.setOnClickListener(onClickBackListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The visibility is applied whenever its mask hits, including View.GONE for a null
            // model.
            this.loginOldType.setVisibility(loginOldTypeVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginPasswordEye, loginPasswordEyeLoginPasswordViewModelHideEnableLoginPasswordEyeAndroidDrawableLoginEyeHideLoginPasswordEyeAndroidDrawableLoginEyeOpen);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // loginTelTitle receives a null tips string when there is no model or the field is
            // empty.
            this.loginTelTitle.setTips(loginPasswordViewModelTipsGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.loginTelTitle.setTitle(loginPasswordViewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to. This class serves the next button, loginOldNext.
         * executeBindings only calls setValue with a non-null model.
         */
        private com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value;

        public OnClickListenerImpl setValue(com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }

        /**
         * Static description of onClick's signature. It is built once per class, in the static
         * initializer, before any join point for this class is created.
         */
        private static  JoinPoint.StaticPart ajc$tjp_0 = null;

        private static  void ajc$preClinit() {
            Factory factory = new Factory("ActivityLoginPasswordBindingImpl.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginPasswordBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 487);
        }

        static {
            ajc$preClinit();
        }

        /**
         * Builds a JoinPoint for this call, runs onClickNext on the model, then hands the join
         * point to ViewOnClickAppClick in a finally block. That call runs whether onClickNext
         * returns or throws, and any exception still propagates afterwards.
         */
        @Override
        public void onClick(android.view.View arg0) { JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0); try{
            this.value.onClickNext(arg0); }finally{ ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint); }

        }
    }
    /**
     * Same structure as OnClickListenerImpl, but it forwards to onClickBack. It is attached to
     * mboundView1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value;

        public OnClickListenerImpl1 setValue(com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        private static  JoinPoint.StaticPart ajc$tjp_0 = null;

        private static  void ajc$preClinit() {
            Factory factory = new Factory("ActivityLoginPasswordBindingImpl.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginPasswordBindingImpl$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 498);
        }

        static {
            ajc$preClinit();
        }

        @Override
        public void onClick(android.view.View arg0) { JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0); try{
            // The finally block passes the join point to ViewOnClickAppClick even if onClickBack
            // throws.
            this.value.onClickBack(arg0); }finally{ ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint); }

        }
    }
    /**
     * Same structure, forwarding to onClickSwitch. It is attached to loginOldType, whose
     * visibility follows smsEnable.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value;

        public OnClickListenerImpl2 setValue(com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        private static  JoinPoint.StaticPart ajc$tjp_0 = null;

        private static  void ajc$preClinit() {
            Factory factory = new Factory("ActivityLoginPasswordBindingImpl.java", OnClickListenerImpl2.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginPasswordBindingImpl$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 509);
        }

        static {
            ajc$preClinit();
        }

        @Override
        public void onClick(android.view.View arg0) { JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0); try{
            // The finally block passes the join point to ViewOnClickAppClick even if onClickSwitch
            // throws.
            this.value.onClickSwitch(arg0); }finally{ ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint); }

        }
    }
    /**
     * Same structure, forwarding to onClickEye. It is attached to loginPasswordEye, whose image
     * follows hideEnable.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value;

        public OnClickListenerImpl3 setValue(com.lanvavel.student.login.viewmodel.LoginPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        private static  JoinPoint.StaticPart ajc$tjp_0 = null;

        private static  void ajc$preClinit() {
            Factory factory = new Factory("ActivityLoginPasswordBindingImpl.java", OnClickListenerImpl3.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginPasswordBindingImpl$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 520);
        }

        static {
            ajc$preClinit();
        }

        @Override
        public void onClick(android.view.View arg0) { JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0); try{
            // The finally block passes the join point to ViewOnClickAppClick even if onClickEye
            // throws.
            this.value.onClickEye(arg0); }finally{ ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint); }

        }
    }
}
