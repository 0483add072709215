/*
 * Wires a PrepareKlassActivity to its layout: the constructor looks up each required view by id,
 * stores most of them in the activity's fields, and attaches debounced click listeners that call
 * the activity's handlers toResume, syncScore, addScore, addClass, close and syncKlassComment. The
 * clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Construction has to come after the activity's content view is set, since every
 * lookup is required. unbind clears the activity's view fields and listeners and may run only
 * once.
 */
package com.lanvavel.student.klass.preparing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ObservableScrollView;
import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public class PrepareKlassActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PrepareKlassActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them; info and selectSync are
   * also stored on the activity as fields, the other four are not.
   */
  private View infoClickView;

  private View selectSyncClickView;

  private View addScoreView;

  private View addClassView;

  private View titleBackView;

  private View syncCommentView;

  @UiThread
  public PrepareKlassActivity_ViewBinding(PrepareKlassActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareKlassActivity_ViewBinding(final PrepareKlassActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong type, and the message names the quoted field, so a layout change shows up as a crash
    // at binding time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.scrollTitle = Utils.findRequiredViewAsType(source, R.id.scroll_title, "field 'scrollTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    View view;
    // The info row is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'toResume'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", LinearLayout.class);
    infoClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls toResume once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toResume();
      }
    });
    target.prepareCoachAvatar = Utils.findRequiredViewAsType(source, R.id.prepare_coach_avatar, "field 'prepareCoachAvatar'", CircleImageView.class);
    target.prepareCoachName = Utils.findRequiredViewAsType(source, R.id.prepare_coach_name, "field 'prepareCoachName'", TextView.class);
    target.to_resume = Utils.findRequiredViewAsType(source, R.id.to_resume, "field 'to_resume'", ImageView.class);
    target.prepareKlassTitle = Utils.findRequiredViewAsType(source, R.id.prepare_klass_title, "field 'prepareKlassTitle'", TextView.class);
    target.prepareKlassTime = Utils.findRequiredViewAsType(source, R.id.prepare_klass_time, "field 'prepareKlassTime'", TextView.class);
    target.scoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.scores_recyclerView, "field 'scoresRecyclerView'", RecyclerView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_drawable_view, "field 'gifView'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.select_synchro_score, "field 'selectSync' and method 'syncScore'");
    target.selectSync = Utils.castView(view, R.id.select_synchro_score, "field 'selectSync'", LinearLayout.class);
    selectSyncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncScore();
      }
    });
    target.gifSyncView = Utils.findRequiredViewAsType(source, R.id.gif_sync_view, "field 'gifSyncView'", GifImageView.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    // tv_add_score only needs a listener, so no activity field is set for it; the same holds for
    // tv_add_class, title_back and select_synchro_comment below.
    view = Utils.findRequiredView(source, R.id.tv_add_score, "method 'addScore'");
    addScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_class, "method 'addClass'");
    addClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'close'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_synchro_comment, "method 'syncKlassComment'");
    syncCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncKlassComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareKlassActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the layout being torn
    // down.
    target.title = null;
    target.scrollTitle = null;
    target.mScrollView = null;
    target.info = null;
    target.prepareCoachAvatar = null;
    target.prepareCoachName = null;
    target.to_resume = null;
    target.prepareKlassTitle = null;
    target.prepareKlassTime = null;
    target.scoresRecyclerView = null;
    target.gifView = null;
    target.selectSync = null;
    target.gifSyncView = null;
    target.ll_class = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity as target and would keep it reachable from the views.
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    selectSyncClickView.setOnClickListener(null);
    selectSyncClickView = null;
    addScoreView.setOnClickListener(null);
    addScoreView = null;
    addClassView.setOnClickListener(null);
    addClassView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    syncCommentView.setOnClickListener(null);
    syncCommentView = null;
  }
}
