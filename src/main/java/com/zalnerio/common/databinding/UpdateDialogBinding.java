/*
 * Binds the update dialog layout, whose LinearLayout root holds two image views, five text views,
 * three buttons, a progress bar and several nested layouts. inflate creates the tree and passes
 * its root to bind. bind looks up fourteen children in a fixed order and builds the instance only
 * when every one is present. llUpdateDialog is not looked up: it is the root itself, so getRoot
 * and that field return the same object.
 */
package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.common.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdateDialogHead;

  /**
   * Refers to the root view itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout llUpdateDialog;

  @NonNull
  public final ImageView progressGif;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final Button updateBackground;

  @NonNull
  public final LinearLayout updateBodyLayout;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateForceHint;

  @NonNull
  public final FrameLayout updateHeadLayout;

  @NonNull
  public final Button updateIdCancel;

  @NonNull
  public final Button updateIdOk;

  @NonNull
  public final RelativeLayout updateInfoLayout;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateProgressTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Takes the root and all fifteen public views by position. Several share a type (five TextViews,
   * three Buttons, two ImageViews), so swapped arguments would still compile and bind the wrong
   * views.
   */
  private UpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpdateDialogHead, @NonNull LinearLayout llUpdateDialog,
      @NonNull ImageView progressGif, @NonNull TextView progressInfo,
      @NonNull Button updateBackground, @NonNull LinearLayout updateBodyLayout,
      @NonNull TextView updateContent, @NonNull TextView updateForceHint,
      @NonNull FrameLayout updateHeadLayout, @NonNull Button updateIdCancel,
      @NonNull Button updateIdOk, @NonNull RelativeLayout updateInfoLayout,
      @NonNull ProgressBar updateProgress, @NonNull TextView updateProgressTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.ivUpdateDialogHead = ivUpdateDialogHead;
    this.llUpdateDialog = llUpdateDialog;
    this.progressGif = progressGif;
    this.progressInfo = progressInfo;
    this.updateBackground = updateBackground;
    this.updateBodyLayout = updateBodyLayout;
    this.updateContent = updateContent;
    this.updateForceHint = updateForceHint;
    this.updateHeadLayout = updateHeadLayout;
    this.updateIdCancel = updateIdCancel;
    this.updateIdOk = updateIdOk;
    this.updateInfoLayout = updateInfoLayout;
    this.updateProgress = updateProgress;
    this.updateProgressTv = updateProgressTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the binding always wraps the inflated root. If
    // attachToParent is true with a null parent, addView throws a NullPointerException after
    // inflation.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null breaks out, so a layout missing several views
      // reports only the earliest one in this list.
      id = R.id.iv_update_dialog_head;
      ImageView ivUpdateDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateDialogHead == null) {
        break missingId;
      }

      // Taken from the root by a cast between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the head image was found but before any later view is
      // checked.
      LinearLayout llUpdateDialog = (LinearLayout) rootView;

      id = R.id.progress_gif;
      ImageView progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.update_background;
      // Declared as a Button, so the view with this id must be a Button or a subclass, or the
      // assignment from the generic lookup throws ClassCastException.
      Button updateBackground = ViewBindings.findChildViewById(rootView, id);
      if (updateBackground == null) {
        break missingId;
      }

      id = R.id.update_body_layout;
      LinearLayout updateBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateBodyLayout == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_force_hint;
      TextView updateForceHint = ViewBindings.findChildViewById(rootView, id);
      if (updateForceHint == null) {
        break missingId;
      }

      id = R.id.update_head_layout;
      // Each container lookup is typed to its layout class, so changing a container's class in XML
      // must be matched here and in the field.
      FrameLayout updateHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateHeadLayout == null) {
        break missingId;
      }

      id = R.id.update_id_cancel;
      Button updateIdCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateIdCancel == null) {
        break missingId;
      }

      id = R.id.update_id_ok;
      Button updateIdOk = ViewBindings.findChildViewById(rootView, id);
      if (updateIdOk == null) {
        break missingId;
      }

      id = R.id.update_info_layout;
      RelativeLayout updateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoLayout == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_progress_tv;
      TextView updateProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since many neighbours
      // have interchangeable types.
      return new UpdateDialogBinding((LinearLayout) rootView, ivUpdateDialogHead, llUpdateDialog,
          progressGif, progressInfo, updateBackground, updateBodyLayout, updateContent,
          updateForceHint, updateHeadLayout, updateIdCancel, updateIdOk, updateInfoLayout,
          updateProgress, updateProgressTv, versionTv);
    }
    // Example: with the head image and the progress image found but progress_info missing, id
    // holds R.id.progress_info and the remaining eleven lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
