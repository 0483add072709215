/*
 * Binds the views of the fragment_mine layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_mine and hands its root to bind. bind looks up thirty views by id, in the
 * order the fields are declared, and passes them to the private constructor. Binding either
 * returns an object with every field set, or throws for the first id, in lookup order, that was
 * not found. The root must be a FrameLayout, and getRoot returns it.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;
import com.lanvavel.student.banner.BannerView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. Views found by bind lie beneath it, because
   * ViewBindings.findChildViewById skips the view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is set once, in the private constructor. Only bind calls
   * that constructor, and only after each lookup returned non-null, so no field of a constructed
   * binding is null.
   */
  @NonNull
  public final BannerView banner1;

  @NonNull
  public final ImageView ivCheckDevice;

  @NonNull
  public final ImageView ivCheckNew;

  @NonNull
  public final ImageView ivCheckVersion;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivMineLogo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserAgree;

  /**
   * This is the CircleImageView from com.zalnerio.uikit. If the view with id mine_avatar has an
   * unrelated type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView mineAvatar;

  @NonNull
  public final Button mineLogout;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final RelativeLayout mineRlAvatar;

  @NonNull
  public final TextView mineTel;

  @NonNull
  public final TextView mineTopName;

  @NonNull
  public final RelativeLayout observableContent;

  /**
   * This ObservableScrollView comes from com.zalnerio.uikit. It is a different class from the one with
   * the same simple name in the doodle package, which FragmentMultiKlassRoomRtsBinding uses.
   */
  @NonNull
  public final ObservableScrollView observableScrollview;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlCloudMall;

  @NonNull
  public final RelativeLayout rlDeviceCheck;

  @NonNull
  public final RelativeLayout rlUserAgree;

  @NonNull
  public final RecyclerView rvMineMenu;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvBanben;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvCheckversionResult;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvMineLogoName;

  /**
   * The constructor is private, so instances come only from bind. Arguments are stored as given,
   * and bind passes them positionally. Swapping two parameters of the same type, such as two
   * ImageViews or two TextViews, would still compile but would bind the wrong views.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull BannerView banner1,
      @NonNull ImageView ivCheckDevice, @NonNull ImageView ivCheckNew,
      @NonNull ImageView ivCheckVersion, @NonNull ImageView ivKefu, @NonNull ImageView ivMineLogo,
      @NonNull ImageView ivNext, @NonNull ImageView ivNext1, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUserAgree, @NonNull CircleImageView mineAvatar,
      @NonNull Button mineLogout, @NonNull TextView mineName,
      @NonNull RelativeLayout mineRlAvatar, @NonNull TextView mineTel,
      @NonNull TextView mineTopName, @NonNull RelativeLayout observableContent,
      @NonNull ObservableScrollView observableScrollview, @NonNull RelativeLayout rlCheckVersion,
      @NonNull RelativeLayout rlCloudMall, @NonNull RelativeLayout rlDeviceCheck,
      @NonNull RelativeLayout rlUserAgree, @NonNull RecyclerView rvMineMenu,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvBanben, @NonNull TextView tvCheckStatus,
      @NonNull TextView tvCheckversionResult, @NonNull TextView tvCurrency,
      @NonNull TextView tvMineLogoName) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.ivCheckDevice = ivCheckDevice;
    this.ivCheckNew = ivCheckNew;
    this.ivCheckVersion = ivCheckVersion;
    this.ivKefu = ivKefu;
    this.ivMineLogo = ivMineLogo;
    this.ivNext = ivNext;
    this.ivNext1 = ivNext1;
    this.ivSetting = ivSetting;
    this.ivUserAgree = ivUserAgree;
    this.mineAvatar = mineAvatar;
    this.mineLogout = mineLogout;
    this.mineName = mineName;
    this.mineRlAvatar = mineRlAvatar;
    this.mineTel = mineTel;
    this.mineTopName = mineTopName;
    this.observableContent = observableContent;
    this.observableScrollview = observableScrollview;
    this.rlCheckVersion = rlCheckVersion;
    this.rlCloudMall = rlCloudMall;
    this.rlDeviceCheck = rlDeviceCheck;
    this.rlUserAgree = rlUserAgree;
    this.rvMineMenu = rvMineMenu;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.tvBanben = tvBanben;
    this.tvCheckStatus = tvCheckStatus;
    this.tvCheckversionResult = tvCheckversionResult;
    this.tvCurrency = tvCurrency;
    this.tvMineLogoName = tvMineLogoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the layout root no parent layout params and attaches
    // it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The
    // inflater then returns the layout's own root rather than parent, and that root is what bind
    // needs. Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before any
    // binding is done.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, root stays attached to parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first view not
    // found. Views after that one are never looked up.
    missingId: {
      id = R.id.banner1;
      // findChildViewById is generic, so its result is cast to BannerView on assignment. A view of
      // an unrelated type with this id throws ClassCastException here and never reaches the null
      // check.
      BannerView banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.iv_check_device;
      ImageView ivCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDevice == null) {
        break missingId;
      }

      id = R.id.iv_check_new;
      ImageView ivCheckNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNew == null) {
        break missingId;
      }

      id = R.id.iv_check_version;
      ImageView ivCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckVersion == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_mine_logo;
      ImageView ivMineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMineLogo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_agree;
      ImageView ivUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgree == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      // Like every lookup in bind, this fails with ClassCastException, not the missing-view error,
      // if the view has an unrelated type.
      CircleImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_logout;
      Button mineLogout = ViewBindings.findChildViewById(rootView, id);
      if (mineLogout == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_rl_avatar;
      RelativeLayout mineRlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineRlAvatar == null) {
        break missingId;
      }

      id = R.id.mine_tel;
      TextView mineTel = ViewBindings.findChildViewById(rootView, id);
      if (mineTel == null) {
        break missingId;
      }

      id = R.id.mine_top_name;
      TextView mineTopName = ViewBindings.findChildViewById(rootView, id);
      if (mineTopName == null) {
        break missingId;
      }

      id = R.id.observable_content;
      RelativeLayout observableContent = ViewBindings.findChildViewById(rootView, id);
      if (observableContent == null) {
        break missingId;
      }

      id = R.id.observableScrollview;
      // The import of the com.zalnerio.uikit class decides which ObservableScrollView this
      // assignment requires.
      ObservableScrollView observableScrollview = ViewBindings.findChildViewById(rootView, id);
      if (observableScrollview == null) {
        break missingId;
      }

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rlCloudMall;
      RelativeLayout rlCloudMall = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudMall == null) {
        break missingId;
      }

      id = R.id.rl_device_check;
      RelativeLayout rlDeviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceCheck == null) {
        break missingId;
      }

      id = R.id.rl_user_agree;
      RelativeLayout rlUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgree == null) {
        break missingId;
      }

      id = R.id.rv_mine_menu;
      RecyclerView rvMineMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMineMenu == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // SmartRefreshLayout comes from the com.scwang.smartrefresh library. It is bound like the
      // other views, with no setup here.
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_banben;
      TextView tvBanben = ViewBindings.findChildViewById(rootView, id);
      if (tvBanben == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_checkversion_result;
      TextView tvCheckversionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckversionResult == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_mine_logo_name;
      TextView tvMineLogoName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLogoName == null) {
        break missingId;
      }

      // This is reached only when all thirty lookups succeeded. The FrameLayout cast matches
      // getRoot's return type.
      return new FragmentMineBinding((FrameLayout) rootView, banner1, ivCheckDevice, ivCheckNew,
          ivCheckVersion, ivKefu, ivMineLogo, ivNext, ivNext1, ivSetting, ivUserAgree, mineAvatar,
          mineLogout, mineName, mineRlAvatar, mineTel, mineTopName, observableContent,
          observableScrollview, rlCheckVersion, rlCloudMall, rlDeviceCheck, rlUserAgree, rvMineMenu,
          swipeRefresh, titleLayout, tvBanben, tvCheckStatus, tvCheckversionResult, tvCurrency,
          tvMineLogoName);
    }
    // Converts the numeric id into its resource name, of the form package:type/entry. For example,
    // an absent mine_logout gives a message ending in id/mine_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, and no partly filled binding is ever
    // returned. A caller of inflate or bind that wants to recover must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
