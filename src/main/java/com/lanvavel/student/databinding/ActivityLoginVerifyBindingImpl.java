/*
 * Implements the login-verify binding. It looks up the layout's views, then tracks five
 * ObservableFields of the view model (tips, sendEnable, nextEnable, smsText, title) in local slots
 * 0–4, plus the model variable itself. Each change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of the bits and re-reads only the affected fields. It
 * then pushes text, colour, drawable, enabled state and click listeners onto the views. Three
 * cached listener objects forward clicks to the current model and then hand a JoinPoint to the
 * ViewOnClickAppClick aspect.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.login.viewmodel.LoginVerifyViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityLoginVerifyBindingImpl extends ActivityLoginVerifyBinding  {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get fixed slots 5 and 6 in the array filled
     * by mapBindings; slots 0–4 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_verify_root, 5);
        sViewsWithIds.put(R.id.login_verify_code, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    @NonNull
    private final android.widget.ImageView boundImageView;
    // variables
    private OnClickListenerImpl mLoginVerifyViewModelOnClickNextAndroidViewViewOnClickListener;
    /**
     * One listener object per click target is created on first bind and then reused; each rebind
     * only repoints it at the current view model.
     */
    private OnClickListenerImpl1 mLoginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginVerifyViewModelOnClickBackAndroidViewViewOnClickListener;
    /**
     * Bit map: 0x1 tips, 0x2 sendEnable, 0x4 nextEnable, 0x8 smsText, 0x10 title, 0x20 view model
     * replaced, 0x40 full invalidate. A non-zero value means bindings are pending, and the
     * constructor narrows the initial all-ones value to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 7 slots: 0 is the root FrameLayout, 1–4 are the tagged bound views, and 5–6
        // are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 must match the local field ids 0–4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.zalnerio.uikit.verify.KplVerificationCodeEditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.lanvavel.uikit.KplLoginTitle) bindings[2]
            );
        // Clears the tags that marked these views for binding, so they hold no stale tag after
        // lookup.
        this.loginVerifyNext.setTag(null);
        this.loginVerifyTips.setTag(null);
        this.loginVerifyTitle.setTag(null);
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.boundFrameLayout.setTag(null);
        this.boundImageView = (android.widget.ImageView) bindings[1];
        this.boundImageView.setTag(null);
        // Stores this binding on the root view, which lets the bind factories find it again.
        setRootTag(root);
        // Forces the first executeBindings to run every block, because 0x40 is part of each mask
        // checked there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, since 0x40 alone already selects
                // every update block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id this layout uses for the view model; it is the same id passed to
        // notifyPropertyChanged. Any other id is rejected by returning false.
        if (2 == variableId) {
            setLoginVerifyViewModel((com.lanvavel.student.login.viewmodel.LoginVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginVerifyViewModel(@Nullable com.lanvavel.student.login.viewmodel.LoginVerifyViewModel LoginVerifyViewModel) {
        this.mLoginVerifyViewModel = LoginVerifyViewModel;
        synchronized(this) {
            // 0x20 is in every mask that reads from the model, so a new model (or null) refreshes
            // all views and re-registers all observables.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's bindable property 2 learn that the model
        // reference changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case knows which
        // ObservableField type it is casting. Returning true marks the binding dirty and triggers
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginVerifyViewModelTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginVerifyViewModelSendEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginVerifyViewModelNextEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginVerifyViewModelSmsText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginVerifyViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginVerifyViewModelTips(android.databinding.ObservableField<java.lang.String> LoginVerifyViewModelTips, int fieldId) {
        // ObservableField reports a change of its value with field id 0, so only that id sets the
        // bit and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVerifyViewModelSendEnable(android.databinding.ObservableField<java.lang.Boolean> LoginVerifyViewModelSendEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVerifyViewModelNextEnable(android.databinding.ObservableField<java.lang.Boolean> LoginVerifyViewModelNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVerifyViewModelSmsText(android.databinding.ObservableField<java.lang.String> LoginVerifyViewModelSmsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVerifyViewModelTitle(android.databinding.ObservableField<java.lang.String> LoginVerifyViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginVerifyViewModelTips = null;
        int loginVerifyTipsAndroidColorLoginVerifySmsTextDisableLoginVerifyTipsAndroidColorLoginVerifySmsTextEnable = 0;
        java.lang.String loginVerifyViewModelSmsText = null;
        android.graphics.drawable.Drawable loginVerifyNextAndroidDrawableLoginNextSelectLoginVerifyNextAndroidDrawableLoginNextDefault = null;
        android.databinding.ObservableField<java.lang.String> loginVerifyViewModelTipsObservableField = null;
        com.lanvavel.student.login.viewmodel.LoginVerifyViewModel loginVerifyViewModel = mLoginVerifyViewModel;
        android.databinding.ObservableField<java.lang.Boolean> loginVerifyViewModelSendEnable = null;
        android.databinding.ObservableField<java.lang.Boolean> loginVerifyViewModelNextEnable = null;
        java.lang.Boolean loginVerifyViewModelSendEnableGet = null;
        java.lang.Boolean loginVerifyViewModelNextEnableGet = null;
        boolean loginVerifyViewModelNextEnableGetBoolean = false;
        android.databinding.ObservableField<java.lang.String> loginVerifyViewModelSmsTextObservableField = null;
        boolean loginVerifyViewModelSendEnableGetBoolean = false;
        android.databinding.ObservableField<java.lang.String> loginVerifyViewModelTitleObservableField = null;
        java.lang.String loginVerifyViewModelTitle = null;
        com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl.OnClickListenerImpl loginVerifyViewModelOnClickNextAndroidViewViewOnClickListener = null;
        com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl.OnClickListenerImpl1 loginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener = null;
        com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl.OnClickListenerImpl2 loginVerifyViewModelOnClickBackAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0x1 through 0x40, which are every reason to read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block runs when its own field changed, the model changed (0x20) or everything
            // was invalidated (0x40). For example, if only sendEnable fires, the flags are 0x2:
            // 0x2 & 0x61 is 0, so tips is skipped, while 0x2 & 0x62 is non-zero, so the sendEnable
            // block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (loginVerifyViewModel != null) {
                        // read loginVerifyViewModel.tips
                        loginVerifyViewModelTipsObservableField = loginVerifyViewModel.tips;
                    }
                    // Moves the slot-0 listener to the current tips observable; when the model is
                    // null the argument is null and the slot is unregistered.
                    updateRegistration(0, loginVerifyViewModelTipsObservableField);


                    if (loginVerifyViewModelTipsObservableField != null) {
                        // read loginVerifyViewModel.tips.get()
                        loginVerifyViewModelTips = loginVerifyViewModelTipsObservableField.get();
                    }
            }
            // sendEnable drives two properties of loginVerifyTips, its enabled state and its text
            // colour, and both are applied together in the block guarded by the same 0x62 mask.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (loginVerifyViewModel != null) {
                        // read loginVerifyViewModel.sendEnable
                        loginVerifyViewModelSendEnable = loginVerifyViewModel.sendEnable;
                    }
                    updateRegistration(1, loginVerifyViewModelSendEnable);


                    if (loginVerifyViewModelSendEnable != null) {
                        // read loginVerifyViewModel.sendEnable.get()
                        loginVerifyViewModelSendEnableGet = loginVerifyViewModelSendEnable.get();
                    }


                    // read ViewDataBinding.safeUnbox(loginVerifyViewModel.sendEnable.get())
                    loginVerifyViewModelSendEnableGetBoolean = ViewDataBinding.safeUnbox(loginVerifyViewModelSendEnableGet);
                // safeUnbox turns a null model, a null field or a null value into false. The 0x400
                // and 0x200 bits only record the chosen branch in the local copy of the flags.
                if((dirtyFlags & 0x62L) != 0) {
                    if(loginVerifyViewModelSendEnableGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(loginVerifyViewModel.sendEnable.get()) ? @color/login_verify_sms_text_enable : @color/login_verify_sms_text_disable
                    loginVerifyTipsAndroidColorLoginVerifySmsTextDisableLoginVerifyTipsAndroidColorLoginVerifySmsTextEnable = ((loginVerifyViewModelSendEnableGetBoolean) ? (getColorFromResource(loginVerifyTips, R.color.login_verify_sms_text_enable)) : (getColorFromResource(loginVerifyTips, R.color.login_verify_sms_text_disable)));
            }
            // With nextEnable true, loginVerifyNext shows login_next_select; with false or null it
            // shows login_next_default.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (loginVerifyViewModel != null) {
                        // read loginVerifyViewModel.nextEnable
                        loginVerifyViewModelNextEnable = loginVerifyViewModel.nextEnable;
                    }
                    updateRegistration(2, loginVerifyViewModelNextEnable);


                    if (loginVerifyViewModelNextEnable != null) {
                        // read loginVerifyViewModel.nextEnable.get()
                        loginVerifyViewModelNextEnableGet = loginVerifyViewModelNextEnable.get();
                    }


                    // read ViewDataBinding.safeUnbox(loginVerifyViewModel.nextEnable.get())
                    loginVerifyViewModelNextEnableGetBoolean = ViewDataBinding.safeUnbox(loginVerifyViewModelNextEnableGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(loginVerifyViewModelNextEnableGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(loginVerifyViewModel.nextEnable.get()) ? @drawable/login_next_select : @drawable/login_next_default
                    loginVerifyNextAndroidDrawableLoginNextSelectLoginVerifyNextAndroidDrawableLoginNextDefault = ((loginVerifyViewModelNextEnableGetBoolean) ? (getDrawableFromResource(loginVerifyNext, R.drawable.login_next_select)) : (getDrawableFromResource(loginVerifyNext, R.drawable.login_next_default)));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (loginVerifyViewModel != null) {
                        // read loginVerifyViewModel.smsText
                        loginVerifyViewModelSmsTextObservableField = loginVerifyViewModel.smsText;
                    }
                    updateRegistration(3, loginVerifyViewModelSmsTextObservableField);


                    if (loginVerifyViewModelSmsTextObservableField != null) {
                        // read loginVerifyViewModel.smsText.get()
                        loginVerifyViewModelSmsText = loginVerifyViewModelSmsTextObservableField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (loginVerifyViewModel != null) {
                        // read loginVerifyViewModel.title
                        loginVerifyViewModelTitleObservableField = loginVerifyViewModel.title;
                    }
                    updateRegistration(4, loginVerifyViewModelTitleObservableField);


                    if (loginVerifyViewModelTitleObservableField != null) {
                        // read loginVerifyViewModel.title.get()
                        loginVerifyViewModelTitle = loginVerifyViewModelTitleObservableField.get();
                    }
            }
            // Listeners depend only on the model reference, so they are rebuilt only on 0x20 or
            // 0x40 and never on a field change.
            if ((dirtyFlags & 0x60L) != 0) {


                // setValue returns the listener itself here because the model is non-null; with a
                // null model the local stays null.
                if (loginVerifyViewModel != null) {
                    // read loginVerifyViewModel::onClickNext
                    loginVerifyViewModelOnClickNextAndroidViewViewOnClickListener = (((mLoginVerifyViewModelOnClickNextAndroidViewViewOnClickListener == null) ? (mLoginVerifyViewModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginVerifyViewModelOnClickNextAndroidViewViewOnClickListener).setValue(loginVerifyViewModel));
                }


                if (loginVerifyViewModel != null) {
                    // read loginVerifyViewModel::onClickSendSMS
                    loginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener = (((mLoginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener == null) ? (mLoginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener).setValue(loginVerifyViewModel));
                }


                if (loginVerifyViewModel != null) {
                    // read loginVerifyViewModel::onClickBack
                    loginVerifyViewModelOnClickBackAndroidViewViewOnClickListener = (((mLoginVerifyViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mLoginVerifyViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginVerifyViewModelOnClickBackAndroidViewViewOnClickListener).setValue(loginVerifyViewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.loginVerifyNext.setOnClickListener(loginVerifyViewModelOnClickNextAndroidViewViewOnClickListener);
            // When the model is null these arguments are null, which removes click handling from
            // the next button, the tips text and the back image view.
            this.loginVerifyTips.setOnClickListener(loginVerifyViewModelOnClickSendSMSAndroidViewViewOnClickListener);
            this.boundImageView.setOnClickListener(loginVerifyViewModelOnClickBackAndroidViewViewOnClickListener);
        }
        // Applied through ImageViewBindingAdapter with the drawable chosen above from nextEnable.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginVerifyNext, loginVerifyNextAndroidDrawableLoginNextSelectLoginVerifyNextAndroidDrawableLoginNextDefault);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.loginVerifyTips.setEnabled(loginVerifyViewModelSendEnableGetBoolean);
            this.loginVerifyTips.setTextColor(loginVerifyTipsAndroidColorLoginVerifySmsTextDisableLoginVerifyTipsAndroidColorLoginVerifySmsTextEnable);
        }
        // smsText sets the text of loginVerifyTips, the same view whose enabled state and colour
        // come from sendEnable.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginVerifyTips, loginVerifyViewModelSmsText);
        }
        // The model's tips value goes to the title widget's setTips, not to the loginVerifyTips
        // text view.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.loginVerifyTitle.setTips(loginVerifyViewModelTips);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.loginVerifyTitle.setTitle(loginVerifyViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener calls; setValue replaces it on each rebind.
         */
        private LoginVerifyViewModel value;
        /**
         * Returns null for a null model, so a caller that uses the return value sets no listener.
         */
        public OnClickListenerImpl setValue(LoginVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Builds the JoinPoint from the static part prepared in ajc$preClinit, with this
            // listener as both this and target and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            try {
                value.onClickNext(arg0);
            } finally {
                // Runs the aspect's onClickMethodAround after the model's handler, and still runs
                // it if the handler throws.
                ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
            }
        }



        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            // Prepares the static join-point description once, when the class initialises, before
            // any onClick can use it.
            ajc$preClinit();
        }

        /** ajc$preClinit */
        private static void ajc$preClinit() {
            Factory factory =
                    new Factory("ActivityLoginVerifyBindingImpl.java", OnClickListenerImpl.class);
            // Describes onClick as a public method-execution join point taking one View argument
            // and returning void.
            ajc$tjp_0 =
                    factory.makeSJP(
                            "method-execution",
                            factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"),
                            344);
        }

    }
    /**
     * Works like OnClickListenerImpl but calls onClickSendSMS, and is attached to loginVerifyTips.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginVerifyViewModel value;
        public OnClickListenerImpl1 setValue(LoginVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            try {
                value.onClickSendSMS(arg0);
            } finally {
                ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
            }
        }



        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        /** ajc$preClinit */
        private static void ajc$preClinit() {
            Factory factory =
                    new Factory("ActivityLoginVerifyBindingImpl.java", OnClickListenerImpl1.class);
            ajc$tjp_0 =
                    factory.makeSJP(
                            "method-execution",
                            factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"),
                            355);
        }

    }
    /**
     * Works like OnClickListenerImpl but calls onClickBack, and is attached to the unnamed
     * ImageView at binding slot 1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginVerifyViewModel value;
        public OnClickListenerImpl2 setValue(LoginVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }


        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            try {
                value.onClickBack(arg0);
            } finally {
                ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
            }
        }



        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        /** ajc$preClinit */
        private static void ajc$preClinit() {
            Factory factory =
                    new Factory("ActivityLoginVerifyBindingImpl.java", OnClickListenerImpl2.class);
            ajc$tjp_0 =
                    factory.makeSJP(
                            "method-execution",
                            factory.makeMethodSig("1", "onClick", "com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"),
                            366);
        }

    }
}
