/*
 * Hosts a three-page ViewPager (schedule fragment, report list fragment, MineFragment) kept in
 * step with a bottom navigation bar, where each tab change swaps a static icon for a Lottie
 * animation. On creation it checks a login pref, registers NIM online-status and incoming-message
 * observers, runs an update check, stores account and room audio config in Prefs, and queues OSS
 * downloads of an animation list. IM messages, websocket frames and EventBus events that carry
 * "kpl" URIs with host "refresh" are routed through ARouter services so other screens reload. A
 * websocket link is opened from a server-supplied host and token and kept alive by a
 * CountDownTimer whose ticks send heartbeats or reconnect; the shared static manager is torn down
 * in onDestroy. Update downloads run on a DownloadAppThread whose callbacks post to MyHandler,
 * which moves the UpdateDialog through statuses 1000, 2000 and 3000 and installs only an APK whose
 * package name and signatures match the installed app.
 */
package com.lanvavel.student.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.net.DownloadAppThread;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TimeLimitUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.string.MD5;
import com.zalnerio.util.system.ABIUtil;
import com.zalnerio.util.system.InstallUtil;
import com.zalnerio.util.system.SysInfoUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.bean.AnimationGifBean;
import com.lanvavel.student.klass.room.event.ForceCloseMessage;
import com.lanvavel.student.klass.room.event.IMTextMessage;
import com.lanvavel.student.klass.room.event.ReceiveWebsocketMessage;
import com.lanvavel.student.klass.room.event.SendP2PMessage;
import com.lanvavel.student.klass.room.event.SendSocketMessage;
import com.lanvavel.student.klass.room.util.JsonParseUtil;
import com.lanvavel.student.menu.bean.HuiKeConfig;
import com.lanvavel.student.menu.bean.IsSaasaccount;
import com.lanvavel.student.menu.event.CheckUpdateMessage;
import com.lanvavel.student.menu.event.FocusChangedMessage;
import com.lanvavel.student.menu.event.RefreshReportMessage;
import com.lanvavel.student.menu.event.WebSocketMessage;
import com.lanvavel.student.menu.fragment.MineFragment;
import com.lanvavel.student.mine.event.CheckUpdateMineMessage;
import com.lanvavel.util.BottomNavigationViewHelper;
import com.lanvavel.util.dialog.LogoutTipsDialog;
import com.lanvavel.util.dialog.UpdateDialog;
import com.lanvavel.util.log.UploadLogUtil;
import com.dordazo.websocket.SimpleListener;
import com.dordazo.websocket.SocketListener;
import com.dordazo.websocket.WebSocketHandler;
import com.dordazo.websocket.WebSocketManager;
import com.dordazo.websocket.WebSocketSetting;
import com.dordazo.websocket.response.ErrorResponse;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

/**
 * Main screen after login; onCreate finishes at once when the IS_LOGIN_NIM pref is false, so every
 * other step assumes a logged-in user.
 */
public class MenuActivity extends VerifyPermissionsActivity{
    private BottomNavigationView navigation;
    private ViewPager mViewpager;
    /**
     * Re-entrancy flags between the bar and the pager: isNavifation is set before a tab tap moves
     * the pager so onPageSelected skips its swipe log, and isViewpager is set while onPageSelected
     * moves the bar so the tap listener skips its click log. onPageSelected clears both.
     */
    private boolean isViewpager,isNavifation;
    /**
     * Assigned in initMsg; onPageSelected calls it again whenever page 2 is shown.
     */
    private BaseRouterViewService service;

    /**
     * Menu id of the tab whose animation is showing; 0 until the first selection, which is why
     * playMenuAnimation skips restoring a previous tab on the first pass.
     */
    private int curItemId;
    /**
     * Starts the animation on the new tab, then restores the static icon on the old one. Callers
     * update curItemId only after this call, so here it still holds the previous tab id.
     */
    private void playMenuAnimation(int curMenuId) {
        selectItemAnimation(curMenuId, true);
        if (curItemId != 0) {
            selectItemAnimation(curItemId, false);
        }
    }

