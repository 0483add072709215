/*
 * Typed handle to the views of the activity_homework layout: a title bar, a refresh layout, a
 * RecyclerView, the root frame, and an included empty-state layout exposed as its own nested
 * binding. Callers either inflate a fresh tree with one of the inflate overloads or wrap an
 * already inflated view with bind. Overloads without a component argument pass DataBindingUtil's
 * default component. ActivityHomeworkBindingImpl fills the final fields from the mapped views.
 */
package com.lanvavel.student.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalnerio.uikit.KplCommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;

public abstract class ActivityHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final ActivityHomeworkEmptyBinding empty;

  @NonNull
  public final FrameLayout homeworkRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final KplCommonTitleView titleLayout;

  /**
   * The subclass supplies views already located in the inflated tree, along with the count of
   * fields it observes.
   */
  protected ActivityHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityHomeworkEmptyBinding empty, FrameLayout homeworkRoot, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, KplCommonTitleView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Registers the include with this binding as its container, so the nested binding is managed
    // together with its parent.
    setContainedBinding(this.empty);
    this.homeworkRoot = homeworkRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally registered default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_homework, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_homework under the given parent and returns its binding.
    // The cast holds only because that layout produces this binding type.
    return (ActivityHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_homework, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false, so the caller must add the root
    // view itself.
    return (ActivityHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, null, false, component);
  }

  public static ActivityHomeworkBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_homework, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create for the view. A view from another
    // layout does not yield this type.
    return (ActivityHomeworkBinding)bind(component, view, R.layout.activity_homework);
  }
}
