/*
 * Binds the five views of the two_face_dialog layout in the same way as the sync scores dialog.
 * inflate creates the tree from R.layout.two_face_dialog and passes its root to bind. bind
 * resolves the quit icon, the cancel and positive texts and both message texts by id, then keeps
 * them in final fields next to the root. A missing view ends bind with a NullPointerException
 * carrying that view's resource name, so callers receive either a complete binding or none.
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

public final class TwoFaceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvPositive;

  private TwoFaceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuitDialog,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvMessage2,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivQuitDialog = ivQuitDialog;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated root itself; the
    // optional attach happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.two_face_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFaceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is left early by the first failed lookup; id then still holds the id that
    // was not found.
    missingId: {
      id = R.id.iv_quit_dialog;
      ImageView ivQuitDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the root must be a LinearLayout or
      // the cast throws.
      return new TwoFaceDialogBinding((LinearLayout) rootView, ivQuitDialog, tvCancel, tvMessage,
          tvMessage2, tvPositive);
    }
    // Reports the missing view by resource name, such as "com.lanvavel.student:id/tv_message2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
