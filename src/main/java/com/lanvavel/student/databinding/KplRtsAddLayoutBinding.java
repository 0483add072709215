/*
 * Binds the kpl_rts_add_layout view tree to a holder for a list, a GIF view, a close icon, an
 * empty-state layout, a sync row, a scroll view and four TextViews. inflate passes the inflated
 * root to bind. bind looks up the ten children in one labelled block and either builds the holder
 * or throws naming the first ID not found. The private constructor copies each found view into a
 * final field, so the references stay fixed for the holder's lifetime.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public final class KplRtsAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addScoreList;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library. This field and the layout both need
   * that library to be present at runtime.
   */
  @NonNull
  public final GifImageView gifDrawableView;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final LinearLayout llListEmpty;

  @NonNull
  public final RelativeLayout rlSyncscore;

  @NonNull
  public final ScrollView scrollPopupwindow;

  @NonNull
  public final TextView selectSynchroScore;

  @NonNull
  public final TextView tvAddScore;

  @NonNull
  public final TextView tvAddScoreEmpty;

  @NonNull
  public final TextView tvAddScoreFive;

  /**
   * Argument order matches the field order. Four TextViews share a type, so a swapped pair in bind
   * would compile but attach the wrong views.
   */
  private KplRtsAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addScoreList, @NonNull GifImageView gifDrawableView,
      @NonNull ImageView ivClosePopup, @NonNull LinearLayout llListEmpty,
      @NonNull RelativeLayout rlSyncscore, @NonNull ScrollView scrollPopupwindow,
      @NonNull TextView selectSynchroScore, @NonNull TextView tvAddScore,
      @NonNull TextView tvAddScoreEmpty, @NonNull TextView tvAddScoreFive) {
    this.rootView = rootView;
    this.addScoreList = addScoreList;
    this.gifDrawableView = gifDrawableView;
    this.ivClosePopup = ivClosePopup;
    this.llListEmpty = llListEmpty;
    this.rlSyncscore = rlSyncscore;
    this.scrollPopupwindow = scrollPopupwindow;
    this.selectSynchroScore = selectSynchroScore;
    this.tvAddScore = tvAddScore;
    this.tvAddScoreEmpty = tvAddScoreEmpty;
    this.tvAddScoreFive = tvAddScoreFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplRtsAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplRtsAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflated root is returned. A given parent only supplies
    // layout params, and attachment is done by addView below.
    View root = inflater.inflate(R.layout.kpl_rts_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplRtsAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in alphabetical ID order, and the first missing one stops the rest. If
    // tv_add_score and tv_add_score_five are both absent, only tv_add_score is named.
    missingId: {
      id = R.id.add_score_list;
      RecyclerView addScoreList = ViewBindings.findChildViewById(rootView, id);
      if (addScoreList == null) {
        break missingId;
      }

      id = R.id.gif_drawable_view;
      GifImageView gifDrawableView = ViewBindings.findChildViewById(rootView, id);
      if (gifDrawableView == null) {
        break missingId;
      }

      // iv_close_popup is also looked up by KplRtsHelpLayoutBinding. Each bind searches only below
      // the root it is given, so the shared ID does not collide.
      id = R.id.iv_close_popup;
      ImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      // This empty-state layout is required like every other view, even though the layout may keep
      // it hidden. Removing it from the XML makes bind throw.
      id = R.id.ll_list_empty;
      LinearLayout llListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llListEmpty == null) {
        break missingId;
      }

      id = R.id.rl_syncscore;
      RelativeLayout rlSyncscore = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncscore == null) {
        break missingId;
      }

      id = R.id.scroll_popupwindow;
      ScrollView scrollPopupwindow = ViewBindings.findChildViewById(rootView, id);
      if (scrollPopupwindow == null) {
        break missingId;
      }

      id = R.id.select_synchro_score;
      TextView selectSynchroScore = ViewBindings.findChildViewById(rootView, id);
      if (selectSynchroScore == null) {
        break missingId;
      }

      id = R.id.tv_add_score;
      TextView tvAddScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScore == null) {
        break missingId;
      }

      id = R.id.tv_add_score_empty;
      TextView tvAddScoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScoreEmpty == null) {
        break missingId;
      }

      id = R.id.tv_add_score_five;
      TextView tvAddScoreFive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScoreFive == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws ClassCastException even after
      // all ten children were found.
      return new KplRtsAddLayoutBinding((LinearLayout) rootView, addScoreList, gifDrawableView,
          ivClosePopup, llListEmpty, rlSyncscore, scrollPopupwindow, selectSynchroScore, tvAddScore,
          tvAddScoreEmpty, tvAddScoreFive);
    }
    // id still holds the value assigned just before the failed lookup. A missing
    // scroll_popupwindow, for example, puts that entry's full resource name after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
