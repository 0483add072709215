/*
 * Fetches the detail of one score for a user and publishes it in scoreDetailBean, posting null
 * when the request fails. The choose and cancel methods only forward to the use case and return
 * its Observable, so the caller subscribes and owns that subscription. Requests started by
 * getScoreDetail are tracked in a CompositeDisposable that onDestroy disposes.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.usecases.ScoreDetailUseCase;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ScoreDetailViewModel extends BaseViewModel {

    private ScoreDetailUseCase useCase;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<ScoreDetailBean> scoreDetailBean;

    public ScoreDetailViewModel() {
        init();
    }

    public MutableLiveData<ScoreDetailBean> getScoreDetailBean() {
        return scoreDetailBean;
    }


    private void init() {

        useCase = obtainUseCase(ScoreDetailUseCase.class);
        compositeDisposable = new CompositeDisposable();
        scoreDetailBean = new MutableLiveData<>();
    }

    /**
     * Overlapping calls are not cancelled, so the last response to arrive wins, not the last call
     * made.
     */
    public void getScoreDetail(Integer uid, String scoreId) {
        Disposable d = useCase.getScoreDetail(uid, scoreId)
                .subscribe(new Consumer<ScoreDetailBean>() {
                    @Override
                    public void accept(ScoreDetailBean scoreDetailBean) throws Exception {
                        // The outer-class qualifier is needed because the callback parameter has
                        // the same name as the field.
                        ScoreDetailViewModel.this.scoreDetailBean.setValue(scoreDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ScoreDetailViewModel.this.scoreDetailBean.setValue(null);
                    }
                });

        compositeDisposable.add(d);
    }

    /**
     * Unlike the upload list's choose methods, scoreUserId is passed on as an int rather than
     * converted to a string.
     */
    public Observable<Boolean> chooseScore(String uid, String scoreId, int scoreUserId) {
        return useCase.chooseScore(uid, scoreId, scoreUserId);
    }

    public Observable<Boolean> cancelChooseScore(String uid, String scoreId, int scoreUserId) {
        return useCase.cancelChooseScore(uid, scoreId, scoreUserId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
