/*
 * Binds the activity_splash layout. Its FrameLayout root is exposed both through getRoot and
 * through the public rootView field, alongside an ImageView and two TextViews found by ID. bind
 * finds the image first, takes the root itself as the frame, then finds the two text views, and
 * builds the binding only when all of them are present.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

/**
 * rootLayout and rootView always refer to the same FrameLayout object, because bind passes
 * rootFrame for both.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivSplashTop;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvClassContent;

  @NonNull
  public final TextView tvClassName;

  private ActivitySplashBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView ivSplashTop,
      @NonNull FrameLayout rootView, @NonNull TextView tvClassContent,
      @NonNull TextView tvClassName) {
    this.rootLayout = rootLayout;
    this.ivSplashTop = ivSplashTop;
    this.rootView = rootView;
    this.tvClassContent = tvClassContent;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_splash_top;
      ImageView ivSplashTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashTop == null) {
        break missingId;
      }

      // The frame is the root view itself rather than a child, so no lookup or null check is
      // needed; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_class_content;
      TextView tvClassContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClassContent == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // rootFrame is passed twice: once as the private root returned by getRoot and once as the
      // public rootView field.
      return new ActivitySplashBinding(rootFrame, ivSplashTop, rootFrame,
          tvClassContent, tvClassName);
    }
    // Only the image or one of the text views can lead here, since the root is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
