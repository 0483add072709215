/*
 * Binds the aliyun_video_call_view layout to typed view fields so callers reach its list, surface,
 * scroll and label views without their own id lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind resolves each required child by id, in a fixed order, and only
 * then calls the private constructor, so a returned binding never holds a null view. The root must
 * be a LinearLayout, and that one object is exposed through both getRoot and rlVideoCallBg.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.VideoScrollView;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.multiroom.view.RatioFrameLayout;

public final class AliyunVideoCallViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alivcVideoCallRemoteContentview;

  @NonNull
  public final RatioFrameLayout bigSurfaceContainer;

  @NonNull
  public final FrameLayout flVideoLayout;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root into it rather than
   * searching for it, so a change through either field affects one view.
   */
  @NonNull
  public final LinearLayout rlVideoCallBg;

  @NonNull
  public final VideoScrollView studentVideoScroll;

  @NonNull
  public final TextView tvVideoFold;

  @NonNull
  public final ImageView videoJingxiang;

  private AliyunVideoCallViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alivcVideoCallRemoteContentview,
      @NonNull RatioFrameLayout bigSurfaceContainer, @NonNull FrameLayout flVideoLayout,
      @NonNull LinearLayout rlVideoCallBg, @NonNull VideoScrollView studentVideoScroll,
      @NonNull TextView tvVideoFold, @NonNull ImageView videoJingxiang) {
    this.rootView = rootView;
    this.alivcVideoCallRemoteContentview = alivcVideoCallRemoteContentview;
    this.bigSurfaceContainer = bigSurfaceContainer;
    this.flVideoLayout = flVideoLayout;
    this.rlVideoCallBg = rlVideoCallBg;
    this.studentVideoScroll = studentVideoScroll;
    this.tvVideoFold = tvVideoFold;
    this.videoJingxiang = videoJingxiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent.
    // Passing the parent still lets it supply layout params, and the root is attached by hand
    // below.
    View root = inflater.inflate(R.layout.aliyun_video_call_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.alivc_video_call_remote_contentview;
      // findChildViewById searches only the descendants of rootView and never matches rootView
      // itself.
      RecyclerView alivcVideoCallRemoteContentview = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoCallRemoteContentview == null) {
        break missingId;
      }

      id = R.id.big_surface_container;
      RatioFrameLayout bigSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_layout;
      FrameLayout flVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVideoLayout == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, since the child search cannot match the
      // root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlVideoCallBg = (LinearLayout) rootView;

      id = R.id.student_video_scroll;
      VideoScrollView studentVideoScroll = ViewBindings.findChildViewById(rootView, id);
      if (studentVideoScroll == null) {
        break missingId;
      }

      id = R.id.tv_video_fold;
      TextView tvVideoFold = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFold == null) {
        break missingId;
      }

      id = R.id.video_jingxiang;
      ImageView videoJingxiang = ViewBindings.findChildViewById(rootView, id);
      if (videoJingxiang == null) {
        break missingId;
      }

      return new AliyunVideoCallViewBinding((LinearLayout) rootView, alivcVideoCallRemoteContentview,
          bigSurfaceContainer, flVideoLayout, rlVideoCallBg, studentVideoScroll, tvVideoFold,
          videoJingxiang);
    }
    // Reached only through a break, with id still holding the id that failed. For example, a
    // missing tv_video_fold yields a name such as com.lanvavel.student:id/tv_video_fold in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
