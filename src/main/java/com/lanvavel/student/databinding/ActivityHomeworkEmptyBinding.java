/*
 * Typed handle to the views of the activity_homework_empty layout: back and background images,
 * invite and tip texts, the invite row and the root frame. A fresh tree comes from the inflate
 * overloads, and an existing tree is wrapped with bind. Overloads that take no component fill in
 * DataBindingUtil's default one. ActivityHomeworkBinding also holds an instance of this type as
 * its included empty field.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

public abstract class ActivityHomeworkEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeworkBack;

  @NonNull
  public final ImageView homeworkEmptyBg;

  @NonNull
  public final FrameLayout homeworkEmptyRoot;

  @NonNull
  public final TextView homeworkInvite;

  @NonNull
  public final LinearLayout homeworkInviteLayout;

  @NonNull
  public final TextView homeworkTeacherTips;

  @NonNull
  public final TextView homeworkTeacherTips2;

  /**
   * Stores plain views only and has no nested binding to register. The subclass passes the views
   * it mapped from the inflated tree.
   */
  protected ActivityHomeworkEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeworkBack, ImageView homeworkEmptyBg,
      FrameLayout homeworkEmptyRoot, TextView homeworkInvite, LinearLayout homeworkInviteLayout,
      TextView homeworkTeacherTips, TextView homeworkTeacherTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeworkBack = homeworkBack;
    this.homeworkEmptyBg = homeworkEmptyBg;
    this.homeworkEmptyRoot = homeworkEmptyRoot;
    this.homeworkInvite = homeworkInvite;
    this.homeworkInviteLayout = homeworkInviteLayout;
    this.homeworkTeacherTips = homeworkTeacherTips;
    this.homeworkTeacherTips2 = homeworkTeacherTips2;
  }

  @NonNull
  public static ActivityHomeworkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_homework_empty, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_homework_empty under the given parent. The cast relies on that layout
    // producing this binding class.
    return (ActivityHomeworkEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_homework_empty, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not yet in any hierarchy.
    return (ActivityHomeworkEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework_empty, null, false, component);
  }

  public static ActivityHomeworkEmptyBinding bind(@NonNull View view) {
    // For a view already inflated from activity_homework_empty, such as the tree behind the
    // homework layout's include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHomeworkEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the matching binding class is created for the view.
    return (ActivityHomeworkEmptyBinding)bind(component, view, R.layout.activity_homework_empty);
  }
}
