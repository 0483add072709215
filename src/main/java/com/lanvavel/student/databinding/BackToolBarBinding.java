/*
 * Binds the back_tool_bar layout, a RelativeLayout root holding a back ImageView and a title
 * TextView, to typed fields. inflate builds the tree and passes its root to bind, which finds both
 * children by id before constructing the binding. rlBackToolBarRoot and getRoot return the same
 * root object.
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

public final class BackToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackToolBarBack;

  /**
   * Aliases rootView, because bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlBackToolBarRoot;

  @NonNull
  public final TextView tvBackToolBarTitle;

  private BackToolBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackToolBarBack, @NonNull RelativeLayout rlBackToolBarRoot,
      @NonNull TextView tvBackToolBarTitle) {
    this.rootView = rootView;
    this.ivBackToolBarBack = ivBackToolBarBack;
    this.rlBackToolBarRoot = rlBackToolBarRoot;
    this.tvBackToolBarTitle = tvBackToolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, while the parent still
    // supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.back_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackToolBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBackToolBarBack;
      ImageView ivBackToolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToolBarBack == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips rootView itself, so it is cast
      // directly. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlBackToolBarRoot = (RelativeLayout) rootView;

      id = R.id.tvBackToolBarTitle;
      TextView tvBackToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToolBarTitle == null) {
        break missingId;
      }

      return new BackToolBarBinding((RelativeLayout) rootView, ivBackToolBarBack, rlBackToolBarRoot,
          tvBackToolBarTitle);
    }
    // id is the first id whose view was missing, checked in the order back button, then title, so
    // if both are absent the message names ivBackToolBarBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
