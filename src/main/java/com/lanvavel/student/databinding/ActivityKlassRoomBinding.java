/*
 * Binds the activity_klass_room layout to eleven typed child views under a FrameLayout root. Both
 * inflate overloads funnel into bind. bind resolves each child by ID in declaration order and
 * returns a holder only when all eleven are present. Otherwise it throws at the first absent one,
 * with that ID's resource name in the message. Several fields share a type, FrameLayout,
 * GifImageView or ImageView, so each one is distinguished only by the ID it was found under.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.iwb.doodle.VerticalSeekbarnew;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityKlassRoomBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is separate from klassRoomRoot, which bind finds as
   * a child by its own ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAllUp;

  @NonNull
  public final GifImageView gifDrawableView;

  @NonNull
  public final FrameLayout iwbLayout;

  @NonNull
  public final FrameLayout klassRoomRoot;

  @NonNull
  public final GifImageView kplEmoji;

  @NonNull
  public final VerticalSeekbarnew seekbar;

  @NonNull
  public final ImageView videoJingxiang;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoQiehuaun;

  @NonNull
  public final ImageView videoQuanping;

  @NonNull
  public final ImageView videoSwitch;

  /**
   * Private, so instances come only from bind, where every argument has already been checked
   * non-null. It only stores the references.
   */
  private ActivityKlassRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAllUp,
      @NonNull GifImageView gifDrawableView, @NonNull FrameLayout iwbLayout,
      @NonNull FrameLayout klassRoomRoot, @NonNull GifImageView kplEmoji,
      @NonNull VerticalSeekbarnew seekbar, @NonNull ImageView videoJingxiang,
      @NonNull FrameLayout videoLayout, @NonNull ImageView videoQiehuaun,
      @NonNull ImageView videoQuanping, @NonNull ImageView videoSwitch) {
    this.rootView = rootView;
    this.flAllUp = flAllUp;
    this.gifDrawableView = gifDrawableView;
    this.iwbLayout = iwbLayout;
    this.klassRoomRoot = klassRoomRoot;
    this.kplEmoji = kplEmoji;
    this.seekbar = seekbar;
    this.videoJingxiang = videoJingxiang;
    this.videoLayout = videoLayout;
    this.videoQiehuaun = videoQiehuaun;
    this.videoQuanping = videoQuanping;
    this.videoSwitch = videoSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching can be done, or not, below. Passing the parent
    // still lets LayoutInflater create fitting layout params.
    View root = inflater.inflate(R.layout.activity_klass_room, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true. A null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlassRoomBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it holds the ID that failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, with fl_all_up,
    // gif_drawable_view and iwb_layout found but klass_room_root missing, id equals
    // R.id.klass_room_root, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.fl_all_up;
      FrameLayout flAllUp = ViewBindings.findChildViewById(rootView, id);
      if (flAllUp == null) {
        break missingId;
      }

      id = R.id.gif_drawable_view;
      GifImageView gifDrawableView = ViewBindings.findChildViewById(rootView, id);
      if (gifDrawableView == null) {
        break missingId;
      }

      id = R.id.iwb_layout;
      FrameLayout iwbLayout = ViewBindings.findChildViewById(rootView, id);
      if (iwbLayout == null) {
        break missingId;
      }

      // This is searched for among the views under the root, not taken from the root itself, so it
      // is a different object from getRoot.
      id = R.id.klass_room_root;
      FrameLayout klassRoomRoot = ViewBindings.findChildViewById(rootView, id);
      if (klassRoomRoot == null) {
        break missingId;
      }

      id = R.id.kpl_emoji;
      GifImageView kplEmoji = ViewBindings.findChildViewById(rootView, id);
      if (kplEmoji == null) {
        break missingId;
      }

      id = R.id.seekbar;
      VerticalSeekbarnew seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.video_jingxiang;
      ImageView videoJingxiang = ViewBindings.findChildViewById(rootView, id);
      if (videoJingxiang == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_qiehuaun;
      ImageView videoQiehuaun = ViewBindings.findChildViewById(rootView, id);
      if (videoQiehuaun == null) {
        break missingId;
      }

      id = R.id.video_quanping;
      ImageView videoQuanping = ViewBindings.findChildViewById(rootView, id);
      if (videoQuanping == null) {
        break missingId;
      }

      id = R.id.video_switch;
      ImageView videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new ActivityKlassRoomBinding((FrameLayout) rootView, flAllUp, gifDrawableView,
          iwbLayout, klassRoomRoot, kplEmoji, seekbar, videoJingxiang, videoLayout, videoQiehuaun,
          videoQuanping, videoSwitch);
    }
    // The exception names the first missing view by its full resource name, which is easier to
    // match against the layout than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
