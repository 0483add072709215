/*
 * Binds the item_select_score layout, a FrameLayout root with three ImageViews: scoreImage,
 * scoreImageShade and scoreSelect. inflate produces the view tree, optionally adds it to a parent,
 * then binds it. bind looks up the three ids in that order and builds the holder only if every one
 * is found; otherwise it throws with the first missing id's resource name.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ItemSelectScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final ImageView scoreImageShade;

  @NonNull
  public final ImageView scoreSelect;

  /**
   * All three image fields are final and set once here, so a holder points at the same child views
   * for its whole life.
   */
  private ItemSelectScoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView scoreImage,
      @NonNull ImageView scoreImageShade, @NonNull ImageView scoreSelect) {
    this.rootView = rootView;
    this.scoreImage = scoreImage;
    this.scoreImageShade = scoreImageShade;
    this.scoreSelect = scoreSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectScoreBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      // Example: if score_image and score_select exist but score_image_shade does not, the second
      // lookup breaks with id equal to R.id.score_image_shade, and score_select is never searched.
      id = R.id.score_image;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.score_image_shade;
      ImageView scoreImageShade = ViewBindings.findChildViewById(rootView, id);
      if (scoreImageShade == null) {
        break missingId;
      }

      id = R.id.score_select;
      ImageView scoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (scoreSelect == null) {
        break missingId;
      }

      return new ItemSelectScoreBinding((FrameLayout) rootView, scoreImage, scoreImageShade,
          scoreSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
