/*
 * Generated data-binding class for a share screen layout that holds plain view references and has
 * no bound variables. A static table assigns each view id a slot in an 18-entry array, which the
 * public constructor fills from the inflated root through mapBindings. The private constructor
 * then hands the chosen slots to the superclass as typed views. The only state is a dirty-flag
 * word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.student.growing.R;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplCommonTitleView;

public class ActivityGrowingShareBindingImpl extends ActivityGrowingShareBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 17; slot 0 is not listed
     * because the constructor reads it as the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.growing_share_root, 2);
        sViewsWithIds.put(R.id.rl_user_info, 3);
        sViewsWithIds.put(R.id.growing_user_avatar, 4);
        sViewsWithIds.put(R.id.growing_user_name, 5);
        sViewsWithIds.put(R.id.growing_user_title, 6);
        sViewsWithIds.put(R.id.growing_share_icon, 7);
        sViewsWithIds.put(R.id.growing_month_time, 8);
        sViewsWithIds.put(R.id.growing_month_level, 9);
        sViewsWithIds.put(R.id.growing_month_gift, 10);
        sViewsWithIds.put(R.id.growing_share_month_title, 11);
        sViewsWithIds.put(R.id.ll_share_qrcode, 12);
        sViewsWithIds.put(R.id.growing_share_qrcode, 13);
        sViewsWithIds.put(R.id.ll_share_menu, 14);
        sViewsWithIds.put(R.id.share_wechat_0, 15);
        sViewsWithIds.put(R.id.share_wechat_1, 16);
        sViewsWithIds.put(R.id.share_local, 17);
    }

    public ActivityGrowingShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots covers indices 0 through 17, one more than the largest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGrowingShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and the indices are not in order (10, 9, 8, 0, ...), so
        // each cast and index must match the superclass parameter in the same position, or a view
        // lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[7]
            , (TextView) bindings[11]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[2]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (KplCommonTitleView) bindings[1]
            );
        // Clears the tag on growingRoot before setRootTag tags root with this binding.
        this.growingRoot.setTag(null);
        setRootTag(root);
        // Starts with the flags set so that the first executeBindings pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings take when they write
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so this returns true for every id and stores nothing.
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
        // Copies and zeroes the flags in one locked step, so hasPendingBindings returns false once
        // this runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
