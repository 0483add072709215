/*
 * Builds the concrete binding for report_list_layout. The public constructor walks the view tree
 * once and collects views into an array whose slots come from the id table, then hands them to the
 * base constructor. The class has no variables or observable fields, so the dirty flag only
 * records whether a rebind is pending.
 */
package com.zalnerio.report.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.report.R;

public class ReportListLayoutBindingImpl extends ReportListLayoutBinding {

    /**
     * Null means the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use 1 through 15 and mapBindings is sized 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.title_1, 3);
        sViewsWithIds.put(R.id.title_2_layout, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.report_list, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
        sViewsWithIds.put(R.id.sv_report_empty, 8);
        sViewsWithIds.put(R.id.iv_report_list_empty, 9);
        sViewsWithIds.put(R.id.tv_empty_content_one, 10);
        sViewsWithIds.put(R.id.tv_empty_content_two, 11);
        sViewsWithIds.put(R.id.report_show_time_ll, 12);
        sViewsWithIds.put(R.id.report_show_time, 13);
        sViewsWithIds.put(R.id.report_demo_btn, 14);
        sViewsWithIds.put(R.id.tv_empty_title, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ReportListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-slot array from sViewsWithIds. For example, R.id.report_list
        // lands in slot 6, which the private constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReportListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 holds the root FrameLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so that a later bind
        // on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Writing it under the lock keeps it consistent with
                // hasPendingBindings and executeBindings on other threads.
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
        // Returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock ends the pending state, so
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
