package com.zalnerio.common.databinding;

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

import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code kpl_common_title.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class KplCommonTitleBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view.
   */
  @NonNull
  public final RelativeLayout rlTitleBack;

  /**
   * The view.
   */
  @NonNull
  public final ImageView titleBack;

  /**
   * The view.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The view.
   */
  @NonNull
  public final TextView titleRightText;

  /**
   * The view.
   */
  @NonNull
  public final TextView titleText;

  /**
   * titleLayout and rootView are the same object, so titleLayout and getRoot() refer to one view.
   */
  private KplCommonTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitleBack, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleRightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rlTitleBack = rlTitleBack;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleRightText = titleRightText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.kpl_common_title, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rl_title_back, title_back, title_right_text and title_text under rootView, checked in
   * that order. Only the first missing one is reported.
   */
  @NonNull
  public static KplCommonTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_title_back;
      RelativeLayout rlTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBack == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // titleLayout is the root itself, not a looked-up child, so it can never cause the
      // missing-view error. A root that is not a RelativeLayout throws ClassCastException here,
      // before title_right_text is searched.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new KplCommonTitleBinding((RelativeLayout) rootView, rlTitleBack, titleBack,
          titleLayout, titleRightText, titleText);
    }
    // The numeric id is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
