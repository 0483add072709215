/*
 * Binds one item_add_score_title layout: a FrameLayout root holding two TextViews (homework and
 * itemScoreTitle), the ImageView imgDel, the Button tvDelOk and the RelativeLayout viewForeground.
 * The inflate overloads and bind share one path that ends in bind. bind requires all five children
 * to exist before it builds the binding. getRoot returns the FrameLayout that bind received.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ItemAddScoreTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homework;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView itemScoreTitle;

  @NonNull
  public final Button tvDelOk;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Receives only views that bind has already found and checked to be non-null.
   */
  private ItemAddScoreTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView homework,
      @NonNull ImageView imgDel, @NonNull TextView itemScoreTitle, @NonNull Button tvDelOk,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.homework = homework;
    this.imgDel = imgDel;
    this.itemScoreTitle = itemScoreTitle;
    this.tvDelOk = tvDelOk;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddScoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddScoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_score_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddScoreTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first missing child. For example, if img_del is
    // absent, id still holds R.id.img_del when the block breaks.
    missingId: {
      id = R.id.homework;
      TextView homework = ViewBindings.findChildViewById(rootView, id);
      if (homework == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.item_score_title;
      TextView itemScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_del_ok;
      // tvDelOk must be a Button. Another view type with this ID fails at this assignment with
      // ClassCastException.
      Button tvDelOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDelOk == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException even when
      // all five children were found.
      return new ItemAddScoreTitleBinding((FrameLayout) rootView, homework, imgDel, itemScoreTitle,
          tvDelOk, viewForeground);
    }
    // Reached only by break. It reports the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
