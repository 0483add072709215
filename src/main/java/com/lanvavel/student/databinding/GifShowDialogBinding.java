/*
 * Wraps a dialog layout whose LinearLayout root holds one GifImageView. inflate builds the layout
 * and, if asked, adds it to the given parent, then passes the root to bind. bind returns a binding
 * only when kpl_emoji is found, and otherwise throws a NullPointerException naming that id.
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

import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public final class GifShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView kplEmoji;

  private GifShowDialogBinding(@NonNull LinearLayout rootView, @NonNull GifImageView kplEmoji) {
    this.rootView = rootView;
    this.kplEmoji = kplEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gif_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifShowDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // There is a single lookup, so a break here always means kpl_emoji was not found under the
    // root.
    missingId: {
      id = R.id.kpl_emoji;
      GifImageView kplEmoji = ViewBindings.findChildViewById(rootView, id);
      if (kplEmoji == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new GifShowDialogBinding((LinearLayout) rootView, kplEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
