/*
 * Gives typed access to ten views of the score_activity_search_book_score layout: a back button, a
 * clearable search field with a cancel label, two recycler views each placed alongside its own
 * container, and a pager with an indicator. It also provides static calls to obtain the binding.
 * Every inflate overload ends in inflateInternal with this layout resource, and both bind
 * overloads end in the base bind with the same resource. The overloads without a component
 * argument pass DataBindingUtil's default component. The fields are final and set once in the
 * constructor, so each view reference stays fixed for the binding's life.
 */
package com.zalnerio.score.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.score.R;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.uikit.SimpleViewpagerIndicator;

public abstract class ScoreActivitySearchBookScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Declared with the uikit clearable type, so callers can use its methods without a cast.
   */
  @NonNull
  public final ClearableEditTextWithIcon etSearchScore;

  /**
   * One of two RecyclerView fields. This one and recyclerView are separate views and must not be
   * swapped when wiring adapters.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout historyListContainer;

  @NonNull
  public final LinearLayout layoutPart1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancel;

  /**
   * A LinearLayout container separate from historyListContainer and layoutPart1.
   */
  @NonNull
  public final LinearLayout searchResultContainer;

  @NonNull
  public final SimpleViewpagerIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes every view already resolved by a subclass. The first three arguments go to
   * ViewDataSBinding unchanged.
   */
  protected ScoreActivitySearchBookScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ClearableEditTextWithIcon etSearchScore,
      RecyclerView historyList, LinearLayout historyListContainer, LinearLayout layoutPart1,
      RecyclerView recyclerView, TextView searchCancel, LinearLayout searchResultContainer,
      SimpleViewpagerIndicator tabIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearchScore = etSearchScore;
    this.historyList = historyList;
    this.historyListContainer = historyListContainer;
    this.layoutPart1 = layoutPart1;
    this.recyclerView = recyclerView;
    this.searchCancel = searchCancel;
    this.searchResultContainer = searchResultContainer;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ScoreActivitySearchBookScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and, if attachToRoot is true, becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivitySearchBookScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.score_activity_search_book_score, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreActivitySearchBookScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivitySearchBookScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root view where it is
    // needed.
    return inflateInternal(inflater, R.layout.score_activity_search_book_score, null, false, component);
  }

  public static ScoreActivitySearchBookScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreActivitySearchBookScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the generic binding produced for this layout resource. The view should be the root
    // of a score_activity_search_book_score tree.
    return (ScoreActivitySearchBookScoreBinding)bind(component, view, R.layout.score_activity_search_book_score);
  }
}
