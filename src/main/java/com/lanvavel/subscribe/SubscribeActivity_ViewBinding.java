/*
 * Connects SubscribeActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up and assigns three views and wires the commit button, and unbind reverses
 * all of it.
 */
package com.lanvavel.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.ExpandGirdView;
import com.lanvavel.student.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View tvSubscribeCommit;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // Uses the window's decor view as the root, so it works only once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws an IllegalStateException naming the field when the id is missing or the
    // view has another type.
    target.slSubscribe = Utils.findRequiredViewAsType(source, R.id.sl_subscribe, "field 'slSubscribe'", ScrollView.class);
    target.subscribeDateGird = Utils.findRequiredViewAsType(source, R.id.subscribe_date_gird, "field 'subscribeDateGird'", ExpandGirdView.class);
    target.ivOrderKlassBg = Utils.findRequiredViewAsType(source, R.id.iv_order_klass_bg, "field 'ivOrderKlassBg'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.tv_subscribe_commit, "method 'commitSubscribeClick'");
    tvSubscribeCommit = view;
    // DebouncingOnClickListener damps rapid repeat taps before calling commitSubscribeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitSubscribeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slSubscribe = null;
    target.subscribeDateGird = null;
    target.ivOrderKlassBg = null;

    tvSubscribeCommit.setOnClickListener(null);
    tvSubscribeCommit = null;
  }
}
