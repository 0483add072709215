/*
 * Binds the dialog title section: a LinearLayout root with an ImageButton and a title TextView. It
 * is used standalone through inflate, or nested: NimEasyAlertDialogDefaultLayoutBinding.bind
 * passes it the title's root view.
 */
package com.lanvavel.student.databinding;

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

import com.lanvavel.student.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimEasyAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the title layout's root; parent, if given,
    // only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.nim_easy_alert_dialog_title, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimEasyAlertDialogTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked before the text view, so if both are absent the error names
    // easy_dialog_title_button.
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

      // The root must be a LinearLayout. When bound through the default layout, this is the view
      // found under easy_dialog_title_view, so that view's class must match.
      return new NimEasyAlertDialogTitleBinding((LinearLayout) rootView, easyDialogTitleButton,
          easyDialogTitleTextView);
    }
    // getResourceName gives a "package:id/name" string, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
