/*
 * Holds typed references to the three views of the order list layout: a SmartRefreshLayout, a
 * RecyclerView and a TextView. The static inflate and bind methods hand
 * R.layout.activity_order_list to the data binding library, which returns the concrete subclass.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalnerio.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.order.R;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view fields for the order list screen: the refresh layout, its list and the empty state.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutEmptyState;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * The three views must arrive in this order. Here layoutEmptyState comes first, although in the
   * subclass's slot array it sits last, in slot 3.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutEmptyState, SmartRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyState = layoutEmptyState;
    this.refresh = refresh;
    this.rv = rv;
  }

  /**
   * With attachToRoot false, root lends only layout parameters, and the caller adds the returned
   * view.
   */
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOrderListBinding)android.databinding.ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return (ActivityOrderListBinding)android.databinding.ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout. The cast holds because the library maps this layout
    // id to a subclass of this type.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
