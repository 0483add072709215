/*
 * Binds ScoreZoomActivity's title bar and image view from its layout, and clears them again on
 * unbind. The two-argument constructor does the lookups, and the one-argument form supplies the
 * window's decor view as the root.
 */
package com.lanvavel.student.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.uikit.KplCommonTitleView;
import com.zalnerio.uikit.photoview.PhotoView;
import com.lanvavel.student.R;

public class ScoreZoomActivity_ViewBinding implements Unbinder {
  private ScoreZoomActivity target;

  @UiThread
  public ScoreZoomActivity_ViewBinding(ScoreZoomActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreZoomActivity_ViewBinding(ScoreZoomActivity target, View source) {
    this.target = target;

    // Fails if either id is missing under source or the view is of another class.
    target.mScoreZoomTitle = Utils.findRequiredViewAsType(source, R.id.score_zoom_title, "field 'mScoreZoomTitle'", KplCommonTitleView.class);
    target.mScoreZoomImage = Utils.findRequiredViewAsType(source, R.id.score_zoom_image, "field 'mScoreZoomImage'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreZoomActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreZoomTitle = null;
    target.mScoreZoomImage = null;
  }
}
