/*
 * Connects SettingActivity to its views. The constructor finds the cache label and five clickable
 * views in the source view and keeps each clickable view in its own field. It gives each one a
 * debouncing listener that calls the matching activity method and then passes a join point to
 * ViewOnClickAppClick. The five static parts describe each listener's doClick execution and are
 * built once, when the class loads. unbind undoes all of this and may run only once; a second call
 * throws.
 */
package com.lanvavel.student.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingActivity_ViewBinding implements Unbinder {
  // Join point descriptions of the click listeners, reported to the click aspect
  private static final JoinPoint.StaticPart BACK_CLICK =
      makeClickPart("com.lanvavel.student.mine.SettingActivity_ViewBinding$1", 44);

  private static final JoinPoint.StaticPart EDIT_CLICK =
      makeClickPart("com.lanvavel.student.mine.SettingActivity_ViewBinding$2", 52);

  private static final JoinPoint.StaticPart CACHE_CLICK =
      makeClickPart("com.lanvavel.student.mine.SettingActivity_ViewBinding$3", 60);

  private static final JoinPoint.StaticPart CHANGE_PWD_CLICK =
      makeClickPart("com.lanvavel.student.mine.SettingActivity_ViewBinding$4", 68);

  private static final JoinPoint.StaticPart UPLOAD_LOG_CLICK =
      makeClickPart("com.lanvavel.student.mine.SettingActivity_ViewBinding$5", 76);

  /**
   * Set to null by unbind, and unbind treats null as meaning the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other four View fields play the same
   * role for their views.
   */
  private View view2131297267;

  private View view2131297172;

  private View view2131297171;

  private View view2131297158;

  private View view2131297183;

  /**
   * Each call makes its own Factory for this class and builds a method-execution static part for a
   * void doClick(View p0) declared on the given listener class, paired with the given number.
   */
  private static JoinPoint.StaticPart makeClickPart(String listenerClass, int line) {
    Factory factory = new Factory("SettingActivity_ViewBinding.java", SettingActivity_ViewBinding.class);
    return factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "doClick", listenerClass, "android.view.View", "p0", "", "void"), line);
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views from the window's decor view, so each ID can be anywhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the ID is not found, and the quoted text names the
    // field or method in that error.
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'back'");
    view2131297267 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The join point uses the listener as both this and target, with the clicked view as its
        // argument. The aspect is called in finally, so it runs after the handler whether the
        // handler returns or throws.
        JoinPoint point = Factory.makeJP(BACK_CLICK, this, this, p0);
        try {
          target.back();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
    // The other four views follow the same pattern, each with its own static part so the aspect
    // can tell which listener fired.
    view = Utils.findRequiredView(source, R.id.rl_setting_user, "method 'editClick'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(EDIT_CLICK, this, this, p0);
        try {
          target.editClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_cache, "method 'clearDialog'");
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(CACHE_CLICK, this, this, p0);
        try {
          target.clearDialog();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'changeClick'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(CHANGE_PWD_CLICK, this, this, p0);
        try {
          target.changeClick();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_log, "method 'uploadLog'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(UPLOAD_LOG_CLICK, this, this, p0);
        try {
          target.uploadLog();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Checking and clearing target makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingCache = null;

    // Removing the listeners lets go of the anonymous instances, which hold a reference to target.
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
