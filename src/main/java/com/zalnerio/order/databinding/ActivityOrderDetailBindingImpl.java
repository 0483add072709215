/*
 * Concrete binding for the order detail layout. The static table gives each view id a slot number,
 * and the public constructor lets ViewDataBinding.mapBindings walk the root view tree into a
 * 24-slot array. The private constructor then casts those slots into the typed fields of the
 * parent class. The layout binds no variables and observes no fields, so the other methods only
 * track one dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.zalnerio.order.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.order.R;

/**
 * Binding of activity_order_detail.xml: no expressions are bound; the views with ids fill slots 1 to 23 in layout
 * order and the root LinearLayout in slot 0 is kept as mboundView0.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included layout to
     * descend into.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are slot indexes in the array mapBindings fills. Slot 0 is
     * kept for the root, so the ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail, 1);
        sViewsWithIds.put(R.id.order_image, 2);
        sViewsWithIds.put(R.id.product_name, 3);
        sViewsWithIds.put(R.id.course_amount, 4);
        sViewsWithIds.put(R.id.course_duration, 5);
        sViewsWithIds.put(R.id.course_give, 6);
        sViewsWithIds.put(R.id.pay_status, 7);
        sViewsWithIds.put(R.id.order_sn, 8);
        sViewsWithIds.put(R.id.order_time, 9);
        sViewsWithIds.put(R.id.course_price, 10);
        sViewsWithIds.put(R.id.discount_price, 11);
        sViewsWithIds.put(R.id.total_amount, 12);
        sViewsWithIds.put(R.id.pay_amount, 13);
        sViewsWithIds.put(R.id.order_paying_tips, 14);
        sViewsWithIds.put(R.id.paid_type_layout, 15);
        sViewsWithIds.put(R.id.pay_type_icon, 16);
        sViewsWithIds.put(R.id.pay_type_txt, 17);
        sViewsWithIds.put(R.id.pay_type_ex, 18);
        sViewsWithIds.put(R.id.user_argument_tips, 19);
        sViewsWithIds.put(R.id.pay_type_layout, 20);
        sViewsWithIds.put(R.id.register_argument_check, 21);
        sViewsWithIds.put(R.id.argument_tips, 22);
        sViewsWithIds.put(R.id.pay_action, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the 23 id slots plus root slot 0. Adding an id to the table without
        // raising this number puts its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast picks the slot of the
        // matching id: argumentTips, the first view parameter, takes bindings[22] because
        // R.id.argument_tips maps to 22.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this object
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, the same lock hasPendingBindings and
        // executeBindings take; requestRebind runs only after the lock is released.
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

    /**
     * This layout declares no variables, so the value is not stored and true comes back for every
     * id.
     */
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
        // Reads and clears the flag under the lock, so hasPendingBindings returns false
        // afterwards; no view is updated because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