    /**
     * Finds the tab view by menu id inside the bar's first child, the menu view. Each lookup is
     * null-checked, so a tab layout lacking the animation view or the icon view is left unchanged
     * instead of failing.
     */
    private void selectItemAnimation(int mneudId, boolean isSelect) {
        final BottomNavigationMenuView mMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        if(mMenuView!=null){
            final BottomNavigationItemView itemView = (BottomNavigationItemView) mMenuView.findViewById(mneudId);

            if(itemView!=null){
                final LottieAnimationView menuAnimationView= (LottieAnimationView) itemView.findViewById(R.id.nav_menu_animation_view_id);
                final View iconView=itemView.findViewById(R.id.icon);
                if(iconView!=null&&menuAnimationView!=null){
                    if(isSelect) {
                        iconView.setVisibility(View.GONE);
                        menuAnimationView.setVisibility(View.VISIBLE);
                        menuAnimationView.playAnimation();
                    }else{
                        iconView.setVisibility(View.VISIBLE);
                        menuAnimationView.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

    /**
     * Each branch animates only when the tab actually changes, moves the pager only when it shows
     * a different page, and logs a click only when the change did not come from a swipe. Returning
     * true lets the bar mark the item selected; an unknown id returns false and the selection is
     * refused.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_schedule:
                    if(curItemId!=item.getItemId()) {
                        playMenuAnimation(item.getItemId());
                        curItemId=item.getItemId();
                    }
                    // The flag is set before setCurrentItem because onPageSelected reads it during
                    // the page change to decide that this was a tap, not a swipe, and then clears
                    // it.
                    if(mViewpager.getCurrentItem()!=0) {
                        isNavifation=true;
                        mViewpager.setCurrentItem(0);
                    }
                    // isViewpager is true only while onPageSelected is setting the selected item,
                    // so this logs real taps and not selections mirrored from a swipe.
                    if(!isViewpager) {
                        LogUtil.view("课程表-点击");
                    }
                    return true;
                case R.id.navigation_report:
                    if(curItemId!=item.getItemId()) {
                        playMenuAnimation(item.getItemId());
                        curItemId=item.getItemId();
                    }
                    if(mViewpager.getCurrentItem()!=1) {
                        isNavifation=true;
                        mViewpager.setCurrentItem(1);
                    }
                    if(!isViewpager) {
                        LogUtil.view("点评表-点击");
                    }
                    return true;
                case R.id.navigation_mine:
                    if(curItemId!=item.getItemId()) {
                        playMenuAnimation(item.getItemId());
                        curItemId=item.getItemId();
                    }
                    if(mViewpager.getCurrentItem()!=2) {
                        isNavifation=true;
                        mViewpager.setCurrentItem(2);
                    }
                    if(!isViewpager) {
                        LogUtil.view("我的-点击");
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * Opens the screen as the root of a fresh task: NEW_TASK with CLEAR_TASK drops every other
     * activity in the task. CRASH_IN is false, so no crash toast shows.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MenuActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.putExtra(CRASH_IN, false);
        context.startActivity(starter);
    }

    /**
     * Adds menu_index without task flags; onNewIntent reads this extra to choose the page, with
     * page 0 as the default.
     */
    public static void start(Context context, int menuIndex) {
        Intent starter = new Intent(context, MenuActivity.class);
        starter.putExtra("menu_index", menuIndex);
        context.startActivity(starter);
    }

    /**
     * Crash entry point: same fresh-task flags, and initView shows a toast when crashIn is true,
     * the login pref holds and crashCode is 0.
     */
    public static void start(Context context, boolean crashIn, int crashCode) {
        Intent starter = new Intent(context, MenuActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.putExtra(CRASH_IN, crashIn);
        starter.putExtra(CRASH_CODE, crashCode);
        context.startActivity(starter);
    }

    private static final String CRASH_IN = "CRASH_IN";
    private static final String CRASH_CODE = "CRASH_CODE";

    private boolean crashIn = false;
    private int crashCode = 0;

    /**
     * Must run before initView, which reads crashIn and crashCode, and before checkUpdate, which
     * reads action. Missing extras give false, 0 and null.
     */
    private void parseIntent() {
        crashIn = getIntent().getBooleanExtra(CRASH_IN, false);
        crashCode = getIntent().getIntExtra(CRASH_CODE, 0);
        action=getIntent().getStringExtra(ACTION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The timer is built before the login check; its constructor already calls
        // openOne2OneService, and if the check finishes the activity, onDestroy still cancels it.
        // It is created with a Long.MAX_VALUE duration and a 60000 ms tick interval.
        if(websocketCountDownTimer==null){
            websocketCountDownTimer=new WebsocketCountDownTimer(Long.MAX_VALUE, 60000L);
            websocketCountDownTimer.start();
        }
        // Leaves before any view is bound; all later steps use navigation and mViewpager without
        // null checks.
        if(!Prefs.getBoolean("IS_LOGIN_NIM",false)){
            finish();
            return;
        }
        // Self reference that the download callbacks check with isFinishing before they post to
        // the handler.
        instance=this;
        parseIntent();
        mViewpager= (ViewPager) findViewById(R.id.viewpager);
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // A null tint list keeps the icons' own colours instead of tinting them with the bar's
        // colour state list.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        initView();
        verifyPermissionsAgain(this);


        // Paired with registerObservers(false) in onDestroy.
        registerObservers(true);
        // Silent startup check: no "already latest" toast, and update_type becomes "2" only when
        // the intent carried ACTION "update".
        checkUpdate(false);

        getSaasInfo();
        initMsg();
        // Waits for the pager's first layout pass, then removes the listener at once so the
        // animation list is requested a single time.
        mViewpager.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        getAnimationList();
                    }
                });
        // Hides the soft keyboard one second after creation, using the pager's window token.
        mViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard(mViewpager);
            }
        },1000);
        // Tries the OpenCV build bundled in the APK first; only if that fails does it start async
        // init through the OpenCV Manager service with mLoaderCallback.
        if (!OpenCVLoader.initDebug()) {
            Log.d("hjvjvhvjvjv", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, MenuActivity.this, mLoaderCallback);
        } else {
            Log.d("hjvjvhvjvjv", "OpenCV library found inside package. Using it!");
        }
    }

    /**
     * On SUCCESS nothing more is done; every other status falls back to BaseLoaderCallback's own
     * handling.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                {

                } break;
                default:
                {
                    super.onManagerConnected(status);
                } break;
            }
        }
    };
    /**
     * Replaced as a whole by each successful response, then walked by downloadAnimation.
     */
    private List<AnimationGifBean> animationGifBeans=new ArrayList<>();
    /**
     * Sends an empty parameter map; on success parses the list and starts the downloads. Error and
     * failure callbacks do nothing, so the list stays as it was.
     */
    public void getAnimationList() {
        HashMap<String, String> params = new HashMap<>();
        netUtil.addParams(params).get("http://api.app.example/user_core/api/v2/animations", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                animationGifBeans = JsonParseUtil.parseAnimation(s);
                downloadAnimation();
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }
    /**
     * Submits one OSS download task per entry to the shared executor; the path normalised by
     * SuperShowUtil.formatPath is used both as the object key and as the task's second argument.
     * An empty list submits nothing.
     */
    public void downloadAnimation() {
        for(int i=0;i<animationGifBeans.size();i++) {
            String filePath= SuperShowUtil.formatPath(animationGifBeans.get(i).getFilepath());
            final GetObjectRequest mGetObjectRequest = new GetObjectRequest(Config.bucket(), filePath);
            OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(mGetObjectRequest,filePath,null));
        }
    }
    /**
     * Resolves the service through the ARouter path "/order/menu/msg" and passes it the mine tab
     * view; onPageSelected repeats the same postEvent call for page 2.
     */
    private void initMsg() {
        service = (BaseRouterViewService) ARouter.getInstance().build("/order/menu/msg").navigation();
        View view=navigation.findViewById(R.id.navigation_mine);
        service.postEvent(view,null);
    }

    /**
     * true registers and false unregisters both observers. When ABIUtil.isSupportNim() is false,
     * both directions return early, so neither observer is ever attached.
     */
    public void registerObservers(boolean register) {
        if (!ABIUtil.isSupportNim()) return;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }
    /**
     * Only logs each online status change; it has no effect on the screen.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            LogUtil.e("监听到IM状态:"+code);
        }
    };
    /**
     * Handles each message on its own: content containing "log" is treated as a log-upload command
     * and nothing else happens for it; content starting with "kpl" is parsed as a URI and
     * dispatched by host. Content that matches neither is only logged.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages.size() == 0) return;
                    for (IMMessage message : messages) {
                    LogUtil.room("接受IM消息:"+message.getContent());
                    if(message.getContent().contains("log")){
                        if(TimeLimitUtil.isFastUpload()) {
                            try {
                                Uri uri = Uri.parse(message.getContent());
                                String host = uri.getHost();
                                if ("log".equals(host)) {
                                    UploadLogUtil.uploadLog(MenuActivity.this, null);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        continue;
                    }
                    if (message.getContent().startsWith("kpl")){
                        Uri uri = Uri.parse(message.getContent());
                        String host = uri.getHost();
                        if (host.equals("refresh")){
                            // type "schedule" notifies the home and schedule refresh routes,
                            // "report" posts RefreshReportMessage and notifies the report route,
                            // "homework" notifies the home route; any other type does nothing.
                            String target = uri.getQueryParameter("type");
                            if (target.equals("schedule")){
                                // 课表发送刷新
                                IMRouterService imRouterService = (IMRouterService)ARouter.getInstance().build("/home/refresh").navigation();
                                imRouterService.postMsg(message.getContent());
                                IMRouterService imRouterService1 = (IMRouterService)ARouter.getInstance().build("/schedule/refresh").navigation();
                                imRouterService1.postMsg(message.getContent());

                            }else if (target.equals("report")){
                                // 点评表发送刷新
                                EventBus.getDefault().post(new RefreshReportMessage());
                                IMRouterService imRouterService2 = (IMRouterService)ARouter.getInstance().build("/reportnew/refresh").navigation();
                                imRouterService2.postMsg(message.getContent());
                            }else if (target.equals("homework")){
                                IMRouterService imRouterService1 = (IMRouterService)ARouter.getInstance().build("/home/refresh").navigation();
                                imRouterService1.postMsg(message.getContent());
                            }
                        }else if(host.equals("alert")){
                            String command = uri.getQueryParameter("command");
                            String title = uri.getQueryParameter("title");
                            String content = uri.getQueryParameter("content");
                            String deviceId=uri.getQueryParameter("device_id");
                            // Acts only when device_id equals this device's IMEI or its uuid; a
                            // missing device_id skips the whole alert. With "close_room",
                            // ForceCloseMessage is posted first, and in every matched case the
                            // dialog shows the title and content with only the right button
                            // visible.
                            if(deviceId!=null&&(deviceId.equals(SysInfoUtil.getIMEI(MenuActivity.this))||deviceId.equals(SysInfoUtil.uuid(MenuActivity.this)))){
                                if("close_room".equals(command)){
                                    EventBus.getDefault().post(new ForceCloseMessage());
                                }

                                final LogoutTipsDialog logoutTipsDialog = new LogoutTipsDialog(MenuActivity.this, R.style.TrialClassDialog);
                                logoutTipsDialog.show();
                                logoutTipsDialog.setTitle(title);
                                logoutTipsDialog.setContent(content);
                                logoutTipsDialog.setLeftBtnVisibility(false);
                                logoutTipsDialog.setRightBtnText("我知道啦");
                                // The window attributes are changed after show, centring the
                                // dialog at full width and content height.
                                Window dialogWindow = logoutTipsDialog.getWindow();
                                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                lp.gravity = Gravity.CENTER;
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                dialogWindow.setAttributes(lp);
                            }
                        }else{
                            // This else belongs to the "kpl" branch: only kpl URIs whose host is
                            // neither refresh nor alert are forwarded as IMTextMessage with the
                            // sender account.
                            EventBus.getDefault().post(new IMTextMessage(message.getContent(),message.getFromAccount()));
                        }
                    }
                    }
                }
            };



    /**
     * Array order fixes the page indices: 0 is the schedule fragment, 1 the report list, 2
     * MineFragment. The same indices are used by the tab listener and onPageSelected.
     */
    public void initView() {
        Fragment[] fragments = {
                (Fragment) ARouter.getInstance().build("/schedule/schedule_fragment").navigation(),
                (Fragment) ARouter.getInstance().build("/reportnew/list").navigation(),
                new MineFragment()
        };
        MenuPagerAdapter pagerAdapter=new MenuPagerAdapter(getSupportFragmentManager(),fragments);
        mViewpager.setAdapter(pagerAdapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages still stay created.
        mViewpager.setOffscreenPageLimit(0);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                isViewpager=true;
                switch (position) {
                    case 0:
                        navigation.setSelectedItemId(R.id.navigation_schedule);
                        if(!isNavifation) LogUtil.view("课程表-滑动");
                        break;
                    case 1:
                        navigation.setSelectedItemId(R.id.navigation_report);
                        if(!isNavifation) LogUtil.view("点评表-滑动");
                        break;
                    case 2:
                        navigation.setSelectedItemId(R.id.navigation_mine);
                        if(!isNavifation) LogUtil.view("我的-滑动");
                        // Page 2 repeats the initMsg call with the mine tab view each time it is
                        // shown.
                        View view=navigation.findViewById(R.id.navigation_mine);
                        service.postEvent(view,null);
                        break;
                }
                isNavifation=false;
                isViewpager=false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Crash tips need both the crash extra and the login pref; showCrashTips itself shows a
        // toast only for code 0.
        if(crashIn&&Prefs.getBoolean("IS_LOGIN_NIM",false)){
            showCrashTips(crashCode);
        }
    }



    /**
     * Only code 0 gives a toast; any other code shows nothing.
     */
    public void showCrashTips(int err_code) {
        if(err_code==0){
            KplToast.INSTANCE.postInfo("应用出错啦");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Teardown order: stop the timer, unregister the network receiver and socket listener,
     * unregister NIM observers, clear handler messages, cancel the download, dismiss the dialog,
     * then disconnect and destroy the shared manager. Everything sits in one try, so an exception
     * at any step skips the steps after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {

            if(websocketCountDownTimer!=null){
                websocketCountDownTimer.cancel();
                // onFinish is called by hand; it is empty, so only cancel and the nulling have
                // effect.
                websocketCountDownTimer.onFinish();
                websocketCountDownTimer=null;
            }
            WebSocketHandler.unRegisterNetworkChangedReceiver(UserCache.getContext());
            if (socketListener!=null){
                WebSocketHandler.getDefault().removeListener(socketListener);
            }

            registerObservers(false);

            // Nulling the handler means a later checkUpdate builds a new MyHandler.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler =null;
            }
            cancelDownloadThread();
            if (isUpdateDialogShowing()) {
                updateDialog.dismiss();
                updateDialog=null;
            }


            // manager is static, so nulling it lets a later instance's onResume and timer see no
            // connection and open a new one.
            if (manager != null) {
                manager.disConnect();
                manager.destroy();
                manager = null;
            }
            WebSocketHandler.destory();
        }catch (Exception e){
        }
    }

    /**
     * Broadcasts every focus change on EventBus; this class's own FocusChangedMessage subscriber
     * is empty.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        EventBus.getDefault().post(new FocusChangedMessage(hasFocus));
    }
    /**
     * Runs checkUpdate with the message's isTips flag, so a user-started check can show the
     * "already latest" toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckUpdateMessage message) {
        checkUpdate(message.isTips());
    }


    /**
     * Time of the last back press that showed the toast; 0 at start, so the first press always
     * shows it.
     */
    private long exitTime=0;
    @Override
    public boolean onBackKeyDown() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            KplToast.INSTANCE.postInfo("再按一次就离开了哦");
            exitTime = System.currentTimeMillis();
        }else {
            finish();
        }
        return true;
    }

