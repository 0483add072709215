/*
 * Holds typed references to the views of the kpl_empty_view layout: a LinearLayout root, the
 * wlc_empty_tips TextView and the wlc_empty_tips_icon ImageView. Both inflate overloads end in
 * bind. bind looks up each child by id and calls the private constructor only after both lookups
 * succeed, so an instance exists only when every view was found. getRoot returns the LinearLayout
 * so it can be placed in a hierarchy.
 */
package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.common.R;

public final class KplEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wlcEmptyTips;

  @NonNull
  public final ImageView wlcEmptyTipsIcon;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private KplEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView wlcEmptyTips,
      @NonNull ImageView wlcEmptyTipsIcon) {
    this.rootView = rootView;
    this.wlcEmptyTips = wlcEmptyTips;
    this.wlcEmptyTipsIcon = wlcEmptyTipsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while false keeps inflate returning the new
    // root rather than the parent. The separate addView then does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.kpl_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.wlc_empty_tips;
      TextView wlcEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (wlcEmptyTips == null) {
        break missingId;
      }

      id = R.id.wlc_empty_tips_icon;
      ImageView wlcEmptyTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (wlcEmptyTipsIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new KplEmptyViewBinding((LinearLayout) rootView, wlcEmptyTips, wlcEmptyTipsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
