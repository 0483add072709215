/*
 * Holds the four views of one media report row and gives static inflate and bind entry points for
 * the home_sub_item_mr layout. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding. HomeSubItemMrBindingImpl finds the views and calls the
 * constructor.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Row of the media report list: cover image, title, source and publish date texts.
 */
public abstract class HomeSubItemMrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemMediaReportImage;

  @NonNull
  public final TextView itemMediaReportPublish;

  @NonNull
  public final TextView itemMediaReportSrc;

  @NonNull
  public final TextView itemMediaReportTitle;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected HomeSubItemMrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMediaReportImage, TextView itemMediaReportPublish, TextView itemMediaReportSrc,
      TextView itemMediaReportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in name order, not slot order: HomeSubItemMrBindingImpl passes slot 1 as the
    // image, 4 as publish, 3 as src and 2 as title.
    this.itemMediaReportImage = itemMediaReportImage;
    this.itemMediaReportPublish = itemMediaReportPublish;
    this.itemMediaReportSrc = itemMediaReportSrc;
    this.itemMediaReportTitle = itemMediaReportTitle;
  }

  @NonNull
  public static HomeSubItemMrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSubItemMrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is passed explicitly; the type argument only fixes the return type.
    return ViewDataBinding.<HomeSubItemMrBinding>inflateInternal(inflater, R.layout.home_sub_item_mr, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSubItemMrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSubItemMrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the row is returned
    // unattached.
    return ViewDataBinding.<HomeSubItemMrBinding>inflateInternal(inflater, R.layout.home_sub_item_mr, null, false, component);
  }

  /**
   * The view must be the root of a home_sub_item_mr layout.
   */
  public static HomeSubItemMrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSubItemMrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a binding of another type, so the view
    // must come from this layout.
    return (HomeSubItemMrBinding)bind(component, view, R.layout.home_sub_item_mr);
  }
}
