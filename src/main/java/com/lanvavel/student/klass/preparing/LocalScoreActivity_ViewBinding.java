/*
 * Connects LocalScoreActivity's bound fields to views in the given root and wires the upload
 * button's clicks to uploadScores through a debouncing listener. unbind nulls the fields, detaches
 * the listener, and then refuses to run a second time.
 */
package com.lanvavel.student.klass.preparing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;

public class LocalScoreActivity_ViewBinding implements Unbinder {
  private LocalScoreActivity target;

  private View view2131297465;

  @UiThread
  public LocalScoreActivity_ViewBinding(LocalScoreActivity target) {
    // The one-argument form looks up the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalScoreActivity_ViewBinding(final LocalScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mLocalScoreTitle = Utils.findRequiredViewAsType(source, R.id.local_score_title, "field 'mLocalScoreTitle'", KplCommonTitleView.class);
    target.myScoreName = Utils.findRequiredViewAsType(source, R.id.my_score_name, "field 'myScoreName'", EditText.class);
    target.ivScoresName = Utils.findRequiredViewAsType(source, R.id.iv_scores_name, "field 'ivScoresName'", ImageView.class);
    target.mLocalScoreGrid = Utils.findRequiredViewAsType(source, R.id.local_score_grid, "field 'mLocalScoreGrid'", GridView.class);
    target.scoreNameCount = Utils.findRequiredViewAsType(source, R.id.score_name_count, "field 'scoreNameCount'", TextView.class);
    // The upload button is found as a plain View first, so the same reference can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'uploadScores'");
    target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", TextView.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadScores();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalScoreActivity target = this.target;
    // A second call throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalScoreTitle = null;
    target.myScoreName = null;
    target.ivScoresName = null;
    target.mLocalScoreGrid = null;
    target.scoreNameCount = null;
    target.uploadBtn = null;

    // The click listener is removed so that the button no longer holds a reference back to the
    // activity.
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
  }
}
