/*
 * Gives typed access to eight views of the score_activity_score_detail layout: a preview pager
 * with a circle indicator, previous and next labels, and an add area built from a relative layout
 * with an icon and a label. It also provides static calls that return the binding. Every inflate
 * overload reaches inflateInternal with this layout resource, and both bind overloads reach the
 * base bind with that resource. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.zalnerio.score.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.matisse.internal.ui.widget.PreviewViewPager;
import com.zalnerio.score.R;
import com.zalnerio.uikit.CircleIndicator;

public abstract class ScoreActivityScoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addKlassIv;

  @NonNull
  public final TextView addKlassTv;

  @NonNull
  public final RelativeLayout addScoreRl;

  @NonNull
  public final ImageView arrowLeftBack;

  @NonNull
  public final CircleIndicator indicatorDefault;

  @NonNull
  public final TextView lastScore;

  @NonNull
  public final TextView nextScore;

  /**
   * Typed as the matisse PreviewViewPager, so callers reach its own methods without a cast.
   */
  @NonNull
  public final PreviewViewPager viewpager;

  /**
   * The subclass resolves and casts each view before calling here. The first three arguments pass
   * straight to ViewDataBinding, and each remaining view is kept in a final field.
   */
  protected ScoreActivityScoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addKlassIv, TextView addKlassTv, RelativeLayout addScoreRl,
      ImageView arrowLeftBack, CircleIndicator indicatorDefault, TextView lastScore,
      TextView nextScore, PreviewViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addKlassIv = addKlassIv;
    this.addKlassTv = addKlassTv;
    this.addScoreRl = addScoreRl;
    this.arrowLeftBack = arrowLeftBack;
    this.indicatorDefault = indicatorDefault;
    this.lastScore = lastScore;
    this.nextScore = nextScore;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ScoreActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and, when attachToRoot is true, also receives the inflated
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.score_activity_score_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // returned root.
    return inflateInternal(inflater, R.layout.score_activity_score_detail, null, false, component);
  }

  public static ScoreActivityScoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreActivityScoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base result for this layout resource. The view is expected to be the root of a
    // score_activity_score_detail tree.
    return (ScoreActivityScoreDetailBinding)bind(component, view, R.layout.score_activity_score_detail);
  }
}
