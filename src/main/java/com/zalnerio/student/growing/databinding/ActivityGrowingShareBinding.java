/*
 * Gives typed access to the eighteen views of the activity_growing_share layout, including user,
 * month and share views. The protected constructor takes the views from a subclass that mapped the
 * tree and keeps each one in a final field. The static inflate overloads create a new tree from
 * the layout, and the bind overloads wrap an existing one. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated overloads that take
 * one.
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.student.growing.R;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplCommonTitleView;

/**
 * Instances come through inflate or bind, which let the library choose the concrete class for this
 * layout.
 */
public abstract class ActivityGrowingShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView growingMonthGift;

  @NonNull
  public final TextView growingMonthLevel;

  @NonNull
  public final TextView growingMonthTime;

  /**
   * This is not the same view as growingShareRoot, which is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout growingRoot;

  @NonNull
  public final ImageView growingShareIcon;

  @NonNull
  public final TextView growingShareMonthTitle;

  @NonNull
  public final ImageView growingShareQrcode;

  @NonNull
  public final LinearLayout growingShareRoot;

  @NonNull
  public final CircleImageView growingUserAvatar;

  @NonNull
  public final TextView growingUserName;

  @NonNull
  public final TextView growingUserTitle;

  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final LinearLayout llShareQrcode;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final LinearLayout shareLocal;

  @NonNull
  public final LinearLayout shareWechat0;

  /**
   * shareWechat0 and shareWechat1 share a type and differ only by their trailing digit, so
   * swapping them in the constructor would still compile.
   */
  @NonNull
  public final LinearLayout shareWechat1;

  /**
   * Typed as KplCommonTitleView here, while the detail binding's titleLayout is a RelativeLayout,
   * so code shared between the screens cannot treat the two fields alike.
   */
  @NonNull
  public final KplCommonTitleView titleLayout;

  /**
   * Arguments follow the alphabetical order of the field names, and most types repeat, so a wrong
   * order is caught only by position, not by the compiler.
   */
  protected ActivityGrowingShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView growingMonthGift, TextView growingMonthLevel, TextView growingMonthTime,
      RelativeLayout growingRoot, ImageView growingShareIcon, TextView growingShareMonthTitle,
      ImageView growingShareQrcode, LinearLayout growingShareRoot, CircleImageView growingUserAvatar,
      TextView growingUserName, TextView growingUserTitle, LinearLayout llShareMenu,
      LinearLayout llShareQrcode, RelativeLayout rlUserInfo, LinearLayout shareLocal,
      LinearLayout shareWechat0, LinearLayout shareWechat1, KplCommonTitleView titleLayout) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.growingMonthGift = growingMonthGift;
    this.growingMonthLevel = growingMonthLevel;
    this.growingMonthTime = growingMonthTime;
    this.growingRoot = growingRoot;
    this.growingShareIcon = growingShareIcon;
    this.growingShareMonthTitle = growingShareMonthTitle;
    this.growingShareQrcode = growingShareQrcode;
    this.growingShareRoot = growingShareRoot;
    this.growingUserAvatar = growingUserAvatar;
    this.growingUserName = growingUserName;
    this.growingUserTitle = growingUserTitle;
    this.llShareMenu = llShareMenu;
    this.llShareQrcode = llShareQrcode;
    this.rlUserInfo = rlUserInfo;
    this.shareLocal = shareLocal;
    this.shareWechat0 = shareWechat0;
    this.shareWechat1 = shareWechat1;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityGrowingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and the new tree joins it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_growing_share and returns the binding registered for it, cast
    // here to this type.
    return ViewDataBinding.<ActivityGrowingShareBinding>inflateInternal(inflater, R.layout.activity_growing_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowingShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<ActivityGrowingShareBinding>inflateInternal(inflater, R.layout.activity_growing_share, null, false, component);
  }

  public static ActivityGrowingShareBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityGrowingShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, which is what makes the cast to this type hold.
    return (ActivityGrowingShareBinding)bind(component, view, R.layout.activity_growing_share);
  }
}
