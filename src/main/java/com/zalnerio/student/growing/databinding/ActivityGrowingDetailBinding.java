/*
 * Gives typed access to the views of the activity_growing_detail layout, so callers reach them
 * without findViewById lookups. A concrete subclass maps the inflated view tree and hands each
 * view to the protected constructor, which stores it in a final field once; the fields never
 * change after that. The static inflate overloads create a new tree from the layout resource, and
 * the bind overloads wrap a tree that is already inflated. Both go through the data binding
 * library, which picks the concrete binding class for R.layout.activity_growing_detail. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
 */
package com.zalnerio.student.growing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnerio.student.growing.R;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.uikit.ObservableScrollView;
import com.zalnerio.uikit.TextImageView;

/**
 * Abstract: instances come from a subclass that maps the view tree, and callers only read the
 * public view fields.
 */
public abstract class ActivityGrowingDetailBinding extends ViewDataBinding {
  @NonNull
  public final KplRatingBarView growingClassRankBar;

  @NonNull
  public final KplRatingBarView growingCoherenceRankBar;

  @NonNull
  public final TextView growingCurrentCount;

  @NonNull
  public final SeekBar growingCurrentProgress;

  @NonNull
  public final TextView growingCurrentTitle;

  @NonNull
  public final ImageView growingDetail0;

  @NonNull
  public final LottieAnimationView growingDetail100;

  @NonNull
  public final TextView growingDetailAllDesc;

  @NonNull
  public final LottieAnimationView growingDetailAllIcon;

  @NonNull
  public final TextView growingDetailAllName;

  @NonNull
  public final TextImageView growingDetailAllTitle;

  @NonNull
  public final ImageView growingDetailBack;

  /**
   * Root view of the layout; the subclass passes in the view it mapped at slot 0, which is the
   * tree's root.
   */
  @NonNull
  public final LinearLayout growingDetailRoot;

  @NonNull
  public final ImageView growingDetailShare;

  @NonNull
  public final TextView growingDetailShareBtn;

  @NonNull
  public final TextView growingDetailTitle;

  @NonNull
  public final KplRatingBarView growingHandShapesRankBar;

  @NonNull
  public final TextView growingLastCount;

  @NonNull
  public final SeekBar growingLastProgress;

  @NonNull
  public final TextView growingLastTitle;

  @NonNull
  public final TextView growingMonthGift;

  @NonNull
  public final TextView growingMonthLevel;

  @NonNull
  public final TextView growingMonthTime;

  @NonNull
  public final KplRatingBarView growingNoteRankBar;

  @NonNull
  public final LottieAnimationView growingQiqi;

  @NonNull
  public final KplRatingBarView growingRhythmRankBar;

  @NonNull
  public final LinearLayout growingRoot;

  @NonNull
  public final CircleImageView growingUserAvatar;

  @NonNull
  public final TextView growingUserName;

  @NonNull
  public final TextView growingUserTitle;

  @NonNull
  public final RelativeLayout observableContent;

  @NonNull
  public final ObservableScrollView observableScrollview;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Receives every view already located and cast to its type, and stores each argument in the
   * field of the same name. Many parameters share a type, such as the two SeekBar and the many
   * TextView parameters, so swapping two arguments would still compile yet wire the wrong view.
   */
  protected ActivityGrowingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KplRatingBarView growingClassRankBar, KplRatingBarView growingCoherenceRankBar,
      TextView growingCurrentCount, SeekBar growingCurrentProgress, TextView growingCurrentTitle,
      ImageView growingDetail0, LottieAnimationView growingDetail100,
      TextView growingDetailAllDesc, LottieAnimationView growingDetailAllIcon,
      TextView growingDetailAllName, TextImageView growingDetailAllTitle,
      ImageView growingDetailBack, LinearLayout growingDetailRoot, ImageView growingDetailShare,
      TextView growingDetailShareBtn, TextView growingDetailTitle,
      KplRatingBarView growingHandShapesRankBar, TextView growingLastCount,
      SeekBar growingLastProgress, TextView growingLastTitle, TextView growingMonthGift,
      TextView growingMonthLevel, TextView growingMonthTime, KplRatingBarView growingNoteRankBar,
      LottieAnimationView growingQiqi, KplRatingBarView growingRhythmRankBar,
      LinearLayout growingRoot, CircleImageView growingUserAvatar, TextView growingUserName,
      TextView growingUserTitle, RelativeLayout observableContent,
      ObservableScrollView observableScrollview, RelativeLayout rlUserInfo,
      RelativeLayout titleLayout) {
    // _localFieldCount tells the base class how many observable fields this binding tracks, and
    // its listener slots are sized from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.growingClassRankBar = growingClassRankBar;
    this.growingCoherenceRankBar = growingCoherenceRankBar;
    this.growingCurrentCount = growingCurrentCount;
    this.growingCurrentProgress = growingCurrentProgress;
    this.growingCurrentTitle = growingCurrentTitle;
    this.growingDetail0 = growingDetail0;
    this.growingDetail100 = growingDetail100;
    this.growingDetailAllDesc = growingDetailAllDesc;
    this.growingDetailAllIcon = growingDetailAllIcon;
    this.growingDetailAllName = growingDetailAllName;
    this.growingDetailAllTitle = growingDetailAllTitle;
    this.growingDetailBack = growingDetailBack;
    this.growingDetailRoot = growingDetailRoot;
    this.growingDetailShare = growingDetailShare;
    this.growingDetailShareBtn = growingDetailShareBtn;
    this.growingDetailTitle = growingDetailTitle;
    this.growingHandShapesRankBar = growingHandShapesRankBar;
    this.growingLastCount = growingLastCount;
    this.growingLastProgress = growingLastProgress;
    this.growingLastTitle = growingLastTitle;
    this.growingMonthGift = growingMonthGift;
    this.growingMonthLevel = growingMonthLevel;
    this.growingMonthTime = growingMonthTime;
    this.growingNoteRankBar = growingNoteRankBar;
    this.growingQiqi = growingQiqi;
    this.growingRhythmRankBar = growingRhythmRankBar;
    this.growingRoot = growingRoot;
    this.growingUserAvatar = growingUserAvatar;
    this.growingUserName = growingUserName;
    this.growingUserTitle = growingUserTitle;
    this.observableContent = observableContent;
    this.observableScrollview = observableScrollview;
    this.rlUserInfo = rlUserInfo;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityGrowingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a new tree with the default component, attaching it to root only when attachToRoot
    // is true. Root may be null, and then the XML root's layout params are not resolved against a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes the layout id to the data binding library, which inflates the views
    // and returns the matching concrete binding, cast here to this type.
    return ViewDataBinding.<ActivityGrowingDetailBinding>inflateInternal(inflater, R.layout.activity_growing_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrowingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned getRoot() to
    // a hierarchy or sets it as the content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityGrowingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityGrowingDetailBinding>inflateInternal(inflater, R.layout.activity_growing_detail, null, false, component);
  }

  public static ActivityGrowingDetailBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout, instead of creating a new one,
    // and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityGrowingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind resolves the binding by layout id, which is why the cast to this type
    // holds for views inflated from activity_growing_detail.
    return (ActivityGrowingDetailBinding)bind(component, view, R.layout.activity_growing_detail);
  }
}
