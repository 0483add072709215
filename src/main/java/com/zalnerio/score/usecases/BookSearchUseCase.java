/*
 * Each call sends a server search and delivers results on the Android main thread. It stores the
 * page and keyword so later calls can repeat the search.
 */
package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.BookSearchResultBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Book search by keyword. refresh and loadMore repeat the last searchBooks keyword.
 */
public class BookSearchUseCase extends BaseUseCase {

    private static final int PAGE_SIZE = 20;
    private int curPage = 1;
    private String keyword;

    public Observable<BookSearchResultBean> searchBooks(int page, String keyword) {
        this.curPage = page;
        this.keyword = keyword;
        return ScoreServiceHelp.searchBooks(keyword, page, PAGE_SIZE).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BookSearchResultBean> refresh() {
        // Before any searchBooks call the stored keyword is still null.
        return searchBooks(1, keyword);
    }

    public Observable<BookSearchResultBean> loadMore() {
        // Pre-increment: after page 1, loadMore asks for page 2, and searchBooks stores 2 as the
        // new page.
        return searchBooks(++curPage, keyword);
    }
}
