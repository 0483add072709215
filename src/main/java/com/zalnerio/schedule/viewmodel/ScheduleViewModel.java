/*
 * Holds schedule, calendar, practice-chart and student data for observers as LiveData, and fills
 * it from RxJava streams returned by two use cases. Each public fetch method subscribes to a
 * use-case stream and writes the result, or null on failure, into the matching LiveData. Every
 * subscription is collected in one CompositeDisposable, and onDestroy disposes it, so results that
 * arrive after teardown are not delivered. Calendar requests are also tracked on their own so that
 * a new request cancels the one still running.
 */
package com.zalnerio.schedule.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.schedule.model.ScheduleBean;
import com.zalnerio.schedule.model.ScheduleCalendarBean;
import com.zalnerio.schedule.model.ScheduleListBean;
import com.zalnerio.schedule.model.StudentBean;
import com.zalnerio.schedule.usercase.ScheduleUserCase;
import com.zalnerio.schedule.usercase.StudentInfoUseCase;
import com.zalnerio.util.log.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class ScheduleViewModel extends BaseViewModel {

    /**
     * Owns every subscription made by this model; once disposed in onDestroy, RxJava disposes any
     * disposable added to it later straight away.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Kept apart from the composite so a newer calendar request can cancel only the older calendar
     * request.
     */
    private Disposable getScheduleCalendarDisposable;

    private ScheduleUserCase userCase;
    private StudentInfoUseCase studentInfoUseCase;


    //练琴柱状图数据
    private MutableLiveData<ArrayList<ScheduleCalendarBean.PracticeTimeBean>> practiceTimeList;
    /**
     * Calendar marks keyed by string, taken from the calendar response; set to null when the
     * calendar request fails.
     */
    private MutableLiveData<HashMap<String, ScheduleCalendarBean.CountBean>> calendarMarkCountMap;
    private MutableLiveData<ScheduleListBean> scheduleList;
    private MutableLiveData<ScheduleCalendarBean> scheduleCalendarBeanLiveData;
    /**
     * First entry of the latest-class response, or null when that list is null or empty.
     */
    private MutableLiveData<ScheduleBean> latestKlass;
    private MutableLiveData<StudentBean> studentInfo;

    public ScheduleViewModel() {
        init();
    }

    private void init() {
        userCase = obtainUseCase(ScheduleUserCase.class);
        studentInfoUseCase = obtainUseCase(StudentInfoUseCase.class);
        compositeDisposable = new CompositeDisposable();


        practiceTimeList = new MutableLiveData<>();
        calendarMarkCountMap = new MutableLiveData<>();
        scheduleList = new MutableLiveData<>();
        scheduleCalendarBeanLiveData = new MutableLiveData<>();
        latestKlass = new MutableLiveData<>();
        studentInfo = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<ScheduleCalendarBean.PracticeTimeBean>> getPracticeTimeList() {
        return practiceTimeList;
    }

    public MutableLiveData<HashMap<String, ScheduleCalendarBean.CountBean>> getCalendarMarkCountMap() {
        return calendarMarkCountMap;
    }

    public MutableLiveData<ScheduleListBean> getScheduleListBean() {
        return scheduleList;
    }

    public MutableLiveData<ScheduleCalendarBean> getScheduleCalendarBean() {
        return scheduleCalendarBeanLiveData;
    }

    public MutableLiveData<ScheduleBean> getLatestKlass() {
        return latestKlass;
    }

    public MutableLiveData<StudentBean> getStudentInfo() {
        return studentInfo;
    }

    public void getScheduleCalendarData(String startDate, String endDate, String month) {

        // Cancels an unfinished earlier request so a slower, older month cannot overwrite the data
        // of the month asked for last.
        if (getScheduleCalendarDisposable != null && !getScheduleCalendarDisposable.isDisposed()) {
            getScheduleCalendarDisposable.dispose();
            // Removes the disposed request from the composite so cancelled requests do not pile up
            // there; delete does not dispose it a second time.
            compositeDisposable.delete(getScheduleCalendarDisposable);
            getScheduleCalendarDisposable = null;
        }

        getScheduleCalendarDisposable = userCase.getScheduleCalendar(startDate, endDate, month)
                .subscribe(mScheduleCalendarBean -> {
                    // A null response leaves all three calendar LiveData values unchanged.
                    if (mScheduleCalendarBean != null) {
                        HashMap<String, ScheduleCalendarBean.CountBean> countMap = mScheduleCalendarBean.getCalendarMap();
                        ArrayList<ScheduleCalendarBean.PracticeTimeBean> chart = mScheduleCalendarBean.getChart();

                        // The whole bean is published first, then its map and chart parts, so an
                        // observer of a part can already read the full bean.
                        scheduleCalendarBeanLiveData.setValue(mScheduleCalendarBean);

                        calendarMarkCountMap.setValue(countMap);
                        practiceTimeList.setValue(chart);
                    }
                }, e -> {
                    LogUtil.e(e != null ? e.toString() : "");
                    // Clears the marks so observers drop marks of the previous month.
                    calendarMarkCountMap.setValue(null);
                    // Keeps a chart that is already shown; only when none exists are observers
                    // sent null, which still notifies them of the failure.
                    if (practiceTimeList.getValue() == null) {
                        practiceTimeList.setValue(null);
                    }
                });

        compositeDisposable.add(getScheduleCalendarDisposable);
    }

    /**
     * Calls are not cancelled against each other, so with overlapping days the response that
     * finishes last wins.
     */
    public void getScheduleListByDay(String day) {
        Disposable disposable = userCase.getScheduleKlassList(day)
                .subscribe(scheduleListBean -> {
                    //请求成功
                    scheduleList.setValue(scheduleListBean);
                }, e -> {
                    LogUtil.e(e != null ? e.toString() : "");
                    scheduleList.setValue(null);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the composite refuses new work, so fetch calls made later do nothing visible.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    //获取最近一节课和课程表信息
    public void getLatestKlassAndScheduleList(String date) {
        // Zip pairs the first item of each stream, so both LiveData values are set together only
        // when both requests succeed; if either fails, the error handler below only logs and
        // neither value changes.
        Disposable disposable = userCase.getLastestKlass()
                .zipWith(userCase.getScheduleKlassList(date),
                        new BiFunction<ScheduleListBean, ScheduleListBean, Boolean>() {

                            @Override
                            public Boolean apply(ScheduleListBean todayLastestKlassBean, ScheduleListBean scheduleListBean) throws Exception {
                                // Example: a response whose list holds [A, B] publishes A; a null
                                // response or an empty list publishes null.
                                if (todayLastestKlassBean != null) {
                                    ArrayList<ScheduleBean> beans = todayLastestKlassBean.getScheduleBeanArrayList();
                                    if (beans != null && beans.size() > 0) {
                                        //正常返回
                                        latestKlass.setValue(beans.get(0));
                                    } else {
                                        latestKlass.setValue(null);
                                    }
                                } else {
                                    latestKlass.setValue(null);
                                }

                                // Both branches give the same result as publishing
                                // scheduleListBean directly, so null reaches observers as null.
                                if (scheduleListBean != null) {
                                    scheduleList.setValue(scheduleListBean);
                                } else {
                                    scheduleList.setValue(null);
                                }

                                // The returned value carries no data; the LiveData writes above
                                // are the real result of the zip.
                                return true;
                            }
                        })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Logs a success message after both values have been published.
                        LogUtil.e("获取最近一节课和课程表成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        LogUtil.e("获取最近一节课和课程表失败");
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Publishes the student bean, or null when the request fails, so observers can tell a failure
     * from waiting.
     */
    public void getStudentBeanInfo() {
        Disposable disposable = studentInfoUseCase.getStudentInfo().subscribe(new Consumer<StudentBean>() {
            @Override
            public void accept(StudentBean studentBean) throws Exception {
                LogUtil.e("getStudentInfo : " + studentBean);
                studentInfo.setValue(studentBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e != null) {
                    e.printStackTrace();
                    LogUtil.e(e.toString());
                }
                studentInfo.setValue(null);
            }
        });
        compositeDisposable.add(disposable);
    }
}
