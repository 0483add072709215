/*
 * Front end for the growing-report requests that delivers every result on the Android main thread.
 * Each method calls the matching static GrowingApi method and adds observeOn, so work runs where
 * GrowingApi subscribes while subscribers receive results on the UI thread. The only state is the
 * list page counter. refresh and loadMore both move that counter, so calls on one instance share a
 * single paging position.
 */
package com.zalnerio.student.growing.model;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.zalnerio.student.growing.model.api.GrowingApi;
import com.zalnerio.student.growing.model.bean.GrowingDetailBean;
import com.zalnerio.student.growing.model.bean.GrowingEmptyBean;
import com.zalnerio.student.growing.model.bean.GrowingListBean;
import com.zalnerio.student.growing.model.bean.GrowingShareBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GrowingUseCase extends BaseUseCase {

    /**
     * Last page requested by loadMore. It starts at 1, so the first loadMore asks for page 2. refresh
     * resets it to 1.
     */
    private int curPage = 1;

    /**
     * Page size is fixed at 12 for both refresh and loadMore.
     */
    private static Observable<RootBeanV2<GrowingListBean>> getGrowingList(int page) {
        return GrowingApi.getGrowingList(page, 12)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Always requests page 1 and resets curPage to 1.
     */
    public Observable<RootBeanV2<GrowingListBean>> refresh() {
        curPage = 1;
        return getGrowingList(1);
    }

    public Observable<RootBeanV2<GrowingListBean>> loadMore() {
        // The counter advances when the Observable is built, not when the request succeeds. For
        // example, refresh followed by two loadMore calls asks for pages 1, 2 and 3.
        curPage++;
        return getGrowingList(curPage);
    }

    /**
     * year and month are passed through unchanged, and the same holds for the mark and share calls
     * below.
     */
    public Observable<RootBeanV2<GrowingDetailBean>> getGrowingDetail(int year, int month) {
        return GrowingApi.getGrowingDetail(year, month)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RootBeanV2<Object>> getGrowingMark(int year, int month) {
        return GrowingApi.getGrowingMark(year, month)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RootBeanV2<GrowingShareBean>> getGrowingShare(int year, int month) {
        return GrowingApi.getGrowingShare(year, month)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RootBeanV2<GrowingEmptyBean>> getGrowingEmpty() {
        return GrowingApi.getGrowingEmpty()
                .observeOn(AndroidSchedulers.mainThread());
    }
}
