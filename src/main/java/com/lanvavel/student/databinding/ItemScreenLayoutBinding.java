/*
 * Wraps the item_screen_layout layout, a ConstraintLayout root with a single ImageButton exposed
 * as ivScreenItem. inflate builds the tree and delegates to bind, which returns the holder or
 * throws naming the absent button id.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ItemScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivScreenItem;

  private ItemScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivScreenItem) {
    this.rootView = rootView;
    this.ivScreenItem = ivScreenItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so bind always
    // receives the layout's own root and not parent.
    View root = inflater.inflate(R.layout.item_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.iv_screen_item;
      ImageButton ivScreenItem = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenItem == null) {
        break missingId;
      }

      // Requires the root to be an androidx ConstraintLayout; the cast fails with
      // ClassCastException for any other root class.
      return new ItemScreenLayoutBinding((ConstraintLayout) rootView, ivScreenItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
