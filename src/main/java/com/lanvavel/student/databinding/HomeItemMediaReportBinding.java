/*
 * Holds the views of a media report item whose LinearLayout root also serves as llMediaReport.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds three text children in order and throws a NullPointerException naming the first one
 * absent. It then casts the root for llMediaReport, so a returned binding never has a null field.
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

public final class HomeItemMediaReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPublish;

  @NonNull
  public final TextView itemSubSrc;

  @NonNull
  public final TextView itemTitle;

  /**
   * This refers to the root itself, the same object getRoot returns, and it is filled by cast in
   * bind.
   */
  @NonNull
  public final LinearLayout llMediaReport;

  private HomeItemMediaReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPublish, @NonNull TextView itemSubSrc, @NonNull TextView itemTitle,
      @NonNull LinearLayout llMediaReport) {
    this.rootView = rootView;
    this.itemPublish = itemPublish;
    this.itemSubSrc = itemSubSrc;
    this.itemTitle = itemTitle;
    this.llMediaReport = llMediaReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMediaReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMediaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.home_item_media_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMediaReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id holds the current lookup's id at each break. If item_sub_src is missing, item_publish
    // passes, the message names item_sub_src, and item_title is not searched.
    missingId: {
      id = R.id.item_publish;
      TextView itemPublish = ViewBindings.findChildViewById(rootView, id);
      if (itemPublish == null) {
        break missingId;
      }

      id = R.id.item_sub_src;
      TextView itemSubSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemSubSrc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, and a root that is not a LinearLayout
      // throws ClassCastException once all three children have been found.
      LinearLayout llMediaReport = (LinearLayout) rootView;

      // Reached only after all three lookups succeed, with the root passed both as rootView and as
      // llMediaReport.
      return new HomeItemMediaReportBinding((LinearLayout) rootView, itemPublish, itemSubSrc,
          itemTitle, llMediaReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
