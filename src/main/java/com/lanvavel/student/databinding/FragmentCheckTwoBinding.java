/*
 * Binds the views of the fragment_check_two layout to typed fields. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up thirteen child ids in a fixed order and
 * calls the private constructor only after every lookup succeeds. The first missing id ends the
 * lookups with a NullPointerException naming it, so an instance never holds a null field. getRoot
 * returns the inflated root, which bind requires to be a RelativeLayout.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class FragmentCheckTwoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and handed out only through getRoot, which keeps its
   * RelativeLayout type for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind. The field type must
   * match the class of the view with that id in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SurfaceView camera;

  @NonNull
  public final TextView checkTwoCall;

  @NonNull
  public final TextView checkTwoIcon;

  @NonNull
  public final TextView checkTwoNext;

  @NonNull
  public final TextView checkTwoNo;

  @NonNull
  public final TextView checkTwoReset;

  @NonNull
  public final TextView checkTwoSetting;

  @NonNull
  public final TextView checkTwoTips;

  @NonNull
  public final TextView checkTwoYes;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llResultTwo;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private FragmentCheckTwoBinding(@NonNull RelativeLayout rootView, @NonNull SurfaceView camera,
      @NonNull TextView checkTwoCall, @NonNull TextView checkTwoIcon, @NonNull TextView checkTwoNext,
      @NonNull TextView checkTwoNo, @NonNull TextView checkTwoReset,
      @NonNull TextView checkTwoSetting, @NonNull TextView checkTwoTips,
      @NonNull TextView checkTwoYes, @NonNull LinearLayout llError, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llResultTwo) {
    this.rootView = rootView;
    this.camera = camera;
    this.checkTwoCall = checkTwoCall;
    this.checkTwoIcon = checkTwoIcon;
    this.checkTwoNext = checkTwoNext;
    this.checkTwoNo = checkTwoNo;
    this.checkTwoReset = checkTwoReset;
    this.checkTwoSetting = checkTwoSetting;
    this.checkTwoTips = checkTwoTips;
    this.checkTwoYes = checkTwoYes;
    this.llError = llError;
    this.llNext = llNext;
    this.llReset = llReset;
    this.llResultTwo = llResultTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, because attaching here would make the inflater return
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.fragment_check_two, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The final return is the only normal way out of this block. The code after it runs only after
    // a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.camera;
      SurfaceView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.check_two_call;
      TextView checkTwoCall = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoCall == null) {
        break missingId;
      }

      id = R.id.check_two_icon;
      TextView checkTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoIcon == null) {
        break missingId;
      }

      id = R.id.check_two_next;
      TextView checkTwoNext = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoNext == null) {
        break missingId;
      }

      id = R.id.check_two_no;
      TextView checkTwoNo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoNo == null) {
        break missingId;
      }

      id = R.id.check_two_reset;
      TextView checkTwoReset = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoReset == null) {
        break missingId;
      }

      id = R.id.check_two_setting;
      TextView checkTwoSetting = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoSetting == null) {
        break missingId;
      }

      id = R.id.check_two_tips;
      TextView checkTwoTips = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoTips == null) {
        break missingId;
      }

      id = R.id.check_two_yes;
      TextView checkTwoYes = ViewBindings.findChildViewById(rootView, id);
      if (checkTwoYes == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_result_two;
      LinearLayout llResultTwo = ViewBindings.findChildViewById(rootView, id);
      if (llResultTwo == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child was found.
      return new FragmentCheckTwoBinding((RelativeLayout) rootView, camera, checkTwoCall,
          checkTwoIcon, checkTwoNext, checkTwoNo, checkTwoReset, checkTwoSetting, checkTwoTips,
          checkTwoYes, llError, llNext, llReset, llResultTwo);
    }
    // Example: if camera is found but check_two_call is not, id still holds R.id.check_two_call.
    // The message then ends with its package:id/check_two_call resource name, and the eleven ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
