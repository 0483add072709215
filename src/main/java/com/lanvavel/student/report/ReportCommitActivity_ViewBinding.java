/*
 * Connects ReportCommitActivity's annotated fields to views found under a source view. It routes
 * clicks on the submit button to commitButtonClick. The one-argument constructor uses the window's
 * decor view as the source, so it only works after setContentView. unbind clears every field and
 * the button listener, and may run only once.
 */
package com.lanvavel.student.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplRatingBarView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplCoachCommentView;
import com.lanvavel.uikit.KplCoachLabelView;

public class ReportCommitActivity_ViewBinding implements Unbinder {
    private ReportCommitActivity target;

    /**
     * Keeps the submit button so unbind can remove its click listener.
     */
    private View view2131296477;

    @UiThread
    public ReportCommitActivity_ViewBinding(ReportCommitActivity target) {
        // Looking up under the decor view means every required id must already be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportCommitActivity_ViewBinding(final ReportCommitActivity target, View source) {
        this.target = target;

        View view;
        target.mCoachName = Utils.findRequiredViewAsType(source, R.id.report_coach_name, "field 'mCoachName'", TextView.class);
        target.mKlassDate = Utils.findRequiredViewAsType(source, R.id.report_klass_date, "field 'mKlassDate'", TextView.class);
        target.mKlassTitle = Utils.findRequiredViewAsType(source, R.id.report_klass_title, "field 'mKlassTitle'", TextView.class);
        target.mCoachRankBar = Utils.findRequiredViewAsType(source, R.id.coach_rank_bar, "field 'mCoachRankBar'", KplRatingBarView.class);
        // One lookup serves both the field and the click method; castView throws, naming the
        // field, if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.comment_coach_btn, "field 'mCommitBtn' and method 'commitButtonClick'");
        target.mCommitBtn = Utils.castView(view, R.id.comment_coach_btn, "field 'mCommitBtn'", Button.class);
        view2131296477 = view;
        // Debouncing makes a quick double tap call commitButtonClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitButtonClick();
            }
        });
        target.editReportComment = Utils.findRequiredViewAsType(source, R.id.edit_report_comment, "field 'editReportComment'", KplCoachCommentView.class);
        target.reportCoachAvatar = Utils.findRequiredViewAsType(source, R.id.report_coach_avatar, "field 'reportCoachAvatar'", CircleImageView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        // These two fields are plain View, so no type check is needed and findRequiredView only
        // checks that the id exists.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.mCoachLabelView = Utils.findRequiredViewAsType(source, R.id.coach_labels, "field 'mCoachLabelView'", KplCoachLabelView.class);
        target.lineDividerLable = Utils.findRequiredView(source, R.id.line_divider_label, "field 'lineDividerLable'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportCommitActivity target = this.target;
        // A second unbind finds target already cleared and throws rather than nulling fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCoachName = null;
        target.mKlassDate = null;
        target.mKlassTitle = null;
        target.mCoachRankBar = null;
        target.mCommitBtn = null;
        target.editReportComment = null;
        target.reportCoachAvatar = null;
        target.scrollview = null;
        target.view = null;
        target.mCoachLabelView = null;
        target.lineDividerLable = null;

        // Removing the listener drops its hold on the activity through the anonymous class before
        // the reference is cleared.
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
    }
}
