package com.zalnerio.common.databinding;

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

import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code call_teacher_dialog.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class CallTeacherDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view.
   */
  @NonNull
  public final TextView callBtn;

  /**
   * The view.
   */
  @NonNull
  public final ImageView callIcon;

  /**
   * The view.
   */
  @NonNull
  public final TextView callText1;

  /**
   * The view.
   */
  @NonNull
  public final TextView callText2;

  /**
   * The view.
   */
  @NonNull
  public final TextView callTips;

  /**
   * Only bind calls this, after all five children are found, so no field is ever null.
   */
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

  @NonNull
  @Override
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
    // The parent supplies layout params only. Attaching is done by hand below, so the value bound
    // is always the inflated root.
    View root = inflater.inflate(R.layout.call_teacher_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires call_btn, call_icon, call_text_1, call_text_2 and call_tips under rootView, searched
   * in that order. Only the first missing one is reported. A view with the right id but a
   * different type throws ClassCastException instead.
   */
  @NonNull
  public static CallTeacherDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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
      TextView callTips = ViewBindings.findChildViewById(rootView, id);
      if (callTips == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new CallTeacherDialogBinding((LinearLayout) rootView, callBtn, callIcon, callText1,
          callText2, callTips);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
