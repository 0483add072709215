/*
 * Inflates or wraps the kpl_login_title layout and exposes its LinearLayout root and three
 * TextViews as non-null fields. Inflation with or without a parent ends in bind, which resolves
 * the three children in a fixed order and fails on the first one it cannot find.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplLoginTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginTips;

  @NonNull
  public final TextView loginTitleOne;

  @NonNull
  public final TextView loginTitleTwo;

  /**
   * Private; instances come only from bind, once all three views are found.
   */
  private KplLoginTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView loginTips,
      @NonNull TextView loginTitleOne, @NonNull TextView loginTitleTwo) {
    this.rootView = rootView;
    this.loginTips = loginTips;
    this.loginTitleOne = loginTitleOne;
    this.loginTitleTwo = loginTitleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpl_login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplLoginTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // A break leaves this block with id still set to the lookup that returned null, and the code
    // after the block turns that id into a resource name.
    missingId: {
      // If login_tips and login_title_two are both missing, the first break fires here and the
      // message names only login_tips.
      id = R.id.login_tips;
      TextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.login_title_one;
      TextView loginTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleOne == null) {
        break missingId;
      }

      id = R.id.login_title_two;
      TextView loginTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTwo == null) {
        break missingId;
      }

      return new KplLoginTitleBinding((LinearLayout) rootView, loginTips, loginTitleOne,
          loginTitleTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
