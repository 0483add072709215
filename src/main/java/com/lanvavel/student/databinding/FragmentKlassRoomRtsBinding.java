/*
 * Binds the views of the fragment_klass_room_rts layout to typed fields. inflate builds the tree
 * from R.layout.fragment_klass_room_rts and passes its root to bind. bind looks up seventeen ids
 * in a fixed order and calls the private constructor only when all are present. The first missing
 * id stops the sequence with a NullPointerException naming that id, so an instance never has a
 * null field. The root must be a FrameLayout, which getRoot returns as that type.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Holds the views of the fragment_klass_room_rts layout, each typed as its layout tag. This
 * includes the app's own DoodleView and ObservableScrollView and CircleIndicator from
 * com.zalnerio.uikit. Changing a tag's class in the layout must be matched here, or the assignments in
 * bind fail with ClassCastException.
 */
public final class FragmentKlassRoomRtsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private so callers reach it only through getRoot.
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
  public final ImageView closeCameraHelp;

  @NonNull
  public final FrameLayout doodleRoot;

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
  public final RelativeLayout rlCameraHelp;

  @NonNull
  public final ImageView scoreView;

  @NonNull
  public final SeekBar seekbarScores;

  /**
   * Typed as plain View, so any view class at view_botttom is accepted without a cast failure.
   */
  @NonNull
  public final View viewBotttom;

  @NonNull
  public final WebView webviewCameraHelp;

  /**
   * Called only from bind, once each of the seventeen lookups has returned a view.
   */
  private FragmentKlassRoomRtsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton aiNextPage, @NonNull ImageButton aiPreviousPage,
      @NonNull FrameLayout aiScoreList, @NonNull TextView aiScoreTip,
      @NonNull ImageView closeCameraHelp, @NonNull FrameLayout doodleRoot,
      @NonNull ObservableScrollView doodleScroll, @NonNull DoodleView doodleView,
      @NonNull LinearLayout emptyView, @NonNull CircleIndicator indicatorScores,
      @NonNull ImageButton nextPage, @NonNull ImageButton previousPage,
      @NonNull RelativeLayout rlCameraHelp, @NonNull ImageView scoreView,
      @NonNull SeekBar seekbarScores, @NonNull View viewBotttom,
      @NonNull WebView webviewCameraHelp) {
    this.rootView = rootView;
    this.aiNextPage = aiNextPage;
    this.aiPreviousPage = aiPreviousPage;
    this.aiScoreList = aiScoreList;
    this.aiScoreTip = aiScoreTip;
    this.closeCameraHelp = closeCameraHelp;
    this.doodleRoot = doodleRoot;
    this.doodleScroll = doodleScroll;
    this.doodleView = doodleView;
    this.emptyView = emptyView;
    this.indicatorScores = indicatorScores;
    this.nextPage = nextPage;
    this.previousPage = previousPage;
    this.rlCameraHelp = rlCameraHelp;
    this.scoreView = scoreView;
    this.seekbarScores = seekbarScores;
    this.viewBotttom = viewBotttom;
    this.webviewCameraHelp = webviewCameraHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKlassRoomRtsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKlassRoomRtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because with attach true it would return parent, and bind
    // would look up ids in and cast the wrong view. Parent is still passed so the root gets layout
    // params it can use.
    View root = inflater.inflate(R.layout.fragment_klass_room_rts, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKlassRoomRtsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return after the last lookup or by a break. Only the break
    // reaches the throw below, with id set to the failed lookup.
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

      id = R.id.close_camera_help;
      ImageView closeCameraHelp = ViewBindings.findChildViewById(rootView, id);
      if (closeCameraHelp == null) {
        break missingId;
      }

      id = R.id.doodle_root;
      FrameLayout doodleRoot = ViewBindings.findChildViewById(rootView, id);
      if (doodleRoot == null) {
        break missingId;
      }

      id = R.id.doodle_scroll;
      // Like every lookup here, this searches the views under rootView by id. doodle_scroll and
      // doodle_view are found independently, and bind does not check how they or doodle_root are
      // nested in one another.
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

      id = R.id.rl_camera_help;
      RelativeLayout rlCameraHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraHelp == null) {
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

      id = R.id.webview_camera_help;
      WebView webviewCameraHelp = ViewBindings.findChildViewById(rootView, id);
      if (webviewCameraHelp == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups, so a root of another class throws
      // ClassCastException here rather than NullPointerException.
      return new FragmentKlassRoomRtsBinding((FrameLayout) rootView, aiNextPage, aiPreviousPage,
          aiScoreList, aiScoreTip, closeCameraHelp, doodleRoot, doodleScroll, doodleView, emptyView,
          indicatorScores, nextPage, previousPage, rlCameraHelp, scoreView, seekbarScores,
          viewBotttom, webviewCameraHelp);
    }
    // Example: if seekbar_scores and view_botttom are both missing, the break happens at
    // seekbar_scores. The message names only its :id/seekbar_scores resource, and view_botttom is
    // reported only once seekbar_scores is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
