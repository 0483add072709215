/*
 * Loads a report's detail and its share data by id through ReportUserCase and exposes each in a
 * separate MutableLiveData. The two requests are independent. Each subscription joins one
 * CompositeDisposable, which onDestroy disposes to stop callbacks from updating LiveData after
 * teardown. On error the matching LiveData is set to null, so an observer sees null, not an
 * exception, when a request fails.
 */
package com.zalnerio.report.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.report.model.ShareWMBean;
import com.zalnerio.report.usercase.ReportUserCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReportDetailViewModel extends BaseViewModel {

    private ReportUserCase userCase;

    /**
     * Holds every request started here so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable;

    private MutableLiveData<ReportDetailBean> reportDetailLiveData;

    private MutableLiveData<ShareWMBean> shareWMLiveData;


    public ReportDetailViewModel() {
        init();
    }

    private void init(){
        compositeDisposable = new CompositeDisposable();
        userCase = obtainUseCase(ReportUserCase.class);
        reportDetailLiveData = new MutableLiveData<>();
        shareWMLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ReportDetailBean> getReportDetailLiveData() {
        return reportDetailLiveData;
    }

    public MutableLiveData<ShareWMBean> getShareWMLiveData() {
        return shareWMLiveData;
    }



    /**
     * Success posts the bean; a failure posts null, which also replaces any detail shown from an
     * earlier call.
     */
    public void getReportDetail(String id){
        Disposable disposable = userCase.getReportDetail(id).subscribe(new Consumer<ReportDetailBean>() {
            @Override
            public void accept(ReportDetailBean reportDetailBean) throws Exception {
                reportDetailLiveData.setValue(reportDetailBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                reportDetailLiveData.setValue(null);
            }
        });
        compositeDisposable.add(disposable);
    }


    /**
     * Calls the use case's getShareWMAddress with the same id; the result, or null on error, lands
     * in shareWMLiveData.
     */
    public void getShareWM(String id){
        Disposable disposable = userCase.getShareWMAddress(id).subscribe(new Consumer<ShareWMBean>() {
            @Override
            public void accept(ShareWMBean shareWMBean) throws Exception {
                shareWMLiveData.setValue(shareWMBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                shareWMLiveData.setValue(null);
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
