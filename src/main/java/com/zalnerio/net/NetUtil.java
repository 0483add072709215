/*
 * A singleton HTTP helper built on one OkHttpClient. It sends GET, POST and PUT requests carrying
 * a shared parameter map plus device and auth headers, and it downloads files. Callers first fill
 * the map with addParams, addCleanParams or addParam, then call get, post or put. buildRequest
 * turns the map into query parameters for GET or a JSON body for POST and PUT, and addAllHeads
 * attaches the headers. doRequest runs the call on an RxJava io thread, parses a JSON envelope
 * into data plus a timestamp, and reports to the NetCallback on the main thread. The download
 * methods build bare requests without those parameters or headers.
 */
package com.zalnerio.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.common.R;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.LogoutMsg;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.MultiChannelUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.InstallUtil;
import com.zalnerio.util.system.NetworkUtil;
import com.zalnerio.util.system.SysInfoUtil;
import com.zalnerio.widget.KplToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Deprecated
public class NetUtil {

    /**
     * Volatile so that a thread reading this field outside the lock in getInstance sees a fully
     * constructed instance.
     */
    private static volatile NetUtil httpManager;
    /**
     * One client serves every request and download, so connection-failure retry and KplInterceptor
     * apply to all of them.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Serializes params as the POST/PUT body; serializeNulls keeps null-valued keys as JSON null,
     * and disableHtmlEscaping leaves characters such as < and = unescaped.
     */
    private Gson gson;
    /**
     * A single map reused by every caller of the singleton: each add method clears it, and
     * buildRequest reads whatever it holds when the request is built.
     */
    private Map<String, Object> params;
    /**
     * Captured once in the constructor for the device_type parameter, while addAllHeads reads
     * ScreenUtil.isTablet again on each request.
     */
    private boolean isTablet;
    /**
     * Channel cached at construction for the market parameter.
     */
    private String channelString;

