/*
 * Builds the score-detail binding from an inflated tree by mapping nine view slots and casting
 * each into the parent's fields. The root LinearLayout in slot 0 stays private as mboundView0.
 * After construction, only one dirty flag is set, tested and cleared, because no variables or
 * observable fields are bound.
 */
package com.zalnerio.score.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.score.R;

public class ScoreActivityScoreDetailBindingImpl extends ScoreActivityScoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 8 by view id. Slot 0 holds the root, so nine slots are requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_left_back, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.indicator_default, 3);
        sViewsWithIds.put(R.id.last_score, 4);
        sViewsWithIds.put(R.id.add_score_rl, 5);
        sViewsWithIds.put(R.id.add_klass_iv, 6);
        sViewsWithIds.put(R.id.add_klass_tv, 7);
        sViewsWithIds.put(R.id.next_score, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScoreActivityScoreDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScoreActivityScoreDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, but each reads the slot fixed in the
        // table. For example, addKlassIv reads bindings[6] and viewpager reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.zalnerio.uikit.CircleIndicator) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.zalnerio.matisse.internal.ui.widget.PreviewViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so binding the same view again can reuse this
        // instance.
        setRootTag(root);
        // Sets the pending flag and requests a rebind as the last step of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. hasPendingBindings treats any nonzero value as pending.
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
        // With a local field count of 0, no observable field is watched, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so an invalidateAll from another thread
        // either lands before this pass or stays set afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
