/*
 * Binds kpl_coach_comment, a RelativeLayout holding an EditText for the comment and a TextView for
 * a comment count, to final fields. inflate builds the tree, and bind resolves edit_comment, then
 * tv_comment_count, returning the holder only when both exist.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class KplCoachCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView tvCommentCount;

  private KplCoachCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText editComment,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static KplCoachCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplCoachCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpl_coach_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplCoachCommentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // edit_comment is checked first, so when both children are missing the exception names
    // edit_comment and tv_comment_count is never searched.
    missingId: {
      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new KplCoachCommentBinding((RelativeLayout) rootView, editComment, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
