package com.zalnerio.score.usecases;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.score.api.ScoreServiceHelp;
import com.zalnerio.score.model.ComprehensiveSearchResultBean;

import io.reactivex.Observable;

/**
 * Books and scores for a keyword in one request. The view model moves delivery to the main thread.
 */
public class ComprehensiveSearchUseCase extends BaseUseCase {

    public Observable<ComprehensiveSearchResultBean> comprehensiveSearch(String keyword, int perPage) {
        return ScoreServiceHelp.comprehensiveSearch(keyword, perPage);
    }
}
