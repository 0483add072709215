/*
 * Declares the view fields of the dialog_mine_service_support layout and the static entry points
 * that inflate or bind that layout through the data binding runtime. Every inflate and bind
 * overload ends up passing R.layout.dialog_mine_service_support to ViewDataBinding, which returns
 * a binding whose six view fields were filled through the protected constructor. Overloads without
 * a component argument fetch DataBindingUtil's default component first, so callers can ignore the
 * component.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavel.student.R;

public abstract class DialogMineServiceSupportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatAccount;

  /**
   * Each field is final and set only here; the local field count goes straight to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  protected DialogMineServiceSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivQRCode, TextView tvCopy, TextView tvDesc, TextView tvTitle,
      TextView tvWechatAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQRCode = ivQRCode;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWechatAccount = tvWechatAccount;
  }

  @NonNull
  public static DialogMineServiceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, and root also supplies the layout
    // params for the dialog's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMineServiceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMineServiceSupportBinding>inflateInternal(inflater, R.layout.dialog_mine_service_support, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMineServiceSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMineServiceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and its layout_ attributes are
    // not resolved against a container; the caller must add getRoot() somewhere itself.
    return ViewDataBinding.<DialogMineServiceSupportBinding>inflateInternal(inflater, R.layout.dialog_mine_service_support, null, false, component);
  }

  public static DialogMineServiceSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMineServiceSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from dialog_mine_service_support, because the layout id
    // is what tells the runtime which binding class to create.
    return (DialogMineServiceSupportBinding)bind(component, view, R.layout.dialog_mine_service_support);
  }
}
