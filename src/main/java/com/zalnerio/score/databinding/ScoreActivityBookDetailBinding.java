/*
 * Gives typed access to the ten views of the score_activity_book_detail layout, and provides the
 * static calls that produce such an object. Every inflate overload ends in inflateInternal with
 * this layout resource. Both bind overloads end in the base class bind with the same resource. A
 * caller therefore gets an object whose public fields already point at the inflated views. The
 * shorter overloads fill in DataBindingUtil's default component before delegating, and the
 * deprecated ones accept an explicit component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.score.R;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ScoreActivityBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeftBack;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  /**
   * Typed as the uikit clearable field rather than a plain EditText, so callers reach its own
   * methods without a cast.
   */
  @NonNull
  public final ClearableEditTextWithIcon etSearchScore;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout historyListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchCancel;

  /**
   * Receives every view already resolved and cast by the subclass. The first three arguments go
   * unchanged to ViewDataBinding, which uses _localFieldCount for the number of observable fields
   * it tracks.
   */
  protected ScoreActivityBookDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowLeftBack, TextView bookAuthor, ImageView bookCover,
      TextView bookName, ClearableEditTextWithIcon etSearchScore, RecyclerView historyList,
      LinearLayout historyListContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView searchCancel) {
    // The fields are final and assigned only below, so each reference stays fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftBack = arrowLeftBack;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.etSearchScore = etSearchScore;
    this.historyList = historyList;
    this.historyListContainer = historyListContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ScoreActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.score_activity_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflateInternal(inflater, R.layout.score_activity_book_detail, null, false, component);
  }

  public static ScoreActivityBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreActivityBookDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic result of bind for this layout resource is narrowed to this type. The view
    // passed in should be the root of a score_activity_book_detail tree.
    return (ScoreActivityBookDetailBinding)bind(component, view, R.layout.score_activity_book_detail);
  }
}
