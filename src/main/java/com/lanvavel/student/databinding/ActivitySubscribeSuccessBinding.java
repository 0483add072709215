/*
 * Binds the activity_subscribe_success layout, collecting six children under a LinearLayout root.
 * Four of them have IDs starting with title or rl_title (a RelativeLayout, an ImageView, a
 * LinearLayout and a TextView), and the other two are TextViews. The inflate overloads create the
 * tree and delegate to bind. bind resolves the children in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first missing one.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ActivitySubscribeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleBack;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSeeKlass;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivitySubscribeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitleBack, @NonNull ImageView titleBack,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText, @NonNull TextView tvData,
      @NonNull TextView tvSeeKlass) {
    this.rootView = rootView;
    this.rlTitleBack = rlTitleBack;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.tvData = tvData;
    this.tvSeeKlass = tvSeeKlass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with attach true returns
    // the parent rather than the layout root. Attaching is done by hand so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_subscribe_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Title children are searched before tv_data and tv_see_klass; for example, a tree lacking
      // both title_text and tv_data reports title_text.
      id = R.id.rl_title_back;
      RelativeLayout rlTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBack == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_see_klass;
      TextView tvSeeKlass = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeKlass == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException.
      return new ActivitySubscribeSuccessBinding((LinearLayout) rootView, rlTitleBack, titleBack,
          titleLayout, titleText, tvData, tvSeeKlass);
    }
    // id was last set just before the failing lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
