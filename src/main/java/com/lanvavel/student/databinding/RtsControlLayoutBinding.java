/*
 * Binds a control bar layout with four actions: add, blue pen, help and play back, each with an
 * ImageView and a LinearLayout under separate ids. inflate loads the layout and hands the root to
 * bind. bind looks up all eight child views by id in a fixed order and exposes the root a second
 * time as controlLayout. It throws naming the first id it cannot resolve.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class RtsControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView bluePenBtn;

  /**
   * Same object as rootView; bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView helpBtn;

  /**
   * Found under ll_add_btn, separately from add_btn, so both ids must be present for bind to
   * succeed; the same holds for each ll field and its ImageView.
   */
  @NonNull
  public final LinearLayout llAddBtn;

  @NonNull
  public final LinearLayout llBluePenBtn;

  @NonNull
  public final LinearLayout llHelpBtn;

  @NonNull
  public final LinearLayout llPlayBackBtn;

  @NonNull
  public final ImageView playBackBtn;

  private RtsControlLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView bluePenBtn, @NonNull LinearLayout controlLayout,
      @NonNull ImageView helpBtn, @NonNull LinearLayout llAddBtn, @NonNull LinearLayout llBluePenBtn,
      @NonNull LinearLayout llHelpBtn, @NonNull LinearLayout llPlayBackBtn,
      @NonNull ImageView playBackBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bluePenBtn = bluePenBtn;
    this.controlLayout = controlLayout;
    this.helpBtn = helpBtn;
    this.llAddBtn = llAddBtn;
    this.llBluePenBtn = llBluePenBtn;
    this.llHelpBtn = llHelpBtn;
    this.llPlayBackBtn = llPlayBackBtn;
    this.playBackBtn = playBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtsControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtsControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind gets the control bar's root rather than parent.
    View root = inflater.inflate(R.layout.rts_control_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtsControlLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is add, blue pen, help, then the four ll views, then play back. For example, if
    // only play_back_btn is absent, all seven earlier lookups succeed and the error names
    // play_back_btn.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.blue_pen_btn;
      ImageView bluePenBtn = ViewBindings.findChildViewById(rootView, id);
      if (bluePenBtn == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout passes the add and
      // blue pen checks and then fails with ClassCastException rather than a missing-id error.
      LinearLayout controlLayout = (LinearLayout) rootView;

      id = R.id.help_btn;
      ImageView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.ll_add_btn;
      LinearLayout llAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAddBtn == null) {
        break missingId;
      }

      id = R.id.ll_blue_pen_btn;
      LinearLayout llBluePenBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBluePenBtn == null) {
        break missingId;
      }

      id = R.id.ll_help_btn;
      LinearLayout llHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (llHelpBtn == null) {
        break missingId;
      }

      id = R.id.ll_play_back_btn;
      LinearLayout llPlayBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBackBtn == null) {
        break missingId;
      }

      id = R.id.play_back_btn;
      ImageView playBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBackBtn == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and controlLayout, so getRoot and controlLayout
      // return the same view.
      return new RtsControlLayoutBinding((LinearLayout) rootView, addBtn, bluePenBtn, controlLayout,
          helpBtn, llAddBtn, llBluePenBtn, llHelpBtn, llPlayBackBtn, playBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
