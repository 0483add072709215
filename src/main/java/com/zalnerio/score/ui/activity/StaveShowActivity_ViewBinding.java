/*
 * Assigns StaveShowActivity's three view fields from views found by id, and clears them in unbind.
 * The one-argument constructor searches the window's decor view; the other searches a given root.
 * Each lookup throws if the id is absent or the view has the wrong type. unbind nulls the target
 * reference first and then the three fields.
 */
package com.zalnerio.score.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.score.R;
import com.zalnerio.score.ui.widget.KplPlayScoreVoiceButton;
import com.zalnerio.uikit.CircleIndicator;

public class StaveShowActivity_ViewBinding implements Unbinder {
  private StaveShowActivity target;

  @UiThread
  public StaveShowActivity_ViewBinding(StaveShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaveShowActivity_ViewBinding(StaveShowActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager_default, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator'", CircleIndicator.class);
    target.mVoiceCommentBtn = Utils.findRequiredViewAsType(source, R.id.voice_comment_btn, "field 'mVoiceCommentBtn'", KplPlayScoreVoiceButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaveShowActivity target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
    target.mVoiceCommentBtn = null;
  }
}
