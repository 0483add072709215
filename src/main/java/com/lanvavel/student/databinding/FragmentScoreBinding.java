/*
 * Typed access to fragment_score, with five views: a VerticalSeekBar, a TextView, an AIDragLayout,
 * an ImageView and a NoScrollView. The top container is not among the fields. Static inflate and
 * bind factories supply DataBindingUtil's default component where none is given. They forward the
 * fragment_score layout id to ViewDataBinding. A subclass resolves the views and passes them, in
 * parameter order, to the protected constructor.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.ai.view.AIDragLayout;
import com.lanvavel.student.klass.ai.view.NoScrollView;
import com.lanvavel.student.klass.room.iwb.doodle.VerticalSeekBar;

public abstract class FragmentScoreBinding extends ViewDataBinding {
  /**
   * The field order here is alphabetical and does not follow slot numbers; the subclass supplies
   * slot 5 for the seek bar and slot 1 for the scroll view.
   */
  @NonNull
  public final VerticalSeekBar aiScoreSeekbar;

  @NonNull
  public final TextView aiScoreTip;

  @NonNull
  public final AIDragLayout scoreContainer;

  @NonNull
  public final ImageView scoreImg;

  @NonNull
  public final NoScrollView scoreScrollView;

  /**
   * Stores each view exactly as passed; swapping two arguments of the same type would bind the
   * wrong view without any error.
   */
  protected FragmentScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalSeekBar aiScoreSeekbar, TextView aiScoreTip, AIDragLayout scoreContainer,
      ImageView scoreImg, NoScrollView scoreScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiScoreSeekbar = aiScoreSeekbar;
    this.aiScoreTip = aiScoreTip;
    this.scoreContainer = scoreContainer;
    this.scoreImg = scoreImg;
    this.scoreScrollView = scoreScrollView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument one below reach inflateInternal; the others just add
    // the default component.
    return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, null, false, component);
  }

  public static FragmentScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for the fragment_score id to this class.
    return (FragmentScoreBinding)bind(component, view, R.layout.fragment_score);
  }
}
