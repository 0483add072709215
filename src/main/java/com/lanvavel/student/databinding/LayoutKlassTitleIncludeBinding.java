/*
 * Holds typed references to the views of the layout_klass_title_include layout: a ConstraintLayout
 * root with one image view, two check boxes, a chronometer and six text views. Callers get an
 * instance from either inflate overload, which inflates the layout and hands the root to bind, or
 * they call bind directly on a view that is already inflated. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find. It builds the object only when all ten
 * are found, and the final fields never change afterwards.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class LayoutKlassTitleIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomBackMulti;

  @NonNull
  public final TextView ivRoomMore;

  @NonNull
  public final CheckBox ivbtnRoomCamera;

  @NonNull
  public final CheckBox ivbtnRoomMicrophone;

  @NonNull
  public final Chronometer timerKeeping;

  @NonNull
  public final TextView tvNetRoomQuality;

  @NonNull
  public final TextView tvRoomPersonCount;

  @NonNull
  public final TextView tvRoomPersonNumber;

  @NonNull
  public final TextView tvRoomTeacherName;

  @NonNull
  public final TextView tvRoomTimeLength;

  private LayoutKlassTitleIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomBackMulti, @NonNull TextView ivRoomMore,
      @NonNull CheckBox ivbtnRoomCamera, @NonNull CheckBox ivbtnRoomMicrophone,
      @NonNull Chronometer timerKeeping, @NonNull TextView tvNetRoomQuality,
      @NonNull TextView tvRoomPersonCount, @NonNull TextView tvRoomPersonNumber,
      @NonNull TextView tvRoomTeacherName, @NonNull TextView tvRoomTimeLength) {
    this.rootView = rootView;
    this.ivRoomBackMulti = ivRoomBackMulti;
    this.ivRoomMore = ivRoomMore;
    this.ivbtnRoomCamera = ivbtnRoomCamera;
    this.ivbtnRoomMicrophone = ivbtnRoomMicrophone;
    this.timerKeeping = timerKeeping;
    this.tvNetRoomQuality = tvNetRoomQuality;
    this.tvRoomPersonCount = tvRoomPersonCount;
    this.tvRoomPersonNumber = tvRoomPersonNumber;
    this.tvRoomTeacherName = tvRoomTeacherName;
    this.tvRoomTimeLength = tvRoomTimeLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKlassTitleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlassTitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while any attach happens through the explicit addView below; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_klass_title_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutKlassTitleIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks to the error path below with id still set to the missing view; the
    // return inside is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.iv_room_back_multi;
      // findChildViewById searches the views under rootView; if a view with this id has another
      // type, the ClassCastException comes at this assignment, not at the null check.
      ImageView ivRoomBackMulti = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackMulti == null) {
        break missingId;
      }

      id = R.id.iv_room_more;
      TextView ivRoomMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMore == null) {
        break missingId;
      }

      id = R.id.ivbtn_room_camera;
      CheckBox ivbtnRoomCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnRoomCamera == null) {
        break missingId;
      }

      id = R.id.ivbtn_room_microphone;
      CheckBox ivbtnRoomMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnRoomMicrophone == null) {
        break missingId;
      }

      id = R.id.timer_keeping;
      Chronometer timerKeeping = ViewBindings.findChildViewById(rootView, id);
      if (timerKeeping == null) {
        break missingId;
      }

      id = R.id.tv_net_room_quality;
      TextView tvNetRoomQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRoomQuality == null) {
        break missingId;
      }

      id = R.id.tv_room_person_count;
      TextView tvRoomPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_room_person_number;
      TextView tvRoomPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_teacher_name;
      TextView tvRoomTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_room_time_length;
      TextView tvRoomTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTimeLength == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element fails here
      // even after every child was found.
      return new LayoutKlassTitleIncludeBinding((ConstraintLayout) rootView, ivRoomBackMulti,
          ivRoomMore, ivbtnRoomCamera, ivbtnRoomMicrophone, timerKeeping, tvNetRoomQuality,
          tvRoomPersonCount, tvRoomPersonNumber, tvRoomTeacherName, tvRoomTimeLength);
    }
    // Reached only by a break; getResourceName turns the failing int id into its package:type/name
    // form, so a missing timer_keeping is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
