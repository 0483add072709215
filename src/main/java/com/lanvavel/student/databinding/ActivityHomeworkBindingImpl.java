/*
 * Concrete binding for activity_homework. A static table assigns each id-bearing view and the one
 * include a slot in the array built by mapBindings, and the constructor casts those slots into the
 * parent's fields. The layout has no variables, so a rebind only clears the dirty flags and runs
 * the included empty-state binding. Bit 0x1 marks a change inside the include, and bit 0x2 marks
 * the whole binding invalid.
 */
package com.lanvavel.student.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalnerio.uikit.KplCommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;

public class ActivityHomeworkBindingImpl extends ActivityHomeworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root FrameLayout, 1 the include found under the root, and 2 to 4
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_homework_empty"},
            new int[] {1},
            new int[] {R.layout.activity_homework_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-element array at the slot numbers from
        // the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the include, which onFieldChange
        // routes to onChangeEmpty.
        super(bindingComponent, root, 1
            , (ActivityHomeworkEmptyBinding) bindings[1]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (KplCommonTitleView) bindings[2]
            );
        // The root's plain tag is cleared after mapping, and then setRootTag attaches this binding
        // to the root view.
        this.homeworkRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty. The include is invalidated as well, so both bindings
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if either this binding or the included one has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value has no
        // effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as its parent.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((ActivityHomeworkEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(ActivityHomeworkEmptyBinding Empty, int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0 : {
                synchronized(this) {
                        // Any change reported by the include under field id 0 sets bit 0x1 and
                        // returns true, which asks for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a change arriving during execution
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs as part of this pass.
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
