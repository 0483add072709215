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
 * Binding for the about-us screen: the refresh layout that drives paging and the list it
 * refreshes. The layout binds no variables.
 */
public abstract class HomeActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected HomeActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HomeActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityAboutUsBinding>inflateInternal(inflater, R.layout.home_activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityAboutUsBinding>inflateInternal(inflater, R.layout.home_activity_about_us, null, false, component);
  }

  /**
   * The view must be the root of a home_activity_about_us layout.
   */
  public static HomeActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityAboutUsBinding)bind(component, view, R.layout.home_activity_about_us);
  }
}
