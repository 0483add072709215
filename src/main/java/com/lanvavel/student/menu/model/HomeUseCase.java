/*
 * Fetches home data and the guardian list over the network and puts each outcome into a pair of
 * LiveData fields, one for results and one for failures. The two force methods subscribe at once
 * and add their subscriptions to a shared CompositeDisposable, which onClose clears to cancel
 * requests still in flight. getSplashAd returns its chain without subscribing, so the caller
 * starts it and owns its disposal. Both HomeService chains unwrap a RootBeanV2 envelope and turn a
 * failed status or a missing payload into an error.
 */
package com.lanvavel.student.menu.model;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.zalnerio.common.KBaseUseCase;
import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.zalnerio.student.menu.bean.AdBean;
import com.zalnerio.student.menu.model.HomeBeans;
import com.zalnerio.student.menu.model.HomeService;
import com.zalnerio.util.ScreenUtil;
import com.lanvavel.student.menu.api.HomeServiceHelp;
import com.lanvavel.student.menu.bean.GuardianBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeUseCase extends KBaseUseCase {
    /**
     * Set to the unwrapped payload of each successful forceRequestHomeBeans call; a later failed
     * request leaves the last value in place.
     */
    public MutableLiveData<HomeBeans> homeBeansData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GuardianBean>> guardianListData = new MutableLiveData<>();

    /**
     * Receives every error that reaches the end of the home request chain, including the ones the
     * flatMap raises for a bad envelope.
     */
    public MutableLiveData<Throwable> homeBeansFailureData = new MutableLiveData<>();

    /**
     * Set only by forceRequestGuardianList; unlike the home failure path, the error is not printed
     * first.
     */
    public MutableLiveData<Throwable> guardianBeanFailureData = new MutableLiveData<>();

    public HomeUseCase() {
        // The field has no initializer, so this is its only assignment. onClose clears it, which
        // cancels pending requests but keeps it usable for requests made after reopening.
        compositeDisposable = new CompositeDisposable();
    }

    public void forceRequestHomeBeans() {
        // observeOn comes before flatMap, so the unwrapping and the subscriber both run on the
        // main thread, which setValue requires; subscribeOn moves the network subscription onto
        // the io scheduler.
        Disposable disposable = ServiceFactory.INSTANCE.getService(HomeService.class)
                .getHomeBeans()
                .compose(GlobalErrorUtil.handleGlobalError())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                //状态失败或数据为空时按异常处理
                .flatMap(new Function<RootBeanV2<HomeBeans>, ObservableSource<HomeBeans>>() {
                    @Override
                    public ObservableSource<HomeBeans> apply(RootBeanV2<HomeBeans> homeBeanRootBean) throws Exception {
                        // Status true with data emits that data; status true with null data, a
                        // null envelope or status false all give the same error, so observers
                        // cannot tell these cases apart.
                        if (homeBeanRootBean != null && homeBeanRootBean.getStatus()) {
                            HomeBeans data = homeBeanRootBean.getData();
                            if (data != null) {
                                return Observable.just(data);
                            }
                            else {
                                return Observable.error(new Throwable("getHomeBeans failure"));
                            }
                        }
                        else {
                            return Observable.error(new Throwable("getHomeBeans failure"));
                        }
                    }
                })
                .subscribe(homeBeans -> {
                    homeBeansData.setValue(homeBeans);
                }, throwable -> {
                    throwable.printStackTrace();
                    homeBeansFailureData.setValue(throwable);
                });

        // Tracking the subscription lets onClose cancel it before its callback writes to LiveData
        // after close.
        compositeDisposable.add(disposable);
    }

    /**
     * The unwrapping matches forceRequestHomeBeans, and the screen height and width go to the
     * service; the chain is never added to compositeDisposable, so onClose cannot cancel it.
     */
    public Observable<AdBean> getSplashAd() {
        return ServiceFactory.INSTANCE.getService(HomeService.class)
                .getSplashAd(ScreenUtil.getScreenHeight(), ScreenUtil.getScreenWidth())
                .compose(GlobalErrorUtil.handleGlobalError())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                //状态失败或数据为空时按异常处理
                .flatMap(new Function<RootBeanV2<AdBean>, ObservableSource<AdBean>>() {
                    @Override
                    public ObservableSource<AdBean> apply(RootBeanV2<AdBean> adBeanRootBeanV2) throws Exception {
                        if (adBeanRootBeanV2 != null && adBeanRootBeanV2.getStatus()) {
                            AdBean data = adBeanRootBeanV2.getData();
                            if (data != null) {
                                return Observable.just(data);
                            }
                            else {
                                return Observable.error(new Throwable("getHomeBeans failure"));
                            }
                        }
                        else {
                            return Observable.error(new Throwable("getHomeBeans failure"));
                        }
                    }
                });
    }


    public void forceRequestGuardianList(){
        // Threading and unwrapping are left to HomeServiceHelp; the list is published as emitted,
        // even when it is empty.
        Disposable disposable = HomeServiceHelp.getGuardianList()
                .subscribe(new Consumer<ArrayList<GuardianBean>>() {
                    @Override
                    public void accept(ArrayList<GuardianBean> guardianBeanArrayList) throws Exception {
                        guardianListData.setValue(guardianBeanArrayList);
                    }
                }, throwable -> {
                     guardianBeanFailureData.setValue(throwable);
                });
        compositeDisposable.add(disposable);
    }



    private CompositeDisposable compositeDisposable;

    @Override
    protected void onClose() {
        super.onClose();
        // Clearing cancels pending requests but keeps the container usable, so the request
        // methods can start new work after onOpen.
        compositeDisposable.clear();
        Log.d("HomeUseCase","onClose");
    }

    @Override
    protected void onOpen() {
        // Only logs; earlier requests are not sent again on reopen, so callers must call the force
        // methods again.
        super.onOpen();
        Log.d("HomeUseCase","onOpen");
    }
}
