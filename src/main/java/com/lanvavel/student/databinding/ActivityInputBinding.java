/*
 * Binds the activity_input layout, whose root is a KPSwitchRootLinearLayout, to four looked-up
 * child views. inflate creates the tree and passes it to bind. bind finds the children by ID in
 * order and throws, naming the first ID that is absent. The root is never looked up by ID: it is
 * cast and stored both in the private root field and in the public rootView field, so the two
 * always refer to the same object.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.lanvavel.student.R;

public final class ActivityInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as the public rootView field.
   */
  @NonNull
  private final KPSwitchRootLinearLayout root;

  @NonNull
  public final LinearLayout countDownContainer;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final RelativeLayout fill;

  @NonNull
  public final KPSwitchPanelLinearLayout panelRoot;

  @NonNull
  public final KPSwitchRootLinearLayout rootView;

  private ActivityInputBinding(@NonNull KPSwitchRootLinearLayout root,
      @NonNull LinearLayout countDownContainer, @NonNull TextView countDownTime,
      @NonNull RelativeLayout fill, @NonNull KPSwitchPanelLinearLayout panelRoot,
      @NonNull KPSwitchRootLinearLayout rootView) {
    this.root = root;
    this.countDownContainer = countDownContainer;
    this.countDownTime = countDownTime;
    this.fill = fill;
    this.panelRoot = panelRoot;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KPSwitchRootLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with the parent for layout params. When attaching is requested, the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup. For example, if count_down_container and count_down_time are
    // found but fill is not, id holds R.id.fill and the panel_root lookup is skipped.
    missingId: {
      id = R.id.count_down_container;
      LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.fill;
      RelativeLayout fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.panel_root;
      KPSwitchPanelLinearLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root of any other type throws
      // ClassCastException here, after the four child lookups have already passed.
      KPSwitchRootLinearLayout rootView2 = (KPSwitchRootLinearLayout) rootView;

      return new ActivityInputBinding((KPSwitchRootLinearLayout) rootView, countDownContainer,
          countDownTime, fill, panelRoot, rootView2);
    }
    // Turns the failing ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
