/*
 * Binds SelectScoreActivity's title bar and grid from its layout, and clears them again on unbind.
 * The two-argument constructor does the lookups, and the one-argument form supplies the window's
 * decor view as the root.
 */
package com.lanvavel.student.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;

public class SelectScoreActivity_ViewBinding implements Unbinder {
  private SelectScoreActivity target;

  @UiThread
  public SelectScoreActivity_ViewBinding(SelectScoreActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectScoreActivity_ViewBinding(SelectScoreActivity target, View source) {
    this.target = target;

    target.mSelectScoreTitle = Utils.findRequiredViewAsType(source, R.id.select_score_title, "field 'mSelectScoreTitle'", KplCommonTitleView.class);
    // Fails if either id is missing under source or the view is of another class.
    target.mScoreGrid = Utils.findRequiredViewAsType(source, R.id.select_score_grid, "field 'mScoreGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectScoreActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectScoreTitle = null;
    target.mScoreGrid = null;
  }
}