    private UpdateDialog updateDialog;
    private Handler iDgetHandler;
    /**
     * volatile because the download thread writes it and the main thread reads it in MyHandler and
     * the dialog's button handler.
     */
    private volatile File installFile;

    /**
     * Message.what codes the download callbacks send to MyHandler.
     */
    public static final int PROGRESS = 10;
    public static final int DOWNLOAD_SUCCESS = 20;
    public static final int DOWNLOAD_FAIL = 30;

    /**
     * Built with the default constructor in checkUpdate, which runs on the main thread, so
     * download callbacks from the worker thread are handled on the main thread.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Progress is shown only while the dialog is in status 2000, the state the primary
                // button sets when the user starts the update; in 1000 the download runs without a
                // bar.
                case PROGRESS :
                    int progress = msg.arg1;
                    if (updateDialog.getStatus() == 2000) {
                        updateDialog.setUpdateProgress(progress);
                    }
                    break;
                case DOWNLOAD_SUCCESS :
                    success(msg.arg1 == 1);
                    break;
                case DOWNLOAD_FAIL :
                    fail();
                    break;
            }
        }

        /**
         * Does nothing after the user cancelled. In status 1000 the user has not confirmed yet, so
         * the dialog moves to 3000 and the button text changes; in 2000 the user is waiting, so a
         * non-forced dialog is dismissed and the APK is installed. A forced dialog stays open.
         */
        private void success(boolean isForce) {
            if (isCancelUpdate) {
                return;
            }
            if (updateDialog != null) {
                int status = updateDialog.getStatus();
                if (status == 1000) {
                    updateDialog.setStatus(3000);
                    updateDialog.setButtonText("现在更新（已下载）");
                } else if (status == 2000) {
                    if (installFile != null) {
                        // 非强制更新，需要取消更新弹窗
                        if (!isForce) {
                            if (isUpdateDialogShowing()) {
                                updateDialog.dismiss();
                            }
                        }
                        InstallUtil.installApk(installFile);
                    }
                }
            }
        }

