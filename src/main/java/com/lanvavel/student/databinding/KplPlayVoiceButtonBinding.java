/*
 * Inflates or wraps the kpl_play_voice_button layout and exposes six children under a LinearLayout
 * root: two TextViews, two ImageViews, a RelativeLayout and a GifImageView. Both inflate overloads
 * end in bind, which resolves the six ids in a fixed order and only then builds the binding, so a
 * returned binding never holds a null view. A missing child throws a NullPointerException naming
 * the first id not found.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public final class KplPlayVoiceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wlcVoiceBtn;

  @NonNull
  public final ImageView wlcVoiceClose;

  @NonNull
  public final RelativeLayout wlcVoiceContainer;

  @NonNull
  public final ImageView wlcVoiceIcon;

  @NonNull
  public final TextView wlcVoiceLength;

  @NonNull
  public final GifImageView wlcVoiceOpening;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private KplPlayVoiceButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView wlcVoiceBtn,
      @NonNull ImageView wlcVoiceClose, @NonNull RelativeLayout wlcVoiceContainer,
      @NonNull ImageView wlcVoiceIcon, @NonNull TextView wlcVoiceLength,
      @NonNull GifImageView wlcVoiceOpening) {
    this.rootView = rootView;
    this.wlcVoiceBtn = wlcVoiceBtn;
    this.wlcVoiceClose = wlcVoiceClose;
    this.wlcVoiceContainer = wlcVoiceContainer;
    this.wlcVoiceIcon = wlcVoiceIcon;
    this.wlcVoiceLength = wlcVoiceLength;
    this.wlcVoiceOpening = wlcVoiceOpening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplPlayVoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params come from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPlayVoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gets layout params from the parent while keeping the
    // returned view as the layout's root.
    View root = inflater.inflate(R.layout.kpl_play_voice_button, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPlayVoiceButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    missingId: {
      // Order matters for the message: with wlc_voice_btn and wlc_voice_opening both missing, id
      // is wlc_voice_btn at the break.
      id = R.id.wlc_voice_btn;
      TextView wlcVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceBtn == null) {
        break missingId;
      }

      id = R.id.wlc_voice_close;
      ImageView wlcVoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceClose == null) {
        break missingId;
      }

      id = R.id.wlc_voice_container;
      RelativeLayout wlcVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceContainer == null) {
        break missingId;
      }

      id = R.id.wlc_voice_icon;
      ImageView wlcVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceIcon == null) {
        break missingId;
      }

      id = R.id.wlc_voice_length;
      TextView wlcVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceLength == null) {
        break missingId;
      }

      id = R.id.wlc_voice_opening;
      // A view with this id that is not a GifImageView throws ClassCastException on this
      // assignment rather than taking the missing-view path.
      GifImageView wlcVoiceOpening = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceOpening == null) {
        break missingId;
      }

      return new KplPlayVoiceButtonBinding((LinearLayout) rootView, wlcVoiceBtn, wlcVoiceClose,
          wlcVoiceContainer, wlcVoiceIcon, wlcVoiceLength, wlcVoiceOpening);
    }
    // Reached only by a break; the resource name lookup itself throws if the id does not belong to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
