/*
 * Binds ScheduleFragment's view fields by id, failing with the quoted field name when a required
 * view is missing or of the wrong type, and clears them again in unbind. The call_cc view gets a
 * debouncing click listener that runs target.callCC and then, in a finally block, passes an
 * AspectJ join point for doClick to the ViewOnClickAppClick aspect. The join point's static part
 * is built once in the static initializer, before any click can occur.
 */
package com.lanvavel.student.menu.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart ajc$tjp_0;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("ScheduleFragment_ViewBinding.java", ScheduleFragment_ViewBinding.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.lanvavel.student.menu.fragment.ScheduleFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 40);
  }

  private ScheduleFragment target;

  /**
   * Held so unbind can remove the click listener from this view after the fields are cleared.
   */
  private View callCCView;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.scheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleList'", RecyclerView.class);
    target.llKlassListEmpty = Utils.findRequiredViewAsType(source, R.id.ll_klass_list_empty, "field 'llKlassListEmpty'", LinearLayout.class);
    target.ivKlassListEmpty = Utils.findRequiredViewAsType(source, R.id.iv_klass_list_empty, "field 'ivKlassListEmpty'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_cc, "field 'callCC' and method 'callCC'");
    target.callCC = Utils.castView(view, R.id.call_cc, "field 'callCC'", TextView.class);
    callCCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The join point is made before the call so the aspect still receives it in the finally
        // block even when callCC throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
        try {
          target.callCC();
        } finally {
          ViewOnClickAppClick.aspectOf().onClickMethodAround(joinPoint);
        }
      }
    });
    target.tvEmptyContentOne = Utils.findRequiredViewAsType(source, R.id.tv_empty_content_one, "field 'tvEmptyContentOne'", TextView.class);
    target.tvEmptyContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_empty_content_two, "field 'tvEmptyContentTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.scheduleList = null;
    target.llKlassListEmpty = null;
    target.ivKlassListEmpty = null;
    target.tvTitle = null;
    target.callCC = null;
    target.tvEmptyContentOne = null;
    target.tvEmptyContentTwo = null;

    // Removing the listener stops later clicks from calling a fragment whose views have been
    // cleared.
    callCCView.setOnClickListener(null);
    callCCView = null;
  }
}
