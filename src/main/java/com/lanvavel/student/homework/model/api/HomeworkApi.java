/*
 * Builds the Rx calls for the homework list and the main-teacher invite info on top of
 * HomeworkService, and runs each request on the IO scheduler. HomeworkUseCase calls the static
 * methods. The instance refresh/loadMore pair keeps its own page counter in the same way. Only the
 * invite path goes through GlobalErrorUtil's transformer.
 */
package com.lanvavel.student.homework.model.api;

import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.net.v1.bean.RootBeanV1;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;
import com.lanvavel.student.homework.model.bean.InviteBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 *  作业Api
 */

public class HomeworkApi {

    private int curPage;

    public static Observable<RootBeanV1<HomeworkListBean>> getHomeworkList(int flag) {
        // flag becomes the {pageFlag} path segment. The flatMap re-emits each response unchanged,
        // so callers get the raw RootBeanV1 with no global error handling.
        return ServiceFactory.INSTANCE.getService(HomeworkService.class).getHomeworkList(flag).subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV1<HomeworkListBean>, ObservableSource<RootBeanV1<HomeworkListBean>>>() {
                    @Override
                    public ObservableSource<RootBeanV1<HomeworkListBean>> apply(RootBeanV1<HomeworkListBean> listBeanRootBeanNew) {
                        return Observable.just(listBeanRootBeanNew);
                    }
                });
    }

    public Observable<RootBeanV1<HomeworkListBean>> refresh() {
        curPage = 1;
        return getHomeworkList(curPage);
    }

    public Observable<RootBeanV1<HomeworkListBean>> loadMore() {
        // This is a pre-increment: with curPage at 1 after refresh, the first loadMore asks for
        // page 2.
        return getHomeworkList(++curPage);
    }

    //获取主班老师 二维码
    public static Observable<RootBeanV2<InviteBean>> getInviteInfo() {
        // handleGlobalError is composed before subscribeOn, but subscribeOn applies to the whole
        // upstream, so the request still subscribes on IO.
        return ServiceFactory.INSTANCE.getService(HomeworkService.class).getInviteInfo()
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV2<InviteBean>, ObservableSource<RootBeanV2<InviteBean>>>() {
                    @Override
                    public ObservableSource<RootBeanV2<InviteBean>> apply(RootBeanV2<InviteBean> rootBean) {
                        return Observable.just(rootBean);
                    }
                });
    }

}
