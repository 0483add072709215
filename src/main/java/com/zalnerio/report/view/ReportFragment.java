/*
 * Shows a paged list of reports in a pull-to-refresh list and, when the list comes back empty, a
 * placeholder whose text and button depend on the stored account status. Every pull or
 * auto-refresh reaches onRefresh, which reads the status into accountStatus and asks the view
 * model to refresh, while load-more asks it for the next page. Three LiveData streams from the
 * view model drive the screen: the list stream switches between list and placeholder, and two
 * status streams close the refresh and load-more spinners and post toasts. The placeholder button
 * routes through ARouter to a target chosen by the same status and sends a tracking event.
 */
package com.zalnerio.report.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.report.R;
import com.zalnerio.report.adapter.ReportListAdapter;
import com.zalnerio.report.databinding.ReportListLayoutBinding;
import com.zalnerio.report.event.RefreshReportMessage;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.report.view.viewbean.LoadStatus;
import com.zalnerio.report.viewmodel.ReportFragmentViewModel;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Registered with ARouter under this path, so it can be built and looked up by path string.
 */
@Route(path = "/reportnew/list")
public class ReportFragment extends BaseFragment<ReportListLayoutBinding> implements OnLoadMoreListener, OnRefreshListener {
    private ReportFragmentViewModel viewModel ;
    private ReportListAdapter adapter ;
    /**
     * Last value read from Prefs key Account_status, defaulting to 0. It is re-read on each
     * onRefresh and each placeholder click, drives showReportEmptyView, and is the value the
     * UserCache observer compares against.
     */
    private int accountStatus;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.report_list_layout);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarPadding(binding.rootView);
        // Order matters: the view-model observers call adapter, which initView creates. initData
        // calls autoRefresh, which leads to onRefresh and viewModel.refresh, so the view model
        // must already exist.
        initView();
        initViewModel();
        initData();
    }

    private void initView() {
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        binding.reportList.setHasFixedSize(true);
        binding.reportList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cross-fades the large title into the collapsed title as the list scrolls
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling title1 by each dy accumulates the list's scroll offset in title1's
                // scrollY, which the next lines read back.
                binding.title1.scrollBy(0, dy);
                ViewGroup.LayoutParams params = binding.title2Layout.getLayoutParams();
                // Height is clamped to 0..dip2px(35). For example, if dip2px(35) is 105 and
                // scrollY is 42, the height is 42, title2 alpha is 0.4 and title1 alpha is 0.6.
                // From 105 upward the collapsed title is fully shown.
                params.height = binding.title1.getScrollY();
                if (params.height < 0) {
                    params.height = 0;
                }
                if (params.height > ScreenUtil.dip2px(35)) {
                    params.height = ScreenUtil.dip2px(35);
                }
                binding.title2Layout.setLayoutParams(params);
                LogUtil.e("onScrolled : dy = " + dy + "; height = " + params.height);
                binding.title2.setAlpha(params.height * 1.0f / ScreenUtil.dip2px(35));
                binding.title1.setAlpha(1 - binding.title2.getAlpha());
            }
        });
        adapter = new ReportListAdapter();
        binding.reportList.setAdapter(adapter);
        // Sizes the empty-state image to full screen width with a 750:900 aspect. Integer math
        // multiplies first, so a 1080 px width gives 1080*900/750 = 1296 px height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.screenWidth*900/750);
        binding.ivReportListEmpty.setLayoutParams(lp);
        // If the GIF resource cannot be read, the IOException is only printed and the image view
        // keeps no drawable.
        try {
            GifDrawable gifFromResource = new GifDrawable( getResources(), R.drawable.report_list_empty );
            binding.ivReportListEmpty.setImageDrawable(gifFromResource);
            gifFromResource.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A pull on the placeholder triggers the main refresh layout, so both pulls run through
        // onRefresh. The refresh-status observer then finishes both layouts.
        binding.svReportEmpty.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.swipeRefresh.autoRefresh();
            }
        });
        binding.reportDemoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEmptyReport();
            }
        });
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData are kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ReportFragmentViewModel.class);
        viewModel.getReportListLiveData().observe(this, new Observer<ArrayList<ReportInfoBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ReportInfoBean> arrayList) {
                // Non-empty data fills the adapter and hides both placeholders. Null or empty data
                // clears the adapter and shows the placeholder, whose text uses accountStatus as
                // read at the last refresh.
                if (arrayList != null && arrayList.size() > 0) {
                    adapter.setData(arrayList);
                    binding.rootView.setVisibility(View.VISIBLE);
                    binding.reportList.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.svReportEmpty.setVisibility(View.GONE);
                } else {
                    adapter.setData(new ArrayList<>());
                    binding.reportList.setVisibility(View.GONE);
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.svReportEmpty.setVisibility(View.VISIBLE);
                    showReportEmptyView();
                }
            }
        });
        viewModel.getRefreshStatus().observe(this, new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus loadStatus) {
                if (loadStatus == null) {
                    return;
                }
                // Only FAILURE and COMPLETED end the spinners; any other LoadStatus leaves both
                // refresh layouts running.
                switch (loadStatus) {
                    case FAILURE :
                        binding.swipeRefresh.finishRefresh();
                        binding.svReportEmpty.finishRefresh();
                        KplToast.INSTANCE.postError("刷新出错了哦～");
                        break;
                    case COMPLETED:
                        binding.swipeRefresh.finishRefresh();
                        binding.svReportEmpty.finishRefresh();
                        break;
                }
            }
        });

        viewModel.getLoadStatus().observe(this, new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus loadStatus) {
                if (loadStatus == null) {
                    return;
                }
                // Each handled value ends the load-more spinner. END also tells the user there is
                // no more data instead of reporting an error.
                switch (loadStatus) {
                    case FAILURE :
                        binding.swipeRefresh.finishLoadMore();
                        KplToast.INSTANCE.postError("加载出错了哦～");
                        break;
                    case COMPLETED:
                        binding.swipeRefresh.finishLoadMore();
                        break;
                    case END :
                        binding.swipeRefresh.finishLoadMore();
                        KplToast.INSTANCE.postInfo("没有更多数据喽～");
                        break;
                }
            }
        });
    }
    /**
     * Fills the placeholder text, button label and time row from accountStatus. Statuses 2 and 4
     * also show the latest class title and time from UserCache. Any status not listed, including
     * 6, gets the default text.
     */
    private void showReportEmptyView() {
        switch (accountStatus) {
            case 3 :
            case 7 :
                binding.tvEmptyContentOne.setText("您已成功预约上课");
                binding.tvEmptyContentTwo.setText("稍后我们将联系您，请耐心等待");
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.reportDemoBtn.setText("查看课程详情");
                binding.reportShowTimeLl.setVisibility(View.GONE);
                break;
            case 2 :
                binding.tvEmptyContentOne.setText("您有课还没上哦");
                binding.reportDemoBtn.setText("查看课程详情");
                binding.tvEmptyContentTwo.setText(String.format("课程名称：%s", UserCache.getLatestRoomKlassTitle()));
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.reportShowTimeLl.setVisibility(View.VISIBLE);
                binding.reportShowTime.setText(UserCache.getLatestRoomKlassTime());
                break;
            case 4 :
                binding.tvEmptyContentOne.setText("您有免费课还没有上哦");
                binding.reportDemoBtn.setText("查看课程详情");
                binding.tvEmptyContentTwo.setText(String.format("课程名称：%s", UserCache.getLatestRoomKlassTitle()));
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.reportShowTimeLl.setVisibility(View.VISIBLE);
                binding.reportShowTime.setText(UserCache.getLatestRoomKlassTime());
                break;
            case 0:
                binding.tvEmptyContentOne.setText("您有免费课还没有上哦");
                binding.tvEmptyContentTwo.setVisibility(View.GONE);
                binding.reportDemoBtn.setText("马上去上课");
                binding.reportShowTimeLl.setVisibility(View.GONE);
                break;
            case 5 :
                binding.tvEmptyContentOne.setText("您的剩余课节充足");
                binding.tvEmptyContentTwo.setText("今天的奋斗会成就未来的你");
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.reportDemoBtn.setText("点此约课");
                binding.reportShowTimeLl.setVisibility(View.GONE);
                break;
            default:
                binding.tvEmptyContentOne.setText("您还没有排课");
                binding.tvEmptyContentTwo.setText("快去呼叫班主任安排上课吧");
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.reportDemoBtn.setText("呼叫班主任排课");
                binding.reportShowTimeLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Re-reads the stored status before switching, so the route follows the current value, even if
     * the placeholder was drawn from an older one. Statuses without a case, such as 1, navigate
     * nowhere but are still tracked below.
     */
    public void onClickEmptyReport() {
        accountStatus = Prefs.getInt("Account_status", 0);
        switch (accountStatus) {
            case 0:
                ARouter.getInstance()
                        .build("/app/subscribe")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("EXTRA_SUBSCRIBE_TYPE", 0)
                        .navigation();
                // Status 0 sends this extra tracking event in addition to the common one at the
                // end.
                HashMap hashMap = new HashMap<String, String>();
                hashMap.put("current_position", "点评表空页");
                TrackUtil.trackEvent("clickAppointfree_class_App", hashMap,
                        false);
                break;
            case 3 :
            case 7 :
                ARouter.getInstance().build("/app/subscribe_success").navigation();
                break;
            case 2 :
            case 4 :
                // The router lookup returns a service rather than opening a screen. The bundle's
                // action value is handed to that service along with svReportEmpty.
                BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance().build("/menu/switch/tab").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("action", "toSchedule");
                service.postEvent(binding.svReportEmpty, bundle);
                break;
            case 5 :
                subscribeKlass();
                break;
            case 6 :
                callCC("http://api.example/user_zeus/api/v2/teacher/call?type=buy");
                break;
            default:
                break;
        }
        // Sent for every status. buttonName is the label set by showReportEmptyView, so it
        // reflects the status at the last refresh, not the one just re-read.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("moduleTitle", "点评表空页");
        hashMap.put("buttonName", binding.reportDemoBtn.getText());
        TrackUtil
                .trackEvent("clickAppoint_App", hashMap, false);

    }

    /**
     * Opens the web view route with a fixed title and page. The bundle flags keep IS_UPDATE_TITLE
     * false and IS_HIDE_SHARE true for that screen.
     */
    private void subscribeKlass(){
        Bundle bundle = new Bundle();
        bundle.putString("WEB_TITLE","预约临时课");
        bundle.putString("WEB_URL", "http://parent.example/temporary/temporary_form");
        bundle.putBoolean("IS_UPDATE_TITLE",false);
        bundle.putBoolean("IS_HIDE_SHARE",true);
        ARouter.getInstance().build("/app/webview").with(bundle).navigation();
    }

    /**
     * Hands the call to the service registered at /app/klass_router_view as action call_cc, with
     * the given URL as its data.
     */
    private void callCC(String url) {
        BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance().build("/app/klass_router_view").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("action", "call_cc");
        bundle.putString("data", url);
        service.postEvent(binding.svReportEmpty, bundle);
    }

    /**
     * Starts the first load, then reloads whenever UserCache publishes a status that differs from
     * the last value read from Prefs. Null values are ignored.
     */
    private void initData() {
        binding.swipeRefresh.autoRefresh();
        UserCache.getAccountStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (null != integer && accountStatus != integer) {
                    binding.swipeRefresh.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Read before refreshing, so the placeholder drawn when the list arrives uses the current
        // status.
        accountStatus = Prefs.getInt("Account_status", 0);
        viewModel.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The view model reports the outcome of this page load through getLoadStatus, which ends
        // the spinner.
        viewModel.loadMore();
    }

    /**
     * EventBus delivers RefreshReportMessage on the main thread, so the binding can be touched
     * here. It reloads the same way as a pull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverMsg(RefreshReportMessage refreshReportMessage) {
        binding.swipeRefresh.autoRefresh();
    }

}
