/*
 * Binds the permission screen's header image into its field and routes its two buttons to delPage
 * and commitPermission. Each click reaches the click aspect hook after the handler runs. unbind
 * clears the field and both listeners and may be called only once.
 */
package com.lanvavel.student.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * Button routed to delPage, kept only so unbind can detach its listener.
   */
  private View view2131296515;

  /**
   * Button routed to commitPermission, held for the same reason.
   */
  private View view2131296482;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // With only the activity given, its window decor view is the search root, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    // The buttons are bound to methods only, so no activity field receives them; the lookup still
    // fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.del_permission, "method 'delPage'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Created once per listener; the number is passed through as the line stored in the join
      // point description.
      private final JoinPoint.StaticPart clickPart = clickStaticPart(getClass(), 38);

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickPart, this, this, p0);
        try {
          target.delPage();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_permission, "method 'commitPermission'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      private final JoinPoint.StaticPart clickPart = clickStaticPart(getClass(), 46);

      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickPart, this, this, p0);
        try {
          target.commitPermission();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // Fails on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageIcon = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }

  // Join point description of a listener's doClick, passed to the click aspect
  private static JoinPoint.StaticPart clickStaticPart(Class<?> listenerClass, int line) {
    // Builds a description of doClick for the given listener class, so each of the two listeners
    // gets its own.
    Factory factory = new Factory("PermissionActivity_ViewBinding.java", listenerClass);
    return factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "doClick", listenerClass.getName(), "android.view.View", "p0", "",
            "void"), line);
  }
}
