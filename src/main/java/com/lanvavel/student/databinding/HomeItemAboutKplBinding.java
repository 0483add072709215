/*
 * Holds the views of a home item layout whose LinearLayout root also serves as the llAboutKpl
 * field. inflate builds the layout, optionally attaches it, and passes the root to bind. bind
 * finds four children in a fixed order and throws a NullPointerException naming the first missing
 * id. After that, it casts the root itself for llAboutKpl and returns a binding with every field
 * set.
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

public final class HomeItemAboutKplBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAboutKplContent;

  @NonNull
  public final ImageView itemAboutKplImage;

  @NonNull
  public final TextView itemAboutKplTitle;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * This is the same object as rootView, because bind takes it from the root by cast, not by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llAboutKpl;

  /**
   * The constructor is private, so instances come only from bind, after all four child lookups
   * succeed.
   */
  private HomeItemAboutKplBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAboutKplContent, @NonNull ImageView itemAboutKplImage,
      @NonNull TextView itemAboutKplTitle, @NonNull ImageView ivVideoIcon,
      @NonNull LinearLayout llAboutKpl) {
    this.rootView = rootView;
    this.itemAboutKplContent = itemAboutKplContent;
    this.itemAboutKplImage = itemAboutKplImage;
    this.itemAboutKplTitle = itemAboutKplTitle;
    this.ivVideoIcon = ivVideoIcon;
    this.llAboutKpl = llAboutKpl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAboutKplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAboutKplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_about_kpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAboutKplBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break reports the view that was missing. If
    // iv_video_icon is the only one absent, three lookups pass and the message names
    // iv_video_icon.
    missingId: {
      id = R.id.item_about_kpl_content;
      TextView itemAboutKplContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutKplContent == null) {
        break missingId;
      }

      id = R.id.item_about_kpl_image;
      ImageView itemAboutKplImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutKplImage == null) {
        break missingId;
      }

      id = R.id.item_about_kpl_title;
      TextView itemAboutKplTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutKplTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched, since it is the view stored as llAboutKpl. A
      // non-LinearLayout root throws ClassCastException here, but only after the children were
      // found.
      LinearLayout llAboutKpl = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as llAboutKpl.
      return new HomeItemAboutKplBinding((LinearLayout) rootView, itemAboutKplContent,
          itemAboutKplImage, itemAboutKplTitle, ivVideoIcon, llAboutKpl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
