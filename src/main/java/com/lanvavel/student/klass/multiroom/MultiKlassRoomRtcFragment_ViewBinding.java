/*
 * Binds a MultiKlassRoomRtcFragment's view fields to views found by id under a source view, and
 * sends clicks on the back button and camera switch to the fragment's onBackClick and cameraClick.
 * The constructor does all lookups at once, and each one is required, so a layout missing any id
 * fails at bind time rather than leaving a null field. The two clickable views are kept here so
 * that unbind, which may be called only once, can detach their listeners after clearing the
 * fragment's fields.
 */
package com.lanvavel.student.klass.multiroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.VideoScrollView;
import com.lanvavel.student.R;

public class MultiKlassRoomRtcFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MultiKlassRoomRtcFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is nulled before
   * that happens.
   */
  private View backBtnView;

  private View cameraSwitchView;

  @UiThread
  public MultiKlassRoomRtcFragment_ViewBinding(final MultiKlassRoomRtcFragment target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view is both cast into a field and given a
    // listener; the message names both so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.room_back_btn, "field 'mBackBtn' and method 'onBackClick'");
    target.mBackBtn = Utils.castView(view, R.id.room_back_btn, "field 'mBackBtn'", RelativeLayout.class);
    backBtnView = view;
    // Click tracking is woven in around doClick by the ViewOnClickAppClick aspect
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing means a burst of rapid taps reaches the handler once rather than once per
        // tap.
        target.onBackClick();
      }
    });
    // These views take no listener, so a typed lookup stores them directly with no local kept.
    target.klassCoachName = Utils.findRequiredViewAsType(source, R.id.klass_coach_name, "field 'klassCoachName'", TextView.class);
    target.klassKeepTime = Utils.findRequiredViewAsType(source, R.id.klass_keep_time, "field 'klassKeepTime'", Chronometer.class);
    target.klassLength = Utils.findRequiredViewAsType(source, R.id.klass_length, "field 'klassLength'", TextView.class);
    target.klassRoomNet = Utils.findRequiredViewAsType(source, R.id.klass_room_net, "field 'klassRoomNet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.klass_camera_switch, "field 'klassCameraSwitch' and method 'cameraClick'");
    target.klassCameraSwitch = Utils.castView(view, R.id.klass_camera_switch, "field 'klassCameraSwitch'", ImageView.class);
    cameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClick();
      }
    });
    target.statusText = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'statusText'", TextView.class);
    target.klassViewLayout = Utils.findRequiredViewAsType(source, R.id.klass_view_layout, "field 'klassViewLayout'", FrameLayout.class);
    target.coachVideoLayout = Utils.findRequiredViewAsType(source, R.id.coach_video_layout, "field 'coachVideoLayout'", ViewGroup.class);
    target.studentVideoLayout = Utils.findRequiredViewAsType(source, R.id.student_video_layout, "field 'studentVideoLayout'", ViewGroup.class);
    target.studentVideoScroll = Utils.findRequiredViewAsType(source, R.id.student_video_scroll, "field 'studentVideoScroll'", VideoScrollView.class);
    target.studentZego = Utils.findRequiredViewAsType(source, R.id.student_zego, "field 'studentZego'", SurfaceView.class);
    target.coachZego = Utils.findRequiredViewAsType(source, R.id.coach_zego, "field 'coachZego'", SurfaceView.class);
    target.videoBlink = Utils.findRequiredViewAsType(source, R.id.video_blink, "field 'videoBlink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiKlassRoomRtcFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    target.mBackBtn = null;
    target.klassCoachName = null;
    target.klassKeepTime = null;
    target.klassLength = null;
    target.klassRoomNet = null;
    target.klassCameraSwitch = null;
    target.statusText = null;
    target.klassViewLayout = null;
    target.coachVideoLayout = null;
    target.studentVideoLayout = null;
    target.studentVideoScroll = null;
    target.studentZego = null;
    target.coachZego = null;
    target.videoBlink = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from holding
    // the fragment after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cameraSwitchView.setOnClickListener(null);
    cameraSwitchView = null;
  }
}
