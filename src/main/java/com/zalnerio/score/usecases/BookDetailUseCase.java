/*
 * Supplies the book detail screen with observable data: the scores of a book, paged score search,
 * choosing and cancelling a score, and a search history kept in Prefs under HISTORY_DATA as one
 * comma-joined string. Search paging depends on curPage. searchScore records the page it is given,
 * and loadSearchMore requests the page after the last one asked for, so a searchScore call for
 * page 1 must come before any loadSearchMore. Every call here except getAllScores moves its
 * results to the Android main thread.
 */
package com.zalnerio.score.usecases;

import android.text.TextUtils;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.model.ScoreSearchResultBean;
import com.zalnerio.util.storage.Prefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookDetailUseCase extends BaseUseCase {

    /**
     * Last page requested by searchScore; loadSearchMore pre-increments it, so after a page 1
     * search the next load asks for page 2.
     */
    private int curPage=1;
    private int PAGE_SIZE=20;

    public Observable<ArrayList<ScoreDetailBean>> getAllScores(String bihu, String songbenId){
    return ScoreServiceHelp.getBookDetail(bihu,songbenId);

    }

    public Observable<ArrayList<String>> getHistorySearch() {
        ArrayList<String> result = new ArrayList<>();
        try {
            // An empty stored value is left as an empty list instead of being split, because
            // splitting it would give one empty entry; below, one empty entry left by a leading
            // comma is dropped.
            if (!Prefs.getString("HISTORY_DATA", "").equals("")) {
                result = new ArrayList<String>(Arrays.asList(Prefs.getString("HISTORY_DATA", "").split(",")));
                if (result.contains("")) {
                    result.remove("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.just(result);
    }

    public void addHistorySearch(String key) {
        // Appends the key only if it is not already stored, so entries stay unique. With nothing
        // stored, the split yields one empty entry that the join keeps, so adding "a" stores ",a".
        List<String> remove = new ArrayList<>(Arrays.asList(Prefs.getString("HISTORY_DATA", "").split(",")));
        if (!remove.contains(key)) {
            remove.add(key);
            Prefs.putString("HISTORY_DATA", TextUtils.join(",", remove));
        }
    }

    public Observable<ScoreSearchResultBean> searchScore(String keyword, String songbenId, int page,String klassId){
        this.curPage=page;
        return ScoreServiceHelp.searchScores(keyword,page,PAGE_SIZE,songbenId,klassId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> chooseScore(String scoreId,String klassId) {
        return ScoreServiceHelp.scoreChoose(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<Boolean> cancelChooseScore(String scoreId,String klassId) {
        return ScoreServiceHelp.scoreCancelChoose(scoreId,klassId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ScoreSearchResultBean> loadSearchMore(String keyword,String songbenId,String klassId) {
        return searchScore(keyword,songbenId,++curPage,klassId);
    }


}
