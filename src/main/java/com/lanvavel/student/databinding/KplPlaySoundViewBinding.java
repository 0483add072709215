/*
 * Inflates or wraps the kpl_play_sound_view layout and exposes six children under a FrameLayout
 * root: three ImageViews, a GifImageView, a TextView and a RelativeLayout. The two inflate
 * overloads end in bind, the only place a binding is built, which resolves each child in a fixed
 * order before the constructor runs. Any absent child stops the build with a NullPointerException
 * naming that child's resource.
 */
package com.lanvavel.student.databinding;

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

import com.lanvavel.student.R;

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

  /**
   * Private and free of checks; bind passes only non-null views, so the public fields can be read
   * without null checks.
   */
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
    // No parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPlaySoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is left to the next line so that the
    // FrameLayout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.kpl_play_sound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPlaySoundViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Each null lookup jumps past the return to the throw below, with id left at the failing
    // lookup.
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
      // The result is assigned as a GifImageView, so a view with this id of another class fails
      // with ClassCastException instead of taking the missing-view path.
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

      // Reached only when all six lookups pass; if kpl_voice_length and rl_sound_contain were both
      // missing, the break would fire at kpl_voice_length.
      return new KplPlaySoundViewBinding((FrameLayout) rootView, kplSoundBg, kplSoundIcon,
          kplSoundOpen, kplSoundOpening, kplVoiceLength, rlSoundContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
