/*
 * Binds the activity_login_old layout under a FrameLayout root, giving typed final fields for the
 * back and logo images, the input container and title view, the password field with its delete and
 * visibility icons, the verification code field, the reset text and the tip and content texts.
 * inflate creates the view tree and passes it to bind. bind searches for all sixteen child ids one
 * after another and hands the results to the private constructor, which only stores them. Any
 * absent id stops binding with an exception instead of yielding a partly filled object.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.uikit.verify.KplVerificationCodeEditText;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplLoginTitle;

public final class ActivityLoginOldBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final FrameLayout loginOldInput;

  @NonNull
  public final ImageView loginOldNext;

  /**
   * Being a LinearLayout, this view cannot be the same object as the FrameLayout root returned by
   * getRoot, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout loginOldRoot;

  @NonNull
  public final KplLoginTitle loginOldTitle;

  @NonNull
  public final ClearableEditTextWithIcon loginPassword;

  @NonNull
  public final ImageView loginPasswordDel;

  @NonNull
  public final ImageView loginPasswordEye;

  @NonNull
  public final TextView loginPwdReset;

  @NonNull
  public final TextView loginPwdTips;

  @NonNull
  public final KplVerificationCodeEditText loginVerifyCode;

  @NonNull
  public final TextView loginVerifyTips;

  @NonNull
  public final RelativeLayout rlPwdTipsContainer;

  @NonNull
  public final TextView tvLoginContent;

  @NonNull
  public final TextView tvLoginLogo;

  /**
   * Stores the views in the order bind found them. Because the constructor is private, bind is the
   * only way to obtain an instance, and every field has passed its null check.
   */
  private ActivityLoginOldBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView ivLoginLogo, @NonNull FrameLayout loginOldInput,
      @NonNull ImageView loginOldNext, @NonNull LinearLayout loginOldRoot,
      @NonNull KplLoginTitle loginOldTitle, @NonNull ClearableEditTextWithIcon loginPassword,
      @NonNull ImageView loginPasswordDel, @NonNull ImageView loginPasswordEye,
      @NonNull TextView loginPwdReset, @NonNull TextView loginPwdTips,
      @NonNull KplVerificationCodeEditText loginVerifyCode, @NonNull TextView loginVerifyTips,
      @NonNull RelativeLayout rlPwdTipsContainer, @NonNull TextView tvLoginContent,
      @NonNull TextView tvLoginLogo) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.ivLoginLogo = ivLoginLogo;
    this.loginOldInput = loginOldInput;
    this.loginOldNext = loginOldNext;
    this.loginOldRoot = loginOldRoot;
    this.loginOldTitle = loginOldTitle;
    this.loginPassword = loginPassword;
    this.loginPasswordDel = loginPasswordDel;
    this.loginPasswordEye = loginPasswordEye;
    this.loginPwdReset = loginPwdReset;
    this.loginPwdTips = loginPwdTips;
    this.loginVerifyCode = loginVerifyCode;
    this.loginVerifyTips = loginVerifyTips;
    this.rlPwdTipsContainer = rlPwdTipsContainer;
    this.tvLoginContent = tvLoginContent;
    this.tvLoginLogo = tvLoginLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached, so the caller decides where it is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent only influences layout
    // parameters. When attachToParent is true the parent must be non-null, because addView is then
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_login_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is reassigned
    // before every search, so at a break it names the first missing view in the order below. For
    // example, with back_icon present and iv_login_logo absent, the message names iv_login_logo
    // and the remaining fourteen views are not searched.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.login_old_input;
      FrameLayout loginOldInput = ViewBindings.findChildViewById(rootView, id);
      if (loginOldInput == null) {
        break missingId;
      }

      id = R.id.login_old_next;
      ImageView loginOldNext = ViewBindings.findChildViewById(rootView, id);
      if (loginOldNext == null) {
        break missingId;
      }

      id = R.id.login_old_root;
      LinearLayout loginOldRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginOldRoot == null) {
        break missingId;
      }

      id = R.id.login_old_title;
      KplLoginTitle loginOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginOldTitle == null) {
        break missingId;
      }

      // The password field is taken as ClearableEditTextWithIcon. A view with this id of another
      // type would fail with ClassCastException at this assignment rather than produce null.
      id = R.id.login_password;
      ClearableEditTextWithIcon loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_del;
      ImageView loginPasswordDel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordDel == null) {
        break missingId;
      }

      id = R.id.login_password_eye;
      ImageView loginPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEye == null) {
        break missingId;
      }

      id = R.id.login_pwd_reset;
      TextView loginPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdReset == null) {
        break missingId;
      }

      id = R.id.login_pwd_tips;
      TextView loginPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdTips == null) {
        break missingId;
      }

      id = R.id.login_verify_code;
      KplVerificationCodeEditText loginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_verify_tips;
      TextView loginVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyTips == null) {
        break missingId;
      }

      id = R.id.rlPwdTipsContainer;
      RelativeLayout rlPwdTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdTipsContainer == null) {
        break missingId;
      }

      id = R.id.tv_login_content;
      TextView tvLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContent == null) {
        break missingId;
      }

      id = R.id.tv_login_logo;
      TextView tvLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLogo == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new ActivityLoginOldBinding((FrameLayout) rootView, backIcon, ivLoginLogo,
          loginOldInput, loginOldNext, loginOldRoot, loginOldTitle, loginPassword, loginPasswordDel,
          loginPasswordEye, loginPwdReset, loginPwdTips, loginVerifyCode, loginVerifyTips,
          rlPwdTipsContainer, tvLoginContent, tvLoginLogo);
    }
    // getResourceName converts the stored id into the package:type/name form, so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
