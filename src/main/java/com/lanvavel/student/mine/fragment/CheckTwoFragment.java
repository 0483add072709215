/*
 * Runs the camera step of a device check: it asks the host DeviceCheckActivity for camera
 * permission, shows a live front-camera preview, and records whether the user saw an image.
 * Control arrives through EventBus. A RefreshIndexMessage with index 1 starts the permission
 * request under code 300, and the matching PermissionMessage shows either the preview or the
 * settings prompt. The SurfaceHolder callback opens and frees the camera as the surface comes and
 * goes, while switchCamera swaps it for the front camera shortly after. The answer buttons store
 * the result under Camera_Result in Prefs and send it to the server, then offer a retry, a support
 * call or a move to step 2.
 */
package com.lanvavel.student.mine.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseFragment;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.CameraHelper;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.mine.DeviceCheckActivity;
import com.lanvavel.student.mine.event.PermissionMessage;
import com.lanvavel.student.mine.event.RefreshIndexMessage;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * camera test
 */

public class CheckTwoFragment extends BaseFragment {

    /**
     * Request code passed to the activity and matched in the returned PermissionMessage. Messages
     * with other codes are ignored here.
     */
    private static final int REQUEST_TWO_PERMISSION = 300;
    /**
     * Gates every camera open in the surface callback. It is set false when permission is denied,
     * so later surface events do not try to open the camera.
     */
    private boolean isVerify = true;

