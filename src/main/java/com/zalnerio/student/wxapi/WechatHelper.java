/*
 * Wraps one WeChat SDK handle for the app, used to share text, images, webpages and mini-program
 * cards, launch a mini program, pay, and save media to the gallery. The private constructor
 * creates and registers the handle once, and getInstance guards that step with a double-checked
 * lock; every send goes through the shared static api. Each share method first checks that WeChat
 * is installed, then builds a WXMediaMessage, wraps it in a SendMessageToWX.Req with a time-based
 * transaction, and sends it. Image sources that are not http URLs are fetched from an OSS bucket
 * on the OSS executor, and the share finishes in the download callback.
 */
package com.zalnerio.student.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.BitmapUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class WechatHelper {

    /**
     * Lower bound used by isAvailable together with the install check.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * 获取IWXAPI操作类
     */
    private static IWXAPI api;
    /**
     * Lazily created singleton; the constructor also fills the static api, so api stays null until
     * getInstance has run once.
     */
    private static WechatHelper instance;

    /**
     * Private so that the only construction path is getInstance, which keeps one registered handle
     * for the process.
     */
    private WechatHelper() {
        api = WXAPIFactory.createWXAPI(UserCache.getContext(), "YOUR_WECHAT_APP_ID",
                true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Exceptions are only logged; the static api and instance are kept, so getInstance does not
     * register again afterwards.
     */
    public void unregister() {
        try {
            api.unregisterApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WechatHelper getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each building and registering an instance.
        if (instance == null) {
            synchronized (WechatHelper.class) {
                if (instance == null) {
                    instance = new WechatHelper();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * @param msg  分享的文本
     * @param flag 0:分享到好友会话，1:分享到朋友圈，2:分享到收藏
     */
    public void WeChatShare1(String msg, int flag) {
        if (!isInstalledWeChat()) {
            KplToast.INSTANCE.postError("你还没有安装微信哟");
            return;
        }
        WXTextObject webpage = new WXTextObject();
        webpage.text = msg;
        WXMediaMessage msg2 = new WXMediaMessage();
        msg2.mediaObject = webpage;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the prefix followed by System.currentTimeMillis(); this text share
        // also uses the "webpage" prefix.
        req.transaction = buildTransaction("webpage");
        req.message = msg2;
        // flag is copied into scene unchecked, so it must be one of the scene values in the
        // Javadoc above.
        req.scene = flag;
        api.sendReq(req);
    }

    public void WeChatShare2(String title, String des, Bitmap bmp, int flag) {
        if (!isInstalledWeChat()) {
            KplToast.INSTANCE.postError("你还没有安装微信哟");
            return;
        }
        // The bitmap itself is embedded and no thumbnail is set; it is not recycled here, so the
        // caller still owns it.
        WXImageObject localImgObj = new WXImageObject(bmp);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.title = title;
        mediaMessage.description = des;
        mediaMessage.mediaObject = localImgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * @param title   主题title
     * @param bmpUrl  图片地址
     * @param webUrl  内容地址
     * @param actFlag 0:分享到好友会话，1:分享到朋友圈，2:分享到收藏
     */
    public void weChatShare(final String title, String bmpUrl, final String webUrl, final int actFlag) {
        if (!isInstalledWeChat()) {
            KplToast.INSTANCE.postError("你还没有安装微信哟");
            return;
        }
        // A non-null bmpUrl without an "http" prefix is treated as an OSS object key. A null or
        // http value takes the else branch, which downloads synchronously on the calling thread.
        if ((bmpUrl != null) && !bmpUrl.startsWith("http")) {
            GetObjectRequest request = new GetObjectRequest(Config.bucket(),
                    SuperShowUtil.formatPath(bmpUrl));
            OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(request,
                    SuperShowUtil.formatPath(bmpUrl),
                    new OssClientUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // file 就是本地存储的路径
                            WXWebpageObject webpage = new WXWebpageObject();
                            // The message is built only after the download completes, so the
                            // downloaded file can be used as its thumbnail.
                            webpage.webpageUrl = webUrl;
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.title = title;
                            msg.mediaObject = webpage;
                            try {
                                // 本地
                                Bitmap thumbBmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                                int width = thumbBmp.getWidth();
                                // Scales to width 150 and keeps the aspect ratio with integer
                                // division: a 600x400 image gives 150 * 400 / 600 = 100, so the
                                // thumbnail is 150x100.
                                Bitmap scaledBmp = Bitmap.createScaledBitmap(thumbBmp, 150, 150 * thumbBmp.getHeight
                                        () / width, false);
                                // bmpToByteArray recycles scaledBmp, and the full-size decode is
                                // recycled next, so neither bitmap outlives this callback.
                                msg.thumbData = bmpToByteArray(scaledBmp, true);
                                // 释放资源了喔
                                thumbBmp.recycle();
                            } catch (Exception e) {
                                // Any decode or scaling failure is only logged, and the share is
                                // still sent, without thumbData.
                                e.printStackTrace();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = actFlag;
                            api.sendReq(req);
                        }

                        @Override
                        public void onDownloadFailed() {
                            // When the download fails, nothing is sent to WeChat; the user only
                            // sees an error toast.
                            KplToast.INSTANCE.postError("分享出错了，请稍后重试");
                        }

                        @Override
                        public void onDownloading(int status) {
                        }
                    }
            ));
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = title;
            msg.mediaObject = webpage;
            try {
                // GetLocalOrNetBitmap returns null on IO failure, including a null URL.
                // createScaledBitmap then throws, the catch below logs it, and the webpage is
                // shared without a thumbnail.
                Bitmap thumbBmp = GetLocalOrNetBitmap(bmpUrl);
                // Forces 150x150 whatever the source aspect ratio, unlike the OSS branch, which
                // keeps the ratio.
                thumbBmp = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = actFlag;
            api.sendReq(req);
        }
    }

    /**
     * The image is passed to WeChat by file path, and only a 150x150 JPEG thumbnail travels as
     * bytes. isTimeLine picks the timeline scene when true and the chat scene when false.
     */
    public void shareLocalImage(boolean isTimeLine, String filePath) {
        if (!isInstalledWeChat()) {
            KplToast.INSTANCE.postError("你还没有安装微信哟");
            return;
        }

        // If the path cannot be decoded, bitmap is null and the scaling step below throws out of
        // this method, since nothing here catches it.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(filePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The full-size bitmap is freed as soon as the thumbnail exists, unless it already was
        // 150x150 and is the thumbnail; the thumbnail itself is recycled inside bmpToByteArray.
        if (thumbnail != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = bmpToByteArray(thumbnail, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "kpl" prefix is used here instead of buildTransaction, but the rest is the same time
        // in milliseconds.
        req.transaction = "kpl" + Long.toString(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    /**
     * 根据图片地址，获取网络服务器图片，然后转换成我们需要的Bitmap对象
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // Reads the whole stream into memory in 1 KB chunks and then decodes it. Returns null on
        // any IOException, including a malformed URL, and decodeByteArray may also return null
        // when the bytes are not an image.
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Flushing pushes the last partly filled buffer into dataStream; without it, up to
            // 1024 trailing bytes could be missing from toByteArray.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[1024];
        int read;
        // read returns -1 only at end of stream; each chunk is written with its real length, so a
        // short final read is not padded.
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * Returns null for a null bitmap; otherwise encodes a JPEG at quality 80 and, unlike
     * bmpToByteArray, leaves the bitmap unrecycled.
     */
    public static byte[] parseBitmapToBytes(Bitmap bitmap) {
        byte[] result = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            result = baos.toByteArray();
        }

        return result;
    }

    /**
     * tag 1 shares to the timeline and any other value to chat. http URLs are cached in the "H5"
     * write path under the MD5 of the URL and reused when present; any other value is fetched as
     * an OSS key.
     */
    public void wechatShareMedia(final String mediaUrl, final int tag) {
        if (!isInstalledWeChat()) {
            KplToast.INSTANCE.postError("你还没有安装微信哟");
            return;
        }
        LogUtil.e("wechatShareMedia mediaUrl:" + mediaUrl + " tag:" + tag);
        // Null, empty and the literal "undefined" are all rejected with one error toast before any
        // download starts.
        if ((mediaUrl != null) && !mediaUrl.equals("") && !mediaUrl.equals("undefined")) {
            if (mediaUrl.startsWith("http")) {
                final String path = StorageUtil.getWritePath("H5",
                        StorageType.TYPE_FILE);
                File file = new File(path, MD5.getStringMD5(mediaUrl));
                // A cache hit needs a non-empty regular file, so a zero-length leftover from an
                // earlier attempt causes a fresh download into the same name.
                if (file.exists() && file.isFile() && (file.length() > 0)) {
                    // getInstance() returns this same singleton, so the share uses the shared api
                    // handle.
                    getInstance().shareLocalImage(tag == 1, file.getAbsolutePath());
                } else {
                    NetUtil.getInstance().download(mediaUrl, path, MD5.getStringMD5(mediaUrl),
                            new NetUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    getInstance().shareLocalImage(tag == 1, file.getAbsolutePath());
                                }

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadFailed() {
                                    KplToast.INSTANCE.postError("分享出错了，请稍后重试");
                                }
                            });
                }
            } else {
                GetObjectRequest request = new GetObjectRequest(Config.bucket(),
                        SuperShowUtil.formatPath(mediaUrl));
                OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(request,
                        SuperShowUtil.formatPath(mediaUrl),
                        new OssClientUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                getInstance().shareLocalImage(tag == 1, file.getAbsolutePath());
                            }

                            @Override
                            public void onDownloadFailed() {
                                KplToast.INSTANCE.postError("分享出错了，请稍后重试");
                            }

                            @Override
                            public void onDownloading(int status) {
                            }
                        }));
            }
        } else {
            KplToast.INSTANCE.postError("哇哦，分享出错了～");
        }
    }

    /**
     * Follows the same routing and caching rules as wechatShareMedia, but saves the decoded image
     * to the gallery. It is static and does not touch the WeChat handle, so no install check is
     * needed.
     */
    public static void downloadMedia(final String mediaUrl) {
        LogUtil.e("downloadMedia mediaUrl:" + mediaUrl);
        if ((mediaUrl != null) && !mediaUrl.equals("") && !mediaUrl.equals("undefined")) {
            if (mediaUrl.startsWith("http")) {
                final String path = StorageUtil.getWritePath("H5",
                        StorageType.TYPE_FILE);
                File file = new File(path, MD5.getStringMD5(mediaUrl));
                if (file.exists() && file.isFile() && (file.length() > 0)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The gallery file name comes from MD5.getStreamMD5 applied to the cached
                    // file's path, while the cache name comes from getStringMD5 of the URL.
                    BitmapUtil.saveBmp2Gallery(UserCache.getContext(), bitmap, MD5.getStreamMD5(file.getAbsolutePath()));
                    KplToast.INSTANCE.postInfo("保存成功");
                } else {
                    NetUtil.getInstance().download(mediaUrl, path, MD5.getStringMD5(mediaUrl),
                            new NetUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    BitmapUtil.saveBmp2Gallery(UserCache.getContext(), bitmap, MD5.getStreamMD5(file
                                            .getAbsolutePath()));
                                    KplToast.INSTANCE.postInfo("保存成功");
                                }

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadFailed() {
                                    KplToast.INSTANCE.postError("下载出错了，请稍后重试");
                                }
                            });
                }
            } else {
                GetObjectRequest request = new GetObjectRequest(Config.bucket(),
                        SuperShowUtil.formatPath(mediaUrl));
                OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(request,
                        SuperShowUtil.formatPath(mediaUrl),
                        new OssClientUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                BitmapUtil.saveBmp2Gallery(UserCache.getContext(), bitmap, MD5.getStreamMD5
                                        (file.getAbsolutePath()));
                                KplToast.INSTANCE.postInfo("保存成功");
                            }

                            @Override
                            public void onDownloadFailed() {
                                KplToast.INSTANCE.postError("下载出错了，请稍后重试");
                            }

                            @Override
                            public void onDownloading(int status) {
                            }

                        }));
            }
        } else {
            KplToast.INSTANCE.postError("下载出错了，请稍后重试");
        }
    }

    /**
     * Encodes a JPEG at quality 50, the size used for share thumbnails. Recycling happens only
     * after compress, because the pixels are needed until the bytes are in output.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Share methods return early with a toast when this is false; pay and openMiniProgram do not
     * call it.
     */
    public boolean isInstalledWeChat() {
        return api.isWXAppInstalled();
    }

    /**
     * True only when the client is installed and reports at least TIMELINE_SUPPORTED_VERSION.
     */
    private boolean isAvailable() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * A null type yields only the millisecond time; otherwise the type is followed by the time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public interface SucceedAndFailedHandler {
        void onSuccess(Object o);

        void onFailure(int status);
    }

    /**
     * Copies the server-supplied order fields into a PayReq, with the app id fixed. No install
     * check runs, and WXPayEntryActivity handles pay-type responses.
     */
    public void pay(String partnerId, String prepayId, String timestamp, String nonceStr, String packageValue, String sign) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.packageValue = packageValue;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * data is used as thumbData unchanged, with no scaling or compression; the scene is always
     * chat.
     */
    public void shareMainTeacherMiniProgram(String path, byte[] data) {
        LogUtil.d("WechatHelper", "shareMainTeacherMiniProgram");
        if (!isInstalledWeChat()) {
            KplToast.INSTANCE.postError("你还没有安装微信哟");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_TEACHER_MINI_PROGRAM_ID";      // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "老师你快帮我看看弹的怎么样？你的建议对我的进步很重要";               // 小程序消息title
        msg.description = "转发点评详情";          // 小程序消息desc
        msg.thumbData = data;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * bmpId and the stored USER_MOBILE value, empty when none is stored, are put into the
     * mini-program path as-is. No install check runs before sending.
     */
    public void openMiniProgram(String bmpId) {
        LogUtil.d("WechatHelper", "openMiniProgram");
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = "YOUR_BIZ_MINI_PROGRAM_ID";
        launchMiniProgramReq.path = "/pages/loading/loading?isApp=1&bargain_id=" + bmpId +
                "&mobile=" + Prefs.getString("USER_MOBILE", "");
        launchMiniProgramReq.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(launchMiniProgramReq);
    }
}
