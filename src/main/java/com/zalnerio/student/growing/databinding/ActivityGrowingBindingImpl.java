/*
 * Binds the activity_growing layout: its views, including the included empty-state layout, are
 * located once in the constructor and exposed through ActivityGrowingBinding fields. Dirty flags
 * record what must be rebound. invalidateAll and whole-object changes in the included binding set
 * them. executeBindings clears them and passes the rebind on to the included binding, since this
 * layout binds no variables of its own.
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.student.growing.BR;
import com.zalnerio.student.growing.R;

public class ActivityGrowingBindingImpl extends ActivityGrowingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and slot 1 is the included empty layout; slots 2 to 4
        // come from the view-id table below, which gives the five slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_growing_empty"},
            new int[] {1},
            new int[] {com.zalnerio.student.growing.R.layout.activity_growing_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityGrowingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGrowingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included empty binding, watched as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.zalnerio.student.growing.databinding.ActivityGrowingEmptyBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.zalnerio.uikit.KplCommonTitleView) bindings[2]
            );
        // Clears the root's layout tag after mapping, then tags the root with this binding so it
        // can be looked up from the view.
        this.growingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included empty binding has unbound
            // changes.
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
        // No variables are declared here; any id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout uses the same lifecycle owner.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.zalnerio.student.growing.databinding.ActivityGrowingEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.zalnerio.student.growing.databinding.ActivityGrowingEmptyBinding Empty, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1; a specific
        // field change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes arriving during the rebind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
    flag mapping end*/
}
