/*
 * Exposes the seven views of the report list item in R.layout.report_item_layout as public final
 * fields. The protected constructor is the only place they are set, and the subclass supplies them
 * from its mapped bindings array. Static inflate and bind create an instance from a new view or an
 * existing one, and overloads without a component fill in DataBindingUtil's default component.
 */
package com.zalnerio.report.databinding;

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

public abstract class ReportItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView itemCoachAvatar;

  @NonNull
  public final TextView itemCoachName;

  @NonNull
  public final TextView itemCoachReport;

  @NonNull
  public final TextView itemScheduleDate;

  @NonNull
  public final TextView klassName;

  @NonNull
  public final ImageView readCommentIv;

  @NonNull
  public final TextView reportState;

  /**
   * Parameters are in alphabetical field order, not layout order, so the subclass passes slot 5
   * for itemCoachAvatar and slot 1 for klassName to match.
   */
  protected ReportItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView itemCoachAvatar, TextView itemCoachName, TextView itemCoachReport,
      TextView itemScheduleDate, TextView klassName, ImageView readCommentIv, TextView reportState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCoachAvatar = itemCoachAvatar;
    this.itemCoachName = itemCoachName;
    this.itemCoachReport = itemCoachReport;
    this.itemScheduleDate = itemScheduleDate;
    this.klassName = klassName;
    this.readCommentIv = readCommentIv;
    this.reportState = reportState;
  }

  @NonNull
  public static ReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReportItemLayoutBinding)android.databinding.ViewDataBinding.<ReportItemLayoutBinding>inflateInternal(inflater, R.layout.report_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated variant behind inflate(inflater): the parent is null and attachToRoot
   * is false, so the caller must attach getRoot() itself.
   */
  @Deprecated
  @NonNull
  public static ReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReportItemLayoutBinding)android.databinding.ViewDataBinding.<ReportItemLayoutBinding>inflateInternal(inflater, R.layout.report_item_layout, null, false, component);
  }

  public static ReportItemLayoutBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * R.layout.report_item_layout tells the library which binding to create for the view.
   */
  @Deprecated
  public static ReportItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportItemLayoutBinding)bind(component, view, R.layout.report_item_layout);
  }
}
