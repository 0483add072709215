/*
 * Binds the activity_subscribe layout: a FrameLayout root holding an ImageView, a ScrollView, an
 * ExpandGirdView and a TextView, each found by ID. Either inflate overload produces the view tree
 * and hands it to bind. bind can also be called on a root inflated elsewhere, as long as it is a
 * FrameLayout that contains all four children. The result exposes the children as public final
 * fields and the root through getRoot.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.ExpandGirdView;
import com.lanvavel.student.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOrderKlassBg;

  @NonNull
  public final ScrollView slSubscribe;

  @NonNull
  public final ExpandGirdView subscribeDateGird;

  @NonNull
  public final TextView tvSubscribeCommit;

  /**
   * Arguments are stored as given; the null checks happen in bind before this constructor is
   * called.
   */
  private ActivitySubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOrderKlassBg, @NonNull ScrollView slSubscribe,
      @NonNull ExpandGirdView subscribeDateGird, @NonNull TextView tvSubscribeCommit) {
    this.rootView = rootView;
    this.ivOrderKlassBg = ivOrderKlassBg;
    this.slSubscribe = slSubscribe;
    this.subscribeDateGird = subscribeDateGird;
    this.tvSubscribeCommit = tvSubscribeCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params during inflation; the view is attached below
    // when requested.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, with the image first and the commit text last; the first null
      // ends the block and skips the remaining searches.
      id = R.id.iv_order_klass_bg;
      ImageView ivOrderKlassBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderKlassBg == null) {
        break missingId;
      }

      id = R.id.sl_subscribe;
      ScrollView slSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (slSubscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_date_gird;
      ExpandGirdView subscribeDateGird = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDateGird == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_commit;
      TextView tvSubscribeCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCommit == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root, which matches the type returned by getRoot.
      return new ActivitySubscribeBinding((FrameLayout) rootView, ivOrderKlassBg, slSubscribe,
          subscribeDateGird, tvSubscribeCommit);
    }
    // The exception message joins a fixed prefix with the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
