/*
 * Holds typed references to the twelve views of one order row layout, two of them Buttons and one
 * a LinearLayout. The static inflate and bind methods pass R.layout.item_order_digest to the data
 * binding library, which creates the concrete subclass. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalnerio.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.order.R;

/**
 * Typed view fields for one order row: product, amounts, status, pay button and the bargain area.
 */
public abstract class ItemOrderDigestBinding extends ViewDataBinding {
  @NonNull
  public final Button bargainBtn;

  @NonNull
  public final LinearLayout bargainLayout;

  @NonNull
  public final TextView bargainTxt;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseDuration;

  @NonNull
  public final TextView courseGive;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView totalAmount;

  /**
   * Views are positional and mostly TextViews. A subclass that passes two of them swapped still
   * compiles but shows text in the wrong place, so the order here and in the subclass must stay in
   * step.
   */
  protected ItemOrderDigestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bargainBtn, LinearLayout bargainLayout, TextView bargainTxt, TextView courseAmount, TextView courseDuration, TextView courseGive, ImageView orderImage, TextView payAmount, Button payBtn, TextView payStatus, TextView productName, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainBtn = bargainBtn;
    this.bargainLayout = bargainLayout;
    this.bargainTxt = bargainTxt;
    this.courseAmount = courseAmount;
    this.courseDuration = courseDuration;
    this.courseGive = courseGive;
    this.orderImage = orderImage;
    this.payAmount = payAmount;
    this.payBtn = payBtn;
    this.payStatus = payStatus;
    this.productName = productName;
    this.totalAmount = totalAmount;
  }

  /**
   * Passing the parent as root with attachToRoot false gives the row the parent's layout
   * parameters, while leaving it unattached for whoever adds it.
   */
  @NonNull
  public static ItemOrderDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library registered for this
    // layout id.
    return (ItemOrderDigestBinding)android.databinding.ViewDataBinding.<ItemOrderDigestBinding>inflateInternal(inflater, R.layout.item_order_digest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDigestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the row's root element are not resolved against
    // one; use the overload with root when they matter.
    return (ItemOrderDigestBinding)android.databinding.ViewDataBinding.<ItemOrderDigestBinding>inflateInternal(inflater, R.layout.item_order_digest, null, false, component);
  }

  /**
   * Attaches a binding to a row view already inflated from this layout, using the default
   * component.
   */
  public static ItemOrderDigestBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDigestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDigestBinding)bind(component, view, R.layout.item_order_digest);
  }
}
