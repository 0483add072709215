/*
 * Builds ScoreFragmentComprehensiveResultBinding from an inflated view tree with a frame root.
 * mapBindings places the root in slot 0 and eight id-bearing views in slots 1 to 8, and the
 * private constructor casts each slot into the parent's field for it. No variables or observables
 * exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags, each under the binding's monitor.
 */
package com.zalnerio.score.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.score.R;

public class ScoreFragmentComprehensiveResultBindingImpl extends ScoreFragmentComprehensiveResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_result_container, 1);
        sViewsWithIds.put(R.id.search_book_list_container, 2);
        sViewsWithIds.put(R.id.book_recycler_view, 3);
        sViewsWithIds.put(R.id.view_more_book, 4);
        sViewsWithIds.put(R.id.search_score_list_container, 5);
        sViewsWithIds.put(R.id.score_recycler_view, 6);
        sViewsWithIds.put(R.id.view_more_score, 7);
        sViewsWithIds.put(R.id.search_result_empty, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScoreFragmentComprehensiveResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScoreFragmentComprehensiveResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: bookRecyclerView is slot 3,
        // scoreRecyclerView 6, searchBookListContainer 2, searchResultContainer 1,
        // searchResultEmpty 8, searchScoreListContainer 5, viewMoreBook 4 and viewMoreScore 7.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks work as pending; requestRebind then asks the base
                // class to run the pending bindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
            // lost between the two.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
