/*
 * Keeps the AI screens' shared state in LiveData holders inside an Android ViewModel: the page
 * index, one score, a section list, select-all flags, rhythm and Int error lists, the isTpModel
 * flag and a match index. Each getter creates its holder on first call, so every caller of the
 * same getter gets one shared instance to observe or post to. Each setter replaces the holder
 * outright. Anyone still observing the old holder gets no later values posted through the getter.
 */
package com.lanvavel.student.klass.ai.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.lanvavel.student.klass.ai.model.IntErrorModel;
import com.lanvavel.student.klass.ai.model.RhythmErrorModel;
import com.lanvavel.student.klass.ai.model.ScoreModel;
import com.lanvavel.student.klass.ai.model.SectionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * AI数据
 */
public class AIViewModel extends ViewModel {

    private MutableLiveData<Integer> currentPageIndex;

    private MutableLiveData<ScoreModel> scoreModel;

    /**
     * Created when the ViewModel is built, unlike the other holders. It has no setter, so this one
     * instance lasts for the ViewModel's life and the null check in its getter never finds null.
     */
    private MutableLiveData<ArrayList<SectionModel>> sectionModelList = new MutableLiveData<>();

    private MutableLiveData<List<Boolean>> selectAllFlag;


    private MutableLiveData<List<RhythmErrorModel>> rhythmErrorList;


    private MutableLiveData<List<IntErrorModel>> intErrorList;


    private MutableLiveData<Boolean> isTpModel;

    /**
     * 节奏或音准功能，匹配结果不同，保存当前节奏或音准的点击下标
     */
    private MutableLiveData<Integer> matchIndex;


    /**
     * Lazy creation means a holder fetched before any setValue holds a null value, so observers of
     * every holder here must accept null.
     */
    public MutableLiveData<Integer> getCurrentPageIndex() {
        if (currentPageIndex == null) {
            currentPageIndex = new MutableLiveData<>();
        }
        return currentPageIndex;
    }

    /**
     * Swapping the holder after observers have attached leaves them on the old instance. Set it
     * before anything observes it, or observers must re-attach.
     */
    public void setCurrentPageIndex(MutableLiveData<Integer> currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public MutableLiveData<ScoreModel> getScoreModel() {
        if (scoreModel == null) {
            scoreModel = new MutableLiveData<>();
        }
        return scoreModel;
    }

    /**
     * Replaces the single ScoreModel holder returned by getScoreModel; it holds one model, not a
     * list.
     */
    public void setScoreModelList(MutableLiveData<ScoreModel> scoreModel) {
        this.scoreModel = scoreModel;
    }

    public MutableLiveData<ArrayList<SectionModel>> getSectionModelList() {
        if (sectionModelList == null) {
            sectionModelList = new MutableLiveData<>();
        }
        return sectionModelList;
    }

    public MutableLiveData<List<Boolean>> getSelectAllFlag() {
        if (selectAllFlag == null) {
            selectAllFlag = new MutableLiveData<>();
        }
        return selectAllFlag;
    }

    /**
     * Same rule as the other setters: observers of the previous holder stop seeing updates made
     * through the getter.
     */
    public void setSelectAllFlag(MutableLiveData<List<Boolean>> selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
    }

    public MutableLiveData<List<RhythmErrorModel>> getRhythmErrorList() {
        if (rhythmErrorList == null) {
            rhythmErrorList = new MutableLiveData<>();
        }
        return rhythmErrorList;
    }

    public void setRhythmErrorList(MutableLiveData<List<RhythmErrorModel>> rhythmErrorList) {
        this.rhythmErrorList = rhythmErrorList;
    }

    public MutableLiveData<List<IntErrorModel>> getIntErrorList() {
        if (intErrorList == null) {
            intErrorList = new MutableLiveData<>();
        }
        return intErrorList;
    }

    public void setIntErrorList(MutableLiveData<List<IntErrorModel>> intErrorList) {
        this.intErrorList = intErrorList;
    }

    public MutableLiveData<Boolean> getIsTpModel() {
        if (isTpModel == null) {
            isTpModel = new MutableLiveData<>();
        }
        return isTpModel;
    }

    public void setIsTpModel(MutableLiveData<Boolean> isTpModel) {
        this.isTpModel = isTpModel;
    }

    /**
     * Rhythm and Int views both read and write this one holder, so the value reflects whichever
     * view posted last.
     */
    public MutableLiveData<Integer> getMatchIndex() {
        if (matchIndex == null) {
            matchIndex = new MutableLiveData<>();
        }
        return matchIndex;
    }

    public void setMatchIndex(MutableLiveData<Integer> matchIndex) {
        this.matchIndex = matchIndex;
    }
}
