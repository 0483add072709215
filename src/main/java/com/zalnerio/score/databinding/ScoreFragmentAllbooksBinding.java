/*
 * Base type that callers use for the all-books fragment layout, with the recycler and refresh
 * views as final fields set once by the generated subclass. The static inflate and bind overloads
 * all end in the library's inflateInternal or bind with R.layout.score_fragment_allbooks. Those
 * without a component argument pass DataBindingUtil's default one.
 */
package com.zalnerio.score.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnerio.score.R;

/**
 * Holds the id-bearing views of score_fragment_allbooks. The layout has no variables, so the binding only
 * gives typed access to its views.
 */
public abstract class ScoreFragmentAllbooksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Protected, so subclasses call it after finding both views in the tree; the generated subclass
   * passes 0 for _localFieldCount.
   */
  protected ScoreFragmentAllbooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ScoreFragmentAllbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentAllbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type lets the generic inflateInternal infer this class, so no cast is written
    // here.
    return inflateInternal(inflater, R.layout.score_fragment_allbooks, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreFragmentAllbooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentAllbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root is returned detached.
    return inflateInternal(inflater, R.layout.score_fragment_allbooks, null, false, component);
  }

  public static ScoreFragmentAllbooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreFragmentAllbooksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a score_fragment_allbooks tree for the cast to hold.
    return (ScoreFragmentAllbooksBinding)bind(component, view, R.layout.score_fragment_allbooks);
  }
}
