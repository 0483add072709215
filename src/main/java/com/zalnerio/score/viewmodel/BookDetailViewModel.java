/*
 * Backs the book detail screen. It loads a book's scores into scoreList, runs paged score searches
 * into searchScoreList along with a total, keeps the search history, and passes choose and cancel
 * requests straight through as Observables. A search starts at page 1 and replaces the results;
 * loadMore then appends later pages until the result count equals total, and at that point posts
 * END instead of requesting. Only one search is live at a time, because a new searchScore disposes
 * the previous one. Each finished or failed search sends a sendSearchRequest tracking event.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.model.ScoreSearchResultBean;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.usecases.BookDetailUseCase;
import com.zalnerio.util.TrackUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class BookDetailViewModel extends BaseViewModel {

    private BookDetailUseCase useCase;
    private MutableLiveData<ArrayList<ScoreDetailBean>> scoreList;
    /**
     * Search results for the current keyword. loadMore appends to this list in place, and null
     * means no results or a failed search.
     */
    private MutableLiveData<ArrayList<ScoreDetailBean>> searchScoreList;
    private MutableLiveData<ArrayList<String>> historyList;
    /**
     * Handle to the latest search, kept apart so that a newer search or cancelSearchScore can stop
     * it without affecting other subscriptions.
     */
    private Disposable searchSubscribe;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<LoadStatus> loadStatus;
    /**
     * Total reported by the last search result, compared with the size of searchScoreList to
     * detect the last page.
     */
    private MutableLiveData<Integer> total;

    public BookDetailViewModel() {
        init();
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        useCase = obtainUseCase(BookDetailUseCase.class);
        scoreList = new MutableLiveData<>();
        historyList = new MutableLiveData<>();
        searchScoreList = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();
        total = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<ScoreDetailBean>> getScoreList(){
        return scoreList;
    }

    public MutableLiveData<ArrayList<ScoreDetailBean>> getSearchScoreList() {
        return searchScoreList;
    }

    public void getAllScores(String bihu,String songbenId){
        // observeOn moves results to the main thread here, because the use case passes
        // getAllScores through without one.
        Disposable disposable = useCase.getAllScores(bihu,songbenId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ScoreDetailBean>>() {
            @Override
            public void accept(ArrayList<ScoreDetailBean> scoreDetailBeans) throws Exception {

                // A null list is ignored and the previous value stays; an error posts null so
                // observers can show an empty state.
                if(scoreDetailBeans!=null){
                    scoreList.setValue(scoreDetailBeans);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                scoreList.setValue(null);
            }
        });
        compositeDisposable.add(disposable);
    }


    public MutableLiveData<LoadStatus> getLoadStatus(){
        return loadStatus ;
    }


    public void loadMore(String keyWord, String songbenId,String klassId) {
        if (scoreList != null && total != null) {
            Integer value1 = total.getValue();
            ArrayList<ScoreDetailBean> value2 = searchScoreList.getValue();
            // Example: with total 45 and 45 results held, every page is loaded, so END is posted
            // and no request is made; with 40 held, LOADING is posted and the next page is
            // fetched.
            if (value1 != null && value2 != null && value1.intValue() == value2.size()) {
                loadStatus.setValue(LoadStatus.END);
                return;
            }
        }
        loadStatus.setValue(LoadStatus.LOADING);
        // The use case increments its page counter, so after searchScore with page 1 this asks for
        // page 2, then 3, and so on.
        Disposable disposable = useCase.loadSearchMore(keyWord, songbenId,klassId).subscribe(new Consumer<ScoreSearchResultBean>() {
                @Override
                public void accept(ScoreSearchResultBean bookSearchResultBean) throws Exception {
                    loadStatus.setValue(LoadStatus.COMPLETED);
                    // A page is added only if an earlier search produced a list, and otherwise it
                    // is dropped. A null page body still posts the existing list again.
                    if(searchScoreList!=null&&searchScoreList.getValue()!=null) {
                        ArrayList<ScoreDetailBean> oldList=searchScoreList.getValue();
                        if(bookSearchResultBean!=null&&bookSearchResultBean.getScoreBeanList()!=null) {
                            oldList.addAll(bookSearchResultBean.getScoreBeanList());
                        }
                        searchScoreList.setValue(oldList);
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
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public LiveData<ArrayList<String>> getHistoryList(){
        return historyList;
    }


    public void getHistorySearch(){
        // Observable.just emits while subscribing, and no thread switch is applied, so historyList
        // is set before this method returns.
        Disposable disposable = useCase.getHistorySearch().subscribe(new Consumer<ArrayList<String>>() {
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
        compositeDisposable.add(disposable);
    }

    /**
     * Writes only to storage; call getHistorySearch afterwards to update historyList.
     */
    public void addHistorySearch(String keyword){
        useCase.addHistorySearch(keyword);
    }


    public void searchScore(final String keyWord, final String songbenId, final String klassId,final boolean isChoose,final boolean isHistoryKeyword){
        // Disposing the earlier search stops a slow response for an old keyword from overwriting
        // newer results.
        if (searchSubscribe != null && !searchSubscribe.isDisposed()) {
            searchSubscribe.dispose();
        }

        // Always requests page 1, which also resets the use case's page counter for later loadMore
        // calls.
        searchSubscribe = useCase.searchScore(keyWord,songbenId,1,klassId).subscribe(new Consumer<ScoreSearchResultBean>() {
            @Override
            public void accept(ScoreSearchResultBean scoreSearchResultBean) throws Exception {
                boolean hasResult=true;
                if(scoreSearchResultBean!=null){
                    searchScoreList.setValue(scoreSearchResultBean.getScoreBeanList());
                    total.setValue(scoreSearchResultBean.getTotal());
                    // A result with total 0 still posts its list but is tracked as having no
                    // result.
                    hasResult=scoreSearchResultBean.getTotal()>0;
                }else{
                    searchScoreList.setValue(null);
                    hasResult=false;
                }
                // The tracking payload holds the keyword, whether anything was found, whether it
                // came from history, a location label chosen by isChoose, and is_inBooksearch set
                // to true.
                HashMap<String,Object> map=new HashMap<>();
                map.put("key_word",keyWord);
                map.put("has_result",hasResult);
                map.put("is_history_word_used",isHistoryKeyword);
                map.put("current_position",isChoose ?"课前准备":"曲库");
                map.put("is_inBooksearch",true);

                TrackUtil.trackEvent("sendSearchRequest",map,false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed search clears the results and is tracked with has_result false.
                searchScoreList.setValue(null);
                HashMap<String,Object> map=new HashMap<>();
                map.put("key_word",keyWord);
                map.put("has_result",false);
                map.put("is_history_word_used",isHistoryKeyword);
                map.put("current_position",isChoose ?"课前准备":"曲库");
                map.put("is_inBooksearch",true);

                TrackUtil.trackEvent("sendSearchRequest",map,false);
            }
        });

        // Also added to the composite so that onDestroy stops a search still in flight.
        compositeDisposable.add(searchSubscribe);
    }

    /**
     * Stops a pending search and leaves the current results and status as they are.
     */
    public void cancelSearchScore(){
        if (searchSubscribe != null && !searchSubscribe.isDisposed()) {
            searchSubscribe.dispose();
        }

    }

    /**
     * The int klassId is turned into a string for the use case. The Observable is returned
     * untracked, so the caller owns its subscription.
     */
    public Observable<Boolean> chooseScore(String scoreId, int klassId) {
        return useCase.chooseScore(scoreId,String.valueOf(klassId));
    }


    public Observable<Boolean>  cancelChooseScore(String scoreId, int klassId) {
        return useCase.cancelChooseScore(scoreId,String.valueOf(klassId));
    }


}
