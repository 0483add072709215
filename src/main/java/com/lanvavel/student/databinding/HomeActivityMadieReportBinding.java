package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavel.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the media report screen: the refresh layout that drives paging and the list of
 * reports. The layout binds no variables.
 */
public abstract class HomeActivityMadieReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected HomeActivityMadieReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HomeActivityMadieReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityMadieReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityMadieReportBinding>inflateInternal(inflater, R.layout.home_activity_madie_report, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityMadieReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityMadieReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityMadieReportBinding>inflateInternal(inflater, R.layout.home_activity_madie_report, null, false, component);
  }

  /**
   * The view must be the root of a home_activity_madie_report layout.
   */
  public static HomeActivityMadieReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityMadieReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityMadieReportBinding)bind(component, view, R.layout.home_activity_madie_report);
  }
}
