/*
 * Declares typed fields for the problem-report layout on top of the data binding runtime and
 * leaves the binding state to a concrete subclass. Every inflate and bind overload delegates to
 * ViewDataBinding, which inflates or inspects the layout and creates the concrete instance. The
 * overloads without a component argument pass the default component from DataBindingUtil.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;

public abstract class ActivityProblemKlassBinding extends ViewDataBinding {
  @NonNull
  public final EditText problemText;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final KplCommonTitleView titleLayout;

  /**
   * Protected, so only the concrete subclass builds it. The first three arguments go unchanged to
   * ViewDataBinding, and the four views are stored in the public fields.
   */
  protected ActivityProblemKlassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText problemText, RecyclerView rvTags, Button submitBtn,
      KplCommonTitleView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemText = problemText;
    this.rvTags = rvTags;
    this.submitBtn = submitBtn;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityProblemKlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so attaching to root is handled inside
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemKlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding the data
    // binding runtime creates for that layout.
    return ViewDataBinding.<ActivityProblemKlassBinding>inflateInternal(inflater, R.layout.activity_problem_klass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemKlassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemKlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemKlassBinding>inflateInternal(inflater, R.layout.activity_problem_klass, null, false, component);
  }

  public static ActivityProblemKlassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemKlassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding registered for this layout id, which the
    // view passed in must come from.
    return (ActivityProblemKlassBinding)bind(component, view, R.layout.activity_problem_klass);
  }
}
