/*
 * Loads one score's details for a klassId and toggles whether the score is chosen, with all
 * results observed on the Android main thread.
 */
package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.ScoreDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ScoreDetailUseCase extends BaseUseCase {

    public Observable<ScoreDetailBean> getScoreDetail(Integer scoreId,String klassId) {
        return ScoreServiceHelp.getScoreDetail(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * A fromType of 1 goes through bindklass with the flag "1"; any other value uses scoreChoose,
     * and both return the same Boolean stream.
     */
    public Observable<Boolean> chooseScore(String scoreId,String klassId,int fromType) {
        if(fromType==1){
            return ScoreServiceHelp.bindklass(scoreId,klassId,"1").observeOn(AndroidSchedulers.mainThread());
        }else{
            return ScoreServiceHelp.scoreChoose(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
        }
    }


    /**
     * Mirror of chooseScore: fromType 1 sends bindklass with "0", and any other value calls
     * scoreCancelChoose.
     */
    public Observable<Boolean> cancelChooseScore(String scoreId,String klassId,int fromType) {
        if(fromType==1){
            return ScoreServiceHelp.bindklass(scoreId,klassId,"0").observeOn(AndroidSchedulers.mainThread());
        }else{
            return ScoreServiceHelp.scoreCancelChoose(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
        }

    }


}
