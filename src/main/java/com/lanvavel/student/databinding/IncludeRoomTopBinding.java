/*
 * Gives typed access to the include_room_top views: a RelativeLayout root holding five TextViews,
 * a Chronometer, a LinearLayout and an ImageView. inflate creates the tree, attaches it to a
 * parent if asked, and passes it to bind. bind is also the entry point for a tree that already
 * exists, such as one included in a larger layout. Every field is checked to be non-null before
 * construction, so code using the binding needs no null checks on these views.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class IncludeRoomTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView klassCameraSwitch;

  @NonNull
  public final TextView klassCoachName;

  @NonNull
  public final TextView klassH5Switch;

  /**
   * Typed as Chronometer, so callers can use its timer methods directly without casting.
   */
  @NonNull
  public final Chronometer klassKeepTime;

  @NonNull
  public final TextView klassLength;

  @NonNull
  public final TextView klassRoomNet;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageView roomBackBtn;

  private IncludeRoomTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView klassCameraSwitch, @NonNull TextView klassCoachName,
      @NonNull TextView klassH5Switch, @NonNull Chronometer klassKeepTime,
      @NonNull TextView klassLength, @NonNull TextView klassRoomNet, @NonNull LinearLayout llName,
      @NonNull ImageView roomBackBtn) {
    this.rootView = rootView;
    this.klassCameraSwitch = klassCameraSwitch;
    this.klassCoachName = klassCoachName;
    this.klassH5Switch = klassH5Switch;
    this.klassKeepTime = klassKeepTime;
    this.klassLength = klassLength;
    this.klassRoomNet = klassRoomNet;
    this.llName = llName;
    this.roomBackBtn = roomBackBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_room_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break then leaves id naming the first
    // view in this order that could not be found.
    missingId: {
      id = R.id.klass_camera_switch;
      TextView klassCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (klassCameraSwitch == null) {
        break missingId;
      }

      id = R.id.klass_coach_name;
      TextView klassCoachName = ViewBindings.findChildViewById(rootView, id);
      if (klassCoachName == null) {
        break missingId;
      }

      id = R.id.klass_h5_switch;
      TextView klassH5Switch = ViewBindings.findChildViewById(rootView, id);
      if (klassH5Switch == null) {
        break missingId;
      }

      // A view with this ID that is not a Chronometer fails at this assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.klass_keep_time;
      Chronometer klassKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (klassKeepTime == null) {
        break missingId;
      }

      id = R.id.klass_length;
      TextView klassLength = ViewBindings.findChildViewById(rootView, id);
      if (klassLength == null) {
        break missingId;
      }

      id = R.id.klass_room_net;
      TextView klassRoomNet = ViewBindings.findChildViewById(rootView, id);
      if (klassRoomNet == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.room_back_btn;
      ImageView roomBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomBackBtn == null) {
        break missingId;
      }

      return new IncludeRoomTopBinding((RelativeLayout) rootView, klassCameraSwitch,
          klassCoachName, klassH5Switch, klassKeepTime, klassLength, klassRoomNet, llName,
          roomBackBtn);
    }
    // Converts the failing ID to its resource name, so the message names the missing view and does
    // not show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
