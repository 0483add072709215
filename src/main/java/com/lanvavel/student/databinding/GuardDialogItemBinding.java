/*
 * Wraps a layout whose RelativeLayout root has no child fields, so the binding exposes only
 * getRoot. inflate builds the layout, optionally attaches it, and hands it to bind, which checks
 * for null and casts.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvavel.student.R;

public final class GuardDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GuardDialogItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guard_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardDialogItemBinding bind(@NonNull View rootView) {
    // With no child lookup to touch rootView, this check is what stops a null root from being
    // stored. Without it, the cast of null would pass and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new GuardDialogItemBinding((RelativeLayout) rootView);
  }
}
