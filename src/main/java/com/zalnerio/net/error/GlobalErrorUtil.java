/*
 * Supplies a ready-made GlobalErrorTransformer that turns failed response envelopes into
 * ServerException errors and shows a message for each error that reaches it. The interceptor
 * checks each item: a RootBean or RootBeanV2 whose status is false, or a RootBeanOld whose ret is
 * false, becomes an error, and anything else passes through unchanged. The error consumer logs the
 * throwable. handleNetException then picks a user-facing text from the exception type, posts a
 * LogoutMsg on the default EventBus for authorization codes, and hands the text to KplToast.
 */
package com.zalnerio.net.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.zalnerio.common.event.LogoutMsg;
import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.net.v1.bean.RootBeanV2;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class GlobalErrorUtil {

    /**
     * Log tag used when the error consumer logs each throwable.
     */
    private static final String TAG = "GlobalErrorUtil";

    /**
     * 返回一个处理错误的类
     */
    public static <T> GlobalErrorTransformer<T> handleGlobalError() {
        // Uses the two-argument constructor, so both items and errors are handled on the Android
        // main thread.
        return new GlobalErrorTransformer<>(
                new Function<T,Observable<T>>() {
                    @Override
                    public Observable<T> apply(T value) throws Exception {
                        if (value instanceof RootBean) {
                            RootBean rootBean = (RootBean) value;
                            if (!rootBean.getStatus()) {
                                Integer statusCode = rootBean.getCode();
                                String serverMsg = rootBean.getMsg();
                                // The server's code and message ride on the exception so
                                // handleNetException can show them and detect code 4010.
                                ServerException serverException = new ServerException(serverMsg,statusCode);
                                return Observable.error(serverException);
                            }
                        } else if(value instanceof RootBeanV2){
                            RootBeanV2 rootBean = (RootBeanV2) value;
                            if (!rootBean.getStatus()) {
                                Integer statusCode = rootBean.getCode();
                                String serverMsg = rootBean.getMsg();
                                ServerException serverException = new ServerException(serverMsg,statusCode);
                                return Observable.error(serverException);
                            }
                        } else if(value instanceof RootBeanOld){
                            // The old envelope has no status code, so its exception carries null,
                            // and a null error text is replaced by a fixed unknown-error message.
                            RootBeanOld rootBean = (RootBeanOld) value;
                            if (!rootBean.getRet()) {
                                String error = rootBean.getError();
                                if(error != null) {
                                    return Observable.error(new ServerException(error,null));
                                }else {
                                    return Observable.error(new ServerException("未知异常",null));
                                }
                            }
                        }
                        // Successful envelopes and values of any other type are re-emitted as
                        // exactly one item, which keeps firstOrError and firstElement in the
                        // transformer satisfied.
                        return Observable.just(value);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null throwable is logged as "unknown exception" instead of being
                        // dereferenced.
                        LogUtil.e(TAG,throwable != null?throwable.toString():"unknown exception");
                        handleNetException(throwable);
                    }
                });
    }

    /**
     * 处理错误的具体方法
     */
    private static void handleNetException(Throwable throwable) {
        // Every branch assigns message before it is shown; a null throwable matches no instanceof
        // test and falls through to the generic network text.
        String message;
        if(throwable instanceof HttpException){
            HttpException httpException = (HttpException) throwable;
            int statusCode = httpException.code();
            switch (statusCode){
                case HttpStatusCode.CODE_404:
                    message = "服务器找不到东西啦.";
                    break;
                case HttpStatusCode.CODE_401:
                    // The 401 text is empty, so after the suffix the message reads only "(401)";
                    // the posted LogoutMsg is what reacts to it.
                    message = "";
                    EventBus.getDefault().post(new LogoutMsg(401));
                    break;
                // 202 and every code not listed get the same retry-later text.
                case HttpStatusCode.CODE_202:
                    message = "服务器异常，稍后重试.";
                    break;
                default:
                   message = "服务器异常，稍后重试.";
                    break;
            }
            // The HTTP code is always appended, so a 404 gives the not-found text followed by
            // "(404)".
            message = message+ "(" + httpException.code() + ")";
        }else if(throwable instanceof ServerException){
            ServerException exception = (ServerException) throwable;
            String serverMsg = exception.getMsg() ;
            // A missing server message falls back to a generic retry-later text.
            if(serverMsg == null){
                serverMsg = "服务器异常,稍后重试.";
            }
            Integer statusCode = exception.getStatusCode() ;
            // For example, message null and code 4010 gives the fallback text plus "(4010)" and
            // posts LogoutMsg(4010). Without a code, neither the suffix nor the logout happens.
            if(statusCode != null){
                serverMsg += "(" + statusCode + ")";
                if (statusCode == 4010){
                    EventBus.getDefault().post(new LogoutMsg(4010));
                }
            }
            message = serverMsg;

        }else if(throwable instanceof SocketTimeoutException){
            message = "网络连接超时,请检查网络.";
        }else if(throwable instanceof ConnectException){
            message = "网络连接失败，请检查网络.";
        }else if(throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException){
            // Gson, org.json and Android parse failures all share one message.
            message = "数据解析失败";
        }else {
            message = "网络异常,请检查网络";
        }
        KplToast.INSTANCE.postInfo(message);
    }
}
