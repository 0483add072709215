/*
 * Turns an inflated pay result tree into a binding. The public constructor has mapBindings collect
 * seven views into an array indexed by slot, and the private constructor casts six of them for the
 * parent and keeps the root. A single dirty long, read and written under this object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zalnerio.order.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.order.R;

/**
 * Binding of order_pay_result.xml: no expressions are bound; the views with ids fill slots 1 to 6 in layout
 * order and the root LinearLayout in slot 0 is kept as mboundView0.
 */
public class OrderPayResultBindingImpl extends OrderPayResultBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.order_msg, 2);
        sViewsWithIds.put(R.id.pay_success_layout, 3);
        sViewsWithIds.put(R.id.goto_order_detail, 4);
        sViewsWithIds.put(R.id.bargain_txt, 5);
        sViewsWithIds.put(R.id.bargain_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OrderPayResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderPayResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters come in field-name order, not slot order, so the slots are
        // passed as 6, 5, 4, 2, 3, 1: bargainBtn gets slot 6 and titleLayout gets slot 1. Each
        // cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalnerio.uikit.KplCommonTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
