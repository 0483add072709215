/*
 * Binds the dialog title layout: a LinearLayout root with an image button and a title text view.
 * Besides being inflated on its own, it is bound by NimEasyAlertDialogDefaultLayoutBinding over
 * the title container that class already found. So bind takes any View and casts it to
 * LinearLayout only after both children are found.
 */
package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.common.R;

public final class NimEasyAlertDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton easyDialogTitleButton;

  @NonNull
  public final TextView easyDialogTitleTextView;

  private NimEasyAlertDialogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton easyDialogTitleButton, @NonNull TextView easyDialogTitleTextView) {
    this.rootView = rootView;
    this.easyDialogTitleButton = easyDialogTitleButton;
    this.easyDialogTitleTextView = easyDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimEasyAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes from XML are dropped, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimEasyAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_easy_alert_dialog_title, parent, false);
    if (attachToParent) {
      // A null parent reaches here only if attachToParent is true, and then addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimEasyAlertDialogTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.easy_dialog_title_button;
      ImageButton easyDialogTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleButton == null) {
        break missingId;
      }

      id = R.id.easy_dialog_title_text_view;
      TextView easyDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleTextView == null) {
        break missingId;
      }

      return new NimEasyAlertDialogTitleBinding((LinearLayout) rootView, easyDialogTitleButton,
          easyDialogTitleTextView);
    }
    // If the button is missing, the text view is never searched, so the message names
    // easy_dialog_title_button even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
