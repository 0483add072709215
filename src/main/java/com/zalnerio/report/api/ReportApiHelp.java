/*
 * Static wrappers around ReportApi. Each builds the service through ServiceFactory, subscribes on
 * the io scheduler, applies the global error transformer, and then unwraps the response envelope
 * with flatMap. RootBean responses are checked with getStatus and RootBeanOld responses with
 * getRet. A passing check emits the data, or true for evaluateCoach; any other result, including a
 * null envelope, ends the stream with a Throwable. No observeOn is applied here, so callers choose
 * the thread for their own results.
 */
package com.zalnerio.report.api;

import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.report.model.EvaluateLabelListBean;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.report.model.ReportListBean;
import com.zalnerio.report.model.ShareWMBean;
import com.zalnerio.student.bean.EvaluateLabel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportApiHelp {

    public static Observable<ReportListBean> getReportList(int pageIndex){
        return ServiceFactory.INSTANCE.getService(ReportApi.class)
                .getReportList(pageIndex).subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<ReportListBean>, ObservableSource<ReportListBean>>() {
                    @Override
                    public ObservableSource<ReportListBean> apply(RootBean<ReportListBean> rootBean) throws Exception {
                        // In RxJava 2, just rejects null, so a successful envelope with null data
                        // ends the stream with an error rather than an empty value.
                        if(rootBean!=null&&rootBean.getStatus()){
                            return Observable.just(rootBean.getData());
                        }
                        return Observable.error(new Throwable("getReportList failure"));
                    }
                });
    }

    public static Observable<ReportDetailBean> getReportDetail(String id){
        return ServiceFactory.INSTANCE.getService(ReportApi.class)
                .getReportDetail(id).subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<ReportDetailBean>, ObservableSource<ReportDetailBean>>() {
                    @Override
                    public ObservableSource<ReportDetailBean> apply(RootBean<ReportDetailBean> rootBean) throws Exception {
                        // This uses the same status check and null-data behaviour as
                        // getReportList.
                        if(rootBean!=null&&rootBean.getStatus()){
                            return Observable.just(rootBean.getData());
                        }
                        return Observable.error(new Throwable("getReportList failure"));
                    }
                });
    }

    /**
     * The label map is emitted as the server returns it, keyed by Integer.
     */
    public static Observable<HashMap<Integer,ArrayList<EvaluateLabel>>> getEvaluateLabel(){
        return ServiceFactory.INSTANCE.getService(ReportApi.class)
                .getEvaluateLabel().subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBeanOld<HashMap<Integer, ArrayList<EvaluateLabel>>>,
                        ObservableSource<HashMap<Integer, ArrayList<EvaluateLabel>>>>() {
                    @Override
                    public ObservableSource<HashMap<Integer, ArrayList<EvaluateLabel>>> apply(
                            RootBeanOld<HashMap<Integer, ArrayList<EvaluateLabel>>> rootBeanOld)
                            throws Exception {
                        // The older envelope signals success through getRet instead of getStatus.
                        if(rootBeanOld!=null&&rootBeanOld.getRet()){
                            return Observable.just(rootBeanOld.getData());
                        }
                        return Observable.error(new Throwable("getEvaluateLabel failure"));
                    }
                });
    }

    /**
     * Builds the request body from the four arguments. The stream emits only true; any failure
     * arrives as an error, never as false.
     */
    public static Observable<Boolean> evaluateCoach(String reportId,Integer evaluate,String text,ArrayList<String> evaluate_tags){
        return ServiceFactory.INSTANCE.getService(ReportApi.class)
                .evaluateCoach(new EvaluateLabelListBean(reportId,evaluate,text,evaluate_tags))
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBeanOld<Object>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(RootBeanOld<Object> rootBeanOld) throws Exception {
                        // The response data is ignored; only the ret flag decides the outcome.
                        if(rootBeanOld!=null&&rootBeanOld.getRet()){
                            return Observable.just(true);
                        }
                        return Observable.error(new Throwable("getEvaluateLabel failure"));
                    }
                });
    }

    /**
     * The class id is passed through unchanged as the klass_id query value.
     */
    public static Observable<ShareWMBean> getShareWMAddress(String klassId){
        return ServiceFactory.INSTANCE.getService(ReportApi.class).getShareWMAddress(klassId)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<ShareWMBean>, ObservableSource<ShareWMBean>>() {
                    @Override
                    public ObservableSource<ShareWMBean> apply(RootBean<ShareWMBean> rootBean) throws Exception {
                        // A passing status emits the share data; otherwise the stream ends with an
                        // error.
                        if(rootBean!=null&&rootBean.getStatus()){
                            return Observable.just(rootBean.getData());
                        }
                        return Observable.error(new Throwable("getShareWMAddress failure"));
                    }
                });
    }
}
