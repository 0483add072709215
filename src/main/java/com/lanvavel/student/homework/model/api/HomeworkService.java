package com.lanvavel.student.homework.model.api;

import com.zalnerio.net.v1.bean.RootBeanV1;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;
import com.lanvavel.student.homework.model.bean.InviteBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 *
 * @Description: 作业
 */

public interface HomeworkService {

    //获取作业
    @GET("api/homework_list/{pageFlag}")
    Observable<RootBeanV1<HomeworkListBean>> getHomeworkList(@Path("pageFlag") Integer pageFlag);

    //获取邀请信息
    @GET("user_zeus/api/v2/poster/invite/main_teacher")
    Observable<RootBeanV2<InviteBean>> getInviteInfo();

}
