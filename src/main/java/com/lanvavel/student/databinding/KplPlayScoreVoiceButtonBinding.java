/*
 * Inflates or wraps the kpl_play_score_voice_button layout and exposes a SeekBar, two TextViews
 * and an ImageView under a LinearLayout root. Field names follow the view ids as written,
 * including the capitalised MusicSeekBar, MusicTime and MusicTotal. Both inflate overloads lead to
 * bind, which resolves the four children in order and throws a NullPointerException naming the
 * first absent id.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplPlayScoreVoiceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar MusicSeekBar;

  @NonNull
  public final TextView MusicTime;

  @NonNull
  public final TextView MusicTotal;

  @NonNull
  public final ImageView wlcVoiceIcon;

  /**
   * Reached only from bind, so each argument has already been checked non-null.
   */
  private KplPlayScoreVoiceButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar MusicSeekBar, @NonNull TextView MusicTime, @NonNull TextView MusicTotal,
      @NonNull ImageView wlcVoiceIcon) {
    this.rootView = rootView;
    this.MusicSeekBar = MusicSeekBar;
    this.MusicTime = MusicTime;
    this.MusicTotal = MusicTotal;
    this.wlcVoiceIcon = wlcVoiceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplPlayScoreVoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplPlayScoreVoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params, yet attach stays false so that bind receives
    // the layout's own root; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.kpl_play_score_voice_button, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplPlayScoreVoiceButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    missingId: {
      // Lookups go in the order SeekBar, time, total, icon, so a layout lacking both MusicTotal
      // and wlc_voice_icon fails on MusicTotal.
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

      id = R.id.wlc_voice_icon;
      ImageView wlcVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (wlcVoiceIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all four
      // lookups have passed.
      return new KplPlayScoreVoiceButtonBinding((LinearLayout) rootView, MusicSeekBar, MusicTime,
          MusicTotal, wlcVoiceIcon);
    }
    // Only reached by a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
