/*
 * Connects ProblemKlassActivity to its layout. It finds the text field and tag list by id under a
 * root view and stores them in the activity's fields. It attaches a debounced click listener to
 * the submit button that calls submitClick. unbind reverses all of this and can run only once,
 * because a second call throws.
 */
package com.lanvavel.student.klass.preparing;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class ProblemKlassActivity_ViewBinding implements Unbinder {
    private ProblemKlassActivity target;
    /**
     * The submit button is kept here so unbind can detach its listener.
     */
    private View view7f09057b;

    @UiThread
    public ProblemKlassActivity_ViewBinding(ProblemKlassActivity target) {
        // The window's decor view is the root, so this must run after setContentView or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemKlassActivity_ViewBinding(final ProblemKlassActivity target, View source) {
        this.target = target;

        View view;
        target.problemText = Utils.findRequiredViewAsType(source, R.id.problem_text, "field 'problemText'", EditText.class);
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitClick'");
        view7f09057b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemKlassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call hit the exception above.
        this.target = null;

        target.problemText = null;
        target.rvTags = null;

        view7f09057b.setOnClickListener(null);
        view7f09057b = null;
    }
}
