/*
 * Wires the edit-info dialog's views with ButterKnife: two LinearLayout rows are looked up into
 * the dialog's fields, and six text views each get a debounced click listener that calls one
 * dialog method (girlClick, boyClick, sexCancel, photoClick, cameraClick, avatarCancel). Each
 * listener builds an AspectJ join point before calling the dialog, then passes it to the
 * ViewOnClickAppClick aspect in a finally block. The clicked views are kept in fields so that
 * unbind can remove the listeners. The dialog's content must already be in place when binding
 * starts, and unbind may run only once.
 */
package com.lanvavel.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.order.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KplEditInfoDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private KplEditInfoDialog target;

  /**
   * These view fields exist only so that unbind can reach each clicked view and remove its
   * listener.
   */
  private View view2131297402;

  private View view2131297400;

  private View view2131297405;

  private View view2131297403;

  private View view2131297401;

  private View view2131297398;

  @UiThread
  public KplEditInfoDialog_ViewBinding(KplEditInfoDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must be set before
    // this runs, or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KplEditInfoDialog_ViewBinding(final KplEditInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a LinearLayout; the quoted text is only used
    // in that error message.
    target.llEditSex = Utils.findRequiredViewAsType(source, R.id.ll_edit_sex, "field 'llEditSex'", LinearLayout.class);
    target.llEditAvatar = Utils.findRequiredViewAsType(source, R.id.ll_edit_avatar, "field 'llEditAvatar'", LinearLayout.class);
    // Throws if tv_edit_dialog_girl is absent, so every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_edit_dialog_girl, "method 'girlClick'");
    view2131297402 = view;

    // ButterKnife's debouncing listener drops further clicks until its re-enable post runs, so a
    // quick double tap calls girlClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // 点击埋点切面的连接点
      private final JoinPoint.StaticPart clickStaticPart;

      {
        // Runs once for each listener instance and describes the doClick method it wraps, so the
        // aspect receives a fixed signature for every click on this view.
        Factory factory = new Factory("KplEditInfoDialog_ViewBinding.java", getClass());
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doClick", "com.lanvavel.util.dialog.KplEditInfoDialog_ViewBinding$1",
                "android.view.View", "p0", "", "void"), 47);
      }

      @Override
      public void doClick(View p0) {
        // A new join point is made for each click, with the listener as both this and target and
        // the clicked view as the only argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, p0);
        try {
          target.girlClick();
        } finally {
          // Runs even if girlClick throws; the aspect still receives the join point, and the
          // exception then propagates.
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });

    // The same pattern as above, forwarding to boyClick.
    view = Utils.findRequiredView(source, R.id.tv_edit_dialog_boy, "method 'boyClick'");
    view2131297400 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      // 点击埋点切面的连接点
      private final JoinPoint.StaticPart clickStaticPart;

      {
        Factory factory = new Factory("KplEditInfoDialog_ViewBinding.java", getClass());
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doClick", "com.lanvavel.util.dialog.KplEditInfoDialog_ViewBinding$2",
                "android.view.View", "p0", "", "void"), 55);
      }

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, p0);
        try {
          target.boyClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });

    // The same pattern, forwarding to sexCancel.
    view = Utils.findRequiredView(source, R.id.tv_edit_sex_cancel, "method 'sexCancel'");
    view2131297405 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      // 点击埋点切面的连接点
      private final JoinPoint.StaticPart clickStaticPart;

      {
        Factory factory = new Factory("KplEditInfoDialog_ViewBinding.java", getClass());
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doClick", "com.lanvavel.util.dialog.KplEditInfoDialog_ViewBinding$3",
                "android.view.View", "p0", "", "void"), 63);
      }

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, p0);
        try {
          target.sexCancel();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });

    // The same pattern, forwarding to photoClick.
    view = Utils.findRequiredView(source, R.id.tv_edit_dialog_photo, "method 'photoClick'");
    view2131297403 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      // 点击埋点切面的连接点
      private final JoinPoint.StaticPart clickStaticPart;

      {
        Factory factory = new Factory("KplEditInfoDialog_ViewBinding.java", getClass());
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doClick", "com.lanvavel.util.dialog.KplEditInfoDialog_ViewBinding$4",
                "android.view.View", "p0", "", "void"), 71);
      }

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, p0);
        try {
          target.photoClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });

    // The same pattern, forwarding to cameraClick.
    view = Utils.findRequiredView(source, R.id.tv_edit_dialog_camera, "method 'cameraClick'");
    view2131297401 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      // 点击埋点切面的连接点
      private final JoinPoint.StaticPart clickStaticPart;

      {
        Factory factory = new Factory("KplEditInfoDialog_ViewBinding.java", getClass());
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doClick", "com.lanvavel.util.dialog.KplEditInfoDialog_ViewBinding$5",
                "android.view.View", "p0", "", "void"), 79);
      }

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, p0);
        try {
          target.cameraClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });

    // The same pattern, forwarding to avatarCancel.
    view = Utils.findRequiredView(source, R.id.tv_edit_avatar_cancel, "method 'avatarCancel'");
    view2131297398 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      // 点击埋点切面的连接点
      private final JoinPoint.StaticPart clickStaticPart;

      {
        Factory factory = new Factory("KplEditInfoDialog_ViewBinding.java", getClass());
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doClick", "com.lanvavel.util.dialog.KplEditInfoDialog_ViewBinding$6",
                "android.view.View", "p0", "", "void"), 87);
      }

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, p0);
        try {
          target.avatarCancel();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KplEditInfoDialog target = this.target;
    // A second call to unbind fails here instead of running setOnClickListener on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a later unbind call hits the check above.
    this.target = null;

    target.llEditSex = null;
    target.llEditAvatar = null;

    // Each listener captures the dialog, so removing it releases the view's hold on the dialog
    // before the reference is dropped.
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
  }
}
