/*
 * Builds the empty-screen binding by mapping the inflated tree into a nine-slot array and passing
 * the views to the parent constructor. It has no variables or observed fields, so rebinding only
 * sets and clears a dirty flag under the binding's monitor.
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.student.growing.R;

public class ActivityGrowingEmptyBindingImpl extends ActivityGrowingEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8, and slot 0 holds the root FrameLayout, which gives the array size
        // of 9 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.growing_show_layout, 1);
        sViewsWithIds.put(R.id.growing_empty_bg, 2);
        sViewsWithIds.put(R.id.growing_show_text, 3);
        sViewsWithIds.put(R.id.growing_show_tips_name, 4);
        sViewsWithIds.put(R.id.growing_show_time, 5);
        sViewsWithIds.put(R.id.growing_show_tips_time, 6);
        sViewsWithIds.put(R.id.growing_show_btn, 7);
        sViewsWithIds.put(R.id.growing_back, 8);
    }

    public ActivityGrowingEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGrowingEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // growing_back sits at slot 8 in the table, so bindings[8] becomes growingBack, the first
        // parameter. The table and these casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Frees the root's tag once mapping has used it, and the next line records this binding on
        // the root for later lookups by view.
        this.growingEmptyRoot.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 1 and schedules the first rebind, which writes to
        // no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, and no view writes
            // follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
