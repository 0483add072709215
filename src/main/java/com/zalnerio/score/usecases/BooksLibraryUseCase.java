package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.BooksLibraryBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * The library's sections (all books, most used books, own uploads), each with its first page.
 */
public class BooksLibraryUseCase extends BaseUseCase {

    public Observable<ArrayList<BooksLibraryBean>> getBooksLibrary(String klassId) {
        return ScoreServiceHelp.getBooksLibrary(klassId).observeOn(AndroidSchedulers.mainThread());
    }
}
