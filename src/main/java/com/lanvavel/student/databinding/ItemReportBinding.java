/*
 * Binds the item_report layout: inflate builds the tree under a LinearLayout root, and bind finds
 * six required children by id, one of them a CircleImageView, then passes them all to the private
 * constructor. The fields are final and set once, so callers read them directly after bind
 * returns.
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

import com.zalnerio.uikit.CircleImageView;
import com.lanvavel.student.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so bind expects that class or a subclass at item_coach_avatar. A
   * view of another class there fails with ClassCastException on assignment.
   */
  @NonNull
  public final CircleImageView itemCoachAvatar;

  @NonNull
  public final TextView itemCoachName;

  @NonNull
  public final ImageView itemKlassIcon;

  @NonNull
  public final TextView itemKlassTitle;

  @NonNull
  public final TextView itemReportDetail;

  @NonNull
  public final TextView itemScheduleDate;

  private ItemReportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemCoachAvatar, @NonNull TextView itemCoachName,
      @NonNull ImageView itemKlassIcon, @NonNull TextView itemKlassTitle,
      @NonNull TextView itemReportDetail, @NonNull TextView itemScheduleDate) {
    this.rootView = rootView;
    this.itemCoachAvatar = itemCoachAvatar;
    this.itemCoachName = itemCoachName;
    this.itemKlassIcon = itemKlassIcon;
    this.itemKlassTitle = itemKlassTitle;
    this.itemReportDetail = itemReportDetail;
    this.itemScheduleDate = itemScheduleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind. When attachToParent is
    // true, addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search so the error path can name the first missing view. For
    // example, item_klass_icon is named when it and item_schedule_date are both absent.
    missingId: {
      id = R.id.item_coach_avatar;
      CircleImageView itemCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemCoachAvatar == null) {
        break missingId;
      }

      id = R.id.item_coach_name;
      TextView itemCoachName = ViewBindings.findChildViewById(rootView, id);
      if (itemCoachName == null) {
        break missingId;
      }

      id = R.id.item_klass_icon;
      ImageView itemKlassIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemKlassIcon == null) {
        break missingId;
      }

      id = R.id.item_klass_title;
      TextView itemKlassTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemKlassTitle == null) {
        break missingId;
      }

      id = R.id.item_report_detail;
      TextView itemReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemReportDetail == null) {
        break missingId;
      }

      id = R.id.item_schedule_date;
      TextView itemScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemReportBinding((LinearLayout) rootView, itemCoachAvatar, itemCoachName,
          itemKlassIcon, itemKlassTitle, itemReportDetail, itemScheduleDate);
    }
    // getResourceName gives the full resource name for the message, and the exception thrown is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
