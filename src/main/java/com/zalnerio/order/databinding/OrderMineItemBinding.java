/*
 * Holds a typed reference to the one TextView of the order_mine_item layout. The static inflate
 * and bind methods pass that layout id to the data binding library, which builds the concrete
 * subclass and gives it the view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Typed view field for the orders entry on the mine tab: its status text.
 */
public abstract class OrderMineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrderStatus;

  protected OrderMineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderStatus = tvOrderStatus;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view; with true, the view is added to root.
   */
  @NonNull
  public static OrderMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderMineItemBinding)android.databinding.ViewDataBinding.<OrderMineItemBinding>inflateInternal(inflater, R.layout.order_mine_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so layout parameters on the root element are not
    // resolved against a parent.
    return (OrderMineItemBinding)android.databinding.ViewDataBinding.<OrderMineItemBinding>inflateInternal(inflater, R.layout.order_mine_item, null, false, component);
  }

  public static OrderMineItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderMineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout. The cast relies on the library mapping
    // this layout id to a subclass of this type.
    return (OrderMineItemBinding)bind(component, view, R.layout.order_mine_item);
  }
}
