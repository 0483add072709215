/*
 * Exposes the two views of the common_net_fail layout, a LottieAnimationView and a LinearLayout,
 * as typed fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload passes the
 * common_net_fail layout id to ViewDataBinding. Instances are built by a subclass that finds the
 * views and hands them to the protected constructor.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavel.student.R;

public abstract class CommonNetFailBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final LinearLayout lvCommonNetFail;

  /**
   * Both references are final, so the views a binding was built with stay fixed for its whole
   * life.
   */
  protected CommonNetFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView image, LinearLayout lvCommonNetFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lvCommonNetFail = lvCommonNetFail;
  }

  @NonNull
  public static CommonNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonNetFailBinding>inflateInternal(inflater, R.layout.common_net_fail, root, attachToRoot, component);
  }

  @NonNull
  public static CommonNetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent container, LayoutInflater does not resolve the root's layout params against a
    // parent, and the view comes back unattached.
    return ViewDataBinding.<CommonNetFailBinding>inflateInternal(inflater, R.layout.common_net_fail, null, false, component);
  }

  public static CommonNetFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonNetFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, so the cast narrows it to this
    // class.
    return (CommonNetFailBinding)bind(component, view, R.layout.common_net_fail);
  }
}
