/*
 * Binds the logout_tips_dialog layout: a LinearLayout root with four text views. inflate creates
 * the view tree and forwards the root to bind, or a caller that already has the view calls bind
 * directly. bind resolves the four ids in order and returns a binding only if all of them exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class LogoutTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsBtnCancel;

  @NonNull
  public final TextView tipsBtnOk;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  private LogoutTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsBtnCancel,
      @NonNull TextView tipsBtnOk, @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.tipsBtnCancel = tipsBtnCancel;
    this.tipsBtnOk = tipsBtnOk;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached,
    // so the caller must add getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added afterwards with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.logout_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Any failed lookup jumps past the constructor call to the error path and leaves id at the
    // failing resource; for example, a missing tv_tips_content leaves id equal to
    // R.id.tv_tips_content after two successful lookups.
    missingId: {
      id = R.id.tips_btn_cancel;
      TextView tipsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipsBtnCancel == null) {
        break missingId;
      }

      id = R.id.tips_btn_ok;
      TextView tipsBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tipsBtnOk == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new LogoutTipsDialogBinding((LinearLayout) rootView, tipsBtnCancel, tipsBtnOk,
          tvTipsContent, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
