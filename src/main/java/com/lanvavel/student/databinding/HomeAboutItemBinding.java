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
 * Row of the about-us list: the cover image, the video mark shown on video items, and the title
 * and subtitle texts that the list adapter fills in.
 */
public abstract class HomeAboutItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAboutUsImage;

  @NonNull
  public final TextView itemAboutUsSubTitle;

  @NonNull
  public final TextView itemAboutUsTitle;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected HomeAboutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAboutUsImage, TextView itemAboutUsSubTitle, TextView itemAboutUsTitle,
      ImageView ivVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAboutUsImage = itemAboutUsImage;
    this.itemAboutUsSubTitle = itemAboutUsSubTitle;
    this.itemAboutUsTitle = itemAboutUsTitle;
    this.ivVideoIcon = ivVideoIcon;
  }

  @NonNull
  public static HomeAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAboutItemBinding>inflateInternal(inflater, R.layout.home_about_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeAboutItemBinding>inflateInternal(inflater, R.layout.home_about_item, null, false, component);
  }

  /**
   * The view must be the root of a home_about_item layout.
   */
  public static HomeAboutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAboutItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeAboutItemBinding)bind(component, view, R.layout.home_about_item);
  }
}
