package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalnerio.student.growing.R;
import com.zalnerio.uikit.KplCommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_growing. The fields are views found by id, and empty is the binding of the
 * included empty layout.
 */
public abstract class ActivityGrowingBinding extends ViewDataBinding {
  @NonNull
  public final ActivityGrowingEmptyBinding empty;

  @NonNull
  public final FrameLayout growingRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final KplCommonTitleView titleLayout;

  protected ActivityGrowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityGrowingEmptyBinding empty, FrameLayout growingRoot, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, KplCommonTitleView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Links the included binding to this one, so its rebinds and changes go through this binding.
    setContainedBinding(this.empty);
    this.growingRoot = growingRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityGrowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes a component lets a caller
    // supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBindingUtil.setDefaultComponent to avoid link dependencies on the test layer.
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGrowingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_growing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBindingUtil.setDefaultComponent to avoid link dependencies on the test layer.
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and no parent layout params are
    // applied.
    return (ActivityGrowingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_growing, null, false, component);
  }

  public static ActivityGrowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBindingUtil.setDefaultComponent to avoid link dependencies on the test layer.
   */
  @Deprecated
  public static ActivityGrowingBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the binder mapper, so a view without the activity_growing tag throws instead of
    // binding.
    return (ActivityGrowingBinding)bind(component, view, R.layout.activity_growing);
  }
}
