/*
 * Wraps the kpl_play_voice_button_s layout in a typed holder that exposes its seek bar, two text
 * views, container and icon as fields. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order, then either builds the holder through the private constructor or
 * throws naming the first ID it could not find. Callers then read the public fields or getRoot,
 * and the references never change after construction.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplPlayVoiceButtonSBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts whatever view it receives to LinearLayout, so
   * binding a root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar MusicSeekBar;

  @NonNull
  public final TextView MusicTime;

  @NonNull
  public final TextView MusicTotal;

  @NonNull
  public final RelativeLayout wlcVoiceContainer;

  @NonNull
  public final ImageView wlcVoiceIcon;

  private KplPlayVoiceButtonSBinding(@NonNull LinearLayout rootView, @NonNull SeekBar MusicSeekBar,
      @NonNull TextView MusicTime, @NonNull TextView MusicTotal,
      @NonNull RelativeLayout wlcVoiceContainer, @NonNull ImageView wlcVoiceIcon) {
    this.rootView = rootView;
    this.MusicSeekBar = MusicSeekBar;
    this.MusicTime = MusicTime;
    this.MusicTotal = MusicTotal;
    this.wlcVoiceContainer = wlcVoiceContainer;
    this.wlcVoiceIcon = wlcVoiceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplPlayVoiceButtonSBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped. A caller that adds the view to a container later must supply
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPlayVoiceButtonSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflated root, not the parent, is returned. A
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.kpl_play_voice_button_s, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPlayVoiceButtonSBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    missingId: {
      id = R.id.MusicSeekBar;
      SeekBar MusicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (MusicSeekBar == null) {
        break missingId;
      }

      id = R.id.MusicTime;
      TextView MusicTime = ViewBindings.findChildViewById(rootView, id);
      if (MusicTime == null) {
        break missingId;
      }

      id = R.id.MusicTotal;
      TextView MusicTotal = ViewBindings.findChildViewById(rootView, id);
      if (MusicTotal == null) {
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

      return new KplPlayVoiceButtonSBinding((LinearLayout) rootView, MusicSeekBar, MusicTime,
          MusicTotal, wlcVoiceContainer, wlcVoiceIcon);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its full resource
    // name, so a missing MusicTime view gives the fixed prefix followed by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
