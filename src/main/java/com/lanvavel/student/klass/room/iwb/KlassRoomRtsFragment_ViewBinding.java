/*
 * Binds the views of a KlassRoomRtsFragment layout to that fragment's fields and wires three click
 * handlers, then undoes all of it in unbind. The constructor looks up each id in the source view
 * with Butter Knife's Utils, which throw if a required view is missing or has the wrong type, and
 * assigns the result to a field of the target. For the two AI page buttons and the camera-help
 * close view, it also keeps the view in this object so its listener can be detached later. unbind
 * nulls the target reference first, so only the first call succeeds, then clears every field set
 * here and removes the three listeners.
 */
package com.lanvavel.student.klass.room.iwb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleIndicator;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;

public class KlassRoomRtsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value is how unbind detects that bindings were already
   * cleared.
   */
  private KlassRoomRtsFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's aiPreviousPageBtn field
   * refers to the same view, cast to ImageButton.
   */
  private View aiPreviousPageView;

  private View aiNextPageView;

  /**
   * The close_camera_help view has no field in the fragment, so this reference is the only handle
   * left for clearing its listener.
   */
  private View closeCameraHelpView;

  @UiThread
  public KlassRoomRtsFragment_ViewBinding(final KlassRoomRtsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the found view is cast,
    // stored here and given a listener in separate steps.
    View view;
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", LinearLayout.class);
    target.doodleView = Utils.findRequiredViewAsType(source, R.id.doodle_view, "field 'doodleView'", DoodleView.class);
    target.llHelpBtn = Utils.findRequiredViewAsType(source, R.id.ll_help_btn, "field 'llHelpBtn'", LinearLayout.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'helpBtn'", ImageView.class);
    target.llBluePenBtn = Utils.findRequiredViewAsType(source, R.id.ll_blue_pen_btn, "field 'llBluePenBtn'", LinearLayout.class);
    target.bluePenBtn = Utils.findRequiredViewAsType(source, R.id.blue_pen_btn, "field 'bluePenBtn'", ImageView.class);
    target.llPlayBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_play_back_btn, "field 'llPlayBackBtn'", LinearLayout.class);
    target.playBackBtn = Utils.findRequiredViewAsType(source, R.id.play_back_btn, "field 'playBackBtn'", ImageView.class);
    target.llAddBtn = Utils.findRequiredViewAsType(source, R.id.ll_add_btn, "field 'llAddBtn'", LinearLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", ImageView.class);
    target.previousPageBtn = Utils.findRequiredViewAsType(source, R.id.previous_page, "field 'previousPageBtn'", ImageButton.class);
    target.nextPageBtn = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'nextPageBtn'", ImageButton.class);
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it; the view is found untyped first and cast afterwards so the uncast view
    // can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ai_previous_page, "field 'aiPreviousPageBtn' and method 'preAIScore'");
    target.aiPreviousPageBtn = Utils.castView(view, R.id.ai_previous_page, "field 'aiPreviousPageBtn'", ImageButton.class);
    aiPreviousPageView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // click has been processed, so a double tap calls preAIScore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preAIScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_next_page, "field 'aiNextPageBtn' and method 'nextAIScore'");
    target.aiNextPageBtn = Utils.castView(view, R.id.ai_next_page, "field 'aiNextPageBtn'", ImageButton.class);
    aiNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextAIScore();
      }
    });
    target.indicatorScores = Utils.findRequiredViewAsType(source, R.id.indicator_scores, "field 'indicatorScores'", CircleIndicator.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
    target.seekbarScores = Utils.findRequiredViewAsType(source, R.id.seekbar_scores, "field 'seekbarScores'", SeekBar.class);
    target.doodleRoot = Utils.findRequiredViewAsType(source, R.id.doodle_root, "field 'doodleRoot'", FrameLayout.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", ImageView.class);
    target.rlCameraHelp = Utils.findRequiredViewAsType(source, R.id.rl_camera_help, "field 'rlCameraHelp'", RelativeLayout.class);
    target.webviewCameraHelp = Utils.findRequiredViewAsType(source, R.id.webview_camera_help, "field 'webviewCameraHelp'", WebView.class);
    target.aiScoreList = Utils.findRequiredViewAsType(source, R.id.ai_score_list, "field 'aiScoreList'", FrameLayout.class);
    target.aiScoreTip = Utils.findRequiredViewAsType(source, R.id.ai_score_tip, "field 'aiScoreTip'", TextView.class);
    target.mDoodleScroll = Utils.findRequiredViewAsType(source, R.id.doodle_scroll, "field 'mDoodleScroll'", ScrollView.class);
    // Bound as a plain View with no type check, because any view type is accepted for this field;
    // the id keeps the spelling used in the layout resources.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_botttom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.close_camera_help, "method 'closeHelp'");
    closeCameraHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the remaining lines can still
    // reach the fragment.
    KlassRoomRtsFragment target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.doodleView = null;
    target.llHelpBtn = null;
    target.helpBtn = null;
    target.llBluePenBtn = null;
    target.bluePenBtn = null;
    target.llPlayBackBtn = null;
    target.playBackBtn = null;
    target.llAddBtn = null;
    target.addBtn = null;
    target.previousPageBtn = null;
    target.nextPageBtn = null;
    target.aiPreviousPageBtn = null;
    target.aiNextPageBtn = null;
    target.indicatorScores = null;
    target.mControlLayout = null;
    target.seekbarScores = null;
    target.doodleRoot = null;
    target.scoreView = null;
    target.rlCameraHelp = null;
    target.webviewCameraHelp = null;
    target.aiScoreList = null;
    target.aiScoreTip = null;
    target.mDoodleScroll = null;
    target.viewBottom = null;

    // Each listener is an anonymous class that captures the fragment, so detaching it keeps the
    // views from holding the fragment after unbind.
    aiPreviousPageView.setOnClickListener(null);
    aiPreviousPageView = null;
    aiNextPageView.setOnClickListener(null);
    aiNextPageView = null;
    closeCameraHelpView.setOnClickListener(null);
    closeCameraHelpView = null;
  }
}
