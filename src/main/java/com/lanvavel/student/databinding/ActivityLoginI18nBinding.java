/*
 * Binds the activity_login_i18n layout, exposing the letter index view, the list and the back
 * image as typed final fields on a LinearLayout root. inflate builds the tree and hands it to
 * bind, which finds each view by id and fails on the first one absent. The constructor only stores
 * what bind found.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;
import com.lanvavel.student.login.view.MyLetterListView;

public final class ActivityLoginI18nBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLetterListView cityLetterListView;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final ImageView loginI18nBack;

  private ActivityLoginI18nBinding(@NonNull LinearLayout rootView,
      @NonNull MyLetterListView cityLetterListView, @NonNull ListView cityList,
      @NonNull ImageView loginI18nBack) {
    this.rootView = rootView;
    this.cityLetterListView = cityLetterListView;
    this.cityList = cityList;
    this.loginI18nBack = loginI18nBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginI18nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginI18nBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; attaching happens only through the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_i18n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginI18nBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is set before each, so a break leaves the failing view's
    // id for the message after the block.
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

      id = R.id.login_i18n_back;
      ImageView loginI18nBack = ViewBindings.findChildViewById(rootView, id);
      if (loginI18nBack == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or the cast throws.
      return new ActivityLoginI18nBinding((LinearLayout) rootView, cityLetterListView, cityList,
          loginI18nBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
