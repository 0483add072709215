/*
 * Holds the LiveData for the growing screens and runs each GrowingUseCase request, publishing the
 * result or null. The constructor calls init, which gets the use case and creates every LiveData
 * and the CompositeDisposable, so all fields are non-null once an instance exists. Each request
 * subscribes, posts the payload, or null on a null root or an error, and adds its Disposable to
 * the shared composite. onDestroy disposes that composite; RxJava then disposes anything added
 * later at once, so requests made after it never deliver.
 */
package com.zalnerio.student.growing.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.zalnerio.student.growing.model.GrowingUseCase;
import com.zalnerio.student.growing.model.bean.GrowingDetailBean;
import com.zalnerio.student.growing.model.bean.GrowingEmptyBean;
import com.zalnerio.student.growing.model.bean.GrowingListBean;
import com.zalnerio.student.growing.model.bean.GrowingShareBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GrowingViewModel extends BaseViewModel {
    /**
     * Must run before any getter or request, since every field starts out null; the constructor
     * guarantees this.
     */
    public void init() {
        growingUseCase = obtainUseCase(GrowingUseCase.class);

        growingDetailData = new MutableLiveData<>();
        growingListData = new MutableLiveData<>();
        growingShareData = new MutableLiveData<>();
        growingMarkData = new MutableLiveData<>();
        growingEmptyData = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();

        compositeDisposable = new CompositeDisposable();
    }

    private CompositeDisposable compositeDisposable;
    private MutableLiveData<GrowingListBean> growingListData;
    private MutableLiveData<LoadStatus> loadStatus;

    /**
     * Only START, COMPLETED and FAILURE are set below.
     */
    public enum LoadStatus {
        START,
        LOADING,
        COMPLETED,
        FAILURE
    }

    public MutableLiveData<GrowingListBean> getGrowingList() {
        return growingListData;
    }

    public MutableLiveData<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    private MutableLiveData<GrowingDetailBean> growingDetailData;

    public MutableLiveData<GrowingDetailBean> getGrowingDetailData() {
        return growingDetailData;
    }

    private MutableLiveData<GrowingShareBean> growingShareData;

    public MutableLiveData<GrowingShareBean> getGrowingShareData() {
        return growingShareData;
    }

    private MutableLiveData<GrowingEmptyBean> growingEmptyData;

    public MutableLiveData<GrowingEmptyBean> getGrowingEmptyData() {
        return growingEmptyData;
    }

    private MutableLiveData<String> growingMarkData;

    public MutableLiveData<String> getGrowingMarkData() {
        return growingMarkData;
    }
    private GrowingUseCase growingUseCase;

    public GrowingViewModel() {
        init();
    }

    public void empty() {
        Disposable disposable = growingUseCase.getGrowingEmpty()
                .subscribe(new Consumer<RootBeanV2<GrowingEmptyBean>>() {
                    @Override
                    public void accept(RootBeanV2<GrowingEmptyBean> growingEmptyRootBean) {
                        if (growingEmptyRootBean != null) {
                            // postValue delivers on the main thread later; if several values are
                            // posted before then, observers see only the last one.
                            growingEmptyData.postValue(growingEmptyRootBean.getData());
                        } else {
                            growingEmptyData.postValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        growingEmptyData.postValue(null);
                    }
                });
        // Tracking the subscription lets onDestroy cancel it if the screen closes before the
        // response.
        compositeDisposable.add(disposable);
    }

    public void detail(int year, int month) {
        Disposable disposable = growingUseCase.getGrowingDetail(year, month)
                .subscribe(new Consumer<RootBeanV2<GrowingDetailBean>>() {
                    @Override
                    public void accept(RootBeanV2<GrowingDetailBean> growingDetailRootBean) {
                        if (growingDetailRootBean != null) {
                            growingDetailData.postValue(growingDetailRootBean.getData());
                        } else {
                            growingDetailData.postValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        growingDetailData.postValue(null);
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void mark(int year, int month) {
        Disposable disposable = growingUseCase.getGrowingMark(year, month)
                .subscribe(new Consumer<RootBeanV2<Object>>() {
                    @Override
                    public void accept(RootBeanV2<Object> root) {
                        if (root != null) {
                            // The payload arrives untyped and is published as its toString text.
                            growingMarkData.postValue(root.getData().toString());
                        } else {
                            growingMarkData.postValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        growingMarkData.postValue(null);
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void share(int year, int month) {
        Disposable disposable = growingUseCase.getGrowingShare(year, month)
                .subscribe(new Consumer<RootBeanV2<GrowingShareBean>>() {
                    @Override
                    public void accept(RootBeanV2<GrowingShareBean> growingShareRootBean) {
                        if (growingShareRootBean != null) {
                            // GrowingShareActivity observes this value and ignores nulls.
                            growingShareData.postValue(growingShareRootBean.getData());
                        } else {
                            growingShareData.postValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        growingShareData.postValue(null);
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 刷新列表数据
     */
    public void refresh() {
        // setValue delivers synchronously and must be called on the main thread, so refresh has to
        // be started from there.
        loadStatus.setValue(LoadStatus.START);
        Disposable disposable = growingUseCase.refresh()
                .subscribe(new Consumer<RootBeanV2<GrowingListBean>>() {
                    @Override
                    public void accept(RootBeanV2<GrowingListBean> root) {
                        // setValue here requires the use case to deliver results on the main
                        // thread; LiveData throws otherwise.
                        loadStatus.setValue(LoadStatus.COMPLETED);

                        // A null root leaves the current list untouched, while a failure below
                        // clears it.
                        if (root != null)
                            growingListData.postValue(root.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadStatus.postValue(LoadStatus.FAILURE);
                        // Observers get null, which separates a failed refresh from one that is
                        // still loading.
                        growingListData.postValue(null);
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void loadMore() {
        Disposable disposable = growingUseCase.loadMore()
                .subscribe(new Consumer<RootBeanV2<GrowingListBean>>() {
                    @Override
                    public void accept(RootBeanV2<GrowingListBean> root) throws Exception {
                        loadStatus.setValue(LoadStatus.COMPLETED);

                        // A page is merged only when a list from an earlier refresh exists;
                        // loadMore before any refresh drops its page.
                        if (growingListData != null && growingListData.getValue() != null) {
                            GrowingListBean growingListBean = growingListData.getValue();

                            // Appends to the existing bean's list in place and reposts that same
                            // object, e.g. a 20-item list plus a 10-item page becomes one 30-item
                            // list.
                            growingListBean.getList().addAll(root.getData().getList());

                            growingListData.postValue(growingListBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the status changes; items already loaded stay in place.
                        loadStatus.postValue(LoadStatus.FAILURE);
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (compositeDisposable != null) {
            // Disposing cancels every tracked request, and this check skips the call when the
            // composite is already disposed.
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }
    }
}
