/*
 * Wraps the dialog_chose_screen layout, a ConstraintLayout root with a single RecyclerView.
 * inflate creates the tree, and bind looks up rlv_screen_type, returning the holder or throwing a
 * NullPointerException naming that id when it is absent.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class DialogChoseScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvScreenType;

  private DialogChoseScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvScreenType) {
    this.rootView = rootView;
    this.rlvScreenType = rlvScreenType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides LayoutParams only; attaching is left to the addView below, which runs when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chose_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseScreenBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report rlv_screen_type.
    missingId: {
      id = R.id.rlv_screen_type;
      RecyclerView rlvScreenType = ViewBindings.findChildViewById(rootView, id);
      if (rlvScreenType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root of the layout.
      return new DialogChoseScreenBinding((ConstraintLayout) rootView, rlvScreenType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
