/*
 * Wraps the kpl_play_sound_view layout: a FrameLayout root holding three ImageViews, a
 * GifImageView, a TextView and a RelativeLayout, all exposed as public final fields. inflate
 * builds the layout and passes its root to bind. bind looks up the six children in a fixed order
 * and builds the instance only when all six are present; otherwise it throws, naming the first
 * absent id. getRoot returns the FrameLayout for adding to a screen.
 */
package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.common.R;

import pl.droidsonroids.gif.GifImageView;

public final class KplPlaySoundViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView kplSoundBg;

  @NonNull
  public final ImageView kplSoundIcon;

  @NonNull
  public final ImageView kplSoundOpen;

  @NonNull
  public final GifImageView kplSoundOpening;

  @NonNull
  public final TextView kplVoiceLength;

  @NonNull
  public final RelativeLayout rlSoundContain;

  private KplPlaySoundViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView kplSoundBg,
      @NonNull ImageView kplSoundIcon, @NonNull ImageView kplSoundOpen,
      @NonNull GifImageView kplSoundOpening, @NonNull TextView kplVoiceLength,
      @NonNull RelativeLayout rlSoundContain) {
    this.rootView = rootView;
    this.kplSoundBg = kplSoundBg;
    this.kplSoundIcon = kplSoundIcon;
    this.kplSoundOpen = kplSoundOpen;
    this.kplSoundOpening = kplSoundOpening;
    this.kplVoiceLength = kplVoiceLength;
    this.rlSoundContain = rlSoundContain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplPlaySoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPlaySoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. Attaching is left to addView so
    // that inflate returns the new root and not the parent, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kpl_play_sound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPlaySoundViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order. For example, if kpl_sound_bg and kpl_sound_icon are found but
    // kpl_sound_open is not, id still holds R.id.kpl_sound_open when the break lands below, and
    // that name goes into the message.
    missingId: {
      id = R.id.kpl_sound_bg;
      ImageView kplSoundBg = ViewBindings.findChildViewById(rootView, id);
      if (kplSoundBg == null) {
        break missingId;
      }

      id = R.id.kpl_sound_icon;
      ImageView kplSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (kplSoundIcon == null) {
        break missingId;
      }

      id = R.id.kpl_sound_open;
      ImageView kplSoundOpen = ViewBindings.findChildViewById(rootView, id);
      if (kplSoundOpen == null) {
        break missingId;
      }

      id = R.id.kpl_sound_opening;
      // The lookup result is cast on assignment, so a view with this id of another class fails
      // here with ClassCastException.
      GifImageView kplSoundOpening = ViewBindings.findChildViewById(rootView, id);
      if (kplSoundOpening == null) {
        break missingId;
      }

      id = R.id.kpl_voice_length;
      TextView kplVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (kplVoiceLength == null) {
        break missingId;
      }

      id = R.id.rl_sound_contain;
      RelativeLayout rlSoundContain = ViewBindings.findChildViewById(rootView, id);
      if (rlSoundContain == null) {
        break missingId;
      }

      return new KplPlaySoundViewBinding((FrameLayout) rootView, kplSoundBg, kplSoundIcon,
          kplSoundOpen, kplSoundOpening, kplVoiceLength, rlSoundContain);
    }
    // getResourceName turns the numeric id into its package:type/entry form. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
