/*
 * Binds kpl_easy_progress_dialog, a FrameLayout containing a ProgressBar and a message TextView,
 * to final fields. The inflate overloads create the tree and pass it to bind, which checks
 * easy_progress_bar and then easy_progress_dialog_message. It builds the holder only when both are
 * found, so callers can set the message and progress through the fields without null checks.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplEasyProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar easyProgressBar;

  @NonNull
  public final TextView easyProgressDialogMessage;

  private KplEasyProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar easyProgressBar, @NonNull TextView easyProgressDialogMessage) {
    this.rootView = rootView;
    this.easyProgressBar = easyProgressBar;
    this.easyProgressDialogMessage = easyProgressDialogMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplEasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplEasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent value is never forwarded to the inflater; the branch below attaches
    // instead, and with a null parent that branch throws a NullPointerException.
    View root = inflater.inflate(R.layout.kpl_easy_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplEasyProgressDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.easy_progress_bar;
      ProgressBar easyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressBar == null) {
        break missingId;
      }

      id = R.id.easy_progress_dialog_message;
      TextView easyProgressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressDialogMessage == null) {
        break missingId;
      }

      return new KplEasyProgressDialogBinding((FrameLayout) rootView, easyProgressBar,
          easyProgressDialogMessage);
    }
    // id holds the failed lookup's id; getResourceName turns it into a package:type/entry name for
    // the message and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
