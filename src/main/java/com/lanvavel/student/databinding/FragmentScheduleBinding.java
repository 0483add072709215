/*
 * Holds typed references to the views of the schedule fragment layout, whose root is a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds eight children by id in a fixed order and throws a NullPointerException naming
 * the first missing one, so a returned binding has no null field.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callCc;

  @NonNull
  public final ImageView ivKlassListEmpty;

  @NonNull
  public final LinearLayout llKlassListEmpty;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyContentOne;

  @NonNull
  public final TextView tvEmptyContentTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so only bind creates instances, once every child has been found.
   */
  private FragmentScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView callCc,
      @NonNull ImageView ivKlassListEmpty, @NonNull LinearLayout llKlassListEmpty,
      @NonNull RecyclerView scheduleList, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyContentOne, @NonNull TextView tvEmptyContentTwo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.callCc = callCc;
    this.ivKlassListEmpty = ivKlassListEmpty;
    this.llKlassListEmpty = llKlassListEmpty;
    this.scheduleList = scheduleList;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyContentOne = tvEmptyContentOne;
    this.tvEmptyContentTwo = tvEmptyContentTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break carries the id of the view that failed. If
    // swipe_refresh is absent, four lookups pass, id holds R.id.swipe_refresh, and the last three
    // ids are not searched.
    missingId: {
      id = R.id.call_cc;
      TextView callCc = ViewBindings.findChildViewById(rootView, id);
      if (callCc == null) {
        break missingId;
      }

      id = R.id.iv_klass_list_empty;
      ImageView ivKlassListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivKlassListEmpty == null) {
        break missingId;
      }

      id = R.id.ll_klass_list_empty;
      LinearLayout llKlassListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llKlassListEmpty == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_content_one;
      TextView tvEmptyContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentOne == null) {
        break missingId;
      }

      id = R.id.tv_empty_content_two;
      TextView tvEmptyContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a missing child
      // is reported before a wrong root type would raise ClassCastException.
      return new FragmentScheduleBinding((LinearLayout) rootView, callCc, ivKlassListEmpty,
          llKlassListEmpty, scheduleList, swipeRefresh, tvEmptyContentOne, tvEmptyContentTwo,
          tvTitle);
    }
    // Converts the id into its resource name so the exception message reads as the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
