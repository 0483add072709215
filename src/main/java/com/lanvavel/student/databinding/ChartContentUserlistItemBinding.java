/*
 * Binds the chart_content_userlist_item layout, a ConstraintLayout root holding three FrameLayout
 * containers, two RelativeLayouts, an ImageView and three TextViews, to typed fields. An inflate
 * overload builds the tree and hands the root to bind, which resolves nine children by id, one
 * after another. The private constructor runs only once all nine are found, so callers of a
 * returned binding can use every field without null checks. A missing child stops binding with a
 * NullPointerException naming the first absent id in lookup order. Unlike several sibling
 * bindings, no field here aliases the root; it is reachable only through getRoot.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ChartContentUserlistItemBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's ConstraintLayout root. getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id, like every public field in this binding. The root is never cast into a
   * public field here.
   */
  @NonNull
  public final FrameLayout chartContentUserlistItem2SurfaceContainer;

  @NonNull
  public final FrameLayout chartContentUserlistItemScreenLayout;

  @NonNull
  public final FrameLayout chartContentUserlistItemSurfaceContainer;

  @NonNull
  public final RelativeLayout chartContentUserlistItemVideoLayout;

  @NonNull
  public final RelativeLayout flRoomSmallItem;

  @NonNull
  public final ImageView ivbtnHandsUpItem;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvBigName2;

  @NonNull
  public final TextView tvUsername;

  private ChartContentUserlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartContentUserlistItem2SurfaceContainer,
      @NonNull FrameLayout chartContentUserlistItemScreenLayout,
      @NonNull FrameLayout chartContentUserlistItemSurfaceContainer,
      @NonNull RelativeLayout chartContentUserlistItemVideoLayout,
      @NonNull RelativeLayout flRoomSmallItem, @NonNull ImageView ivbtnHandsUpItem,
      @NonNull TextView tvBigName, @NonNull TextView tvBigName2, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.chartContentUserlistItem2SurfaceContainer = chartContentUserlistItem2SurfaceContainer;
    this.chartContentUserlistItemScreenLayout = chartContentUserlistItemScreenLayout;
    this.chartContentUserlistItemSurfaceContainer = chartContentUserlistItemSurfaceContainer;
    this.chartContentUserlistItemVideoLayout = chartContentUserlistItemVideoLayout;
    this.flRoomSmallItem = flRoomSmallItem;
    this.ivbtnHandsUpItem = ivbtnHandsUpItem;
    this.tvBigName = tvBigName;
    this.tvBigName2 = tvBigName2;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartContentUserlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartContentUserlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root rather than the parent, so bind always
    // receives the item view. Passing the parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.chart_content_userlist_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartContentUserlistItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // The order of these nine lookups decides which id is reported. If both this container and
      // tv_username are missing, the message names this container.
      id = R.id.chart_content_userlist_item2_surface_container;
      FrameLayout chartContentUserlistItem2SurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContentUserlistItem2SurfaceContainer == null) {
        break missingId;
      }

      id = R.id.chart_content_userlist_item_screen_layout;
      // findChildViewById searches every descendant of rootView, so nested containers are found as
      // well as direct children.
      FrameLayout chartContentUserlistItemScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartContentUserlistItemScreenLayout == null) {
        break missingId;
      }

      id = R.id.chart_content_userlist_item_surface_container;
      FrameLayout chartContentUserlistItemSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContentUserlistItemSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.chart_content_userlist_item_video_layout;
      RelativeLayout chartContentUserlistItemVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartContentUserlistItemVideoLayout == null) {
        break missingId;
      }

      id = R.id.fl_room_small_item;
      // This id is looked up as a RelativeLayout, and the assignment infers that type from the
      // variable.
      RelativeLayout flRoomSmallItem = ViewBindings.findChildViewById(rootView, id);
      if (flRoomSmallItem == null) {
        break missingId;
      }

      id = R.id.ivbtn_hands_up_item;
      // A view found under this id but of a type other than ImageView fails with
      // ClassCastException at this assignment, not with the missing-view message.
      ImageView ivbtnHandsUpItem = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnHandsUpItem == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_big_name2;
      TextView tvBigName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName2 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      // This is the last lookup, so it is reported only when all eight earlier views were found.
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new ChartContentUserlistItemBinding((ConstraintLayout) rootView,
          chartContentUserlistItem2SurfaceContainer, chartContentUserlistItemScreenLayout,
          chartContentUserlistItemSurfaceContainer, chartContentUserlistItemVideoLayout,
          flRoomSmallItem, ivbtnHandsUpItem, tvBigName, tvBigName2, tvUsername);
    }
    // id holds the failing lookup's id. getResourceName turns it into a full name such as
    // com.lanvavel.student:id/tv_big_name2 for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
