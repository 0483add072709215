/*
 * Thin use case over ScheduleApiHelp for the class calendar, a class list and the most recent
 * class. Each method returns the helper's Observable with observeOn set to the Android main
 * thread, so subscribers get results on the UI thread. Where the request itself runs is left to
 * the helper.
 */
package com.zalnerio.schedule.usercase;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.schedule.api.ScheduleApiHelp;
import com.zalnerio.schedule.model.ScheduleCalendarBean;
import com.zalnerio.schedule.model.ScheduleListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ScheduleUserCase extends BaseUseCase {

    // 查询上课日历
    public Observable<ScheduleCalendarBean> getScheduleCalendar(String startTs, String endTs, String repeat) {
        // startTs, endTs and repeat are passed through unchanged as strings.
        return ScheduleApiHelp.getScheduleCalendar(startTs, endTs, repeat)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 查询行程列表
    public Observable<ScheduleListBean> getScheduleKlassList(String ventId) {
        return ScheduleApiHelp.getScheduleKlassList(ventId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 返回最近的课程
    public Observable<ScheduleListBean> getLastestKlass() {
        return ScheduleApiHelp.getLastestKlass()
                .observeOn(AndroidSchedulers.mainThread());
    }
}
