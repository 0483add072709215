/*
 * Binds the views of a ScheduleAdapter.LatestKlassViewHolder: the constructor looks up seven views
 * in the item layout by ID and assigns them into the holder's fields, and unbind clears those same
 * fields. ButterKnife.bind in the holder's constructor creates this object; unbind may run only
 * once for each instance.
 */
package com.lanvavel.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class ScheduleAdapter$LatestKlassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private ScheduleAdapter.LatestKlassViewHolder target;

  @UiThread
  public ScheduleAdapter$LatestKlassViewHolder_ViewBinding(ScheduleAdapter.LatestKlassViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.scheduleTitle = Utils.findRequiredViewAsType(source, R.id.item_schedule_title, "field 'scheduleTitle'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'startTime'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.item_schedule_time, "field 'scheduleTime'", TextView.class);
    target.schedulePrepare = Utils.findRequiredViewAsType(source, R.id.item_schedule_prepare, "field 'schedulePrepare'", TextView.class);
    target.scheduleRoom = Utils.findRequiredViewAsType(source, R.id.item_schedule_room, "field 'scheduleRoom'", TextView.class);
    target.coachAvatar = Utils.findRequiredViewAsType(source, R.id.coach_avatar, "field 'coachAvatar'", ImageView.class);
    target.coachName = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coachName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.LatestKlassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is released even though the same local reference is
    // used to null its views below.
    this.target = null;

    target.scheduleTitle = null;
    target.startTime = null;
    target.scheduleTime = null;
    target.schedulePrepare = null;
    target.scheduleRoom = null;
    target.coachAvatar = null;
    target.coachName = null;
  }
}
