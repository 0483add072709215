/*
 * Builds one Observable for each growing-report endpoint on top of GrowingService, which it gets
 * from ServiceFactory.INSTANCE. Every static method uses the same chain: it calls the service,
 * applies GlobalErrorUtil.handleGlobalError through compose, subscribes on the io scheduler, and
 * finally runs a flatMap that re-emits each response unchanged. The methods hold no state, and
 * nothing happens until a caller subscribes. Thread switching back to the UI is left to callers
 * such as GrowingUseCase. The one instance method, refresh, asks for the first page with a fixed
 * size.
 */
package com.zalnerio.student.growing.model.api;

import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.zalnerio.student.growing.model.bean.GrowingDetailBean;
import com.zalnerio.student.growing.model.bean.GrowingEmptyBean;
import com.zalnerio.student.growing.model.bean.GrowingListBean;
import com.zalnerio.student.growing.model.bean.GrowingShareBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class GrowingApi {

    /**
     * pageSize is sent as the per_page query value. GrowingUseCase always passes 12.
     */
    public static Observable<RootBeanV2<GrowingListBean>> getGrowingList(final int page, final int pageSize) {
        return ServiceFactory.INSTANCE.getService(GrowingService.class)
                .getGrowingList(page, pageSize)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV2<GrowingListBean>, ObservableSource<RootBeanV2<GrowingListBean>>>() {
                    @Override
                    public ObservableSource<RootBeanV2<GrowingListBean>> apply(RootBeanV2<GrowingListBean> v2) throws Exception {
                        return Observable.just(v2);
                    }
                });
    }

    /**
     * Unlike the other methods this one is not static and needs an instance. It always asks for
     * page 1 with 12 items.
     */
    public Observable<RootBeanV2<GrowingListBean>> refresh() {
        return getGrowingList(1, 12);
    }

    /**
     * Same chain as getGrowingList, typed for the detail payload.
     */
    public static Observable<RootBeanV2<GrowingDetailBean>> getGrowingDetail(int year, int month) {
        return ServiceFactory.INSTANCE.getService(GrowingService.class)
                .getGrowingDetail(year, month)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV2<GrowingDetailBean>, ObservableSource<RootBeanV2<GrowingDetailBean>>>() {
                    @Override
                    public ObservableSource<RootBeanV2<GrowingDetailBean>> apply(RootBeanV2<GrowingDetailBean> v2) throws Exception {
                        return Observable.just(v2);
                    }
                });
    }

    /**
     * The payload is typed as Object, so callers get whatever the converter produced for the data
     * and must not assume a shape.
     */
    public static Observable<RootBeanV2<Object>> getGrowingMark(int year, int month) {
        return ServiceFactory.INSTANCE.getService(GrowingService.class)
                .getGrowingMark(year, month)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV2<Object>, ObservableSource<RootBeanV2<Object>>>() {
                    @Override
                    public ObservableSource<RootBeanV2<Object>> apply(RootBeanV2<Object> v2) throws Exception {
                        return Observable.just(v2);
                    }
                });
    }

    /**
     * Same chain, typed for the share payload.
     */
    public static Observable<RootBeanV2<GrowingShareBean>> getGrowingShare(int year, int month) {
        return ServiceFactory.INSTANCE.getService(GrowingService.class)
                .getGrowingShare(year, month)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV2<GrowingShareBean>, ObservableSource<RootBeanV2<GrowingShareBean>>>() {
                    @Override
                    public ObservableSource<RootBeanV2<GrowingShareBean>> apply(RootBeanV2<GrowingShareBean> v2) throws Exception {
                        return Observable.just(v2);
                    }
                });
    }


    /**
     * Takes no parameters, because the endpoint is called without query values.
     */
    public static Observable<RootBeanV2<GrowingEmptyBean>> getGrowingEmpty() {
        return ServiceFactory.INSTANCE.getService(GrowingService.class)
                .getGrowingEmpty()
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBeanV2<GrowingEmptyBean>, ObservableSource<RootBeanV2<GrowingEmptyBean>>>() {
                    @Override
                    public ObservableSource<RootBeanV2<GrowingEmptyBean>> apply(RootBeanV2<GrowingEmptyBean> v2) throws Exception {
                        return Observable.just(v2);
                    }
                });
    }
}
