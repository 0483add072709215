/*
 * Gives typed access to the views of one class-list row, layout schedule_item_klass_list. The
 * generated subclass fills each final field once in its constructor. The static inflate and bind
 * factories reach ViewDataBinding with this layout's resource id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zalnerio.schedule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnerio.schedule.R;
import com.zalnerio.uikit.CircleImageView;

public abstract class ScheduleItemKlassListBinding extends ViewDataBinding {
  /**
   * Avatar view from the uikit CircleImageView class, filled from slot 6 by the implementation.
   */
  @NonNull
  public final CircleImageView coachAvatar;

  @NonNull
  public final TextView coachName;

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
   * The row's root view, taken from slot 0, where mapBindings places the root.
   */
  @NonNull
  public final FrameLayout klassContainer;

  protected ScheduleItemKlassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView coachAvatar, TextView coachName, TextView itemSchedulePrepare,
      TextView itemScheduleRoom, TextView itemScheduleTime, TextView itemScheduleTitle,
      TextView itemStartTime, FrameLayout klassContainer) {
    // The implementation passes 0 tracked observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.coachAvatar = coachAvatar;
    this.coachName = coachName;
    this.itemSchedulePrepare = itemSchedulePrepare;
    this.itemScheduleRoom = itemScheduleRoom;
    this.itemScheduleTime = itemScheduleTime;
    this.itemScheduleTitle = itemScheduleTitle;
    this.itemStartTime = itemStartTime;
    this.klassContainer = klassContainer;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take layout parameters from the parent
   * without being added to it.
   */
  @NonNull
  public static ScheduleItemKlassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleItemKlassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScheduleItemKlassListBinding)ViewDataBinding.<ScheduleItemKlassListBinding>inflateInternal(inflater, R.layout.schedule_item_klass_list, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleItemKlassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleItemKlassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root gets no layout parameters from a container and is not attached.
    return (ScheduleItemKlassListBinding)ViewDataBinding.<ScheduleItemKlassListBinding>inflateInternal(inflater, R.layout.schedule_item_klass_list, null, false, component);
  }

  public static ScheduleItemKlassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleItemKlassListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing row view through ViewDataBinding's protected bind, using this layout's id.
    return (ScheduleItemKlassListBinding)bind(component, view, R.layout.schedule_item_klass_list);
  }
}
