/*
 * Concrete binding for fragment_home that fills eighteen slots in one pass over the view tree and
 * keeps the nested common_net_fail binding in step with itself. That includes invalidation,
 * pending checks, the lifecycle owner and execution. mapBindings uses sIncludes to turn the
 * include found inside slot 1 into a binding at slot 4. It uses sViewsWithIds to put fourteen
 * id-matched views into slots 3 and 5 through 17, while slots 0 to 2 come from tagged views. A
 * two-bit dirty field records a change reported by the child (0x1) or a full invalidation (0x2).
 */
package com.lanvavel.student.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavel.student.BR;
import com.lanvavel.student.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 18 slots that mapBindings is asked to fill in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Inside the view at slot 1, the include named common_net_fail is stored as a binding at
        // slot 4; the three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"common_net_fail"},
            new int[] {4},
            new int[] {R.layout.common_net_fail});
        // Fourteen ids map to slots 3 and 5 to 17, which leaves slot 4 free for the include and
        // slots 0 to 2 for tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_promise_layout, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.sv_nested_scroll, 6);
        sViewsWithIds.put(R.id.schedule_banner, 7);
        sViewsWithIds.put(R.id.guardian_layout, 8);
        sViewsWithIds.put(R.id.schedule_latest_layout, 9);
        sViewsWithIds.put(R.id.user_status_layout, 10);
        sViewsWithIds.put(R.id.ly_about_title, 11);
        sViewsWithIds.put(R.id.tv_know_title, 12);
        sViewsWithIds.put(R.id.about_kpl_list, 13);
        sViewsWithIds.put(R.id.ly_mr_title, 14);
        sViewsWithIds.put(R.id.media_report_list, 15);
        sViewsWithIds.put(R.id.user_info_layout, 16);
        sViewsWithIds.put(R.id.loading, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 1 reserves local field id 0, which onFieldChange maps to
        // commonNetFail; slot 0, cast to KplDragLayout, is the root.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.lanvavel.student.databinding.CommonNetFailBinding) bindings[4]
            , (com.lanvavel.uikit.KplDragLayout) bindings[0]
            , (com.lanvavel.uikit.KplGuardianLayout) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.lancewu.graceviewpager.GraceViewPager) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zalnerio.uikit.ObservableScrollView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.dragLayout.setTag(null);
        // Slots 1 and 2 are kept privately and not exposed by the base class; slot 1 is the
        // container whose include fills slot 4.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidation flag, and drops any pending 0x1 from
                // the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so one rebind pass refreshes both; without this, the
        // child's flags would stay as they were.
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
        // Pending work in the include counts as pending here, so callers that check this binding
        // also see the child's state.
        if (commonNetFail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding, so both observe under one
        // lifecycle.
        commonNetFail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared; any other id falls through to false, meaning no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonNetFail((com.lanvavel.student.databinding.CommonNetFailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonNetFail(com.lanvavel.student.databinding.CommonNetFailBinding CommonNetFail, int fieldId) {
        switch (fieldId) {
            // BR._all reports that every property of the child changed; other field ids return
            // false and leave the flags alone.
            case BR._all: {
                synchronized(this) {
                        // ORs the bit in, so a pending full invalidation survives; for example,
                        // 0x2 becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own flags are cleared, so a
        // single executeBindings call updates both.
        executeBindingsOn(commonNetFail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonNetFail
        flag 1 (0x2L): null
    flag mapping end*/
}
