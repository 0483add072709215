/*
 * Wires a SearchResultBookAdapter.ItemViewHolder to its item view by finding the cover image, name
 * and author views and storing them in the holder's fields; unbind clears those fields. Each
 * lookup throws if its id is missing from the layout or the view has a different type.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.score.R;

public class SearchResultBookAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultBookAdapter.ItemViewHolder target;

  @UiThread
  public SearchResultBookAdapter$ItemViewHolder_ViewBinding(SearchResultBookAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.bookCoverIV = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'bookCoverIV'", ImageView.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTV'", TextView.class);
    target.bookAuthorTV = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'bookAuthorTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultBookAdapter.ItemViewHolder target = this.target;
    // unbind may run only once, because the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCoverIV = null;
    target.bookNameTV = null;
    target.bookAuthorTV = null;
  }
}
