/*
 * Binds the fourteen views of fragment_multi_klass_room_rts to typed fields. Among them are a
 * DoodleView, the doodle package's ObservableScrollView, two pairs of page buttons, and a SeekBar
 * with a CircleIndicator. inflate creates the tree with the inflater's own attaching turned off,
 * optionally adds it to parent, then calls bind. bind fetches the views in field order. It either
 * builds the binding with all of them non-null or throws for the first absent id.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleIndicator;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.ObservableScrollView;

public final class FragmentMultiKlassRoomRtsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout. doodleRoot and aiScoreList are separate
   * FrameLayouts found beneath it, never this root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton aiNextPage;

  @NonNull
  public final ImageButton aiPreviousPage;

  @NonNull
  public final FrameLayout aiScoreList;

  @NonNull
  public final TextView aiScoreTip;

  @NonNull
  public final FrameLayout doodleRoot;

  /**
   * This ObservableScrollView is the doodle package's class, not the com.zalnerio.uikit one used by
   * FragmentMineBinding. The view with id doodle_scroll in the layout must be of this type.
   */
  @NonNull
  public final ObservableScrollView doodleScroll;

  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CircleIndicator indicatorScores;

  @NonNull
  public final ImageButton nextPage;

  @NonNull
  public final ImageButton previousPage;

  @NonNull
  public final ImageView scoreView;

  @NonNull
  public final SeekBar seekbarScores;

  /**
   * Typed as plain View, so a view of any class with this id passes the assignment in bind. Only
   * its absence makes binding fail.
   */
  @NonNull
  public final View viewBotttom;

  /**
   * The constructor is private, and only bind calls it, once every lookup returned non-null. Four
   * ImageButton parameters sit next to each other here, so their order must match the call in bind
   * exactly, or the buttons get swapped without a compile error.
   */
  private FragmentMultiKlassRoomRtsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton aiNextPage, @NonNull ImageButton aiPreviousPage,
      @NonNull FrameLayout aiScoreList, @NonNull TextView aiScoreTip,
      @NonNull FrameLayout doodleRoot, @NonNull ObservableScrollView doodleScroll,
      @NonNull DoodleView doodleView, @NonNull LinearLayout emptyView,
      @NonNull CircleIndicator indicatorScores, @NonNull ImageButton nextPage,
      @NonNull ImageButton previousPage, @NonNull ImageView scoreView,
      @NonNull SeekBar seekbarScores, @NonNull View viewBotttom) {
    this.rootView = rootView;
    this.aiNextPage = aiNextPage;
    this.aiPreviousPage = aiPreviousPage;
    this.aiScoreList = aiScoreList;
    this.aiScoreTip = aiScoreTip;
    this.doodleRoot = doodleRoot;
    this.doodleScroll = doodleScroll;
    this.doodleView = doodleView;
    this.emptyView = emptyView;
    this.indicatorScores = indicatorScores;
    this.nextPage = nextPage;
    this.previousPage = previousPage;
    this.scoreView = scoreView;
    this.seekbarScores = seekbarScores;
    this.viewBotttom = viewBotttom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiKlassRoomRtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiKlassRoomRtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. Passing true would return
    // parent, and bind would receive parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_multi_klass_room_rts, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiKlassRoomRtsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first absent id. For example, if doodle_view is missing, empty_view and
    // the later ids are never searched, and the error names doodle_view.
    missingId: {
      id = R.id.ai_next_page;
      ImageButton aiNextPage = ViewBindings.findChildViewById(rootView, id);
      if (aiNextPage == null) {
        break missingId;
      }

      id = R.id.ai_previous_page;
      ImageButton aiPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (aiPreviousPage == null) {
        break missingId;
      }

      id = R.id.ai_score_list;
      FrameLayout aiScoreList = ViewBindings.findChildViewById(rootView, id);
      if (aiScoreList == null) {
        break missingId;
      }

      id = R.id.ai_score_tip;
      TextView aiScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (aiScoreTip == null) {
        break missingId;
      }

      id = R.id.doodle_root;
      FrameLayout doodleRoot = ViewBindings.findChildViewById(rootView, id);
      if (doodleRoot == null) {
        break missingId;
      }

      id = R.id.doodle_scroll;
      // The assignment casts to the doodle package's ObservableScrollView. A view of an unrelated
      // class with id doodle_scroll throws ClassCastException here rather than the missing-view
      // error.
      ObservableScrollView doodleScroll = ViewBindings.findChildViewById(rootView, id);
      if (doodleScroll == null) {
        break missingId;
      }

      id = R.id.doodle_view;
      DoodleView doodleView = ViewBindings.findChildViewById(rootView, id);
      if (doodleView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indicator_scores;
      // CircleIndicator comes from com.zalnerio.uikit, unlike the doodle views above, which come
      // from this app's own package.
      CircleIndicator indicatorScores = ViewBindings.findChildViewById(rootView, id);
      if (indicatorScores == null) {
        break missingId;
      }

      id = R.id.next_page;
      ImageButton nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.previous_page;
      ImageButton previousPage = ViewBindings.findChildViewById(rootView, id);
      if (previousPage == null) {
        break missingId;
      }

      id = R.id.score_view;
      ImageView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.seekbar_scores;
      SeekBar seekbarScores = ViewBindings.findChildViewById(rootView, id);
      if (seekbarScores == null) {
        break missingId;
      }

      id = R.id.view_botttom;
      View viewBotttom = ViewBindings.findChildViewById(rootView, id);
      if (viewBotttom == null) {
        break missingId;
      }

      // All fourteen views were found. The FrameLayout cast of the root is the last step that can
      // fail.
      return new FragmentMultiKlassRoomRtsBinding((FrameLayout) rootView, aiNextPage,
          aiPreviousPage, aiScoreList, aiScoreTip, doodleRoot, doodleScroll, doodleView, emptyView,
          indicatorScores, nextPage, previousPage, scoreView, seekbarScores, viewBotttom);
    }
    // Resolves the id to its package:type/entry name for the message. For example, an absent
    // view_botttom gives a message ending in id/view_botttom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
