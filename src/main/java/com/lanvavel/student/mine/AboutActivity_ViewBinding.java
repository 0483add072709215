/*
 * Wires `AboutActivity` to its layout in the ButterKnife style. The constructor finds each
 * required view in the source, fills the activity's `appVersion` field, and attaches debouncing
 * listeners that call the matching activity methods. It keeps each view so `unbind` can detach the
 * listeners and clear the references; `unbind` may run only once.
 */
package com.lanvavel.student.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind`; a null value here marks the bindings as already
   * cleared.
   */
  private AboutActivity target;

  private View appVersionView;
  private View commentUsView;
  private View wechatView;
  private View telView;
  private View agreementView;
  private View disclaimerView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The single-argument form searches the activity's decor view, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails when the id is missing from the source; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.app_version, "field 'appVersion' and method 'showTime'");
    target.appVersion = Utils.castView(view, R.id.app_version, "field 'appVersion'", TextView.class);
    appVersionView = view;
    // `DebouncingOnClickListener` drops clicks that arrive too soon after an accepted one, which
    // keeps a double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       target.showTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_us, "method 'commentUs'");
    commentUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       target.commentUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_wechat, "method 'wechatClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       target.wechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_tel, "method 'callService'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       target.callService();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'agreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disclaimer, "method 'disclaimerClick'");
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
       target.disclaimerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call to `unbind` throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view field so it no longer points at a view from the unbound layout.
    target.appVersion = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous listener.
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    commentUsView.setOnClickListener(null);
    commentUsView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    telView.setOnClickListener(null);
    telView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
  }
}
