/*
 * Wraps the item_report_stave layout, a FrameLayout root holding one ImageView, and exposes that
 * image as staveImage. Both inflate overloads go through bind, which either returns the holder or
 * throws a NullPointerException naming the absent id.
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

public final class ItemReportStaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView staveImage;

  private ItemReportStaveBinding(@NonNull FrameLayout rootView, @NonNull ImageView staveImage) {
    this.rootView = rootView;
    this.staveImage = staveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportStaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportStaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps parent's layout params while letting
    // bind work on the inflated root.
    View root = inflater.inflate(R.layout.item_report_stave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportStaveBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.stave_image;
      ImageView staveImage = ViewBindings.findChildViewById(rootView, id);
      if (staveImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A different root type fails here with
      // ClassCastException rather than with the missing-id error.
      return new ItemReportStaveBinding((FrameLayout) rootView, staveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
