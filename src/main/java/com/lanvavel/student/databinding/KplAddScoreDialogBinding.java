/*
 * Binds kpl_add_score_dialog, a RelativeLayout with a close image and four LinearLayout rows
 * (ll_class, ll_music, ll_pick, ll_take_photo), to public final fields. Either inflate overload
 * creates the tree and hands it to bind. bind resolves the five children one after another and
 * builds the holder once all are found; otherwise it throws a NullPointerException naming the
 * first absent id. The rows are exposed as whole LinearLayouts rather than their inner views.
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

import com.lanvavel.student.R;

public final class KplAddScoreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final LinearLayout llTakePhoto;

  private KplAddScoreDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llMusic, @NonNull LinearLayout llPick,
      @NonNull LinearLayout llTakePhoto) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llClass = llClass;
    this.llMusic = llMusic;
    this.llPick = llPick;
    this.llTakePhoto = llTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplAddScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, leaving the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplAddScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpl_add_score_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplAddScoreDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each step assigns id before searching, so when a row such as ll_pick is missing, id still
    // holds ll_pick at the break and the lookup for ll_take_photo is skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = ViewBindings.findChildViewById(rootView, id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the type getRoot returns.
      return new KplAddScoreDialogBinding((RelativeLayout) rootView, ivClose, llClass, llMusic,
          llPick, llTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
