/*
 * Binds the item_stave layout, a FrameLayout holding two ImageViews, to typed fields so callers
 * reach its children without their own lookups. Both inflate overloads pass the tree to bind,
 * which checks that each required child exists before the immutable holder is built. getRoot then
 * hands back the inflated frame for adding to a list or a parent.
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

public final class ItemStaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView staveClose;

  @NonNull
  public final ImageView staveImage;

  private ItemStaveBinding(@NonNull FrameLayout rootView, @NonNull ImageView staveClose,
      @NonNull ImageView staveImage) {
    this.rootView = rootView;
    this.staveClose = staveClose;
    this.staveImage = staveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while the
    // branch below does the adding, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_stave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaveBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.stave_close;
      ImageView staveClose = ViewBindings.findChildViewById(rootView, id);
      if (staveClose == null) {
        break missingId;
      }

      id = R.id.stave_image;
      ImageView staveImage = ViewBindings.findChildViewById(rootView, id);
      if (staveImage == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemStaveBinding((FrameLayout) rootView, staveClose, staveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
