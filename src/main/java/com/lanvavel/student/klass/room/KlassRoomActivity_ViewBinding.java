/*
 * Binds a KlassRoomActivity's views to its fields and wires four click listeners, then undoes both
 * in unbind. The constructor looks up each view by id under a root view and casts it to the
 * field's type. It throws at once, naming the field, if a view is missing or of another type. Each
 * listener calls an activity method, then in a finally block passes a join point for that click to
 * the ViewOnClickAppClick aspect. Views that carry listeners are also kept here so unbind can
 * detach them, and unbind may run only once.
 */
package com.lanvavel.student.klass.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.klass.room.iwb.doodle.VerticalSeekBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifImageView;

public class KlassRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private KlassRoomActivity target;

  /**
   * Static parts for the four listeners, numbered in the order the listeners are attached:
   * video_switch, video_qiehuaun, video_jingxiang, fl_all_up.
   */
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_3;

  // One static part per click listener, created once when this class is first loaded.
  static {
    // Each static part describes execution of doClick on one anonymous listener class, $1 to $4,
    // taking a View p0 and returning void.
    final Factory factory = new Factory("KlassRoomActivity_ViewBinding.java", KlassRoomActivity_ViewBinding.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.lanvavel.student.klass.room.KlassRoomActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 48);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.lanvavel.student.klass.room.KlassRoomActivity_ViewBinding$2", "android.view.View", "p0", "", "void"), 57);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.lanvavel.student.klass.room.KlassRoomActivity_ViewBinding$3", "android.view.View", "p0", "", "void"), 67);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.lanvavel.student.klass.room.KlassRoomActivity_ViewBinding$4", "android.view.View", "p0", "", "void"), 78);
  }


  /**
   * Views that got a listener are kept apart from the activity's fields, so unbind can still reach
   * them after nulling those fields.
   */
  private View videoSwitchSource;

  private View videoQiehuanSource;

  private View videoJingxiangSource;

  private View flAllUpSource;

  @UiThread
  public KlassRoomActivity_ViewBinding(KlassRoomActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KlassRoomActivity_ViewBinding(final KlassRoomActivity target, View source) {
    this.target = target;

    View view;
    target.klassRoomRoot = Utils.findRequiredViewAsType(source, R.id.klass_room_root, "field 'klassRoomRoot'", FrameLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.iwbLayout = Utils.findRequiredViewAsType(source, R.id.iwb_layout, "field 'iwbLayout'", FrameLayout.class);
    // Finding and casting are split here because the raw View is needed both for the listener and
    // for videoSwitchSource.
    view = Utils.findRequiredView(source, R.id.video_switch, "field 'videoSwitch' and method 'videoSwitchClick'");
    target.videoSwitch = Utils.castView(view, R.id.video_switch, "field 'videoSwitch'", ImageView.class);
    videoSwitchSource = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so rapid repeated taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The join point records this listener and the clicked view p0, and it is built before the
        // activity method runs.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
        try {
          target.videoSwitchClick();
        } finally {
          // Because this runs in finally, the aspect is told about the click even if
          // videoSwitchClick throws; the exception still propagates afterward.
          ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.video_qiehuaun, "field 'videoQiehuan' and method 'videoQiehuanClick'");
    target.videoQiehuan = Utils.castView(view, R.id.video_qiehuaun, "field 'videoQiehuan'", ImageView.class);
    videoQiehuanSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, p0);
        try {
          target.videoQiehuanClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
        }
      }
    });
    // videoQuanping gets no listener, so unbind only nulls its field.
    target.videoQuanping = Utils.findRequiredViewAsType(source, R.id.video_quanping, "field 'videoQuanping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_jingxiang, "field 'videoJingxiang' and method 'videoJingXiangClick'");
    target.videoJingxiang = Utils.castView(view, R.id.video_jingxiang, "field 'videoJingxiang'", ImageView.class);
    videoJingxiangSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, p0);
        try {
          target.videoJingXiangClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
        }
      }
    });
    target.mGifDrawableView = Utils.findRequiredViewAsType(source, R.id.gif_drawable_view, "field 'mGifDrawableView'", GifImageView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", VerticalSeekBar.class);
    // fl_all_up has its own listener and static part but calls the same videoSwitchClick, so
    // tapping either view runs one handler.
    view = Utils.findRequiredView(source, R.id.fl_all_up, "field 'fl_all_up' and method 'videoSwitchClick'");
    target.fl_all_up = Utils.castView(view, R.id.fl_all_up, "field 'fl_all_up'", FrameLayout.class);
    flAllUpSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, p0);
        try {
          target.videoSwitchClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before anything else, so a second call finds null and throws; the local
    // copy is then used to null each activity field.
    KlassRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.klassRoomRoot = null;
    target.videoLayout = null;
    target.iwbLayout = null;
    target.videoSwitch = null;
    target.videoQiehuan = null;
    target.videoQuanping = null;
    target.videoJingxiang = null;
    target.mGifDrawableView = null;
    target.mSeekbar = null;
    target.fl_all_up = null;

    // Each anonymous listener captures target, so removing them stops these views from keeping the
    // activity reachable.
    videoSwitchSource.setOnClickListener(null);
    videoSwitchSource = null;
    videoQiehuanSource.setOnClickListener(null);
    videoQiehuanSource = null;
    videoJingxiangSource.setOnClickListener(null);
    videoJingxiangSource = null;
    flAllUpSource.setOnClickListener(null);
    flAllUpSource = null;
  }
}
