/*
 * Declares the typed view handles for the commit-tips dialog layout and the static ways to obtain
 * them: inflating R.layout.report_commit_tips_dialog, or binding a view that is already inflated.
 * The concrete subclass fills the three final fields through the protected constructor. Each
 * overload without a component forwards to its deprecated twin, passing DataBindingUtil's default
 * component.
 */
package com.zalnerio.report.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.report.R;

public abstract class ReportCommitTipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  /**
   * The fields are assigned once here; _localFieldCount goes to ViewDataBinding, and the subclass
   * passes 0 for it.
   */
  protected ReportCommitTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, TextView dialogCancel, TextView dialogOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
  }

  @NonNull
  public static ReportCommitTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportCommitTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReportCommitTipsDialogBinding)android.databinding.ViewDataBinding.<ReportCommitTipsDialogBinding>inflateInternal(inflater, R.layout.report_commit_tips_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so a container's layout params are not applied;
   * the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ReportCommitTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportCommitTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReportCommitTipsDialogBinding)android.databinding.ViewDataBinding.<ReportCommitTipsDialogBinding>inflateInternal(inflater, R.layout.report_commit_tips_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the layout id tells the library which binding
   * class to build for it.
   */
  public static ReportCommitTipsDialogBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCommitTipsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportCommitTipsDialogBinding)bind(component, view, R.layout.report_commit_tips_dialog);
  }
}
