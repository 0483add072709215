/*
 * Binds the item_new_preparing_scores layout, a RelativeLayout root with five required children.
 * bind finds cover and homework, takes the root itself as rlScore, then finds the remaining three.
 * getRoot and rlScore refer to the same RelativeLayout.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ItemNewPreparingScoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView homework;

  /**
   * Not a child: bind assigns it the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final TextView scoreAuthor;

  @NonNull
  public final ImageView scoreDelete;

  @NonNull
  public final TextView scoreName;

  private ItemNewPreparingScoresBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull TextView homework, @NonNull RelativeLayout rlScore,
      @NonNull TextView scoreAuthor, @NonNull ImageView scoreDelete, @NonNull TextView scoreName) {
    this.rootView = rootView;
    this.cover = cover;
    this.homework = homework;
    this.rlScore = rlScore;
    this.scoreAuthor = scoreAuthor;
    this.scoreDelete = scoreDelete;
    this.scoreName = scoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPreparingScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPreparingScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root rather than parent,
    // which bind needs. Attaching, if asked for, is done by addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_new_preparing_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPreparingScoresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id of the view just searched for, and the error path reports it when the block
    // is left by a break.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.homework;
      TextView homework = ViewBindings.findChildViewById(rootView, id);
      if (homework == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after cover and homework are found. If either of those is missing, the
      // NullPointerException comes first.
      RelativeLayout rlScore = (RelativeLayout) rootView;

      id = R.id.score_author;
      TextView scoreAuthor = ViewBindings.findChildViewById(rootView, id);
      if (scoreAuthor == null) {
        break missingId;
      }

      id = R.id.score_delete;
      ImageView scoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (scoreDelete == null) {
        break missingId;
      }

      id = R.id.score_name;
      TextView scoreName = ViewBindings.findChildViewById(rootView, id);
      if (scoreName == null) {
        break missingId;
      }

      return new ItemNewPreparingScoresBinding((RelativeLayout) rootView, cover, homework, rlScore,
          scoreAuthor, scoreDelete, scoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
