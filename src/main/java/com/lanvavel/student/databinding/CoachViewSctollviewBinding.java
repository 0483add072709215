/*
 * Wraps the coach_view_sctollview layout, whose FrameLayout root holds a VideoScrollView and an
 * ImageView. inflate builds the tree, and bind finds both children by id. It returns the holder
 * when both exist and otherwise throws a NullPointerException with the missing id's name.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.VideoScrollView;
import com.lanvavel.student.R;

public final class CoachViewSctollviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoScrollView coachVideoScroll;

  @NonNull
  public final ImageView videoPopupwindowJingxiang;

  private CoachViewSctollviewBinding(@NonNull FrameLayout rootView,
      @NonNull VideoScrollView coachVideoScroll, @NonNull ImageView videoPopupwindowJingxiang) {
    this.rootView = rootView;
    this.coachVideoScroll = coachVideoScroll;
    this.videoPopupwindowJingxiang = videoPopupwindowJingxiang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachViewSctollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachViewSctollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; the view is attached through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coach_view_sctollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachViewSctollviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coach_video_scroll;
      // findChildViewById is generic, so the result is cast to VideoScrollView at this assignment;
      // a view of another class under coach_video_scroll fails with ClassCastException, not the
      // missing-id error.
      VideoScrollView coachVideoScroll = ViewBindings.findChildViewById(rootView, id);
      if (coachVideoScroll == null) {
        break missingId;
      }

      id = R.id.video_popupwindow_jingxiang;
      ImageView videoPopupwindowJingxiang = ViewBindings.findChildViewById(rootView, id);
      if (videoPopupwindowJingxiang == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or bind fails
      // here.
      return new CoachViewSctollviewBinding((FrameLayout) rootView, coachVideoScroll,
          videoPopupwindowJingxiang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
