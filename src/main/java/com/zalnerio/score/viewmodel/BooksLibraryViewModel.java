/*
 * Loads one library listing for a book id through the use case and publishes it in a LiveData that
 * the view observes. Each request's subscription goes into a shared CompositeDisposable, which
 * onDestroy disposes so that pending results stop arriving after teardown.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.BooksLibraryBean;
import com.zalnerio.score.usecases.BooksLibraryUseCase;
import com.zalnerio.util.log.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * @name 图书列表
 */

public class BooksLibraryViewModel extends BaseViewModel {

    private BooksLibraryUseCase useCase;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<ArrayList<BooksLibraryBean>> booksLibraryBeans;


    public BooksLibraryViewModel() {
        init();
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        useCase = obtainUseCase(BooksLibraryUseCase.class);
        booksLibraryBeans = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<BooksLibraryBean>> getBooksLibraryBeans() {
        return booksLibraryBeans;
    }

    /**
     * On success the received list is posted. On failure the error is logged and null is posted,
     * so observers must treat null as the error case. Calls do not cancel each other, so
     * overlapping requests post in whatever order they finish.
     */
    public void getBooksLibrary(String bookId) {
        Disposable disposable = useCase.getBooksLibrary(bookId)
                .subscribe(booksLibraryBeans -> {
                    LogUtil.d("getBooksLibrary: " + booksLibraryBeans);
                    // The "this." qualifier is needed because the lambda parameter shadows the
                    // field of the same name.
                    this.booksLibraryBeans.setValue(booksLibraryBeans);
                }, t -> {
                    LogUtil.e("getBooksLibrary : " + t);
                    this.booksLibraryBeans.setValue(null);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
