/*
 * Declares the binding type for the activity_multi_klass_room layout. It exposes six non-null view
 * references: a drag layout, three FrameLayout containers, a GIF view and an ImageView. It
 * declares no binding variables, so subclasses only have to supply the views. Static factories
 * inflate the layout or wrap an existing view through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvavel.student.R;
import com.lanvavel.uikit.KplDragLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityMultiKlassRoomBinding extends ViewDataBinding {
  @NonNull
  public final KplDragLayout dragLayout;

  @NonNull
  public final FrameLayout iwbLayout;

  @NonNull
  public final FrameLayout klassRoomRoot;

  @NonNull
  public final GifImageView kplEmoji;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoSwitch;

  /**
   * The subclass looks up the views and passes them in; _localFieldCount tells ViewDataBinding how
   * many observable slots it may register.
   */
  protected ActivityMultiKlassRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KplDragLayout dragLayout, FrameLayout iwbLayout,
      FrameLayout klassRoomRoot, GifImageView kplEmoji, FrameLayout videoLayout,
      ImageView videoSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragLayout = dragLayout;
    this.iwbLayout = iwbLayout;
    this.klassRoomRoot = klassRoomRoot;
    this.kplEmoji = kplEmoji;
    this.videoLayout = videoLayout;
    this.videoSwitch = videoSwitch;
  }

  @NonNull
  public static ActivityMultiKlassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.activity_multi_klass_room; only
   * the overloads that take a component let the caller pick the binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityMultiKlassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiKlassRoomBinding>inflateInternal(inflater, R.layout.activity_multi_klass_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiKlassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and gets no
   * layout parameters from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityMultiKlassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiKlassRoomBinding>inflateInternal(inflater, R.layout.activity_multi_klass_room, null, false, component);
  }

  public static ActivityMultiKlassRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiKlassRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that ViewDataBinding.bind returns for this layout id to this type.
    return (ActivityMultiKlassRoomBinding)bind(component, view, R.layout.activity_multi_klass_room);
  }
}
