/*
 * Gives typed access to the views of the report_list_layout resource, by inflating that layout or
 * by binding a view that is already inflated. Every inflate and bind overload reaches the
 * ViewDataBinding machinery with the same layout id. The overloads without a component argument
 * first fill in DataBindingUtil.getDefaultComponent(). The subclass finds each view and passes it
 * to the constructor, which stores it in a final field, so the references cannot change once the
 * binding exists.
 */
package com.zalnerio.report.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.report.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ReportListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReportListEmpty;

  @NonNull
  public final TextView reportDemoBtn;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView reportShowTime;

  @NonNull
  public final LinearLayout reportShowTimeLl;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout svReportEmpty;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout title2Layout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyContentOne;

  @NonNull
  public final TextView tvEmptyContentTwo;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Parameter order must match the order in which the subclass passes its views. Swapping two
   * arguments of the same type, such as title1 and title2 or the two SmartRefreshLayout views,
   * would still compile but would wire the wrong views.
   */
  protected ReportListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReportListEmpty, TextView reportDemoBtn, RecyclerView reportList,
      TextView reportShowTime, LinearLayout reportShowTimeLl, LinearLayout rootView,
      SmartRefreshLayout svReportEmpty, SmartRefreshLayout swipeRefresh, TextView title1,
      TextView title2, LinearLayout title2Layout, TextView tvEmpty, TextView tvEmptyContentOne,
      TextView tvEmptyContentTwo, TextView tvEmptyTitle) {
    // _localFieldCount tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReportListEmpty = ivReportListEmpty;
    this.reportDemoBtn = reportDemoBtn;
    this.reportList = reportList;
    this.reportShowTime = reportShowTime;
    this.reportShowTimeLl = reportShowTimeLl;
    this.rootView = rootView;
    this.svReportEmpty = svReportEmpty;
    this.swipeRefresh = swipeRefresh;
    this.title1 = title1;
    this.title2 = title2;
    this.title2Layout = title2Layout;
    this.tvEmpty = tvEmpty;
    this.tvEmptyContentOne = tvEmptyContentOne;
    this.tvEmptyContentTwo = tvEmptyContentTwo;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public static ReportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ReportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root.
    return ViewDataBinding.<ReportListLayoutBinding>inflateInternal(inflater, com.zalnerio.report.R.layout.report_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ReportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The caller must add the returned root view
    // to a hierarchy itself, and no parent layout parameters are applied.
    return ViewDataBinding.<ReportListLayoutBinding>inflateInternal(inflater, com.zalnerio.report.R.layout.report_list_layout, null, false, component);
  }

  public static ReportListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ReportListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding already stored on the view of this layout, or creates one. The cast relies
    // on the layout id mapping to this class.
    return (ReportListLayoutBinding)bind(component, view, com.zalnerio.report.R.layout.report_list_layout);
  }
}
