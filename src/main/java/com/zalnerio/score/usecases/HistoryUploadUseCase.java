/*
 * Pages through an upload list for a klassId, deletes uploads by id, and chooses or cancels a
 * score, with every result delivered on the Android main thread. refresh resets curPage to 1 and
 * loadMore asks for the following page, so refresh must run first for loadMore to continue from
 * page 2.
 */
package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.ScoreDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class HistoryUploadUseCase extends BaseUseCase {

    private static final int PAGE_SIZE=10;
    /**
     * Page of the last request; loadMore advances it before calling, so each call moves one page
     * further (1, then 2, then 3).
     */
    private int curPage=1;

    private Observable<ArrayList<ScoreDetailBean>> getUploadList(int page,String klassId) {
        return ScoreServiceHelp.getUploadList(page,klassId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<ScoreDetailBean>> refresh(String klassId) {
        curPage=1;
        return getUploadList(curPage,klassId);
    }

    public Observable<ArrayList<ScoreDetailBean>> loadMore(String klassId) {
        return getUploadList(++curPage,klassId);
    }

    public Observable<RootBean<Object>> deleteUploadList(ArrayList<Integer> scoreIds) {
        return ScoreServiceHelp.deleteUploadList(scoreIds).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> chooseScore(String scoreId, String klassId) {
        return ScoreServiceHelp.scoreChoose(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<Boolean> cancelChooseScore(String scoreId,String klassId) {
        return ScoreServiceHelp.scoreCancelChoose(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
    }
}
