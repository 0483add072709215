/*
 * Assigns StaveDetailActivity's four view fields from views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view. findRequiredViewAsType throws when an id is
 * missing or the view has the wrong type, and its message names the quoted field. unbind nulls
 * both its own target reference and the four fields.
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
import com.zalnerio.uikit.KplCommonTitleView;

public class StaveDetailActivity_ViewBinding implements Unbinder {
  private StaveDetailActivity target;

  @UiThread
  public StaveDetailActivity_ViewBinding(StaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaveDetailActivity_ViewBinding(StaveDetailActivity target, View source) {
    this.target = target;

    target.staveTitle = Utils.findRequiredViewAsType(source, R.id.stave_title, "field 'staveTitle'", KplCommonTitleView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager_default, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator'", CircleIndicator.class);
    target.mVoiceCommentBtn = Utils.findRequiredViewAsType(source, R.id.voice_comment_btn, "field 'mVoiceCommentBtn'", KplPlayScoreVoiceButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaveDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staveTitle = null;
    target.pager = null;
    target.indicator = null;
    target.mVoiceCommentBtn = null;
  }
}
