/*
 * Holds the kpl_prepare_button layout root and its single TextView. inflate creates the view and
 * hands it to bind. bind requires schedule_prepare_btn somewhere below the root and throws a
 * NullPointerException naming that ID otherwise.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplPrepareButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView schedulePrepareBtn;

  private KplPrepareButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView schedulePrepareBtn) {
    this.rootView = rootView;
    this.schedulePrepareBtn = schedulePrepareBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplPrepareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPrepareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attachment, if requested, happens through addView
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.kpl_prepare_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPrepareButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_prepare_btn;
      TextView schedulePrepareBtn = ViewBindings.findChildViewById(rootView, id);
      if (schedulePrepareBtn == null) {
        break missingId;
      }

      // Because of the cast, bind only accepts a FrameLayout root. Any other root class throws
      // ClassCastException even when the child was found.
      return new KplPrepareButtonBinding((FrameLayout) rootView, schedulePrepareBtn);
    }
    // schedule_prepare_btn is the only ID that can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
