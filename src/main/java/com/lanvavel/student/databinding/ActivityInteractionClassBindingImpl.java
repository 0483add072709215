/*
 * Binds the interaction screen layout by mapping each view and the included network-failure layout
 * to a slot in a 16-entry array, then casting the slots into the parent's typed fields. The
 * included binding is tracked as local field 0. A 64-bit dirty mask records pending work:
 * invalidateAll and whole-object changes in the included binding set bits, and requestRebind
 * schedules executeBindings. executeBindings clears the mask under the object lock, then runs the
 * included binding's own pending work.
 */
package com.lanvavel.student.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.BR;

public class ActivityInteractionClassBindingImpl extends ActivityInteractionClassBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the refresh layout, hosts the include of common_net_fail, whose binding goes
        // into slot 2; slot 0 is the root, and slots 3 to 15 come from the id table below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"common_net_fail"},
            new int[] {2},
            new int[] {com.lanvavel.student.R.layout.common_net_fail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvavel.student.R.id.webview, 3);
        sViewsWithIds.put(com.lanvavel.student.R.id.title_layout, 4);
        sViewsWithIds.put(com.lanvavel.student.R.id.interaction_back, 5);
        sViewsWithIds.put(com.lanvavel.student.R.id.interaction_title, 6);
        sViewsWithIds.put(com.lanvavel.student.R.id.interaction_share, 7);
        sViewsWithIds.put(com.lanvavel.student.R.id.interaction_video_back, 8);
        sViewsWithIds.put(com.lanvavel.student.R.id.interaction_video_share, 9);
        sViewsWithIds.put(com.lanvavel.student.R.id.ll_share_menu, 10);
        sViewsWithIds.put(com.lanvavel.student.R.id.share_wechat_0, 11);
        sViewsWithIds.put(com.lanvavel.student.R.id.share_wechat_1, 12);
        sViewsWithIds.put(com.lanvavel.student.R.id.fl_new_tips, 13);
        sViewsWithIds.put(com.lanvavel.student.R.id.tips_btn, 14);
        sViewsWithIds.put(com.lanvavel.student.R.id.fl_full_video, 15);
    }

    public ActivityInteractionClassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all 16 slots, so the private constructor
        // only casts entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInteractionClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the only observable here is the included
        // commonNetFail binding, handled as index 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lanvavel.student.databinding.CommonNetFailBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        // The root and the refresh layout are absent from the id table, so they are found by tag,
        // and their tags are cleared once mapped.
        this.interactionRoot.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing also drops bit 0x1, since executeBindings ignores
                // which bits are set.
                mDirtyFlags = 0x2L;
        }
        commonNetFail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it.
        if (commonNetFail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonNetFail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonNetFail((com.lanvavel.student.databinding.CommonNetFailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonNetFail(com.lanvavel.student.databinding.CommonNetFailBinding CommonNetFail, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true to request a rebind; other
            // field ids return false.
            case BR._all: {
                synchronized(this) {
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
            // Copying and zeroing inside the lock means a flag set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonNetFail);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll sets the mask to 0x2; hasPendingBindings then reports true until
     * executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonNetFail
        flag 1 (0x2L): null
    flag mapping end*/
}
