/*
 * Binds the activity_internal_phone layout to its LinearLayout root and four typed child views.
 * inflate creates the tree and hands it to bind, which looks up cityLetterListView, city_list,
 * login_title and tv_top_title in that order. If any one is absent, bind throws an error naming
 * the first missing ID, and no holder is built.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;
import com.lanvavel.student.login.view.MyLetterListView;

public final class ActivityInternalPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLetterListView cityLetterListView;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final KplCommonTitleView loginTitle;

  @NonNull
  public final TextView tvTopTitle;

  private ActivityInternalPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MyLetterListView cityLetterListView, @NonNull ListView cityList,
      @NonNull KplCommonTitleView loginTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.cityLetterListView = cityLetterListView;
    this.cityList = cityList;
    this.loginTitle = loginTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_internal_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalPhoneBinding bind(@NonNull View rootView) {
    // Survives the labeled block, so after a break it still names the lookup that returned null.
    int id;
    // For example, if cityLetterListView is found but city_list is not, the block exits with id
    // equal to R.id.city_list, and login_title is never searched.
    missingId: {
      id = R.id.cityLetterListView;
      MyLetterListView cityLetterListView = ViewBindings.findChildViewById(rootView, id);
      if (cityLetterListView == null) {
        break missingId;
      }

      id = R.id.city_list;
      ListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.login_title;
      KplCommonTitleView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInternalPhoneBinding((LinearLayout) rootView, cityLetterListView, cityList,
          loginTitle, tvTopTitle);
    }
    // Reports the missing view by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
