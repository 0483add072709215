/*
 * Assigns the comment view's two fields by looking up their ids in a source view, and clears them
 * again on unbind.
 */
package com.lanvavel.uikit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.order.R;
import com.zalnerio.uikit.MyEditText;

public class KplKlassCommentView_ViewBinding implements Unbinder {
  private KplKlassCommentView target;

  @UiThread
  public KplKlassCommentView_ViewBinding(KplKlassCommentView target) {
    this(target, target);
  }

  @UiThread
  public KplKlassCommentView_ViewBinding(KplKlassCommentView target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes ButterKnife throw with the field name in the
    // message.
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", MyEditText.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KplKlassCommentView target = this.target;
    // A second unbind fails because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComment = null;
    target.tvCommentCount = null;
  }
}
