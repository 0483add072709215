/*
 * Wires a ScoresAdapter.ScoreHolder to its item view, and unbind undoes that wiring. The
 * constructor finds the name label and the add button, stores them in the holder's fields and
 * sends add-button clicks to the holder's onClick. Each lookup throws when its id is missing from
 * the layout.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.score.R;

public class ScoresAdapter$ScoreHolder_ViewBinding implements Unbinder {
  private ScoresAdapter.ScoreHolder target;

  /**
   * Kept so unbind can detach the click listener once the holder's fields are cleared.
   */
  private View addBtnView;

  @UiThread
  public ScoresAdapter$ScoreHolder_ViewBinding(final ScoresAdapter.ScoreHolder target, View source) {
    this.target = target;

    View view;
    target.scoreNameTv = Utils.findRequiredViewAsType(source, R.id.score_name, "field 'scoreNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addTV' and method 'onClick'");
    target.addTV = Utils.castView(view, R.id.add_btn, "field 'addTV'", TextView.class);
    addBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoresAdapter.ScoreHolder target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreNameTv = null;
    target.addTV = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
