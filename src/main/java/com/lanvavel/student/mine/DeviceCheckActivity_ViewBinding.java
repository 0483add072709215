/*
 * Binds DeviceCheckActivity's step indicator and pager from a view tree and sends clicks on the
 * exit view to exitCheck through a debouncing listener. The exit view is looked up only for its
 * click and has no field. unbind clears the fields, detaches the listener and throws if it runs
 * twice.
 */
package com.lanvavel.student.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.WrapViewPager;
import com.zalnerio.uikit.stepview.StepView;
import com.lanvavel.student.R;

public class DeviceCheckActivity_ViewBinding implements Unbinder {
    private DeviceCheckActivity target;

    /**
     * Held only so that unbind can remove the exit view's click listener.
     */
    private View view2131296426;

    @UiThread
    public DeviceCheckActivity_ViewBinding(DeviceCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceCheckActivity_ViewBinding(final DeviceCheckActivity target, View source) {
        this.target = target;

        View view;
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
        target.checkViewpager = Utils.findRequiredViewAsType(source, R.id.checkViewpager, "field 'checkViewpager'", WrapViewPager.class);
        view = Utils.findRequiredView(source, R.id.checkExit, "method 'exitCheck'");
        view2131296426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitCheck();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceCheckActivity target = this.target;
        // The target is nulled first, so a repeated unbind fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepView = null;
        target.checkViewpager = null;

        // Detaching the listener drops the callback's reference to the activity.
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
    }
}
