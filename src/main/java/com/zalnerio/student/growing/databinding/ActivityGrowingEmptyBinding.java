/*
 * Gives typed access to the nine views of the activity_growing_empty layout, whose root is a
 * FrameLayout. A subclass maps the tree and fills the final fields once through the protected
 * constructor. The inflate overloads build a new tree from the layout, and the bind overloads wrap
 * one that already exists. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones that take it.
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.student.growing.R;

public abstract class ActivityGrowingEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView growingBack;

  @NonNull
  public final ImageView growingEmptyBg;

  /**
   * Root of the layout tree, passed in from slot 0 of the mapped view array.
   */
  @NonNull
  public final FrameLayout growingEmptyRoot;

  @NonNull
  public final TextView growingShowBtn;

  @NonNull
  public final LinearLayout growingShowLayout;

  @NonNull
  public final TextView growingShowText;

  @NonNull
  public final LinearLayout growingShowTime;

  @NonNull
  public final TextView growingShowTipsName;

  @NonNull
  public final TextView growingShowTipsTime;

  /**
   * Parameters arrive in alphabetical order. Several share a type (TextView, LinearLayout,
   * ImageView), so a reordered argument still compiles yet binds the wrong view.
   */
  protected ActivityGrowingEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView growingBack, ImageView growingEmptyBg, FrameLayout growingEmptyRoot,
      TextView growingShowBtn, LinearLayout growingShowLayout, TextView growingShowText,
      LinearLayout growingShowTime, TextView growingShowTipsName, TextView growingShowTipsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.growingBack = growingBack;
    this.growingEmptyBg = growingEmptyBg;
    this.growingEmptyRoot = growingEmptyRoot;
    this.growingShowBtn = growingShowBtn;
    this.growingShowLayout = growingShowLayout;
    this.growingShowText = growingShowText;
    this.growingShowTime = growingShowTime;
    this.growingShowTipsName = growingShowTipsName;
    this.growingShowTipsTime = growingShowTipsTime;
  }

  @NonNull
  public static ActivityGrowingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and the tree is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_growing_empty and returns its concrete binding, cast here to
    // this type.
    return ViewDataBinding.<ActivityGrowingEmptyBinding>inflateInternal(inflater, R.layout.activity_growing_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrowingEmptyBinding>inflateInternal(inflater, R.layout.activity_growing_empty, null, false, component);
  }

  public static ActivityGrowingEmptyBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityGrowingEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by layout id, so the cast matches the binding class for
    // activity_growing_empty.
    return (ActivityGrowingEmptyBinding)bind(component, view, R.layout.activity_growing_empty);
  }
}
