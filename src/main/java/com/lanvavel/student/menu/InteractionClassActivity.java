/*
 * Hosts a WebView screen that loads a launch URL with login cookies and a bearer header. Page
 * scripts get a bridge object named kpl for navigation, sharing to WeChat and saving images, and
 * the layout switches between a titled mode and a video mode. The start overloads pack extras;
 * onCreate reads them in parseIntent, configures the WebView in initData, then calls initRefresh,
 * whose autoRefresh triggers the first load. MyWebViewClient records pageUrl and error state,
 * while MyWebChromeClient handles full-screen video, titles, permission prompts and file choosing,
 * with results routed back through the activity's onActivityResult. Bridge calls and page
 * callbacks write the share fields that the share buttons later read.
 */
package com.lanvavel.student.menu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.common.arouter.RouterViewService;
import com.zalnerio.net.NetUtil;
import com.zalnerio.student.wxapi.WechatHelper;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.BitmapUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.compress.Compress;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.util.system.InstallUtil;
import com.zalnerio.util.system.SysInfoUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.ActivityInteractionClassBinding;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 互动课堂
 */
@Route(path = "/app/webview")
public class InteractionClassActivity extends BaseActivity<ActivityInteractionClassBinding> implements View.OnClickListener {
    /**
     * Fixed header text, applied in initData only when isUpdateTitle is false.
     */
    private String title;
    /**
     * Launch URL: every pull-to-refresh reloads it, it receives the cookies, and its host is the
     * base for the tokenForPage and onPermissionRequest host checks.
     */
    private String url;
    /**
     * Title of the last page that finished without error; used only as the tracking value when
     * sharing.
     */
    private String currentTitle = "";
    /**
     * Link shared by the WeChat buttons. It is replaced with view.getUrl() whenever progress
     * reaches 100, and in between by a non-empty "url" key from getShareInfo.
     */
    private String currentUrl = "";
    /**
     * Share title, thumbnail and id start from the intent extras and are then overwritten by the
     * bridge's getShareInfo overloads; onClick reads whatever was written last.
     */
    private String shareTitle = "";
    private String shareThumb = "";
    private String id = "";
    /**
     * True makes onReceivedTitle and onPageFinished copy each page title into the header.
     */
    private boolean isUpdateTitle; //页面title跟随变化
    /**
     * When true, switchShare(true) shows the header share button; when false the share buttons
     * stay hidden whatever the page is.
     */
    private boolean isHideShareMenu; //为true时显示分享按钮
    /**
     * Set only when a non-empty share title came in the intent; picks the sharePosition label in
     * the share tracking event.
     */
    private boolean isMedia; // 是否是新媒体
    /**
     * True between onShowCustomView and onHideCustomView, which makes onKeyDown treat Back as
     * leaving full screen.
     */
    private boolean isFullScreen; // 全屏播放模式
    /**
     * Kept so onActivityResult and onKeyDown can reach the client's pending callbacks and custom
     * view; it is assigned in initData during onCreate.
     */
    private MyWebChromeClient chromeClient;
    /**
     * Written in onPageStarted on the UI thread and read by tokenForPage from bridge calls, which
     * WebView runs on a background thread; volatile makes the latest page visible there.
     */
    private volatile String pageUrl; // 当前主框架页面地址

    /**
     * 启动Activity
     *
     * @param context       上下文
     * @param url           跳转链接
     * @param title         页面标题
     * @param isUpdateTitle 是否拦截title
     */
    public static void start(Context context, String url, String title, boolean isUpdateTitle) {
        // Puts no IS_HIDE_SHARE extra, so parseIntent reads false and the share flag comes only
        // from the URL test.
        Intent intent = new Intent();
        intent.setClass(context, InteractionClassActivity.class);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("IS_UPDATE_TITLE", isUpdateTitle);
        context.startActivity(intent);
    }

    /**
     * 启动Activity
     *
     * @param context       上下文
     * @param url           跳转链接
     * @param title         页面标题
     * @param isUpdateTitle 是否拦截title
     * @param hideShare     是否隐藏分享
     */
    public static void start(Context context, String url, String title, boolean isUpdateTitle, boolean hideShare) {
        // Passing hideShare as true forces isHideShareMenu to false in parseIntent, so the share
        // button stays hidden on every page.
        Intent intent = new Intent();
        intent.setClass(context, InteractionClassActivity.class);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("IS_UPDATE_TITLE", isUpdateTitle);
        intent.putExtra("IS_HIDE_SHARE", hideShare);
        context.startActivity(intent);
    }

