/*
 * Retrofit interface that declares the growing-report GET endpoints. Each method returns an RxJava
 * Observable of a RootBeanV2 response. The paths are relative, so the base URL comes from the
 * Retrofit instance that creates the service.
 */
package com.zalnerio.student.growing.model.api;

import com.zalnerio.net.v1.bean.RootBeanV2;
import com.zalnerio.student.growing.model.bean.GrowingDetailBean;
import com.zalnerio.student.growing.model.bean.GrowingEmptyBean;
import com.zalnerio.student.growing.model.bean.GrowingListBean;
import com.zalnerio.student.growing.model.bean.GrowingShareBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GrowingService {

    /**
     * page and pageSize go out as the page and per_page query parameters.
     */
    @GET("user_zeus/api/v2/report/month")
    Observable<RootBeanV2<GrowingListBean>> getGrowingList(@Query("page") int page, @Query("per_page") int pageSize);

    /**
     * year and month are sent as plain integer query parameters, and the mark and share endpoints
     * below use the same two.
     */
    @GET("user_zeus/api/v2/report/month/detail")
    Observable<RootBeanV2<GrowingDetailBean>> getGrowingDetail(@Query("year") int year, @Query("month") int month);

    @GET("user_zeus/api/v2/report/month/mark")
    Observable<RootBeanV2<Object>> getGrowingMark(@Query("year") int year, @Query("month") int month);

    @GET("user_zeus/api/v2/report/month/share")
    Observable<RootBeanV2<GrowingShareBean>> getGrowingShare(@Query("year") int year, @Query("month") int month);

    /**
     * Takes no query parameters.
     */
    @GET("user_zeus/api/v2/report/month/empty/suggestion")
    Observable<RootBeanV2<GrowingEmptyBean>> getGrowingEmpty();
}
