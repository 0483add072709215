/*
 * Exposes a book list, with its refresh status and load-more status, as LiveData driven by
 * AllBooksUseCase. refresh replaces the list, while loadMore appends to the list already held, so
 * loadMore shows nothing until a refresh has filled the list. All subscriptions are collected in
 * one CompositeDisposable, and onDestroy disposes it so no callbacks run after the screen is gone.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.usecases.AllBooksUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class AllBooksViewModel extends BaseViewModel {

    private AllBooksUseCase useCase;
    /**
     * Holds the whole accumulated list; loadMore mutates this same ArrayList in place and posts it
     * again.
     */
    private MutableLiveData<ArrayList<BookBean>> bookList;
    private MutableLiveData<LoadStatus> loadStatus;
    private MutableLiveData<LoadStatus> refreshStatus;
    private CompositeDisposable compositeDisposable;

    public AllBooksViewModel() {
        init();
    }

    private void init() {
        useCase = obtainUseCase(AllBooksUseCase.class);
        bookList = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();
        refreshStatus = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
    }

    public MutableLiveData<ArrayList<BookBean>> getBookList() {
        return bookList;
    }

    public MutableLiveData<LoadStatus> getLoadStatus(){
        return loadStatus;
    }

    public MutableLiveData<LoadStatus> getRefreshStatus() {
        return refreshStatus;
    }

    /**
     * Posts START before subscribing, then COMPLETED or FAILURE. On failure the previously shown
     * list is kept.
     */
    public void refresh() {
        refreshStatus.setValue(LoadStatus.START);

        Disposable disposable = useCase.refresh().subscribe(new Consumer<ArrayList<BookBean>>() {
            @Override
            public void accept(ArrayList<BookBean> bookBeans) throws Exception {
                refreshStatus.setValue(LoadStatus.COMPLETED);
                if(bookList!=null) {
                    bookList.setValue(bookBeans);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshStatus.setValue(LoadStatus.FAILURE);
            }
        });

        compositeDisposable.add(disposable);
    }

    /**
     * No LOADING state is posted here. Only COMPLETED or FAILURE follows once the request ends.
     */
    public void loadMore() {
        Disposable disposable = useCase.loadMore().subscribe(new Consumer<ArrayList<BookBean>>() {
            @Override
            public void accept(ArrayList<BookBean> bookBeans) throws Exception {
                loadStatus.setValue(LoadStatus.COMPLETED);
                // If nothing has been loaded yet, the new page is dropped rather than becoming the
                // list.
                if(bookList!=null&&bookList.getValue()!=null) {
                    ArrayList<BookBean> oldList=bookList.getValue();
                    oldList.addAll(bookBeans);
                    bookList.setValue(oldList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadStatus.setValue(LoadStatus.FAILURE);
            }
        });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After disposal, any later add to this composite disposes the new subscription at once,
        // so the ViewModel cannot start new work after onDestroy.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
