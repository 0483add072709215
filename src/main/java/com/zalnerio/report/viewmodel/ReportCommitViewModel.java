/*
 * Fetches evaluation labels and submits a coach evaluation through ReportUserCase, publishing each
 * outcome in its own MutableLiveData for the view to observe. Each public call subscribes to a
 * use-case stream and adds the subscription to one CompositeDisposable, which onDestroy disposes
 * so no callback writes after teardown. Failures are not raised: they are folded into the same
 * LiveData, where the label map becomes null and the evaluation result becomes false.
 */
package com.zalnerio.report.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.report.usercase.ReportUserCase;
import com.zalnerio.student.bean.EvaluateLabel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportCommitViewModel extends BaseViewModel {

    private ReportUserCase userCase;

    private CompositeDisposable compositeDisposable;

    /**
     * Labels grouped by an Integer key; null after a failed fetch, so observers must treat null as
     * the error case.
     */
    private MutableLiveData<HashMap<Integer,ArrayList<EvaluateLabel>>> evaluateLabelMapLiveData;

    private MutableLiveData<Boolean> evaluateResult;

    public ReportCommitViewModel() {
        init();
    }

    private void init(){
        compositeDisposable = new CompositeDisposable();
        userCase = obtainUseCase(ReportUserCase.class);
        evaluateLabelMapLiveData = new MutableLiveData<>();
        evaluateResult = new MutableLiveData<>();
    }

    public MutableLiveData<HashMap<Integer, ArrayList<EvaluateLabel>>> getEvaluateLabelMapLiveData() {
        return evaluateLabelMapLiveData;
    }

    public MutableLiveData<Boolean> getEvaluateResult() {
        return evaluateResult;
    }

    /**
     * Repeated calls start new subscriptions without cancelling earlier ones; whichever emits last
     * sets the value.
     */
    public void getEvaluateLabel(){
        Disposable disposable = userCase.getEvaluateLabel().subscribe(new Consumer<HashMap<Integer, ArrayList<EvaluateLabel>>>() {
            @Override
            public void accept(HashMap<Integer, ArrayList<EvaluateLabel>> integerArrayListHashMap) throws Exception {
                evaluateLabelMapLiveData.setValue(integerArrayListHashMap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                evaluateLabelMapLiveData.setValue(null);
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Arguments go to the use case unchanged; an error and a false reply both end as false here,
     * so observers cannot tell them apart.
     */
    public void evaluateCoach(String reportId,Integer score,String evaluateText,ArrayList<String> tagIds){
        Disposable disposable = userCase.evaluateCoach(reportId, score, evaluateText, tagIds).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                evaluateResult.setValue(aBoolean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                evaluateResult.setValue(false);
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
