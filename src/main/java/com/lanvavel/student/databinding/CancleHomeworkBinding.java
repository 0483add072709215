/*
 * Binds the cancle_homework dialog layout, a LinearLayout root with a close ImageView and three
 * TextViews, to typed fields. inflate creates the tree and passes its root to bind, which resolves
 * four children by id in a fixed order. Only after every lookup succeeds does bind call the
 * constructor. A missing view ends binding with a NullPointerException naming that view's id.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class CancleHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositive;

  private CancleHomeworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuitDialog,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivQuitDialog = ivQuitDialog;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancleHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancleHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the value handed to bind,
    // and the parent still supplies layout params. A true attachToParent with no parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cancle_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancleHomeworkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both iv_quit_dialog and tv_positive reports
      // iv_quit_dialog.
      id = R.id.iv_quit_dialog;
      ImageView ivQuitDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      // The search covers all descendants of rootView, but not rootView itself.
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root is cast without a lookup, and a root of another type throws ClassCastException.
      return new CancleHomeworkBinding((LinearLayout) rootView, ivQuitDialog, tvCancel, tvMessage,
          tvPositive);
    }
    // Only reached by a break, with id set to the view that was not found. The name comes back in
    // package:id/entry form, for example ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
