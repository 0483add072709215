/*
 * Binds the eleven child views of the coach-report layout into final fields, with a FrameLayout as
 * root. Both inflate overloads end in bind. bind resolves each child by id in field order, then
 * either constructs the binding or throws an exception naming the first absent id. A binding holds
 * no state besides these references, so it stays valid as long as its view hierarchy does.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplRatingBarView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplCoachCommentView;
import com.lanvavel.uikit.KplCoachLabelView;

public final class ActivityReportCommitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KplCoachLabelView coachLabels;

  @NonNull
  public final KplRatingBarView coachRankBar;

  @NonNull
  public final Button commentCoachBtn;

  @NonNull
  public final KplCoachCommentView editReportComment;

  /**
   * Typed as plain View, so the lookup for this id accepts a view of any class.
   */
  @NonNull
  public final View lineDividerLabel;

  @NonNull
  public final CircleImageView reportCoachAvatar;

  @NonNull
  public final TextView reportCoachName;

  @NonNull
  public final TextView reportKlassDate;

  @NonNull
  public final TextView reportKlassTitle;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Keeps its layout id name as is and, like lineDividerLabel, is typed no more narrowly than
   * View.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind. The argument list in bind must keep this order: the
   * three adjacent TextViews, and the two View parameters, are interchangeable by type, so a swap
   * would compile but put views in the wrong fields.
   */
  private ActivityReportCommitBinding(@NonNull FrameLayout rootView,
      @NonNull KplCoachLabelView coachLabels, @NonNull KplRatingBarView coachRankBar,
      @NonNull Button commentCoachBtn, @NonNull KplCoachCommentView editReportComment,
      @NonNull View lineDividerLabel, @NonNull CircleImageView reportCoachAvatar,
      @NonNull TextView reportCoachName, @NonNull TextView reportKlassDate,
      @NonNull TextView reportKlassTitle, @NonNull ScrollView scrollview, @NonNull View view) {
    this.rootView = rootView;
    this.coachLabels = coachLabels;
    this.coachRankBar = coachRankBar;
    this.commentCoachBtn = commentCoachBtn;
    this.editReportComment = editReportComment;
    this.lineDividerLabel = lineDividerLabel;
    this.reportCoachAvatar = reportCoachAvatar;
    this.reportCoachName = reportCoachName;
    this.reportKlassDate = reportKlassDate;
    this.reportKlassTitle = reportKlassTitle;
    this.scrollview = scrollview;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching during inflation would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_report_commit, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added only after inflation
      // completes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCommitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out to the shared error path below, with id left at the id of the
    // view that was not found.
    missingId: {
      id = R.id.coach_labels;
      KplCoachLabelView coachLabels = ViewBindings.findChildViewById(rootView, id);
      if (coachLabels == null) {
        break missingId;
      }

      id = R.id.coach_rank_bar;
      KplRatingBarView coachRankBar = ViewBindings.findChildViewById(rootView, id);
      if (coachRankBar == null) {
        break missingId;
      }

      id = R.id.comment_coach_btn;
      Button commentCoachBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentCoachBtn == null) {
        break missingId;
      }

      id = R.id.edit_report_comment;
      KplCoachCommentView editReportComment = ViewBindings.findChildViewById(rootView, id);
      if (editReportComment == null) {
        break missingId;
      }

      // A View-typed lookup only checks that the id exists, not which class the view is.
      id = R.id.line_divider_label;
      View lineDividerLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerLabel == null) {
        break missingId;
      }

      id = R.id.report_coach_avatar;
      CircleImageView reportCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reportCoachAvatar == null) {
        break missingId;
      }

      id = R.id.report_coach_name;
      TextView reportCoachName = ViewBindings.findChildViewById(rootView, id);
      if (reportCoachName == null) {
        break missingId;
      }

      id = R.id.report_klass_date;
      TextView reportKlassDate = ViewBindings.findChildViewById(rootView, id);
      if (reportKlassDate == null) {
        break missingId;
      }

      id = R.id.report_klass_title;
      TextView reportKlassTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportKlassTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityReportCommitBinding((FrameLayout) rootView, coachLabels, coachRankBar,
          commentCoachBtn, editReportComment, lineDividerLabel, reportCoachAvatar, reportCoachName,
          reportKlassDate, reportKlassTitle, scrollview, view);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these ids can never produce a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
