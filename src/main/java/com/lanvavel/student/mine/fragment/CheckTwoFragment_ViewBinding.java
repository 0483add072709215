/*
 * Connects a CheckTwoFragment to its inflated view tree. The constructor looks up six views by id
 * and stores them in the fragment's fields. It then gives six more views debouncing click
 * listeners that call fragment methods. Each clicked view is also kept in a field here, so unbind
 * can later remove its listener. Construction must happen first, and unbind may run only once; a
 * second call finds target already null and throws.
 */
package com.lanvavel.student.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class CheckTwoFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings are already cleared.
     */
    private CheckTwoFragment target;

    /**
     * Each of these fields holds a view that received a click listener, so unbind can detach that
     * listener and drop the reference.
     */
    private View view2131296453;
    private View view2131296451;
    private View view2131296455;
    private View view2131296450;
    private View view2131296448;
    private View view2131296452;

    @UiThread
    public CheckTwoFragment_ViewBinding(final CheckTwoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent from source or
        // the view has another type, so a layout mismatch fails at bind time rather than as a
        // later null.
        target.mCheckTwoTips = Utils.findRequiredViewAsType(source, R.id.check_two_tips, "field 'mCheckTwoTips'", TextView.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mSurfaceView'", SurfaceView.class);
        target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result_two, "field 'mLlResult'", LinearLayout.class);
        target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
        target.mLlReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'mLlReset'", LinearLayout.class);
        target.mLlNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
        // The one local view is reused for every clickable id, so each result is copied into its
        // own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.check_two_setting, "method 'openSetting'");
        view2131296453 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been released on the main thread, so a quick double tap calls openSetting once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_two_no, "method 'noImage'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_two_yes, "method 'nexnStep'");
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nexnStep();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_two_next, "method 'toNextPage'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNextPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_two_call, "method 'callService'");
        view2131296448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callService();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_two_reset, "method 'resetTest'");
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetTest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the guard detect a repeated unbind, and the field is
        // cleared before the fragment's references are released.
        CheckTwoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.mCheckTwoTips = null;
        target.mSurfaceView = null;
        target.mLlResult = null;
        target.mLlError = null;
        target.mLlReset = null;
        target.mLlNext = null;

        // The anonymous listener holds the fragment, so clearing it breaks the path from the view
        // back to the fragment; then this binding's own reference is dropped.
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
    }
}
