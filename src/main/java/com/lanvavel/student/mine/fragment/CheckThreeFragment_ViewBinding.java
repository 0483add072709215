/*
 * Wires CheckThreeFragment's views and click handlers to its layout, and undoes that wiring. The
 * constructor looks up each view by resource id in the source view and stores it in the target's
 * fields. It also attaches debounced click listeners that call nextCheck, openSetting and reCheck,
 * and keeps those three clicked views here. unbind may run once after construction: it clears the
 * target's fields and removes the three listeners.
 */
package com.lanvavel.student.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class CheckThreeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses null here to detect a second
     * call.
     */
    private CheckThreeFragment target;

    /**
     * The three views that got click listeners, kept so unbind can remove the listeners without
     * looking the views up again.
     */
    private View view2131296445;
    private View view2131296446;
    private View view2131296443;

    @UiThread
    public CheckThreeFragment_ViewBinding(final CheckThreeFragment target, View source) {
        this.target = target;

        View view;
        target.mCheckThreeTips = Utils.findRequiredViewAsType(source, R.id.check_three_tips, "field 'mCheckThreeTips'", TextView.class);
        // A required lookup throws if the id is missing from the layout, and the quoted text names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.check_three_next, "field 'mCheckThreeNext' and method 'nextCheck'");
        target.mCheckThreeNext = Utils.castView(view, R.id.check_three_next, "field 'mCheckThreeNext'", LinearLayout.class);
        view2131296445 = view;
        // The debouncing listener ignores a click that arrives right after one it has just
        // handled, so a quick double tap runs nextCheck once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextCheck();
            }
        });
        target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.check_three_setting, "field 'mCheckThreeSetting' and method 'openSetting'");
        target.mCheckThreeSetting = Utils.castView(view, R.id.check_three_setting, "field 'mCheckThreeSetting'", TextView.class);
        view2131296446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_three_again, "field 'mCheckThreeAgain' and method 'reCheck'");
        target.mCheckThreeAgain = Utils.castView(view, R.id.check_three_again, "field 'mCheckThreeAgain'", TextView.class);
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reCheck();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckThreeFragment target = this.target;
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCheckThreeTips = null;
        target.mCheckThreeNext = null;
        target.mLlError = null;
        target.mCheckThreeSetting = null;
        target.mCheckThreeAgain = null;

        // Removing each listener drops its captured target, so the views stop referencing the
        // fragment after unbind.
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
    }
}
