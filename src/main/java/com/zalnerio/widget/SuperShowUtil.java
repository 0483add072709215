/*
 * Collects static helpers for display formatting and image loading. Small functions turn flags,
 * date strings, second counts and numeric levels into labels, drawable ids or pixel sizes.
 * loadImage shows a placeholder and loads web URLs and already-downloaded files through Glide. For
 * any other path it starts a background OSS download whose result replaces the image only if the
 * ImageView's tag still holds the same URL. isValidContextForGlide and formatPath support that
 * path.
 */
package com.zalnerio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.R;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class SuperShowUtil {
    private static final int IMAGE_BUFFER_TAG = 214357;

    /**
     * Only the value 1 selects the first label; every other value, including 0 and negatives, gets
     * the second, and the String overload compares against "1" exactly.
     */
    public static String getSexText(int isBoy) {
        return isBoy == 1 ? "男 生" : "女 生";
    }

    public static String getSexText(String isBoy) {
        return isBoy.equals("1") ? "男 生" : "女 生";
    }

    public static int getAvatarImage(int isBoy) {
        return isBoy == 1 ? R.drawable.kpl_avatar_boy : R.drawable.kpl_avatar_girl;
    }
    public static int getAvatarImage(String isBoy) {
        return isBoy.equals("1") ? R.drawable.kpl_avatar_boy : R.drawable.kpl_avatar_girl;
    }
    /**
     * 提取时间字符串
     * @param dateTime 日期时间
     */
    public static String getKlassTime(String dateTime) {
        // Keeps the last 11 characters; a shorter or null input throws inside the try and the
        // empty string is returned.
        String result = "";
        try {
            result = dateTime.substring(dateTime.length() - 11);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 提取班级课程中的日期：2014-12-10
     *
     * @param dateTime 课程年月日
     */
    public static String getKlassDateofWord(String dateTime) {
        // Starts as the input so that a string too short for the substrings below, or null, comes
        // back unchanged.
        String result = dateTime;
        try {
            String monthStr = dateTime.substring(5, 7);
            String dayStr = dateTime.substring(8, 10);
            // Example: "2014-12-10" takes "12" from indexes 5–6 and "10" from 8–9, giving 12月10日.
            result = monthStr + "月" + dayStr + "日";
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 提取班级课程中的日期：2014-12-10
     *
     * @param dateTime 课程年月日
     */
    public static String getKlassDate(String dateTime) {
        String result = dateTime;
        try {
            String monthStr = dateTime.substring(5, 7);
            String dayStr = dateTime.substring(8, 10);
            // Example: "2014-12-10" becomes "12.10"; input shorter than 10 characters is returned
            // as given.
            result = monthStr + "." + dayStr;
        } catch (Exception e) {
        }
        return result;
    }

    public static String secondToTime(long second) {
        return secondToTime((int) second);
    }

    /**
     * Output is MM:SS under one hour and HH:MM:SS from one hour up, each field at least two
     * digits; zero and negatives give 00:00.
     */
    public static String secondToTime(int second) {
        String timeStr;
        int hour;
        int minute;
        int secondS;
        if (second <= 0) {
            return "00:00";
        } else {
            minute = second / 60;
            if (minute < 60) {
                secondS = second % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(secondS);
            } else {
                hour = minute / 60;
                // Anything of 100 hours or more, such as 360000 s, is capped to this fixed string
                // rather than printing three hour digits.
                if (hour > 99) {
                    return "99:59:59";
                } else {
                    minute = minute % 60;
                    // Example: 3725 s is 62 minutes, so hour 1, minute 2 and 3725 − 3600 − 120 = 5
                    // seconds, printed 01:02:05; 125 s stays in the short branch as 02:05.
                    secondS = second - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(secondS);
                }
            }
            return timeStr;
        }
    }

    /**
     * Pads only 0–9 with a leading zero; larger numbers and negatives are printed as is.
     */
    private static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: at density 2.0, 10.3
        // dp gives 20.6 + 0.5 = 21.1, so 21 px; px2dip uses the same rounding in reverse.
        return (int) (dipValue * scale + 0.5F);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (spValue * scale + 0.5f);
    }

    public static void loadImage(String url, int defaultRes, ImageView view) {
        loadImage(view.getContext(), url, defaultRes, view);
    }

    public static void loadImage(@NonNull Context context, String url, int defaultRes, ImageView view) {
        // The tag is written before any branch, so a later call for the same view overwrites it;
        // the download callback checks it before replacing the image.
        view.setTag(R.id.image_buffer_tag_id, url);
        // Held weakly so queued work does not keep the view alive; get() may be null by the time a
        // callback runs.
        WeakReference<ImageView> imageRef = new WeakReference<>(view);

        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(defaultRes).priority(Priority.HIGH);
        if (url == null || url.isEmpty()) {
            Glide.with(context).load(defaultRes).apply(requestOptions).into(view);
            return;
        }
        if (url.startsWith("http")) {
            // 网络链接直接加载
            Glide.with(context).load(url).apply(requestOptions).into(view);
        } else {
            // 使用OSS进行获取，要先检查本地文件是否已经存在，
            // 不存在就先进行加载默认图标，同时进行下载，下载好之后在进行替换图片
            String localPath = StorageUtil.getWritePath(formatPath(url), StorageType.TYPE_IMAGE);
            // The cache path and the OSS object key below both use the URL with one leading slash
            // removed, so "/a.png" and "a.png" share one file.
            File file = new File(localPath);
            // 图片已经被下载到了本地，直接进行加载
            if (file.exists() && file.isFile() && file.length() > 0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    boolean validContextForGlide = isValidContextForGlide(context);
                    // A usable context that is not a BaseActivity loads on the current thread; a
                    // BaseActivity posts the load to its UI thread; an invalid context loads
                    // nothing, so the view keeps what it showed.
                    if (validContextForGlide && !(context instanceof BaseActivity)) {
                        Glide.with(UserCache.getContext()).load(file).apply(requestOptions).into(view);
                    } else if (validContextForGlide) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(UserCache.getContext()).load(file).apply(requestOptions).into(imageRef.get());
                            }
                        });
                    }
                } else {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(UserCache.getContext()).load(file).into(imageRef.get());
                        }
                    });
                }
                // Returning here skips the download, so this method never refreshes a cached file
                // from OSS.
                return;
            }
            // 都不匹配，先进行加载默认图片，然后下载，在进行替换
            Glide.with(context).load(defaultRes).apply(requestOptions).into(view);

            final WeakReference<Context> contextRef = new WeakReference<>(context);
            // 记录本次请求的 url，用于下载完成后校验 ImageView 是否仍显示该图片
            final String bufferTag = url;
            // 将本地地址转成 OSS 下载的地址进行下载
            GetObjectRequest get = new GetObjectRequest(Config.bucket(), formatPath(url));
            // 提交一个后台下载任务
            OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, url, new OssClientUtil.OnDownloadListener() {

                @Override
                public void onDownloading(int percent) {

                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                public void onDownloadSuccess(File file) {
                    LogUtil.e("下载了111:" + file.getName());
                    // 图片下载成功之后，需要在主线程里更新 UI
                    final Context context = contextRef.get();
                    // Only a live BaseActivity delivers the result, since its runOnUiThread is
                    // used to touch the view; any other context leaves the placeholder in place.
                    if(context != null && context instanceof BaseActivity) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView imageView = imageRef.get();
                                // 在 ImageView 的 Tag 里记录的 Buffer Tag 和一开始设置的 Buffer Tag 相同
                                // 表示此时 ImageView 仍然期望显示（正在显示）的还是这张图片
                                if (imageView != null && bufferTag.equals(imageView.getTag(R.id.image_buffer_tag_id))) {
                                    updateImageView(imageView, file);
                                }
                            }
                            // 更新 imageView 的显示图案
                            private void updateImageView(ImageView imageView, File file) {
                                Glide.with(UserCache.getContext()).load(file).apply(requestOptions).into(imageView);
                            }
                        });
                    }
                }

                // Failures leave the default image showing; nothing is retried.
                @Override
                public void onDownloadFailed() {

                }
            }));
        }
    }

    public static String formatPath(String path) {
        if (path.startsWith("/")) {
            return path.substring(1);
        }
        return path;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isValidContextForGlide(Context context) {
        // Null, or an Activity that is destroyed or finishing, is rejected; any other context,
        // such as an Application, is accepted.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    public static boolean verifyError(String error){
        return error != null && error.length() > 0;
    }

    public static int getNetEnvIcon(int level){
        // -1 and 4 share one drawable, as do 0 and 1; any level not listed falls back to the same
        // drawable as 2.
        switch (level){
            case -1:
                return R.drawable.kpl_net_detect_very_bad;
            case 0:
            case 1:
                return R.drawable.kpl_net_detect_good;
            case 2:
                return R.drawable.kpl_net_detect_poor;
            case 3:
                return R.drawable.kpl_net_detect_bad;
            case 4:
                return R.drawable.kpl_net_detect_very_bad;
            case 10:
                return R.drawable.kpl_net_detect_broken;
        }
        return R.drawable.kpl_net_detect_poor;
    }

    public static int calculationNetQuality(int downloadQuality, int upLoadQuality){
        // Either side at -1 or 4 forces -1; otherwise an upload of 100 is ignored and the download
        // value returned, else the larger of the two. Examples: (2, 3) gives 3, (1, 100) gives 1,
        // (0, 4) gives -1.
        if (downloadQuality == -1 ||
                downloadQuality == 4 ||
                upLoadQuality == -1 ||
                upLoadQuality == 4){
            return -1;
        } else if (upLoadQuality == 100){
            return downloadQuality;
        } else {
            return Math.max(downloadQuality, upLoadQuality);
        }
    }

    public static String formatNetEnv(int level){
        // Uses the same level grouping as getNetEnvIcon, but unlisted levels get their own label
        // instead of sharing level 2's.
        switch (level){
            case -1:
                return "极差";
            case 0:
            case 1:
                return "良好";
            case 2:
                return "一般";
            case 3:
                return "较差";
            case 4:
                return "极差";
            case 10:
                return "离线";
            default:
                return "检测中";
        }
    }

    public static String getEnvTitle(String apiEnv) {
        String title;
        // Any code other than the three listed gets the same title as "P"; a null argument makes
        // the String switch throw NullPointerException.
        switch (apiEnv) {
            case "P":
                title = "当前环境是P环境";
                break;
            case "T":
                title = "当前环境是T环境";
                break;
            case "D":
                title = "当前环境是D环境";
                break;
            default:
                title = "当前环境是P环境";
        }
        return title;
    }
}
