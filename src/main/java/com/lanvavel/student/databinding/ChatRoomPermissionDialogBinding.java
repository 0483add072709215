/*
 * Wraps the chat_room_permission_dialog layout: an ImageView plus title, message, cancel and
 * positive TextViews, held in final public fields. inflate builds the view tree and passes it to
 * bind, which resolves the five ids under the root in turn and returns the holder only when all
 * are present. The id spellings iv_perission_dialog and tv_cancle are matched literally, so the
 * layout must declare them that way.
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

public final class ChatRoomPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPerissionDialog;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private ChatRoomPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPerissionDialog, @NonNull TextView tvCancle,
      @NonNull TextView tvMessage, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPerissionDialog = ivPerissionDialog;
    this.tvCancle = tvCancle;
    this.tvMessage = tvMessage;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation produce its LayoutParams; false keeps the view detached until
    // the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_room_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so on a break id holds the one that failed; with tv_title
    // absent and the rest present, the error names tv_title, the last one checked.
    missingId: {
      id = R.id.iv_perission_dialog;
      ImageView ivPerissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivPerissionDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the image first, then the four TextViews in
      // alphabetical order of their fields. Swapping two TextView arguments would still compile
      // but would bind the wrong views.
      return new ChatRoomPermissionDialogBinding((LinearLayout) rootView, ivPerissionDialog,
          tvCancle, tvMessage, tvPositive, tvTitle);
    }
    // The resource name, not the raw int, goes into the message so the failing entry can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
