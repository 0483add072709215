/*
 * Binds the call_teacher_dialog layout, a LinearLayout root with a button, an icon and three text
 * views, to typed fields. inflate builds the tree and hands its root to bind, which resolves five
 * children by id in turn. The constructor runs only after all of them are found, so every public
 * field is non-null. Otherwise bind throws for the first id that is missing.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class CallTeacherDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callBtn;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView callText1;

  @NonNull
  public final TextView callText2;

  @NonNull
  public final TextView callTips;

  private CallTeacherDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView callBtn,
      @NonNull ImageView callIcon, @NonNull TextView callText1, @NonNull TextView callText2,
      @NonNull TextView callTips) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.callIcon = callIcon;
    this.callText1 = callText1;
    this.callText2 = callText2;
    this.callTips = callTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTeacherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTeacherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, while the
    // parent still supplies layout params. When attachToParent is true the root is added manually,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.call_teacher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTeacherDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. If call_btn and
      // call_tips are both missing, the message names call_btn.
      id = R.id.call_btn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_text_1;
      TextView callText1 = ViewBindings.findChildViewById(rootView, id);
      if (callText1 == null) {
        break missingId;
      }

      id = R.id.call_text_2;
      TextView callText2 = ViewBindings.findChildViewById(rootView, id);
      if (callText2 == null) {
        break missingId;
      }

      id = R.id.call_tips;
      // findChildViewById searches the root's descendants, so a view with this id anywhere below
      // the root is accepted, not only a direct child.
      TextView callTips = ViewBindings.findChildViewById(rootView, id);
      if (callTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new CallTeacherDialogBinding((LinearLayout) rootView, callBtn, callIcon, callText1,
          callText2, callTips);
    }
    // id still holds the failing id, turned into a full name such as
    // com.lanvavel.student:id/call_tips for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
