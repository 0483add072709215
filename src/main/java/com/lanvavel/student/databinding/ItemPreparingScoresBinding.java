/*
 * Binds the item_preparing_scores layout: after inflate, bind looks up four required children of
 * the RelativeLayout root and then reuses that root as rlItemScore. Any missing child makes bind
 * throw before a binding is made, so every field of a returned binding is set.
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

public final class ItemPreparingScoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHomework;

  @NonNull
  public final TextView itemScoreAuthor;

  @NonNull
  public final ImageView itemScoreDelete;

  @NonNull
  public final TextView itemScoreName;

  /**
   * The root view itself rather than a looked-up child, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlItemScore;

  private ItemPreparingScoresBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemHomework, @NonNull TextView itemScoreAuthor,
      @NonNull ImageView itemScoreDelete, @NonNull TextView itemScoreName,
      @NonNull RelativeLayout rlItemScore) {
    this.rootView = rootView;
    this.itemHomework = itemHomework;
    this.itemScoreAuthor = itemScoreAuthor;
    this.itemScoreDelete = itemScoreDelete;
    this.itemScoreName = itemScoreName;
    this.rlItemScore = rlItemScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparingScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparingScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preparing_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparingScoresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first null, whose id is then reported. For
    // example, item_score_author is named if both it and item_score_name are absent.
    missingId: {
      id = R.id.item_homework;
      TextView itemHomework = ViewBindings.findChildViewById(rootView, id);
      if (itemHomework == null) {
        break missingId;
      }

      id = R.id.item_score_author;
      TextView itemScoreAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreAuthor == null) {
        break missingId;
      }

      id = R.id.item_score_delete;
      ImageView itemScoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreDelete == null) {
        break missingId;
      }

      id = R.id.item_score_name;
      TextView itemScoreName = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreName == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a missing child is reported
      // before a wrong root type causes a ClassCastException.
      RelativeLayout rlItemScore = (RelativeLayout) rootView;

      return new ItemPreparingScoresBinding((RelativeLayout) rootView, itemHomework, itemScoreAuthor,
          itemScoreDelete, itemScoreName, rlItemScore);
    }
    // Maps the numeric id to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
