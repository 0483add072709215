/*
 * Loads a paged about-us list from HomeService and publishes it through LiveData. refresh requests
 * page 1 and replaces the list, while loadMore requests page+1 and appends to the current list.
 * Responses whose status is false become errors that go to throwableLiveData. All pending requests
 * are kept in one CompositeDisposable, which onDestroy clears.
 */
package com.zalnerio.student.menu.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.zalnerio.base.viewmodel.BaseViewModel
import com.zalnerio.net.v1.ServiceFactory
import com.zalnerio.student.menu.model.AboutBean
import com.zalnerio.student.menu.model.HomeService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AboutUsViewModel: BaseViewModel() {
    val aboutUsLiveData = MutableLiveData<List<AboutBean>>()
    val throwableLiveData = MutableLiveData<Throwable>()
    private val homeService = ServiceFactory.getService(HomeService::class.java)
    private var compositeDisposable = CompositeDisposable()
    /**
     * The last page that loaded successfully. It changes only on success, so if page is 3 and a
     * loadMore fails, it stays at 3 and the next call asks for page 4 again.
     */
    var page = 1

    fun refresh() {
        loadingAboutUs(1)
    }

    fun loadMore() {
        loadingAboutUs(page + 1)
    }

    private fun loadingAboutUs(requestPage: Int) {
        val disposable = homeService.getAboutUsList(requestPage)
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
                    aboutUsLiveData.value = it
                } else {
                    // append the next page to the list already shown
                    aboutUsLiveData.value =  (aboutUsLiveData.value as MutableList<AboutBean>?)?.apply {
                        addAll(it)
                    }
                }
            }, {
                throwableLiveData.value = it
            })
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
