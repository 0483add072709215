/*
 * Holds the views of a simple dialog layout: a LinearLayout root with title, message, and cancel
 * and positive TextViews. inflate loads the layout and defers to bind. bind finds each TextView by
 * id and returns the holder, or throws naming the first id it cannot find.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class NormalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel text, found under id tv_cancle; the field and the layout id must keep this same
   * spelling.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private NormalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvMessage, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvMessage = tvMessage;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the dialog's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.normal_dialog, parent, false);
    // With attachToParent true a null parent makes addView fail, so a parent must be passed in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run cancel, message, positive, title. For example, if message and title are both
    // absent, id stays tv_message and the error names it.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class fails here even after all four
      // lookups succeed.
      return new NormalDialogBinding((LinearLayout) rootView, tvCancle, tvMessage, tvPositive,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
