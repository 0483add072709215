/*
 * Wraps the delete_tips_dialog layout, holding cancel and OK buttons as TextViews plus content and
 * title TextViews. inflate produces the view tree, and bind resolves the four ids beneath the root
 * one at a time. The holder is built only after all four are found; the first absent id stops the
 * search with a NullPointerException naming it.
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

public final class DeleteTipsDialogBinding implements ViewBinding {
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

  private DeleteTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipsBtnCancel, @NonNull TextView tipsBtnOk,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle) {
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
  public static DeleteTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent affects only the LayoutParams given to the root; attaching is the separate addView
    // step below.
    View root = inflater.inflate(R.layout.delete_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block is labelled so any failed lookup can jump past the constructor call straight to
    // the error path, with id still holding the failing id; e.g. if tips_btn_cancel is found but
    // tips_btn_ok is missing, tips_btn_ok is reported.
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new DeleteTipsDialogBinding((LinearLayout) rootView, tipsBtnCancel, tipsBtnOk,
          tvTipsContent, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
