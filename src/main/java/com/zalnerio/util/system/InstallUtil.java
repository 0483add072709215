/*
 * Reads the app's version name and launches the system installer for an apk file, choosing a
 * content URI or a file URI depending on the platform version.
 */
package com.zalnerio.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zalnerio.common.UserCache;

import java.io.File;

/**
 * 版本号与安装
 */
public class InstallUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 调起系统安装器安装 apk；7.0 起经 FileProvider（authority 为 包名.provider）给出文件
     */
    public static void installApk(File apkFile) {
        Context context = UserCache.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets startActivity work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            // Grants the installer temporary read access to that content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
