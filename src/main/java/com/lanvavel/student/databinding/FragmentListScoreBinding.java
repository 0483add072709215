/*
 * Typed access to fragment_list_score, whose two views are a LinearLayout and a NoScrollViewPager.
 * Static factories inflate that layout or bind an instance that is already inflated. Overloads
 * without a component use DataBindingUtil's default and forward to the overload that passes the
 * fragment_list_score id to ViewDataBinding. A subclass finds the views and hands them to the
 * protected constructor.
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

import com.lanvavel.student.R;
import com.lanvavel.student.klass.ai.view.NoScrollViewPager;

public abstract class FragmentListScoreBinding extends ViewDataBinding {
  /**
   * Holds the layout's top LinearLayout; it differs from the root parameter of inflate, which is
   * the parent container.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NoScrollViewPager scoreListViewpager;

  /**
   * Arguments are stored as given and must arrive in the order the subclass casts its slots.
   */
  protected FragmentListScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, NoScrollViewPager scoreListViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scoreListViewpager = scoreListViewpager;
  }

  @NonNull
  public static FragmentListScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when a non-null parent is passed.
    return ViewDataBinding.<FragmentListScoreBinding>inflateInternal(inflater, R.layout.fragment_list_score, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns the inflated root detached from any container.
    return ViewDataBinding.<FragmentListScoreBinding>inflateInternal(inflater, R.layout.fragment_list_score, null, false, component);
  }

  public static FragmentListScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding returned for the fragment_list_score id to this class.
    return (FragmentListScoreBinding)bind(component, view, R.layout.fragment_list_score);
  }
}
