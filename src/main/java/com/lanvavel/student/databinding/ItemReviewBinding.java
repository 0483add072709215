/*
 * Binds the item_review layout and exposes seven children of a RelativeLayout root: text views for
 * click, empty, number and time, a plain View named reviewLine, a SeeMoreTextView and a
 * KplPlaySoundView. inflate creates the view tree and hands it to bind. bind resolves the children
 * one by one in the order listed, and the first null lookup aborts the whole bind with an
 * exception naming that id. A partly filled binding is never returned, so callers can use every
 * field without null checks.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplPlaySoundView;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reviewClick;

  @NonNull
  public final TextView reviewEmpty;

  /**
   * Typed as a plain View, so callers get only the base View methods on it.
   */
  @NonNull
  public final View reviewLine;

  @NonNull
  public final TextView reviewNumber;

  @NonNull
  public final TextView reviewTime;

  @NonNull
  public final SeeMoreTextView reviewTxt;

  @NonNull
  public final KplPlaySoundView tvKlassReviewAudio;

  private ItemReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView reviewClick,
      @NonNull TextView reviewEmpty, @NonNull View reviewLine, @NonNull TextView reviewNumber,
      @NonNull TextView reviewTime, @NonNull SeeMoreTextView reviewTxt,
      @NonNull KplPlaySoundView tvKlassReviewAudio) {
    this.rootView = rootView;
    this.reviewClick = reviewClick;
    this.reviewEmpty = reviewEmpty;
    this.reviewLine = reviewLine;
    this.reviewNumber = reviewNumber;
    this.reviewTime = reviewTime;
    this.reviewTxt = reviewTxt;
    this.tvKlassReviewAudio = tvKlassReviewAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      // Lookup order matters only for error reporting. If several ids are absent, the message
      // names the earliest one in this sequence, starting with review_click.
      id = R.id.review_click;
      TextView reviewClick = ViewBindings.findChildViewById(rootView, id);
      if (reviewClick == null) {
        break missingId;
      }

      id = R.id.review_empty;
      TextView reviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (reviewEmpty == null) {
        break missingId;
      }

      id = R.id.review_line;
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.review_number;
      TextView reviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (reviewNumber == null) {
        break missingId;
      }

      id = R.id.review_time;
      TextView reviewTime = ViewBindings.findChildViewById(rootView, id);
      if (reviewTime == null) {
        break missingId;
      }

      id = R.id.review_txt;
      // findChildViewById is generic, so its result is assigned to the custom types without a
      // written cast. A view with this id but another class fails with ClassCastException at the
      // assignment.
      SeeMoreTextView reviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (reviewTxt == null) {
        break missingId;
      }

      id = R.id.tv_klass_review_audio;
      KplPlaySoundView tvKlassReviewAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvKlassReviewAudio == null) {
        break missingId;
      }

      return new ItemReviewBinding((RelativeLayout) rootView, reviewClick, reviewEmpty, reviewLine,
          reviewNumber, reviewTime, reviewTxt, tvKlassReviewAudio);
    }
    // Converts the numeric id back into its package:type/entry resource name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
