package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Binding for the home card of the latest class: date, start state, title and the prepare and
 * enter-room buttons. The layout has a default and an sw600dp variant; both Impl classes extend
 * this one and fill the same fields.
 */
public abstract class HomeScheduleLatestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSchedulePrepare;

  @NonNull
  public final TextView itemScheduleRoom;

  @NonNull
  public final TextView itemScheduleTime;

  @NonNull
  public final TextView itemScheduleTitle;

  @NonNull
  public final TextView itemStartTime;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected HomeScheduleLatestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSchedulePrepare, TextView itemScheduleRoom, TextView itemScheduleTime,
      TextView itemScheduleTitle, TextView itemStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSchedulePrepare = itemSchedulePrepare;
    this.itemScheduleRoom = itemScheduleRoom;
    this.itemScheduleTime = itemScheduleTime;
    this.itemScheduleTitle = itemScheduleTitle;
    this.itemStartTime = itemStartTime;
  }

  @NonNull
  public static HomeScheduleLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeScheduleLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeScheduleLatestLayoutBinding>inflateInternal(inflater, R.layout.home_schedule_latest_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeScheduleLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeScheduleLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeScheduleLatestLayoutBinding>inflateInternal(inflater, R.layout.home_schedule_latest_layout, null, false, component);
  }

  /**
   * The view must be the root of a home_schedule_latest_layout layout.
   */
  public static HomeScheduleLatestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScheduleLatestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeScheduleLatestLayoutBinding)bind(component, view, R.layout.home_schedule_latest_layout);
  }
}
