/*
 * Pages through the report list via ReportUserCase and keeps the accumulated rows in one
 * MutableLiveData. refresh resets to page 1 and replaces the list, while loadMore advances the
 * page and appends to it. Both go through getReportList, which reports progress on refreshStatus
 * or loadStatus depending on the mode. currentPageFlag and total are the state shared between
 * these calls.
 */
package com.zalnerio.report.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.zalnerio.base.viewmodel.BaseViewModel;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.report.model.ReportListBean;
import com.zalnerio.report.usercase.ReportUserCase;
import com.zalnerio.report.view.viewbean.LoadStatus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ReportFragmentViewModel extends BaseViewModel {


    private ReportUserCase userCase;

    private CompositeDisposable compositeDisposable;

    private MutableLiveData<ArrayList<ReportInfoBean>> reportListLiveData;

    private MutableLiveData<LoadStatus> loadStatus;

    private MutableLiveData<LoadStatus> refreshStatus;

    /**
     * Page to request next; it starts at 0, so a loadMore before any refresh asks for page 1, and
     * a failed loadMore steps it back so a retry repeats that page.
     */
    private int currentPageFlag;

    /**
     * Row total from the last successful non-null response; stays 0 until one arrives.
     */
    private int total;

    public ReportFragmentViewModel() {
        init();
    }

    private void init(){
        compositeDisposable = new CompositeDisposable();
        userCase = obtainUseCase(ReportUserCase.class);
        reportListLiveData = new MutableLiveData<>();
        loadStatus = new MutableLiveData<>();
        refreshStatus = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<ReportInfoBean>> getReportListLiveData() {
        return reportListLiveData;
    }

    public MutableLiveData<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    public MutableLiveData<LoadStatus> getRefreshStatus() {
        return refreshStatus;
    }


    public void refresh(){
        currentPageFlag = 1;
        refreshStatus.setValue(LoadStatus.START);
        getReportList(false);


    }

    /**
     * isLoadMore picks which status LiveData is updated and whether rows are appended or replace
     * the list.
     */
    private void getReportList(final boolean isLoadMore){
        Disposable disposable = userCase.getReportList(currentPageFlag).subscribe(new Consumer<ReportListBean>() {
            @Override
            public void accept(ReportListBean reportListBean) throws Exception {
                ArrayList<ReportInfoBean> arrayList = new ArrayList<>();
                // A null response yields an empty page and leaves total untouched.
                if (reportListBean != null) {
                    arrayList = reportListBean.getList();
                    total = reportListBean.getTotal();
                }

                // Appends into the list instance already held and sets it again so observers are
                // notified; COMPLETED is posted before the list changes.
                if(isLoadMore){
                    loadStatus.setValue(LoadStatus.COMPLETED);
                    ArrayList<ReportInfoBean> arrayList1 = reportListLiveData.getValue();
                    if (arrayList1 != null) {
                        arrayList1.addAll(arrayList);
                        reportListLiveData.setValue(arrayList1);
                    }else{
                        reportListLiveData.setValue(arrayList);
                    }
                }else{
                    refreshStatus.setValue(LoadStatus.COMPLETED);
                    reportListLiveData.setValue(arrayList);
                }
            }



        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isLoadMore) {
                    loadStatus.setValue(LoadStatus.FAILURE);
                    // Undoes the increment from loadMore: for example, if page 3 fails, the flag
                    // returns to 2.
                    currentPageFlag--;
                }else{
                    refreshStatus.setValue(LoadStatus.FAILURE);
                }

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


    public void loadMore(){
            // END once the rows shown reach the total of the latest response; no request is made.
            if (reportListLiveData.getValue() != null && reportListLiveData.getValue().size() == total) {
                loadStatus.setValue(LoadStatus.END);
                return;
            }
            // Incremented before the request because getReportList reads currentPageFlag when it
            // subscribes.
            currentPageFlag++;
            loadStatus.setValue(LoadStatus.START);
            getReportList(true);

    }
}
