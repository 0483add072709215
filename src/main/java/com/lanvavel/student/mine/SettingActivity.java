/*
 * Settings screen that shows the size of a storage directory as the cache size and lets the user
 * clear it after confirming, edit user info, change the password and upload logs. ButterKnife.bind
 * in onCreate sets tvSettingCache and connects each click handler below to its view. That bind
 * must run before onResume, because getCacheSize writes to the label.
 */
package com.lanvavel.student.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.login.view.ResetPasswordActivity;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;
import com.lanvavel.util.log.UploadLogUtil;

import java.io.File;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_cache) TextView tvSettingCache;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a SettingActivity is already in the task, the
        // activities above it are removed instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Measuring in onResume rather than onCreate also refreshes the size when the user returns
        // from another screen.
        initData();
    }

    public void initData() {
        this.getCacheSize();
    }

    @OnClick(R.id.setting_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_setting_user)
    public void editClick() {
        EditInfoActivity.start(this);
    }

    @OnClick(R.id.rl_setting_cache)
    public void clearDialog(){
        // The title is null. Only the OK callback deletes anything; the cancel callback is empty.
        EasyAlertDialogHelper.createOkCancelDiolag(this,
                null,
                getResources().getString(R.string.delete_cache_tips),
                getResources().getString(R.string.yes_confirm),
                getResources().getString(R.string.no_confirm),
                true,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    public void doCancelAction() {

                    }

                    public void doOkAction() {
                        delCache();
                    }
                }).show();
    }

    @OnClick(R.id.rl_change_pwd)
    public void changeClick() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_upload_log)
    public void uploadLog(){
        try {
            // The dialog cannot be cancelled by the user and is handed to UploadLogUtil.uploadLog,
            // so closing it is left to that call. The catch only prints the stack trace and does
            // not dismiss it.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("日志上传中");
            progressDialog.setCancelable(false);
            progressDialog.show();
            UploadLogUtil.uploadLog(this, progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean verifyPermissions(){
        try {
            // Reports whether notifications are enabled for this app. Any exception gives false.
            return NotificationManagerCompat.from(this).areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void delCache(){
        // Deletes the same directory that getCacheSize measures, then writes "0K" straight to the
        // label instead of measuring it again.
        File file = new File(StorageUtil.getDirectoryAllType());
        StorageUtil.delCacheFile(file);
        KplToast.INSTANCE.postInfo("清除缓存成功");
        tvSettingCache.setText("0K");
    }

    public void getCacheSize(){
        // The label changes only after both the size and the formatting calls succeed, so if
        // either throws, the label keeps its earlier text.
        long size=0;
        String formatSize="";//格式化字节，返回K,M,G
        try{
            File dir = new File(StorageUtil.getDirectoryAllType());
            size = StorageUtil.getFolderSize(dir);
            formatSize = StorageUtil.getFormatSize(size);
            tvSettingCache.setText(formatSize);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
