/*
 * Binds the activity_edit_info layout and exposes fifteen child views under a FrameLayout root.
 * Among them are a RadioGroup with two RadioButtons, a CircleImageView, and a
 * ClearableEditTextWithIcon from the UI kit. Either inflate overload produces the root and passes
 * it to bind, which resolves all fifteen ids in a fixed order. The first absent id aborts with a
 * NullPointerException naming it, so a partially filled binding is never returned. Several ids
 * carry a login prefix, yet they are looked up in this layout like the rest.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Root of the whole layout, distinct from loginInputRoot, which is only a child RelativeLayout
   * found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView editDone;

  @NonNull
  public final RelativeLayout editInfoBack;

  @NonNull
  public final RadioButton editInputGenderBoy;

  @NonNull
  public final RadioButton editInputGenderGirl;

  @NonNull
  public final RadioGroup editInputGenderGroup;

  @NonNull
  public final CircleImageView ivEditAvatar;

  @NonNull
  public final View loginDateLine;

  @NonNull
  public final LinearLayout loginInfoInput;

  @NonNull
  public final ImageView loginInputDateDel;

  @NonNull
  public final RelativeLayout loginInputRoot;

  @NonNull
  public final View loginNameLine;

  @NonNull
  public final RelativeLayout rlEditAvatar;

  @NonNull
  public final TextView tvEditAvatar;

  @NonNull
  public final TextView tvEditBirth;

  @NonNull
  public final ClearableEditTextWithIcon tvEditName;

  /**
   * Takes the views in the same order bind finds them; only bind calls this.
   */
  private ActivityEditInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView editDone,
      @NonNull RelativeLayout editInfoBack, @NonNull RadioButton editInputGenderBoy,
      @NonNull RadioButton editInputGenderGirl, @NonNull RadioGroup editInputGenderGroup,
      @NonNull CircleImageView ivEditAvatar, @NonNull View loginDateLine,
      @NonNull LinearLayout loginInfoInput, @NonNull ImageView loginInputDateDel,
      @NonNull RelativeLayout loginInputRoot, @NonNull View loginNameLine,
      @NonNull RelativeLayout rlEditAvatar, @NonNull TextView tvEditAvatar,
      @NonNull TextView tvEditBirth, @NonNull ClearableEditTextWithIcon tvEditName) {
    this.rootView = rootView;
    this.editDone = editDone;
    this.editInfoBack = editInfoBack;
    this.editInputGenderBoy = editInputGenderBoy;
    this.editInputGenderGirl = editInputGenderGirl;
    this.editInputGenderGroup = editInputGenderGroup;
    this.ivEditAvatar = ivEditAvatar;
    this.loginDateLine = loginDateLine;
    this.loginInfoInput = loginInfoInput;
    this.loginInputDateDel = loginInputDateDel;
    this.loginInputRoot = loginInputRoot;
    this.loginNameLine = loginNameLine;
    this.rlEditAvatar = rlEditAvatar;
    this.tvEditAvatar = tvEditAvatar;
    this.tvEditBirth = tvEditBirth;
    this.tvEditName = tvEditName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which bind
    // needs. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id in place.
    // Lookups run in field order, so if both edit_done and tv_edit_name are absent, edit_done is
    // reported and the later ids are never searched.
    missingId: {
      id = R.id.edit_done;
      ImageView editDone = ViewBindings.findChildViewById(rootView, id);
      if (editDone == null) {
        break missingId;
      }

      id = R.id.edit_info_back;
      RelativeLayout editInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (editInfoBack == null) {
        break missingId;
      }

      id = R.id.edit_input_gender_boy;
      RadioButton editInputGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (editInputGenderBoy == null) {
        break missingId;
      }

      id = R.id.edit_input_gender_girl;
      RadioButton editInputGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (editInputGenderGirl == null) {
        break missingId;
      }

      id = R.id.edit_input_gender_group;
      RadioGroup editInputGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (editInputGenderGroup == null) {
        break missingId;
      }

      id = R.id.iv_edit_avatar;
      CircleImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.login_date_line;
      // The result is assigned to a plain View, so a view of any class satisfies this lookup.
      View loginDateLine = ViewBindings.findChildViewById(rootView, id);
      if (loginDateLine == null) {
        break missingId;
      }

      id = R.id.login_info_input;
      LinearLayout loginInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoInput == null) {
        break missingId;
      }

      id = R.id.login_input_date_del;
      ImageView loginInputDateDel = ViewBindings.findChildViewById(rootView, id);
      if (loginInputDateDel == null) {
        break missingId;
      }

      id = R.id.login_input_root;
      RelativeLayout loginInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginInputRoot == null) {
        break missingId;
      }

      id = R.id.login_name_line;
      // Same untyped lookup as login_date_line.
      View loginNameLine = ViewBindings.findChildViewById(rootView, id);
      if (loginNameLine == null) {
        break missingId;
      }

      id = R.id.rl_edit_avatar;
      RelativeLayout rlEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAvatar == null) {
        break missingId;
      }

      id = R.id.tv_edit_avatar;
      TextView tvEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAvatar == null) {
        break missingId;
      }

      id = R.id.tv_edit_birth;
      TextView tvEditBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBirth == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      // If tv_edit_name refers to a view that is not a ClearableEditTextWithIcon, the implicit
      // cast here throws ClassCastException rather than the missing-view NullPointerException.
      ClearableEditTextWithIcon tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityEditInfoBinding((FrameLayout) rootView, editDone, editInfoBack,
          editInputGenderBoy, editInputGenderGirl, editInputGenderGroup, ivEditAvatar, loginDateLine,
          loginInfoInput, loginInputDateDel, loginInputRoot, loginNameLine, rlEditAvatar,
          tvEditAvatar, tvEditBirth, tvEditName);
    }
    // Converts the failing id to its resource name so the message identifies which of the fifteen
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
