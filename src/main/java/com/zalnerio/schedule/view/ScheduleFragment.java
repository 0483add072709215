/*
 * Shows a calendar with per-day class counts and, below it, the class list for the selected day.
 * Calendar listeners keep mYear, mMonth, mDay and curSelectCalendar current and ask
 * ScheduleViewModel for data. LiveData observers then push the results into calendar marks, the
 * adapter and the header text. onViewCreated must run initView, initViewModel and initData in that
 * order: the observers need the adapter and views from initView, and initData starts the first
 * fetch. forceRefresh is set by pull-to-refresh and by the EventBus message. It makes the next
 * selected-day fetch also reload the latest class.
 */
package com.zalnerio.schedule.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.calendar.Calendar;
import com.zalnerio.calendar.CalendarLayout;
import com.zalnerio.calendar.CalendarView;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.schedule.R;
import com.zalnerio.schedule.adapter.ScheduleAdapter;
import com.zalnerio.schedule.databinding.ScheduleFragmentMainBinding;
import com.zalnerio.schedule.event.RefreshScheduleMessage;
import com.zalnerio.schedule.model.ScheduleBean;
import com.zalnerio.schedule.model.ScheduleCalendarBean;
import com.zalnerio.schedule.model.StudentBean;
import com.zalnerio.schedule.viewmodel.ScheduleViewModel;
import com.zalnerio.util.DateUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

