/*
 * Searches scores by keyword and pages through the results, keeping the accumulated list in
 * scoreList and the server's reported count in total. searchScore starts a new query and cancels
 * the previous one. refresh reloads for a key and reports on refreshStatus, and loadMore appends
 * the next page and reports on loadStatus. loadMore compares total with the list size to decide
 * whether to send a request at all. All subscriptions go into one CompositeDisposable that
 * onDestroy disposes.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.model.ScoreSearchResultBean;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.usecases.ScoreSearchUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ScoreSearchResultViewModel extends BaseViewModel {

    private ScoreSearchUseCase useCase;
    private MutableLiveData<ArrayList<ScoreDetailBean>> scoreList;
    /**
     * Count reported by the last search or refresh result. It has no getter and is read only by
     * loadMore.
     */
    private MutableLiveData<Integer> total;
    private MutableLiveData<LoadStatus> loadStatus;
    private MutableLiveData<LoadStatus> refreshStatus;
    private CompositeDisposable compositeDisposable;
    /**
     * Handle of the current searchScore request, kept so a newer search can cancel it.
     */
    private Disposable searchDisposable;




    public ScoreSearchResultViewModel() {

        init();
    }

    private void init() {

        compositeDisposable = new CompositeDisposable();
        useCase = obtainUseCase(ScoreSearchUseCase.class);

        scoreList = new MutableLiveData<>();
        total = new MutableLiveData<>();

        loadStatus = new MutableLiveData<>();
        refreshStatus = new MutableLiveData<>();

    }


    public MutableLiveData<ArrayList<ScoreDetailBean>> getScoreList() {
        return scoreList;
    }

    public MutableLiveData<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    public MutableLiveData<LoadStatus> getRefreshStatus() {
        return refreshStatus;
    }

    public void searchScore(String keywords, String notIn) {
        if (searchDisposable != null) {
            // remove disposes the old subscription, so a slower earlier query cannot replace newer
            // results.
            compositeDisposable.remove(searchDisposable);
            searchDisposable = null;
        }
        // An empty query clears the list without sending a request, and total keeps its old value.
        if(TextUtils.isEmpty(keywords)) {
            scoreList.setValue(null);
            return;
        }

        Disposable d = useCase.searchScore(1, keywords, null, notIn)
                .subscribe(new Consumer<ScoreSearchResultBean>() {
                    @Override
                    public void accept(ScoreSearchResultBean scoreSearchResultBeans) throws Exception {
                        // A null bean clears the list but leaves total unchanged. This search
                        // posts nothing on either status channel.
                        if(scoreSearchResultBeans != null) {
                            scoreList.setValue(scoreSearchResultBeans.getScoreBeanList());
                            total.setValue(scoreSearchResultBeans.getTotal());
                        }else {
                            scoreList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        scoreList.setValue(null);
                    }
            });

        compositeDisposable.add(d);
        searchDisposable = d;
    }



    public void refresh(String key) {

        refreshStatus.setValue(LoadStatus.START);


        // COMPLETED is posted before the list, and a null bean clears the list. A failure posts
        // FAILURE and keeps the old list and total.
        Disposable d = useCase.refresh(key)
                .subscribe(new Consumer<ScoreSearchResultBean>() {
                    @Override
                    public void accept(ScoreSearchResultBean scoreSearchResultBean) throws Exception {
                        refreshStatus.setValue(LoadStatus.COMPLETED);
                        if (scoreList != null) {
                            if (scoreSearchResultBean != null) {
                                scoreList.setValue(scoreSearchResultBean.getScoreBeanList());
                                total.setValue(scoreSearchResultBean.getTotal());
                            } else {
                                scoreList.setValue(null);
                            }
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


    public void loadMore(String key) {

        // Stops early when every result is already held. Example: with total 30 and 30 held, END
        // is posted and nothing is sent; with 20 held, LOADING is posted and more are requested.
        // If total or the list is missing, this check is skipped and the request is made.
        if (scoreList != null && total != null && total.getValue() != null) {
            ArrayList<ScoreDetailBean> temp = scoreList.getValue();
            Integer totalValue = total.getValue();
            // totalValue is unboxed for the comparison against the int size, so values are
            // compared, not references.
            if(totalValue != null && temp != null && totalValue == temp.size()) {
                loadStatus.setValue(LoadStatus.END);
                return;
            }
        }
        loadStatus.setValue(LoadStatus.LOADING);

        Disposable d = useCase.loadMore(key)
                .subscribe(new Consumer<ScoreSearchResultBean>() {
                    @Override
                    public void accept(ScoreSearchResultBean scoreSearchResultBean) throws Exception {
                        loadStatus.setValue(LoadStatus.COMPLETED);
                        // With no list yet the page is dropped. A null page or a null page list
                        // still re-sets the unchanged list, which notifies observers again.
                        if (scoreList != null && scoreList.getValue() != null) {
                            ArrayList<ScoreDetailBean> localList = scoreList.getValue();
                            if(scoreSearchResultBean != null && scoreSearchResultBean.getScoreBeanList() != null) {
                                localList.addAll(scoreSearchResultBean.getScoreBeanList());
                            }
                            scoreList.setValue(localList);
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
