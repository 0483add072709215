/*
 * Connects MyHomeworkListActivity's list and refresh layout fields to their views by id under a
 * root view, and nulls them on unbind. The no-root constructor searches the window's decor view.
 */
package com.lanvavel.student.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.util.refresh.RefreshLayout;

public class MyHomeworkListActivity_ViewBinding implements Unbinder {
  private MyHomeworkListActivity target;

  @UiThread
  public MyHomeworkListActivity_ViewBinding(MyHomeworkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomeworkListActivity_ViewBinding(MyHomeworkListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.reportList = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'reportList'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'pullToRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeworkListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportList = null;
    target.pullToRefreshLayout = null;
  }
}
