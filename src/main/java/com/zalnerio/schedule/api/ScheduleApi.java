/*
 * Declares the Retrofit GET endpoints for schedule data; query parameters become URL parameters
 * and each response arrives as an RxJava Observable of an envelope, RootBeanOld for the user
 * lookup and RootBean otherwise.
 */
package com.zalnerio.schedule.api;

import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.schedule.model.ScheduleCalendarBean;
import com.zalnerio.schedule.model.ScheduleListBean;
import com.zalnerio.schedule.model.StudentBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ScheduleApi {

    /**
     * Lacking a leading slash, this path resolves against the base URL's path, while the slashed
     * paths below resolve from the host root.
     */
    @GET("user_core/api/v2/klass/node")
    Observable<RootBean<ScheduleCalendarBean>> getScheduleCalendar(
            @Query("start_date") String start_date,
            @Query("end_date") String end_date,
            @Query("ym") String ym);

    @GET("/user_core/api/v2/klass/list")
    Observable<RootBean<ScheduleListBean>> getScheduleKlassList(
            @Query("start_date") String start_date);

    @GET("/user_core/api/v2/klass/list")
    Observable<RootBean<ScheduleListBean>> getLatestKlass(
            @Query("page_size") int page_size);

    @GET("/api/users")
    Observable<RootBeanOld<StudentBean>> getStudentInfo();
}
