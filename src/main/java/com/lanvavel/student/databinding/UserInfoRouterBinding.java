/*
 * Holds the header views of the user_info_router layout and gives static inflate and bind entry
 * points for it. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass R.layout.user_info_router to ViewDataBinding.
 * UserInfoRouterBindingImpl looks up the views and calls the constructor.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Binding for the home header with the student's avatar and name, and the divider line under it.
 */
public abstract class UserInfoRouterBinding extends ViewDataBinding {
  /**
   * Typed as plain View, since only its presence and layout matter to callers here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final LinearLayout userHeaderInfo;

  @NonNull
  public final TextView userName;

  /**
   * The views arrive already looked up by the Impl subclass; the layout observes no fields, so
   * it passes 0 as _localFieldCount.
   */
  protected UserInfoRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ImageView userAvatar, LinearLayout userHeaderInfo, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are in name order; UserInfoRouterBindingImpl maps slot 4 to line, 2 to
    // userAvatar, 1 to userHeaderInfo and 3 to userName.
    this.line = line;
    this.userAvatar = userAvatar;
    this.userHeaderInfo = userHeaderInfo;
    this.userName = userName;
  }

  @NonNull
  public static UserInfoRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoRouterBinding>inflateInternal(inflater, R.layout.user_info_router, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<UserInfoRouterBinding>inflateInternal(inflater, R.layout.user_info_router, null, false, component);
  }

  /**
   * The view must be the root of a user_info_router layout.
   */
  public static UserInfoRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the view's binding is not a UserInfoRouterBinding.
    return (UserInfoRouterBinding)bind(component, view, R.layout.user_info_router);
  }
}
