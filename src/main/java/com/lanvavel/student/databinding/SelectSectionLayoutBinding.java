/*
 * Binds a RelativeLayout section with one required child, a View found under select_line. inflate
 * loads the layout, and bind returns the holder or throws if that child is absent.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class SelectSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under select_line is accepted.
   */
  @NonNull
  public final View selectLine;

  private SelectSectionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View selectLine) {
    this.rootView = rootView;
    this.selectLine = selectLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so bind receives the RelativeLayout root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.select_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, reaching the throw always means select_line was not found.
    missingId: {
      id = R.id.select_line;
      View selectLine = ViewBindings.findChildViewById(rootView, id);
      if (selectLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new SelectSectionLayoutBinding((RelativeLayout) rootView, selectLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
