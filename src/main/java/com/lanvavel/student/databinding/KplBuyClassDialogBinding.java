/*
 * Binds kpl_buy_class_dialog, a FrameLayout whose only required child is the iv_close_btn image,
 * to a small holder. inflate produces the tree and optionally adds it to a parent, and bind
 * confirms the close image exists before returning the holder.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplBuyClassDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  private KplBuyClassDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseBtn) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplBuyClassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplBuyClassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned root the layout's frame rather than the parent;
    // addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.kpl_buy_class_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplBuyClassDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // Reaching here means iv_close_btn was found; the cast still requires the root to be a
      // FrameLayout.
      return new KplBuyClassDialogBinding((FrameLayout) rootView, ivCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
