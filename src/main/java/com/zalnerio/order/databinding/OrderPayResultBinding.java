/*
 * Gives callers typed, final references to the views of the order_pay_result layout and static
 * ways to get a binding for it. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.order_pay_result, so the object returned is the generated
 * subclass, whose constructor fills these fields once. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.zalnerio.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.order.R;
import com.zalnerio.uikit.KplCommonTitleView;

/**
 * Typed view fields for the pay result screen: title, message, the success section with the order link and the bargain text and button.
 */
public abstract class OrderPayResultBinding extends ViewDataBinding {
  @NonNull
  public final Button bargainBtn;

  @NonNull
  public final TextView bargainTxt;

  @NonNull
  public final Button gotoOrderDetail;

  @NonNull
  public final TextView orderMsg;

  @NonNull
  public final LinearLayout paySuccessLayout;

  @NonNull
  public final KplCommonTitleView titleLayout;

  /**
   * Protected, so subclasses call it, passing the views already found in the inflated tree; the
   * generated subclass passes 0 for _localFieldCount.
   */
  protected OrderPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bargainBtn, TextView bargainTxt, Button gotoOrderDetail, TextView orderMsg, LinearLayout paySuccessLayout, KplCommonTitleView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainBtn = bargainBtn;
    this.bargainTxt = bargainTxt;
    this.gotoOrderDetail = gotoOrderDetail;
    this.orderMsg = orderMsg;
    this.paySuccessLayout = paySuccessLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static OrderPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderPayResultBinding)android.databinding.ViewDataBinding.<OrderPayResultBinding>inflateInternal(inflater, R.layout.order_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and
    // LayoutInflater ignores its layout_ attributes until it is added to a parent.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrderPayResultBinding)android.databinding.ViewDataBinding.<OrderPayResultBinding>inflateInternal(inflater, R.layout.order_pay_result, null, false, component);
  }

  /**
   * view must be the root of an inflated order_pay_result tree, because the library's result is
   * cast to this type.
   */
  public static OrderPayResultBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderPayResultBinding)bind(component, view, R.layout.order_pay_result);
  }
}
