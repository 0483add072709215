/*
 * Pages through the homework list for the screen: refresh restarts at page 1, loadMore asks for
 * the next page, and both results and the invite info are delivered on the Android main thread.
 * curPage is this object's own counter, separate from the one in HomeworkApi.
 */
package com.lanvavel.student.homework.model;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.net.v1.bean.RootBeanV1;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.lanvavel.student.homework.model.api.HomeworkApi;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;
import com.lanvavel.student.homework.model.bean.InviteBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeworkUseCase extends BaseUseCase {

    /**
     * Starts at 0, so a loadMore before any refresh asks for page 1.
     */
    private int curPage;

    private static Observable<RootBeanV1<HomeworkListBean>> getHomeworkList(int flag) {
        return HomeworkApi.getHomeworkList(flag).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RootBeanV1<HomeworkListBean>> refresh() {
        curPage = 1;
        return getHomeworkList(curPage);
    }

    public Observable<RootBeanV1<HomeworkListBean>> loadMore() {
        return getHomeworkList(++curPage);
    }

    public Observable<RootBeanV2<InviteBean>> getInviteInfo() {
        return HomeworkApi.getInviteInfo().observeOn(AndroidSchedulers.mainThread());
    }

}
