/*
 * Wraps the chat_room_offline_im layout, exposing one ImageView and four TextViews through final
 * fields. inflate creates the tree from the layout and hands it to bind. bind checks the five ids
 * one after another under the root and builds the holder around the root LinearLayout only if
 * every one resolves. A failure at any step stops the search and raises a NullPointerException
 * naming that id.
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

public final class ChatRoomOfflineImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final TextView resetTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositive;

  private ChatRoomOfflineImBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuitDialog, @NonNull TextView resetTips, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivQuitDialog = ivQuitDialog;
    this.resetTips = resetTips;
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
  public static ChatRoomOfflineImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomOfflineImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's LayoutParams here; attachment happens through addView, and
    // only when it is requested.
    View root = inflater.inflate(R.layout.chat_room_offline_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomOfflineImBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_quit_dialog, reset_tips, tv_cancel, tv_message, tv_positive; when two are
    // missing, only the earlier one in this order is reported, e.g. reset_tips before tv_cancel.
    missingId: {
      id = R.id.iv_quit_dialog;
      ImageView ivQuitDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.reset_tips;
      TextView resetTips = ViewBindings.findChildViewById(rootView, id);
      if (resetTips == null) {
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
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The holder keeps the root under the static type LinearLayout, so getRoot returns it
      // without further casts.
      return new ChatRoomOfflineImBinding((LinearLayout) rootView, ivQuitDialog, resetTips, tvCancel,
          tvMessage, tvPositive);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
