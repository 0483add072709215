/*
 * Inflates or wraps the item_report_scores layout and keeps direct references to its three
 * TextViews, so callers need no repeated lookups. Both inflate overloads lead into bind. bind
 * looks up each child by id in a fixed order and builds the holder only when all three are
 * present; otherwise it throws, naming the first absent id. getRoot returns the RelativeLayout
 * root for attaching to a list or parent.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ItemReportScoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHomework;

  @NonNull
  public final TextView itemScoreAuthor;

  @NonNull
  public final TextView itemScoreName;

  private ItemReportScoresBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemHomework, @NonNull TextView itemScoreAuthor,
      @NonNull TextView itemScoreName) {
    this.rootView = rootView;
    this.itemHomework = itemHomework;
    this.itemScoreAuthor = itemScoreAuthor;
    this.itemScoreName = itemScoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent still
    // supplies layout params. The manual addView below does the attaching, and bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_report_scores, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The single-argument overload
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportScoresBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.item_homework;
      TextView itemHomework = ViewBindings.findChildViewById(rootView, id);
      if (itemHomework == null) {
        break missingId;
      }

      id = R.id.item_score_author;
      TextView itemScoreAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreAuthor == null) {
        break missingId;
      }

      id = R.id.item_score_name;
      TextView itemScoreName = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreName == null) {
        break missingId;
      }

      return new ItemReportScoresBinding((RelativeLayout) rootView, itemHomework, itemScoreAuthor,
          itemScoreName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
