/*
 * Concrete binding for the commit layout. mapBindings walks the inflated tree and fills a 17-slot
 * array: slot 0 holds the root LinearLayout and slots 1 to 16 hold the views listed in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields. With no
 * observed fields (count 0), binding work is limited to the bookkeeping in mDirtyFlags, which
 * every method guards by synchronizing on this.
 */
package com.zalnerio.report.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.report.R;

public class ReportActivityReportCommitBindingImpl extends ReportActivityReportCommitBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills slots only from sViewsWithIds and the root.
        sIncludes = null;
        // Key is the view id and value is the bindings array index the private constructor reads;
        // for example, R.id.coach_rank_bar maps to 10, and slot 10 becomes coachRankBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.scroll_title, 4);
        sViewsWithIds.put(R.id.report_coach_avatar, 5);
        sViewsWithIds.put(R.id.report_coach_name, 6);
        sViewsWithIds.put(R.id.klass_info_title, 7);
        sViewsWithIds.put(R.id.report_klass_title, 8);
        sViewsWithIds.put(R.id.report_klass_date, 9);
        sViewsWithIds.put(R.id.coach_rank_bar, 10);
        sViewsWithIds.put(R.id.line_divider_label, 11);
        sViewsWithIds.put(R.id.coach_labels, 12);
        sViewsWithIds.put(R.id.line_divider_comment, 13);
        sViewsWithIds.put(R.id.edit_report_comment, 14);
        sViewsWithIds.put(R.id.comment_coach_btn, 15);
        sViewsWithIds.put(R.id.view, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReportActivityReportCommitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot for the root plus the 16 ids mapped above; an index of 17 or more would
        // not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ReportActivityReportCommitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, and each cast index matches sViewsWithIds; a wrong index would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zalnerio.uikit.KplCoachLabelView) bindings[12]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.zalnerio.uikit.KplCoachCommentView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (com.zalnerio.uikit.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.zalnerio.uikit.ObservableScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the fresh binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; any nonzero value counts as pending in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding synchronously.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means an invalidateAll that runs afterwards
            // sets the flag again and requests a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
