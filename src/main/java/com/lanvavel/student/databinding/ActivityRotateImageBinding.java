/*
 * Gives typed access to the five required children of the activity_rotate_image layout, whose root
 * must be a RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up
 * rl_bottom, rl_title_back, rotate_image, tv_rotate_btn and tv_rotate_control in that order. It
 * builds the binding only if all five exist, and otherwise throws with the name of the first
 * missing id.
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

public final class ActivityRotateImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitleBack;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final TextView tvRotateBtn;

  @NonNull
  public final TextView tvRotateControl;

  /**
   * Private, so it is reached only from bind, with views that have already been checked as
   * non-null.
   */
  private ActivityRotateImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTitleBack,
      @NonNull ImageView rotateImage, @NonNull TextView tvRotateBtn,
      @NonNull TextView tvRotateControl) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rlTitleBack = rlTitleBack;
    this.rotateImage = rotateImage;
    this.tvRotateBtn = tvRotateBtn;
    this.tvRotateControl = tvRotateControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so root is the layout's own top view and
    // parent only supplies LayoutParams. parent must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_rotate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotateImageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // For example, if only rotate_image is absent, id holds R.id.rotate_image at the break and the
    // last two lookups never run.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title_back;
      RelativeLayout rlTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBack == null) {
        break missingId;
      }

      id = R.id.rotate_image;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.tv_rotate_btn;
      TextView tvRotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateBtn == null) {
        break missingId;
      }

      id = R.id.tv_rotate_control;
      TextView tvRotateControl = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateControl == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityRotateImageBinding((RelativeLayout) rootView, rlBottom, rlTitleBack,
          rotateImage, tvRotateBtn, tvRotateControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
