/*
 * Binds the item_schedule_latest_klass layout: a LinearLayout root with one ImageView and six
 * TextViews found by id. Both inflate paths end in bind, which fills the fields in order and
 * throws naming the first id it cannot find. One field, flScheduleLatest, is not looked up at all;
 * it is the root itself, so it and getRoot return the same object.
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

public final class ItemScheduleLatestKlassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coachAvatar;

  @NonNull
  public final TextView coachName;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either reference affect
   * the one root view.
   */
  @NonNull
  public final LinearLayout flScheduleLatest;

  @NonNull
  public final TextView itemSchedulePrepare;

  @NonNull
  public final TextView itemScheduleRoom;

  @NonNull
  public final TextView itemScheduleTime;

  @NonNull
  public final TextView itemScheduleTitle;

  @NonNull
  public final TextView itemStartTime;

  private ItemScheduleLatestKlassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coachAvatar, @NonNull TextView coachName,
      @NonNull LinearLayout flScheduleLatest, @NonNull TextView itemSchedulePrepare,
      @NonNull TextView itemScheduleRoom, @NonNull TextView itemScheduleTime,
      @NonNull TextView itemScheduleTitle, @NonNull TextView itemStartTime) {
    this.rootView = rootView;
    this.coachAvatar = coachAvatar;
    this.coachName = coachName;
    this.flScheduleLatest = flScheduleLatest;
    this.itemSchedulePrepare = itemSchedulePrepare;
    this.itemScheduleRoom = itemScheduleRoom;
    this.itemScheduleTime = itemScheduleTime;
    this.itemScheduleTitle = itemScheduleTitle;
    this.itemStartTime = itemStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleLatestKlassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleLatestKlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_latest_klass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleLatestKlassBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.coach_avatar;
      ImageView coachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (coachAvatar == null) {
        break missingId;
      }

      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      // flScheduleLatest is taken from the root itself rather than found by id, so it needs no
      // null check and cannot trigger the break.
      LinearLayout flScheduleLatest = (LinearLayout) rootView;

      // id is reassigned before each lookup. The root cast above leaves it at coach_name, which is
      // harmless because no break falls between the two.
      id = R.id.item_schedule_prepare;
      TextView itemSchedulePrepare = ViewBindings.findChildViewById(rootView, id);
      if (itemSchedulePrepare == null) {
        break missingId;
      }

      id = R.id.item_schedule_room;
      TextView itemScheduleRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleRoom == null) {
        break missingId;
      }

      id = R.id.item_schedule_time;
      TextView itemScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleTime == null) {
        break missingId;
      }

      id = R.id.item_schedule_title;
      TextView itemScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleTitle == null) {
        break missingId;
      }

      id = R.id.item_start_time;
      TextView itemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStartTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flScheduleLatest.
      return new ItemScheduleLatestKlassBinding((LinearLayout) rootView, coachAvatar, coachName,
          flScheduleLatest, itemSchedulePrepare, itemScheduleRoom, itemScheduleTime,
          itemScheduleTitle, itemStartTime);
    }
    // Example: if item_schedule_room is absent, the three lookups before it succeed and the break
    // leaves id set to R.id.item_schedule_room. The message then ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
