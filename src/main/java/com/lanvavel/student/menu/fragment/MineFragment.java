/*
 * Drives the student's profile tab. onCreateView inflates the layout, gets the order section from
 * a router-provided view service and pads for the status bar. It then binds views with ButterKnife
 * and calls initData and update, which read those bound views and so must follow the bind. Profile
 * data comes from getStudentInfo, which runs on creation, on pull-to-refresh and on
 * RefreshMineMessage, and writes name, phone, avatar and account status to the views, Prefs and
 * UserCache. Device-check text, the update dot and push binding read Prefs keys, and this class
 * never writes UPDATE_TIPS or USER_ID. Logout asks for confirmation in a dialog, then clears the
 * local session whatever the server answers.
 */
package com.lanvavel.student.menu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.common.arouter.RouterViewService;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ObservableScrollView;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.InstallUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.UserManager;
import com.lanvavel.student.menu.bean.StudentBean;
import com.lanvavel.student.menu.event.CheckUpdateMessage;
import com.lanvavel.student.menu.event.RefreshMineMessage;
import com.lanvavel.student.mine.DeviceCheckActivity;
import com.lanvavel.student.mine.EditInfoActivity;
import com.lanvavel.student.mine.SettingActivity;
import com.lanvavel.student.mine.event.CheckUpdateMineMessage;
import com.lanvavel.util.dialog.LogoutTipsDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.mine_name)
    TextView mName;

    @BindView(R.id.mine_tel)
    TextView mineTel;

    @BindView(R.id.mine_avatar)
    CircleImageView mineAvatar;

    @BindView(R.id.iv_check_new)
    ImageView ivCheckNew;

    @BindView(R.id.mine_top_name)
    TextView mineTopName;

    @BindView(R.id.observable_content)
    RelativeLayout observableContent;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.observableScrollview)
    ObservableScrollView observableScrollview;

    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout pullToRefreshLayout;

    @BindView(R.id.tv_checkversion_result)
    TextView tvCheckVersionResult;

    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVersion;

    /**
     * Scroll offset at which the compact top name appears: content height minus title height,
     * measured once after the first layout and 0 before it. Example: 600 px of content and a 150
     * px title give 450.
     */
    private int mHeight;
    /**
     * Supplies the order section view; obtained in onCreateView from the router path and used only
     * there.
     */
    RouterViewService routerViewService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        routerViewService = (BaseRouterViewService) ARouter.getInstance().build("/order/mine_msg").navigation();
        setStatusBarPadding(view.findViewById(R.id.swipe_refresh));
        View statusView = view.findViewById(R.id.title_layout);
        // The layout params are changed in place, growing the title bar by the status bar height,
        // so 150 px plus 60 px gives 210 px and its content sits below the status bar.
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.height += getStatusBarHeight();
        // Binding must come before initData and update below, because they dereference the bound
        // fields.
        ButterKnife.bind(this, view);
        routerViewService.loadingView((ViewGroup) view.findViewById(R.id.mine_order_layout), this);
        routerViewService.postEvent(view, null);
        initData();
        update(true);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void initData() {
        // Heights are 0 until layout has run, so the threshold is computed in a global-layout
        // callback. The callback removes itself on its first call, so later layouts do not
        // recompute it.
        observableContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                observableContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = observableContent.getHeight() - titleLayout.getHeight();
            }
        });
        observableScrollview.setOnObservableScrollViewListener(this);
        // Only pull-down refresh is active: load-more, overscroll bounce and nested scrolling are
        // switched off, and a pull reruns getStudentInfo.
        pullToRefreshLayout.setEnableLoadMore(false);
        pullToRefreshLayout.setEnableOverScrollBounce(false);
        pullToRefreshLayout.setEnableNestedScroll(false);
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getStudentInfo();
            }
        });
        // The device-check row shows the DEVICE_CHECK preference, falling back to the default
        // string. Text equal to the default is colored #FF604B, anything else #acacac. The same
        // block appears again in toDeviceCheck and in the RefreshMineMessage handler.
        String device_check_status = Prefs.getString("DEVICE_CHECK", getResources().getString(R.string.device_check_default));
        if (device_check_status.equals(getResources().getString(R.string.device_check_default))) {
            tvCheckStatus.setTextColor(Color.parseColor("#FF604B"));
        } else {
            tvCheckStatus.setTextColor(Color.parseColor("#acacac"));
        }
        tvCheckStatus.setText(Prefs.getString("DEVICE_CHECK", getResources().getString(R.string.device_check_default)));
        // The label reads "current version" followed by the installed version name.
        tvCheckVersionResult.setText("当前版本" + InstallUtil.getVersionName(getActivity()));
        getStudentInfo();
    }

    @OnClick(R.id.mine_rl_avatar)
    public void editClick() {
        EditInfoActivity.start(getActivity());
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Visibility changes only at the two ends: hidden at t ≤ 0, shown once t reaches mHeight,
        // and left as it is in between. With mHeight 450, scrolling back from 500 to 200 keeps the
        // name visible. If layout has not yet set mHeight, any positive t shows it.
        if (t <= 0) {
            mineTopName.setVisibility(View.GONE);
        } else if (t >= mHeight) {
            mineTopName.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_device_check)
    public void toDeviceCheck() {
        // DEVICE_CHECK is reset to the default before the check screen opens. The re-read below
        // therefore always matches, and the row shows the default text in #FF604B until something
        // stores another value.
        Prefs.putString("DEVICE_CHECK", getResources().getString(R.string.device_check_default));
        String device_check_status = Prefs.getString("DEVICE_CHECK", getResources().getString(R.string.device_check_default));
        if (device_check_status.equals(getResources().getString(R.string.device_check_default))) {
            tvCheckStatus.setTextColor(Color.parseColor("#FF604B"));
        } else {
            tvCheckStatus.setTextColor(Color.parseColor("#acacac"));
        }
        tvCheckStatus.setText(Prefs.getString("DEVICE_CHECK", getResources().getString(R.string.device_check_default)));
        DeviceCheckActivity.start(getActivity());
        TrackUtil.trackEvent("deviceDetect_start", null, false);
    }


    @OnClick(R.id.iv_setting)
    public void toSetting() {
        SettingActivity.start(getActivity());
    }

    @OnClick(R.id.rl_check_version)
    public void checkVersion() {
        // Only posts the event, with isTips true and isDely false; the version check itself
        // happens in a subscriber to CheckUpdateMessage.
        EventBus.getDefault().post(new CheckUpdateMessage(true));
    }

    @OnClick(R.id.mine_logout)
    public void logoutAccount() {
        LogoutTipsDialog logoutTaipsDialog = new LogoutTipsDialog(getActivity(), R.style.TrialClassDialog);
        logoutTaipsDialog.setDialogButtonClickListener(new LogoutTipsDialog.DialogButtonClickListener() {
            @Override
            public void onClick(int buttonIndex) {
                // Index 1 is the confirming button; any other index does nothing here.
                if (buttonIndex == 1) {
                    logout();
                }
            }
        });
        // Title, content and window attributes are applied after show(); the window is centered
        // and widened to match its parent.
        logoutTaipsDialog.show();
        logoutTaipsDialog.setTitle("确定要退出账号吗？");
        logoutTaipsDialog.setContent(null);
        logoutTaipsDialog.setRightBtnText("确定");
        WindowManager.LayoutParams layoutParams = logoutTaipsDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        logoutTaipsDialog.getWindow().setAttributes(layoutParams);
    }

    public void logout() {
        // All three outcomes end in UserManager.logout(false, true), so the local session is
        // cleared even when the server call fails; failure and error also show the logout-failure
        // toast. Each body is wrapped in try/catch because getResources and getActivity-based
        // calls can throw once the fragment is detached.
        netUtil.post("http://api.example/api/users/logout", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                try {
                    KplToast.INSTANCE.postInfo(getResources().getString(R.string.logout_fail_tips));
                    UserManager.getInstance(getActivity()).logout(false, true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                try {
                    KplToast.INSTANCE.postInfo(getResources().getString(R.string.logout_fail_tips));
                    UserManager.getInstance(getActivity()).logout(false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String object, long totalEnableCount) {
                try {
                    UserManager.getInstance(getActivity()).logout(false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getStudentInfo() {
        netUtil.addParams(new HashMap<>());
        netUtil.get("http://api.example/api/users", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                // The failure paths only stop the refresh indicator so it does not keep spinning;
                // the data already shown is left untouched.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String object, long totalEnableCount) {
                try {
                    // The refresh is finished before parsing, so a parse or view error caught
                    // below still stops the indicator. Such an error is only printed, and the
                    // previous values stay on screen.
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                    StudentBean studentBean = gson.fromJson(object, StudentBean.class);
                    mName.setText(studentBean.getName());
                    mineTopName.setText(studentBean.getName());
                    // Phone text is "+", then the code from AuthPreferences.getUserI18N, a space
                    // and the mobile; code 86 and mobile 123 give "+86 123".
                    mineTel.setText("+" + AuthPreferences.getUserI18N() + " " + studentBean.getMobile());
                    // Binds the push account to the USER_ID preference on every successful fetch;
                    // both callbacks ignore the outcome.
                    PushServiceFactory.getCloudPushService().bindAccount(Prefs.getString("USER_ID", ""), new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                        }
                    });
                    // A non-null avatar URL is loaded with the sex-based default as its error
                    // image, and a null URL loads that default directly. An empty URL is not null,
                    // so it takes the first branch.
                    if (studentBean.getAvatar() != null) {
                        KplImageLoader.getInstance().load(studentBean.getAvatar()).error(SuperShowUtil.getAvatarImage(studentBean.getSex())).into(mineAvatar);
                    } else {
                        KplImageLoader.getInstance().load(SuperShowUtil.getAvatarImage(studentBean.getSex())).into(mineAvatar);
                    }
                    // Account status goes to both Prefs and UserCache, while name and avatar go to
                    // UserCache only.
                    Prefs.putInt("Account_status", studentBean.getAccount_status());
                    UserCache.setUserName(studentBean.getName());
                    UserCache.setUserAvatar(studentBean.getAvatar());
                    UserCache.setAccountStatus(studentBean.getAccount_status());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getStudentInfo();
    }

    /**
     * Shows the new-version dot when UPDATE_TIPS holds non-empty text, and hides it when the key
     * is missing or empty.
     */
    public void update(boolean isTips) {
        String key = "UPDATE_TIPS";
        String nameData = Prefs.getString(key, "");
        if (TextUtils.isEmpty(nameData)) {
            ivCheckNew.setVisibility(View.GONE);
        } else {
            ivCheckNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread because it touches views. It refetches the profile, then
     * repeats the device-check row logic from initData and the update-dot logic from update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMineMessage messageEvent) {
        getStudentInfo();
        String device_check_status = Prefs.getString("DEVICE_CHECK", getResources().getString(R.string.device_check_default));
        if (device_check_status.equals(getResources().getString(R.string.device_check_default))) {
            tvCheckStatus.setTextColor(Color.parseColor("#FF604B"));
        } else {
            tvCheckStatus.setTextColor(Color.parseColor("#acacac"));
        }
        tvCheckStatus.setText(Prefs.getString("DEVICE_CHECK", getResources().getString(R.string.device_check_default)));
        String key = "UPDATE_TIPS";
        String nameData = Prefs.getString(key, "");

        if (TextUtils.isEmpty(nameData)) {
            ivCheckNew.setVisibility(View.GONE);
        } else {
            ivCheckNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes only the update dot, using the same rule as update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckUpdateMineMessage messageEvent) {
        String key = "UPDATE_TIPS";
        String nameData = Prefs.getString(key, "");
        if (TextUtils.isEmpty(nameData)) {
            ivCheckNew.setVisibility(View.GONE);
        } else {
            ivCheckNew.setVisibility(View.VISIBLE);
        }
    }
}