    /**
     * 启动新媒体Activity   用于新媒体
     *
     * @param context       上下文
     * @param url           跳转链接
     * @param title         页面标题
     * @param isUpdateTitle 是否拦截title
     * @param shareThumb    分享缩略图
     * @param shareTitle    分享标题
     * @param id            分享id
     */
    public static void start(Context context, String url, String title, boolean isUpdateTitle, String shareThumb, String shareTitle, String id) {
        // A non-empty shareTitle here makes parseIntent set isMedia, which changes the tracking
        // label to the media one.
        Intent intent = new Intent();
        intent.setClass(context, InteractionClassActivity.class);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("SHARE_THUMB", shareThumb);
        intent.putExtra("IS_UPDATE_TITLE", isUpdateTitle);
        intent.putExtra("SHARE_TITLE", shareTitle);
        intent.putExtra("SHARE_ID", id);
        context.startActivity(intent);
    }

    /**
     * Called from onCreate before initData, which depends on url, title and isUpdateTitle being
     * filled.
     */
    private void parseIntent() {
        title = getIntent().getStringExtra("WEB_TITLE");
        url = getIntent().getStringExtra("WEB_URL");
        // A missing extra defaults to true, so page titles replace the header unless a caller
        // passes false.
        isUpdateTitle = getIntent().getBooleanExtra("IS_UPDATE_TITLE", true);

        // The first two start overloads put none of these extras, so the fields become null here
        // instead of the empty-string initial values.
        shareThumb = getIntent().getStringExtra("SHARE_THUMB");
        shareTitle = getIntent().getStringExtra("SHARE_TITLE");
        id = getIntent().getStringExtra("SHARE_ID");
        // A null or empty share title leaves isMedia false.
        if (shareTitle != null && shareTitle.length() > 0) {
            isMedia = true;
        }
        // A URL matching the poster prefix or ending in "klassCards" sets the flag false; every
        // other URL, including a null one, sets it true.
        if (url != null && (url.contains("http://parent.example/app/go_poster?") || url.endsWith("klassCards"))) {
            isHideShareMenu = false;
        } else {
            isHideShareMenu = true;
        }
        // Runs after the URL test, so an IS_HIDE_SHARE of true overrides either result.
        if (getIntent().getBooleanExtra("IS_HIDE_SHARE", false)) {
            isHideShareMenu = false;
        }
    }

