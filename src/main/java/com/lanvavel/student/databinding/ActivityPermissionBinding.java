/*
 * Binds the permission layout, a FrameLayout root with one TextView and two ImageViews, to typed
 * fields. bind looks up the three children in declared order and builds the binding only if none
 * is missing. The inflate overloads create the tree first and then delegate to bind.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commitPermission;

  @NonNull
  public final ImageView delPermission;

  @NonNull
  public final ImageView imageIcon;

  private ActivityPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commitPermission, @NonNull ImageView delPermission,
      @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.commitPermission = commitPermission;
    this.delPermission = delPermission;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it instead, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // A miss at del_permission, for instance, exits with id set to R.id.del_permission, so
    // image_icon is never checked and the message names del_permission.
    missingId: {
      id = R.id.commit_permission;
      TextView commitPermission = ViewBindings.findChildViewById(rootView, id);
      if (commitPermission == null) {
        break missingId;
      }

      id = R.id.del_permission;
      ImageView delPermission = ViewBindings.findChildViewById(rootView, id);
      if (delPermission == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the root must also be a FrameLayout, or
      // this cast throws ClassCastException.
      return new ActivityPermissionBinding((FrameLayout) rootView, commitPermission, delPermission,
          imageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
