/*
 * Holds the two ImageViews of the item_select_result_score layout, resultScoreDelete and
 * resultScoreImage, under a FrameLayout root. Callers create it through inflate, or through bind
 * on an already inflated row, and read the fields directly. bind checks both ids before building
 * and throws on the first one absent.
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

public final class ItemSelectResultScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView resultScoreDelete;

  @NonNull
  public final ImageView resultScoreImage;

  private ItemSelectResultScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView resultScoreDelete, @NonNull ImageView resultScoreImage) {
    this.rootView = rootView;
    this.resultScoreDelete = resultScoreDelete;
    this.resultScoreImage = resultScoreImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_result_score, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing attachToParent true with a null parent throws from
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectResultScoreBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      // result_score_delete is checked first, so when both images are absent the error names it
      // rather than result_score_image.
      id = R.id.result_score_delete;
      ImageView resultScoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreDelete == null) {
        break missingId;
      }

      id = R.id.result_score_image;
      ImageView resultScoreImage = ViewBindings.findChildViewById(rootView, id);
      if (resultScoreImage == null) {
        break missingId;
      }

      return new ItemSelectResultScoreBinding((FrameLayout) rootView, resultScoreDelete,
          resultScoreImage);
    }
    // Reports the full resource name for id, the last value assigned before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