    /**
     * The order matters: the binding must exist before parseIntent and initData touch views, and
     * initRefresh comes last because its autoRefresh starts loading only after clients, cookies
     * and the bridge are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Web settings, clients, cookies and the bridge must be in place before initRefresh
        // triggers the first load.
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.activity_interaction_class);
        parseIntent();
        initData();
        initRefresh();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        // The IS_NEW_LEARNING flag makes the tips overlay show at most once. It is written before
        // the overlay is displayed, so the overlay never returns even if the user leaves without
        // tapping the button.
        boolean firstOpen = Prefs.getBoolean("IS_NEW_LEARNING", false);
        if (!firstOpen) {
            // The overlay only appears when the launch URL equals this exact home address; any
            // other URL leaves the flag unset.
            if (url != null && url.equals("http://app-h5.example/home")) {
                Prefs.putBoolean("IS_NEW_LEARNING", true);
                binding.flNewTips.setVisibility(View.VISIBLE);
                binding.tipsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.flNewTips.setVisibility(View.GONE);
                    }
                });
            }
        }
        // When titles follow the page, the header stays empty until the first title arrives.
        if (!isUpdateTitle) {
            binding.interactionTitle.setText(title);
        }
        // All six click targets share onClick, which dispatches on view id.
        binding.interactionBack.setOnClickListener(this);
        binding.interactionVideoBack.setOnClickListener(this);
        binding.interactionShare.setOnClickListener(this);
        binding.interactionVideoShare.setOnClickListener(this);
        binding.shareWechat0.setOnClickListener(this);
        binding.shareWechat1.setOnClickListener(this);
        // web调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webview.setWebContentsDebuggingEnabled(false);
        }
        WebSettings settings = binding.webview.getSettings();
        //JavaScript是否可用
        settings.setJavaScriptEnabled(true);
        //是否允许WebView访问内容URL（Content Url），默认允许。WebView可以从一个需要权限的网络加载内容，设置为false则禁止加载内容URL，但资源(assets)和资源(resources)仍然可以访问。
        settings.setAllowContentAccess(true);
        //是否允许访问文件
        settings.setAllowFileAccess(true);  //设置可以访问文件
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //是否显示缩放按钮
        settings.setDisplayZoomControls(true);
        //设置WebView是否使用预览模式加载界面
        settings.setUseWideViewPort(true);
        //是否放大或缩小 ,让页面在适配屏幕的前提下尽可能的显示完整页面
        settings.setLoadWithOverviewMode(true);
        //是否支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 支持autoplay,
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The setting is applied through reflection; any failure is only printed, so setup carries
        // on with the WebView default.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = settings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(settings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是否支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // The same instance is stored in chromeClient so the activity can later forward results
        // and Back presses to it.
        chromeClient = new MyWebChromeClient();
        binding.webview.setWebChromeClient(chromeClient);
        binding.webview.setWebViewClient(new InteractionClassActivity.MyWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);  //不允许混合内容
        }
        // The cookies are stored against the launch URL, so only requests to that URL's domain
        // carry them.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启cookie
            cookieManager.setAcceptThirdPartyCookies(binding.webview, true);
        }
        cookieManager.setAcceptCookie(true);
        //使用cookie传递数据
        cookieManager.setCookie(url, "token=Bearer " + Prefs.getString("TOKEN", ""));
        cookieManager.setCookie(url, "user_id=" + Prefs.getString("USER_ID", ""));
        // Device type is "4" on tablets and "3" otherwise; getDeviceInfo and these cookies use the
        // same rule.
        cookieManager.setCookie(url, "device_type=" + (ScreenUtil.isTablet ? "4" : "3"));
        cookieManager.setCookie(url, "device_name=" + SysInfoUtil.getPhoneName());
        cookieManager.setCookie(url, "app_version=" + InstallUtil.getVersionName(UserCache.getContext()));
        cookieManager.setCookie(url, "device_system=" + SysInfoUtil.getBuildVersion());
        // flush writes the cookies to storage right away instead of waiting for the cookie
        // manager's own sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        // JsInterface's annotated methods become callable from page scripts as the kpl object; the
        // token-returning ones go through tokenForPage.
        binding.webview.addJavascriptInterface(new JsInterface(), "kpl");
    }

    /**
     * 当前页面与启动链接同域时返回token，否则返回空字符串
     */
    private String tokenForPage() {
        // pageUrl is read once into a local so the null check and the host parse see the same
        // value even if a new page starts meanwhile.
        String page = pageUrl;
        if (url == null || page == null) {
            return "";
        }
        // Hosts are compared case-insensitively. A page on the launch host gets the saved token; a
        // page on any other host, or one whose host parses to null, gets "".
        String baseHost = Uri.parse(url).getHost();
        String pageHost = Uri.parse(page).getHost();
        if (baseHost == null || !baseHost.equalsIgnoreCase(pageHost)) {
            return "";
        }
        return Prefs.getString("TOKEN", "");
    }

    /**
     * JS接口类
     */
    public class JsInterface {
        /**
         * 跳转到首页的课表
         */
        @JavascriptInterface
        public void toSchedule() {
            // Posts a toSchedule event to the tab-switching service, asks the home and schedule
            // services to refresh, then closes this screen so the schedule tab is visible.
            BaseRouterViewService switchTab = (BaseRouterViewService) ARouter.getInstance().build("/menu/switch/tab").navigation();
            Bundle bundle = new Bundle();
            bundle.putString("action", "toSchedule");
            switchTab.postEvent(binding.webview, bundle);
            // 刷新课表页面
            IMRouterService refresh = (IMRouterService) ARouter.getInstance().build("/home/refresh").navigation();
            refresh.postMsg("");
            IMRouterService refresh_schedule = (IMRouterService) ARouter.getInstance().build("/schedule/refresh").navigation();
            refresh_schedule.postMsg("");
            finish();
        }

