/*
 * Binds item_voice_type, a RelativeLayout row, to eight typed child fields: delete and play
 * images, an inner rl_voice RelativeLayout, a user name text and CircleImageView photo, a
 * voice_sound image, a voice_sounding GifImageView and a voice_time text. inflate produces the
 * tree, and bind resolves each child in turn, stopping at the first missing one. A holder
 * therefore exists only when all eight were found. Callers get the row through getRoot and the
 * children through the fields, which never change after construction.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemVoiceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userPhoto;

  @NonNull
  public final ImageView voiceSound;

  @NonNull
  public final GifImageView voiceSounding;

  @NonNull
  public final TextView voiceTime;

  private ItemVoiceTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView play, @NonNull RelativeLayout rlVoice, @NonNull TextView userName,
      @NonNull CircleImageView userPhoto, @NonNull ImageView voiceSound,
      @NonNull GifImageView voiceSounding, @NonNull TextView voiceTime) {
    this.rootView = rootView;
    this.delete = delete;
    this.play = play;
    this.rlVoice = rlVoice;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.voiceSound = voiceSound;
    this.voiceSounding = voiceSounding;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the row itself; attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_voice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTypeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The shared id variable is what reports the failure: each step overwrites it before
    // searching, so on break it holds the id just not found. If rl_voice is missing, delete and
    // play pass, id is set to rl_voice, the message names rl_voice, and later children are never
    // searched.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      CircleImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.voice_sound;
      ImageView voiceSound = ViewBindings.findChildViewById(rootView, id);
      if (voiceSound == null) {
        break missingId;
      }

      id = R.id.voice_sounding;
      GifImageView voiceSounding = ViewBindings.findChildViewById(rootView, id);
      if (voiceSounding == null) {
        break missingId;
      }

      id = R.id.voice_time;
      TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a different root class throws
      // ClassCastException.
      return new ItemVoiceTypeBinding((RelativeLayout) rootView, delete, play, rlVoice, userName,
          userPhoto, voiceSound, voiceSounding, voiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
