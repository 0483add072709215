/*
 * Gives screen code one final, typed reference per view of the order detail layout, so views are
 * never looked up by id. The static inflate and bind methods are the entry points: each resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_order_detail.
 * The data binding library then builds the concrete subclass, which finds the views and passes
 * them to the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.zalnerio.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.order.R;

/**
 * Typed view fields for the order detail screen: the product card, the amounts, the paid and the pay sections with their agreement lines.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView argumentTips;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseDuration;

  @NonNull
  public final TextView courseGive;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final LinearLayout orderDetail;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final TextView orderPayingTips;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final LinearLayout paidTypeLayout;

  @NonNull
  public final Button payAction;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView payTypeEx;

  @NonNull
  public final ImageView payTypeIcon;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView payTypeTxt;

  @NonNull
  public final TextView productName;

  @NonNull
  public final CheckBox registerArgumentCheck;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView userArgumentTips;

  /**
   * Parameters after _localFieldCount are positional, so a subclass must pass the views in exactly
   * this order. Many share the TextView type, so swapping two of them still compiles but wires the
   * wrong view to a field.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView argumentTips, TextView courseAmount, TextView courseDuration, TextView courseGive, TextView coursePrice, TextView discountPrice, LinearLayout orderDetail, ImageView orderImage, TextView orderPayingTips, TextView orderSn, TextView orderTime, LinearLayout paidTypeLayout, Button payAction, TextView payAmount, TextView payStatus, TextView payTypeEx, ImageView payTypeIcon, LinearLayout payTypeLayout, TextView payTypeTxt, TextView productName, CheckBox registerArgumentCheck, TextView totalAmount, TextView userArgumentTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argumentTips = argumentTips;
    this.courseAmount = courseAmount;
    this.courseDuration = courseDuration;
    this.courseGive = courseGive;
    this.coursePrice = coursePrice;
    this.discountPrice = discountPrice;
    this.orderDetail = orderDetail;
    this.orderImage = orderImage;
    this.orderPayingTips = orderPayingTips;
    this.orderSn = orderSn;
    this.orderTime = orderTime;
    this.paidTypeLayout = paidTypeLayout;
    this.payAction = payAction;
    this.payAmount = payAmount;
    this.payStatus = payStatus;
    this.payTypeEx = payTypeEx;
    this.payTypeIcon = payTypeIcon;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTxt = payTypeTxt;
    this.productName = productName;
    this.registerArgumentCheck = registerArgumentCheck;
    this.totalAmount = totalAmount;
    this.userArgumentTips = userArgumentTips;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library made for it. The
    // cast holds because this layout id maps to a subclass of this type.
    return (ActivityOrderDetailBinding)android.databinding.ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, using the default component; the inflated root has no
    // parent and is not attached.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOrderDetailBinding)android.databinding.ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree, using the
   * default component.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id, so the library builds the
    // binding that matches activity_order_detail.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
