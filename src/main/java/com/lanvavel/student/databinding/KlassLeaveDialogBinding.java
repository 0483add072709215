/*
 * Binds klass_leave_dialog, a RelativeLayout holding an exit icon, an exit title and a close
 * button image, to final fields. inflate builds and optionally attaches the tree. bind then finds
 * the three children in order and constructs the holder only when each is present, so callers can
 * use the fields without null checks.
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

public final class KlassLeaveDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final TextView exitTitle;

  @NonNull
  public final ImageView ivCloseBtn;

  private KlassLeaveDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exitIcon,
      @NonNull TextView exitTitle, @NonNull ImageView ivCloseBtn) {
    this.rootView = rootView;
    this.exitIcon = exitIcon;
    this.exitTitle = exitTitle;
    this.ivCloseBtn = ivCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlassLeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlassLeaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent value is never forwarded to the inflater; attaching happens in the next
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.klass_leave_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlassLeaveDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Checks run exit_icon, exit_title, iv_close_btn; with exit_title and iv_close_btn both
    // absent, id holds exit_title at the break and only that name is reported.
    missingId: {
      id = R.id.exit_icon;
      ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.exit_title;
      TextView exitTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitTitle == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, matching the type getRoot returns.
      return new KlassLeaveDialogBinding((RelativeLayout) rootView, exitIcon, exitTitle,
          ivCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
