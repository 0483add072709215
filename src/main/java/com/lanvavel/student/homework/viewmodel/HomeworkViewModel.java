/*
 * Holds the homework screen's data as three LiveData streams (invite info, the homework list and a
 * load status) that a view observes through the getters, and fills them from RxJava streams
 * returned by HomeworkUseCase. invite, refresh and loadMore each subscribe once and keep the
 * Disposable in one shared CompositeDisposable, which onDestroy disposes so pending results stop
 * arriving. refresh replaces the list, while loadMore appends to the list already held, so
 * loadMore only has an effect after a refresh has posted a value. Failures post null or FAILURE
 * rather than throwing.
 */
package com.lanvavel.student.homework.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.net.v1.bean.RootBeanV1;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.lanvavel.student.homework.model.HomeworkUseCase;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;
import com.lanvavel.student.homework.model.bean.InviteBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HomeworkViewModel extends BaseViewModel {
    private HomeworkUseCase homeworkUseCase;

    private MutableLiveData<InviteBean> inviteBeanMutableLiveData;
    private MutableLiveData<HomeworkListBean> homeworkList;
    private MutableLiveData<LoadStatus> loadStatus;

    private CompositeDisposable compositeDisposable;

    /**
     * Construction runs init, so the use case and every LiveData exist before any getter or
     * request is called.
     */
    public HomeworkViewModel() {
        init();
    }

    public void init() {
        homeworkUseCase = obtainUseCase(HomeworkUseCase.class);

        inviteBeanMutableLiveData = new MutableLiveData<>();
        homeworkList = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();

        compositeDisposable = new CompositeDisposable();
    }

    public MutableLiveData<InviteBean> getInvite() {
        return inviteBeanMutableLiveData;
    }

    public MutableLiveData<HomeworkListBean> getHomeworkList() {
        return homeworkList;
    }

    public MutableLiveData<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    public void invite() {
        // A null response posts nothing, while an error posts null, so an observer sees null as
        // the failure signal.
        final Disposable subscribe = homeworkUseCase.getInviteInfo().subscribe(new Consumer<RootBeanV2<InviteBean>>() {
            @Override
            public void accept(RootBeanV2<InviteBean> inviteBeanRootBeanV2) {
                if (inviteBeanRootBeanV2 != null) {
                    inviteBeanMutableLiveData.postValue(inviteBeanRootBeanV2.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                inviteBeanMutableLiveData.postValue(null);
            }
        });
        compositeDisposable.add(subscribe);

    }


    public void refresh() {
        // START is set synchronously before subscribing, so the view can react before any result
        // arrives; setValue must run on the main thread.
        loadStatus.setValue(LoadStatus.START);
        final Disposable subscribe = homeworkUseCase.refresh().subscribe(new Consumer<RootBeanV1<HomeworkListBean>>() {
            @Override
            public void accept(RootBeanV1<HomeworkListBean> homeworkListBeanRootBeanV2) {
                loadStatus.setValue(LoadStatus.COMPLETED);
                if (homeworkList != null) {
                    homeworkList.postValue(homeworkListBeanRootBeanV2.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadStatus.postValue(LoadStatus.FAILURE);
                // Clearing the list on failure lets observers drop stale rows, whereas the fetched
                // page in the success branch replaces the whole list value.
                homeworkList.postValue(null);
            }
        });
        compositeDisposable.add(subscribe);
    }

    public void loadMore() {
        final Disposable subscribe = homeworkUseCase.loadMore().subscribe(new Consumer<RootBeanV1<HomeworkListBean>>() {
            @Override
            public void accept(RootBeanV1<HomeworkListBean> homeworkListBeanRootBeanV2) throws Exception {
                loadStatus.setValue(LoadStatus.COMPLETED);
                // Appends the new page's items onto the list object already held and reposts that
                // same object; with no prior value the page is dropped and only COMPLETED is set.
                // For example, 20 held rows plus a 10-row page posts one list of 30.
                if (homeworkList != null && homeworkList.getValue() != null) {
                    HomeworkListBean homeworkListBean = homeworkList.getValue();
                    homeworkListBean.getList().addAll(homeworkListBeanRootBeanV2.getData().getList());
                    homeworkList.postValue(homeworkListBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadStatus.postValue(LoadStatus.FAILURE);
            }
        });
        compositeDisposable.add(subscribe);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels every pending request stored above so no callback posts into LiveData
        // after destruction; a disposed CompositeDisposable also disposes anything added to it
        // later.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public enum LoadStatus {
        //开始加载
        START,
        //加载中
        LOADING,
        //加载完成
        COMPLETED,
        //加载失败
        FAILURE
    }
}
