/*
 * Holds a typed reference to the single WebView of the cashier desk layout. The static inflate and
 * bind methods pass R.layout.order_activity_cashier_desk to the data binding library, which builds
 * the concrete subclass and hands it the WebView. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalnerio.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalnerio.order.R;

/**
 * Typed view field for the cashier desk: the web view that shows the cashier page.
 */
public abstract class OrderActivityCashierDeskBinding extends ViewDataBinding {
  @NonNull
  public final WebView webLayout;

  /**
   * webLayout is final, so the binding keeps the WebView found at inflation for its whole life.
   */
  protected OrderActivityCashierDeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webLayout = webLayout;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static OrderActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderActivityCashierDeskBinding)android.databinding.ViewDataBinding.<OrderActivityCashierDeskBinding>inflateInternal(inflater, R.layout.order_activity_cashier_desk, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned root view goes.
    return (OrderActivityCashierDeskBinding)android.databinding.ViewDataBinding.<OrderActivityCashierDeskBinding>inflateInternal(inflater, R.layout.order_activity_cashier_desk, null, false, component);
  }

  public static OrderActivityCashierDeskBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityCashierDeskBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast holds because the library maps this
    // layout id to a subclass of this type.
    return (OrderActivityCashierDeskBinding)bind(component, view, R.layout.order_activity_cashier_desk);
  }
}
