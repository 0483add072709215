/*
 * Wraps the view tree of the activity_local_score layout in one object whose final fields give
 * typed access to the grid, title view, name editor, count text and upload button. A caller gets
 * an instance through inflate, which builds the tree and then calls bind, or through bind directly
 * on a tree it already holds. bind looks up every child by id, and the private constructor only
 * stores the results. The fields are final, so each instance refers to the same views for its
 * whole lifetime.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;

public final class ActivityLocalScoreBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScoresName;

  @NonNull
  public final View lineName;

  @NonNull
  public final GridView localScoreGrid;

  @NonNull
  public final KplCommonTitleView localScoreTitle;

  @NonNull
  public final EditText myScoreName;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout rlScoreName;

  @NonNull
  public final TextView scoreNameCount;

  @NonNull
  public final TextView uploadBtn;

  private ActivityLocalScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScoresName, @NonNull View lineName, @NonNull GridView localScoreGrid,
      @NonNull KplCommonTitleView localScoreTitle, @NonNull EditText myScoreName,
      @NonNull RelativeLayout rlOperation, @NonNull RelativeLayout rlScoreName,
      @NonNull TextView scoreNameCount, @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.ivScoresName = ivScoresName;
    this.lineName = lineName;
    this.localScoreGrid = localScoreGrid;
    this.localScoreTitle = localScoreTitle;
    this.myScoreName = myScoreName;
    this.rlOperation = rlOperation;
    this.rlScoreName = rlScoreName;
    this.scoreNameCount = scoreNameCount;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without layout parameters from any
    // container and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the tree itself; the parent, when
    // given, only supplies layout parameters, and attaching is done below instead. If
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_local_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below sets id before searching, so when a lookup returns null and the block is
    // left, id still holds the identifier of the first view that was not found, and views later in
    // the order are never searched. For example, if iv_scores_name is found but line_name is not,
    // the exception names line_name.
    missingId: {
      id = R.id.iv_scores_name;
      ImageView ivScoresName = ViewBindings.findChildViewById(rootView, id);
      if (ivScoresName == null) {
        break missingId;
      }

      id = R.id.line_name;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.local_score_grid;
      GridView localScoreGrid = ViewBindings.findChildViewById(rootView, id);
      if (localScoreGrid == null) {
        break missingId;
      }

      id = R.id.local_score_title;
      KplCommonTitleView localScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (localScoreTitle == null) {
        break missingId;
      }

      id = R.id.my_score_name;
      EditText myScoreName = ViewBindings.findChildViewById(rootView, id);
      if (myScoreName == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.rl_score_name;
      RelativeLayout rlScoreName = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreName == null) {
        break missingId;
      }

      id = R.id.score_name_count;
      TextView scoreNameCount = ViewBindings.findChildViewById(rootView, id);
      if (scoreNameCount == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityLocalScoreBinding((RelativeLayout) rootView, ivScoresName, lineName,
          localScoreGrid, localScoreTitle, myScoreName, rlOperation, rlScoreName, scoreNameCount,
          uploadBtn);
    }
    // Turns the numeric id into its resource name so the error message identifies the view without
    // a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
