/*
 * Concrete binding for the order row layout. The id table gives twelve views slots 1 to 12,
 * mapBindings fills a thirteen-slot array from the row's view tree, and the private constructor
 * casts each slot into the matching parent field. There are no variables or observed fields, so
 * the only state is a dirty flag. invalidateAll raises it with a rebind request, executeBindings
 * lowers it, and hasPendingBindings reads it.
 */
package com.zalnerio.order.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.order.R;

/**
 * Binding of item_order_digest.xml: no expressions are bound; the views with ids fill slots 1 to 12 in layout
 * order and the root LinearLayout in slot 0 is kept as mboundView0.
 */
public class ItemOrderDigestBindingImpl extends ItemOrderDigestBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout, not the parent's field order; the constructor below
     * translates between the two.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_image, 1);
        sViewsWithIds.put(R.id.product_name, 2);
        sViewsWithIds.put(R.id.course_amount, 3);
        sViewsWithIds.put(R.id.course_duration, 4);
        sViewsWithIds.put(R.id.course_give, 5);
        sViewsWithIds.put(R.id.pay_status, 6);
        sViewsWithIds.put(R.id.total_amount, 7);
        sViewsWithIds.put(R.id.pay_amount, 8);
        sViewsWithIds.put(R.id.pay_btn, 9);
        sViewsWithIds.put(R.id.bargain_layout, 10);
        sViewsWithIds.put(R.id.bargain_txt, 11);
        sViewsWithIds.put(R.id.bargain_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemOrderDigestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the twelve id slots and the root at slot 0, and it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOrderDigestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the translation: bargainBtn, the first view parameter, comes from
        // bindings[12] because R.id.bargain_btn maps to 12. orderImage, the seventh, comes from
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root view lets a later bind on the same row view return this
        // object rather than building another.
        setRootTag(root);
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

    /**
     * No variables exist for this layout, so the value is dropped and every id gets true.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
