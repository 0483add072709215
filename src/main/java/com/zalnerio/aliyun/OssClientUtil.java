/*
 * Wraps one shared OSS client for uploading and downloading objects, building it lazily with a
 * token-based credential provider, but only once a stored login flag is true. Synchronous helpers
 * try up to a given number of times, rebuild the client after a 403 service error and stop on most
 * other errors. Async variants run those helpers on the RxJava IO scheduler and report to listener
 * callbacks on the Android main thread. The static oss field is the shared state: init sets it,
 * 403 handling clears it, and each request path calls init again whenever it is null.
 */
package com.zalnerio.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OssClientUtil {

    /**
     * Volatile because it is read and cleared from IO threads; setting it to null after a 403
     * makes the next attempt build a fresh client.
     */
    private static volatile OSS oss;
    /**
     * Created either by init or lazily by getOssExecutor, with a different third Config argument
     * in each place (15000 versus 1000).
     */
    private static OssTaskExecutor executor;

    public static void init(Context context) {
        try {
            // When the flag is false, init returns with oss still null, so the callers' null
            // checks end their retry loops and report failure.
            boolean isLoginNIM = Prefs.getBoolean("IS_LOGIN_NIM", false);
            if(!isLoginNIM){
                return;
            }
            // The SDK calls this provider whenever it needs credentials, and each call builds a
            // new OssToken to supply them.
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    OssToken ossToken = new OssToken();
                    return ossToken.getOSSFederationToken();
                }
            };

            ClientConfiguration conf = new ClientConfiguration();
            // 30 * 1000 milliseconds gives a 30-second limit for both connecting and socket reads.
            conf.setConnectionTimeout(30 * 1000); // 连接超时
            conf.setSocketTimeout(30 * 1000); // socket超时
            conf.setMaxConcurrentRequest(30); // 最大并发请求数
            OSSLog.disableLog();
            oss = new OSSClient(context, Config.endPoint(), credentialProvider, conf);

            executor = new OssTaskExecutor("KPL_OSS_TASK_EXECUTOR",
                    new OssTaskExecutor.Config(5, 20, 15000, true),
                    true);
        } catch (Exception e) {
            // Any exception is only logged, and oss keeps whatever value was assigned before the
            // failure.
            LogUtil.e("OssClientUtil","init fail"+e.getMessage());
        }
    }


    /**
     * Blocks the calling thread for up to three attempts and returns true only when a putObject
     * call succeeds.
     */
    public static boolean uploadFile(PutObjectRequest request) {
        //同步上传
        return syncUploadFile(request, 3);
    }

    /**
     * Synchronized so that concurrent uploads do not each run init at once; the download paths
     * call init directly, outside this lock.
     */
    private static synchronized OSS getClient() {
        if (oss == null) {
            init(UserCache.getContext());
        }
        return oss;
    }

    /**
     * 同步上传
     */
    private static boolean syncUploadFile(PutObjectRequest request, int retry) {

        // Example with retry 3: 403, then 403, then success returns true on the third pass, while
        // a first ClientException returns false at once.
        for(int i = 0; i < retry; i++){
            OSS client = getClient();
            if(client == null){
                break;
            }
            try{
                PutObjectResult result = client.putObject(request);
                LogUtil.e("PutObject", "UploadSuccess");
                LogUtil.e("ETag", result.getETag());
                LogUtil.e("RequestId", result.getRequestId());
                return true;
            } catch (ClientException e) {
                // 本地异常如网络异常等
                e.printStackTrace();
                // Local errors such as a network failure end the loop without a retry.
                break;
            } catch (ServiceException e) {
                // 服务异常
                if(e.getStatusCode() == 403){//签名过期
                    // Clearing the client makes getClient run init again on the next pass, so the
                    // new client gets fresh tokens from its provider.
                    oss = null;
                    System.gc();
                    LogUtil.e("RequestId", e.getRequestId());
                    LogUtil.e("ErrorCode", e.getErrorCode());
                    LogUtil.e("StatusCode", "" + e.getStatusCode());
                    LogUtil.e("HostId", e.getHostId());
                    LogUtil.e("RawMessage", e.getRawMessage());
                }else{
                    break;
                }
            }
        }

        return false;
    }

    public static void uploadFileAsync(final PutObjectRequest request, final OnUploadListener listener) {
        // subscribeOn(io) runs the blocking upload off the main thread, and observeOn(mainThread)
        // delivers the single Boolean to the listener there.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean bRet = syncUploadFile(request, 3);
                emitter.onNext(bRet);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean){
                    if(listener != null){
                        listener.onUploadSuccess();
                    }
                }else{
                    if(listener != null){
                        listener.onUploadFailed();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Anything thrown inside the upload is reported the same way as a false result.
                if(listener != null){
                    listener.onUploadFailed();
                }
            }
        });
    }

    /**
     * 同步下载
     */
    private static File syncDownLoadFile(GetObjectRequest request, int retry, String localPath) {
        // A non-empty regular file already at the write path is returned without any network
        // request; a zero-length file is downloaded again.
        String path = StorageUtil.getWritePath(localPath, StorageType.TYPE_IMAGE);
        File outputFile = new File(path);
        if (outputFile != null && outputFile.exists() && outputFile.isFile() && outputFile.length() > 0) {
            return outputFile;
        }

        for(int i = 0; i < retry; i++){
            // Checked twice: first to build the client, then to give up if init could not, for
            // example while the login flag is false.
            if(oss == null){
                init(UserCache.getContext());
            }
            if(oss == null){
                break;
            }
            try {
                InputStream input = oss.getObject(request).getObjectContent();
                // A null content stream returns nothing and falls through to the next attempt.
                if (input != null) {

                        String filePath = StorageUtil.getWritePath(localPath, StorageType.TYPE_IMAGE);
                        File file = new File(filePath);
                        // If a file exists at the recomputed path, outputFile is deleted before
                        // the new content is written.
                        if (file != null && file.exists() && file.isFile()) {
                            outputFile.delete();
                        }

                    FileOutputStream output = null;
                    try {
                        output = new FileOutputStream(outputFile);
                        // Copies in 4096-byte chunks; read returns -1 at the end of the stream.
                        byte[] buffer = new byte[4 * 1024];
                        int ch = -1;
                        while ((ch = input.read(buffer)) != -1) {
                            output.write(buffer, 0, ch);
                        }
                        output.flush();
                    } finally {
                        // Nested finally blocks close the input stream even if closing the output
                        // throws.
                        try {
                            if (output != null) {
                                output.close();
                            }
                        } finally {
                            input.close();
                        }
                    }
                    return outputFile;
                }
            } catch (ClientException e) {
                // 本地异常如网络异常等
                e.printStackTrace();
            } catch (ServiceException e) {
                // 服务异常
                if(e.getStatusCode() == 403){//签名过期
                    oss = null;
                    System.gc();
                    LogUtil.e(e.getRawMessage());
                }else{
                    // Any non-403 service error gives up at once with null.
                    return null;
                }
            } catch (IOException e) {
                // An I/O error removes the partly written file so that the cache check above
                // cannot mistake it for a complete download.
                outputFile.delete();
                return null;
            }
        }

        return null;
    }

    public static OssTaskExecutor getOssExecutor() {
        // Not synchronized; returns the executor built by init when one exists, otherwise builds
        // one here.
        if (executor == null) {
            executor = new OssTaskExecutor("KPL_OSS_TASK_EXECUTOR",
                    new OssTaskExecutor.Config(5, 20, 1000, true),
                    true);
        }
        return executor;
    }

    public static void downLoadFileAsync(final GetObjectRequest request, final String localPath, final OnDownloadListener listener) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // A null result, from cache miss plus failed attempts, reaches the listener as
                // onDownloadFailed.
                File file = syncDownLoadFile(request, 3, localPath);
                emitter.onNext(file);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                if (file != null) {
                    if (listener != null) {
                        listener.onDownloadSuccess(file);
                    }
                } else {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(listener != null){
                    listener.onDownloadFailed();
                }
            }
        });
    }


    /**
     * 同步获取对象输入流
     */
    private static InputStream sycnDownloadInput(String objectKey, int retry) {

        // Returns the raw object stream without reading or closing it, so whoever receives it owns
        // closing it.
        for(int i = 0; i < retry; i++){

            if(oss == null){
                init(UserCache.getContext());
            }
            if(oss == null){
                break;
            }
            // The key is resolved against the fixed bucket from Config.
            GetObjectRequest request = new GetObjectRequest(Config.bucket(), objectKey);
            try {
                InputStream input = oss.getObject(request).getObjectContent();
                return input;
            } catch (ClientException e) {
                // 本地异常如网络异常等
                e.printStackTrace();
            } catch (ServiceException e) {
                // 服务异常
                if(e.getStatusCode() == 403){//签名过期
                    oss = null;
                    System.gc();
                    LogUtil.e(e.getRawMessage());
                }else{
                    break;
                }
            }
        }

        return null;
    }

    public static void downLoadFileAsync(final String objectKey, final OnloadListener listener) {
        Observable.create(new ObservableOnSubscribe<InputStream>() {
            @Override
            public void subscribe(ObservableEmitter<InputStream> e) throws Exception {
                InputStream input = sycnDownloadInput(objectKey, 3);
                e.onNext(input);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<InputStream>() {
            @Override
            public void accept(InputStream inputStream) throws Exception {
                if(inputStream != null){
                    if(listener != null){
                        listener.onLoadSuccess(inputStream);
                    }
                }else{
                    if(listener != null){
                        // A null stream is reported with a fixed message, while an exception is
                        // reported with its own message.
                        listener.onLoadFailed(" input==null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(listener != null){
                    listener.onLoadFailed(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 下载回调
     */
    public interface OnDownloadListener {
        /**
         * The async methods deliver these callbacks on the Android main thread.
         */
        public abstract void onDownloading(int progress);
        public abstract void onDownloadSuccess(File result);
        public abstract void onDownloadFailed();
    }

    /**
     * 上传回调
     */
    public interface OnUploadListener {
        public abstract void onUploadSuccess();
        public abstract void onUploadFailed();
    }

    /**
     * 流下载回调
     */
    public interface OnloadListener {
        public abstract void onLoading(int progress);
        public abstract void onLoadSuccess(InputStream inputStream);
        public abstract void onLoadFailed(String msg);
    }

    /**
     * 下载任务
     */
    public static class OssDownloadTask implements Runnable {

        private GetObjectRequest getObjectRequest;
        /**
         * Passed on as localPath and resolved through StorageUtil as an image-type write path.
         */
        private String savePath;
        private OnDownloadListener listener;

        public OssDownloadTask(GetObjectRequest getObjectRequest, String savePath, OnDownloadListener listener) {
            this.getObjectRequest = getObjectRequest;
            this.savePath = savePath;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Only starts the async download and returns, so the transfer runs on the IO scheduler
            // rather than on the thread that runs this task.
            downLoadFileAsync(getObjectRequest, savePath, listener);
        }
    }
}
