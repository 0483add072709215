/*
 * Connects ChangePasswordActivity's five view fields and two click handlers to a view tree, and
 * undoes that in unbind. Each required lookup fails if the id is absent or has the wrong type. The
 * one-argument constructor looks up views in the activity window's decor view. Both clicks go
 * through a debouncing listener before reaching sendSmsClick or changeBtnClick.
 */
package com.lanvavel.student.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the guard against a second unbind.
     */
    private ChangePasswordActivity target;

    /**
     * The send and change views are kept only so that unbind can detach their listeners.
     */
    private View view2131297265;

    private View view2131296369;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mUserTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_user, "field 'mUserTel'", TextView.class);
        // One lookup serves both the field and the click method; the view is cast to TextView
        // afterwards.
        view = Utils.findRequiredView(source, R.id.send_sms_btn, "field 'sendSmsBtn' and method 'sendSmsClick'");
        target.sendSmsBtn = Utils.castView(view, R.id.send_sms_btn, "field 'sendSmsBtn'", TextView.class);
        view2131297265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSmsClick();
            }
        });
        target.mEditSms = Utils.findRequiredViewAsType(source, R.id.edit_sms, "field 'mEditSms'", ClearableEditTextWithIcon.class);
        target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", ClearableEditTextWithIcon.class);
        view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'changeBtnClick'");
        target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserTel = null;
        target.sendSmsBtn = null;
        target.mEditSms = null;
        target.mEditNewPassword = null;
        target.changeBtn = null;

        // Removing the listeners means the views no longer hold a reference to the activity
        // through the click callbacks.
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
