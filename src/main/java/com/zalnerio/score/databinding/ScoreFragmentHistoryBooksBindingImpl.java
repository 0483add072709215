/*
 * Maps an inflated view tree with a LinearLayout root onto ScoreFragmentHistoryBooksBinding.
 * mapBindings places the root in slot 0 and eight id-bearing views in slots 1 to 8. The private
 * constructor casts each slot to the parent field's type, in the parent's parameter order. The
 * layout defines no variables, so the only state is mDirtyFlags: construction sets it through
 * invalidateAll, hasPendingBindings reads it and executeBindings clears it.
 */
package com.zalnerio.score.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.score.R;

public class ScoreFragmentHistoryBooksBindingImpl extends ScoreFragmentHistoryBooksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_part1, 1);
        sViewsWithIds.put(R.id.batch_edit_tv, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.container_part2, 5);
        sViewsWithIds.put(R.id.container_all_check, 6);
        sViewsWithIds.put(R.id.all_check, 7);
        sViewsWithIds.put(R.id.delete_selected_scores, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScoreFragmentHistoryBooksBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScoreFragmentHistoryBooksBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: allCheck, first in the parent, comes from slot 7, and
        // refreshLayout, last, comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // This layout's root is a LinearLayout, so slot 0 is cast to that type; changing the root
        // element in the layout means changing this cast.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0: no observable is registered, so no
        // change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
