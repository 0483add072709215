/*
 * Wraps the activity_score_zoom layout. It inflates the layout or accepts an existing root view,
 * finds a zoomable PhotoView and a title view by ID, and exposes them as final fields. Both
 * inflate overloads lead into bind, which does the lookups and throws if a required child is
 * absent, so a constructed instance always holds non-null views.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.KplCommonTitleView;
import com.zalnerio.uikit.photoview.PhotoView;
import com.lanvavel.student.R;

public final class ActivityScoreZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView scoreZoomImage;

  @NonNull
  public final KplCommonTitleView scoreZoomTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityScoreZoomBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView scoreZoomImage, @NonNull KplCommonTitleView scoreZoomTitle) {
    this.rootView = rootView;
    this.scoreZoomImage = scoreZoomImage;
    this.scoreZoomTitle = scoreZoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_score_zoom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers must then supply a non-null parent or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreZoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.score_zoom_image;
      PhotoView scoreZoomImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreZoomImage == null) {
        break missingId;
      }

      id = R.id.score_zoom_title;
      KplCommonTitleView scoreZoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreZoomTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityScoreZoomBinding((LinearLayout) rootView, scoreZoomImage, scoreZoomTitle);
    }
    // id still holds the ID whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
