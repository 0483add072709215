/*
 * Lets the user pick local score images, name them, upload them to object storage and register
 * them against a class through a network post. The intent's paths are deduplicated into
 * selectScores, which ends with an "ADD" placeholder and is shared with the grid adapter. Gallery,
 * camera and rotate results, and EventBus events, change the adapter's data and refresh the upload
 * button's count. Pressing upload compresses each selected image, uploads it, and gathers the
 * returned keys in uploadScores. Once every selected image has a key, checkCommit joins them and
 * setChooseScore posts them with the typed name. isUploading blocks a second submission until a
 * failure clears it.
 */
package com.lanvavel.student.klass.preparing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.matisse.Matisse;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.KplCommonTitleView;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.compress.Compress;
import com.zalnerio.util.compress.CompressionPredicate;
import com.zalnerio.util.compress.OnCompressListener;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.ImageSelectActivity;
import com.lanvavel.student.klass.adapter.LocalScoreAdapter;
import com.lanvavel.student.klass.bean.LocalScoreBean;
import com.lanvavel.student.klass.event.OpenCameraScoreMessage;
import com.lanvavel.student.klass.event.RefreshImageCountEvent;
import com.lanvavel.student.klass.event.RotateImageEvent;
import com.lanvavel.util.log.UploadLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalScoreActivity extends ImageSelectActivity {

    /**
     * Gallery and camera results are routed through onBaseActivityResult, while the rotate result
     * is handled directly in onActivityResult.
     */
    public static final int PHOTO_REQUEST_GALLERY = 106;
    public static final int PHOTO_REQUEST_CAREMA = 107;//打开相机拍照的requestCode
    public static final int PHOTO_REQUEST_ROTATE = 108;//旋转图片

    /**
     * EXTRA_PATH and EXTRA_POSITION are also reused as the keys of the rotate screen's request
     * intent and of the result it sends back.
     */
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";//课程id
    private static final String EXTRA_PATH = "EXTRA_PATH";//键值为选中上传本地乐谱的url数组
    private static final String EXTRA_IS_FROM_PRE = "EXTRA_IS_FROM_PRE";//判断是否是课前准备
    private static final String EXTRA_IS_CARMERA = "EXTRA_IS_CARMERA";  //判断是否是从相机上传
    private static final String EXTRA_POSITION = "EXTRA_POSITION";  //图片在selectScores数组中的位置
    @BindView(R.id.local_score_title)
    KplCommonTitleView mLocalScoreTitle;
    @BindView(R.id.my_score_name)
    EditText myScoreName;
    @BindView(R.id.iv_scores_name)
    ImageView ivScoresName;
    @BindView(R.id.local_score_grid)
    GridView mLocalScoreGrid;
    @BindView(R.id.score_name_count)
    TextView scoreNameCount;
    @BindView(R.id.upload_btn)
    TextView uploadBtn;

    private LocalScoreAdapter localScoreAdapter;
    /**
     * The adapter is built on this same list, so the adapter's changes show up here; after
     * parseIntent its last entry is the "ADD" placeholder.
     */
    private ArrayList<LocalScoreBean> selectScores = new ArrayList<>();//选中上传乐谱的url数组
    /**
     * It is cleared at the start of each submission and gains one key per successful upload, and
     * checkCommit compares its size with the selected count.
     */
    private ArrayList<String> uploadScores = new ArrayList<>();//上传乐谱到云端返回的url数组
    private List<String> paths;
    private String klassId;
    /**
     * It is set when a submission starts, and it is cleared again only on an upload failure or a
     * network error or failure, so repeated taps cannot start parallel uploads.
     */
    private boolean isUploading = false;

    public static void start(Context context, String klassId, ArrayList<String> path, boolean isFromPre, boolean isCarmera) {
        Intent intent = new Intent();
        intent.setClass(context, LocalScoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putStringArrayListExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_IS_FROM_PRE, isFromPre);
        intent.putExtra(EXTRA_IS_CARMERA, isCarmera);
        context.startActivity(intent);
    }

    /**
     * The contains check keeps a path that repeats in the intent from being added twice, going by
     * LocalScoreBean's equality. With three paths the button shows paths.size() for both counts,
     * that is format(3, 3).
     */
    private void parseIntent() {
        klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATH);
        for (int i = 0; i < paths.size(); i++) {
            if (!selectScores.contains(new LocalScoreBean(paths.get(i), true))) {
                selectScores.add(new LocalScoreBean(paths.get(i), true));
            }
        }
        // placeholder item that opens the image picker
        selectScores.add(new LocalScoreBean("ADD", false));
        if (paths.size() > 0) {
            uploadBtn.setText(String.format(getResources().getString(R.string.upload_text_format),
                    paths.size(), paths.size()));
        }
    }

    /**
     * The inherited path field is saved under "photoPath" so that a pending camera photo path
     * survives the activity being recreated while the camera is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", path);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // It restores the path only when the field is empty, so a value already set is not
        // overwritten.
        super.onRestoreInstanceState(savedInstanceState);
        if (TextUtils.isEmpty(path))
            path = savedInstanceState.getString("photoPath");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_score);
        ButterKnife.bind(this);
        // parseIntent must run after ButterKnife.bind because it writes to uploadBtn, and before
        // initData because the adapter is built on the list that it fills.
        parseIntent();
        initData();
    }

    public void initData() {
        mLocalScoreTitle.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myScoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, typing five characters shows "5/20"; this code only displays the
                // limit and does not enforce it.
                scoreNameCount.setText(charSequence.toString().length() + "/20");
                if (charSequence.toString().length() > 0) {
                    ivScoresName.setImageResource(R.drawable.kpl_upload_name_edit_yes);
                } else {
                    ivScoresName.setImageResource(R.drawable.kpl_upload_name_edit_no);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        localScoreAdapter = new LocalScoreAdapter(this, selectScores);
        mLocalScoreGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mLocalScoreGrid.setAdapter(localScoreAdapter);
        mLocalScoreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter's data includes the placeholder, so three photos plus "ADD" give 10
                // - 4 = 6 more images allowed.
                maxSelectImage = 10 - localScoreAdapter.getData().size();
                if (selectScores.get(position).getScorePath().equals("ADD")) {
                    showSelectImageDialog(false);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.upload_btn)
    public void uploadScores() {
        // The selected subset comes from the adapter, and submission needs at least one selected
        // image and no upload already running.
        if (localScoreAdapter.getData().size() > 0 && !isUploading) {
            final List<LocalScoreBean> data = localScoreAdapter.getSelectData();
            if (data.size() > 0) {
                KplLoadingDialog.showLoadingDialog(this,
                        getResources().getString(R.string.network_loading), 1);
                isUploading = true;
                uploadScores.clear();
                final HashMap<String, Object> map = new HashMap<>();
                // is_start is true when the current epoch second is past the cached start
                // timestamp of the latest room class.
                map.put("is_start", System.currentTimeMillis() / 1000L - UserCache.getLatestRoomKlassStartTs() > 0L);
                map.put("current_module", getIntent().getBooleanExtra(EXTRA_IS_FROM_PRE, false) ? "课前准备" : "备课");
                map.put("upload_channel", getIntent().getBooleanExtra(EXTRA_IS_CARMERA, false) ? "拍照上传" : "从相册选择");
                map.put("course_type", UserCache.getLatestRoomKlassType());
                map.put("musicTitle", myScoreName.getEditableText().toString());
                TrackUtil.trackEvent("selfMusicPicture", map, false);
                // All compressed copies are written to one image storage directory, and mkdir is
                // called only when that directory does not yet exist.
                String targetPath = StorageUtil.getWritePath("klass/score" + File.separator,
                        StorageType.TYPE_IMAGE);
                File tempFile = new File(targetPath);
                if (!tempFile.exists()) {
                    tempFile.mkdir();
                }
                // Each image is compressed and uploaded on its own callback, so the uploads may
                // finish in any order.
                for (int i = 0; i < data.size(); i++) {
                    final String path = data.get(i).getScorePath();
                    Compress.with(this).load(path)
                            .ignoreBy(100)
                            .setTargetDir(targetPath)
                            .setFocusAlpha(false)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // The predicate returns false for empty paths and for paths
                                    // ending in ".gif" in any letter case.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    LogUtil.e("压缩开始");
                                }

                                @Override
                                public void onSuccess(File file) {
                                    LogUtil.e("压缩成功:" + file.getAbsolutePath());
                                    uploadScoresFile(file.getAbsolutePath());
                                }

                                // When compression fails, the original uncompressed file is
                                // uploaded, so one bad image does not stop the batch from reaching
                                // checkCommit.
                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.e("压缩失败:" + e.getMessage());
                                    e.printStackTrace();
                                    uploadScoresFile(path);
                                }
                            }).launch();
                }
            } else {
                KplToast.INSTANCE.postInfo("您没有选择乐谱呀");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBaseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_REQUEST_GALLERY && data != null) {
            final List<String> paths = Matisse.obtainPathResult(data);
            for (String path : paths) {
                if (!localScoreAdapter.getData().contains(new LocalScoreBean(path, true)))
                    localScoreAdapter.addData(path);
            }
            if (paths.size() > 0) {
                refreshCount();
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            EventBus.getDefault().post(new OpenCameraScoreMessage(false));
            if (path == null) {
                return;
            }
            if (validImage(path)) {
                localScoreAdapter.addData(path);
            }
            refreshCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result from the rotate screen only redraws the grid. Otherwise the returned path
        // replaces the entry at the returned position, which defaults to 0.
        if (requestCode == PHOTO_REQUEST_ROTATE) {
            if (localScoreAdapter == null) return;
            if (data != null) {
                String path = data.getStringExtra(EXTRA_PATH);
                int position = data.getIntExtra(EXTRA_POSITION, 0);
                localScoreAdapter.changeScores(path, position);
            } else {
                localScoreAdapter.notifyDataSetChanged();
            }
        } else {
            onBaseActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The total subtracts one for the "ADD" placeholder, so four entries with two selected give
     * format(2, 3). The background changes to the "no" drawable when nothing is selected.
     */
    public void refreshCount() {
        uploadBtn.setText(String.format(getResources().getString(R.string.upload_text_format),
                localScoreAdapter.getSelectData().size(), localScoreAdapter.getData().size() - 1));
        if (localScoreAdapter.getSelectData().size() == 0) {
            uploadBtn.setBackgroundResource(R.drawable.kpl_upload_btn_no);
        } else {
            uploadBtn.setBackgroundResource(R.drawable.kpl_upload_btn_bg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshImageCountEvent event) {
        refreshCount();
    }

    /**
     * It opens the rotate screen for one image and passes the image's path and position, and the
     * rotate screen's result returns through onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RotateImageEvent event) {
        Intent intent = new Intent();
        intent.setClass(this, RotateImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_PATH, event.getPath());
        intent.putExtra(EXTRA_POSITION, event.getPosition());
        startActivityForResult(intent, PHOTO_REQUEST_ROTATE);
    }

    /**
     * The object key appends the current milliseconds to the file name, so for "a.jpg" and a time
     * of 5000 the key is "klass/score/a.jpg5000" and the recorded value is
     * "/klass/score/a.jpg5000".
     */
    public void uploadScoresFile(final String path) {
        long time = System.currentTimeMillis();
        final File file = new File(path);
        PutObjectRequest put = new PutObjectRequest(Config.bucket(),
                "klass/score/" + file.getName() + time, path);
        OssClientUtil.uploadFileAsync(put, new OssClientUtil.OnUploadListener() {
            @Override
            public void onUploadSuccess() {
                uploadScores.add("/klass/score/" + file.getName() + time);
                // checkCommit runs before the local cache copy is made, so the network post may
                // start before cacheScore finishes.
                checkCommit();
                cacheScore(path, "/klass/score/" + file.getName());
            }

            @Override
            public void onUploadFailed() {
                // A single failed upload stops the batch from committing, and the user has to tap
                // again, which clears uploadScores and uploads everything once more.
                isUploading = false;
                KplLoadingDialog.hideLoadingDialog();
                KplToast.INSTANCE.postInfo("上传失败，请重试");
            }
        });
    }

    /**
     * It copies the local file into the image cache under a path built from the key without the
     * time suffix. The copy is skipped when a non-empty file already sits there.
     */
    public void cacheScore(String fileScorePath, String ossFilePath) {
        String path = StorageUtil.getWritePath(SuperShowUtil.formatPath(ossFilePath), StorageType.TYPE_IMAGE);
        File dest = new File(path);
        if (!dest.exists() || !dest.isFile() || dest.length() <= 0) {
            UploadLogUtil.copyFile(fileScorePath, path);
        }
    }

    public void checkCommit() {
        // It commits only once the key count reaches the selected count. For example, with keys
        // "/klass/score/a1" and "/klass/score/b2" the built string is
        // "/klass/score/a1;/klass/score/b2;", and the substring call drops the trailing semicolon.
        if (uploadScores.size() >= localScoreAdapter.getSelectData().size()) {
            StringBuilder fileScores = new StringBuilder();
            for (int i = 0; i < uploadScores.size(); i++) {
                fileScores.append(uploadScores.get(i));
                fileScores.append(";");
            }
            setChooseScore(fileScores.toString().substring(0, fileScores.toString().length() - 1));
        }
    }

    public void setChooseScore(String chooseScores) {
        // The loading dialog is hidden before the request is sent, while isUploading stays set
        // until the callbacks run.
        KplLoadingDialog.hideLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("klass_id", klassId);
        map.put("attach", chooseScores);//"/klass/score/test1;/klass/score/test2"
        map.put("name", myScoreName.getEditableText().toString());
        netUtil.addParams(map);
        netUtil.post("http://api.example/api/scores", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long status) {
                try {
                    // On success, RefreshPrepareMessage(true) is posted so that listeners reload,
                    // and then the activity finishes without clearing isUploading.
                    EventBus.getDefault().post(new RefreshPrepareMessage(true));
                    KplToast.INSTANCE.postInfo(getResources().getString(R.string.local_choose_success_tips));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                isUploading = false;
            }

            @Override
            public void onFailure(Call call, Exception ex) {
                isUploading = false;
            }
        });
    }

}
