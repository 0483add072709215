/*
 * Lets a student view and edit their profile: name, gender, birth date and avatar. On creation,
 * getStudentInfo fetches the current profile and fills the views. The gender radio group writes
 * into sex, and the date picker writes into the birth text. A new avatar comes from the gallery
 * picker or the camera and is then cropped with UCrop; path follows the image through each step
 * and is saved across recreation. On save, editDoneClick first uploads the avatar to OSS on a
 * background thread when isEditAvatar is set, and the upload's success callback sends the PUT;
 * otherwise updateStudentInfo sends the PUT directly.
 */
package com.lanvavel.student.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.matisse.Matisse;
import com.zalnerio.matisse.MimeType;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ClearableEditTextWithIcon;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.glide.GlideV4Engine;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.yalantis.ucrop.UCrop;
import com.lanvavel.student.R;
import com.lanvavel.student.menu.bean.StudentBean;
import com.lanvavel.student.menu.event.RefreshMineMessage;
import com.lanvavel.util.date.DatePickerPopWin;
import com.lanvavel.util.dialog.KplEditInfoDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int PHOTO_REQUEST_GALLERY = 106; // 从相册中选择
    private static final int PHOTO_REQUEST_CAREMA = 107; // 从相机拍照
    /**
     * Stays empty unless an upload succeeds, so a save without a new avatar sends an empty avatar
     * value.
     */
    private String avatarUrl = "";
    /**
     * Set by a gallery result that has data, or by a camera result whose file has bytes;
     * editDoneClick checks it to decide whether to upload before saving.
     */
    private boolean isEditAvatar = false;
    /**
     * 1 means the boy button; every other checked id maps to 2.
     */
    private int sex = 1;

    @BindView(R.id.iv_edit_avatar)
    CircleImageView mineAvatar;
    @BindView(R.id.tv_edit_name)
    ClearableEditTextWithIcon editName;
    @BindView(R.id.tv_edit_birth)
    TextView editBirth;
    @BindView(R.id.edit_input_gender_group)
    RadioGroup editInputGenderGroup;
    @BindView(R.id.edit_input_gender_boy)
    RadioButton genderBoy;
    @BindView(R.id.edit_input_gender_girl)
    RadioButton genderGirl;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an instance already in the task and clear the
     * activities above it, instead of stacking a second editor.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EditInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the image path so a camera or crop result that arrives after the activity was
        // recreated still finds its file.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        // The listener is attached before getStudentInfo, so the check() calls in its callback
        // also keep sex in step with the buttons.
        setRadioGroupListener(editInputGenderGroup);
        editName.setShowBaseline(false);
        getStudentInfo();
    }

    /**
     * 单选按钮监听事件
     */
    public void setRadioGroupListener(RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports -1, which also falls into the else branch and sets sex
                // to 2.
                if (checkedId == R.id.edit_input_gender_boy) {
                    sex = 1;
                } else {
                    sex = 2;
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    @OnClick(R.id.edit_info_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_edit_avatar)
    public void avatarClick() {
        KplEditInfoDialog dialog = new KplEditInfoDialog(this, R.style.KlassCommentDialog, 2);
        dialog.show();
        dialog.setDialogButtonClickListener(new KplEditInfoDialog.DialogButtonClickListener() {
            // Position 1 opens the gallery; any other position opens the camera.
            @Override
            public void onClick(int position) {
                if (position == 1) {
                    openPhotoFile(); // 打开相册
                } else {
                    openCamera(); // 打开相机
                }
            }
        });
        // The window is adjusted after show(). With zero decor padding, full width and bottom
        // gravity, the dialog sits as a full-width sheet at the bottom of the screen.
        Window window = dialog.getWindow();
        if (window != null) {
            View root = window.getDecorView();
            root.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;//调整dialog背景大小
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    @OnClick(R.id.edit_done)
    public void editDoneClick() {
        // The loading dialog shown here is hidden by either upload callback. If the upload fails,
        // the profile is not saved.
        if(isEditAvatar) {
            KplLoadingDialog.showLoadingDialog(this, getResources().getString(R.string.network_loading), 1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadFile(path);
                }
            }).start();
        } else {
            updateStudentInfo();
        }
    }

    @OnClick(R.id.tv_edit_birth)
    public void birthClick() {
        // Hides the keyboard first so it does not stay open over the date popup.
        hideKeyboard(this);
        // Years range from 1980 through next year, and the picker preselects date as loaded by
        // getStudentInfo.
        DatePickerPopWin datePickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateText) {
                editBirth.setText(dateText);
            }
        }).btnTextSize(16)// button文字大小
                .viewTextSize(18) // pick view 文字大小
                .minYear(1980) // 最小年份
                .maxYear(Calendar.getInstance().get(Calendar.YEAR) + 1) // 最大年份
                .dateChose(date)
                .build();
        datePickerPopWin.showPopWin(this);
    }

    /**
     * 隐藏键盘
     *
     * @param mContext context
     */
    public void hideKeyboard(Context mContext) {
        // Casts the context to BaseActivity to get the window token, so the caller must pass an
        // activity.
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(((BaseActivity) mContext)
                .getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shared by the camera, crop and upload steps: it first holds the capture or pick location,
     * then the cropped file that uploadFile sends.
     */
    private String path;

    public void openPhotoFile() {
        // Allows one image, with no in-picker capture; the result returns under
        // PHOTO_REQUEST_GALLERY.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .countable(true)
                .capture(false)
                .imageEngine(new GlideV4Engine())
                .forResult(PHOTO_REQUEST_GALLERY);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // p is only the directory; path adds a millisecond-timestamp file name, giving
        // "<dir><millis>.png", so each capture gets a fresh file.
        String p = StorageUtil.getWritePath("klass/local/camera" + File.separator, StorageType.TYPE_IMAGE);
        path = StorageUtil.getWritePath("klass/local/camera" + File.separator, StorageType.TYPE_IMAGE) + System.currentTimeMillis() + ".png";
        File file = new File(p);
        // Creates the directory before the camera app is asked to write into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        // FileProvider resolves this authority to a declared provider and hands the camera app a
        // content URI in place of a raw file path.
        Uri uriForFile = FileProvider.getUriForFile(this, "com.lanvavel.student.provider", new File(path));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful crop shows the cropped image and points path at the cropped cache file,
        // which is what a later save uploads.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Glide.with(this)
                        .load(resultUri)
                        .into(mineAvatar);
                path = resultUri.getPath();
            }
            return;
        }
        // On a crop error, the uncropped image at path is shown, and path keeps pointing at it.
        if (resultCode == UCrop.RESULT_ERROR) {
            Glide.with(this)
                    .load(path)
                    .into(mineAvatar);
            LogUtil.e("cropError:" + UCrop.getError(data).getMessage());
            return;
        }
        // Runs for camera results. Without camera permission it requests
        // it and drops this result.
        if (requestCode == PHOTO_REQUEST_CAREMA && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }
        // Stops here once the activity is destroyed, so no views are touched and no crop is
        // started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY:
                if (data != null) {
                    isEditAvatar = true;
                    List<Uri> mSelected;
                    List<String> mPath;
                    mSelected = Matisse.obtainResult(data);
                    mPath = Matisse.obtainPathResult(data);
                    // Both loops keep only the last entry, and maxSelectable(1) makes that the
                    // single pick. The file-path result runs second, so it wins over getPath.
                    for (Uri uri : mSelected) {
                        path = getPath(uri);
                    }
                    for (String str : mPath) {
                        path = str;
                    }
                }
                // When data is null, path keeps its earlier value, and no crop starts.
                if (data != null && path != null) {
                    File file = new File(path);
                    startCrop(Uri.fromFile(file));
                }
                break;
            case PHOTO_REQUEST_CAREMA:
                // A cancelled capture stops here; path still names the file that was never
                // written.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The crop starts even when the file is empty, but the avatar only counts as
                // edited when the capture wrote bytes.
                if(validImage(path)) {
                    isEditAvatar = true;
                }
                File file = new File(path);
                startCrop(Uri.fromFile(file));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns file.length() > 0, so a missing or empty file gives false. If an exception is
     * thrown, it falls through to true.
     */
    @Override
    public boolean validImage(String filePath) {
        try {
            File file = new File(filePath);
            return file.length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Each crop writes to its own cache file, "SampleCropImage" + a random UUID + ".jpg". UCrop
     * reports back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "SampleCropImage";
        destinationFileName += UUID.randomUUID();
        destinationFileName += ".jpg";

        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .start(this);
    }

    /**
     * Runs off the UI thread, started by editDoneClick. The object key is "student/avatar/" plus
     * the file name; for example, ".../SampleCropImage<uuid>.jpg" becomes
     * "student/avatar/SampleCropImage<uuid>.jpg".
     */
    public void uploadFile(String imgPath) {
        final File file = new File(imgPath);
        PutObjectRequest put = new PutObjectRequest(Config.bucket(), "student/avatar/" + file.getName(),
                imgPath);
        OssClientUtil.uploadFileAsync(put, new OssClientUtil.OnUploadListener() {
            @Override
            public void onUploadSuccess() {
                // Stored with a leading slash, unlike the upload key, and sent as the avatar by
                // updateStudentInfo, which is called only after the upload succeeds.
                avatarUrl = "/student/avatar/" + file.getName();
                updateStudentInfo();
                KplLoadingDialog.hideLoadingDialog();
            }

            @Override
            public void onUploadFailed() {
                KplLoadingDialog.hideLoadingDialog();
            }
        });
    }

    private String date;

    /**
     * Fills the form from the server profile. A sex of 1 checks boy, and any other value checks
     * girl. The birth date is also kept in date for the picker. Parse errors are printed and leave
     * the views as they were; network failures and errors are ignored.
     */
    public void getStudentInfo() {
        HashMap<String, Object> params = new HashMap<>();
        netUtil.addParams(params);
        netUtil.get("http://backend.example/api/users", this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long time) {
                try {
                    StudentBean bean = gson.fromJson(result, StudentBean.class);
                    editName.setText(bean.getName());
                    editName.setText(bean.getName());
                    // Moves the cursor to the end of the loaded name.
                    editName.setSelection(editName.getText().length());
                    sex = bean.getSex();
                    if(bean.getSex() == 1) {
                        editInputGenderGroup.check(R.id.edit_input_gender_boy);
                    } else {
                        editInputGenderGroup.check(R.id.edit_input_gender_girl);
                    }
                    date = bean.getBirth_on();
                    editBirth.setText(bean.getBirth_on());
                    KplImageLoader.getInstance().load(bean.getAvatar()).into(mineAvatar);
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }

    /**
     * An empty name shows a toast and sends nothing. Otherwise it sends name, sex, birth text and
     * avatarUrl wrapped under the "user" key as a PUT.
     */
    public void updateStudentInfo() {
        if(editName.getText().toString().length() < 1) {
            KplToast.INSTANCE.postInfo("请填写昵称");
            return;
        }
        StudentBean bean = new StudentBean();
        bean.setName(editName.getText().toString());
        bean.setSex(sex);
        bean.setBirth_on(editBirth.getText().toString());
        bean.setAvatar(avatarUrl);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user", bean);
        netUtil.addParams(params);
        netUtil.put("http://backend.example/api/users", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long time) {
                try {
                    StudentBean bean = gson.fromJson(result, StudentBean.class);
                    editName.setText(bean.getName());
                    editName.setText(bean.getName());
                    if(bean.getSex() == 1) {
                        editInputGenderGroup.check(R.id.edit_input_gender_boy);
                    } else {
                        editInputGenderGroup.check(R.id.edit_input_gender_girl);
                    }
                    editBirth.setText(bean.getBirth_on());
                    // Tells subscribers that the profile changed, before the toast and finish()
                    // close the editor.
                    EventBus.getDefault().post(new RefreshMineMessage());
                    KplToast.INSTANCE.postInfo("资料修改成功");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }
}
