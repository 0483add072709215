/*
 * Requests camera, microphone, storage and phone state permissions and reacts to the user's
 * answers. verifyPermissionsAgain asks only for permissions not yet granted. The answer reaches
 * onRequestPermissionsResult, which collects the denied ones; when the microphone or camera is
 * among them, it shows a dialog whose confirm button opens this app's system settings page.
 * Denying only the storage or phone permissions produces no dialog.
 */
package com.lanvavel.student.menu;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class VerifyPermissionsActivity extends BaseActivity {

    /**
     * Request code that ties the permission answer back to the handler below.
     */
    private static final int REQUEST_VIDEO_PERMISSION = 1;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private static String[] PERMISSIONS_VIDEO_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private ArrayList<String> permissionLists = new ArrayList<>();

    /**
     * Collects each permission not yet granted and requests them all at once; when every one is
     * granted, no request is made. The answer goes to the given activity, so it is handled below
     * only when that activity is this one.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void verifyPermissionsAgain(Activity activity) {
        //检测所有需要的权限是否授予
        for (String str : PERMISSIONS_VIDEO_STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(str);
            }
        }
        if (!permissionLists.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionLists.toArray(new String[permissionLists.size()]), REQUEST_VIDEO_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_VIDEO_PERMISSION) {
            try {
                // An empty result array, as when the request is interrupted, is ignored.
                if (grantResults.length > 0) {
                    List<String> list = new ArrayList<>();
                    // permissions and grantResults are read at the same index, so each result
                    // belongs to the permission at that position.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String perissions = permissions[i];

                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            list.add(perissions);
                        }

                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }

                    if (!list.isEmpty()) {
                        // Dialog type is 2 when both microphone and camera are denied, 0 for the
                        // microphone alone and 1 for the camera alone; denying CAMERA and
                        // READ_PHONE_STATE, for example, gives 1.
                        if (list.contains(Manifest.permission.RECORD_AUDIO) && list.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(2);
                        } else if (list.contains(Manifest.permission.RECORD_AUDIO)) {
                            showPermissionDialog(0);
                        } else if (list.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirm sends the user to the settings page; cancel does nothing further.
     */
    private void showPermissionDialog(int type) {
        DialogUtils.showPermissionsTwo(this, type, new DialogUtils.OnDialogTwoListener() {
            @Override
            public void onConfirmClick() {
                openSetting();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 方法描述：跳转到系统设置页面
     */
    public void openSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app, so the settings screen opens this app's details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
