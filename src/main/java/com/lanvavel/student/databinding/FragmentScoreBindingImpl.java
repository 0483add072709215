/*
 * Concrete binding for fragment_score that finds its six views once and tracks pending work in a
 * single dirty bit. The public constructor has mapBindings fill a six-slot array: slot 0 is the
 * tagged root FrameLayout, and slots 1 to 5 hold the views whose ids are listed in sViewsWithIds.
 * The private constructor casts slots 1 to 5 into the inherited fields and keeps slot 0 privately.
 * It then records the binding on the root and marks everything dirty. No variables or observed
 * fields exist, so executeBindings only clears the flags.
 */
package com.lanvavel.student.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.R;

public class FragmentScoreBindingImpl extends FragmentScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are assigned in this order; the private constructor must cast each slot to
        // the matching view type.
        sViewsWithIds.put(R.id.score_scroll_view, 1);
        sViewsWithIds.put(R.id.score_container, 2);
        sViewsWithIds.put(R.id.score_img, 3);
        sViewsWithIds.put(R.id.ai_score_tip, 4);
        sViewsWithIds.put(R.id.ai_score_seekbar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentScoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slot 0 plus the five id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.lanvavel.student.klass.room.iwb.doodle.VerticalSeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.lanvavel.student.klass.ai.view.AIDragLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lanvavel.student.klass.ai.view.NoScrollView) bindings[1]
            );
        // The root FrameLayout is kept in a private field and not exposed by the base class;
        // getRoot still returns it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single defined flag, 0x1, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor's invalidateAll runs, every bit is set, so pending is
            // reported from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock, so a concurrent invalidateAll either lands before
            // the read or sets a fresh bit afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
