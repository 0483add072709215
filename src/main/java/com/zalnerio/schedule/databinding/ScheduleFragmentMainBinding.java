/*
 * Gives typed access to the views of layout schedule_fragment_main. The generated subclass fills
 * each public final field once in its constructor. The static inflate and bind factories reach
 * ViewDataBinding with this layout's resource id and cast the result to this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so the deprecated
 * overloads do the actual work.
 */
package com.zalnerio.schedule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.calendar.CalendarLayout;
import com.zalnerio.calendar.CalendarView;
import com.zalnerio.schedule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ScheduleFragmentMainBinding extends ViewDataBinding {
  /**
   * Each view field is set only in the constructor; the implementation supplies it from the slot
   * its view id maps to, here slot 4.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView callCc;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView gotoToday;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivKlassListEmpty;

  /**
   * The empty-state container has the same type as swipeRefresh. The implementation fills this
   * field from slot 14 and swipeRefresh from slot 10, so swapping their slot numbers would swap
   * the fields without any cast failing.
   */
  @NonNull
  public final SmartRefreshLayout llKlassListEmpty;

  @NonNull
  public final TextView monthKlassCount;

  /**
   * Root view of the layout, taken from slot 0, which mapBindings reserves for the root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout scheduleCalendarView;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateYear;

  @NonNull
  public final TextView tvEmptyContentOne;

  @NonNull
  public final TextView tvEmptyContentTwo;

  @NonNull
  public final ImageView lanvavelListEmptyIv;

  @NonNull
  public final TextView lanvavelListEmptyTv;

  /**
   * The local field count is the number of observable objects the binding tracks; the
   * implementation passes 0.
   */
  protected ScheduleFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, TextView callCc,
      LinearLayout contentView, ImageView gotoToday, ImageView ivArrow, ImageView ivKlassListEmpty,
      SmartRefreshLayout llKlassListEmpty, TextView monthKlassCount, FrameLayout rootView,
      LinearLayout scheduleCalendarView, RecyclerView scheduleList, SmartRefreshLayout swipeRefresh,
      TextView tvDateMonth, TextView tvDateYear, TextView tvEmptyContentOne,
      TextView tvEmptyContentTwo, ImageView lanvavelListEmptyIv, TextView lanvavelListEmptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.callCc = callCc;
    this.contentView = contentView;
    this.gotoToday = gotoToday;
    this.ivArrow = ivArrow;
    this.ivKlassListEmpty = ivKlassListEmpty;
    this.llKlassListEmpty = llKlassListEmpty;
    this.monthKlassCount = monthKlassCount;
    this.rootView = rootView;
    this.scheduleCalendarView = scheduleCalendarView;
    this.scheduleList = scheduleList;
    this.swipeRefresh = swipeRefresh;
    this.tvDateMonth = tvDateMonth;
    this.tvDateYear = tvDateYear;
    this.tvEmptyContentOne = tvEmptyContentOne;
    this.tvEmptyContentTwo = tvEmptyContentTwo;
    this.lanvavelListEmptyIv = lanvavelListEmptyIv;
    this.lanvavelListEmptyTv = lanvavelListEmptyTv;
  }

  @NonNull
  public static ScheduleFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters; with true, the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScheduleFragmentMainBinding)ViewDataBinding.<ScheduleFragmentMainBinding>inflateInternal(inflater, R.layout.schedule_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return (ScheduleFragmentMainBinding)ViewDataBinding.<ScheduleFragmentMainBinding>inflateInternal(inflater, R.layout.schedule_fragment_main, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of schedule_fragment_main.
   */
  public static ScheduleFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleFragmentMainBinding)bind(component, view, R.layout.schedule_fragment_main);
  }
}
