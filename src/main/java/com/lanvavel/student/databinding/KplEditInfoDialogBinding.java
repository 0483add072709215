/*
 * Inflates or wraps the kpl_edit_info_dialog layout and exposes its RelativeLayout root plus eight
 * child views as typed final fields. Callers reach it through either inflate overload, and both
 * end in bind; they can also call bind directly on a view that is already inflated. bind is the
 * one place that checks every child exists before the object is built, so a returned binding never
 * holds a null field.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplEditInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEditAvatar;

  @NonNull
  public final LinearLayout llEditSex;

  @NonNull
  public final TextView tvEditAvatarCancel;

  @NonNull
  public final TextView tvEditDialogBoy;

  @NonNull
  public final TextView tvEditDialogCamera;

  @NonNull
  public final TextView tvEditDialogGirl;

  @NonNull
  public final TextView tvEditDialogPhoto;

  @NonNull
  public final TextView tvEditSexCancel;

  /**
   * Private, so bind is the only way in; it stores the references as given and does no checks of
   * its own.
   */
  private KplEditInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEditAvatar, @NonNull LinearLayout llEditSex,
      @NonNull TextView tvEditAvatarCancel, @NonNull TextView tvEditDialogBoy,
      @NonNull TextView tvEditDialogCamera, @NonNull TextView tvEditDialogGirl,
      @NonNull TextView tvEditDialogPhoto, @NonNull TextView tvEditSexCancel) {
    this.rootView = rootView;
    this.llEditAvatar = llEditAvatar;
    this.llEditSex = llEditSex;
    this.tvEditAvatarCancel = tvEditAvatarCancel;
    this.tvEditDialogBoy = tvEditDialogBoy;
    this.tvEditDialogCamera = tvEditDialogCamera;
    this.tvEditDialogGirl = tvEditDialogGirl;
    this.tvEditDialogPhoto = tvEditDialogPhoto;
    this.tvEditSexCancel = tvEditSexCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplEditInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplEditInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent.
    // It still returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.kpl_edit_info_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplEditInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this block and skips the return; id still holds the value
    // used by the lookup that failed.
    missingId: {
      // Lookups run in this order, so if both ll_edit_sex and tv_edit_dialog_boy are missing, the
      // break happens with id set to ll_edit_sex and only that one is named.
      id = R.id.ll_edit_avatar;
      LinearLayout llEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llEditAvatar == null) {
        break missingId;
      }

      id = R.id.ll_edit_sex;
      LinearLayout llEditSex = ViewBindings.findChildViewById(rootView, id);
      if (llEditSex == null) {
        break missingId;
      }

      id = R.id.tv_edit_avatar_cancel;
      TextView tvEditAvatarCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAvatarCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_dialog_boy;
      TextView tvEditDialogBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDialogBoy == null) {
        break missingId;
      }

      id = R.id.tv_edit_dialog_camera;
      TextView tvEditDialogCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDialogCamera == null) {
        break missingId;
      }

      id = R.id.tv_edit_dialog_girl;
      TextView tvEditDialogGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDialogGirl == null) {
        break missingId;
      }

      id = R.id.tv_edit_dialog_photo;
      TextView tvEditDialogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDialogPhoto == null) {
        break missingId;
      }

      id = R.id.tv_edit_sex_cancel;
      TextView tvEditSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSexCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new KplEditInfoDialogBinding((RelativeLayout) rootView, llEditAvatar, llEditSex,
          tvEditAvatarCancel, tvEditDialogBoy, tvEditDialogCamera, tvEditDialogGirl,
          tvEditDialogPhoto, tvEditSexCancel);
    }
    // Only reached through a break; getResourceName turns the int id back into its full resource
    // name for the message, and it throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
