/*
 * Wires a SearchResultScoreAdapter.ItemViewHolder to its item view by finding the score-name and
 * book-name labels and storing them in the holder; unbind clears them. A missing id or a view that
 * is not a TextView makes the constructor throw.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.score.R;

public class SearchResultScoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultScoreAdapter.ItemViewHolder target;

  @UiThread
  public SearchResultScoreAdapter$ItemViewHolder_ViewBinding(
      SearchResultScoreAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.scoreNameTv = Utils.findRequiredViewAsType(source, R.id.tv_score_name, "field 'scoreNameTv'", TextView.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultScoreAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreNameTv = null;
    target.bookNameTV = null;
  }
}
