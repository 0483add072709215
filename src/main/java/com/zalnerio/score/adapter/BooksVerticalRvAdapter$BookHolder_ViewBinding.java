/*
 * Wires a book row holder to its views: the constructor finds the title text and cover image in
 * the row view and stores them in the holder, and unbind clears both fields and the holder link.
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

public class BooksVerticalRvAdapter$BookHolder_ViewBinding implements Unbinder {
    private BooksVerticalRvAdapter.BookHolder target;

    @UiThread
    public BooksVerticalRvAdapter$BookHolder_ViewBinding(BooksVerticalRvAdapter.BookHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw rather than leave the
        // field null.
        target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'bookNameTv'", TextView.class);
        target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'bookCoverIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BooksVerticalRvAdapter.BookHolder target = this.target;
        // A second unbind throws, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookNameTv = null;
        target.bookCoverIv = null;
    }
}
