/*
 * Binds item_text_type, a RelativeLayout row with a delete image, a text view, a user name text
 * and a CircleImageView user photo, to final public fields. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind looks up the four children in a fixed order and
 * builds the holder only when all are found, so a layout missing any of them ends in a
 * NullPointerException instead of a half-filled holder.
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

public final class ItemTextTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userPhoto;

  private ItemTextTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull TextView text, @NonNull TextView userName, @NonNull CircleImageView userPhoto) {
    this.rootView = rootView;
    this.delete = delete;
    this.text = text;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTypeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Checks run delete, text, user_name, user_photo; if both text and user_photo are absent, id
    // still holds text when the block breaks, so only text appears in the message.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      // The cast assumes the layout's root is a RelativeLayout, and getRoot returns it with that
      // type.
      return new ItemTextTypeBinding((RelativeLayout) rootView, delete, text, userName, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
