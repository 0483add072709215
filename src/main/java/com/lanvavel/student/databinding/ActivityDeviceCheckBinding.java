/*
 * Binds the activity_device_check layout. Its RelativeLayout root holds an ImageView, a
 * WrapViewPager, a LinearLayout and a StepView from the UI kit. inflate produces the layout's root
 * and passes it to bind, which resolves the four children by id and throws a NullPointerException
 * naming the first one absent. The resulting fields are final and set once by the private
 * constructor.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.WrapViewPager;
import com.zalnerio.uikit.stepview.StepView;
import com.lanvavel.student.R;

public final class ActivityDeviceCheckBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind accepts only a root of that class and otherwise throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkExit;

  @NonNull
  public final WrapViewPager checkViewpager;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final StepView stepView;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityDeviceCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkExit, @NonNull WrapViewPager checkViewpager,
      @NonNull LinearLayout llCheck, @NonNull StepView stepView) {
    this.rootView = rootView;
    this.checkExit = checkExit;
    this.checkViewpager = checkViewpager;
    this.llCheck = llCheck;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which is what bind needs.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_device_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the missing view. For example, a
    // layout without stepView passes the first three checks and reports R.id.stepView.
    missingId: {
      id = R.id.checkExit;
      ImageView checkExit = ViewBindings.findChildViewById(rootView, id);
      if (checkExit == null) {
        break missingId;
      }

      id = R.id.checkViewpager;
      WrapViewPager checkViewpager = ViewBindings.findChildViewById(rootView, id);
      if (checkViewpager == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.stepView;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      return new ActivityDeviceCheckBinding((RelativeLayout) rootView, checkExit, checkViewpager,
          llCheck, stepView);
    }
    // Turns the id into its resource entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
