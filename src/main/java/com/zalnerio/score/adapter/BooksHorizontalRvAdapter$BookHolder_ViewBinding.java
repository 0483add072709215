/*
 * Fills and clears the three view fields of BooksHorizontalRvAdapter.BookHolder. The constructor
 * finds the name, cover and author views by id in the row view, and unbind sets all three back to
 * null.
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

public class BooksHorizontalRvAdapter$BookHolder_ViewBinding implements Unbinder {
  private BooksHorizontalRvAdapter.BookHolder target;

  @UiThread
  public BooksHorizontalRvAdapter$BookHolder_ViewBinding(BooksHorizontalRvAdapter.BookHolder target, View source) {
    this.target = target;

    // Each field is paired with its own id; keep these ids in line with the R2 ids on the holder's
    // fields.
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'bookNameTv'", TextView.class);
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'bookCoverIv'", ImageView.class);
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.name_author, "field 'authorNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksHorizontalRvAdapter.BookHolder target = this.target;
    // Target is nulled before the fields are, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookNameTv = null;
    target.bookCoverIv = null;
    target.authorNameTv = null;
  }
}
