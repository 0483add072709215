package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.BookBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * Pages of all books. The library screen already holds page 1, so the first loadMore asks for
 * page 2.
 */
public class AllBooksUseCase extends BaseUseCase {

    private static final int PAGE_SIZE = 10;
    private int curPage = 1;

    private Observable<ArrayList<BookBean>> getBooks(int page) {
        return ScoreServiceHelp.getBooksList(PAGE_SIZE, page, null).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<BookBean>> refresh() {
        curPage = 1;
        return getBooks(curPage);
    }

    public Observable<ArrayList<BookBean>> loadMore() {
        return getBooks(++curPage);
    }
}
