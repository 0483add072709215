/*
 * Holds typed references to the views of the activity_about layout, built either by inflating that
 * layout or by looking up children of an existing root. Both inflate overloads end in bind, which
 * finds seven child views by id in a fixed order. If any of them is absent, bind throws a
 * NullPointerException naming the first missing id. Once built, the fields and the FrameLayout
 * root never change.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reached only through getRoot, while the children are
   * reached through the public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView commentUs;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlAboutTel;

  @NonNull
  public final RelativeLayout rlAboutWechat;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlDisclaimer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null once construction finishes.
   */
  private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView commentUs, @NonNull ImageView ivNext,
      @NonNull RelativeLayout rlAboutTel, @NonNull RelativeLayout rlAboutWechat,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlDisclaimer) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.commentUs = commentUs;
    this.ivNext = ivNext;
    this.rlAboutTel = rlAboutTel;
    this.rlAboutWechat = rlAboutWechat;
    this.rlAgreement = rlAgreement;
    this.rlDisclaimer = rlDisclaimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and attaching is done below only on
    // request. So parent may be null when attachToParent is false, but must be non-null when it is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the missing view's id. For example, if comment_us is absent, id equals R.id.comment_us and
    // the app_version found before it is discarded.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.comment_us;
      TextView commentUs = ViewBindings.findChildViewById(rootView, id);
      if (commentUs == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rl_about_tel;
      RelativeLayout rlAboutTel = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutTel == null) {
        break missingId;
      }

      id = R.id.rl_about_wechat;
      RelativeLayout rlAboutWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutWechat == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_disclaimer;
      RelativeLayout rlDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (rlDisclaimer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityAboutBinding((FrameLayout) rootView, appVersion, commentUs, ivNext,
          rlAboutTel, rlAboutWechat, rlAgreement, rlDisclaimer);
    }
    // Reached only through a break. It turns the failing id into its resource name, in
    // package:id/entry form, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
