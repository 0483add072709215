/*
 * Binds the activity_select_score layout, exposing a GridView and a title view found by ID beneath
 * a LinearLayout root. Callers inflate through either inflate overload, which delegates to bind,
 * or call bind directly on a view that is already inflated. bind either returns a fully populated
 * instance or throws a NullPointerException naming the first missing child.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;

public final class ActivitySelectScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView selectScoreGrid;

  @NonNull
  public final KplCommonTitleView selectScoreTitle;

  private ActivitySelectScoreBinding(@NonNull LinearLayout rootView,
      @NonNull GridView selectScoreGrid, @NonNull KplCommonTitleView selectScoreTitle) {
    this.rootView = rootView;
    this.selectScoreGrid = selectScoreGrid;
    this.selectScoreTitle = selectScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching to it is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.activity_select_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The grid is checked before the title, so if both are missing the error names the grid ID.
      id = R.id.select_score_grid;
      GridView selectScoreGrid = ViewBindings.findChildViewById(rootView, id);
      if (selectScoreGrid == null) {
        break missingId;
      }

      id = R.id.select_score_title;
      KplCommonTitleView selectScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectScoreTitle == null) {
        break missingId;
      }

      return new ActivitySelectScoreBinding((LinearLayout) rootView, selectScoreGrid,
          selectScoreTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
