/*
 * Backs a paged list of uploaded scores for a given key, along with deletion and select/deselect
 * actions on them. refresh replaces scoreList and reports on refreshStatus, while loadMore appends
 * to it and reports on loadStatus. deleteScores only sends ids and logs the outcome, leaving the
 * shown list unchanged. The choose methods return unsubscribed Observables, so their subscriptions
 * belong to the caller rather than to the CompositeDisposable that onDestroy disposes.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.usecases.HistoryUploadUseCase;
import com.zalnerio.util.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HistoryUploadViewModel extends BaseViewModel {

    private HistoryUploadUseCase useCase;
    private MutableLiveData<ArrayList<ScoreDetailBean>> scoreList;
    private MutableLiveData<LoadStatus> loadStatus;
    private MutableLiveData<LoadStatus> refreshStatus;
    private CompositeDisposable compositeDisposable;


    public HistoryUploadViewModel() {

        init();
    }

    private void init() {

        useCase = obtainUseCase(HistoryUploadUseCase.class);

        scoreList = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();
        refreshStatus = new MutableLiveData<>();

        compositeDisposable = new CompositeDisposable();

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


    /**
     * Posts START first, then COMPLETED with the new list on success, or FAILURE alone on error,
     * so the previous list survives a failed refresh.
     */
    public void refresh(String key) {

        refreshStatus.setValue(LoadStatus.START);


        Disposable d = useCase.refresh(key)
                .subscribe(new Consumer<ArrayList<ScoreDetailBean>>() {
                    @Override
                    public void accept(ArrayList<ScoreDetailBean> scoreList) throws Exception {
                        refreshStatus.setValue(LoadStatus.COMPLETED);
                        // Qualified with the outer class because the callback parameter shadows
                        // the scoreList field.
                        if (HistoryUploadViewModel.this.scoreList != null) {
                            HistoryUploadViewModel.this.scoreList.setValue(scoreList);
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
     * Nothing is posted on loadStatus before the request; only COMPLETED or FAILURE arrive.
     */
    public void loadMore(String key) {

        Disposable d = useCase.loadMore(key)
                .subscribe(new Consumer<ArrayList<ScoreDetailBean>>() {
                    @Override
                    public void accept(ArrayList<ScoreDetailBean> scoreList) throws Exception {
                        loadStatus.setValue(LoadStatus.COMPLETED);
                        // The page is appended only if a list already exists, and before the first
                        // successful refresh it is discarded. Example: 15 held plus 10 received
                        // gives 25 in the same list instance, which is then set again to notify
                        // observers.
                        if (HistoryUploadViewModel.this.scoreList != null && HistoryUploadViewModel.this.scoreList.getValue() != null) {
                            ArrayList<ScoreDetailBean> localList = HistoryUploadViewModel.this.scoreList.getValue();
                            localList.addAll(scoreList);
                            HistoryUploadViewModel.this.scoreList.setValue(localList);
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




    /**
     * Builds the id list from each bean in input order. An empty input still sends a request with
     * no ids.
     */
    public void deleteScores(ArrayList<ScoreDetailBean> deleteList) {
        ArrayList<Integer> ids = new ArrayList<>();
        for(ScoreDetailBean scoreDetailBean : deleteList) {
            ids.add(scoreDetailBean.getId());
        }

        Disposable d = useCase.deleteUploadList(ids).subscribe(new Consumer<RootBean<Object>>() {
            @Override
            public void accept(RootBean<Object> result) throws Exception {
                // A non-null result whose status is false counts as a failure and logs its code; a
                // null result logs an empty code.
                if (result != null && result.getStatus()) {
                    LogUtil.d("deleteUploadList success ");
                } else {
                    LogUtil.d("deleteUploadList failure " + (result != null ? result.getCode() : ""));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("deleteUploadList : " + throwable);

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

    /**
     * The user id is converted to its decimal string for the use case, so 42 becomes "42".
     */
    public Observable<Boolean> chooseScore(String documentId, int scoreUserId) {
        return useCase.chooseScore(documentId, String.valueOf(scoreUserId));
    }

    public Observable<Boolean> cancelChooseScore(String documentId, int scoreUserId) {
        return useCase.cancelChooseScore(documentId, String.valueOf(scoreUserId));
    }
}
