/*
 * Typed handle to the views of the activity_interaction_class layout: a WebView and a refresh
 * layout; a title bar with back, share and title views; separate back and share images for video;
 * a share menu with two rows; full-video and new-tips frames; a tips button; and an included
 * network-failure layout exposed as a nested binding. Callers inflate the layout through one of
 * the inflate overloads or wrap an existing tree with bind. Overloads without a component use
 * DataBindingUtil's default. A concrete subclass is expected to supply the views from the mapped
 * tree.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;

public abstract class ActivityInteractionClassBinding extends ViewDataBinding {
  @NonNull
  public final CommonNetFailBinding commonNetFail;

  @NonNull
  public final FrameLayout flFullVideo;

  @NonNull
  public final FrameLayout flNewTips;

  @NonNull
  public final ImageView interactionBack;

  @NonNull
  public final FrameLayout interactionRoot;

  @NonNull
  public final ImageView interactionShare;

  @NonNull
  public final TextView interactionTitle;

  @NonNull
  public final ImageView interactionVideoBack;

  @NonNull
  public final ImageView interactionVideoShare;

  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final LinearLayout shareWechat0;

  @NonNull
  public final LinearLayout shareWechat1;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tipsBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebView webview;

  /**
   * Receives fifteen located views plus the include's binding, together with the count of fields
   * the subclass observes.
   */
  protected ActivityInteractionClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonNetFailBinding commonNetFail, FrameLayout flFullVideo,
      FrameLayout flNewTips, ImageView interactionBack, FrameLayout interactionRoot,
      ImageView interactionShare, TextView interactionTitle, ImageView interactionVideoBack,
      ImageView interactionVideoShare, LinearLayout llShareMenu, LinearLayout shareWechat0,
      LinearLayout shareWechat1, SmartRefreshLayout swipeRefresh, TextView tipsBtn,
      RelativeLayout titleLayout, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonNetFail = commonNetFail;
    // Makes this binding the container of the network-failure include, so the include is handled
    // along with its parent.
    setContainedBinding(this.commonNetFail);
    this.flFullVideo = flFullVideo;
    this.flNewTips = flNewTips;
    this.interactionBack = interactionBack;
    this.interactionRoot = interactionRoot;
    this.interactionShare = interactionShare;
    this.interactionTitle = interactionTitle;
    this.interactionVideoBack = interactionVideoBack;
    this.interactionVideoShare = interactionVideoShare;
    this.llShareMenu = llShareMenu;
    this.shareWechat0 = shareWechat0;
    this.shareWechat1 = shareWechat1;
    this.swipeRefresh = swipeRefresh;
    this.tipsBtn = tipsBtn;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @NonNull
  public static ActivityInteractionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_interaction_class, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInteractionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_interaction_class under the given parent. The cast holds because that
    // layout yields this binding type.
    return (ActivityInteractionClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_interaction_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractionClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_interaction_class, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInteractionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller places the returned root view.
    return (ActivityInteractionClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_interaction_class, null, false, component);
  }

  public static ActivityInteractionClassBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_interaction_class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInteractionClassBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The layout id selects which binding class is created for the view. A view from a different
    // layout does not produce this type.
    return (ActivityInteractionClassBinding)bind(component, view, R.layout.activity_interaction_class);
  }
}
