/*
 * Binds CheckFourFragment's tips text view and wires its next button to checkDone through a
 * debouncing click listener. unbind clears both and may run only once.
 */
package com.lanvavel.student.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class CheckFourFragment_ViewBinding implements Unbinder {
  private CheckFourFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131296430;

  @UiThread
  public CheckFourFragment_ViewBinding(final CheckFourFragment target, View source) {
    this.target = target;

    View view;
    target.mCheckFourTips = Utils.findRequiredViewAsType(source, R.id.check_four_tips, "field 'mCheckFourTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_four_next, "method 'checkDone'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFourFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckFourTips = null;

    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
