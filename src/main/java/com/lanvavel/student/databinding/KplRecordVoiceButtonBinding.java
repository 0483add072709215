/*
 * Binds the kpl_record_voice_button layout to a holder exposing a Chronometer, an ImageView, a
 * TextView and a container. bind looks up the first three by ID and throws on the first one
 * missing. It takes the container from the root view itself rather than by lookup, so the
 * container field and getRoot return the same LinearLayout.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplRecordVoiceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final ImageView wlcRecordVoiceBtn;

  @NonNull
  public final TextView wlcRecordVoiceTv;

  /**
   * This field is never looked up, so bind cannot fail on it. It refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout wlcVoiceContainer;

  private KplRecordVoiceButtonBinding(@NonNull LinearLayout rootView, @NonNull Chronometer timer,
      @NonNull ImageView wlcRecordVoiceBtn, @NonNull TextView wlcRecordVoiceTv,
      @NonNull LinearLayout wlcVoiceContainer) {
    this.rootView = rootView;
    this.timer = timer;
    this.wlcRecordVoiceBtn = wlcRecordVoiceBtn;
    this.wlcRecordVoiceTv = wlcRecordVoiceTv;
    this.wlcVoiceContainer = wlcVoiceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplRecordVoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplRecordVoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. When attachToParent is true, addView attaches the
    // root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.kpl_record_voice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplRecordVoiceButtonBinding bind(@NonNull View rootView) {
    // Only three IDs can end up in the error message: timer, wlc_record_voice_btn and
    // wlc_record_voice_tv.
    int id;
    missingId: {
      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.wlc_record_voice_btn;
      ImageView wlcRecordVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (wlcRecordVoiceBtn == null) {
        break missingId;
      }

      id = R.id.wlc_record_voice_tv;
      TextView wlcRecordVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (wlcRecordVoiceTv == null) {
        break missingId;
      }

      // The container is the root layout itself
      LinearLayout wlcVoiceContainer = (LinearLayout) rootView;

      // The same cast root is passed twice. Layout changes made through wlcVoiceContainer
      // therefore apply to the root as well, and a non-LinearLayout root fails at the cast.
      return new KplRecordVoiceButtonBinding((LinearLayout) rootView, timer, wlcRecordVoiceBtn,
          wlcRecordVoiceTv, wlcVoiceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