        /**
         * The failure toast shows even while finishing; only the dismiss is skipped then.
         */
        private void fail() {
            KplToast.INSTANCE.postInfo("下载失败");
            if (instance == null || instance.isFinishing()) {
                return;
            }
            if (isUpdateDialogShowing()) {
                updateDialog.dismiss();
            }
        }
    }

    private MyHandler handler;
    /**
     * Called before each new download, on a new intent and in onDestroy, so one thread runs at
     * most.
     */
    private void cancelDownloadThread() {
        if (downloadAppThread != null) {
            downloadAppThread.cancel();
            downloadAppThread = null;
        }
    }

    private boolean isUpdateDialogShowing() {
        return updateDialog != null && updateDialog.isShowing();
    }

    /**
     * true only when the file exists, parses as a package, has at least one signature, carries
     * this app's package name and has a signature array equal to the installed one. Any exception,
     * such as a parse error, gives false.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Intent key; the value "update" turns the next check into update_type "2". The value is reset
     * to an empty string once an update dialog has been shown.
     */
    public static final String ACTION = "ACTION";
    private String action;
    private MenuActivity instance;
    private DownloadAppThread downloadAppThread;

    /**
     * Set by dialog button 100 and cleared whenever a new update is found; success reads it so a
     * download that ends after cancelling neither changes the dialog nor installs.
     */
    private volatile boolean isCancelUpdate = false;

    /**
     * Example: isTips false with action null sends update_type "1", the version name, platform "1"
     * and device "0" on a phone or "1" on a tablet. isTips true, or action "update", sends
     * update_type "2".
     */
    public void checkUpdate(final boolean isTips) {
        if (handler == null) {
            handler = new MyHandler();
        }
        HashMap<String, String> params = new HashMap<>();
        String updateType = (isTips || (action != null && action.equals("update")))
                ? "2" : "1";
        params.put("update_type", updateType);
        params.put("version", InstallUtil.getVersionName(this));
        params.put("platform", "1");
        params.put("device", ScreenUtil.isTablet ? "1":"0");
        netUtil.addParams(params).get("http://api.app.example/api/check_update", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                try {
                    // An empty body or the literal "null" means no update: the tip pref is cleared
                    // and, for a user-started check, the "already latest" toast shows.
                    if(s == null || s.isEmpty() || "null".equals(s)){
                        Prefs.putString("UPDATE_TIPS","");
                        if (isTips) {
                            KplToast.INSTANCE.postInfo("已经是最新版本了哦");
                        }
                    }else{
                        JSONObject jsonObject=new JSONObject(s);
                        // getBoolean and getString throw when a key is missing; the catch below
                        // then skips the dialog and the CheckUpdateMineMessage post.
                        boolean isUpdate = jsonObject.getBoolean("is_update");
                        final boolean isForce = jsonObject.getBoolean("is_force");
                        final String downloadUrl=jsonObject.getString("app_url");
                        String title=jsonObject.getString("update_title");
                        String version=jsonObject.getString("name");
                        String updateContent=jsonObject.getString("update_message");
                        // A new update resets the cancel flag, dismisses any earlier dialog and
                        // cancels any earlier download, then starts downloading before the user
                        // confirms, so a later confirm may find the file ready.
                        if(isUpdate&&!TextUtils.isEmpty(downloadUrl)) {
                            isCancelUpdate = false;
                            if (isUpdateDialogShowing()) {
                                updateDialog.dismiss();
                            }
                            cancelDownloadThread();
                            // The second argument is the MD5 of the URL bytes.
                            downloadAppThread = new DownloadAppThread(downloadUrl, MD5.getMD5(downloadUrl.getBytes()));
                            downloadAppThread.setAppDownloadListener(new DownloadAppThread.AppDownloadListener() {
                                @Override
                                public void onProgress(int max, int progress) {
                                    if (isUpdateDialogShowing()) {
                                        if (instance != null && !instance.isFinishing()) {
                                            Message msg = Message.obtain();
                                            msg.what = PROGRESS;
                                            msg.arg1 = progress;
                                            handler.sendMessage(msg);
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (!isSignedAsInstalledApp(file)) {
                                        if (file != null) {
                                            file.delete();
                                        }
                                        onFail(null);
                                        return;
                                    }
                                    installFile = file;
                                    if (instance == null || instance.isFinishing()) {
                                        return;
                                    }
                                    Message msg = Message.obtain();
                                    msg.what = DOWNLOAD_SUCCESS;
                                    // arg1 carries the force flag: 1 forced, -1 not; success
                                    // compares with 1.
                                    msg.arg1 = (isForce ? 1 : -1);
                                    handler.sendMessage(msg);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    installFile = null;
                                    if (instance == null || instance.isFinishing()) {
                                        return;
                                    }
                                    Message msg = Message.obtain();
                                    msg.what = DOWNLOAD_FAIL;
                                    handler.sendMessage(msg);
                                }

                                @Override
                                public void onCache(File file) {
                                    if (!isSignedAsInstalledApp(file)) {
                                        if (file != null) {
                                            file.delete();
                                        }
                                        onFail(null);
                                        return;
                                    }
                                    installFile = file;
                                    if (instance == null || instance.isFinishing()) {
                                        return;
                                    }
                                    Message msg = Message.obtain();
                                    msg.what = DOWNLOAD_SUCCESS;
                                    msg.arg1 = (isForce ? 1 : -1);
                                    handler.sendMessage(msg);
                                }

                                @Override
                                public void onStart() {

                                }
                            });
                            downloadAppThread.start();
                            // Button 100 marks the update cancelled. Button 300 in status 1000
                            // switches to 2000 and shows the bar while the download continues; in
                            // status 3000 the file is ready, so a non-forced dialog is dismissed
                            // and the APK installed.
                            updateDialog = new UpdateDialog(instance, R.style.UpdateDialog) {
                                @Override
                                public void onButtonClick(int viewId) {
                                    super.onButtonClick(viewId);
                                    switch(viewId) {
                                        case 100:
                                            isCancelUpdate = true;
                                            break;
                                        case 300:
                                            int status = updateDialog.getStatus();
                                            if (status == 1000) {
                                                updateDialog.setStatus(2000);
                                                updateDialog.showProgress();
                                            } else if (status == 3000) {
                                                if (!isForce) {
                                                    dismiss();
                                                }
                                                if (installFile != null) {
                                                    InstallUtil.installApk(installFile);
                                                }
                                            }
                                            break;
                                    }
                                }
                            };
                            // Texts are set after show; setUpdateForce is applied only for forced
                            // updates.
                            updateDialog.show();
                            updateDialog.setUpdateTitle(title);
                            updateDialog.setVersion(version);
                            updateDialog.setUpdateContent(updateContent);
                            if (isForce) {
                                updateDialog.setUpdateForce();
                            }
                            // The tip string is stored for a pending update and cleared on every
                            // no-update answer; action is cleared so the next check depends on
                            // isTips alone.
                            Prefs.putString("UPDATE_TIPS","有新版本可以升级");
                            action="";
                        }else{
                            Prefs.putString("UPDATE_TIPS","");
                            if (isTips) {
                                KplToast.INSTANCE.postInfo("已经是最新版本了哦");
                            }
                        }
                    }
                    // Posted after every parsed response, update or not, so listeners can reread
                    // the tip pref.
                    EventBus.getDefault().post(new CheckUpdateMineMessage());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the room config on every resume.
        getRtcConfig();


        // Opens the websocket only when there is no shared manager or it is not connected.
        if(manager==null||!manager.isConnect()) {

            openOne2OneService();
        }
    }
    /**
     * Static so it can be called with any attached view; a missing input manager is skipped.
     */
    public static void hideKeyboard(View view) {
        Context context=view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null!=imm)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stores the parsed organisation flag as Is_Saasccount; a parse error is printed and the pref
     * keeps its old value.
     */
    public void getSaasInfo() {
        HashMap<String, String> params = new HashMap<>();
        netUtil.addParams(params).get("http://api.app.example/api/saasaccount", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                try {
                    IsSaasaccount isSaasaccount = gson.fromJson(s, IsSaasaccount.class);
                    Prefs.putBoolean("Is_Saasccount",isSaasaccount.isIs_orgrization());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Copies seven values from the parsed config into Prefs: three from the first provider
     * section, two from the second, plus the audio and video connect timeouts.
     */
    private void getRtcConfig() {

        netUtil.addParam("", "");
        netUtil.get("http://api.app.example/api/v2/klass/bad/config", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                HuiKeConfig huiKeConfig = gson.fromJson(s, HuiKeConfig.class);
                Prefs.putInt("Agora_Audio_Delay_Time",huiKeConfig.getAgora().getAudio_delay_time());
                Prefs.putDouble("Agora_Audio_Loss_Ratio",huiKeConfig.getAgora().getAudio_loss_ratio());
                Prefs.putInt("Agora_Audio_Stuck_Num",huiKeConfig.getAgora().getAudio_stuck_num());
                Prefs.putInt("Zego_Audio_Delay_Time",huiKeConfig.getZego().getAudio_delay_time());
                Prefs.putDouble("Zego_Audio_Loss_Ratio",huiKeConfig.getZego().getAudio_loss_ratio());
                Prefs.putInt("Audio_Connect_Timeout",huiKeConfig.getAudio_connect_timeout());
                Prefs.putInt("Video_Connect_Timeout",huiKeConfig.getVideo_connect_timeout());

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent cancels any running update download.
        cancelDownloadThread();
        // setIntent makes later getIntent calls see the new extras; parseIntent is not re-run, so
        // action, crashIn and crashCode keep their onCreate values.
        setIntent(intent);
        // menu_index defaults to 0, so an intent without it shows the schedule page.
        int index = intent.getIntExtra("menu_index", 0);
        if (mViewpager != null) {
            mViewpager.setCurrentItem(index);
        }
    }

    /**
     * Backed by the fixed array; getItem indexes it directly, so positions 0 to 2 are valid and
     * getCount is the array length.
     */
    class MenuPagerAdapter extends FragmentPagerAdapter{
        private Fragment[] fragments;
        private MenuPagerAdapter(FragmentManager fm,Fragment[] fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments[position];
        }

        @Override
        public int getCount() {
            return this.fragments.length;
        }

    }
    /**
     * Websocket session state: host and token come from the comet response; userid and deviceId
     * are filled in onConnected when empty.
     */
    private  String host;
    private  String userid;
    private  String deviceId;
    private Boolean open=false;
    private String websocketToken;
    /**
     * deviceId is sent as stored, so it is null before the first connection. host is updated only
     * when present, and the token is read only when "open" is present; a new manager is built only
     * when open is true.
     */
    private  void openOne2OneService() {
        netUtil.addParam("device_id", deviceId);
        netUtil.get("http://api.app.example/user_core/api/v2/im/comet", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                try {
                    JSONObject object=new JSONObject(s);
                    if(object.has("host")){
                        host=object.getString("host");
                    }
                    if(object.has("open")){
                        open=object.getBoolean("open");
                        websocketToken=object.getString("token");
                        if(open){
                            initWebSocket(host,true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Same refresh routing as the IM observer, reading the "content" field of the JSON; content
     * without the kpl prefix or with another host is ignored, and bad JSON is printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketMessage message) {
        LogUtil.e("One2OneService  Menu",message.getImMessage());
        try {
            JSONObject jsonObject=new JSONObject(message.getImMessage());
            if (jsonObject.has("content")) {
                String content = jsonObject.getString("content");
                if (content.startsWith("kpl")) {
                    Uri uri = Uri.parse(content);
                    String host = uri.getHost();
                    if (host.equals("refresh")) {
                        String target = uri.getQueryParameter("type");
                        if (target.equals("schedule")) {
                            // 课表发送刷新
                            IMRouterService imRouterService = (IMRouterService) ARouter.getInstance().build("/home/refresh").navigation();
                            imRouterService.postMsg(content);
                            IMRouterService imRouterService1 = (IMRouterService) ARouter.getInstance().build("/schedule/refresh").navigation();
                            imRouterService1.postMsg(content);
                        } else if (target.equals("report")) {
                            // 点评表发送刷新
                            EventBus.getDefault().post(new RefreshReportMessage());
                            IMRouterService imRouterService2 = (IMRouterService) ARouter.getInstance().build("/reportnew/refresh").navigation();
                            imRouterService2.postMsg(content);
                        } else if (target.equals("homework")) {
                            IMRouterService imRouterService1 = (IMRouterService) ARouter.getInstance().build("/home/refresh").navigation();
                            imRouterService1.postMsg(content);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Static, so it is shared by every instance, the listener and the timer; null until the first
     * initWebSocket and again after onDestroy.
     */
    private static WebSocketManager manager;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendSocketMessage message) {
        // With no manager yet, this message is dropped and only a connection is started.
        if (manager==null){
            initWebSocket(host,true);
            return;
        }
        if (!manager.isConnect()) {
            // After reconnect the send happens only if the manager reports connected at once;
            // otherwise the message is dropped.
            manager.reconnect();
        }
        if (manager != null&&manager.isConnect()) {
            // A fresh UUID traces each message; isSample is 1 when upload was asked for, and
            // upLoadIM then reports the same trace id.
            UUID uuid=UUID.randomUUID();
            // getData is placed between quotes as-is, so it must already be JSON-escaped; the
            // receiver is "app:klass:" plus the latest room class id.
            String msg="{\"protocolType\":2,\"content\":{\"from\":\""+ userid +"\",\"msgContent\":\""+message.getData()+
                    "\",\"msgType\":1,\"talkType\":2,\"to\":\"app:klass:" + UserCache.getLatestRoomKlassId() + "\"},\"traceId\":\""+uuid.toString()+"\",\"spanId\":\"0\"," +
                    "\"isSample\":\""+ (message.isUploadIM()?1:0) +"\",\"userId\":\""+userid+"\",\"deviceId\":\""+deviceId+"\"}";
            manager.send(msg);
            if (message.isUploadIM()){
                upLoadIM(uuid.toString());
            }
            LogUtil.e("websocket              SendSocketMessage:"+msg);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendP2PMessage message) {
        // Sends only on a live connection with no reconnect; getContent is inserted without
        // quotes, so it must be a JSON value, and the receiver is the given user id.
        if (manager != null&&manager.isConnect()) {
            String msg="{\"protocolType\":2,\"content\":{\"from\":\""+ userid +"\",\"msgContent\":"+message.getContent()+
                    ",\"msgType\":1,\"talkType\":2,\"to\":\"" + message.getUserid() + "\"},\"userId\":\""+userid+"\",\"deviceId\":\""+deviceId+"\"}";
            manager.send(msg);
            LogUtil.e("websocket:SendP2PMessage:{\"protocolType\":2,\"content\":{\"from\":\""+ userid +"\",\"msgContent\":"+message.getContent()+
                    ",\"msgType\":1,\"talkType\":2,\"to\":\"app:klass:" + message.getUserid() + "\"},\"userId\":\""+userid+"\",\"deviceId\":\""+deviceId+"\"}");
        }
    }
    private WebsocketCountDownTimer websocketCountDownTimer;

    /**
     * Created with a Long.MAX_VALUE duration and a 60000 ms interval. Its constructor calls
     * openOne2OneService, so building it already asks for a connection before start.
     */
    public class WebsocketCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private WebsocketCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            LogUtil.e("websocket   WebsocketCountDownTimer   start");
            openOne2OneService();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Connected: send a protocolType 3 heartbeat. No manager: fetch the comet host again.
            // Manager present but disconnected: reconnect it.
            if (manager!=null&&manager.isConnect()) {
                String msg = "{\"protocolType\":3,\"userId\":\"" + userid + "\",\"deviceId\":\"" + deviceId + "\"}";
                manager.send(msg);
                LogUtil.e("websocket   WebsocketCountDownTimer");
            } else if (manager==null){
                openOne2OneService();
                LogUtil.e("websocket   WebsocketCountDownTimer    openOne2OneService");
            }else {
                manager.reconnect();
                LogUtil.e("websocket   WebsocketCountDownTimer       reconnect");
            }
        }

        @Override
        public void onFinish() {

        }
    }
    /**
     * Receives every callback from the shared manager; initWebSocket adds it and onDestroy and
     * reStartOpenWebsocket remove it.
     */
    private SocketListener socketListener =new SimpleListener(){
        @Override
        public void onConnected() {
            // Identity is filled only when empty: userid from the USER_ID pref, deviceId from the
            // IMEI, falling back to USER_ID when the IMEI is empty.
            if (TextUtils.isEmpty(userid)){
                userid = Prefs.getString("USER_ID","");
            }
            if (TextUtils.isEmpty(deviceId)){
                deviceId = SysInfoUtil.getIMEI(UserCache.getContext());
                if(TextUtils.isEmpty(deviceId)) deviceId=Prefs.getString("USER_ID","");
            }
            LogUtil.e("websocket   onConnected     userid:"+userid+"         deviceId:"+deviceId);
            //建立連接之后，开始发送心跳包并且注册连接
            String msg="{\"protocolType\":1,\"userId\":\""+userid+"\",\"deviceId\":\""+deviceId+"\",\"token\":\""+websocketToken+"\"}";
            manager.send(msg);
            // The timer is rebuilt here only if it is null.
            if(websocketCountDownTimer==null) {
                websocketCountDownTimer = new WebsocketCountDownTimer(Long.MAX_VALUE, 60000L);
                websocketCountDownTimer.start();
            }
        }

        @Override
        public void onConnectFailed(Throwable e) {
            if (null != e) {
                LogUtil.e("websocket   onConnectFailed:" + e.toString());
            } else {
                LogUtil.e("websocket   onConnectFailed:null");
            }
        }

        // Counts disconnects; the first stores a start time. On the 20th the count returns to 0,
        // and if all 20 came within 10000 ms the connection is rebuilt. Example: first at 0 s,
        // 20th at 8 s, 8000 < 10000, so restart; 20th at 12 s does nothing, and the next
        // disconnect records a new start time.
        @Override
        public void onDisconnect() {
            if (reconect==0){
                UserCache.setFirstReconectTime(SystemClock.elapsedRealtime());
            }
            reconect++;
            if (reconect==20){
                reconect=0;
                long time = SystemClock.elapsedRealtime() - UserCache.getFirstReconectTime();
                if (time<10000) {
                    reStartOpenWebsocket();
                    LogUtil.e("websocket   onDisconnect     reStartOpenWebsocket");
                }
            }

            LogUtil.e("websocket   onDisconnect");
        }

        @Override
        public void onSendDataError(ErrorResponse errorResponse) {
            LogUtil.e("websocket   onSendDataError:"+errorResponse.toString());
            // The error response is released after logging.
            errorResponse.release();
        }

        @Override
        public <T> void onMessage(String message, T data) {
            LogUtil.e("websocket   onMessage(String, T):"+message);
            try {
                JSONObject jsonObject=new JSONObject(message);
                // A frame with isSample 1 and a traceId reports that trace to the server.
                if (jsonObject.has("isSample")&&jsonObject.has("traceId")){
                    if (jsonObject.getInt("isSample")==1){
                        upLoadIM(jsonObject.getString("traceId"));
                    }
                }
                if(jsonObject.has("content")) {
                    String content = jsonObject.getString("content");
                    // Content is forwarded as ReceiveWebsocketMessage only when userId is present
                    // and differs from ours, so our own echoed frames are skipped.
                    if (jsonObject.has("userId") && !jsonObject.getString("userId").equals(userid)) {
                        EventBus.getDefault().post(new ReceiveWebsocketMessage(content, UserCache.getAccount()));
                        LogUtil.e("websocket:" + content);
                    }
                    // Refresh routing runs whoever sent the frame, with the same type table as the
                    // IM observer.
                    if (content.startsWith("kpl")) {
                        Uri uri = Uri.parse(content);
                        String host = uri.getHost();
                        if (host.equals("refresh")) {
                            String target = uri.getQueryParameter("type");
                            if (target.equals("schedule")) {
                                // 课表发送刷新
                                IMRouterService imRouterService = (IMRouterService) ARouter.getInstance().build("/home/refresh").navigation();
                                imRouterService.postMsg(content);
                                IMRouterService imRouterService1 = (IMRouterService) ARouter.getInstance().build("/schedule/refresh").navigation();
                                imRouterService1.postMsg(content);
                            } else if (target.equals("report")) {
                                // 点评表发送刷新
                                EventBus.getDefault().post(new RefreshReportMessage());
                                IMRouterService imRouterService2 = (IMRouterService) ARouter.getInstance().build("/reportnew/refresh").navigation();
                                imRouterService2.postMsg(content);
                            } else if (target.equals("homework")) {
                                IMRouterService imRouterService1 = (IMRouterService) ARouter.getInstance().build("/home/refresh").navigation();
                                imRouterService1.postMsg(content);
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public <T> void onMessage(ByteBuffer bytes, T data) {
            // Binary frames are only logged.
            LogUtil.e("websocket   onMessage(ByteBuffer, T):"+bytes);
        }
    };
    /**
     * Disconnect counter for onDisconnect; initWebSocket's parameter of the same name hides it
     * inside that method.
     */
    private int reconect=0;
    /**
     * Builds a new manager with a 15000 ms connect timeout, a lost-connection value of 60, a
     * reconnect frequency of 100000000 and reconnect on network change, then starts it and
     * registers the network receiver and socketListener. The boolean goes to
     * WebSocketHandler.init: true from the normal paths, false from reStartOpenWebsocket.
     */
    private void initWebSocket(String host, boolean reconect) {
        WebSocketSetting setting = new WebSocketSetting();
        setting.setConnectUrl(host);//必填
        setting.setConnectTimeout(15 * 1000);//设置连接超时时间
        setting.setConnectionLostTimeout(60);//设置心跳间隔时间
        setting.setReconnectFrequency(100000000);//设置重连次数
        setting.setReconnectWithNetworkChanged(true);//网络改变的时候重新连接
        manager = WebSocketHandler.init(setting,reconect);
        //启动
        manager.start();
        //注册广播
        WebSocketHandler.registerNetworkChangedReceiver(UserCache.getContext());
        //添加监听器
        WebSocketHandler.getDefault().addListener(socketListener);
        TextUtils.isEmpty(userid);

        iDgetHandler=new Handler();
    }

    /**
     * Detaches the listener and destroys the current manager first, so initWebSocket adds the
     * listener back to the new one once.
     */
    private void reStartOpenWebsocket(){
        if (manager!=null) {
            WebSocketHandler.getDefault().removeListener(socketListener);
            manager.disConnect();
            manager.destroy();
        }
        initWebSocket(host,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FocusChangedMessage message) {
    }

    /**
     * Posts one trace record with spanId 0, isSample 1 and a millisecond timestamp; localIp
     * carries the websocket host string. The response is ignored.
     */
    private void upLoadIM(String traceId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("traceId",traceId);
        params.put("spanId",0);
        params.put("serviceType","app");
        params.put("serviceName","andriod-student");
        params.put("localIp",host);
        params.put("timeStamp",System.currentTimeMillis());
        params.put("isSample",1);
        params.put("model","画笔");
        netUtil.addParams(params).post("http://api.app.example/api/v2/im/tracing", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }
}
