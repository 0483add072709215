/*
 * Retrofit declaration of the single GET that fetches the tab list as GuardianBean entries inside
 * a RootBean envelope.
 */
package com.lanvavel.student.menu.api;

import com.zalnerio.net.v1.bean.RootBean;
import com.lanvavel.student.menu.bean.GuardianBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface HomeApi {

    @GET("user_zeus/api/v2/index/tabs")
    Observable<RootBean<ArrayList<GuardianBean>>> getGuardianList();
}