    @BindView(R.id.camera)
    SurfaceView mSurfaceView;
    @BindView(R.id.ll_result_two)
    LinearLayout mLlResult;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_reset)
    LinearLayout mLlReset;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    @BindView(R.id.check_two_tips)
    TextView mCheckTwoTips;

    /**
     * One camera is held at a time: every path that opens one first frees or releases the previous
     * instance.
     */
    private Camera mCamera;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Added to the holder only when permission is granted or the test is reset, so surface events
     * before then open nothing.
     */
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The surface size can change after surfaceCreated has already opened a camera, so
            // that camera is released and reopened with a preview size fitted to the new
            // dimensions.
            if (mCamera != null) {
                freeCameraResource();
            }
            try {
                if (isVerify && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Camera.open() with no argument opens the first back-facing camera and
                    // returns null when there is none. The front camera is chosen later by
                    // switchCamera.
                    mCamera = Camera.open();
                    if (mCamera == null) {
                        return;
                    }
                    // Rotates the preview 90 degrees for portrait. For the same reason, height and
                    // width are passed in swapped order when choosing the preview size.
                    mCamera.setDisplayOrientation(90);
                    mCamera.setPreviewDisplay(mSurfaceHolder);
                    Camera.Parameters parameters = mCamera.getParameters();
                    List<Camera.Size> list = parameters.getSupportedPreviewSizes();
                    Camera.Size size = CameraHelper.getOptimalVideoSize(list, list, height, width);
                    parameters.setPreviewSize(size.width, size.height);
                    parameters.set("orientation", "portrait");
                    // Continuous-picture focus is requested only when it is listed as supported,
                    // because an unsupported mode makes setParameters fail.
                    if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            } catch (Exception e) {
                // Any failure, including the camera being held elsewhere, ends in a toast asking
                // the user to check other apps, not in a crash.
                KplToast.INSTANCE.postInfo("相机启动失败，请检查是否其他应用在占用相机。");
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (mCamera != null) {
                    freeCameraResource();
                }
                // Same permission gate as surfaceChanged. Here the preview starts with default
                // parameters, which surfaceChanged then replaces.
                if (isVerify && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    mCamera = Camera.open();
                    if (mCamera != null) {
                        mCamera.setPreviewDisplay(holder);
                        mCamera.startPreview();
                    }
                }
            } catch (Throwable throwable) {
                KplToast.INSTANCE.postInfo("相机启动失败，请检查是否其他应用在占用相机。");
                throwable.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releases the camera whenever the surface goes away, such as when the SurfaceView is
            // set to GONE.
            freeCameraResource();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_two, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws on a second register of the same subscriber, and onCreateView can run
        // again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionMessage permissionMessage) {
        // Both branches require the code to match. A grant shows the preview and answer buttons; a
        // denial shows the error panel with the settings prompt.
        if (permissionMessage.getPermissionCode() == REQUEST_TWO_PERMISSION && permissionMessage.isPermissionResult()) {
            isVerify = true;
            mLlError.setVisibility(View.GONE);
            mLlResult.setVisibility(View.VISIBLE);
            showDefaultText(mCheckTwoTips);
            mSurfaceView.setVisibility(View.VISIBLE);
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(mSurfaceCallback);
            mSurfaceHolder.setKeepScreenOn(true);
            // The 200 ms delay gives the holder time to report surfaceCreated and open a camera.
            // switchCamera does nothing if mCamera is still null when it runs.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchCamera();
                }
            }, 200);
        } else if (permissionMessage.getPermissionCode() == REQUEST_TWO_PERMISSION && !permissionMessage.isPermissionResult()) {
            isVerify = false;
            showSetting();
        }
    }

    public static void showDefaultText(TextView textView) {
        textView.setGravity(Gravity.CENTER);
        textView.setText("看看下面方块区域内是否有图像");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshIndexMessage refreshIndexMessage) {
        // Index 1 selects this step. The activity's answer comes back as the PermissionMessage
        // handled above.
        if (refreshIndexMessage.getIndex() == 1 && getActivity() != null) {
            ((DeviceCheckActivity) getActivity()).verifyCameraPermissions(REQUEST_TWO_PERMISSION);
        }
    }

    public void showSetting() {
        mSurfaceView.setVisibility(View.GONE);
        mLlResult.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        showWarnText(mCheckTwoTips);
    }

    public static void showWarnText(TextView textView) {
        // Span offsets are character indexes into this text. 0 to 5 is the five-character heading,
        // 5 to 35 the grey explanation including the newline, and 35 to 40 the quoted button name
        // in red. Changing the wording means recounting them.
        SpannableString spannableString = new SpannableString("相机未开启\n上课时需要使用相机进行拍照上传乐谱，教学指导等操作，请点击\"去设置\"打开拍照或者摄像头权限。");
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 5, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff513d")), 35, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 40, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setGravity(Gravity.START);
        textView.setText(spannableString);
    }

    @OnClick(R.id.check_two_setting)
    public void openSetting() {
        if (getActivity() != null) {
            ((DeviceCheckActivity) getActivity()).openSetting();
        }
    }

    @OnClick(R.id.check_two_nope)
    public void noImage() {
        mSurfaceView.setVisibility(View.GONE);
        mLlResult.setVisibility(View.GONE);
        mLlReset.setVisibility(View.VISIBLE);
        showResetText(mCheckTwoTips);
        // No image was seen, so 0 is recorded both on the server and in Prefs under Camera_Result,
        // the key nexnStep sets to 1.
        uploadTest("0");
        Prefs.putString("Camera_Result", "0");
    }

    public static void showResetText(TextView textView) {
        SpannableString spannableString = new SpannableString("请检测您设备的摄像头是否损坏，或致电400-0000-000由专人为您服务。");
        // The first 18 characters are grey, 18 to 30 is the 12-character phone number in red, and
        // the rest is grey.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff513d")), 18, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 30, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setGravity(Gravity.START);
        textView.setText(spannableString);
    }

    @OnClick(R.id.check_two_ok)
    public void nexnStep() {
        mSurfaceView.setVisibility(View.GONE);
        mLlResult.setVisibility(View.GONE);
        mLlNext.setVisibility(View.VISIBLE);
        showSuccessText(mCheckTwoTips);
        uploadTest("1");
        Prefs.putString("Camera_Result", "1");
    }

    public static void showSuccessText(TextView textView) {
        SpannableString spannableString = new SpannableString("恭喜您!\n摄像头检测已通过。");
        // Bold covers the three-character greeting without its exclamation mark; grey starts at
        // the exclamation mark.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 3, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setGravity(Gravity.START);
        textView.setText(spannableString);
    }

    @OnClick(R.id.check_two_next)
    public void toNextPage() {
        // Index 2 hands over to the next step; this fragment reacts only to index 1.
        EventBus.getDefault().post(new RefreshIndexMessage(2));
    }

    @OnClick(R.id.check_two_tel)
    public void callService() {
        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, getActivity()
                .getResources().getString(R.string.service_tel_tips), getActivity()
                .getResources().getString(R.string.yes_confirm), getActivity()
                .getResources().getString(R.string.no_confirm), true, new EasyAlertDialogHelper.OnDialogActionListener() {

            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                // ACTION_DIAL only opens the dialler with the number filled in. A device with no
                // dialler throws ActivityNotFoundException, which is caught here.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }).show();
    }

    @OnClick(R.id.check_two_reset)
    public void resetTest() {
        mLlReset.setVisibility(View.GONE);
        mLlResult.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.VISIBLE);
        // Rebuilds the same setup that a granted permission does, including the delayed switch to
        // the front camera.
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);
        mSurfaceHolder.setKeepScreenOn(true);
        showDefaultText(mCheckTwoTips);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                switchCamera();
            }
        }, 200);
    }

    private void freeCameraResource() {
        if (mCamera != null) {
            // release frees the device for other apps and for later Camera.open calls.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    // Replaces an already running camera with the front-facing one
    private void switchCamera() {
        // Walks camera ids in order and uses the first front-facing one. With no front camera, or
        // no camera open yet, the current state is left unchanged.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCounts = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCounts; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    // Unlike surfaceChanged, this sets no preview size or focus mode on the front
                    // camera.
                    mCamera = Camera.open(i);
                    try {
                        mCamera.setDisplayOrientation(90);
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCamera.startPreview();
                    return;
                }
            }
        }
    }

    public void uploadTest(String result) {
        // netUtil comes from BaseFragment. The result is sent as camera_result, 0 or 1, and the
        // empty callbacks mean the outcome is never shown to the user.
        netUtil.addParam("camera_result", result);
        netUtil.post("http://api.example/api/device_tests", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String url, long duration) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }
}
