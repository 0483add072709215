/*
 * Wraps the dialog_guard layout: a RelativeLayout root with a GuardViewPager, a CircleIndicator, a
 * next-page ImageView and get-it and skip TextViews. inflate builds the tree, and bind resolves
 * each child by id in turn. It returns the holder only when all five are found and otherwise
 * throws a NullPointerException with the missing id. The container field and getRoot refer to the
 * same root view.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleIndicator;
import com.lanvavel.student.R;
import com.lanvavel.student.guard.GuardViewPager;

public final class DialogGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root itself in bind, so it is the same object getRoot returns rather than a
   * separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView getItBtn;

  @NonNull
  public final GuardViewPager guardViewPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final TextView skipBtn;

  private DialogGuardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView getItBtn, @NonNull GuardViewPager guardViewPager,
      @NonNull CircleIndicator indicator, @NonNull ImageView nextPage,
      @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.container = container;
    this.getItBtn = getItBtn;
    this.guardViewPager = guardViewPager;
    this.indicator = indicator;
    this.nextPage = nextPage;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; the root is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast, not a lookup, so it can never trigger the missing-id path; a
      // root that is not a RelativeLayout fails here with ClassCastException before any id is
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.get_it_btn;
      TextView getItBtn = ViewBindings.findChildViewById(rootView, id);
      if (getItBtn == null) {
        break missingId;
      }

      id = R.id.guard_view_pager;
      // The generic lookup is cast to GuardViewPager at this assignment, so a view of another
      // class with this id throws ClassCastException.
      GuardViewPager guardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guardViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      return new DialogGuardBinding((RelativeLayout) rootView, container, getItBtn, guardViewPager,
          indicator, nextPage, skipBtn);
    }
    // id still holds the lookup that broke out, e.g. skip_btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
