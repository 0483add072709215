/*
 * Binds the merge_panel_content layout, whose LinearLayout root holds two GifImageViews, two
 * nested LinearLayouts, a LottieAnimationView and a Chronometer. inflate inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind finds six children by id in a
 * fixed order and throws a NullPointerException naming the first one that is missing. The root is
 * exposed both through getRoot and as panelContent.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public final class MergePanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifLeft;

  @NonNull
  public final GifImageView gifRight;

  @NonNull
  public final LinearLayout llPrepare;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final LottieAnimationView recordVoice;

  @NonNull
  public final Chronometer useTime;

  private MergePanelContentBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifLeft,
      @NonNull GifImageView gifRight, @NonNull LinearLayout llPrepare,
      @NonNull LinearLayout llStart, @NonNull LinearLayout panelContent,
      @NonNull LottieAnimationView recordVoice, @NonNull Chronometer useTime) {
    this.rootView = rootView;
    this.gifLeft = gifLeft;
    this.gifRight = gifRight;
    this.llPrepare = llPrepare;
    this.llStart = llStart;
    this.panelContent = panelContent;
    this.recordVoice = recordVoice;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergePanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned root is the view bind receives and the one added to parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.merge_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePanelContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.gif_left;
      // Views from the GIF and Lottie libraries are found the same way as platform views; a view
      // with this id of another class fails at this assignment with ClassCastException.
      GifImageView gifLeft = ViewBindings.findChildViewById(rootView, id);
      if (gifLeft == null) {
        break missingId;
      }

      id = R.id.gif_right;
      GifImageView gifRight = ViewBindings.findChildViewById(rootView, id);
      if (gifRight == null) {
        break missingId;
      }

      id = R.id.ll_prepare;
      LinearLayout llPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llPrepare == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      // panelContent comes from the root instead of a lookup, so id stays at R.id.ll_start here;
      // each later lookup sets id before it runs, so error messages still name the right view.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.record_voice;
      LottieAnimationView recordVoice = ViewBindings.findChildViewById(rootView, id);
      if (recordVoice == null) {
        break missingId;
      }

      id = R.id.use_time;
      Chronometer useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // rootView is cast once above for panelContent and again here, so getRoot() and panelContent
      // always return the same LinearLayout.
      return new MergePanelContentBinding((LinearLayout) rootView, gifLeft, gifRight, llPrepare,
          llStart, panelContent, recordVoice, useTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