    private NetUtil() {
        params = new HashMap();
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new KplInterceptor())
                .build();
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .disableHtmlEscaping()
                .create();
        // If getChannel throws, the isTablet assignment is skipped, so it stays false and
        // device_type becomes "3"; the channel falls back to the fixed default.
        try {
            channelString = MultiChannelUtil.getChannel(UserCache.getContext(), "官网");
            isTablet = ScreenUtil.isTablet;
        } catch (Exception e) {
            e.printStackTrace();
            channelString = "官网";
        }
    }

    /**
     * Falls back to the spelling without a space if parsing the first form throws.
     */
    private MediaType getJSON() {
        MediaType type = null;
        try {
            type = MediaType.parse("application/json; charset=utf-8");
        } catch (Exception e) {
            type = MediaType.parse("application/json;charset=utf-8");
        }
        return type;
    }

    /**
     * 懒汉模式获取对象实例
     *
     * @return : http请求助手类
     */
    public static NetUtil getInstance() {
        // Double-checked locking: the outer check avoids locking once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (httpManager == null) {
            synchronized (NetUtil.class) {
                if (httpManager == null) {
                    httpManager = new NetUtil();
                }
            }
        }
        return httpManager;
    }

    /**
     * 添加map格式请求参数
     *
     * @param params : 请求参数
     */
    public NetUtil addParams(Map<String, ?> params) {
        // Caller entries go in first and the common parameters after them, so a caller key such as
        // "market" is overwritten by the common value.
        this.params.clear();
        this.params.putAll(params);
        addCommonParam();
        return this;
    }

    /**
     * Unlike addParams, adds no common device parameters, so the request carries only the caller's
     * entries.
     */
    public NetUtil addCleanParams(Map<String, String> params) {
        this.params.clear();
        this.params.putAll(params);
        return this;
    }

    /**
     * 添加key - value格式请求参数
     *
     * @param key   : 参数key
     * @param value : 参数值
     */
    public NetUtil addParam(String key, String value) {
        // Replaces the whole map with this single pair plus the common parameters, so parameters
        // set by an earlier add call are dropped.
        this.params.clear();
        this.params.put(key, value);
        addCommonParam();
        return this;
    }

    /**
     * device_type is "4" for tablets and "3" otherwise; android_token is an empty string when no
     * push id is stored.
     */
    private void addCommonParam() {
        this.params.put("app_version", InstallUtil.getVersionName(UserCache.getContext()));
        this.params.put("device_name", SysInfoUtil.getPhoneName());
        this.params.put("device_system", SysInfoUtil.getBuildVersion());
        this.params.put("device_type", isTablet ? "4" : "3");
        this.params.put("time_zone", getTimeZoneLag());
        this.params.put("android_token", Prefs.getString("PUSH_DEVICE_ID", ""));
        this.params.put("device_id", SysInfoUtil.getIMEI(UserCache.getContext()));
        this.params.put("market", channelString);

    }

    /**
     * 发起一个get请求
     *
     * @param url      :远程接口URL
     */
    public void get(String url, NetCallback callback) {
        Request request = buildRequest(url, RequestType.GET);
        doRequest(request, callback);
    }

    /**
     * 发起一个get请求
     *
     * @param url      :远程接口URL
     * @param activity :当前Activity,用于呼叫loading层
     */
    public void get(String url, Activity activity, NetCallback callback) {
        // The request is dispatched before the loading dialog is shown; doRequest's success and
        // error handlers both hide it.
        Request request = buildRequest(url, RequestType.GET);
        doRequest(request, callback);
        if (activity != null) {
            KplLoadingDialog.showLoadingDialog(activity, activity.getResources().getString(R.string.network_loading), 1);
        }
    }


    /**
     * 发起一个post请求
     *
     * @param url      :远程接口URL
     */
    public void post(String url, NetCallback callback) {
        Request request = buildRequest(url, RequestType.POST);
        doRequest(request, callback);
    }

    /**
     * 发起一个post请求
     *
     * @param url      :远程接口URL
     * @param activity :当前Activity,用于呼叫loading层
     */
    public void post(String url, Activity activity, NetCallback callback) {
        Request request = buildRequest(url, RequestType.POST);
        doRequest(request, callback);
        if (activity != null) {
            KplLoadingDialog.showLoadingDialog(activity, activity.getResources().getString(R.string.network_loading), 1);
        }
    }


    /**
     * 发起一个put请求
     *
     * @param url      :远程接口URL
     */
    public void put(String url, NetCallback callback) {
        // Only the PUT variants check connectivity first; offline they toast and return without
        // calling the callback at all, while GET and POST failures reach doRequest's error branch.
        if (!NetworkUtil.isNetAvailable(UserCache.getContext())) {
            showToastInfo("网络连接失败，请检查你的网络设置");
            return;
        }
        Request request = buildRequest(url, RequestType.PUT);
        doRequest(request, callback);
    }

    /**
     * 发起一个put请求
     *
     * @param url      :远程接口URL
     * @param activity :当前Activity,用于呼叫loading层
     */
    public void put(String url, Activity activity, NetCallback callback) {
        if (!NetworkUtil.isNetAvailable(UserCache.getContext())) {
            showToastInfo("网络连接失败，请检查你的网络设置");
            return;
        }
        Request request = buildRequest(url, RequestType.PUT);
        doRequest(request, callback);
        if (activity != null) {
            KplLoadingDialog.showLoadingDialog(activity, activity.getResources().getString(R.string.network_loading), 1);
        }
    }

    /**
     * 发起一个获取stream的请求
     *
     * @param url :资源URL
     */
    public InputStream downLoadStream(String url) {
        // Blocks on execute, so it has to run off the main thread. Returns the body stream without
        // checking the status code; the caller owns the stream and must close it to release the
        // response. Returns null on any exception.
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            final Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            return response.body().byteStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param filePathAndName 路径+文件名
     */
    public File downLoadFile(String url, String filePathAndName) {
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            final Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            File file = new File(filePathAndName);
            // An existing file whose length equals Content-Length is returned without rewriting;
            // contentLength is -1 when the server sends no length, so no file matches then.
            if (file.exists() && file.isFile() && file.length() == response.body().contentLength()) {
                response.close();
                return file;
            } else {
                BufferedSink sink = null;
                try {
                    // Okio.sink creates or truncates the file; if writing fails, the sink is
                    // closed quietly, null is returned and the partly written file stays on disk.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    response.close();
                    return file;
                } catch (Exception e) {
                    e.printStackTrace();
                    IOUtils.closeQuietly(sink);
                    response.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    private Request buildRequest(String url, RequestType type) {
        Request.Builder builder = new Request.Builder();
        if (type == RequestType.GET) {
            // For GET the parameters go into the query string; the URL is logged after this
            // rewrite, so the log shows them.
            url = getParamWithString(url);
            builder.get();
        } else if (type == RequestType.POST) {
            builder.post(RequestBody.create(getJSON(), gson.toJson(params)));
        } else if (type == RequestType.PUT) {
            builder.put(RequestBody.create(getJSON(), gson.toJson(params)));
        }
        builder.url(url);
        LogUtil.http("HTTP URL >>" + url);
        addAllHeads(builder);
        return builder.build();
    }

    private void addAllHeads(Request.Builder builder) {
        builder.addHeader("device_id", SysInfoUtil.getIMEI(UserCache.getContext()));
        // Only a stored token longer than ten characters produces a Bearer header; a shorter or
        // missing token sends none.
        if (Prefs.getString("TOKEN", "").length() > 10) {
            builder.addHeader("Authorization", "Bearer " + Prefs.getString("TOKEN", ""));
        } else {
            builder.removeHeader("Authorization");
        }
        builder.addHeader("Connection", "Keep-Alive");
        builder.addHeader("app_version", InstallUtil.getVersionName(UserCache.getContext()));
        builder.addHeader("device_name", SysInfoUtil.getPhoneName());
        builder.addHeader("device_system", SysInfoUtil.getBuildVersion());
        builder.addHeader("device_type", ScreenUtil.isTablet ? "4" : "3");
        builder.addHeader("time_zone", getTimeZoneLag());

        // Looks the channel up on every request with its own default, separate from the
        // channelString cached for the market parameter.
        builder.addHeader("market", MultiChannelUtil.getChannel(UserCache.getContext(), "official"));
        builder.addHeader("android_token", Prefs.getString("PUSH_DEVICE_ID", ""));
    }

    private String getParamWithString(String url) {
        // HttpUrl.parse returns null for a malformed URL, so newBuilder then throws a
        // NullPointerException before any request is made.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> pair : params.entrySet()) {
            String key = pair.getKey();
            // Values are cast to String, so a non-String value passed through addParams throws
            // ClassCastException here; entries with an empty key are skipped.
            String value = (String) pair.getValue();
            if (!"".equals(key)) {
                builder.addQueryParameter(key, value);
            }
        }
        return builder.build().toString();
    }

    /**
     * 执行异步请求
     *
     * @param request  : 请求体
     * @param callback : 回调
     */
    private void doRequest(Request request, final NetCallback callback) {
        // subscribeOn moves the blocking execute to an io thread and observeOn delivers both
        // outcomes on the main thread; any exception thrown inside create, including JSON errors,
        // arrives at the error handler.
        Call call = okHttpClient.newCall(request);
        Observable.create(emitter -> {
            Response response = call.execute();
            // A call canceled while execute runs is dropped here with no emission, so neither
            // success nor failure reaches the callback.
            if (call.isCanceled()) {
                response.close();
                return;
            } else if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.d("doRequest","json="+json);
                // The logout event is posted, and then parsing this plain text as JSON throws, so
                // the error handler also shows the network toast.
                if ("Unauthorized.".equals(json)) {
                    EventBus.getDefault().post(new LogoutMsg(401));
                }
                SuccessBean successBean = new SuccessBean();
                JSONObject jb = new JSONObject(json);
                // version and ts are required in both envelope formats; getString and getLong
                // throw when a key is missing. For example
                // {"version":"v2","ts":5,"status":true,"data":"x"} yields success("x", 5).
                String version = jb.getString("version");
                successBean.ts = jb.getLong("ts");
                if (version.equals("v2")) {
                    boolean status = jb.getBoolean("status");
                    successBean.data = jb.getString("data");
                    if (status) {
                        emitter.onNext(successBean);
                    } else {
                        String msg = jb.getString("msg");
                        emitter.onError(new ToastException(msg));
                    }
                } else {
                    // Any version other than "v2" uses ret for status and error for the message.
                    boolean status = jb.getBoolean("ret");
                    successBean.data = jb.getString("data");
                    if (status) {
                        emitter.onNext(successBean);
                    } else {
                        String msg = jb.getString("error");
                        emitter.onError(new ToastException(msg));
                    }
                }
            } else {
                // A non-2xx status becomes LogicException, which the error handler treats
                // differently from a server-reported failure.
                response.close();
                emitter.onError(new LogicException());
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(r -> {
                            KplLoadingDialog.hideLoadingDialog();
                            callback.success(((SuccessBean) r).data, ((SuccessBean) r).ts);
                            LogUtil.d("NetUtil"," baseCallBack.onSuccess(result.data, result.ts)");
                        },
                        e -> {
                            KplLoadingDialog.hideLoadingDialog();
                            // ToastException shows the server's own message; LogicException shows
                            // a fixed service error only when a token is stored; all other errors
                            // show the network toast.
                            if (e instanceof ToastException) {
                                showError(e.getMessage());
                            } else {
                                if (e instanceof LogicException) {
                                    if (!Prefs.getString("TOKEN", "").isEmpty()) {
                                        showError("服务异常,com.zalnerio.media.player");
                                    }
                                } else {
                                    showToastInfo("网络异常,请检查网络");
                                }
                            }
                            LogUtil.d("NetUtil", "baseCallBack" + callback.getClass().getName());

                            // Runs for every error type, after any message has been shown; the
                            // response argument is always null.
                            callback.failure(call, null);
                        });
        // The Call is handed to the callback right after subscribing; if it is canceled after
        // execute returns, the isCanceled branch drops the response.
        callback.addCachePool(call);
    }

    /**
     * Carries the parsed data string and server timestamp from the io thread to the main-thread
     * handler.
     */
    private class SuccessBean {
        String data;
        long ts;
    }

    /**
     * 枚举   表示当前支持的请求方式
     */
    enum RequestType {
        GET,
        POST,
        PUT,
    }

    /**
     * OkHttp's enqueue runs the callback on its own dispatcher thread, so these methods are not
     * called on the main thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }

    /**
     * @param savePath     路径
     * @param fileName     文件名
     * @param listener     下载回调
     */
    public void download(final String url, final String savePath, final String fileName, final OnDownloadListener listener) {
        // Asynchronous: the method returns at once, and every outcome reaches the listener from
        // the enqueue callback.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("http下载失败" + "url:" + url + " exception:" + e.getMessage());
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtil.e("http下载成功" + "url:" + url);
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    InputStream request = response.body().byteStream();
                    is = request;
                    // The status is checked only after the stream is taken, so it still gets
                    // closed in the finally block.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Equals -1 when the server sends no length, which makes the computed progress
                    // negative.
                    long total = response.body().contentLength();
                    // 储存下载文件的目录
                    File dir = new File(savePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // An existing file is reused or deleted here; a file of different length is
                    // deleted without reading the body, which is then streamed from the network
                    // below.
                    File file = new File(savePath, fileName);
                    FileInputStream existing = null;
                    try {
                        if (file.exists() && file.isFile()) {
                            // The existing file is reused only when both its length and its bytes
                            // match. The body is then read into memory, and the copy below writes
                            // from that buffer.
                            boolean same = false;
                            if (response.body().contentLength() == file.length()) {
                                byte[] body = response.body().bytes();
                                is = new ByteArrayInputStream(body);
                                existing = new FileInputStream(file);
                                same = IOUtils.contentEquals(existing, new ByteArrayInputStream(body));
                            }
                            if (same) {
                                if (listener != null) {
                                    listener.onDownloading(100);
                                    listener.onDownloadSuccess(file);
                                }
                                return;
                            } else {
                                // Mismatched content leads to deletion; if the bytes were already
                                // read into memory, the copy below writes them from that buffer.
                                file.delete();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        IOUtils.closeQuietly(existing);
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes written so far: with 1024 of 4096 bytes written,
                        // 1024 / 4096 * 100 gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        if (listener != null) {
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    if (listener != null) {
                        listener.onDownloadSuccess(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output be closed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    private void showToastInfo(String msg) {
        // Null messages and those of zero or one character are not shown.
        if (msg != null && msg.length() > 1) {
            KplToast.INSTANCE.postInfo( msg);
        }
    }


    /**
     * 通知显示错误信息
     */
    private void showError(String msg) {
        if (msg != null && msg.length() > 1) {
            KplToast.INSTANCE.postError(msg);
        }
    }

    /**
     * 获取设备当前所属时区
     */
    private static String getTimeZoneLag() {
        // getRawOffset ignores daylight saving, and integer division truncates toward zero, so
        // UTC+5:30 (19800000 ms) gives "5" and UTC-3:30 gives "-3".
        return String.valueOf(TimeZone.getDefault().getRawOffset() / 1000 / 3600);
    }

    /**
     * Marks a non-2xx HTTP status. As an inner class, an instance needs an enclosing NetUtil,
     * which doRequest supplies.
     */
    public class LogicException extends Exception {
    }

    /**
     * Carries the server's failure message, which the error handler shows to the user.
     */
    public class ToastException extends Exception {
        public ToastException(String msg) {
            super(msg);
        }
    }


}
