/*
 * Hosts a four-page device-check flow in a pager with a step indicator; on non-tablets the window
 * is shown at 80% of the screen width. Page changes and closing arrive as RefreshIndexMessage
 * events on the main thread. Permission outcomes leave as PermissionMessage events, carrying the
 * caller's request code and a granted flag. On each resume the audio and storage permissions are
 * checked again, unless an earlier result has set the no-rationale flag. Returning from the app's
 * settings page also runs that check again. The activity unregisters from EventBus when destroyed.
 */
package com.lanvavel.student.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.uikit.WrapViewPager;
import com.zalnerio.uikit.stepview.StepView;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.mine.event.PermissionMessage;
import com.lanvavel.student.mine.event.RefreshIndexMessage;
import com.lanvavel.student.mine.fragment.CheckFourFragment;
import com.lanvavel.student.mine.fragment.CheckOneFragment;
import com.lanvavel.student.mine.fragment.CheckThreeFragment;
import com.lanvavel.student.mine.fragment.CheckTwoFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备检测
 */

public class DeviceCheckActivity extends BaseActivity {

    @BindView(R.id.stepView)
    StepView stepView;
    @BindView(R.id.checkViewpager)
    WrapViewPager checkViewpager;

    private static final int REQUEST_TWO_PERMISSION = 50;
    /**
     * Both permission sets are requested under this single code, so onRequestPermissionsResult
     * handles audio, storage and camera answers the same way.
     */
    private static final int REQUEST_VIDEO_PERMISSION = 109;
    private static final int REQUEST_PERMISSION_SETTING = 200;
    /**
     * Last page index, compared with the next index to decide which way the step indicator moves.
     */
    private int positionBak = 0;
    /**
     * Set when any returned permission reports that no rationale should be shown; after that,
     * onResume no longer checks automatically. A granted permission also reports no rationale, so
     * a fully granted result sets it too.
     */
    private boolean isSelectNotTips = false;
    /**
     * Scratch list reused by both verify methods and cleared at the start of each call.
     */
    private ArrayList<String> permissionLists = new ArrayList<>();
    /**
     * The caller's code, echoed back in PermissionMessage. It starts at 200, so the first check
     * from onResume reports 200.
     */
    private int mRequestCode = 200;

    private static String[] PERMISSIONS_VIDEO_STORAGE = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
    };

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, DeviceCheckActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * Builds the four pages once. An offscreen limit of 4 keeps every page alive, so each fragment
     * keeps its state while the user moves between pages.
     */
    private void parseIntent() {
        Fragment[] mFragments = new Fragment[]{new CheckOneFragment(),
                new CheckTwoFragment(),
                new CheckThreeFragment(),
                new CheckFourFragment(),
        };
        CheckViewPager checkViewPager = new CheckViewPager(getSupportFragmentManager(), mFragments);
        checkViewpager.setAdapter(checkViewPager);
        checkViewpager.setOffscreenPageLimit(4);
        checkViewpager.setFocusable(false); //进页面时不获取焦点
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_check);
        ButterKnife.bind(this);
        // On phones the window fills the height and takes 80% of the display width; for example,
        // 1080 px gives 864.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = (int) (display.getWidth() * 0.8);
            getWindow().setAttributes(params);
        }
        parseIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isSelectNotTips) {
            verifyPermissions(mRequestCode);
        }
    }

    @OnClick(R.id.checkExit)
    public void exitCheck(){
        finish();
    }

    /**
     * 刷新选择好的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onMessageEvent(RefreshIndexMessage event) {
        // An index of -1 closes the screen. Any other index shows that page and moves the
        // indicator back only when the index is below the last one; an equal or higher index steps
        // forward, so going from 2 to 1 calls prevStep and from 1 to 1 calls nextStep.
        int switchIndex = event.getIndex();
        if (switchIndex == -1) {
            finish();
        } else {
            checkViewpager.setCurrentItem(switchIndex);
            if (positionBak > switchIndex) {
                stepView.prevStep();
            } else {
                stepView.nextStep();
            }
            positionBak = switchIndex;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void verifyPermissions(int requestCode) {
        mRequestCode = requestCode;
        permissionLists.clear();
        for (String str : PERMISSIONS_VIDEO_STORAGE) {
            if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(str);
            }
        }
        if (!permissionLists.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionLists.toArray(new
                    String[permissionLists.size()]), REQUEST_VIDEO_PERMISSION);
        } else {
            EventBus.getDefault().post(new PermissionMessage(requestCode, true));
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void verifyCameraPermissions(int requestCode) {
        mRequestCode = requestCode;
        permissionLists.clear();
        for (String str : PERMISSIONS_CAMERA) {
            if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(str);
            }
        }
        if (!permissionLists.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionLists.toArray(new
                    String[permissionLists.size()]), REQUEST_VIDEO_PERMISSION);
        } else {
            EventBus.getDefault().post(new PermissionMessage(requestCode, true));

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_VIDEO_PERMISSION) {
            try {
                // An empty result, as when the dialog is interrupted, posts nothing.
                if (grantResults.length > 0) {
                    List<String> deniedList = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedList.add(permission);
                        }
                        boolean e = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (!e) {
                            isSelectNotTips = true;
                        }
                    }
                    // A single denied permission is enough to post a not-granted message and show
                    // a toast.
                    if (!deniedList.isEmpty()) {
                        KplToast.INSTANCE.postInfo("授权失败啦");
                        EventBus.getDefault().post(new PermissionMessage(mRequestCode, false));
                    } else {
                        EventBus.getDefault().post(new PermissionMessage(mRequestCode, true));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens this app's system details page. When the user returns, onActivityResult runs the audio
     * and storage check again, not the camera one, with the last stored request code.
     */
    public void openSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            verifyPermissions(mRequestCode);
        }
    }

    /**
     * Fixed-page adapter: getItem returns the same fragment instance each time for its position,
     * and the page count is the array length.
     */
    class CheckViewPager extends FragmentPagerAdapter {
        private Fragment[] mFragments;

        public CheckViewPager(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
}
