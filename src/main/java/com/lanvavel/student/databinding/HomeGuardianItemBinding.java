/*
 * Holds the views of a home guardian item, whose root is a ConstraintLayout. inflate builds the
 * layout, optionally adds it to a parent, and calls bind with the root. bind looks up image,
 * new_view and text in that order and throws a NullPointerException naming the first one it cannot
 * find. A returned binding therefore holds all three.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavel.student.R;

public final class HomeGuardianItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView image;

  /**
   * Typed as plain View, so any view kind under R.id.new_view satisfies the lookup.
   */
  @NonNull
  public final View newView;

  @NonNull
  public final TextView text;

  private HomeGuardianItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView image, @NonNull View newView, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.newView = newView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.home_guardian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuardianItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup; if image is present but new_view is not, id holds
    // R.id.new_view when the break happens, and text is never searched.
    missingId: {
      id = R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_view;
      // Because the target type is View, only absence can fail this lookup, not the kind of view.
      View newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new HomeGuardianItemBinding((ConstraintLayout) rootView, image, newView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
