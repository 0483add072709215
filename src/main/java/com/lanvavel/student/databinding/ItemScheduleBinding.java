/*
 * Holds the views of the item_schedule layout as public final fields: a LinearLayout root with one
 * CircleImageView, five TextViews and one ImageView. Callers either inflate a fresh tree,
 * optionally adding it to a parent, or bind an existing root; both paths end in bind. bind walks
 * the seven ids in declaration order and stores each child it finds. It constructs the holder only
 * after the last lookup succeeds; any absent id ends in a NullPointerException carrying that id's
 * resource name.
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

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemCoachAvatar;

  @NonNull
  public final TextView itemCoachName;

  @NonNull
  public final TextView itemKlassTitle;

  @NonNull
  public final TextView itemScheduleDate;

  @NonNull
  public final TextView itemScheduleDownTime;

  @NonNull
  public final TextView itemSchedulePrepare;

  @NonNull
  public final ImageView ivPrepareYes;

  private ItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemCoachAvatar, @NonNull TextView itemCoachName,
      @NonNull TextView itemKlassTitle, @NonNull TextView itemScheduleDate,
      @NonNull TextView itemScheduleDownTime, @NonNull TextView itemSchedulePrepare,
      @NonNull ImageView ivPrepareYes) {
    this.rootView = rootView;
    this.itemCoachAvatar = itemCoachAvatar;
    this.itemCoachName = itemCoachName;
    this.itemKlassTitle = itemKlassTitle;
    this.itemScheduleDate = itemScheduleDate;
    this.itemScheduleDownTime = itemScheduleDownTime;
    this.itemSchedulePrepare = itemSchedulePrepare;
    this.ivPrepareYes = ivPrepareYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, list, true) inflates with list's layout params, adds the row
    // to list via addView, then binds it. inflate(inflater) passes null and false, so the row has
    // no parent and no parent-derived params.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    // The labelled block is plain Java control flow. break missingId jumps past the return to the
    // statement after the block, so the method exits only with a complete binding or through the
    // throw.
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

      id = R.id.item_klass_title;
      TextView itemKlassTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemKlassTitle == null) {
        break missingId;
      }

      id = R.id.item_schedule_date;
      TextView itemScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleDate == null) {
        break missingId;
      }

      id = R.id.item_schedule_down_time;
      TextView itemScheduleDownTime = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleDownTime == null) {
        break missingId;
      }

      id = R.id.item_schedule_prepare;
      TextView itemSchedulePrepare = ViewBindings.findChildViewById(rootView, id);
      if (itemSchedulePrepare == null) {
        break missingId;
      }

      id = R.id.iv_prepare_yes;
      ImageView ivPrepareYes = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepareYes == null) {
        break missingId;
      }

      return new ItemScheduleBinding((LinearLayout) rootView, itemCoachAvatar, itemCoachName,
          itemKlassTitle, itemScheduleDate, itemScheduleDownTime, itemSchedulePrepare,
          ivPrepareYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch other exception types around inflate
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
