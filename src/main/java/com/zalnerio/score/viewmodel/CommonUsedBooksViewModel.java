/*
 * Holds a paged list of books for the view: refresh replaces the list and loadMore appends the
 * next page to it. Progress goes to two separate LiveData status channels, refreshStatus for the
 * pull-down and loadStatus for paging, while the data itself lives in bookList. Subscriptions
 * collect in one CompositeDisposable that onDestroy disposes.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.usecases.CommonUsedBooksUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CommonUsedBooksViewModel extends BaseViewModel {

    private CommonUsedBooksUseCase useCase;
    private MutableLiveData<ArrayList<BookBean>> bookList;
    private MutableLiveData<LoadStatus> loadStatus;
    private MutableLiveData<LoadStatus> refreshStatus;
    private CompositeDisposable compositeDisposable;


    public CommonUsedBooksViewModel() {
        init();
    }

    private void init() {

        useCase = obtainUseCase(CommonUsedBooksUseCase.class);

        bookList = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();
        refreshStatus = new MutableLiveData<>();

        compositeDisposable = new CompositeDisposable();

    }

    public MutableLiveData<ArrayList<BookBean>> getBookList() {
        return bookList;
    }

    public MutableLiveData<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    public MutableLiveData<LoadStatus> getRefreshStatus() {
        return refreshStatus;
    }


    /**
     * START is posted before subscribing so the view can show progress, and the callback then
     * posts COMPLETED or FAILURE. On failure bookList keeps its previous value.
     */
    public void refresh() {

        refreshStatus.setValue(LoadStatus.START);


        Disposable d = useCase.refresh()
                .subscribe(new Consumer<ArrayList<BookBean>>() {
                    @Override
                    public void accept(ArrayList<BookBean> bookBeans) throws Exception {
                        // COMPLETED is posted before the list, so a status observer runs before
                        // the new data is set.
                        refreshStatus.setValue(LoadStatus.COMPLETED);
                        if (bookList != null) {
                            bookList.setValue(bookBeans);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshStatus.setValue(LoadStatus.FAILURE);
                    }
                });

        compositeDisposable.add(d);
    }


    /**
     * Unlike refresh, this posts no START value on loadStatus before the request.
     */
    public void loadMore() {

        Disposable d = useCase.loadMore()
                .subscribe(new Consumer<ArrayList<BookBean>>() {
                    @Override
                    public void accept(ArrayList<BookBean> bookBeans) throws Exception {
                        loadStatus.setValue(LoadStatus.COMPLETED);
                        // A page is appended only when a list already exists. Before the first
                        // successful refresh the page is dropped, though COMPLETED is still
                        // posted. Example: 20 held books plus a page of 10 posts a list of 30.
                        if (bookList != null && bookList.getValue() != null) {
                            ArrayList<BookBean> localList = bookList.getValue();
                            localList.addAll(bookBeans);
                            // The same list instance is mutated and then set again, which notifies
                            // observers with the grown list.
                            bookList.setValue(localList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadStatus.setValue(LoadStatus.FAILURE);
                    }
                });

        compositeDisposable.add(d);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
