/*
 * Sets up the student app differently in each process. onCreate starts Bugly crash reporting in
 * every process. The base class's per-process hooks then decide what else starts. The main process
 * starts these in order: the Zego live-room SDK, Logger/LogUtil with a device and network
 * snapshot, a foreground/background listener, NetEase IM, the hidden-API flag change, the message
 * receiver and the crash handler. The core process only starts logging and IM. The Zego instance
 * lives in a static field shared through getZegoLiveRoom, and Prefs keys carry the log-rotation
 * state from one launch to the next.
 */
package com.lanvavel.student;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.zalnerio.common.BaseApplication;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.AppFrontBackHelper;
import com.zalnerio.util.CrashHandler;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.KplCsvFormatStrategy;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.system.ABIUtil;
import com.zalnerio.util.system.NetworkUtil;
import com.zalnerio.util.system.SysInfoUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.UserManager;
import com.lanvavel.student.menu.event.CheckUpdateMessage;
import com.lanvavel.util.log.UploadLogUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class UserApplication extends BaseApplication {

    /**
     * Set once initZego runs; until then getZegoLiveRoom hands out a new object on each call and
     * does not keep it.
     */
    private static ZegoLiveRoom g_zegoApi;

    public void registerLifecycle() {
        // Each return to the foreground posts CheckUpdateMessage(false) on the default EventBus so
        // subscribers can react; going to the background is only logged.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                LogUtil.d("UserApplication", "UserApplication>>onFront");
                EventBus.getDefault().post(new CheckUpdateMessage(false));
            }

            @Override
            public void onBack() {
                LogUtil.d("UserApplication", "UserApplication>>onBack");
            }

            @Override
            public void onActivityLive(Activity obj) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in every process, so Bugly is initialised in each of them; initBugly itself limits
        // uploading to the main process.
        initBugly();
    }

    /**
     * 初始化云信
     */
    public void initNim() {
        // On ABIs where ABIUtil reports NIM unsupported, IM is never initialised and notifications
        // are not toggled.
        if (!ABIUtil.isSupportNim()) {
            return;
        }
        NIMClient.init(this, getLoginInfo(), getOptions());
        NIMClient.toggleNotification(false);
    }

    /**
     * 提供用户如果已登录账号的登录信息
     */
    private LoginInfo getLoginInfo() {
        String account = AuthPreferences.getUserAccount();
        String token = AuthPreferences.getUserToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // The cached account is lower-cased, while LoginInfo receives the account exactly as
            // stored; either value being empty yields null.
            UserCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * 提供第三方缓存的配置选项
     */
    private SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();
        // For example, package com.lanvavel.student gives <external
        // storage>/com.lanvavel.student/nim/.
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim/";
        options.appKey = "YOUR_NIM_APP_KEY";
        // 设置数据库加密秘钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = (int) (0.5 * ScreenUtil.screenWidth);

        options.userInfoProvider = null;
        // 配置消息到来是否需要通知栏提醒的定制设置
        options.messageNotifierCustomization = null;
        // 配置是否禁用唤醒
        options.disableAwake = true;

        return options;
    }

    /**
     * 即构初始化
     */
    private void initZego() {
        if (!ABIUtil.isSupportZego()) {
            return;
        }
        // Supplies the context the Zego SDK reads: a log file cap, null for the library and log
        // paths, and the application object.
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {

            @Override
            public long getLogFileSize() {
                // 10 * 1024 * 1024 = 10,485,760 bytes.
                return 10 * 1024 * 1024;
            }


            @Nullable
            @Override
            public String getSoFullPath() {
                return null;
            }

            @Nullable
            @Override
            public String getLogPath() {
                return null;
            }

            @Override
            public Application getAppContext() {
                // Casts the inherited context field, so that field must hold an Application by the
                // time the SDK calls this.
                return (Application) context;
            }
        });
        ZegoLiveRoom.setTestEnv(false);
        ZegoLiveRoom.setVerbose(false);
        ZegoLiveRoom.requireHardwareEncoder(true);
        ZegoLiveRoom.requireHardwareDecoder(true);
        ZegoLiveRoom.setAudioDeviceMode(4);

        // g_zegoApi is still null on the first run, so this creates the instance and stores it for
        // every later getZegoLiveRoom caller.
        g_zegoApi = UserApplication.getZegoLiveRoom();
        // 签名密钥，需替换为实际值
        byte[] signKey = new byte[32];
        g_zegoApi.initSDK(Long.parseLong("0"), signKey);
        // Clears any room id left in Prefs from an earlier session, since the freshly initialised
        // instance has joined no room.
        Prefs.putString("Joined_RoomId", "");

    }

    /**
     * 获取即构 sdk 实例
     */
    public static ZegoLiveRoom getZegoLiveRoom() {
        // Callers before initZego, or in processes that skip it, get an instance that is never
        // stored or initialised here.
        if (g_zegoApi == null) {
            return new ZegoLiveRoom();
        }
        return g_zegoApi;
    }

    /**
     * 初始化log工具
     */
    private void initLog() {
        String CPU_ABI = android.os.Build.CPU_ABI;//CPU类型
        Log.e("CPU_ABI", CPU_ABI);

        // Two sinks are built: the CSV strategy feeds DiskLogAdapter with timestamped lines, and
        // the pretty strategy prints to logcat without thread info or stack frames.
        FormatStrategy formatStrategy = KplCsvFormatStrategy.newBuilder()
                .dateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
                .tag("kpl_student")
                .build();

        FormatStrategy prettyAdapter = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("kpl_student")
                .build();

        //添加日志适配器
        Logger.addLogAdapter(new DiskLogAdapter(formatStrategy));
        Logger.addLogAdapter(new AndroidLogAdapter(prettyAdapter));

        String netInfo = NetworkUtil.getNetworkInfo(this);
        String isNet = "是否有网:" + NetworkUtil.isNetAvailable(this);
        String netSpeed = "网速(Mobile):" + NetworkUtil.getNetworkSpeedModeInMobile(this);
        String phyAddress = "物理地址:" + NetworkUtil.getActiveMacAddress(this);
        String mccAndMnc = "MCC+MNC:" + NetworkUtil.getNetworkOperator(this);
        String isWifi = "是否是wifi:" + NetworkUtil.isWifi(this);
        String proxyUrl = "网络代理ip:" + NetworkUtil.getNetworkProxyUrl();
        // All probes are joined with single spaces into one net_env value.
        String netWorkInfo = netInfo + " " + isNet + " " + netSpeed + " " + phyAddress + " " + mccAndMnc + " " + isWifi + " " + proxyUrl;
        //添加设备信息
        HashMap<String, String> map = new HashMap<>();
        map.put("android_token", Prefs.getString("PUSH_DEVICE_ID", ""));
        map.put("user_id", Prefs.getString("USER_ID", ""));
        map.put("net_env", netWorkInfo);
        // channelString is inherited from the base class.
        map.put("market", channelString);
        // A failure in the device info, the user record or the size check is printed and
        // swallowed, so start-up continues.
        try {
            //初始化日志工具
            LogUtil.init(SysInfoUtil.getDeviceInfo(this));
            LogUtil.user(map);
            checkLogSize();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("采集设备信息日志异常");
        }

    }

    /**
     * 检查log文件大小
     * 如果大于8M，压缩日志；超过24小时后删除旧的压缩文件
     */
    public void checkLogSize() {
        try {
            // Size is summed over the whole kpl_student log folder, in bytes.
            String logPath = StorageUtil.getWritePath("kpl_student", StorageType.TYPE_LOG);
            long logSize = StorageUtil.getFolderSize(new File(logPath));
            //日志大于8M
            if (logSize / 1000000 > 8) {
                // Only the first oversize check stamps the time and zips; later checks leave the
                // stamp alone until it is cleared below.
                if (Prefs.getLong("Log_Time_Tag", 0) == 0) {
                    Prefs.putLong("Log_Time_Tag", System.currentTimeMillis());
                    //压缩文件
                    UploadLogUtil.zipKplLog();
                    LogUtil.e("检测日志，第一步");
                }
            }

            // On the run that sets the stamp, isTimeOut is still false. Deletion therefore happens
            // only on a later check more than 24 hours after zipping. Resetting the stamp lets the
            // next oversize check zip again.
            if (logSize / 1000000 > 8 && isTimeOut()) {//日志大于8M，且超过24小时
                //删除旧文件
                String deleteFile = StorageUtil.getWritePath("kpl_student/" + Prefs.getString("USER_MOBILE", "temp") + "_old.zip", StorageType.TYPE_LOG);
                StorageUtil.delAllFile(new File(deleteFile));
                //清空时间
                Prefs.putLong("Log_Time_Tag", 0);
                LogUtil.e("检测日志，第二步");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isTimeOut() {
        long time = Prefs.getLong("Log_Time_Tag", 0);
        long currentTime = System.currentTimeMillis();
        // 1000*60*60*24 = 86,400,000 ms, which fits in an int. A zero stamp means no zip is
        // pending, so no timeout is reported before the first zip.
        if (time != 0 && (currentTime - time > (1000 * 60 * 60 * 24))) {
            return true;
        }
        return false;
    }

    /**
     * 系统dialog拦截自定义，
     * 踩坑弹框“Detected problems with API compatibility”
     */
    private void closeAndroidPDialog() {
        // Only above Android 8.1 (API 27).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            try {
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Gets the current ActivityThread through its hidden static accessor and sets its
                // mHiddenApiWarningShown field to true. Each reflective step can throw; the
                // exception is printed and start-up goes on.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onMainProcess() {
        super.onMainProcess();
        // Main-process only; the crash handler is installed last, after every SDK above has been
        // set up.
        initZego();// 视频直播
        initLog();// 初始化log
        registerLifecycle();//注册前后台切换监听
        installLeakCanary();//检测内存泄露
        initNim();//初始化云信
        closeAndroidPDialog();//系统dialog拦截，自定义


        UserManager.getInstance(getBaseContext()).registerReceiverMsg();//注册消息服务
        //添加异常捕获
        CrashHandler.getInstance().init(this);
    }

    @Override
    protected void onCoreProcess() {
        // The core process gets logging and IM only; Zego, lifecycle tracking, the receiver and
        // the crash handler are left out.
        super.onCoreProcess();
        initLog();
        initNim();
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        // 获取当前包名
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // A null process name counts as the main process, so reports still upload when /proc
        // cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes and has no newline, so readLine
            // returns the whole content. trim drops the trailing NULs because they fall below the
            // space character, e.g. "com.lanvavel.student\0\0" becomes "com.lanvavel.student".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; the reader is closed in finally either way.
        return null;
    }

    @Override
    protected void onChannelProcess() {
        super.onChannelProcess();
    }
}
