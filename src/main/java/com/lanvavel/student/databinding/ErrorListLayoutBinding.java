/*
 * Wraps error_list_layout, whose RelativeLayout root must contain an ImageView and a RecyclerView.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks the two children
 * up in a fixed order and builds the binding only if both exist; otherwise it throws, naming the
 * first id it could not find.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ErrorListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labelNext;

  @NonNull
  public final RecyclerView labelRecycler;

  private ErrorListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView labelNext,
      @NonNull RecyclerView labelRecycler) {
    this.rootView = rootView;
    this.labelNext = labelNext;
    this.labelRecycler = labelRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view separately means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.error_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If label_next is found but label_recycler is not, id is R.id.label_recycler at the break, so
    // the exception names that resource.
    missingId: {
      id = R.id.label_next;
      ImageView labelNext = ViewBindings.findChildViewById(rootView, id);
      if (labelNext == null) {
        break missingId;
      }

      id = R.id.label_recycler;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws.
      return new ErrorListLayoutBinding((RelativeLayout) rootView, labelNext, labelRecycler);
    }
    // getResourceName gives the full package:type/entry form, e.g. ending in id/label_recycler,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
