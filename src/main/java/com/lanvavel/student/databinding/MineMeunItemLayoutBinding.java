/*
 * Abstract data-binding class for mine_meun_item_layout that holds two image views and two text
 * views as final fields set through its constructor. Each inflate and bind overload that takes no
 * component fetches DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload calls ViewDataBinding to inflate or bind the layout by its id and returns the
 * matching binding.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavel.student.R;

public abstract class MineMeunItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding together with the component and root; the
   * four view references are only stored here.
   */
  protected MineMeunItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivNext2, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivNext2 = ivNext2;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineMeunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MineMeunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_meun_item_layout and does the attach; the explicit
    // type argument types the result as this class.
    return ViewDataBinding.<MineMeunItemLayoutBinding>inflateInternal(inflater, R.layout.mine_meun_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static MineMeunItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MineMeunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineMeunItemLayoutBinding>inflateInternal(inflater, R.layout.mine_meun_item_layout, null, false, component);
  }

  public static MineMeunItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MineMeunItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind takes the component first, then the view and layout id; the
    // cast is needed because it returns a general ViewDataBinding.
    return (MineMeunItemLayoutBinding)bind(component, view, R.layout.mine_meun_item_layout);
  }
}
