/*
 * Binds a two-button dialog layout: a LinearLayout root with cancel and OK TextViews. inflate
 * loads the layout and passes its root to bind, which resolves both TextViews by id and returns
 * them as public final fields.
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

public final class PrepareCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel text, found under id sync_btn_cancel.
   */
  @NonNull
  public final TextView syncBtnCancel;

  @NonNull
  public final TextView syncBtnOk;

  private PrepareCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView syncBtnCancel, @NonNull TextView syncBtnOk) {
    this.rootView = rootView;
    this.syncBtnCancel = syncBtnCancel;
    this.syncBtnOk = syncBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root itself. Attaching, if asked, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.prepare_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Cancel is checked first, so when both views are absent the error names sync_btn_cancel.
    missingId: {
      id = R.id.sync_btn_cancel;
      TextView syncBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (syncBtnCancel == null) {
        break missingId;
      }

      id = R.id.sync_btn_ok;
      TextView syncBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (syncBtnOk == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new PrepareCommentDialogBinding((LinearLayout) rootView, syncBtnCancel, syncBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
