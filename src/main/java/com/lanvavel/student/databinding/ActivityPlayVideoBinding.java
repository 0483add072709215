/*
 * Holds direct references to the views of the video playback layout: a FrameLayout root containing
 * a VideoView and a RelativeLayout of back controls. Both inflate overloads end in bind, as does
 * any caller that already has the root view. bind resolves each child once, stores it in a final
 * field and throws if any child is absent.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout fullscreenBackControls;

  @NonNull
  public final VideoView videoView;

  private ActivityPlayVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout fullscreenBackControls, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.fullscreenBackControls = fullscreenBackControls;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view. Attaching is done separately below because inflating with true would return the
    // parent, not this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fullscreen_back_controls;
      RelativeLayout fullscreenBackControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBackControls == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActivityPlayVideoBinding((FrameLayout) rootView, fullscreenBackControls,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
