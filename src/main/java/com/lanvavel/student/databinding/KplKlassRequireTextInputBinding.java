/*
 * Inflates or wraps the kpl_klass_require_text_input layout and exposes its EditText, its TextView
 * and its RelativeLayout root as fields. bind looks up two children and reuses the root for the
 * third field, so sendEdtContainer and getRoot return the same view. Both inflate overloads route
 * through bind.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplKlassRequireTextInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText sendEdt;

  @NonNull
  public final RelativeLayout sendEdtContainer;

  @NonNull
  public final TextView tvCommentCount;

  private KplKlassRequireTextInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText sendEdt, @NonNull RelativeLayout sendEdtContainer,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.sendEdt = sendEdt;
    this.sendEdtContainer = sendEdtContainer;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplKlassRequireTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplKlassRequireTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here, so the result is the
    // layout's root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.kpl_klass_require_text_input, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplKlassRequireTextInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.send_edt;
      EditText sendEdt = ViewBindings.findChildViewById(rootView, id);
      if (sendEdt == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it cannot be missing and never sets id; the id
      // left at this point is still send_edt.
      RelativeLayout sendEdtContainer = (RelativeLayout) rootView;

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      return new KplKlassRequireTextInputBinding((RelativeLayout) rootView, sendEdt,
          sendEdtContainer, tvCommentCount);
    }
    // Only reached via break; the name comes from whichever id was last assigned before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
