/*
 * Binds the views of the sync_scores layout to typed fields. inflate builds the view tree from
 * R.layout.sync_scores and hands its root to bind. bind looks up one ImageView and four TextViews
 * by id and stores them, with the root LinearLayout, in final fields. If any of the five views is
 * absent, bind throws a NullPointerException naming the first missing id, so a half-filled binding
 * is never returned.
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

public final class SyncScoresBinding implements ViewBinding {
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

  private SyncScoresBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuitDialog,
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
  public static SyncScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout gets no parent layout params and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.sync_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncScoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, leaving that view's id in id for the
    // error message.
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new SyncScoresBinding((LinearLayout) rootView, ivQuitDialog, tvCancel, tvMessage,
          tvMessage2, tvPositive);
    }
    // The message names the resource, for example "com.lanvavel.student:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
