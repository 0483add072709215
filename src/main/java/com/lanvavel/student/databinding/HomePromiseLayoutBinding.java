/*
 * Wraps the home_promise_layout tree so that callers get its LinearLayout root as a typed field.
 * Both inflate overloads create the view and hand it to bind. bind checks the view and casts it.
 * The layout has no child views to look up, so the binding holds only the root, under two names.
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

public final class HomePromiseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homePromiseLayout;

  /**
   * When bind builds the binding, both arguments are the same LinearLayout, so getRoot and
   * homePromiseLayout return one view.
   */
  private HomePromiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homePromiseLayout) {
    this.rootView = rootView;
    this.homePromiseLayout = homePromiseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.home_promise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromiseLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself is this view. The cast throws ClassCastException
    // if the layout's root is not a LinearLayout.
    LinearLayout homePromiseLayout = (LinearLayout) rootView;

    return new HomePromiseLayoutBinding((LinearLayout) rootView, homePromiseLayout);
  }
}
