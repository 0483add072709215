/*
 * Builds the books-library binding by mapping a six-slot view array from an inflated tree and
 * casting each slot into the parent's fields. Slot 0, the root, is published as layoutContainer
 * rather than kept in a private field. The remaining methods only manage one dirty flag, because
 * no variables or observable fields are bound.
 */
package com.zalnerio.score.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.score.R;

public class ScoreActivityBooksLibraryBindingImpl extends ScoreActivityBooksLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes slots 1 to 5. The root fills slot 0, so six slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_part1, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.et_search_score, 3);
        sViewsWithIds.put(R.id.tab_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ScoreActivityBooksLibraryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScoreActivityBooksLibraryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tabIndicator takes bindings[4] because tab_indicator was put at 4, and
        // layoutContainer takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.zalnerio.uikit.ClearableEditTextWithIcon) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalnerio.uikit.SimpleViewpagerIndicator) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // layoutContainer is the root view, so this clears the root's plain tag before setRootTag
        // records the binding on it.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Leaves the flag set and a rebind requested, so hasPendingBindings is true right after
        // construction.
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
        // Accepts every variableId by returning true, without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is swapped to zero under the lock, so a concurrent invalidateAll is not lost
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
