/*
 * Binds the homework_invite_dialog layout: a RelativeLayout root that holds two ImageViews
 * (homeworkInviteCode and ivShareTips) and four LinearLayouts (llShareMenu, shareLocal,
 * shareWechat0 and shareWechat1). inflate builds the view tree and passes it to bind. bind looks
 * up each child by ID in a fixed order and throws if any is absent, so a binding object exists
 * only when every field is set. The root is also exposed as homeworkInviteDialog, so that field
 * and getRoot return the same view.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class HomeworkInviteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeworkInviteCode;

  /**
   * This is the same object as rootView. bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout homeworkInviteDialog;

  @NonNull
  public final ImageView ivShareTips;

  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final LinearLayout shareLocal;

  @NonNull
  public final LinearLayout shareWechat0;

  @NonNull
  public final LinearLayout shareWechat1;

  private HomeworkInviteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeworkInviteCode, @NonNull RelativeLayout homeworkInviteDialog,
      @NonNull ImageView ivShareTips, @NonNull LinearLayout llShareMenu,
      @NonNull LinearLayout shareLocal, @NonNull LinearLayout shareWechat0,
      @NonNull LinearLayout shareWechat1) {
    this.rootView = rootView;
    this.homeworkInviteCode = homeworkInviteCode;
    this.homeworkInviteDialog = homeworkInviteDialog;
    this.ivShareTips = ivShareTips;
    this.llShareMenu = llShareMenu;
    this.shareLocal = shareLocal;
    this.shareWechat0 = shareWechat0;
    this.shareWechat1 = shareWechat1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root without attaching it. A
    // caller asking for attachToParent with a null parent gets a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.homework_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkInviteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. For example, if ll_share_menu is absent, the exception names that ID.
    missingId: {
      id = R.id.homework_invite_code;
      ImageView homeworkInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (homeworkInviteCode == null) {
        break missingId;
      }

      // The root view is the dialog container itself. This cast throws ClassCastException if the
      // root is some other type.
      RelativeLayout homeworkInviteDialog = (RelativeLayout) rootView;

      id = R.id.iv_share_tips;
      ImageView ivShareTips = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTips == null) {
        break missingId;
      }

      id = R.id.ll_share_menu;
      LinearLayout llShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (llShareMenu == null) {
        break missingId;
      }

      id = R.id.share_local;
      LinearLayout shareLocal = ViewBindings.findChildViewById(rootView, id);
      if (shareLocal == null) {
        break missingId;
      }

      id = R.id.share_wechat_0;
      LinearLayout shareWechat0 = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat0 == null) {
        break missingId;
      }

      id = R.id.share_wechat_1;
      LinearLayout shareWechat1 = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat1 == null) {
        break missingId;
      }

      return new HomeworkInviteDialogBinding((RelativeLayout) rootView, homeworkInviteCode,
          homeworkInviteDialog, ivShareTips, llShareMenu, shareLocal, shareWechat0, shareWechat1);
    }
    // Reached only through a break. It turns the failing ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
