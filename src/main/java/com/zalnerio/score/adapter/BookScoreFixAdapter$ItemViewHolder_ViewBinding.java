/*
 * Fills and clears the two TextView fields of BookScoreFixAdapter.ItemViewHolder. The constructor
 * looks up R.id.name and R.id.type in the row view and assigns them, and unbind nulls them again.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.score.R;

public class BookScoreFixAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BookScoreFixAdapter.ItemViewHolder target;

  @UiThread
  public BookScoreFixAdapter$ItemViewHolder_ViewBinding(BookScoreFixAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name is passed to ButterKnife for use in its error text.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookScoreFixAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.typeTv = null;
  }
}
