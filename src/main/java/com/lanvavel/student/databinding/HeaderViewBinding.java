/*
 * Wraps a header layout whose LinearLayout root contains one MyListView. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. bind returns a binding only
 * when hotcity_list is found below the root, and otherwise throws a NullPointerException that
 * names the missing id.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.MyListView;
import com.lanvavel.student.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView hotcityList;

  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull MyListView hotcityList) {
    this.rootView = rootView;
    this.hotcityList = hotcityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the optional add to it happens next, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // There is only one lookup, so reaching the throw below always means hotcity_list was absent.
    missingId: {
      id = R.id.hotcity_list;
      MyListView hotcityList = ViewBindings.findChildViewById(rootView, id);
      if (hotcityList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup, so a missing list is reported before a
      // wrong root type.
      return new HeaderViewBinding((LinearLayout) rootView, hotcityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