        /**
         * 跳转到客服页面
         */
        @JavascriptInterface
        public void toKefu() {
            // Hands a toKefu event to the route service and leaves this screen open.
            RouterViewService kefu = (RouterViewService) ARouter.getInstance().build("/kefu/enter").navigation();
            Bundle bundle = new Bundle();
            bundle.putString("action", "toKefu");
            kefu.postEvent(binding.webview, bundle);
        }

        /**
         * 获取token
         */
        @JavascriptInterface
        public String getToken() {
            // Always prefixes "Bearer ", so a page on another host receives "Bearer " followed by
            // nothing.
            return "Bearer " + tokenForPage();
        }

        /**
         * 获取页面分享数据
         */
        @JavascriptInterface
        public void getShareInfo(String json) {
            // Each key is optional and only present keys overwrite fields: "kID" fills id, and
            // "url" replaces currentUrl only when non-empty. Malformed JSON is printed, and any
            // fields set before the failure stay set.
            LogUtil.e("分享海报需要参数:"+json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                if(jsonObject.has("title")) {
                    shareTitle = jsonObject.getString("title");
                }
                if(jsonObject.has("cover")){
                    shareThumb = jsonObject.getString("cover");
                }
                if(jsonObject.has("kID")){
                    id = jsonObject.getString("kID");
                }
                if(jsonObject.has("url") && jsonObject.getString("url").length() > 0){
                    currentUrl = jsonObject.getString("url");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        /**
         * 获取页面分享数据
         */
        @JavascriptInterface
        public void getShareInfo(String shareTitle, String shareThumb) {
            // Overwrites both fields unconditionally, including with null values from the page.
            InteractionClassActivity.this.shareTitle = shareTitle;
            InteractionClassActivity.this.shareThumb = shareThumb;
        }

        /**
         * 获取设备信息
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            // Joins the values with "?" separators. On a phone with token T this yields
            // "token=Bearer T?device_type=3?device_name=…?device_system=…", and an off-host page
            // gets an empty token part.
            return "token=Bearer " + tokenForPage() + "?device_type=" + (ScreenUtil.isTablet ? "4" : "3") + "?device_name=" + SysInfoUtil.getPhoneName() + "?device_system=" + SysInfoUtil.getBuildVersion();
        }

        /**
         * 分享至微信
         *
         * @param shareUrl   分享网址
         * @param shareTitle 分享标题
         * @param shareThumb 分享缩略图
         * @param tag        0 微信好友  1微信朋友圈
         */
        @JavascriptInterface
        public void wechatShareWeb(String shareUrl, String shareTitle, String shareThumb, int tag) {
            // Passed straight through; the helper takes title, thumbnail, URL, tag in that order,
            // unlike this method's own parameter order.
            WechatHelper.getInstance().weChatShare(shareTitle, shareThumb, shareUrl, tag);
        }

        /**
         * 分享至微信
         *
         * @param mediaUrl 分享要保存文件地址
         * @param tag      0 微信好友  1微信朋友圈
         */
        @JavascriptInterface
        public void wechatShareMedia(String mediaUrl, int tag) {
            // Null, empty and the literal string "undefined" are all rejected with a toast before
            // any download starts.
            LogUtil.e("wechatShareMedia mediaUrl:" + mediaUrl + " tag:" + tag);
            if (mediaUrl == null || mediaUrl.equals("") || mediaUrl.equals("undefined")) {
                KplToast.INSTANCE.postError("请先制作专属海报后，再分享～");
                return;
            }
            // The loading dialog is shown before branching; every later path, cached, downloaded
            // or failed, hides it again.
            KplLoadingDialog.showLoadingDialog(InteractionClassActivity.this, "分享中", 1);
            // URLs starting with "http" are downloaded over the network; anything else is treated
            // as an object path and fetched from the OSS bucket through SuperShowUtil.formatPath.
            if (mediaUrl.startsWith("http")) {
                // 网络图片地址
                String decodePath = StorageUtil.getWritePath("H5", StorageType.TYPE_FILE);
                // The cache file is named by the MD5 of the URL in the H5 write directory. A
                // non-empty existing file is shared at once without downloading.
                final File decodeFile = new File(decodePath, MD5.getStringMD5(mediaUrl));
                if (decodeFile.exists() && decodeFile.isFile() && decodeFile.length() > 0) {
                    KplLoadingDialog.hideLoadingDialog();
                    WechatHelper.getInstance().shareLocalImage(tag == 1, decodeFile.getAbsolutePath());
                    return;
                }
                // The download uses the same MD5 name, so the next call for this URL hits the
                // cache check above. tag 1 shares to Moments; any other value, not only 0, shares
                // to a friend.
                NetUtil.getInstance().download(mediaUrl, decodePath, MD5.getStringMD5(mediaUrl), new NetUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        KplLoadingDialog.hideLoadingDialog();
                        WechatHelper.getInstance().shareLocalImage(tag == 1, file.getAbsolutePath());
                    }

                    @Override
                    public void onDownloading(int i) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postError("请先制作专属海报后，再分享～");
                    }
                });
            } else {
                // This branch has no local cache check, and its failure toast differs from the
                // network branch.
                GetObjectRequest getObjectRequest = new GetObjectRequest(Config.bucket(), SuperShowUtil.formatPath(mediaUrl));
                OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(getObjectRequest, SuperShowUtil.formatPath(mediaUrl), new OssClientUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        KplLoadingDialog.hideLoadingDialog();
                        WechatHelper.getInstance().shareLocalImage(tag == 1, file.getAbsolutePath());
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postError("分享出错了，请稍后重试");
                    }
                }));
            }
        }

        /**
         * 保存图片到相册
         *
         * @param mediaUrl 分享要保存文件地址
         */
        @JavascriptInterface
        public void downloadMedia(String mediaUrl) {
            // Uses the same input checks, cache naming and download branches as wechatShareMedia,
            // but decodes the file to a Bitmap and saves it to the gallery under a name from
            // MD5.getStreamMD5 of the file path.
            LogUtil.e("downloadMedia mediaUrl:" + mediaUrl);
            // Empty input here uses an info toast rather than the error toast used for sharing.
            if (mediaUrl == null || mediaUrl.equals("") || mediaUrl.equals("undefined")) {
                KplToast.INSTANCE.postInfo("请先制作专属海报后，再保存～");
                return;
            }
            KplLoadingDialog.showLoadingDialog(InteractionClassActivity.this, "保存中", 1);
            if (mediaUrl.startsWith("http")) {
                // 网络图片地址
                String decodePath = StorageUtil.getWritePath("H5", StorageType.TYPE_FILE);
                final File decodeFile = new File(decodePath, MD5.getStringMD5(mediaUrl));
                if (decodeFile.exists() && decodeFile.isFile() && decodeFile.length() > 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(decodeFile.getAbsolutePath());
                    BitmapUtil.saveBmp2Gallery(InteractionClassActivity.this, bitmap, MD5.getStreamMD5(decodeFile.getAbsolutePath()));
                    KplLoadingDialog.hideLoadingDialog();
                    KplToast.INSTANCE.postInfo("保存成功");
                    return;
                }
                NetUtil.getInstance().download(mediaUrl, decodePath, MD5.getStringMD5(mediaUrl), new NetUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        BitmapUtil.saveBmp2Gallery(InteractionClassActivity.this, bitmap, MD5.getStreamMD5(file.getAbsolutePath()));
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("保存成功");
                    }

                    @Override
                    public void onDownloading(int i) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("下载出错了，请稍后重试");
                    }
                });
            } else {
                GetObjectRequest getObjectRequest = new GetObjectRequest(Config.bucket(), SuperShowUtil.formatPath(mediaUrl));
                OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(getObjectRequest, SuperShowUtil.formatPath(mediaUrl), new OssClientUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        BitmapUtil.saveBmp2Gallery(InteractionClassActivity.this, bitmap, MD5.getStreamMD5(file.getAbsolutePath()));
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("保存成功");
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("下载出错了，请稍后重试");
                    }
                }));
            }
        }
    }

    /**
     * Both back buttons step back through WebView history and restore the normal layout, finishing
     * the screen only at the first page. Both share buttons just open the menu.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interaction_back:
            case R.id.interaction_video_back:
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                    switchVideo(false);
                } else {
                    finish();
                }
                break;
            case R.id.interaction_share:
            case R.id.interaction_video_share:
                binding.llShareMenu.setVisibility(View.VISIBLE);
                break;
            // Shares the current share fields with tag 0 (friend), closes the menu and records a
            // Share event. The label depends on isMedia, and the title is the last finished page's
            // title.
            case R.id.share_wechat_0:
                WechatHelper.getInstance().weChatShare(shareTitle, shareThumb, currentUrl, 0);
                binding.llShareMenu.setVisibility(View.GONE);
                Map<String, String> eventValue = new HashMap<>();
                eventValue.put("sharePosition", !isMedia ? "大师课堂" : "媒体报道");
                eventValue.put("shareTitle", currentTitle);
                eventValue.put("shareID", id);
                eventValue.put("shareMethon", "微信好友");
                TrackUtil.trackEvent("Share", eventValue, false);
                break;
            // Same as the friend case but with tag 1, which the helper treats as Moments, and its
            // own method label.
            case R.id.share_wechat_1:
                WechatHelper.getInstance().weChatShare(shareTitle, shareThumb, currentUrl, 1);
                binding.llShareMenu.setVisibility(View.GONE);
                Map<String, String> eventValue2 = new HashMap<>();
                eventValue2.put("sharePosition", !isMedia ? "大师课堂" : "媒体报道");
                eventValue2.put("shareTitle", currentTitle);
                eventValue2.put("shareID", id);
                eventValue2.put("shareMethon", "微信朋友圈");
                TrackUtil.trackEvent("Share", eventValue2, false);
                break;
        }
    }

    /**
     * 页面帮助类
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * Reset at each page start and set by onError, so onPageFinished leaves the failure view
         * showing when the page failed.
         */
        boolean isError = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isError = false;
            // Recorded at page start, before the page's scripts can run, so bridge token checks
            // compare against the page being loaded.
            pageUrl = url;
            if (url.contains("docs.google.com")) {
                // 表示该链接是谷歌在线预览链接
            } else if (url.endsWith(".pdf")) {
                // pdf文件链接
            }
        }

        /**
         * The base implementation forwards main-frame errors to the four-argument overload below,
         * which is where onError runs; subresource errors are ignored.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            onError();
        }

        /**
         * Makes the refresh container and the failure view visible and ends the spinner, so
         * pulling down retries the launch URL.
         */
        private void onError() {
            isError = true;
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.swipeRefresh.finishRefresh();
            binding.commonNetFail.getRoot().setVisibility(View.VISIBLE);
        }

        /**
         * After a successful load it stores the title, then hides the failure view and the refresh
         * container itself, so pull-to-refresh is reachable only while an error is shown.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isError) {
                return;
            }
            currentTitle = view.getTitle();
            if (isUpdateTitle) {
                binding.interactionTitle.setText(view.getTitle());
            }
            binding.swipeRefresh.finishRefresh();
            binding.commonNetFail.getRoot().setVisibility(View.GONE);
            binding.swipeRefresh.setVisibility(View.GONE);

        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
        }

        /**
         * The base request-based overload delegates here on newer APIs. Returning true means the
         * URL was handed to another app; false lets the WebView load it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links ending in ".mp4" open in an external video player instead of the WebView.
            if (url.endsWith(".mp4")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), "video/*");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(i);
                return true;
            }
            // Phone, SMS and MMS schemes go to the system handler; NEW_TASK is set because the
            // view's context is used to start them.
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                    || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("mailto:")) {
                // mailto links are parsed into recipient, subject, cc and body and sent as an
                // ACTION_SEND intent started from this activity.
                MailTo mailTo = MailTo.parse(url);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/html");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                i.putExtra(Intent.EXTRA_CC, mailTo.getCc());
                i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                startActivity(i);
                return true;
            }
            return false;
        }


    }

    /**
     * 页面布局适配类
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * Both codes are 1: the API 21+ branch of onActivityResult checks INPUT_FILE_REQUEST_CODE
         * and the legacy branch FILECHOOSER_RESULTCODE, so either matches the request sent by
         * onShowFileChooser.
         */
        private final static int FILECHOOSER_RESULTCODE = 1;
        private final static int INPUT_FILE_REQUEST_CODE = 1;

        private ValueCallback<Uri> mUploadMessage;
        /**
         * Pending chooser callback; it must receive exactly one onReceiveValue, then be cleared.
         */
        private ValueCallback<Uri[]> mFilePathCallback;
        /**
         * Camera output path stored with a "file:" prefix; onActivityResult strips the prefix
         * before compressing.
         */
        private String mCameraPhotoPath;
        private Uri mCapturedImageURI = null;
        /**
         * Full-screen video view and its callback; onKeyDown reads myCallback to tell the WebView
         * the view is being closed.
         */
        private View myView = null;
        private CustomViewCallback myCallback = null;

        /**
         * The video view goes into the flFullVideo overlay, and isFullScreen reroutes Back in
         * onKeyDown.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            binding.flFullVideo.setVisibility(View.VISIBLE);
            binding.flFullVideo.addView(view);
            myView = view;
            myCallback = callback;
            isFullScreen = true;
        }

        /**
         * The myView check makes a second call do nothing; onKeyDown triggers the WebView's hide
         * path and then calls this method directly.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (myView != null) {
                binding.flFullVideo.removeAllViews();
                binding.flFullVideo.setVisibility(View.GONE);
                myView = null;
                myCallback = null;
                isFullScreen = false;
            }
        }

        /**
         * 控制台输出含VIDEOJS时切换到视频模式
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // A console message containing "VIDEOJS" is taken as a video page and switches to the
            // video layout; the message is still passed to the base class.
            if (consoleMessage.message().contains("VIDEOJS")) {
                switchVideo(true);
            }
            return super.onConsoleMessage(consoleMessage);
        }


        /**
         * Acts only at 100 percent: it refreshes currentUrl, hides sharing for a URL ending in
         * "home" and otherwise shows it subject to isHideShareMenu.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                currentUrl = view.getUrl();
                if (view.getUrl() != null && view.getUrl().endsWith("home")) {
                    switchShare(false);
                } else {
                    switchShare(true);
                }
            }
        }

        /**
         * Also sets the activity title; onPageFinished writes the header title again once loading
         * ends.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
            if (isUpdateTitle) {
                binding.interactionTitle.setText(title);
            }
        }

        /**
         * Grants every requested resource when the origin's host equals the launch URL's host,
         * ignoring case, and denies everything else, including when the launch URL is null.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onPermissionRequest(PermissionRequest request) {
            String baseHost = url == null ? null : Uri.parse(url).getHost();
            if (baseHost != null && baseHost.equalsIgnoreCase(request.getOrigin().getHost())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        }

        /**
         * A callback still pending from an earlier chooser is answered with null first, so the
         * WebView is never left waiting on two.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    // This puts mCameraPhotoPath as it stands at this point; the new file's path
                    // is assigned only afterwards.
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {

                }
                // continue only if the file was successfully created
                if (photoFile != null) {
                    // If the file cannot be created the camera option is dropped and only the
                    // gallery picker is offered.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(InteractionClassActivity.this, "com.lanvavel.student.provider", photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            // The gallery picker is limited to images; the camera intent, when present, is added
            // as an extra choice in the chooser.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

            // Returning true tells the WebView the callback will be answered later, in
            // onActivityResult.
            return true;
        }

        /**
         * Creates an empty temp file in the public Pictures directory, named "JPEG_" plus a
         * yyyyMMdd_HHmmss stamp plus a random part, ending ".jpg". An IOException goes to
         * onShowFileChooser, which then drops the camera option.
         */
        private File createImageFile() throws IOException {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            return imageFile;
        }

        /**
         * Invoked from the activity's onActivityResult. The API 21+ path answers
         * mFilePathCallback; the KitKat-and-lower path answers mUploadMessage; API 20 takes
         * neither branch.
         */
        private void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Other request codes and results with nothing pending are ignored, so only a
                // chooser this client started is answered.
                if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
                    return;
                }
                Uri[] results = null;
                // -1 equals RESULT_OK; a cancel leaves results null, and null is still delivered
                // below so the page's input resets.
                if (resultCode == -1) {
                    // No data intent means the camera produced the photo. The first compressed
                    // file is used; if compression fails or returns nothing, the uncompressed path
                    // is used instead.
                    if (data == null) {
                        if (mCameraPhotoPath != null) {
                            List<File> files = new ArrayList<>();
                            try {
                                files = Compress
                                        .with(InteractionClassActivity.this)
                                        .load(mCameraPhotoPath.replace("file:", "")).get();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (files.size() > 0) {
                                results = new Uri[]{Uri.fromFile(files.get(0))};
                            } else {
                                results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                            }
                        }
                    } else {
                        // Only the intent's single data URI is read; without one, the camera path
                        // is the fallback.
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        } else if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    }
                }
                // The callback is answered and cleared on every path past the guard, so the next
                // chooser starts clean.
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                if (requestCode != FILECHOOSER_RESULTCODE || mUploadMessage == null) {
                    return;
                }
                Uri result = null;
                if (resultCode == RESULT_OK) {
                    try {
                        // With no data the legacy path falls back to mCapturedImageURI; any
                        // exception is shown as a toast and null is delivered.
                        result = data == null ? mCapturedImageURI : data.getData();
                    } catch (Exception e) {
                        KplToast.INSTANCE.postInfo("activity :" + e);
                    }

                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Pull-to-refresh always reloads the launch URL, not the page currently shown, and load-more
     * is disabled.
     */
    private void initRefresh() {
        binding.swipeRefresh.setEnableRefresh(true);
        binding.swipeRefresh.setEnableLoadMore(false);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout mRefreshLayout) {
                // 带上Authorization请求头重新加载页面
                Map<String, String> header = new HashMap<>();
                // The header is built from the current saved token, so a refreshed login takes
                // effect on the next pull; with no token it is "Bearer " alone.
                header.put("Authorization", "Bearer " + Prefs.getString("TOKEN", ""));
                binding.webview.loadUrl(InteractionClassActivity.this.url, header);
            }
        });
        // autoRefresh fires onRefresh, which performs the first page load for this screen.
        binding.swipeRefresh.autoRefresh();
    }

    /**
     * Video mode hides the title bar, lets the WebView fill the root with no padding or margin on
     * a transparent background, and shows the floating back and share buttons. Normal mode
     * restores the 24dp top padding, white background, toolbar-height margin and title bar. Both
     * modes close the share menu.
     */
    public void switchVideo(boolean isVideo) {
        if (isVideo) {
            binding.titleLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            binding.interactionRoot.setPadding(0, 0, 0, 0);
            binding.interactionRoot.setBackgroundColor(0);
            binding.webview.setLayoutParams(layoutParams);
            binding.interactionVideoBack.setVisibility(View.VISIBLE);
            // The floating share button is shown here regardless of isHideShareMenu; only a later
            // switchShare(false) call hides it again.
            binding.interactionVideoShare.setVisibility(View.VISIBLE);

        } else {
            binding.interactionVideoBack.setVisibility(View.GONE);
            binding.interactionVideoShare.setVisibility(View.GONE);
            binding.interactionRoot.setPadding(0, ScreenUtil.dip2px(24), 0, 0);
            binding.interactionRoot.setBackgroundColor(0xffffffff);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.tool_bar_height);
            binding.webview.setLayoutParams(layoutParams);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
        binding.llShareMenu.setVisibility(View.GONE);
    }

    /**
     * The header button shows only when isHideShareMenu and isShow are both true. Any other
     * combination, for example a URL ending in "home", hides the header and video share buttons
     * together.
     */
    public void switchShare(boolean isShow) {
        if (isHideShareMenu && isShow) {
            binding.interactionShare.setVisibility(View.VISIBLE);
        } else {
            binding.interactionShare.setVisibility(View.GONE);
            binding.interactionVideoShare.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the chrome client before the base class so a pending file chooser gets its
     * answer; chromeClient is set in onCreate, so it exists by the time any result arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        chromeClient.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * In full screen, Back notifies the WebView through the stored callback and then tears down
     * the overlay. Otherwise Back walks WebView history and restores the normal layout, and falls
     * through to the default behaviour at the first page; every other key goes to the default
     * handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isFullScreen) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (chromeClient.myCallback != null) {
                    chromeClient.myCallback.onCustomViewHidden();
                }
                chromeClient.onHideCustomView();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webview.canGoBack()) {
                binding.webview.goBack(); //返回上一个页面
                switchVideo(false);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }
}
