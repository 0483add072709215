/*
 * Typed access to the fragment_home layout: sixteen final references, fifteen of them views of
 * mixed types (RecyclerViews, FrameLayouts, LinearLayouts, a SmartRefreshLayout, an
 * ObservableScrollView, a GraceViewPager, the Kpl layouts and two plain Views), plus one nested
 * binding for an included layout. A subclass finds all of these and passes them to the protected
 * constructor. The static inflate and bind factories supply DataBindingUtil's default component
 * when none is given. They forward the fragment_home layout id to ViewDataBinding, matching the
 * other binding classes.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.uikit.ObservableScrollView;
import com.lancewu.graceviewpager.GraceViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplDragLayout;
import com.lanvavel.uikit.KplGuardianLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutKplList;

  /**
   * Holds the binding of the included common_net_fail layout rather than a view; reach the views
   * inside that include through its own fields.
   */
  @NonNull
  public final CommonNetFailBinding commonNetFail;

  @NonNull
  public final KplDragLayout dragLayout;

  @NonNull
  public final KplGuardianLayout guardianLayout;

  /**
   * Typed only as View, so anything beyond View's own methods needs a cast by the caller; the same
   * holds for loading below.
   */
  @NonNull
  public final View homePromiseLayout;

  @NonNull
  public final View loading;

  @NonNull
  public final LinearLayout lyAboutTitle;

  @NonNull
  public final LinearLayout lyMrTitle;

  @NonNull
  public final RecyclerView mediaReportList;

  @NonNull
  public final GraceViewPager scheduleBanner;

  @NonNull
  public final FrameLayout scheduleLatestLayout;

  @NonNull
  public final ObservableScrollView svNestedScroll;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvKnowTitle;

  @NonNull
  public final FrameLayout userInfoLayout;

  @NonNull
  public final FrameLayout userStatusLayout;

  /**
   * Every argument is stored exactly as passed, and their order must match the casts made by the
   * subclass constructor, one slot per parameter.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutKplList, CommonNetFailBinding commonNetFail, KplDragLayout dragLayout,
      KplGuardianLayout guardianLayout, View homePromiseLayout, View loading,
      LinearLayout lyAboutTitle, LinearLayout lyMrTitle, RecyclerView mediaReportList,
      GraceViewPager scheduleBanner, FrameLayout scheduleLatestLayout,
      ObservableScrollView svNestedScroll, SmartRefreshLayout swipeRefresh, TextView tvKnowTitle,
      FrameLayout userInfoLayout, FrameLayout userStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutKplList = aboutKplList;
    this.commonNetFail = commonNetFail;
    // Links the included binding to this one, so that a rebind requested by the child is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.commonNetFail);
    this.dragLayout = dragLayout;
    this.guardianLayout = guardianLayout;
    this.homePromiseLayout = homePromiseLayout;
    this.loading = loading;
    this.lyAboutTitle = lyAboutTitle;
    this.lyMrTitle = lyMrTitle;
    this.mediaReportList = mediaReportList;
    this.scheduleBanner = scheduleBanner;
    this.scheduleLatestLayout = scheduleLatestLayout;
    this.svNestedScroll = svNestedScroll;
    this.swipeRefresh = swipeRefresh;
    this.tvKnowTitle = tvKnowTitle;
    this.userInfoLayout = userInfoLayout;
    this.userStatusLayout = userStatusLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is the one that does the work; the three-argument form above only
    // adds the default component.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for the fragment_home layout id down to this class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
