/*
 * Binds EditInfoActivity's fields to views in its layout and wires four views to its click
 * methods: birth date, back, avatar and done. The constructor looks each view up by id through the
 * ButterKnife Utils helpers, which throw when a required view is absent. The clickable views are
 * kept so that unbind can later detach their listeners. Each click goes through
 * DebouncingOnClickListener, which ignores a rapid repeat click.
 */
package com.lanvavel.student.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.lanvavel.student.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View birthView;

  private View backView;

  private View avatarView;

  private View doneView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // With no explicit root, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_edit_avatar, "field 'mineAvatar'", CircleImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'editName'", ClearableEditTextWithIcon.class);
    // One lookup serves both the editBirth field and the birthClick handler.
    view = Utils.findRequiredView(source, R.id.tv_edit_birth, "field 'editBirth' and method 'birthClick'");
    target.editBirth = Utils.castView(view, R.id.tv_edit_birth, "field 'editBirth'", TextView.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthClick();
      }
    });
    target.editInputGenderGroup = Utils.findRequiredViewAsType(source, R.id.edit_input_gender_group, "field 'editInputGenderGroup'", RadioGroup.class);
    target.genderBoy = Utils.findRequiredViewAsType(source, R.id.edit_input_gender_boy, "field 'genderBoy'", RadioButton.class);
    target.genderGirl = Utils.findRequiredViewAsType(source, R.id.edit_input_gender_girl, "field 'genderGirl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.edit_info_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_avatar, "method 'avatarClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_done, "method 'editDoneClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineAvatar = null;
    target.editName = null;
    target.editBirth = null;
    target.editInputGenderGroup = null;
    target.genderBoy = null;
    target.genderGirl = null;

    // Detaches the listeners so the views no longer reference the activity.
    birthView.setOnClickListener(null);
    birthView = null;
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
