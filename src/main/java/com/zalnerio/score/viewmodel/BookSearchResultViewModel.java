/*
 * Drives a book search result list through BookSearchUseCase. searchBooks runs the first query for
 * a keyword, while refresh and loadMore take no keyword and leave the query to the use case. All
 * three publish into one bookList LiveData, along with a total count and separate refresh and load
 * statuses. loadMore appends pages until the list size equals total, then posts END. Subscriptions
 * are held in compositeDisposable and released in onDestroy.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.model.BookSearchResultBean;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.usecases.BookSearchUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BookSearchResultViewModel extends BaseViewModel {

    private BookSearchUseCase useCase;
    private MutableLiveData<ArrayList<BookBean>> bookList;
    private MutableLiveData<LoadStatus> loadStatus;
    private MutableLiveData<LoadStatus> refreshStatus;
    private CompositeDisposable compositeDisposable;
    /**
     * Total reported by the latest search or refresh; loadMore stops once bookList reaches this
     * size.
     */
    private MutableLiveData<Integer>  total;
    /**
     * The latest searchBooks subscription, remembered so the next search can drop it.
     */
    private Disposable searchDisposable;

    public BookSearchResultViewModel() {
        init();
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        useCase = obtainUseCase(BookSearchUseCase.class);
        bookList = new MutableLiveData<>();
        total = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();
        refreshStatus = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<BookBean>> getBookList() {
        return bookList;
    }

    public MutableLiveData<LoadStatus> getLoadStatus(){
        return loadStatus ;
    }

    public MutableLiveData<LoadStatus> getRefreshStatus() {
        return refreshStatus;
    }

    public void searchBooks(String keyword) {

        // CompositeDisposable.remove also disposes the subscription, so a late response for the
        // previous keyword cannot overwrite the new list.
        if (searchDisposable != null) {
            compositeDisposable.remove(searchDisposable);
            searchDisposable = null;
        }
        // An empty or null keyword clears the results without sending any request.
        if(TextUtils.isEmpty(keyword)){
            bookList.setValue(null);
            return;
        }

        // A new keyword always starts at page 1.
        Disposable disposable = useCase.searchBooks(1,keyword).subscribe(new Consumer<BookSearchResultBean>() {
            @Override
            public void accept(BookSearchResultBean bookSearchResultBean) throws Exception {
                // A null body clears the list, as an error does, so observers treat both as no
                // results.
                if(bookSearchResultBean!=null) {
                    bookList.setValue(bookSearchResultBean.getBookBeanList());
                    total.setValue(bookSearchResultBean.getTotal());
                }else{
                    bookList.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                bookList.setValue(null);
            }
        });

        compositeDisposable.add(disposable);
        searchDisposable = disposable;
    }

    public void refresh() {
        // Posts START, then COMPLETED or FAILURE. A successful refresh replaces both the list and
        // total, and a failure keeps them.
        refreshStatus.setValue(LoadStatus.START);

        Disposable disposable = useCase.refresh().subscribe(new Consumer<BookSearchResultBean>() {
            @Override
            public void accept(BookSearchResultBean bookSearchResultBean) throws Exception {
                refreshStatus.setValue(LoadStatus.COMPLETED);
                if(bookSearchResultBean!=null) {
                    bookList.setValue(bookSearchResultBean.getBookBeanList());
                    total.setValue(bookSearchResultBean.getTotal());
                }else{
                    bookList.setValue(null);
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

    public void loadMore() {
        // Example: with total 30 and 30 books held, END is posted and the request is skipped; with
        // 20 held, LOADING is posted and the next page is requested.
        if (bookList != null && total != null) {
            Integer value1 = total.getValue();
            ArrayList<BookBean> value2 = bookList.getValue();
            if (value1 != null && value2 != null && value1.intValue() == value2.size()) {
                loadStatus.setValue(LoadStatus.END);
                return;
            }
        }
        loadStatus.setValue(LoadStatus.LOADING);

        Disposable disposable = useCase.loadMore().subscribe(new Consumer<BookSearchResultBean>() {
            @Override
            public void accept(BookSearchResultBean bookSearchResultBean) throws Exception {
                loadStatus.setValue(LoadStatus.COMPLETED);
                // New books are appended to the existing list object, which is then posted again.
                // If there is no list yet, the page is discarded.
                if(bookList!=null&&bookList.getValue()!=null) {
                    ArrayList<BookBean> oldList=bookList.getValue();
                    if(bookSearchResultBean!=null&&bookSearchResultBean.getBookBeanList()!=null) {
                        oldList.addAll(bookSearchResultBean.getBookBeanList());
                    }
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
        // Ends every pending search, refresh and load request, so no LiveData updates arrive after
        // destruction.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
