/*
 * Gives typed access to six views of the score_activity_books_library layout, among them a view
 * pager with its indicator and a clearable search field, plus static calls that produce the
 * binding. Every inflate overload ends in inflateInternal with this layout resource, and both bind
 * overloads end in the base bind with that resource. A caller only chooses whether to supply a
 * parent, whether to attach, and whether to pass an explicit component. The non-deprecated
 * overloads substitute DataBindingUtil's default component.
 */
package com.zalnerio.score.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnerio.score.R;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.uikit.SimpleViewpagerIndicator;

public abstract class ScoreActivityBooksLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ClearableEditTextWithIcon etSearchScore;

  /**
   * Holds the root of the layout itself (slot 0 in the implementation), not a child view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutPart1;

  @NonNull
  public final SimpleViewpagerIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views already cast by the subclass and stores them in final fields. The first three
   * arguments go to ViewDataBinding unchanged.
   */
  protected ScoreActivityBooksLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ClearableEditTextWithIcon etSearchScore,
      LinearLayout layoutContainer, LinearLayout layoutPart1, SimpleViewpagerIndicator tabIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearchScore = etSearchScore;
    this.layoutContainer = layoutContainer;
    this.layoutPart1 = layoutPart1;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ScoreActivityBooksLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivityBooksLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and, if attachToRoot is true, receives the inflated tree as
    // a child.
    return inflateInternal(inflater, R.layout.score_activity_books_library, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreActivityBooksLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivityBooksLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so no container's layout parameters are applied until
    // the caller adds the view.
    return inflateInternal(inflater, R.layout.score_activity_books_library, null, false, component);
  }

  public static ScoreActivityBooksLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreActivityBooksLibraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the generic binding returned for this layout resource. The view should be the root
    // of a score_activity_books_library tree.
    return (ScoreActivityBooksLibraryBinding)bind(component, view, R.layout.score_activity_books_library);
  }
}
