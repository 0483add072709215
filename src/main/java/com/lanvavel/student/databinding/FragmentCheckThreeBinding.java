/*
 * Wraps fragment_check_three: a RelativeLayout root with six required children. Four are
 * TextViews, and two are LinearLayouts, the next action container and the error container. Both
 * inflate overloads funnel into bind, which resolves the ids in field order. It returns a binding
 * only when every view is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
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

public final class FragmentCheckThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkThreeAgain;

  @NonNull
  public final TextView checkThreeIcon;

  /**
   * check_three_next must be a LinearLayout in this layout, so code expecting a TextView here
   * would not compile against this field.
   */
  @NonNull
  public final LinearLayout checkThreeNext;

  @NonNull
  public final TextView checkThreeSetting;

  @NonNull
  public final TextView checkThreeTips;

  /**
   * ll_error is resolved only under this binding's own root, so it refers to this screen's view
   * even if other layouts use the same id.
   */
  @NonNull
  public final LinearLayout llError;

  private FragmentCheckThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkThreeAgain, @NonNull TextView checkThreeIcon,
      @NonNull LinearLayout checkThreeNext, @NonNull TextView checkThreeSetting,
      @NonNull TextView checkThreeTips, @NonNull LinearLayout llError) {
    this.rootView = rootView;
    this.checkThreeAgain = checkThreeAgain;
    this.checkThreeIcon = checkThreeIcon;
    this.checkThreeNext = checkThreeNext;
    this.checkThreeSetting = checkThreeSetting;
    this.checkThreeTips = checkThreeTips;
    this.llError = llError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; if attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_check_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if check_three_again is missing, the
      // message names it even when later views are missing too.
      id = R.id.check_three_again;
      TextView checkThreeAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkThreeAgain == null) {
        break missingId;
      }

      id = R.id.check_three_icon;
      TextView checkThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkThreeIcon == null) {
        break missingId;
      }

      // The result is assigned as a LinearLayout, so a TextView under this id would throw
      // ClassCastException rather than reach the missing-view path.
      id = R.id.check_three_next;
      LinearLayout checkThreeNext = ViewBindings.findChildViewById(rootView, id);
      if (checkThreeNext == null) {
        break missingId;
      }

      id = R.id.check_three_setting;
      TextView checkThreeSetting = ViewBindings.findChildViewById(rootView, id);
      if (checkThreeSetting == null) {
        break missingId;
      }

      id = R.id.check_three_tips;
      TextView checkThreeTips = ViewBindings.findChildViewById(rootView, id);
      if (checkThreeTips == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the six views are passed in the same order as
      // the constructor's parameters.
      return new FragmentCheckThreeBinding((RelativeLayout) rootView, checkThreeAgain,
          checkThreeIcon, checkThreeNext, checkThreeSetting, checkThreeTips, llError);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
