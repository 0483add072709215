/*
 * Retrofit endpoints for the home page data, its paged lists and the splash ad, each wrapped in
 * RootBeanV2.
 */
package com.zalnerio.student.menu.model

import com.zalnerio.net.v1.bean.RootBeanV2
import com.zalnerio.student.menu.bean.AdBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 主页接口 获取主页全部数据
 */
interface HomeService {
    /**
     * 获取主页全部数据
     */

    @GET("user_zeus/api/v2/app/index")
    fun getHomeBeans(): Observable<RootBeanV2<HomeBeans>>


    /**
     * 媒体报道下一页数据
     */
    @GET("user_zeus/api/v2/media_report/list")
    fun getMediaReportList(@Query("page") page: Int): Observable<RootBeanV2<List<MediaReportBean>>>

    /**
     * 有关我们下一页数据
     */

    @GET("user_zeus/api/v2/about_us/list")
    fun getAboutUsList(@Query("page") page: Int): Observable<RootBeanV2<List<AboutBean>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path.
     */
    @GET("/user_zeus/api/v2/pre/ad")
    fun getSplashAd(@Query("h") height: Int,@Query("w") width: Int): Observable<RootBeanV2<AdBean>>
}
