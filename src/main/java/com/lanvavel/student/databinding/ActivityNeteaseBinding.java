/*
 * Binds a video layout: a LinearLayout root holding a Button, two FrameLayout video containers
 * each inside a ScrollView, further FrameLayouts and three TextViews. inflate creates the view
 * tree and passes it to bind. bind resolves all eleven child IDs in a fixed order and either
 * builds the binding in one step or throws for the first ID that is absent, so callers never
 * receive a partly filled instance.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ActivityNeteaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final FrameLayout coachVideoLayout;

  @NonNull
  public final ScrollView coachVideoScroll;

  @NonNull
  public final FrameLayout flCoachVideo;

  @NonNull
  public final FrameLayout flStudentVideo;

  @NonNull
  public final FrameLayout klassViewLayout;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final FrameLayout studentVideoLayout;

  @NonNull
  public final ScrollView studentVideoScroll;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvStudent;

  /**
   * Private and called only from bind, after all eleven lookups have returned non-null views, so
   * each public field is set exactly once and is never null.
   */
  private ActivityNeteaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull FrameLayout coachVideoLayout, @NonNull ScrollView coachVideoScroll,
      @NonNull FrameLayout flCoachVideo, @NonNull FrameLayout flStudentVideo,
      @NonNull FrameLayout klassViewLayout, @NonNull TextView onlineStatus,
      @NonNull FrameLayout studentVideoLayout, @NonNull ScrollView studentVideoScroll,
      @NonNull TextView tvCoach, @NonNull TextView tvStudent) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.coachVideoLayout = coachVideoLayout;
    this.coachVideoScroll = coachVideoScroll;
    this.flCoachVideo = flCoachVideo;
    this.flStudentVideo = flStudentVideo;
    this.klassViewLayout = klassViewLayout;
    this.onlineStatus = onlineStatus;
    this.studentVideoLayout = studentVideoLayout;
    this.studentVideoScroll = studentVideoScroll;
    this.tvCoach = tvCoach;
    this.tvStudent = tvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeteaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the root gets no layout
    // params from a parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeteaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below rather than the inflater; parent is still
    // handed over for layout params, and must be non-null whenever attachToParent is true or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_netease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeteaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the declared order and stop at the first miss, so only one ID is ever
    // reported: if both tv_coach and tv_student are absent, the message names tv_coach.
    missingId: {
      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.coach_video_layout;
      FrameLayout coachVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachVideoLayout == null) {
        break missingId;
      }

      id = R.id.coach_video_scroll;
      ScrollView coachVideoScroll = ViewBindings.findChildViewById(rootView, id);
      if (coachVideoScroll == null) {
        break missingId;
      }

      id = R.id.fl_coach_video;
      FrameLayout flCoachVideo = ViewBindings.findChildViewById(rootView, id);
      if (flCoachVideo == null) {
        break missingId;
      }

      id = R.id.fl_student_video;
      FrameLayout flStudentVideo = ViewBindings.findChildViewById(rootView, id);
      if (flStudentVideo == null) {
        break missingId;
      }

      id = R.id.klass_view_layout;
      FrameLayout klassViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (klassViewLayout == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.student_video_layout;
      FrameLayout studentVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentVideoLayout == null) {
        break missingId;
      }

      id = R.id.student_video_scroll;
      ScrollView studentVideoScroll = ViewBindings.findChildViewById(rootView, id);
      if (studentVideoScroll == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new ActivityNeteaseBinding((LinearLayout) rootView, btnJoin, coachVideoLayout,
          coachVideoScroll, flCoachVideo, flStudentVideo, klassViewLayout, onlineStatus,
          studentVideoLayout, studentVideoScroll, tvCoach, tvStudent);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
