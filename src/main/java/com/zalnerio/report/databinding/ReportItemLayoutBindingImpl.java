/*
 * Builds the report list item binding from its inflated view. mapBindings fills eight slots: the
 * LinearLayout root at 0, kept privately in mboundView0, and seven id-listed views at 1 to 7,
 * which the constructor passes on to the superclass. A single dirty flag records pending rebinds:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all under the
 * same lock.
 */
package com.zalnerio.report.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.report.R;

public class ReportItemLayoutBindingImpl extends ReportItemLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the superclass argument order: item_coach_avatar is slot 5 yet
        // is passed as the first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.klass_name, 1);
        sViewsWithIds.put(R.id.read_comment_iv, 2);
        sViewsWithIds.put(R.id.report_state, 3);
        sViewsWithIds.put(R.id.item_schedule_date, 4);
        sViewsWithIds.put(R.id.item_coach_avatar, 5);
        sViewsWithIds.put(R.id.item_coach_name, 6);
        sViewsWithIds.put(R.id.item_coach_report, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ReportItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, which is 7 for item_coach_report.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReportItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnerio.uikit.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings then returns
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
