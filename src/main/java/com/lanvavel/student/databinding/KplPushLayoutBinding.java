/*
 * Binds the kpl_push_layout view tree to a holder with one ImageView and three TextViews under a
 * LinearLayout root. inflate optionally attaches the root to a parent and passes it to bind. bind
 * resolves the four children in a fixed order and returns a holder only when all are present.
 * Otherwise it throws with the missing ID's resource name.
 */
package com.lanvavel.student.databinding;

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

import com.lanvavel.student.R;

public final class KplPushLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvCustomTitle;

  private KplPushLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView customIcon,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomTime,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.customIcon = customIcon;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomTime = tvCustomTime;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here. Attachment is a separate addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpl_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPushLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, content, time, title, and the first null ends the block. If
    // both tv_custom_time and tv_custom_title are missing, only tv_custom_time is reported.
    missingId: {
      id = R.id.custom_icon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so swapping two of them here would still
      // compile but would bind the wrong views to the fields.
      return new KplPushLayoutBinding((LinearLayout) rootView, customIcon, tvCustomContent,
          tvCustomTime, tvCustomTitle);
    }
    // The message names a single ID, the first one that failed, never the full set of missing
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
