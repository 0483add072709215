/*
 * Inflates or wraps the kpl_klass_comment layout, whose LinearLayout root holds a MyEditText and a
 * TextView, and exposes both as non-null fields. Both inflate overloads funnel into bind, which
 * checks the two children in order and throws on the first one that is absent.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.MyEditText;
import com.lanvavel.student.R;

public final class KplKlassCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText editComment;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private KplKlassCommentBinding(@NonNull LinearLayout rootView, @NonNull MyEditText editComment,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplKlassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplKlassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the next step
    // so that the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.kpl_klass_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplKlassCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    missingId: {
      // If edit_comment is missing, the lookup for tv_comment_count never runs, so the error names
      // edit_comment even when both are absent.
      id = R.id.edit_comment;
      MyEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here.
      return new KplKlassCommentBinding((LinearLayout) rootView, editComment, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
