/*
 * An app update prompt. onCreate inflates the layout, sizes the panel from the screen dimensions
 * and routes the close icon and update button to onClick, which passes CANCEL_UPDATE or UPDATE_OK
 * to the onButtonClick hook. Setters fill the title, version, notes and button text.
 * setUpdateForce hides the close icon and makes the back key end the app. showProgress swaps the
 * prompt for a progress bar and a moving animated image, and setUpdateProgress advances both. This
 * class never reads status itself; it only stores it for callers.
 */
package com.lanvavel.util.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.order.R;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.image.KplImageLoader;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView versionTV; //新版本号

    public static final int CANCEL_UPDATE = 100;//放弃升级
    public static final int UPDATE_OK = 300; //升级
    private ImageView update_id_cancle;
    private TextView update_title;
    private Button update_id_ok;
    private TextView forceHint;
    private TextView update_content;
    private LinearLayout ll_update_dialog;
    private ProgressBar update_progress;
    private TextView update_progress_tv;
    private TextView progressInfo;

    private ImageView gifImg;
    /**
     * This is the distance in pixels the animated image can travel: the body width minus 40 dp,
     * set in showProgress.
     */
    private float withLayout;
    private RelativeLayout progressInfoLayout;
    private LinearLayout bodyLayout;
    private boolean isForceUpdate = false; //是否是强制升级，默认false
    /**
     * These status values are for callers' use; nothing in this class branches on them.
     */
    public final static int NON_CLICK = 1000;
    public final static int PROGRESS = 2000;
    public final static int INSTALL = 3000;
    private int status = NON_CLICK;

    /**
     * The context is kept so onBackPressed can finish it as a BaseActivity during a forced update.
     */
    private Context context;

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        ll_update_dialog = (LinearLayout) findViewById(R.id.ll_update_dialog);
        update_id_cancle = (ImageView) findViewById(R.id.btn_cancel_update);
        update_title = (TextView) findViewById(R.id.update_title);
        versionTV = (TextView) findViewById(R.id.version_tv);
        update_id_ok = (Button) findViewById(R.id.update_id_ok);
        forceHint = (TextView) findViewById(R.id.update_force_hint);
        update_content = (TextView) findViewById(R.id.update_content);
        bodyLayout = (LinearLayout) findViewById(R.id.update_body_layout);

        update_progress = (ProgressBar) findViewById(R.id.update_progress);
        progressInfoLayout = (RelativeLayout) findViewById(R.id.update_info_layout);
        update_progress_tv = (TextView) findViewById(R.id.update_progress_tv);
        progressInfo = (TextView) findViewById(R.id.progress_info);
        // Scaling Y by 0.5 draws the bar at half its laid-out height.
        update_progress.setScaleY(0.5f);
        gifImg = (ImageView) findViewById(R.id.progress_gif);
        update_id_cancle.setOnClickListener(this);
        update_id_ok.setOnClickListener(this);
        // Using the short side for width and the long side for height gives the same panel size in
        // either orientation. On a 1920x1080 screen, the width is 1080 minus dip2px(40) and the
        // height is 1920.
        int screenShort = ScreenUtil.screenWidth > ScreenUtil.screenHeight ? ScreenUtil.screenHeight : ScreenUtil.screenWidth;
        int screenLong = ScreenUtil.screenWidth > ScreenUtil.screenHeight ? ScreenUtil.screenWidth : ScreenUtil.screenHeight;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenShort - ScreenUtil.dip2px(40), screenLong);
        ll_update_dialog.setLayoutParams(params);
        setCancelable(false);
    }

    public void setUpdateTitle(String updateTitle) {
        // Null or empty input keeps the layout's default text.
        if (!TextUtils.isEmpty(updateTitle)) {
            update_title.setText(updateTitle);
        }
    }

    public void setVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            versionTV.setText(version);
        }
    }

    public void setUpdateContent(String updateContent) {
        if (update_content != null) {
            // The scrolling movement method lets long release notes scroll inside the TextView.
            update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            update_content.setText(updateContent);
        }
    }

    /**
     * Call this after onCreate, because it touches views found there. It also arms the back-key
     * exit in onBackPressed.
     */
    public void setUpdateForce() {
        update_id_cancle.setVisibility(View.GONE);
        forceHint.setVisibility(View.VISIBLE);
        isForceUpdate = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel path closes the dialog. Ok keeps it open so showProgress can reuse it.
        if (id == R.id.btn_cancel_update) {
            onButtonClick(CANCEL_UPDATE);
            cancel();
        } else if (id == R.id.update_id_ok) {
            onButtonClick(UPDATE_OK);
        }
    }

    /**
     * The body is empty, so button clicks have no outside effect unless a subclass overrides this
     * method.
     */
    public void onButtonClick(int status) {

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 设置升级按钮文本
     */
    public void setButtonText(String tx) {
        if (!TextUtils.isEmpty(tx))
            update_id_ok.setText(tx);
    }

    /**
     * This hides every prompt control and shows the progress views. It reads bodyLayout's measured
     * width, so the dialog must already have been laid out, or withLayout is computed from 0.
     */
    public void showProgress() {
        update_id_cancle.setVisibility(View.GONE);
        forceHint.setVisibility(View.GONE);
        update_content.setVisibility(View.GONE);
        update_id_ok.setVisibility(View.GONE);
        update_progress.setVisibility(View.VISIBLE);
        progressInfoLayout.setVisibility(View.VISIBLE);
        gifImg.setVisibility(View.VISIBLE);
        withLayout = bodyLayout.getMeasuredWidth() - ScreenUtil.dip2px(40);
        KplImageLoader.getInstance().load(com.lanvavel.student.R.drawable.progress_anim).into(gifImg);
    }

    /**
     * lastP starts at -1 so that 0 is accepted as the first value. After that, only strictly
     * rising values update the views.
     */
    int lastP = -1;

    public void setUpdateProgress(int progress) {
        // Values outside 0 to 100 and repeated or falling values are ignored. With withLayout 600
        // and progress 25, the image's left margin becomes 600 × 0.25 = 150 px and the label reads
        // "25%".
        if (progress >= 0 && progress <= 100 && progress > lastP) {
            update_progress.setProgress(progress);
            update_progress_tv.setText(progress + "%");
            float displacement = withLayout * ((float) progress / (float) 100);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gifImg.getLayoutParams();
            params.setMargins((int) displacement, 0, 0, 0);
            gifImg.setLayoutParams(params);
            gifImg.invalidate();
            lastP = progress;
        }
    }

    @Override
    public void show() {
        // Set on every show, so outside touches never close the dialog.
        setCanceledOnTouchOutside(false);
        super.show();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, super.onBackPressed leaves it open. In a forced
        // update, the activity is finished and the process killed. If the context is not a
        // BaseActivity, the cast throws, the exception is printed and the kill is skipped.
        super.onBackPressed();
        //当为强制升级的时候，按下返回按钮，关闭应用
        if (isForceUpdate) {
            try {
                ((BaseActivity) context).finish();
                Process.killProcess(Process.myPid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
