/*
 * Binds the activity_mock_cmd layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate builds the tree and bind wraps it without any id lookups.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvavel.student.R;

import java.util.Objects;

public final class ActivityMockCmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMockCmdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mock_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockCmdBinding bind(@NonNull View rootView) {
    // With no lookups, this explicit check is the only guard against a null root; it throws
    // NullPointerException with the message rootView. A non-null root that is not a LinearLayout
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityMockCmdBinding((LinearLayout) rootView);
  }
}
