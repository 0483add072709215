/*
 * Binds the views of the fragment_klass_room_rtc layout to typed fields, among them
 * VideoScrollView from com.zalnerio.uikit and a LottieAnimationView. inflate builds the tree and
 * passes its root to bind, which checks fourteen ids in a fixed order. One of them, rl_top, is
 * wrapped in IncludeRoomTopBinding rather than stored as a view. The private constructor runs only
 * when every lookup succeeds, so no field is null, and the first missing id throws
 * NullPointerException naming it. The root must be a LinearLayout.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnerio.uikit.VideoScrollView;
import com.lanvavel.student.R;

public final class FragmentKlassRoomRtcBinding implements ViewBinding {
  /**
   * Inflated root, private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout coachVideoLayout;

  @NonNull
  public final VideoScrollView coachVideoScroll;

  @NonNull
  public final FrameLayout flCoachVideo;

  @NonNull
  public final FrameLayout flStudentVideo;

  @NonNull
  public final FrameLayout klassViewLayout;

  @NonNull
  public final LottieAnimationView lootieAiSupervise;

  @NonNull
  public final TextView onlineStatus;

  /**
   * A nested binding, not a view: the views of the included layout are reached through it instead
   * of through fields of this class.
   */
  @NonNull
  public final IncludeRoomTopBinding rlTop;

  @NonNull
  public final ImageView studentVideoAreas;

  @NonNull
  public final FrameLayout studentVideoLayout;

  @NonNull
  public final VideoScrollView studentVideoScroll;

  @NonNull
  public final FrameLayout testView;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvStudent;

  /**
   * Only bind calls this, after each view passed its null check and rl_top was bound.
   */
  private FragmentKlassRoomRtcBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout coachVideoLayout, @NonNull VideoScrollView coachVideoScroll,
      @NonNull FrameLayout flCoachVideo, @NonNull FrameLayout flStudentVideo,
      @NonNull FrameLayout klassViewLayout, @NonNull LottieAnimationView lootieAiSupervise,
      @NonNull TextView onlineStatus, @NonNull IncludeRoomTopBinding rlTop,
      @NonNull ImageView studentVideoAreas, @NonNull FrameLayout studentVideoLayout,
      @NonNull VideoScrollView studentVideoScroll, @NonNull FrameLayout testView,
      @NonNull TextView tvCoach, @NonNull TextView tvStudent) {
    this.rootView = rootView;
    this.coachVideoLayout = coachVideoLayout;
    this.coachVideoScroll = coachVideoScroll;
    this.flCoachVideo = flCoachVideo;
    this.flStudentVideo = flStudentVideo;
    this.klassViewLayout = klassViewLayout;
    this.lootieAiSupervise = lootieAiSupervise;
    this.onlineStatus = onlineStatus;
    this.rlTop = rlTop;
    this.studentVideoAreas = studentVideoAreas;
    this.studentVideoLayout = studentVideoLayout;
    this.studentVideoScroll = studentVideoScroll;
    this.testView = testView;
    this.tvCoach = tvCoach;
    this.tvStudent = tvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKlassRoomRtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKlassRoomRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the
    // parent, and bind would cast that instead of the layout root. The parent argument still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_klass_room_rtc, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKlassRoomRtcBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return and leads to the throw below, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.coach_video_layout;
      FrameLayout coachVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachVideoLayout == null) {
        break missingId;
      }

      id = R.id.coach_video_scroll;
      VideoScrollView coachVideoScroll = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lootie_ai_supervise;
      LottieAnimationView lootieAiSupervise = ViewBindings.findChildViewById(rootView, id);
      if (lootieAiSupervise == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // Found as a plain View: the id on an include tag replaces the id of the included layout's
      // root, and that root's class is left to the nested binding.
      View rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }
      // This runs in the middle of the sequence. An exception from the nested bind propagates
      // straight out, bypassing the missingId path, and the lookups from student_video_areas on
      // are not reached.
      IncludeRoomTopBinding binding_rlTop = IncludeRoomTopBinding.bind(rlTop);

      id = R.id.student_video_areas;
      ImageView studentVideoAreas = ViewBindings.findChildViewById(rootView, id);
      if (studentVideoAreas == null) {
        break missingId;
      }

      id = R.id.student_video_layout;
      FrameLayout studentVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentVideoLayout == null) {
        break missingId;
      }

      id = R.id.student_video_scroll;
      VideoScrollView studentVideoScroll = ViewBindings.findChildViewById(rootView, id);
      if (studentVideoScroll == null) {
        break missingId;
      }

      id = R.id.testView;
      FrameLayout testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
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

      // Casting only here means a root that is not a LinearLayout fails with ClassCastException
      // after all fourteen lookups succeed.
      return new FragmentKlassRoomRtcBinding((LinearLayout) rootView, coachVideoLayout,
          coachVideoScroll, flCoachVideo, flStudentVideo, klassViewLayout, lootieAiSupervise,
          onlineStatus, binding_rlTop, studentVideoAreas, studentVideoLayout, studentVideoScroll,
          testView, tvCoach, tvStudent);
    }
    // Example: if only tv_coach is missing, the twelve earlier lookups and the nested bind
    // succeed, and id is R.id.tv_coach at the break. The message ends in its :id/tv_coach resource
    // name, and tv_student is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
