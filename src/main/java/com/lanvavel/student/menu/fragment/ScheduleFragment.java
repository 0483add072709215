/*
 * Shows the student's lesson schedule as a paged list inside a pull-to-refresh layout, or an
 * animated empty page whose texts and button action depend on the account status stored in Prefs.
 * initData wires the refresh and load-more gestures to getSchedule, which tracks the page in
 * pageFlag, fetches it through netUtil and replaces or appends rows in ScheduleAdapter. Entering a
 * classroom, re-entering after a ResetRoomMessage and the empty-page button all work by posting a
 * Bundle to a service obtained from ARouter. EventBus handlers run on the main thread and rely on
 * the views and adapter that onCreateView and initData set up first.
 */
package com.lanvavel.student.menu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.NetworkUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.event.FinishKlassMessage;
import com.lanvavel.student.klass.event.ResetRoomMessage;
import com.lanvavel.student.menu.InteractionClassActivity;
import com.lanvavel.student.menu.bean.ScheduleBean;
import com.lanvavel.student.menu.event.FocusChangedMessage;
import com.lanvavel.subscribe.SubscribeActivity;
import com.lanvavel.subscribe.SubscribeSuccessActivity;
import com.lanvavel.subscribe.adapter.ScheduleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

@Deprecated
public class ScheduleFragment extends BaseFragment
{

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.schedule_list)
    RecyclerView scheduleList;
    @BindView(R.id.ll_klass_list_empty)
    LinearLayout llKlassListEmpty;
    @BindView(R.id.iv_klass_list_empty)
    ImageView ivKlassListEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.call_cc)
    TextView callCC;
    @BindView(R.id.tv_empty_content_one)
    TextView tvEmptyContentOne;
    @BindView(R.id.tv_empty_content_two)
    TextView tvEmptyContentTwo;

    /**
     * Passed to the adapter's constructor; a full reload clears it and notifies the adapter so old
     * rows vanish before the new page arrives.
     */
    private ArrayList<ScheduleBean> scheduleBeans = new ArrayList<>();
    private boolean initiated = false;

    private Timer timer;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Page number of the most recent request, starting at 1; it is raised before a load-more
     * request and rolled back when that request fails, and it also serves to spot responses that a
     * newer request has overtaken.
     */
    private int pageFlag = 1;
    //下一个button的index
    private int nextBtnIndex;
    //用户状态
    private int accountStatus;
    /**
     * First item of the latest non-empty first page; empty reloads leave it unchanged, and the
     * ResetRoomMessage handler re-enters this lesson.
     */
    private ScheduleBean scheduleBeanLatest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);

        // Binding must come first because setStatusBarPadding and initData both use the bound view
        // fields.
        ButterKnife.bind(this, view);
        setStatusBarPadding(tvTitle);

        initData();
        return view;
    }

    public void initData()
    {
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // When offline the header is closed at once rather than left spinning; getSchedule
                // still runs and resets to page 1.
                if (!NetworkUtil.isNetAvailable(UserCache.getContext()))
                {
                    pullToRefreshLayout.finishRefresh();
                }
                getSchedule(false);
            }
        });

        pullToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Same offline handling for the footer; getSchedule(true) then advances pageFlag
                // by one.
                if (!NetworkUtil.isNetAvailable(UserCache.getContext()))
                {
                    pullToRefreshLayout.finishLoadMore();
                }
                getSchedule(true);
            }
        });

        RefreshFooter refreshFooter = pullToRefreshLayout.getRefreshFooter();
        // A finish duration of 0 hides the classic footer as soon as loading ends, with no delay.
        if (refreshFooter instanceof ClassicsFooter)
        {
            ((ClassicsFooter) refreshFooter).setFinishDuration(0);
        }
        llKlassListEmpty.setVisibility(View.GONE);

        scheduleList.setHasFixedSize(true);
        // The list never scrolls vertically by itself, so every row is laid out inside the refresh
        // layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scheduleList.setLayoutManager(linearLayoutManager);
        scheduleAdapter = new ScheduleAdapter(getActivity(), scheduleBeans);
        scheduleList.setAdapter(scheduleAdapter);

        // The empty image keeps a 750:900 aspect ratio at full screen width, with integer
        // division: a 1080-pixel-wide screen gives 1080 * 900 / 750 = 1296 pixels of height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.screenWidth * 900 / 750);
        ivKlassListEmpty.setLayoutParams(params);

        try
        {
            // If the GIF cannot be decoded the IOException is only printed and the image view
            // stays empty.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.klass_list_empty);
            ivKlassListEmpty.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        scheduleAdapter.setOnClickEnterKlassRoomListener(new ScheduleAdapter.OnClickEnterKlassRoomListener()
        {
            @Override
            public void onClick(ScheduleBean data)
            {
                // The clicked lesson travels as JSON under "schedule_bean"; the refresh layout is
                // passed only as the view argument of postEvent.
                BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance().build("/app/klass_router_view").navigation();
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                bundle.putString("schedule_bean", gson.toJson(data));
                service.postEvent(pullToRefreshLayout, bundle);
            }
        });

    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FocusChangedMessage event)
    {
        // Only the first focus gain flips the flag; later events leave it true.
        if (event.isHasFocus() && !initiated)
        {
            initiated = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishKlassMessage event)
    {
        // A finished class triggers a reload from page 1, and the three stored classroom settings
        // are cleared.
        getSchedule(false);
        Prefs.putBoolean("IS_FORBID", false);
        Prefs.putBoolean("IS_LOCAL_CAMERA_OPEN", false);
        Prefs.putString("PUSH_URL", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetRoomMessage event)
    {
        // The toast is skipped when the fragment is detached, but the re-entry still runs 2000 ms
        // later using scheduleBeanLatest.
        if (getActivity() != null)
        {
            KplToast.INSTANCE.postInfo("为了修复已知问题，正在重新进入教室");
        }
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance().build("/app/klass_router_view").navigation();

                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                bundle.putString("schedule_bean", gson.toJson(scheduleBeanLatest));
                service.postEvent(pullToRefreshLayout, bundle);
            }
        }, 2000);
    }

    //type 为 true 时加载下一页，为 false 时从第一页重新加载
    public void getSchedule(final boolean type)
    {
        // A full reload empties the list and notifies the adapter right away, before the request
        // is sent.
        if (type)
        {
            pageFlag += 1;
        }
        else
        {
            pageFlag = 1;
            scheduleBeans.clear();
            scheduleAdapter.notifyDataSetChanged();
        }

        // Captured per request so each callback can tell whether pageFlag has since been changed
        // by a newer request.
        final int requestPage = pageFlag;
        netUtil.addParam("", "");
        netUtil.get("http://lessons.example/api/klasses/list/" + pageFlag, new NetCallback<String>(this)
        {
            @Override
            public void onFailure(Call call, Exception exception)
            {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Rolls back only this request's own increment: if page 2 fails while pageFlag is
                // still 2 it returns to 1, but if a refresh has meanwhile reset pageFlag to 1,
                // requestPage 2 no longer matches and nothing changes.
                if (type && pageFlag == requestPage)
                {
                    pageFlag -= 1;
                }
            }

            @Override
            public void onError(String errorMsg)
            {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (type && pageFlag == requestPage)
                {
                    pageFlag -= 1;
                }
            }

            @Override
            public void onSuccess(String response, long respTime)
            {
                try
                {
                    // Both spinners are closed before the staleness check, so a discarded response
                    // still ends the gesture.
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                    // A response for a page other than the current one is dropped, e.g. a page-3
                    // result arriving after a refresh set pageFlag to 1.
                    if (requestPage != pageFlag)
                    {
                        return;
                    }
                    List<ScheduleBean> tempList = gson.fromJson(response, new TypeToken<List<ScheduleBean>>()
                    {
                    }.getType());

                    // The empty page appears only for an empty first page while the fragment is
                    // attached; an empty later page keeps the list shown.
                    if (pageFlag == 1 && tempList.size() == 0 && getActivity() != null)
                    {
                        pullToRefreshLayout.setVisibility(View.GONE);
                        llKlassListEmpty.setVisibility(View.VISIBLE);
                        tvTitle.setBackgroundColor(Color.parseColor("#FFF4E0"));

                        // Account status read from Prefs, 0 when absent; statuses 2, 4 and any
                        // unlisted value share one text set, and callCC maps each label to its
                        // action.
                        int status = Prefs.getInt("Account_status", 0);
                        switch (status)
                        {
                            case 0:
                                tvEmptyContentOne.setText("您有免费课还没有上哦");
                                tvEmptyContentTwo.setVisibility(View.GONE);
                                callCC.setText("马上去上课");
                                break;
                            case 1:
                                tvEmptyContentOne.setText("您已上完体验课啦");
                                tvEmptyContentTwo.setVisibility(View.GONE);
                                callCC.setText("查看点评表");
                                break;
                            case 2:
                            case 4:
                                tvEmptyContentOne.setText("您还没有排课");
                                tvEmptyContentTwo.setText("快去呼叫班主任安排上课吧");
                                tvEmptyContentTwo.setVisibility(View.VISIBLE);
                                callCC.setText("呼叫班主任购课");
                                break;
                            case 5:
                                tvEmptyContentOne.setText("您的剩余课节充足");
                                tvEmptyContentTwo.setText("今天的奋斗会成就未来的你");
                                tvEmptyContentTwo.setVisibility(View.VISIBLE);
                                callCC.setText("点此约课");
                                break;
                            case 6:
                                tvEmptyContentOne.setText("您已上完所有课啦");
                                tvEmptyContentTwo.setText("现在购课可享受额外优惠");
                                tvEmptyContentTwo.setVisibility(View.VISIBLE);
                                callCC.setText("呼叫班主任购课");
                                break;
                            case 3:
                            case 7:
                                tvEmptyContentOne.setText("您已成功预约上课");
                                tvEmptyContentTwo.setText("稍后我们将联系您，请耐心等待");
                                tvEmptyContentTwo.setVisibility(View.VISIBLE);
                                callCC.setText("查看课程详情");
                                break;
                            default:
                                tvEmptyContentOne.setText("您还没有排课");
                                tvEmptyContentTwo.setText("快去呼叫班主任安排上课吧");
                                tvEmptyContentTwo.setVisibility(View.VISIBLE);
                                callCC.setText("呼叫班主任购课");
                                break;
                        }

                    }
                    else
                    {
                        // Any non-empty result, or an empty page after the first, brings back the
                        // list and the white title bar.
                        pullToRefreshLayout.setVisibility(View.VISIBLE);
                        llKlassListEmpty.setVisibility(View.GONE);
                        tvTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    // An empty later page only shows a toast; the adapter keeps its rows and
                    // pageFlag stays at the empty page's number.
                    if (pageFlag > 1 && tempList.size() == 0 && getActivity() != null)
                    {
                        KplToast.INSTANCE.postInfo("没有更多课程了哦");
                        return;
                    }

                    // Later pages are appended, while page 1 replaces the adapter's content.
                    if (pageFlag > 1)
                    {
                        scheduleAdapter.addSchedule(tempList);
                    }
                    else
                    {
                        if (tempList.size() > 0)
                        {
                            scheduleList.setVisibility(View.VISIBLE);
                            scheduleAdapter.setSchedule(tempList);
                            // Load-more is enabled only after a non-empty first page, and disabled
                            // again when page 1 comes back empty.
                            pullToRefreshLayout.setEnableLoadMore(true);
                            scheduleBeanLatest = tempList.get(0);
                        }
                        else
                        {
                            scheduleList.setVisibility(View.GONE);
                            pullToRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same Prefs status as the empty page so the action matches the label set there: for
     * example status 0 opens SubscribeActivity and status 6 calls the class teacher about buying;
     * status 4 reaches the default branch and makes the same call as status 2.
     */
    @OnClick(R.id.call_cc)
    public void callCC()
    {

        int status = Prefs.getInt("Account_status", 0);
        switch (status)
        {
            case 0:
                SubscribeActivity.start(getActivity(), 0);
                break;
            case 1:
                BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance().build("/menu/switch/tab").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("action", "toReport");
                service.postEvent(pullToRefreshLayout, bundle);
                break;
            case 2:
                callCC("http://lessons.example/user_zeus/api/v2/teacher/call?type=schedule");
                break;
            case 5:
                InteractionClassActivity.start(getActivity(), "http://booking.example/temporary/temporary_form", "预约临时课", false, true);
                break;
            case 6:
                callCC("http://lessons.example/user_zeus/api/v2/teacher/call?type=buy");
                break;
            case 3:
            case 7:
                SubscribeSuccessActivity.start(getActivity());
                break;
            default:
                callCC("http://lessons.example/user_zeus/api/v2/teacher/call?type=schedule");
                break;

        }

        // The event is logged after any action, with the button's current text as buttonName.
        HashMap map = new HashMap<>();
        map.put("moduleTitle", "课程列表空页");
        map.put("buttonName", callCC.getText());
        TrackUtil.trackEvent("clickAppoint_App", map, false);
    }

    /**
     * Asks the classroom router service to place a class-teacher call, passing the request URL
     * under "data" with action "call_cc".
     */
    private void callCC(String url)
    {
        BaseRouterViewService service = (BaseRouterViewService) ARouter.getInstance().build("/app/klass_router_view").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("action", "call_cc");
        bundle.putString("data", url);
        service.postEvent(pullToRefreshLayout, bundle);
    }

}
