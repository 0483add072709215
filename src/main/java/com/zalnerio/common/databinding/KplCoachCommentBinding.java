package com.zalnerio.common.databinding;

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

import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code kpl_coach_comment.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class KplCoachCommentBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view.
   */
  @NonNull
  public final EditText editComment;

  /**
   * The view.
   */
  @NonNull
  public final TextView tvCommentCount;

  /**
   * Only bind calls this, after both children are found, so neither field is null.
   */
  private KplCoachCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText editComment,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.tvCommentCount = tvCommentCount;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplCoachCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplCoachCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual attach below keeps the bound view as
    // the inflated root.
    View root = inflater.inflate(R.layout.kpl_coach_comment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires edit_comment and then tv_comment_count under rootView. A child with the right id but
   * the wrong type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static KplCoachCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // If rootView is not a RelativeLayout, this cast throws ClassCastException.
      return new KplCoachCommentBinding((RelativeLayout) rootView, editComment, tvCommentCount);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
