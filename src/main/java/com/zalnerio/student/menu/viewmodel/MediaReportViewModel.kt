/*
 * Fetches paged media reports from HomeService and exposes them as LiveData for a screen. refresh
 * loads page 1 and replaces the list, while loadMore loads page+1 and appends it to the list in
 * place. A response with a false status is turned into an error carrying its msg and posted to
 * throwableLiveData. Each request's subscription is kept in a CompositeDisposable that onDestroy
 * clears.
 */
package com.zalnerio.student.menu.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.zalnerio.base.viewmodel.BaseViewModel
import com.zalnerio.net.v1.ServiceFactory
import com.zalnerio.student.menu.model.HomeService
import com.zalnerio.student.menu.model.MediaReportBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MediaReportViewModel: BaseViewModel() {
    val mediaReportLiveData = MutableLiveData<List<MediaReportBean>>()
    val throwableLiveData = MutableLiveData<Throwable>()
    private val homeService = ServiceFactory.getService(HomeService::class.java)
    private var compositeDisposable = CompositeDisposable()
    var page = 1

    fun refresh() {
        loadingMediaReport(1)
    }

    fun loadMore() {
        loadingMediaReport(page + 1)
    }

    private fun loadingMediaReport(requestPage: Int) {
        val disposable = homeService.getMediaReportList(requestPage)
            .flatMap { rootBean ->
                val result = if (rootBean.status) {
                    Observable.just(rootBean.data)
                } else {
                    Observable.error(Throwable(rootBean.msg))
                }
                return@flatMap result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                page = requestPage
                if (requestPage == 1) {
                    mediaReportLiveData.value = it
                } else {
                    // append the next page to the list already shown
                    mediaReportLiveData.value =  (mediaReportLiveData.value as MutableList<MediaReportBean>?)?.apply {
                        addAll(it)
                    }
                }
            }, {
                throwableLiveData.value = it
            })
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        // Clearing disposes in-flight requests, so their callbacks cannot set LiveData after
        // destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
