/*
 * Wraps the item_subscribe_commit layout, a RelativeLayout with one TextView, in a holder whose
 * fields are set once by bind and never reassigned. inflate builds the view tree and passes it to
 * bind, which throws a NullPointerException naming item_subscribe_text if that child is absent.
 * Every holder returned therefore has a non-null text view.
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

public final class ItemSubscribeCommitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSubscribeText;

  private ItemSubscribeCommitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSubscribeText) {
    this.rootView = rootView;
    this.itemSubscribeText = itemSubscribeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the inflated layout
    // rather than the parent; the explicit addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_subscribe_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeCommitBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.item_subscribe_text;
      TextView itemSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSubscribeCommitBinding((RelativeLayout) rootView, itemSubscribeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
