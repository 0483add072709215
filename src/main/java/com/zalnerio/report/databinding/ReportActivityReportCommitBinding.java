/*
 * Holds typed references to the views of the report_activity_report_commit layout and offers
 * static ways to create such a holder. Each inflate or bind overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the matching @Deprecated overload
 * that takes one. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.report_activity_report_commit. The protected constructor stores each view once in a
 * public final field, and ReportActivityReportCommitBindingImpl supplies those views from the
 * inflated tree.
 */
package com.zalnerio.report.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.report.R;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplCoachCommentView;
import com.zalnerio.uikit.KplCoachLabelView;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.uikit.ObservableScrollView;

public abstract class ReportActivityReportCommitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final KplCoachLabelView coachLabels;

  @NonNull
  public final KplRatingBarView coachRankBar;

  @NonNull
  public final TextView commentCoachBtn;

  @NonNull
  public final KplCoachCommentView editReportComment;

  @NonNull
  public final TextView klassInfoTitle;

  @NonNull
  public final View lineDividerComment;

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
  public final TextView scrollTitle;

  @NonNull
  public final ObservableScrollView scrollview;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final View view;

  /**
   * Parameters after _localFieldCount must arrive in exactly this order. Many of them share the
   * type TextView or View, so swapping two still compiles but leaves a field pointing at the wrong
   * view.
   */
  protected ReportActivityReportCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, KplCoachLabelView coachLabels,
      KplRatingBarView coachRankBar, TextView commentCoachBtn, KplCoachCommentView editReportComment,
      TextView klassInfoTitle, View lineDividerComment, View lineDividerLabel,
      CircleImageView reportCoachAvatar, TextView reportCoachName, TextView reportKlassDate,
      TextView reportKlassTitle, TextView scrollTitle, ObservableScrollView scrollview,
      TextView topTitle, View view) {
    // Hands the component, root view and count of observed fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.coachLabels = coachLabels;
    this.coachRankBar = coachRankBar;
    this.commentCoachBtn = commentCoachBtn;
    this.editReportComment = editReportComment;
    this.klassInfoTitle = klassInfoTitle;
    this.lineDividerComment = lineDividerComment;
    this.lineDividerLabel = lineDividerLabel;
    this.reportCoachAvatar = reportCoachAvatar;
    this.reportCoachName = reportCoachName;
    this.reportKlassDate = reportKlassDate;
    this.reportKlassTitle = reportKlassTitle;
    this.scrollTitle = scrollTitle;
    this.scrollview = scrollview;
    this.topTitle = topTitle;
    this.view = view;
  }

  @NonNull
  public static ReportActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters and the returned root view stays detached.
    return ViewDataBinding.<ReportActivityReportCommitBinding>inflateInternal(inflater, R.layout.report_activity_report_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ReportActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned binding's root view is not attached to any
    // ViewGroup and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every factory yields a binding for the
    // same layout.
    return ViewDataBinding.<ReportActivityReportCommitBinding>inflateInternal(inflater, R.layout.report_activity_report_commit, null, false, component);
  }

  public static ReportActivityReportCommitBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityReportCommitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under the commit layout id and casts the result to this type;
    // view should be the root of an inflated report_activity_report_commit layout.
    return (ReportActivityReportCommitBinding)bind(component, view, R.layout.report_activity_report_commit);
  }
}
