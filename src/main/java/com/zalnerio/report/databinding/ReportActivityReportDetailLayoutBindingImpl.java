/*
 * Binds the report detail screen's view tree to typed fields without any data expressions.
 * mapBindings walks the inflated tree once and fills a 52-slot array: slot 0 holds the root and
 * slots 1 to 51 hold the ids listed in sViewsWithIds. The private constructor then casts each slot
 * into the superclass constructor. mDirtyFlags is the only state: invalidateAll sets it and asks
 * for a rebind, hasPendingBindings reads it, and executeBindings clears it, each under the
 * object's lock.
 */
package com.zalnerio.report.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnerio.report.R;

public class ReportActivityReportDetailLayoutBindingImpl extends ReportActivityReportDetailLayoutBinding  {

    /**
     * No included layouts are mapped, so null is passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the array mapBindings fills; a listed view
     * is stored at its index when the walk reaches it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots run from 1 to 51 with no gaps, leaving 0 for the root; adding a view here also
        // means raising the count of 52 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.report_klass_title, 4);
        sViewsWithIds.put(R.id.report_klass_date, 5);
        sViewsWithIds.put(R.id.coach_layout, 6);
        sViewsWithIds.put(R.id.item_coach_avatar, 7);
        sViewsWithIds.put(R.id.item_coach_name, 8);
        sViewsWithIds.put(R.id.report_student_avatar, 9);
        sViewsWithIds.put(R.id.report_klass_student, 10);
        sViewsWithIds.put(R.id.share_homework_coach_layout, 11);
        sViewsWithIds.put(R.id.share_homework_coach, 12);
        sViewsWithIds.put(R.id.klass_prepare_divider, 13);
        sViewsWithIds.put(R.id.prepare_title_container, 14);
        sViewsWithIds.put(R.id.klass_prepare_title, 15);
        sViewsWithIds.put(R.id.klass_prepare_switch, 16);
        sViewsWithIds.put(R.id.klass_prepare_detail, 17);
        sViewsWithIds.put(R.id.scores_recyclerView, 18);
        sViewsWithIds.put(R.id.line_score, 19);
        sViewsWithIds.put(R.id.klass_require_list, 20);
        sViewsWithIds.put(R.id.empty_klass_require, 21);
        sViewsWithIds.put(R.id.klass_report_expression_layout, 22);
        sViewsWithIds.put(R.id.class_rank_bar, 23);
        sViewsWithIds.put(R.id.note_rank_bar, 24);
        sViewsWithIds.put(R.id.rhythm_rank_bar, 25);
        sViewsWithIds.put(R.id.coherence_rank_bar, 26);
        sViewsWithIds.put(R.id.hand_shapes_rank_bar, 27);
        sViewsWithIds.put(R.id.klass_report_coach_voice, 28);
        sViewsWithIds.put(R.id.tv_commit, 29);
        sViewsWithIds.put(R.id.voice_comment_btn, 30);
        sViewsWithIds.put(R.id.klass_report_note_layout, 31);
        sViewsWithIds.put(R.id.rl_stave_edited, 32);
        sViewsWithIds.put(R.id.viewpager_scores, 33);
        sViewsWithIds.put(R.id.indicator_scores, 34);
        sViewsWithIds.put(R.id.empty_klass_score, 35);
        sViewsWithIds.put(R.id.klass_homework_coach_comment, 36);
        sViewsWithIds.put(R.id.homework_text_comment, 37);
        sViewsWithIds.put(R.id.homework_voice_comment_btn, 38);
        sViewsWithIds.put(R.id.klass_report_gift_layout, 39);
        sViewsWithIds.put(R.id.rl_stave_gift, 40);
        sViewsWithIds.put(R.id.gift_recyclerView, 41);
        sViewsWithIds.put(R.id.empty_klass_gift, 42);
        sViewsWithIds.put(R.id.gift_recyclerView_switch, 43);
        sViewsWithIds.put(R.id.comment_coach_btn, 44);
        sViewsWithIds.put(R.id.ll_coach_comment, 45);
        sViewsWithIds.put(R.id.fl_coach_comment, 46);
        sViewsWithIds.put(R.id.reporting_coach_avatar, 47);
        sViewsWithIds.put(R.id.comment_coach_name, 48);
        sViewsWithIds.put(R.id.comment_coach_text, 49);
        sViewsWithIds.put(R.id.comment_coach_rank, 50);
        sViewsWithIds.put(R.id.report_coach_label, 51);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings sizes its array at 52, one more than the highest slot, so slot 51
     * (report_coach_label) fits.
     */
    public ReportActivityReportDetailLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order: the first
     * view passed is slot 1 (back) and the second is slot 23 (class_rank_bar). A cast at the wrong
     * position throws ClassCastException or binds the wrong view. The 0 means no observable fields
     * are tracked.
     */
    private ReportActivityReportDetailLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[26]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (com.zalnerio.uikit.KplEmptyView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (com.zalnerio.uikit.KplEmptyView) bindings[35]
            , (android.widget.LinearLayout) bindings[46]
            , (android.support.v7.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (com.zalnerio.uikit.KplPlaySoundView) bindings[38]
            , (com.zalnerio.uikit.CircleIndicator) bindings[34]
            , (com.zalnerio.uikit.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[31]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[45]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.zalnerio.uikit.KplCoachLabelView) bindings[51]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.zalnerio.uikit.CircleImageView) bindings[9]
            , (com.zalnerio.uikit.CircleImageView) bindings[47]
            , (com.zalnerio.uikit.KplRatingBarView) bindings[25]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (com.zalnerio.uikit.HackyViewPager) bindings[33]
            , (com.zalnerio.uikit.KplPlaySoundView) bindings[30]
            );
        // Clears the tag the inflated root carried, then setRootTag records this binding on the
        // root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 1 instead of OR-ing bits because only zero versus nonzero matters here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The 64-bit flag is read under the same lock that writes it, because plain long reads are
        // not guaranteed atomic.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing; the class holds no variable fields.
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
        // Takes and resets the flags in one locked step, so an invalidateAll that arrives later
        // leaves its flag for the next pass; the copy is never read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
