/*
 * Binds RotateImageActivity's rotateImage field and connects debounced clicks on three views to
 * back, rotate and rotateOk. unbind clears the field and removes those listeners, and it throws if
 * called a second time.
 */
package com.lanvavel.student.klass.preparing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;

public class RotateImageActivity_ViewBinding implements Unbinder {
  private RotateImageActivity target;

  /**
   * Clicked views are kept only so unbind can detach their listeners; none of them is stored on
   * the activity.
   */
  private View rlTitleBackView;

  private View rotateControlView;

  private View rotateOkView;

  @UiThread
  public RotateImageActivity_ViewBinding(RotateImageActivity target) {
    // Looks views up from the window's decor view, so construct it only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotateImageActivity_ViewBinding(final RotateImageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if rotate_image is missing or is not an ImageView.
    target.rotateImage = Utils.findRequiredViewAsType(source, R.id.rotate_image, "field 'rotateImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'back'");
    rlTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotate_control, "method 'rotate'");
    rotateControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotate_btn, "method 'rotateOk'");
    rotateOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotateOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateImage = null;

    // Removing the listeners drops the views' references to the activity that each listener
    // captured.
    rlTitleBackView.setOnClickListener(null);
    rlTitleBackView = null;
    rotateControlView.setOnClickListener(null);
    rotateControlView = null;
    rotateOkView.setOnClickListener(null);
    rotateOkView = null;
  }
}
