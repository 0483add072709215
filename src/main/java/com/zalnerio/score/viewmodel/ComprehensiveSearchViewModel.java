/*
 * Runs a combined search for a keyword string and publishes one result bean, requesting at most
 * PER_PAGE entries. Only the newest search stays live: each call removes the previous subscription
 * before starting another, so an older response cannot overwrite a newer one. Results are moved to
 * the Android main thread before they reach the LiveData.
 */
package com.zalnerio.score.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.score.model.ComprehensiveSearchResultBean;
import com.zalnerio.score.usecases.ComprehensiveSearchUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ComprehensiveSearchViewModel extends BaseViewModel {

    /**
     * 每次最多返回几个结果
     */
    private static final int PER_PAGE = 10;


    private ComprehensiveSearchUseCase useCase;
    private MutableLiveData<ComprehensiveSearchResultBean> comprehensiveSearchResultBean;
    private CompositeDisposable compositeDisposable;
    /**
     * Handle of the search in flight, kept so the next call can cancel it; it is null when no
     * search is pending.
     */
    private Disposable searchDisposable;

    public ComprehensiveSearchViewModel() {
        init();
    }

    private void init() {
        useCase = obtainUseCase(ComprehensiveSearchUseCase.class);
        compositeDisposable = new CompositeDisposable();
        comprehensiveSearchResultBean = new MutableLiveData<>();
    }

    public MutableLiveData<ComprehensiveSearchResultBean> getComprehensiveSearchResultBean() {
        return comprehensiveSearchResultBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void search(String keywords) {
        if (searchDisposable != null) {
            // CompositeDisposable.remove also disposes the handle, which cancels the earlier
            // request.
            compositeDisposable.remove(searchDisposable);
            searchDisposable = null;
        }
        // Empty or null keywords clear the result to null without sending a request, after any
        // pending search has already been cancelled above.
        if(TextUtils.isEmpty(keywords)) {
            comprehensiveSearchResultBean.setValue(null);
            return;
        }
        Disposable d = useCase.comprehensiveSearch(keywords, PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ComprehensiveSearchResultBean>() {
                    @Override
                    public void accept(ComprehensiveSearchResultBean comprehensiveSearchResultBean) throws Exception {
                        ComprehensiveSearchViewModel.this.comprehensiveSearchResultBean.setValue(comprehensiveSearchResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is reported the same way as an empty query, by posting null.
                        comprehensiveSearchResultBean.setValue(null);

                    }
                });

        compositeDisposable.add(d);
        searchDisposable = d;
    }

}
