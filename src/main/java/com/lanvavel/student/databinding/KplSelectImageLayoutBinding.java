/*
 * Binds the kpl_select_image_layout root, a RelativeLayout, and three TextViews for camera,
 * gallery and cancel. inflate creates the view and passes it to bind. bind looks up the three IDs
 * in order and builds the holder only when all are found, otherwise throwing with the first
 * missing name.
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

import com.lanvavel.student.R;

public final class KplSelectImageLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as RelativeLayout, which is the type the cast in bind
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSelectCamera;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectGallery;

  private KplSelectImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSelectCamera, @NonNull TextView tvSelectCancel,
      @NonNull TextView tvSelectGallery) {
    this.rootView = rootView;
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectGallery = tvSelectGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplSelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplSelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent. When attachToParent is true, addView does so
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.kpl_select_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplSelectImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run camera, cancel, gallery, and the first miss skips the rest.
      id = R.id.tv_select_camera;
      TextView tvSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCamera == null) {
        break missingId;
      }

      id = R.id.tv_select_cancel;
      TextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_gallery;
      TextView tvSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGallery == null) {
        break missingId;
      }

      // All three arguments are TextViews. The constructor relies on this position order, so
      // camera, cancel and gallery must not be swapped.
      return new KplSelectImageLayoutBinding((RelativeLayout) rootView, tvSelectCamera,
          tvSelectCancel, tvSelectGallery);
    }
    // Only a break from the block above lands here, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
