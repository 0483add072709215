/*
 * Holds typed handles for the klass-require list item: an avatar, a name, a text view and a sound
 * view from R.layout.report_item_klass_require. Instances come from inflate, which builds the view
 * tree and the binding together, or from bind, which wraps a view already inflated from that
 * layout. Overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts. The four fields are final and set only in the protected constructor.
 */
package com.zalnerio.report.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.report.R;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.KplPlaySoundView;

public abstract class ReportItemKlassRequireBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRequireTxt;

  @NonNull
  public final KplPlaySoundView itemRequireVoice;

  /**
   * The subclass passes views in this parameter order; the root view is not kept as a field at
   * this level.
   */
  protected ReportItemKlassRequireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView itemAvatar, TextView itemName, TextView itemRequireTxt,
      KplPlaySoundView itemRequireVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.itemRequireTxt = itemRequireTxt;
    this.itemRequireVoice = itemRequireVoice;
  }

  /**
   * root supplies layout params for the item's root, and attachToRoot decides whether the item is
   * also added to root right away.
   */
  @NonNull
  public static ReportItemKlassRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportItemKlassRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReportItemKlassRequireBinding)android.databinding.ViewDataBinding.<ReportItemKlassRequireBinding>inflateInternal(inflater, R.layout.report_item_klass_require, root, attachToRoot, component);
  }

  @NonNull
  public static ReportItemKlassRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportItemKlassRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReportItemKlassRequireBinding)android.databinding.ViewDataBinding.<ReportItemKlassRequireBinding>inflateInternal(inflater, R.layout.report_item_klass_require, null, false, component);
  }

  /**
   * Uses the default component; the view must come from report_item_klass_require, because that
   * layout id selects which binding is built.
   */
  public static ReportItemKlassRequireBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportItemKlassRequireBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportItemKlassRequireBinding)bind(component, view, R.layout.report_item_klass_require);
  }
}
