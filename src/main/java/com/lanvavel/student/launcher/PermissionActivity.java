/*
 * Entry screen that asks for camera, microphone, storage and phone-state permissions and then
 * leaves for the main menu or the login start screen. Both buttons end in toNext. Skipping goes
 * there directly. Granting first requests whatever is still missing, and moves on once nothing is
 * missing or the result handler stops asking. A denial offers a retry dialog unless the system
 * reports that it will no longer show a rationale, in which case the screen moves on.
 */
package com.lanvavel.student.launcher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.menu.MenuActivity;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseActivity {

    @BindView(R.id.image_icon)
    ImageView imageIcon;

    /**
     * Becomes true when a denied permission has no rationale to show. Nothing resets it, so every
     * later result in this activity skips the retry dialog.
     */
    private boolean isSelectNotTips;
    private static final int REQUEST_VIDEO_PERMISSION=1;
    // 需要申请的权限
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private static String[] PERMISSIONS_VIDEO_STORAGE = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
    };
    /**
     * Reused across calls and cleared at the start of each check, so it holds only the permissions
     * missing at that moment.
     */
    private ArrayList<String> permissionLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        //按屏幕宽度动态调整图片尺寸
        ScreenUtil.init(this);
        // The image width is the screen width minus an 80dp margin, and the height keeps a 870:449
        // ratio. For example, a 1080px screen where 80dp is 240px gives a width of 840 and a
        // height of 840*449/870 = 433 after integer division.
        int width = ScreenUtil.getScreenWidth()- ScreenUtil.dip2px(80.0F);
        int height=width*449/870;
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(width,height);
        imageIcon.setLayoutParams(linearParams);
    }

    @OnClick(R.id.del_permission)
    public void delPage() {
    toNext();
    }


    @OnClick(R.id.commit_permission)
    public void commitPermission() {
        // 申请权限
        verifyPermissionsBak(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void verifyPermissionsBak(Activity activity) {
        // Each call rebuilds the list from scratch, including retries started from the dialog.
        permissionLists.clear();
        for (String str : PERMISSIONS_VIDEO_STORAGE) {
            int permissionStatus = ContextCompat.checkSelfPermission(activity, str);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(str);
            }
        }
        if (!permissionLists.isEmpty()) {
            // Requests only the missing permissions; the answer arrives in
            // onRequestPermissionsResult with the same request code.
            ActivityCompat.requestPermissions(activity, permissionLists.toArray(new String[permissionLists.size()]), REQUEST_VIDEO_PERMISSION);
        } else {
            // Everything is already granted, so no system prompt is shown and the screen moves on
            // immediately.
            toNext();
        }
    }

    @Override
    public void  onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_VIDEO_PERMISSION) {
            try {
                // An empty result, as when the request is interrupted, does nothing and leaves the
                // user on this screen.
                if (grantResults.length > 0) {
                    List<String> errorList = new ArrayList<>();
                    for (int i=0; i<grantResults.length; i++) {
                        int result = grantResults[i];
                        // permissions and grantResults are parallel arrays, so index i pairs a
                        // name with its result.
                        String permission = permissions[i];
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            errorList.add(permission);
                        }
                        // Checked for every denied permission. A false result, such as after
                        // "don't ask again", suppresses the retry dialog.
                        if (result != PackageManager.PERMISSION_GRANTED
                                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            isSelectNotTips = true;
                        }
                    }
                    // The dialog appears only when something was denied and the no-rationale flag
                    // is still false. If everything was granted, or the flag is set, the screen
                    // goes straight on.
                    if (!errorList.isEmpty() && !isSelectNotTips) {
                        EasyAlertDialogHelper.createOkCancelDiolag(this, null, getResources().getString(R.string.verify_error_tips),
                                getResources().getString(R.string.verify_yes),
                                getResources().getString(R.string.verify_no), true, new EasyAlertDialogHelper.OnDialogActionListener() {

                                    @Override
                                    public void doCancelAction() {
                                        toNext();
                                    }

                                    @Override
                                    public void doOkAction() {
                                        // Retry re-checks all five permissions, so only those
                                        // still denied are requested again.
                                        verifyPermissionsBak(PermissionActivity.this);
                                    }
                                }).show();

                    } else {
                        toNext();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    public void toNext(){
        // The stored login flag picks the destination. It defaults to false, so with no stored
        // value the login start screen opens.
        if (Prefs.getBoolean("IS_LOGIN_NIM", false)) {

            Intent login=new Intent(this, MenuActivity.class);
            startActivity(login);
        }else {
            Intent logins=new Intent(this, LoginStartActivity.class);
            startActivity(logins);
        }
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
    }
}
