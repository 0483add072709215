/*
 * Binds the views of the kpl_edit_info_dialog layout into one object that holds its RelativeLayout
 * root and eight child views: two LinearLayout groups and six TextViews. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and throws on the first one it
 * cannot find, so an instance exists only when every view was found. Callers reach the children
 * through the public final fields and the root through getRoot.
 */
package com.zalnerio.common.databinding;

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

import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code kpl_edit_info_dialog.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class KplEditInfoDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view.
   */
  @NonNull
  public final LinearLayout llEditAvatar;

  /**
   * The view.
   */
  @NonNull
  public final LinearLayout llEditSex;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvEditAvatarCancel;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvEditDialogBoy;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvEditDialogCamera;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvEditDialogGirl;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvEditDialogPhoto;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvEditSexCancel;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned a non-null view.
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

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplEditInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to supply layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplEditInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent; the
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.kpl_edit_info_dialog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or the cast in the return throws
   * ClassCastException. The lookup order only decides which id is reported: if both ll_edit_sex
   * and tv_edit_dialog_girl are missing, the error names ll_edit_sex, because it is checked first.
   */
  @NonNull
  public static KplEditInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only when all eight lookups succeeded; any failure jumps past this return to the
      // throw below.
      return new KplEditInfoDialogBinding((RelativeLayout) rootView, llEditAvatar, llEditSex,
          tvEditAvatarCancel, tvEditDialogBoy, tvEditDialogCamera, tvEditDialogGirl,
          tvEditDialogPhoto, tvEditSexCancel);
    }
    // Turns the int id left by the failed lookup into its package:type/entry resource name, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
