/*
 * Wraps fragment_check_four: a RelativeLayout root with three required TextViews for the icon,
 * next action and tips. The inflate overloads inflate the layout without attaching it, attach it
 * to the parent when asked, and then go through bind. bind resolves the three ids in field order
 * and stops at the first one absent. It then throws a NullPointerException naming that id, so no
 * binding ever holds a null view.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class FragmentCheckFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkFourIcon;

  @NonNull
  public final TextView checkFourNext;

  @NonNull
  public final TextView checkFourTips;

  private FragmentCheckFourBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkFourIcon, @NonNull TextView checkFourNext,
      @NonNull TextView checkFourTips) {
    this.rootView = rootView;
    this.checkFourIcon = checkFourIcon;
    this.checkFourNext = checkFourNext;
    this.checkFourTips = checkFourTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still shapes the root's layout params but the root
    // stays detached; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_check_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckFourBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order icon, next, tips; if the first two exist and tips does not,
    // id is R.id.check_four_tips at the break.
    missingId: {
      id = R.id.check_four_icon;
      TextView checkFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkFourIcon == null) {
        break missingId;
      }

      id = R.id.check_four_next;
      TextView checkFourNext = ViewBindings.findChildViewById(rootView, id);
      if (checkFourNext == null) {
        break missingId;
      }

      id = R.id.check_four_tips;
      TextView checkFourTips = ViewBindings.findChildViewById(rootView, id);
      if (checkFourTips == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, else ClassCastException.
      return new FragmentCheckFourBinding((RelativeLayout) rootView, checkFourIcon, checkFourNext,
          checkFourTips);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
