/*
 * Builds the detail-screen binding by walking an inflated view tree once, collecting the views
 * whose ids appear in a static table into an array, and handing them to the abstract parent in its
 * constructor order. The binding has no variables or observed fields, so rebinding only tracks a
 * dirty flag. invalidateAll sets the flag and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. Every method that reads or writes the flag
 * does so inside synchronized(this).
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.student.growing.R;

public class ActivityGrowingDetailBindingImpl extends ActivityGrowingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so ids fill slots 1 to 33, and the array built below therefore needs 34 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.growing_detail_back, 2);
        sViewsWithIds.put(R.id.growing_detail_title, 3);
        sViewsWithIds.put(R.id.growing_detail_share, 4);
        sViewsWithIds.put(R.id.observableScrollview, 5);
        sViewsWithIds.put(R.id.growing_root, 6);
        sViewsWithIds.put(R.id.observable_content, 7);
        sViewsWithIds.put(R.id.rl_user_info, 8);
        sViewsWithIds.put(R.id.growing_user_avatar, 9);
        sViewsWithIds.put(R.id.growing_user_name, 10);
        sViewsWithIds.put(R.id.growing_user_title, 11);
        sViewsWithIds.put(R.id.growing_qiqi, 12);
        sViewsWithIds.put(R.id.growing_detail_all_title, 13);
        sViewsWithIds.put(R.id.growing_detail_all_icon, 14);
        sViewsWithIds.put(R.id.growing_detail_all_name, 15);
        sViewsWithIds.put(R.id.growing_detail_all_desc, 16);
        sViewsWithIds.put(R.id.growing_month_time, 17);
        sViewsWithIds.put(R.id.growing_month_level, 18);
        sViewsWithIds.put(R.id.growing_month_gift, 19);
        sViewsWithIds.put(R.id.growing_current_title, 20);
        sViewsWithIds.put(R.id.growing_current_progress, 21);
        sViewsWithIds.put(R.id.growing_current_count, 22);
        sViewsWithIds.put(R.id.growing_last_title, 23);
        sViewsWithIds.put(R.id.growing_last_progress, 24);
        sViewsWithIds.put(R.id.growing_last_count, 25);
        sViewsWithIds.put(R.id.growing_class_rank_bar, 26);
        sViewsWithIds.put(R.id.growing_note_rank_bar, 27);
        sViewsWithIds.put(R.id.growing_rhythm_rank_bar, 28);
        sViewsWithIds.put(R.id.growing_coherence_rank_bar, 29);
        sViewsWithIds.put(R.id.growing_hand_shapes_rank_bar, 30);
        sViewsWithIds.put(R.id.growing_detail_100, 31);
        sViewsWithIds.put(R.id.growing_detail_0, 32);
        sViewsWithIds.put(R.id.growing_detail_share_btn, 33);
    }

    public ActivityGrowingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root, putting the root at slot 0 and each view whose id
        // is in the table at that id's slot; a view that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityGrowingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks the array into the parent's parameter order, and the 0 means no observed fields.
        // For example, growing_current_count is registered at slot 22, so bindings[22] is cast to
        // TextView and becomes growingCurrentCount. Slot numbers in the table and the indices here
        // must change together.
        super(bindingComponent, root, 0
            , (com.zalnerio.uikit.KplRatingBarView) bindings[26]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.zalnerio.uikit.TextImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zalnerio.uikit.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.zalnerio.uikit.ObservableScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag the layout gave the root view, which mapBindings has already used,
        // leaving the tag free for app code.
        this.growingDetailRoot.setTag(null);
        // Records this binding on the root view, so a later lookup by view finds this instance.
        setRootTag(root);
        // Field initializers ran after super returned, so the flag holds all ones at this point;
        // invalidateAll sets it to 1 and schedules the first pass.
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
            // Returns true from construction or any invalidateAll until executeBindings resets the
            // flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared 0 observed fields, so no id can match and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means an invalidateAll from another thread
            // lands either before the snapshot or after the reset, and in the second case it
            // leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
