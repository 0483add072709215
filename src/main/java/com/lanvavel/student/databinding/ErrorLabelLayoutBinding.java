/*
 * Wraps error_label_layout, whose root is a RelativeLayout holding one required TextView. Both
 * inflate overloads funnel into bind, which looks the text view up by id. If the view is absent,
 * bind throws a NullPointerException naming the missing resource instead of returning a partial
 * binding.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ErrorLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * Private, so the only instances come from bind, after the child view has been found.
   */
  private ErrorLabelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent, while adding
    // it by hand keeps a single path through bind; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.error_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every missing view share one error path; id holds the last id tried
    // when the break happens, so the message names that view.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException.
      return new ErrorLabelLayoutBinding((RelativeLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
