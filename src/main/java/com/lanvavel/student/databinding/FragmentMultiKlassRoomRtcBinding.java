/*
 * Binds the single AlivcVideoCallView of fragment_multi_klass_room_rtc. inflate builds the tree
 * without letting the inflater attach it, optionally adds it to parent, and hands it to bind. bind
 * finds alivc_videocall_view and wraps it with the FrameLayout root.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.multiroom.view.AlivcVideoCallView;

public final class FragmentMultiKlassRoomRtcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlivcVideoCallView alivcVideocallView;

  private FragmentMultiKlassRoomRtcBinding(@NonNull FrameLayout rootView,
      @NonNull AlivcVideoCallView alivcVideocallView) {
    this.rootView = rootView;
    this.alivcVideocallView = alivcVideocallView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiKlassRoomRtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiKlassRoomRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. Attaching is
    // done by addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_multi_klass_room_rtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiKlassRoomRtcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.alivc_videocall_view;
      AlivcVideoCallView alivcVideocallView = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideocallView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. A missing view
      // goes to the NullPointerException below instead, with a message ending in
      // id/alivc_videocall_view.
      return new FragmentMultiKlassRoomRtcBinding((FrameLayout) rootView, alivcVideocallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
