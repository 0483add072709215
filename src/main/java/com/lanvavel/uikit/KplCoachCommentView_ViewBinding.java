/*
 * Binds KplCoachCommentView's two fields to their views by id and clears them again on unbind.
 */
package com.lanvavel.uikit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.order.R;

public class KplCoachCommentView_ViewBinding implements Unbinder {
    private KplCoachCommentView target;

    @UiThread
    public KplCoachCommentView_ViewBinding(KplCoachCommentView target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType throws when the id is absent or the view has another type, so a
     * layout missing either view fails here rather than later.
     */
    @UiThread
    public KplCoachCommentView_ViewBinding(KplCoachCommentView target, View source) {
        this.target = target;

        target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KplCoachCommentView target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editComment = null;
        target.tvCommentCount = null;
    }
}
