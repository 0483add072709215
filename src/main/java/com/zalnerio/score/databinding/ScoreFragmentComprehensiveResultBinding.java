/*
 * Gives typed access to the views of score_fragment_comprehensive_result: two RecyclerViews, two
 * TextViews, three LinearLayouts and a NestedScrollView. A subclass fills the fields once through
 * the constructor. The static inflate and bind methods create that subclass through
 * inflateInternal or ViewDataBinding.bind with this layout's id. They use the default binding
 * component when none is passed.
 */
package com.zalnerio.score.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.score.R;

/**
 * Holds the id-bearing views of score_fragment_comprehensive_result. The layout has no variables, so the binding only
 * gives typed access to its views.
 */
public abstract class ScoreFragmentComprehensiveResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  @NonNull
  public final LinearLayout searchBookListContainer;

  @NonNull
  public final NestedScrollView searchResultContainer;

  @NonNull
  public final LinearLayout searchResultEmpty;

  @NonNull
  public final LinearLayout searchScoreListContainer;

  @NonNull
  public final TextView viewMoreBook;

  @NonNull
  public final TextView viewMoreScore;

  protected ScoreFragmentComprehensiveResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bookRecyclerView, RecyclerView scoreRecyclerView, LinearLayout searchBookListContainer, NestedScrollView searchResultContainer, LinearLayout searchResultEmpty, LinearLayout searchScoreListContainer, TextView viewMoreBook, TextView viewMoreScore) {
    // The eight views arrive in alphabetical field order, which the subclass must match when it
    // casts its slots. bookRecyclerView and scoreRecyclerView share a type, as do the three
    // LinearLayouts and the two TextViews, so a swapped argument still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRecyclerView = bookRecyclerView;
    this.scoreRecyclerView = scoreRecyclerView;
    this.searchBookListContainer = searchBookListContainer;
    this.searchResultContainer = searchResultContainer;
    this.searchResultEmpty = searchResultEmpty;
    this.searchScoreListContainer = searchScoreListContainer;
    this.viewMoreBook = viewMoreBook;
    this.viewMoreScore = viewMoreScore;
  }

  @NonNull
  public static ScoreFragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.score_fragment_comprehensive_result, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreFragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: the new root has no container layout params and is not attached.
    return inflateInternal(inflater, R.layout.score_fragment_comprehensive_result, null, false, component);
  }

  public static ScoreFragmentComprehensiveResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreFragmentComprehensiveResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects bind to return this layout's binding, so view must come from
    // score_fragment_comprehensive_result.
    return (ScoreFragmentComprehensiveResultBinding)bind(component, view, R.layout.score_fragment_comprehensive_result);
  }
}
