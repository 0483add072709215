/*
 * Gives typed access to the item_local_score layout: inflate builds it, and bind finds three
 * required children by id under a FrameLayout root. The root appears twice, as the private
 * rootView returned by getRoot and as the public localScoreRoot, and both are set to the same
 * object.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ItemLocalScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It needs no lookup because it is the view passed to bind.
   */
  @NonNull
  public final FrameLayout localScoreRoot;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final LinearLayout scoreRotate;

  @NonNull
  public final ImageView scoreSelect;

  private ItemLocalScoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout localScoreRoot, @NonNull ImageView scoreImage,
      @NonNull LinearLayout scoreRotate, @NonNull ImageView scoreSelect) {
    this.rootView = rootView;
    this.localScoreRoot = localScoreRoot;
    this.scoreImage = scoreImage;
    this.scoreRotate = scoreRotate;
    this.scoreSelect = scoreSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id assigned just before each search is what the message reports. For example, if
    // score_rotate and score_select are both absent, only score_rotate is named.
    missingId: {
      // Cast first and outside any check, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched.
      FrameLayout localScoreRoot = (FrameLayout) rootView;

      id = R.id.score_image;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.score_rotate;
      LinearLayout scoreRotate = ViewBindings.findChildViewById(rootView, id);
      if (scoreRotate == null) {
        break missingId;
      }

      id = R.id.score_select;
      ImageView scoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (scoreSelect == null) {
        break missingId;
      }

      return new ItemLocalScoreBinding((FrameLayout) rootView, localScoreRoot, scoreImage,
          scoreRotate, scoreSelect);
    }
    // Reached only by a break. It converts the id to its resource name and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
