/*
 * Gives typed access to five views of the activity_change_password layout, three TextViews and two
 * ClearableEditTextWithIcon fields from the UI kit, under a FrameLayout root. inflate creates the
 * layout and hands its root to bind. bind looks up the five children by id in order and stops at
 * the first missing one with a NullPointerException naming it.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final ClearableEditTextWithIcon editNewPassword;

  @NonNull
  public final ClearableEditTextWithIcon editSms;

  @NonNull
  public final TextView sendSmsBtn;

  @NonNull
  public final TextView tvTelUser;

  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeBtn, @NonNull ClearableEditTextWithIcon editNewPassword,
      @NonNull ClearableEditTextWithIcon editSms, @NonNull TextView sendSmsBtn,
      @NonNull TextView tvTelUser) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.editNewPassword = editNewPassword;
    this.editSms = editSms;
    this.sendSmsBtn = sendSmsBtn;
    this.tvTelUser = tvTelUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately so bind always
    // receives the layout root, not the parent that an attaching inflate would return. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still set to the
    // view that was not found. Views are checked in declaration order, so if both edit_sms and
    // tv_tel_user are absent, edit_sms is reported.
    missingId: {
      id = R.id.change_btn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      ClearableEditTextWithIcon editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_sms;
      ClearableEditTextWithIcon editSms = ViewBindings.findChildViewById(rootView, id);
      if (editSms == null) {
        break missingId;
      }

      id = R.id.send_sms_btn;
      TextView sendSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsBtn == null) {
        break missingId;
      }

      id = R.id.tv_tel_user;
      TextView tvTelUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTelUser == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ActivityChangePasswordBinding((FrameLayout) rootView, changeBtn, editNewPassword,
          editSms, sendSmsBtn, tvTelUser);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
