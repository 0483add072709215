/*
 * Binds the banner_view_layout layout, a RelativeLayout root holding a ViewPager and an indicator
 * LinearLayout, to typed fields. inflate passes the built tree to bind, which finds both children
 * by id before constructing the binding. The root is held twice: privately in rootView_, returned
 * by getRoot, and publicly in rootView.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanvavel.student.R;

public final class BannerViewLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout lineIndicator;

  /**
   * Despite the name, this is not looked up. bind casts the root into it, so it is the same object
   * as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private BannerViewLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout lineIndicator, @NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.lineIndicator = lineIndicator;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, and the parent
    // only supplies layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lineIndicator;
      LinearLayout lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      // This local is named after the field but shadows nothing useful. It is just rootView cast
      // to RelativeLayout, and a different root type throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the third fills the public rootView, both with the
      // same cast root.
      return new BannerViewLayoutBinding((RelativeLayout) rootView, lineIndicator, rootView_,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
