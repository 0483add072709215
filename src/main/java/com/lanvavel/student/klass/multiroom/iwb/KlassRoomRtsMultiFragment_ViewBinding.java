/*
 * Binds the fragment's layout views into its fields, wires two click handlers, and undoes both in
 * unbind. The constructor looks up each view under source by id with Utils.findRequiredViewAsType,
 * which throws if the view is absent or of another type, and stores it on target. The two click
 * targets get DebouncingOnClickListener instances, which drop clicks that follow another too
 * quickly. Each doClick calls a fragment method and then hands a join point to the
 * ViewOnClickAppClick aspect. unbind is meant to run once after construction: it nulls every bound
 * field, detaches both listeners, and throws if called again.
 */
package com.lanvavel.student.klass.multiroom.iwb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleIndicator;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifImageView;

public class KlassRoomRtsMultiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind is detected.
   */
  private KlassRoomRtsMultiFragment target;

  /**
   * Kept only so unbind can remove the listener from the tv_teacher_ding view.
   */
  private View view2131297441;

  /**
   * Kept only so unbind can remove the listener from the close_camera_help view.
   */
  private View view2131296465;

  @UiThread
  public KlassRoomRtsMultiFragment_ViewBinding(final KlassRoomRtsMultiFragment target, View source) {
    this.target = target;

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
    target.indicatorScores = Utils.findRequiredViewAsType(source, R.id.indicator_scores, "field 'indicatorScores'", CircleIndicator.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
    target.seekbarScores = Utils.findRequiredViewAsType(source, R.id.seekbar_scores, "field 'seekbarScores'", SeekBar.class);
    target.mGifDrawableView = Utils.findRequiredViewAsType(source, R.id.gif_drawable_view, "field 'mGifDrawableView'", GifImageView.class);
    target.doodleRoot = Utils.findRequiredViewAsType(source, R.id.doodle_root, "field 'doodleRoot'", FrameLayout.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", ImageView.class);
    target.rlCameraHelp = Utils.findRequiredViewAsType(source, R.id.rl_camera_help, "field 'rlCameraHelp'", RelativeLayout.class);
    target.webviewCameraHelp = Utils.findRequiredViewAsType(source, R.id.webview_camera_help, "field 'webviewCameraHelp'", WebView.class);
    target.rlTeacherDing = Utils.findRequiredViewAsType(source, R.id.rl_teacher_ding, "field 'rlTeacherDing'", RelativeLayout.class);
    // Untyped lookup because this view is both a field and a click target; the description names
    // both uses so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_teacher_ding, "field 'tvTeacherDing' and method 'showDingTuTu'");
    // castView adds the type check that findRequiredView skipped, throwing if the view is not a
    // TextView.
    target.tvTeacherDing = Utils.castView(view, R.id.tv_teacher_ding, "field 'tvTeacherDing'", TextView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // join point handed to the click-tracking aspect after each click
      private final JoinPoint.StaticPart doClickStaticPart;

      {
        // Runs once per listener instance, so the static part is built once and reused for every
        // click.
        Factory factory = new Factory("KlassRoomRtsMultiFragment_ViewBinding.java", getClass());
        doClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick",
                        "com.lanvavel.student.klass.multiroom.iwb.KlassRoomRtsMultiFragment_ViewBinding$1",
                        "android.view.View", "p0", "", "void"), 65);
      }

      @Override
      public void doClick(View p0) {
        // A new JoinPoint per click, with the listener as both this and target and the clicked
        // view as the sole argument.
        JoinPoint point = Factory.makeJP(doClickStaticPart, this, this, p0);
        try {
          target.showDingTuTu();
        } finally {
          // In finally so the aspect is notified even when showDingTuTu throws; any such exception
          // still propagates after the aspect returns.
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
    target.tvTeacherDinging = Utils.findRequiredViewAsType(source, R.id.tv_teacher_dinging, "field 'tvTeacherDinging'", TextView.class);
    // Click target only with no field, so the description names just the method and no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.close_camera_help, "method 'closeHelp'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // join point handed to the click-tracking aspect after each click
      private final JoinPoint.StaticPart doClickStaticPart;

      {
        Factory factory = new Factory("KlassRoomRtsMultiFragment_ViewBinding.java", getClass());
        doClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick",
                        "com.lanvavel.student.klass.multiroom.iwb.KlassRoomRtsMultiFragment_ViewBinding$2",
                        "android.view.View", "p0", "", "void"), 74);
      }

      @Override
      public void doClick(View p0) {
        // Same per-click join point as the first listener, but built from this listener's own
        // static part.
        JoinPoint point = Factory.makeJP(doClickStaticPart, this, this, p0);
        try {
          target.closeHelp();
        } finally {
          // Runs even if closeHelp throws, matching the first listener.
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KlassRoomRtsMultiFragment target = this.target;
    // A second unbind fails here instead of touching an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the check above.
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
    target.indicatorScores = null;
    target.mControlLayout = null;
    target.seekbarScores = null;
    target.mGifDrawableView = null;
    target.doodleRoot = null;
    target.scoreView = null;
    target.rlCameraHelp = null;
    target.webviewCameraHelp = null;
    target.rlTeacherDing = null;
    target.tvTeacherDing = null;
    target.tvTeacherDinging = null;

    // Both listeners hold the captured target, so detaching them stops the views from keeping the
    // fragment reachable.
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
