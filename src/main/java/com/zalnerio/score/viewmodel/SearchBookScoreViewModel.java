/*
 * Supports the score search screen with two data sets: stored search history in historyList and
 * suggestions for typed text in searchSuggestionBean. getHistorySearch loads the history and
 * addHistorySearch extends it by forwarding to the use case, with nothing posted back. Suggestion
 * lookups replace one another, and all subscriptions are disposed together in onDestroy.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.SearchSuggestionResultBean;
import com.zalnerio.score.usecases.SearchBookScoreUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SearchBookScoreViewModel extends BaseViewModel {

    private CompositeDisposable compositeDisposable;
    private SearchBookScoreUseCase useCase;
    private MutableLiveData<ArrayList<String>> historyList;
    private MutableLiveData<SearchSuggestionResultBean> searchSuggestionBean;
    /**
     * Handle of the latest suggestion lookup, kept so the next lookup can dispose it first.
     */
    private Disposable searchSuggestionfDisposable;

    public SearchBookScoreViewModel() {
        init();
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        useCase = obtainUseCase(SearchBookScoreUseCase.class);
        historyList = new MutableLiveData<>();
        searchSuggestionBean = new MutableLiveData<>();
    }


    public MutableLiveData<ArrayList<String>> getHistoryList() {
        return historyList;
    }

    public MutableLiveData<SearchSuggestionResultBean> getSearchSuggestionBean() {
        return searchSuggestionBean;
    }



    /**
     * Posts the stored list, or null on failure. historyList changes only when this method runs
     * again, not after addHistorySearch.
     */
    public void getHistorySearch() {
        Disposable d = useCase.getHistorySearch()
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> strings) throws Exception {
                        historyList.setValue(strings);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        historyList.setValue(null);
                    }
                });

        compositeDisposable.add(d);
    }

    /**
     * Nothing here observes or records whether the write succeeds.
     */
    public void addHistorySearch(String key) {
        useCase.addHistorySearch(key);
    }

    public void searchSearchSuggestion(String key) {

        // Disposing the earlier lookup stops its result from overwriting the suggestions for newer
        // text.
        if(searchSuggestionfDisposable != null && !searchSuggestionfDisposable.isDisposed()) {
            searchSuggestionfDisposable.dispose();
        }

        // Results are moved to the Android main thread before setValue, and a failure posts null.
        searchSuggestionfDisposable = useCase.searchSearchSuggestion(key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchSuggestionResultBean>() {
                    @Override
                    public void accept(SearchSuggestionResultBean searchSuggestionResultBean) throws Exception {
                        searchSuggestionBean.setValue(searchSuggestionResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        searchSuggestionBean.setValue(null);
                    }
                });

        compositeDisposable.add(searchSuggestionfDisposable);
    }

    public void cancelSearchScore() {


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
