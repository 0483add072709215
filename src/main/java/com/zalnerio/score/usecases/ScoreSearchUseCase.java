/*
 * Each call sends a server search and delivers results on the Android main thread. It stores the
 * page, keyword and book for later calls. klassId is not stored, so refresh and loadMore take it
 * again each time.
 */
package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.ScoreSearchResultBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Score search by keyword, optionally inside one book. refresh and loadMore repeat the last
 * searchScore keyword and book.
 */
public class ScoreSearchUseCase extends BaseUseCase {

    private static final int PAGE_SIZE = 20;
    private int curPage = 1;
    private String keyword;
    private String bookId;

    public Observable<ScoreSearchResultBean> searchScore(int page, String keyword, String bookId, String klassId) {
        this.curPage = page;
        this.keyword = keyword;
        this.bookId = bookId;
        return ScoreServiceHelp.searchScores(keyword, page, PAGE_SIZE, bookId, klassId).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Restarts at page 1 with the stored keyword and book; both are null until searchScore has
     * run.
     */
    public Observable<ScoreSearchResultBean> refresh(String klassId) {
        return searchScore(1, keyword, bookId, klassId);
    }

    /**
     * Pre-increment: after page 1 this requests page 2 and stores it as the current page.
     */
    public Observable<ScoreSearchResultBean> loadMore(String klassId) {
        return searchScore(++curPage, keyword, bookId, klassId);
    }
}
