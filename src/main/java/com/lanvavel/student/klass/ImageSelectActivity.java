/*
 * Lets the user pick score images from either a four-option dialog or a two-option photo dialog,
 * then hands the chosen files on. Camera and gallery choices from the first dialog are deferred:
 * the choice is stored in pendingChoice, a permission request with code 200 is made, and
 * MPermission dispatches the outcome to the annotated handlers, which open the picker or the
 * camera. Gallery picks return under request code 106 and camera shots under 107; onActivityResult
 * forwards them to LocalScoreActivity when isFromPrepare is set and otherwise to
 * onBaseActivityResult. The fields path, isFromPrepare and isBack carry state from the opening
 * call to that result.
 */
package com.lanvavel.student.klass;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.matisse.Matisse;
import com.zalnerio.matisse.MimeType;
import com.zalnerio.permission.MPermission;
import com.zalnerio.permission.MPermissionUtil;
import com.zalnerio.permission.annotation.OnMPermissionDenied;
import com.zalnerio.permission.annotation.OnMPermissionGranted;
import com.zalnerio.permission.annotation.OnMPermissionNeverAskAgain;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.glide.GlideV4Engine;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.bean.HomeworkBean;
import com.lanvavel.student.homework.ui.HomeworkActivity;
import com.lanvavel.student.klass.event.OpenCameraScoreMessage;
import com.lanvavel.student.klass.preparing.LocalScoreActivity;
import com.lanvavel.util.dialog.KplAddScoreDialog;
import com.lanvavel.util.dialog.KplSelectImageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageSelectActivity extends BaseActivity {

    private KplSelectImageDialog kplSelectImageDialog;
    /**
     * Requested together under code 200; the denied, never-ask-again and granted handlers below
     * are bound to that same code.
     */
    protected static final String[] LIVE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Target file of the current camera shot, set when the camera is launched and read back when
     * result 107 arrives.
     */
    public String path;
    /**
     * Cap passed to the gallery picker; at zero or below both pickers show a limit toast instead
     * of opening.
     */
    public int maxSelectImage = 10;
    /**
     * Chooses in onActivityResult between forwarding to LocalScoreActivity and calling
     * onBaseActivityResult.
     */
    private boolean isFromPrepare;
    /**
     * Dialog choice (2 camera, 3 gallery) to run once the permissions are granted.
     */
    private int pendingChoice;
    /**
     * The isShow flag of the last four-option dialog, passed on to LocalScoreActivity.
     */
    private boolean isBack;
    private KplAddScoreDialog kplAddScoreDialog;

    /**
     * The outcome comes back through onRequestPermissionsResult, which MPermission routes to the
     * methods annotated with 200.
     */
    private void requestLivePermission() {
        MPermission.with(ImageSelectActivity.this)
                .setRequestCode(200)
                .permissions(LIVE_PERMISSIONS)
                .request();
    }

    @OnMPermissionDenied(200)
    public void onLivePermissionDenied() {
        // The toast names only the permissions still denied, then the four-option dialog is
        // closed.
        String tip = "您拒绝了权限"
                + MPermissionUtil.toString(MPermission.getDeniedPermissions(ImageSelectActivity.this, LIVE_PERMISSIONS))
                + "，无法选择图片";
        KplToast.INSTANCE.postInfo(tip);
        hideSelectImageDialog();
    }

    @OnMPermissionNeverAskAgain(200)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        // Splits the denied permissions so the message first lists those that must be enabled in
        // system settings and then, if any, those that can still be granted at the next prompt.
        List<String> deniedWithoutNeverAskAgainPermissions = MPermission.getDeniedPermissionsWithoutNeverAskAgain(ImageSelectActivity.this, LIVE_PERMISSIONS);
        List<String> deniedNeverAskAgainPermissions = MPermission.getNeverAskAgainPermissions(ImageSelectActivity.this, LIVE_PERMISSIONS);
        StringBuilder str = new StringBuilder();
        str.append("无法选择图片，请到系统设置页面开启权限");
        str.append(MPermissionUtil.toString(deniedNeverAskAgainPermissions));
        if (deniedWithoutNeverAskAgainPermissions != null && !deniedWithoutNeverAskAgainPermissions.isEmpty()) {
            str.append(",下次询问请授予权限");
            str.append(MPermissionUtil.toString(deniedWithoutNeverAskAgainPermissions));
        }
        KplToast.INSTANCE.postInfo(str.toString());
        hideSelectImageDialog();
    }

    //--------------------首页弹窗--------------------//

    /**
     * 首页弹窗
     *
     * @param isFromPrepare 是否来自课前准备
     * @param klassId       教室id
     * @param klassType     教室类型
     * @param isShow        true 从教室进来
     */
    public void showSelectImageDialog(boolean isFromPrepare, HomeworkBean bean, String klassId, String klassType, boolean isShow) {
        this.isFromPrepare = isFromPrepare;
        isBack = isShow;

        // Each call builds a new dialog; options 0 and 1 navigate away directly, while 2 (camera)
        // and 3 (gallery) only record the choice and ask for permissions, so the picker opens
        // later from onLivePermissionGranted.
        kplAddScoreDialog = new KplAddScoreDialog(ImageSelectActivity.this, R.style.UpdateDialog) {
            @Override
            public void onChoice(int onChoice) {
                super.onChoice(onChoice);
                HashMap<String, String> maps = new HashMap<>();
                switch (onChoice) {
                    case 0: //选择已有作业
                        HomeworkActivity.start(ImageSelectActivity.this);
                        break;
                    case 1: //从乐谱库选择
                        // Opens the score library in choosing mode with the class id and type; the
                        // source label is the classroom when isShow is true and pre-class
                        // preparation otherwise.
                        ARouter.getInstance()
                                .build("/score/books_library")
                                .withString("EXTRA_KLASS_ID", klassId)
                                .withBoolean("EXTRA_IS_CHOOSE", true)
                                .withString("EXTRA_KLASS_TYPE", klassType)
                                .withString("EXTRA_FROM", isShow ? "教室" : "课前准备")
                                .navigation();
                        break;
                    case 2: //拍摄照片
                        pendingChoice = 2;
                        requestLivePermission();
                        break;
                    case 3://从相册选择
                        pendingChoice = 3;
                        requestLivePermission();
                        break;
                }

            }
        };
        kplAddScoreDialog.show();
        // The window is adjusted after show, with the decor padding removed and the width set to
        // the screen width so the dialog spans the display.
        Window dialogWindow = kplAddScoreDialog.getWindow();
        if (dialogWindow != null) {
            // 去掉 DecorView 的内边距
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.width = ScreenUtil.screenWidth;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * 首页弹窗，使用当前教室
     *
     * @param isFromPrepare
     */
    public void showSelectImageDialog(boolean isFromPrepare) {
        //获取当前的教室Id
        String klassId = UserCache.getLatestRoomKlassId();
        String type = UserCache.getLatestRoomKlassTypeString();
        // isShow is false here, so the score library receives the pre-class preparation label and
        // LocalScoreActivity later receives false.
        showSelectImageDialog(isFromPrepare, null, klassId, type, false);
    }


    //--------------------相册Dialog--------------------//

    public void showSelectPhotoDialog(boolean isFromPrepare) {
        this.isFromPrepare = isFromPrepare;
        // The photo dialog is created once and reused; its menu calls openPhotoFile for 1 and
        // openCamera for 2 without going through the permission request.
        if (kplSelectImageDialog == null) {
            kplSelectImageDialog = new KplSelectImageDialog(ImageSelectActivity.this, new KplSelectImageDialog.DialogClickListener() {
                @Override
                public void onMenuClick(int which) {
                    if (which == 1) {
                        openPhotoFile();
                    } else if (which == 2) {
                        openCamera();
                    }
                }
            });
        }
        kplSelectImageDialog.show();
        Window dialogWindow = kplSelectImageDialog.getWindow();
        if (dialogWindow != null) {
            // 去掉 DecorView 的内边距
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Anchored to the bottom with full width and wrapped height, so the dialog sits like a
            // bottom sheet.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }


    /**
     * Only the four-option dialog is dismissed here; the photo dialog is left as it is.
     */
    protected void hideSelectImageDialog() {
        if (kplAddScoreDialog != null && kplAddScoreDialog.isShowing()) {
            kplAddScoreDialog.dismiss();
        }
    }

    public void openPhotoFile() {
        if (maxSelectImage > 0) {
            // Results return to onActivityResult under request code 106.
            Matisse.from(ImageSelectActivity.this)
                    .choose(MimeType.ofImage())//选择类型 图片
                    .maxSelectable(maxSelectImage)//最大选择数
                    .countable(true)//选中时显示序号
                    .capture(false)//相册中不提供拍照
                    .imageEngine(new GlideV4Engine())//引擎glide
                    .forResult(106);
        } else {
            KplToast.INSTANCE.postInfo("每个乐谱最多上传10个谱子");
        }
    }

    public void openCamera() {
        if (maxSelectImage > 0) {
            // The true message is posted before the camera opens and a matching false one is
            // posted when result 107 arrives; the launch itself runs 300 ms later on a Handler.
            EventBus.getDefault().post(new OpenCameraScoreMessage(true));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String imgFolder = StorageUtil.getWritePath("klass/local/camera" + File.separator + baseKlassId + File.separator, StorageType.TYPE_IMAGE);
                    // Each shot gets a fresh name from the current time in milliseconds, under a
                    // folder keyed by baseKlassId that is created below if missing.
                    path = StorageUtil.getWritePath("klass/local/camera" + File.separator + baseKlassId + File.separator, StorageType.TYPE_IMAGE) + System.currentTimeMillis() + ".png";

                    File dir = new File(imgFolder);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Uri uriTempFile;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uriTempFile = FileProvider.getUriForFile(ImageSelectActivity.this, "com.lanvavel.student.provider", new File(path));
                    } else {
                        uriTempFile = Uri.fromFile(new File(path));
                    }

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
                    // The camera writes into path, which onActivityResult reads under request code
                    // 107.
                    startActivityForResult(intent, 107);

                }
            }, 300);

        } else {
            KplToast.INSTANCE.postInfo("每个乐谱最多上传10个谱子");
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (isFromPrepare) {
            ArrayList<String> list = new ArrayList<>();
            // Gallery paths are copied without duplicates, and LocalScoreActivity is opened only
            // when baseKlassId is not the empty string and something was picked, with false
            // marking a gallery source.
            if (requestCode == 106 && data != null) {
                List<String> stringList = Matisse.obtainPathResult(data);
                for (String bean : stringList) {
                    if (!list.contains(bean)) {
                        LogUtil.e("相册回调路径2Base:" + bean);
                        list.add(bean);
                    }
                }
                if (!"".equals(baseKlassId)) {
                    if (stringList.size() > 0) {
                        LocalScoreActivity.start(this, baseKlassId, list, isBack, false);
                    }
                }
            } else if (requestCode == 107) {
                // A null path returns early, which also skips super.onActivityResult; only a path
                // passing validImage is forwarded, with true marking a camera source.
                EventBus.getDefault().post(new OpenCameraScoreMessage(false));
                if (path == null) {
                    return;
                }
                // 如果图片正常
                if (validImage(path)) {
                    LogUtil.e("相册回调路径3Base:" + path);
                    list.add(path);
                    if (!"".equals(baseKlassId)) {
                        LocalScoreActivity.start(this, baseKlassId, list, isBack, true);
                    }
                }
            }
        } else {
            LogUtil.e("相册回调路径4Base:");
            // Outside pre-class preparation every result goes to the base class handler.
            onBaseActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission calls the annotated handler that matches the request code and the outcome.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @OnMPermissionGranted(200)
    public void onLivePermissionGranted() {
        LogUtil.e("选择图片授权成功");
        // The choice is read and cleared first, so a later grant with no pending choice (0) opens
        // nothing; 2 opens the camera and 3 the gallery.
        int choice = pendingChoice;
        pendingChoice = 0;
        if (choice == 2) {
            openCamera();
        } else if (choice == 3) {
            openPhotoFile();
        }
    }

}
