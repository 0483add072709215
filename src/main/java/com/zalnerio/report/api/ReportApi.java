/*
 * Retrofit endpoint declarations for reports, evaluation labels, coach evaluation and the share
 * address, each returning an RxJava Observable. The v2 report endpoints are wrapped in RootBean
 * and the older endpoints in RootBeanOld, and callers unwrap them with different success checks.
 */
package com.zalnerio.report.api;

import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.report.model.EvaluateLabelListBean;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.report.model.ReportListBean;
import com.zalnerio.report.model.ShareWMBean;
import com.zalnerio.student.bean.EvaluateLabel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ReportApi {

    @GET("/user_zeus/api/v2/report/list")
    Observable<RootBean<ReportListBean>> getReportList(@Query("page") int page);

    @GET("/user_zeus/api/v2/report/info")
    Observable<RootBean<ReportDetailBean>> getReportDetail(@Query("id") String reportId);

    /**
     * The response data is a map from an Integer key to a list of labels.
     */
    @GET("/api/evaluate_tags")
    Observable<RootBeanOld<HashMap<Integer, ArrayList<EvaluateLabel>>>> getEvaluateLabel();

    /**
     * The evaluation body is sent as the request body of a PUT.
     */
    @PUT("/api/reports/evaluate")
    Observable<RootBeanOld<Object>> evaluateCoach(@Body EvaluateLabelListBean evaluateBody);

    /**
     * The class id is sent as the klass_id query parameter.
     */
    @GET("/user_zeus/api/v2/report/share_wm")
    Observable<RootBean<ShareWMBean>> getShareWMAddress(@Query("klass_id") String classId);

}
