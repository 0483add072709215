/*
 * Binds the activity_setting layout: a ConstraintLayout root with one ImageView, eight
 * RelativeLayouts and one TextView, each found by ID and stored in a public final field. The
 * inflate overloads create the view hierarchy and pass its root to bind, which resolves the ten
 * children in a fixed order and only then calls the private constructor. If a lookup returns null,
 * bind stops at that child and throws a NullPointerException carrying its resource name, so later
 * children are not searched. Callers reach the views through the fields and the root through
 * getRoot.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

/**
 * Every field is assigned once in the constructor, so a binding stays tied to the one view tree it
 * was built from; a newly inflated layout needs a new binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cacheNext;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlClosePush;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlPrivacyArgument;

  @NonNull
  public final RelativeLayout rlSettingCache;

  @NonNull
  public final RelativeLayout rlSettingUser;

  @NonNull
  public final RelativeLayout rlUploadLog;

  @NonNull
  public final RelativeLayout settingBack;

  @NonNull
  public final TextView tvSettingCache;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cacheNext,
      @NonNull RelativeLayout rlAccountSafe, @NonNull RelativeLayout rlClosePush,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlPrivacyArgument,
      @NonNull RelativeLayout rlSettingCache, @NonNull RelativeLayout rlSettingUser,
      @NonNull RelativeLayout rlUploadLog, @NonNull RelativeLayout settingBack,
      @NonNull TextView tvSettingCache) {
    this.rootView = rootView;
    this.cacheNext = cacheNext;
    this.rlAccountSafe = rlAccountSafe;
    this.rlClosePush = rlClosePush;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlPrivacyArgument = rlPrivacyArgument;
    this.rlSettingCache = rlSettingCache;
    this.rlSettingUser = rlSettingUser;
    this.rlUploadLog = rlUploadLog;
    this.settingBack = settingBack;
    this.tvSettingCache = tvSettingCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search order decides which ID is reported when several children are missing: for
      // example, if both cache_next and tv_setting_cache are absent, only cache_next is named.
      id = R.id.cache_next;
      ImageView cacheNext = ViewBindings.findChildViewById(rootView, id);
      if (cacheNext == null) {
        break missingId;
      }

      id = R.id.rl_account_safe;
      RelativeLayout rlAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_close_push;
      RelativeLayout rlClosePush = ViewBindings.findChildViewById(rootView, id);
      if (rlClosePush == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_privacy_argument;
      RelativeLayout rlPrivacyArgument = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyArgument == null) {
        break missingId;
      }

      id = R.id.rl_setting_cache;
      RelativeLayout rlSettingCache = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCache == null) {
        break missingId;
      }

      id = R.id.rl_setting_user;
      RelativeLayout rlSettingUser = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUser == null) {
        break missingId;
      }

      id = R.id.rl_upload_log;
      RelativeLayout rlUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadLog == null) {
        break missingId;
      }

      id = R.id.setting_back;
      RelativeLayout settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.tv_setting_cache;
      TextView tvSettingCache = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCache == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to ConstraintLayout, so
      // binding a view of another type throws ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, cacheNext, rlAccountSafe,
          rlClosePush, rlDeleteAccount, rlPrivacyArgument, rlSettingCache, rlSettingUser,
          rlUploadLog, settingBack, tvSettingCache);
    }
    // id holds whichever ID was assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
