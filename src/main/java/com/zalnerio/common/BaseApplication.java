/*
 * Application entry point that builds preferences in every process, then runs per-process setup
 * chosen by comparing the current process name with the package's main process name and its
 * ':channel' and ':core' variants. Only the main-process path sets up the user cache, the channel
 * label, storage, screen scaling, the object-storage client, the Glide image loader, the network
 * base URLs and ARouter. The channel and core hooks are empty for subclasses to fill, and a
 * process matching none of the three gets preferences and the final verifier hook only.
 */
package com.zalnerio.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.AppInfo;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.util.LoadedApkHuaWei;
import com.zalnerio.util.MultiChannelUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.image.glide.GlideLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageUtil;

public class BaseApplication extends MultiDexApplication {
    protected Context context;
    /**
     * Built-in channel label, replaced in onMainProcess by the value MultiChannelUtil reads and
     * restored to the same label if that read throws.
     */
    protected String channelString = "官网";
    final String SA_SERVER_URL ;
    {
        SA_SERVER_URL = "http://analytics.example:8106/sa?project=production";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before the process dispatch so that every process path can read preferences.
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        String processName = AppInfo.INSTANCE.getProcessName();
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        // The main process runs under ApplicationInfo.processName; components declared with
        // ':channel' or ':core' run under that name plus the suffix.
        if (processName.equals(applicationInfo.processName)) {
            onMainProcess();
        } else if (processName.equals(applicationInfo.processName + ":channel")) {
            onChannelProcess();
        } else if (processName.equals(applicationInfo.processName + ":core")) {
            onCoreProcess();
        }
        // Runs in every process after the per-process setup.
        LoadedApkHuaWei.hookHuaWeiVerifier(this);
        LogUtil.d("Application init ....");
    }

    private void configARouter() {
        ARouter.init(this);
    }


    private void initSensors() {

    }

    protected void installLeakCanary() {

    }

    protected void onMainProcess() {
        // context is assigned before OssClientUtil.init receives it, so this order must be kept.
        UserCache.setContext(this);
        context = this.getApplicationContext();
        //初始化渠道字符串
        try {
            channelString = MultiChannelUtil.getChannel(getApplicationContext(), "官网");
        } catch (Exception e) {
            e.printStackTrace();
            channelString = "官网";
        }
        //加载kpl_student文件中的数据
        StorageUtil.init(this, "kpl_student");
        //屏幕适配
        ScreenUtil.init(this);
        //阿里云OSS
        OssClientUtil.init(context);
        //图片加载
        KplImageLoader.getInstance().setImageLoader(new GlideLoader(this));
        //初始化网络服务的base_url
        ServiceFactory.INSTANCE.init(this,
                "http://user.api.example/",
                "http://user.cname.example/");
        // ARouter is initialized last, after storage, image and network setup.
        initSensors();
        //初始化路由
        configARouter();
    }

    /**
     * Empty hooks, together with onCoreProcess and installLeakCanary; subclasses override them to
     * add process-specific setup.
     */
    protected void onChannelProcess() {

    }

    protected void onCoreProcess() {

    }

}
