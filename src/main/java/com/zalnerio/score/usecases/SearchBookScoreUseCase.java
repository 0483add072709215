/*
 * Provides search history and search suggestions for score search. History uses the same
 * comma-joined HISTORY_DATA preference as BookDetailUseCase, so entries added from either class
 * show up in both.
 */
package com.zalnerio.score.usecases;

import android.text.TextUtils;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.SearchSuggestionResultBean;
import com.zalnerio.util.storage.Prefs;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchBookScoreUseCase extends BaseUseCase {


    public Observable<ArrayList<String>> getHistorySearch() {

        ArrayList<String> result = new ArrayList<>();
        try {
            // Splits only a non-empty value; one empty entry left by a leading comma is removed
            // before the list is emitted.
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
        // Adds the key only if it is absent, which keeps entries unique and in insertion order.
        List<String> remove = new ArrayList<>(Arrays.asList(Prefs.getString("HISTORY_DATA", "").split(",")));
        if (!remove.contains(key)) {
            remove.add(key);
            Prefs.putString("HISTORY_DATA", TextUtils.join(",", remove));
        }

    }


    public Observable<SearchSuggestionResultBean> searchSearchSuggestion(String keyword){
        // No observeOn is applied here, unlike the other use cases, so the subscriber decides
        // where results are handled.
        return ScoreServiceHelp.searchSuggestion(keyword);
    }
}
