/*
 * Thin use-case layer over ReportApiHelp: each method forwards its arguments unchanged and moves
 * downstream delivery of the returned Observable to the Android main thread, so subscribers can
 * update views directly. How and on which thread the request itself runs is left to ReportApiHelp,
 * since no subscribeOn is applied here.
 */
package com.zalnerio.report.usercase;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.report.api.ReportApiHelp;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.report.model.ReportListBean;
import com.zalnerio.report.model.ShareWMBean;
import com.zalnerio.student.bean.EvaluateLabel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportUserCase extends BaseUseCase {

    public Observable<ReportListBean> getReportList(int page) {
        return ReportApiHelp.getReportList(page).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReportDetailBean> getReportDetail(String reportId) {
        return ReportApiHelp.getReportDetail(reportId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HashMap<Integer,ArrayList<EvaluateLabel>>> getEvaluateLabel() {
        return ReportApiHelp.getEvaluateLabel().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Star, comment and tags are passed through as given, with no validation at this layer.
     */
    public Observable<Boolean> evaluateCoach(String reportId, Integer star, String comment, ArrayList<String> tags) {
        return ReportApiHelp.evaluateCoach(reportId,star,comment,tags).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShareWMBean> getShareWMAddress(String reportId) {
        return ReportApiHelp.getShareWMAddress(reportId).observeOn(AndroidSchedulers.mainThread());
    }
}
