/*
 * Does the ButterKnife binding for MultiStudentListActivity. The constructor finds each required
 * view by id in the source tree, casts it to its declared type and stores it in the activity's
 * field. It also puts click listeners on the back icon and the all-mute text that forward to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * may run only once: a second call finds target null and throws.
 */
package com.lanvavel.student.klass.multiroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class MultiStudentListActivity_ViewBinding implements Unbinder {
  private MultiStudentListActivity target;

  private View ivBackView;

  private View tvAllMuteView;

  @UiThread
  public MultiStudentListActivity_ViewBinding(MultiStudentListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiStudentListActivity_ViewBinding(final MultiStudentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is absent; the description names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept separately so unbind can detach the listener after the activity's field has been
    // nulled.
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_student_online_num, "field 'tvStudentOnlineNum'", TextView.class);
    target.tvStudentCountNum = Utils.findRequiredViewAsType(source, R.id.tv_student_count_num, "field 'tvStudentCountNum'", TextView.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_mute, "field 'tvAllMute' and method 'onViewClicked'");
    target.tvAllMute = Utils.castView(view, R.id.tv_all_mute, "field 'tvAllMute'", TextView.class);
    tvAllMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiStudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvStudentOnlineNum = null;
    target.tvStudentCountNum = null;
    target.rvStudentList = null;
    target.tvAllMute = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllMuteView.setOnClickListener(null);
    tvAllMuteView = null;
  }
}
