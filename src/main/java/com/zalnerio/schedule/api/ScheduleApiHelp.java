/*
 * Wraps each ScheduleApi call in the same pipeline: take the service from ServiceFactory.INSTANCE,
 * apply GlobalErrorUtil's transformer, subscribe on the io scheduler, then unwrap the envelope so
 * callers receive only the payload. A null envelope or a false success flag becomes an error
 * carrying the method's name instead of an emission. These chains apply no observeOn of their own,
 * so any switch to the main thread is left to the caller or the transformer.
 */
package com.zalnerio.schedule.api;

import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.schedule.model.ScheduleCalendarBean;
import com.zalnerio.schedule.model.ScheduleListBean;
import com.zalnerio.schedule.model.StudentBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ScheduleApiHelp {
    /**
     * Emits the calendar payload for the given range and ym value; the strings go to the server
     * unchanged, so their format is whatever the endpoint expects.
     */
    public static Observable<ScheduleCalendarBean> getScheduleCalendar(String start_date,
                                                                       String end_date, String ym) {
        return ServiceFactory.INSTANCE.getService(ScheduleApi.class)
                .getScheduleCalendar(start_date, end_date, ym)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ScheduleCalendarBean>, ObservableSource<ScheduleCalendarBean>>() {
                    @Override
                    public ObservableSource<ScheduleCalendarBean> apply(RootBean<ScheduleCalendarBean> rootBean) throws Exception {
                        // The null check must come first, because calling getStatus on a null
                        // envelope would throw. A false status becomes an error even when data is
                        // present. Observable.just rejects null, so a true status with null data
                        // still ends in a NullPointerException error.
                        if (rootBean != null && rootBean.getStatus()) {
                            return Observable.just(rootBean.getData());
                        } else {
                            // The message names the method, so failures from the four helpers can
                            // be told apart in logs or handlers.
                            return Observable.error(new Throwable("getScheduleCalendar failure"));
                        }
                    }
                });
    }

    public static Observable<ScheduleListBean> getScheduleKlassList(String start_date) {
        return ServiceFactory.INSTANCE.getService(ScheduleApi.class)
                .getScheduleKlassList(start_date)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ScheduleListBean>, ObservableSource<ScheduleListBean>>() {
                    @Override
                    public ObservableSource<ScheduleListBean> apply(RootBean<ScheduleListBean> rootBean) throws Exception {
                        if (rootBean != null && rootBean.getStatus()) {
                            return Observable.just(rootBean.getData());
                        } else {
                            return Observable.error(new Throwable("getScheduleKlassList failure"));
                        }
                    }
                });
    }

    /**
     * Reuses the class-list endpoint with a fixed page size of 1 instead of a start date.
     */
    public static Observable<ScheduleListBean> getLastestKlass() {
        return ServiceFactory.INSTANCE.getService(ScheduleApi.class)
                .getLatestKlass(1)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ScheduleListBean>, ObservableSource<ScheduleListBean>>() {
                    @Override
                    public ObservableSource<ScheduleListBean> apply(RootBean<ScheduleListBean> rootBean) throws Exception {
                        if (rootBean != null && rootBean.getStatus()) {
                            return Observable.just(rootBean.getData());
                        } else {
                            return Observable.error(new Throwable("getLatestKlass failure"));
                        }
                    }
                });
    }

    public static Observable<StudentBean> getStudentInfo() {
        return ServiceFactory.INSTANCE.getService(ScheduleApi.class)
                .getStudentInfo()
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanOld<StudentBean>, ObservableSource<StudentBean>>() {
                    @Override
                    public ObservableSource<StudentBean> apply(RootBeanOld<StudentBean> rootBean) throws Exception {
                        // The older envelope reports success through getRet rather than getStatus;
                        // otherwise the unwrapping matches the other helpers.
                        if (rootBean != null && rootBean.getRet()) {
                            return Observable.just(rootBean.getData());
                        } else {
                            return Observable.error(new Throwable("getStudentInfo failure"));
                        }
                    }
                });
    }
}