@Route(path = "/schedule/schedule_fragment")
public class ScheduleFragment extends BaseFragment<ScheduleFragmentMainBinding>
        implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnYearChangeListener,
        OnRefreshListener {

    private static final String TAG = "ScheduleFragment";

    /**
     * 日历View
     */
    private CalendarView mCalendarView;

    /**
     * 日历容器
     */
    private CalendarLayout mCalendarLayout;


    /**
     * 年份
     */
    private int mYear;
    /**
     * 月份
     */
    private int mMonth;
    /**
     * 日期
     */
    private int mDay;

    /**
     * 当前选中日历
     */
    private Calendar curSelectCalendar;

    /**
     * 当前选中日是否有上课
     */
    private boolean hasClassSelectDay;

    private ScheduleViewModel viewModel;


    private ScheduleAdapter scheduleAdapter;

    private boolean showSubscribeIcon;

    private float practiceRating;
    private ArrayList<ScheduleCalendarBean.PracticeTimeBean> practiceTimeList;

    private boolean forceRefresh;

    /**
     * Starting value before showCalendarOrEmptyView copies the stored status in; the
     * account-status observer compares against this field so it reloads only when the status
     * changes.
     */
    private int accountStatus = -100;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.schedule_fragment_main);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewModel();
        initData();
        // Registered only after the views and observers exist, because the handler touches both;
        // it pairs with the unregister in onDestroyView, so a recreated view registers again
        // without registering twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler updates views; it sets forceRefresh so the
     * reload also refetches the latest class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(RefreshScheduleMessage message) {
        forceRefresh = true;
        showCalendarOrEmptyView();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        viewModel.getCalendarMarkCountMap().observe(getViewLifecycleOwner(), calendarMarkCountDTOHashMap -> {
            LogUtil.d(TAG, "getCalendarMarkCountMap : " + calendarMarkCountDTOHashMap);

            // Built fresh on each emission and passed whole to setSchemeDate, so a null or empty
            // map clears all marks on the calendar.
            Map<String, Calendar> schemeDateMap = new HashMap<>();

            if (calendarMarkCountDTOHashMap != null && calendarMarkCountDTOHashMap.size() != 0) {
                for (String date : calendarMarkCountDTOHashMap.keySet()) {
                    // Keys are split on "-" into year, month and day. A month part "03" and day
                    // part "05" lose the leading zero and give 3 and 5, while "12" is parsed as
                    // is. Each mark shows that day's count in a fixed color.
                    Calendar schemeCalendar = getSchemeCalendar(Integer.parseInt(date.split("-")[0]),
                            Integer.parseInt(date.split("-")[1].startsWith("0") ? date.split("-")[1].replace("0", "") : date.split("-")[1]),
                            Integer.parseInt(date.split("-")[2].startsWith("0") ? date.split("-")[2].replace("0", "") : date.split("-")[2]),
                            Color.parseColor("#FF604B"), "" + calendarMarkCountDTOHashMap.get(date).getCount());
                    // Keyed by the Calendar's own toString, so the calendar view can look up each
                    // marked day.
                    schemeDateMap.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
            //更新日历标记
            mCalendarView.setSchemeDate(schemeDateMap);
        });

        viewModel.getPracticeTimeList().observe(getViewLifecycleOwner(), practiceTimeList -> {
            LogUtil.d(TAG, "getPracticeTime : " + practiceTimeList);
            if (practiceTimeList != null) {
                this.practiceTimeList = practiceTimeList;
                for (ScheduleCalendarBean.PracticeTimeBean practiceTimeBean : practiceTimeList) {
                    LogUtil.d("getPracticeTimeList : " + practiceTimeBean);
                    this.practiceTimeList = practiceTimeList;
                }
                // practiceRating comes from the ScheduleCalendarBean observer, so if this list
                // arrives first the adapter gets the previous rating, which starts at 0.
                scheduleAdapter.setPracticeTimeBeans(this.practiceTimeList, practiceRating);
            }
        });

        viewModel.getScheduleCalendarBean().observe(getViewLifecycleOwner(), scheduleCalendarBean -> {
            // Uses mMonth as it is when the data arrives, which is the month last passed to
            // getOneMonthScheduleCalendar unless the user has moved on since.
            binding.monthKlassCount.setText(mMonth + "月已排" + scheduleCalendarBean.getMonthKlassNum() + "节课");
            practiceRating = scheduleCalendarBean.getRanting();
        });

        viewModel.getLatestKlass().observe(getViewLifecycleOwner(), scheduleBean -> scheduleAdapter.setLatestKlass(scheduleBean));

        viewModel.getScheduleListBean().observe(getViewLifecycleOwner(), scheduleListBean -> {
            // Both refresh layouts are stopped on every result, so neither spinner stays visible
            // whichever one started the load.
            binding.swipeRefresh.finishRefresh();
            binding.llKlassListEmpty.finishRefresh();

            ArrayList<ScheduleBean> scheduleBeanArrayList;

            // A null bean or a total of zero or less gives the adapter an empty list rather than
            // null.
            if (scheduleListBean != null && scheduleListBean.getTotal() > 0) {
                scheduleBeanArrayList = scheduleListBean.getScheduleBeanArrayList();
            } else {
                scheduleBeanArrayList = new ArrayList<>();
            }

            hasClassSelectDay = scheduleBeanArrayList.size() > 0;
            scheduleAdapter.setScheduleBeans(scheduleBeanArrayList);

            // The same null-or-nonpositive test picks between the list and the empty image and
            // text, so the visibility always matches what the adapter was given.
            if (scheduleListBean == null || scheduleListBean.getTotal() <= 0) {
                binding.scheduleList.setVisibility(View.GONE);

                binding.lanvavelListEmptyIv.setVisibility(View.VISIBLE);
                binding.lanvavelListEmptyTv.setVisibility(View.VISIBLE);
            } else {
                binding.scheduleList.setVisibility(View.VISIBLE);

                binding.lanvavelListEmptyIv.setVisibility(View.GONE);
                binding.lanvavelListEmptyTv.setVisibility(View.GONE);
            }
        });

        viewModel.getStudentInfo().observe(getViewLifecycleOwner(), new Observer<StudentBean>() {
            @Override
            public void onChanged(@Nullable StudentBean studentBean) {
                // Stops the empty layout's pull-to-refresh, which is what calls
                // getStudentBeanInfo.
                binding.llKlassListEmpty.finishRefresh();
                if (studentBean != null) {
                    // Writes to both places: Prefs is what showCalendarOrEmptyView reads, and the
                    // UserCache LiveData is observed in initData, where a changed value triggers a
                    // reload.
                    Prefs.putInt("Account_status", studentBean.account_status);
                    UserCache.setAccountStatus(studentBean.account_status);
                }
            }
        });

        setStatusBarPadding(binding.rootView);
    }

    private void initData() {
        //结束日期为当前日期的后6个月
        String startDayTime = DateUtil.getAfterMonth(mYear + "-" + mMonth + "-" + mDay, 6);

        //设置日历的可选范围：从今天到结束日期
        mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay(),
                Integer.parseInt(startDayTime.split("-")[0]),  //结束日期的年
                Integer.parseInt(startDayTime.split("-")[1]), //结束日期的月
                Integer.parseInt(startDayTime.split("-")[2]));  //结束日期的日期

        // Runs the first fetch and records the stored account status before the observer below is
        // attached, so the observer's first value only reloads if it differs.
        showCalendarOrEmptyView();

        //监听账户状态的变化
        UserCache.getAccountStatus().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                //只在状态变化时才做刷新，否则不做处理
                if (integer != null && accountStatus != integer) {
                    LogUtil.e("用户状态发生变化");
                    showCalendarOrEmptyView();
                }
            }
        });
    }

    /**
     * Builds a marked day for the calendar: the given color and text become the main scheme. Every
     * marked day also gets an empty scheme and two fixed-color schemes labelled "假" and "节",
     * whatever the data says.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    private void initView() {
        mCalendarLayout = binding.calendarLayout;
        mCalendarView = binding.calendarView;

        // Seeds the date fields with today, so the change checks in onMonthChange and
        // onCalendarSelect only react to real moves.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnViewChangeListener(this);

        binding.tvDateMonth.setText(getString(R.string.schedule_month_title, mMonth));
        binding.tvDateYear.setText(getString(R.string.schedule_year_title, mYear));

        //滚动控制
        mCalendarLayout.setScrollController(new CalendarLayout.CalendarScrollController() {
            @Override
            public boolean canOutCalendarScroll(float downY) {
                // Only a negative downY lets the layout scroll outside the calendar.
                return downY < 0;
            }
        });

        scheduleAdapter = new ScheduleAdapter();
        binding.scheduleList.setAdapter(scheduleAdapter);
        binding.scheduleList.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);

        binding.gotoToday.setOnClickListener(this);
        binding.callCc.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);

        // The empty image is full screen width, and its height keeps a 750:900 ratio. With a width
        // of 1080 the height is 1080 * 900 / 750 = 1296. Multiplying first keeps the integer
        // division from losing precision.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.screenWidth * 900 / 750);
        binding.ivKlassListEmpty.setLayoutParams(layoutParams);

        binding.llKlassListEmpty.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling the empty layout only refetches student info; the StudentBean observer
                // stops the spinner and, through UserCache, may reload the schedule.
                viewModel.getStudentBeanInfo();
            }
        });

        // If the GIF cannot be read, the failure is only printed and the image view keeps no
        // drawable.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.schedule_klass_list_empty);
            binding.ivKlassListEmpty.setImageDrawable(gifDrawable);

            gifDrawable.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onYearChange(int year) {
        mYear = year;
        binding.tvDateYear.setText(getString(R.string.schedule_year_title, mYear));
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only a real change of month refetches the month's counts, so repeated callbacks for the
        // same month cause no extra requests.
        if (mYear != year || mMonth != month) {
            LogUtil.d(TAG, "onMonthChange " + year + "-" + month);
            mYear = year;
            mMonth = month;

            binding.tvDateMonth.setText(getString(R.string.schedule_month_title, mMonth));
            binding.tvDateYear.setText(getString(R.string.schedule_year_title, mYear));

            //获取日历一月上课信息
            getOneMonthScheduleCalendar();
        }
        // The go-to-today button shows whenever another month is displayed, or when the current
        // month is shown but the selected day is not today or nothing is selected.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            if (selectedCalendar != null) {
                binding.gotoToday.setVisibility(selectedCalendar.isCurrentDay() ? View.GONE : View.VISIBLE);
            } else {
                binding.gotoToday.setVisibility(View.GONE);
            }
        } else {
            binding.gotoToday.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取一个月的日历课程信息
     */
    private void getOneMonthScheduleCalendar() {
        // The month is zero-padded and the day is not. For month 3 this gives "YYYY-03-1" as the
        // start, and the end is one month later, computed by DateUtil.getAfterMonth from the
        // unpadded form.
        String start = mYear + "-" + (mMonth > 9 ? mMonth : "0" + mMonth) + "-" + 1;
        String end = DateUtil.getAfterMonth(mYear + "-" + mMonth + "-1", 1);

        // Padded year-month, such as "YYYY-03" for month 3 or "YYYY-11" for month 11.
        String currentYearMonth = mYear + "-" + (mMonth > 9 ? mMonth : "0" + mMonth);

        viewModel.getScheduleCalendarData(start, end, currentYearMonth);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        KplToast.INSTANCE.postInfo(getString(R.string.schedule_calendar_out_of_range_tips));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Kept on every callback because getSelectedDayScheduleList builds its date from this
        // field, not from mYear, mMonth and mDay.
        curSelectCalendar = calendar;

        // Selecting the day already recorded does not refetch; only the go-to-today visibility
        // below is updated.
        if (mYear != calendar.getYear() ||
                mMonth != calendar.getMonth() ||
                mDay != calendar.getDay()) {
            LogUtil.e(TAG, "onCalendarSelectChanged");

            mYear = calendar.getYear();
            mMonth = calendar.getMonth();
            mDay = calendar.getDay();

            binding.tvDateYear.setText(getString(R.string.schedule_year_title, mYear));
            binding.tvDateMonth.setText(getString(R.string.schedule_month_title, mMonth));

            getSelectedDayScheduleList();
        }

        binding.gotoToday.setVisibility(calendar.isCurrentDay() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // The arrow shows up while the calendar is in month view and down otherwise.
        if (isMonthView) {
            binding.ivArrow.setImageResource(R.drawable.schedule_arrow_up);
        } else {
            binding.ivArrow.setImageResource(R.drawable.schedule_arrow_down);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goto_today) {
            // Only goto_today and iv_arrow are handled here; other registered views fall through
            // with no action.
            mCalendarView.scrollToCurrent();
        } else if (v.getId() == R.id.iv_arrow) {
            shrinkOrExpand();
        }
    }

    /**
     * 展开或闭合日历
     */
    public void shrinkOrExpand() {
        // Public, so it may be called before initView has assigned the layout; the null check
        // makes that a no-op.
        if (mCalendarLayout != null) {
            if (mCalendarLayout.isExpand()) {
                mCalendarLayout.shrink();
            } else {
                mCalendarLayout.expand();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before the call so that getSelectedDayScheduleList reloads the latest class as well
        // as the day list, then clears the flag.
        forceRefresh = true;
        getSelectedDayScheduleList();
        getOneMonthScheduleCalendar();
    }

    /**
     * 获取选中日期的课程安排列表，和最近一节课的信息
     */
    private void getSelectedDayScheduleList() {
        // The month is padded and the day is not, so month 3 and day 7 give "YYYY-03-7".
        String selectDate = curSelectCalendar.getYear() + "-" + (curSelectCalendar.getMonth() > 9 ? curSelectCalendar.getMonth() : "0" + curSelectCalendar.getMonth()) + "-" + curSelectCalendar.getDay();

        //当前没有最近上课信息，或者强制刷新,则调用获取最近一节课和选中日期的课程信息
        if (scheduleAdapter.getLatestKlass() == null || forceRefresh) {
            // Clearing the flag here makes each forced refresh apply to one fetch only.
            if (forceRefresh) {
                forceRefresh = false;
            }

            viewModel.getLatestKlassAndScheduleList(selectDate);
        } else {
            viewModel.getScheduleListByDay(selectDate);
        }
    }

    private void showCalendarOrEmptyView() {
        // Falls back to 0 when no status has been stored yet.
        int accountStatus = Prefs.getInt("Account_status", 0);
        LogUtil.e(TAG, "accountStatus : " + accountStatus);
        LogUtil.d(TAG, "showSubscribeIcon : " + showSubscribeIcon);

        // The calendar is always shown and the empty layout hidden, whatever the stored status is.
        binding.scheduleCalendarView.setVisibility(View.VISIBLE);
        binding.llKlassListEmpty.setVisibility(View.GONE);


        getSelectedDayScheduleList();
        getOneMonthScheduleCalendar();

        // Recorded after the fetches, so the UserCache observer compares later values against the
        // status this reload was made with.
        this.accountStatus = accountStatus;
    }

    private void showEmptyView(int accountStatus) {
        switch (accountStatus) {
            case 0:
                binding.tvEmptyContentOne.setText("您有免费课还没有上哦");
                binding.tvEmptyContentTwo.setVisibility(View.GONE);
                binding.callCc.setText("马上去上课");
                break;
            case 1:
                binding.tvEmptyContentOne.setText("您已上完体验课啦");
                binding.tvEmptyContentTwo.setVisibility(View.GONE);
                binding.callCc.setText("查看点评表");
                break;
            case 3:
            case 7:
                binding.tvEmptyContentOne.setText("您已成功预约上课");
                binding.tvEmptyContentTwo.setText("稍后我们将联系您，请耐心等待");
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.callCc.setText("查看课程详情");
                break;
            case 6:
                binding.tvEmptyContentOne.setText("您已上完所有课啦");
                binding.tvEmptyContentTwo.setText("现在购课可享受额外优惠");
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.callCc.setText("呼叫班主任购课");
                break;
            default:
                binding.tvEmptyContentOne.setText("您还没有排课");
                binding.tvEmptyContentTwo.setText("快去呼叫班主任安排上课吧");
                binding.tvEmptyContentTwo.setVisibility(View.VISIBLE);
                binding.callCc.setText("呼叫班主任购课");
                break;
        }
    }
}
