/*
 * Exposes the views of score_fragment_history_books as final fields that a subclass fills once
 * through the constructor: a CheckBox, two TextViews, three LinearLayouts, a RecyclerView and a
 * SmartRefreshLayout. The static inflate overloads create the binding from a LayoutInflater, with
 * or without a parent, and bind wraps an already inflated view. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so every path ends
 * in inflateInternal or ViewDataBinding.bind with this layout's id.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnerio.score.R;

/**
 * Holds the id-bearing views of score_fragment_history_books. The layout has no variables, so the binding only
 * gives typed access to its views.
 */
public abstract class ScoreFragmentHistoryBooksBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox allCheck;

  @NonNull
  public final TextView batchEditTv;

  @NonNull
  public final LinearLayout containerAllCheck;

  @NonNull
  public final LinearLayout containerPart1;

  @NonNull
  public final LinearLayout containerPart2;

  @NonNull
  public final TextView deleteSelectedScores;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ScoreFragmentHistoryBooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox allCheck, TextView batchEditTv, LinearLayout containerAllCheck, LinearLayout containerPart1, LinearLayout containerPart2, TextView deleteSelectedScores, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Views are assigned after this base call returns, so base-class code running during
    // construction sees these fields as null.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in alphabetical field order. containerAllCheck, containerPart1 and
    // containerPart2 are all LinearLayouts, and batchEditTv and deleteSelectedScores are both
    // TextViews, so a subclass that swaps two of them still compiles.
    this.allCheck = allCheck;
    this.batchEditTv = batchEditTv;
    this.containerAllCheck = containerAllCheck;
    this.containerPart1 = containerPart1;
    this.containerPart2 = containerPart2;
    this.deleteSelectedScores = deleteSelectedScores;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ScoreFragmentHistoryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentHistoryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; with attachToRoot true, the new view is also added
    // to it.
    return inflateInternal(inflater, R.layout.score_fragment_history_books, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreFragmentHistoryBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentHistoryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.score_fragment_history_books, null, false, component);
  }

  public static ScoreFragmentHistoryBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreFragmentHistoryBooksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from score_fragment_history_books for the cast to
    // hold.
    return (ScoreFragmentHistoryBooksBinding)bind(component, view, R.layout.score_fragment_history_books);
  }
}
