/*
 * Binds the layout_send_message_bar layout, whose FrameLayout root holds a relative layout, a mask
 * view, a KplKlassRequireTextInputView, a send text view and an image view. inflate inflates the
 * layout, optionally adds it to a parent, then passes the root to bind. bind looks up five
 * children by id and stops at the first missing one, and it also exposes the root itself through a
 * second field.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;
import com.lanvavel.uikit.KplKlassRequireTextInputView;

public final class LayoutSendMessageBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final FrameLayout sendMsgLayout;

  @NonNull
  public final View sendMsgMask;

  @NonNull
  public final KplKlassRequireTextInputView textInputView;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ImageView voiceTextSwitchIv;

  private LayoutSendMessageBarBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlSend, @NonNull FrameLayout sendMsgLayout,
      @NonNull View sendMsgMask, @NonNull KplKlassRequireTextInputView textInputView,
      @NonNull TextView tvSend, @NonNull ImageView voiceTextSwitchIv) {
    this.rootView = rootView;
    this.rlSend = rlSend;
    this.sendMsgLayout = sendMsgLayout;
    this.sendMsgMask = sendMsgMask;
    this.textInputView = textInputView;
    this.tvSend = tvSend;
    this.voiceTextSwitchIv = voiceTextSwitchIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that parent only supplies layout params; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_send_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMessageBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      // sendMsgLayout is the root itself, not a child lookup, so id is not updated here and
      // sendMsgLayout and rootView hold the same object; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout sendMsgLayout = (FrameLayout) rootView;

      id = R.id.send_msg_mask;
      View sendMsgMask = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgMask == null) {
        break missingId;
      }

      id = R.id.text_input_view;
      // A view with this id that is not a KplKlassRequireTextInputView fails at this assignment
      // with ClassCastException, not at the null check.
      KplKlassRequireTextInputView textInputView = ViewBindings.findChildViewById(rootView, id);
      if (textInputView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.voice_text_switch_iv;
      ImageView voiceTextSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextSwitchIv == null) {
        break missingId;
      }

      return new LayoutSendMessageBarBinding((FrameLayout) rootView, rlSend, sendMsgLayout,
          sendMsgMask, textInputView, tvSend, voiceTextSwitchIv);
    }
    // id still holds the last lookup attempted, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
