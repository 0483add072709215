/*
 * Shows a student's growth list in a pull-to-refresh RecyclerView. When the list comes back empty,
 * it switches to a full-screen empty page with a GIF background, a message and one action button.
 * Refresh and load-more gestures are passed to GrowingViewModel, and its LiveData results come
 * back through three observers: list data goes to the adapter, load status stops the spinners, and
 * empty-page data goes to fillData. The empty page's button label and click behaviour both depend
 * on the bean's type code. An EventBus message starts the refresh again.
 */
package com.zalnerio.student.growing.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.net.NetCallback;
import com.zalnerio.student.growing.R;
import com.zalnerio.student.growing.adapter.GrowingAdapter;
import com.zalnerio.student.growing.databinding.ActivityGrowingBinding;
import com.zalnerio.student.growing.event.RefreshGrowingListMessage;
import com.zalnerio.student.growing.model.bean.GrowingEmptyBean;
import com.zalnerio.student.growing.model.bean.GrowingListBean;
import com.zalnerio.student.growing.viewmodel.GrowingViewModel;
import com.zalnerio.uikit.CallTeacherDialog;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Registers the screen with ARouter, so other modules can open it by this path as well as through
 * start().
 */
@Route(path = "/growing/activity")
public class GrowingActivity extends BaseActivity<ActivityGrowingBinding> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Created in initGrowingList; the list observer only ever hands it non-empty lists.
     */
    private GrowingAdapter growingAdapter;
    /**
     * Obtained in initViewModel; the refresh listeners call into it, so it must exist before any
     * refresh starts.
     */
    private GrowingViewModel growingViewModel;

    /**
     * Opens the screen with an explicit intent built from the given context.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, GrowingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.activity_growing);

        // The order matters: the adapter and listeners are set before the observers can deliver
        // data. initData goes last because autoRefresh calls onRefresh, which uses
        // growingViewModel.
        initGrowingList();
        initViewModel();
        initData();
    }

    public void initGrowingList() {
        growingAdapter = new GrowingAdapter(this);
        binding.recyclerView.setAdapter(growingAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    private void initData() {
        binding.refreshLayout.autoRefresh();
    }

    public void initViewModel() {
        growingViewModel = ViewModelProviders.of(this).get(GrowingViewModel.class);

        //结果数据
        growingViewModel.getGrowingList().observe(this, new Observer<GrowingListBean>() {
            @Override
            public void onChanged(@Nullable GrowingListBean growingListBean) {
                // A null bean and an empty list both count as empty and switch the screen to the
                // empty page, rather than clearing the adapter.
                if (growingListBean != null && growingListBean.getList().size() > 0) {
                    growingAdapter.setData(growingListBean.getList());
                } else {
                    initEmptyView();
                    // Asks the view model for the empty-page content; the text and button are
                    // filled in only when getGrowingEmptyData emits a non-null bean.
                    growingViewModel.empty();
                }
            }
        });

        //加载状态更新
        growingViewModel.getLoadStatus().observe(this, new Observer<GrowingViewModel.LoadStatus>() {
            @Override
            public void onChanged(@Nullable GrowingViewModel.LoadStatus loadStatus) {
                // Only the two terminal states stop the spinners, and both finish calls run so
                // whichever gesture started the load is closed; any other status leaves them
                // running.
                if (GrowingViewModel.LoadStatus.COMPLETED == loadStatus || GrowingViewModel.LoadStatus.FAILURE == loadStatus)
                {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        //empty
        growingViewModel.getGrowingEmptyData().observe(this, new Observer<GrowingEmptyBean>() {
            @Override
            public void onChanged(@Nullable GrowingEmptyBean growingEmptyBean) {
                if (growingEmptyBean!=null) {
                    fillData(growingEmptyBean);
                }
            }
        });
    }

    public void initEmptyView() {
        // Drops the root's padding and background so the empty page is not inset or tinted by the
        // list screen's styling.
        binding.growingRoot.setPadding(0,0,0,0);
        binding.growingRoot.setBackgroundColor(Color.TRANSPARENT);
        binding.empty.growingEmptyRoot.setVisibility(View.VISIBLE);
        // Keeps a 750:900 width-to-height shape at full screen width; for example, with both
        // values converted at the same density, a 1080 px wide screen gives about 1080 × 900 / 750
        // = 1296 px, with integer division truncating any remainder.
        int height = ScreenUtil.screenWidth * ScreenUtil.dip2px(900) / ScreenUtil.dip2px(750);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, height);
        binding.empty.growingEmptyBg.setLayoutParams(layoutParams);
        // If the GIF resource cannot be read, the IOException is only logged and no animation is
        // set.
        try {
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.growing_empty_bg);
            binding.empty.growingEmptyBg.setImageDrawable(gifFromResource);
            gifFromResource.start();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The back control on the empty page closes the whole activity.
        binding.empty.growingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void fillData(final GrowingEmptyBean growingEmptyBean) {
        // The alert and start-date rows become visible only when their strings are non-null and
        // non-empty; otherwise they keep their layout visibility.
        if (growingEmptyBean.getAlert()!=null&&growingEmptyBean.getAlert().length()>0){
            binding.empty.growingShowTipsName.setVisibility(View.VISIBLE);
            binding.empty.growingShowTipsName.setText(growingEmptyBean.getAlert());
        }
        if (growingEmptyBean.getStart_date()!=null&&growingEmptyBean.getStart_date().length()>0){
            binding.empty.growingShowTime.setVisibility(View.VISIBLE);
            binding.empty.growingShowTipsTime.setText(growingEmptyBean.getStart_date());
        }
        // Button label chosen by type: types 0, 1, 5 and 6 get their own labels; 2, 3, 4 and 7
        // keep this default; any other type gets an empty label. For example, type 4 keeps the
        // default label but also overwrites the tips line with the latest room class title.
        String actionName = "查看课程详情";
        switch (growingEmptyBean.getType()) {
            case 0:
                actionName = "马上去上课";
                break;
            case 1:
                actionName = "查看点评表";
                break;
            case 2:
            case 4:
                //带有课程名称
                binding.empty.growingShowTipsName.setVisibility(View.VISIBLE);
                binding.empty.growingShowTipsName.setText(String.format("课程名称：%s", UserCache.getLatestRoomKlassTitle()));
                break;
            case 3:
            case 7:
                break;
            case 5://点此约课
                actionName = "点此约课";
                break;
            case 6://呼叫班主任
                actionName = "呼叫班主任购课";
                break;
            default:
                actionName = "";
        }
        binding.empty.growingShowText.setText(growingEmptyBean.getMsg());
        binding.empty.growingShowBtn.setText(actionName);
        // The click handler switches on the same type as the label switch, so each label matches
        // its action; for an unknown type no navigation happens but tracking still runs.
        binding.empty.growingShowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking errors are caught here so they cannot stop the navigation below.
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("moduleTitle", "学习成长空页");
                    map.put("buttonName", binding.empty.growingShowBtn.getText().toString());
                    TrackUtil.trackEvent("clickAppoint_App", map, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (growingEmptyBean.getType()) {
                    case 0:
                        // Navigates to the subscribe page, closes this screen, then records a
                        // separate free-class tracking event.
                        ARouter.getInstance().build("/app/subscribe").navigation();
                        finish();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("current_position", "学习成长空页");
                        TrackUtil.trackEvent("clickAppointfree_class_App", map, false);
                        break;
                    case 1:
                        // Same steps as toMenuAction with the toReport action: the menu tab
                        // service is asked to switch tabs, with the list view passed along as the
                        // event's view.
                        BaseRouterViewService routerViewService = (BaseRouterViewService) ARouter.getInstance().build("/menu/switch/tab").navigation();
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "toReport");
                        routerViewService.postEvent(binding.recyclerView, bundle);
                        finish();
                        break;
                    case 2:
                    case 4:
                        toMenuAction("toSchedule");
                        finish();
                        break;
                    case 3:
                    case 7:
                        // Types 3 and 7 open the subscribe-success page but leave this screen
                        // open.
                        ARouter.getInstance().build("/app/subscribe_success").navigation();
                        break;
                    case 5:
                        // Opens the shared web view page with a fixed title and form page, with
                        // title updates off and the share button hidden.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("WEB_TITLE", "预约临时课");
                        bundle1.putString("WEB_URL", "http://h5.example/temporary/temporary_form");
                        bundle1.putBoolean("IS_UPDATE_TITLE", false);
                        bundle1.putBoolean("IS_HIDE_SHARE", true);
                        ARouter.getInstance().build("/app/webview").with(bundle1).navigation();
                        break;
                    case 6://呼叫班主任
                        String url = null;
                        // The saved account status picks the request: 5 or 7 ask with type
                        // schedule, and 6 asks with type buy. Any other status, including the
                        // default 0, leaves url null, so nothing is requested.
                        int status = Prefs.getInt("Account_status", 0);
                        switch (status) {
                            case 5:
                            case 7:
                                url = "http://api.example/user_zeus/api/v2/teacher/call?type=schedule";
                                break;
                            case 6:
                                url = "http://api.example/user_zeus/api/v2/teacher/call?type=buy";
                                break;
                        }
                        if (url == null) {
                            break;
                        }

                        // Sets an empty parameter map before the GET, so the call-teacher request
                        // goes out with no extra parameters.
                        netUtil.addParams(new HashMap<String, String>());

                        netUtil.get(url, GrowingActivity.this, new NetCallback<String>(GrowingActivity.this) {
                            @Override
                            public void onSuccess(String result, long serverTime) {
                                try {
                                    // All four keys are read with required getters; if any is
                                    // missing or has the wrong type, the JSONException is caught
                                    // and no dialog appears.
                                    JSONObject jsonObject = new JSONObject(result);
                                    int type = jsonObject.getInt("type");
                                    String title = jsonObject.getString("title");
                                    String msg = jsonObject.getString("message");
                                    String showAlert = jsonObject.getString("alert");
                                    CallTeacherDialog dialog = new CallTeacherDialog(GrowingActivity.this, R.style.TrialClassDialog, type, title, msg, showAlert);
                                    dialog.show();
                                    // Window attributes are changed after show(), centring the
                                    // dialog at full width and content height.
                                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                                    lp.gravity = Gravity.CENTER;
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    dialog.getWindow().setAttributes(lp);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Network failures and server errors are ignored here, so in those
                            // cases the user sees no dialog.
                            @Override
                            public void onFailure(Call call, Exception e) {
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });

                        break;

                }

                // Runs after every type's branch, recording clickAppoint_App again with the
                // button's label stored as a CharSequence.
                HashMap map2 = new HashMap<>();
                map2.put("moduleTitle", "学习成长空页");
                map2.put("buttonName", binding.empty.growingShowBtn.getText());
                TrackUtil.trackEvent("clickAppoint_App", map2, false);

            }
        });
    }

    /**
     * Looks up the menu tab service through ARouter and posts the action name in a Bundle under
     * the key action, with the list view as the event's view.
     */
    private void toMenuAction(String actionName) {
        BaseRouterViewService routerViewService = (BaseRouterViewService) ARouter.getInstance().build("/menu/switch/tab").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("action", actionName);
        routerViewService.postEvent(binding.recyclerView, bundle);
    }

    /**
     * Delivered on the main thread, so autoRefresh can touch the views directly; each message
     * starts a full refresh again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshGrowingListMessage refreshGrowingListMessage) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loading more turns pull-to-refresh back on before asking the view model for the next
        // page.
        binding.refreshLayout.setEnableRefresh(true);
        growingViewModel.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Auto load-more is switched off on each refresh, so further pages load only when the user
        // drags up.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        growingViewModel.refresh();
    }

}
