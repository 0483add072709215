/*
 * Binds the notice screen: a FrameLayout root with an ImageView, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads hand the inflated tree to bind. bind finds the three
 * children in order and returns a binding only when all are present; otherwise it throws with the
 * first missing ID.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noticeEmpty;

  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView noticeEmpty,
      @NonNull RecyclerView noticeList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noticeEmpty = noticeEmpty;
    this.noticeList = noticeList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater; attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // With notice_empty found but notice_list absent, the break leaves R.id.notice_list in id and
    // swipe_refresh is never looked up.
    missingId: {
      id = R.id.notice_empty;
      ImageView noticeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noticeEmpty == null) {
        break missingId;
      }

      id = R.id.notice_list;
      RecyclerView noticeList = ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; children with matching IDs do not
      // guard against a different root type.
      return new ActivityNoticeBinding((FrameLayout) rootView, noticeEmpty, noticeList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
