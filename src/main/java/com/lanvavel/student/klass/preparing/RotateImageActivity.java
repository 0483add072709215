/*
 * Shows one image file, lets the user rotate it, and on confirm writes the displayed image to a
 * new JPEG and returns its path to the caller. onCreate reads the path and a list position from
 * the intent and decodes the file. Each rotate tap reloads the same file through Glide with a
 * larger angle. rotateOk reads the bitmap back out of the ImageView, so what is saved is whatever
 * was last drawn there.
 */
package com.lanvavel.student.klass.preparing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.glide.RotateTransformation;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class RotateImageActivity extends BaseActivity {


    @BindView(R.id.rotate_image)
    ImageView rotateImage;
    /**
     * Number of rotate taps so far; only its value modulo 4 affects the angle.
     */
    private int rotation;
    private static final String EXTRA_PATH="EXTRA_PATH";
    /**
     * OLD_PATH carries the original path back alongside the new one, so the caller can tell which
     * image was replaced.
     */
    private static final String OLD_PATH="OLD_PATH";
    /**
     * Position is read from the intent and echoed back in the result unchanged; start does not set
     * it, so an activity opened through start reports 0.
     */
    private static final String EXTRA_POSITION="EXTRA_POSITION";
    private String path;
    private int position;

    public static void start(Context context, String path){
        Intent intent=new Intent();
        intent.setClass(context,RotateImageActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities sitting above an existing instance in the
        // task instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_PATH,path);
        context.startActivity(intent);
    }


    private void parseIntent() {
        path = getIntent().getStringExtra(EXTRA_PATH);
        position=getIntent().getIntExtra(EXTRA_POSITION, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_image);
        ButterKnife.bind(this);
        parseIntent();
        loadImage();
    }

    public void loadImage(){
        try {
            // decodeFile returns null when the file cannot be decoded, which leaves the ImageView
            // empty rather than throwing.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            rotateImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_title_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_rotate_control)
    public void rotate(){
        setPictureDegreeZero();
        HashMap map=new HashMap<>();
        map.put("course_type", UserCache.getLatestRoomKlassTypeString());
        TrackUtil.trackEvent("selfMusicRotate", map,false);
    }

    public void setPictureDegreeZero() {
        // 将图片按照指定的角度进行旋转
        rotation++;
        RequestOptions options = new RequestOptions();
        // The angle is always applied to the original file, never to the image already shown. Taps
        // 1 to 4 give 270, 540, 810 and 0 degrees, so every fourth tap returns to the unrotated
        // picture.
        options = options.transform(new RotateTransformation(this,270 * (rotation % 4)));
        options = options.priority(Priority.HIGH);

        // Loading into rotateImage replaces the displayed drawable, and that drawable is what
        // rotateOk later saves.
        RequestBuilder<Drawable> requestBuilder = Glide.with(UserCache.getContext()).load(path).apply(options);
        requestBuilder.into(rotateImage);
    }

    @OnClick(R.id.tv_rotate_btn)
    public void rotateOk(){
        try {
            // Expects a BitmapDrawable; a missing drawable or a different drawable type fails here
            // and falls into the catch below.
            BitmapDrawable bd= (BitmapDrawable) rotateImage.getDrawable();
            Bitmap bitmap= bd.getBitmap();
            // The file name is the current time in milliseconds under DCIM/Camera on external
            // storage, so each save creates a new file rather than overwriting the source.
            File file= new File(Environment.getExternalStorageDirectory()+File.separator+ Environment.DIRECTORY_DCIM+File.separator+"Camera"+File.separator,System.currentTimeMillis()+".jpg");
            FileOutputStream outputStream= new FileOutputStream(file.toString());
            try {
                // Quality 80 of 100; the finally block closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG,80,outputStream);
            } finally {
                outputStream.close();
            }
            // The result is set only after the file has been fully written and closed.
            Intent data=new Intent();
            data.putExtra(EXTRA_PATH,file.toString());
            data.putExtra(OLD_PATH,path);
            data.putExtra(EXTRA_POSITION,position);
            setResult(RESULT_OK,data);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            // The screen stays open, so the student can try again or go back.
            KplToast.INSTANCE.postError("保存失败，请稍后重试");
        }

    }
}
