/*
 * Connects MineFragment's fields and click handlers to the views found under a given root view,
 * and later releases them. The constructor looks up each view by id and assigns it to a field on
 * the fragment. It also attaches click listeners that call checkVersion, editClick, toDeviceCheck,
 * toSetting and logoutAccount. unbind must be called after the constructor and at most once: it
 * clears every field it filled and removes every listener it attached. It finds those views
 * through the five cached View fields.
 */
package com.lanvavel.student.menu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; null afterwards marks the bindings as
   * cleared.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment holds no field for it
   * except rlCheckVersion.
   */
  private View rlCheckVersionView;

  private View mineRlAvatarView;

  private View rlDeviceCheckView;

  private View ivSettingView;

  private View mineLogoutView;

  // Each doClick below is woven at build time so that ViewOnClickAppClick's
  // onClickMethodAround advice runs after the target method.
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType fails if the id is absent or the view has a different
    // class; the quoted description names the field in that error.
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observableScrollview, "field 'observableScrollview'", ObservableScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.observableContent = Utils.findRequiredViewAsType(source, R.id.observable_content, "field 'observableContent'", RelativeLayout.class);
    target.mineTopName = Utils.findRequiredViewAsType(source, R.id.mine_top_name, "field 'mineTopName'", TextView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mName'", TextView.class);
    target.mineTel = Utils.findRequiredViewAsType(source, R.id.mine_tel, "field 'mineTel'", TextView.class);
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", CircleImageView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    // Found as a plain View first because one view serves both a field and a click method, so the
    // description names both before castView narrows it to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'checkVersion'");
    target.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
    rlCheckVersionView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // checkVersion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    target.tvCheckVersionResult = Utils.findRequiredViewAsType(source, R.id.tv_checkversion_result, "field 'tvCheckVersionResult'", TextView.class);
    target.ivCheckNew = Utils.findRequiredViewAsType(source, R.id.iv_check_new, "field 'ivCheckNew'", ImageView.class);
    // The avatar row is bound only to a handler and has no field on the fragment, so this cached
    // view is its only reference.
    view = Utils.findRequiredView(source, R.id.mine_rl_avatar, "method 'editClick'");
    mineRlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_check, "method 'toDeviceCheck'");
    rlDeviceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeviceCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'toSetting'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_logout, "method 'logoutAccount'");
    mineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, before anything is cleared, so repeated calls cannot touch
    // fields of a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the object reads as unbound even while the remaining fields are still being
    // nulled.
    this.target = null;

    target.observableScrollview = null;
    target.titleLayout = null;
    target.observableContent = null;
    target.mineTopName = null;
    target.pullToRefreshLayout = null;
    target.mName = null;
    target.mineTel = null;
    target.mineAvatar = null;
    target.tvCheckStatus = null;
    target.rlCheckVersion = null;
    target.tvCheckVersionResult = null;
    target.ivCheckNew = null;

    // Each anonymous listener captures the final target parameter, so detaching it stops the view
    // from holding the fragment after unbind.
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
    mineRlAvatarView.setOnClickListener(null);
    mineRlAvatarView = null;
    rlDeviceCheckView.setOnClickListener(null);
    rlDeviceCheckView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    mineLogoutView.setOnClickListener(null);
    mineLogoutView = null;
  }
}
