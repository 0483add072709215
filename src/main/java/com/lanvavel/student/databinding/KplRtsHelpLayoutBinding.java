/*
 * Binds the kpl_rts_help_layout root and three children: two LinearLayouts and a close icon.
 * inflate hands the root to bind. bind finds the children in order and throws with the resource
 * name of the first one missing, or else builds the holder through the private constructor.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplRtsHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both help entries are typed LinearLayout. bind assigns the lookup result to that type, so a
   * different view class under this ID would fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout installCameraHelp;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final LinearLayout uploadLogHelp;

  private KplRtsHelpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout installCameraHelp, @NonNull ImageView ivClosePopup,
      @NonNull LinearLayout uploadLogHelp) {
    this.rootView = rootView;
    this.installCameraHelp = installCameraHelp;
    this.ivClosePopup = ivClosePopup;
    this.uploadLogHelp = uploadLogHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplRtsHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplRtsHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true without a parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.kpl_rts_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplRtsHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.install_camera_help;
      LinearLayout installCameraHelp = ViewBindings.findChildViewById(rootView, id);
      if (installCameraHelp == null) {
        break missingId;
      }

      // This ID also appears in KplRtsAddLayoutBinding. The lookup is limited to this root, so it
      // finds only this layout's close icon.
      id = R.id.iv_close_popup;
      ImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.upload_log_help;
      LinearLayout uploadLogHelp = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogHelp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root class throws even after all three
      // children were found.
      return new KplRtsHelpLayoutBinding((LinearLayout) rootView, installCameraHelp, ivClosePopup,
          uploadLogHelp);
    }
    // The message names at most one ID. If upload_log_help and iv_close_popup are both missing,
    // only iv_close_popup appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
