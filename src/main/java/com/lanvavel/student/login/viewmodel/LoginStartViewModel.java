/*
 * Runs the start screen: it plays a bundled video, shows a still frame until the video renders,
 * sends tracking events, and opens the phone-number screen. The video is read from app-private
 * storage, and on first use it is copied there from a raw resource. playVideo must run before
 * pause and resume, because it starts the progress timer that they stop and restart. The
 * completion listener and the info listener write isVideoFinish and allPosition, which destroy and
 * the timer task read. The click handlers cast the context to LoginStartActivity, so that activity
 * must construct this object.
 */
package com.lanvavel.student.login.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.login.view.LoginStartActivity;
import com.lanvavel.student.login.view.LoginTelActivity;
import com.lanvavel.uikit.KplFullScreenVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.IOUtils;

public class LoginStartViewModel extends Observable {

    private static final String VIDEO_NAME = "splash_video.mp4";

    /**
     * Set to true only by the completion listener. destroy reports it, so it stays false if the
     * screen closes mid-video.
     */
    public boolean isVideoFinish;
    private boolean fromLogout;
    private Context context;

    /**
     * Total video length in milliseconds, refreshed on every info callback. The progress task
     * subtracts the current position from it.
     */
    private int allPosition;

    public LoginStartViewModel(@NonNull Context context, boolean fromLogout) {
        this.context = context;
        this.fromLogout = fromLogout;
    }

    /**
     * Opens LoginTelActivity and finishes this screen. FLAG_ACTIVITY_SINGLE_TOP reuses that
     * activity if it is already on top. onClickLogin takes the same path but sends no event.
     */
    public void onClickRegister(View view) {
        TrackUtil.trackEvent("clickSignUp_App", null, false);
        Intent intent = new Intent(context, LoginTelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        ((LoginStartActivity) context).finish();
    }

    public void onClickLogin(View v) {
        Intent intent = new Intent(context, LoginTelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        ((LoginStartActivity) context).finish();
    }

    /**
     * Sends the finish event with whether playback reached completion.
     */
    public void destroy() {
        Map<String, Object> params = new HashMap<>();
        params.put("is_finish", isVideoFinish);
        TrackUtil.trackEvent("finishVideo_App", params, false);
    }

    public void playVideo(KplFullScreenVideoView mVideoView, ImageView loginBg) {
        // Reuses a file copied on an earlier launch. copyVideoFile runs only when no such file
        // exists.
        File videoFile = context.getFileStreamPath(VIDEO_NAME);
        if (!videoFile.exists()) {
            videoFile = copyVideoFile();
        }
        // Catches errors from thumbnail creation only. The posted Runnable runs later, outside
        // this try.
        try {
            // A frame from the video is set as a placeholder image so the screen is not blank
            // while the player prepares.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
            loginBg.setImageBitmap(bitmap);
            // A final copy is needed because the anonymous Runnable captures it, while videoFile
            // is reassigned above.
            File finalVideoFile = videoFile;
            // Posting defers setup until after layout, so getWidth and getHeight return the
            // measured size rather than 0.
            mVideoView.post(new Runnable() {
                @Override
                public void run() {
                    mVideoView.setFixedSize(mVideoView.getWidth(), mVideoView.getHeight());
                    mVideoView.invalidate();

                    mVideoView.setVideoPath(finalVideoFile.getPath());
                    mVideoView.start();
                    mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            TrackUtil.trackEvent("startVideo_App", null, false);
                            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                    allPosition = mp.getDuration();
                                    // The placeholder is hidden only once the first video frame
                                    // renders; other info codes return false and leave it shown.
                                    if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                                        loginBg.setVisibility(View.GONE);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        }
                    });
                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            loginBg.clearAnimation();
                            isVideoFinish = true;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("is_finish", true);
                            TrackUtil.trackEvent("finishVideo_App", params, false);
                        }
                    });
                    // Progress polling starts together with playback.
                    startProgressTask(mVideoView);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks. On an I/O error the exception is printed and the partial file is
     * removed, so the returned File may not exist. The caller uses it either way.
     */
    private File copyVideoFile() {
        FileOutputStream is = null;
        InputStream raw = null;
        try {
            is = context.openFileOutput(VIDEO_NAME, Context.MODE_PRIVATE);
            // MODE_PRIVATE replaces any earlier partial copy.
            raw = context.getResources().openRawResource(R.raw.splash_video);

            byte[] temp = new byte[1024];
            int len;
            while ((len = raw.read(temp)) != -1) {
                is.write(temp, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            context.deleteFile(VIDEO_NAME);
        } finally {
            // closeQuietly accepts null, so a failure before either stream opened still reaches
            // the existence check.
            IOUtils.closeQuietly(raw);
            IOUtils.closeQuietly(is);
        }
        File f = context.getFileStreamPath(VIDEO_NAME);
        if (!f.exists()) {
            LogUtil.e("video file has problem, are you sure you have splash_video_v1o_v1.mp4 in res/raw folder?");
        }
        return f;
    }

    private Timer timer;
    /**
     * Checks the position once per second, starting after one second. Any earlier timer is
     * cancelled first, so only one poll runs at a time. At 6000 ms or later it passes the
     * remaining time and stops itself. For example, duration 15000 and position 6200 gives 8800.
     * The task runs on the Timer's own thread, not the UI thread.
     */
    private void startProgressTask(KplFullScreenVideoView mVideoView) {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                int currentPosition = mVideoView.getCurrentPosition();
                if (currentPosition >=  6000) {
                    showAdMessage(allPosition - currentPosition);
                    stopProgressTask();
                }
            }
        };
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Only logs the remaining time, and only when the context is a LoginStartActivity.
     */
    private void showAdMessage(final long duration) {
        if(context instanceof LoginStartActivity){
            LogUtil.d("showAdMessage  duration : " + duration);
        }
    }

    private void stopProgressTask() {
        if(timer != null){
            timer.cancel();
            // Clearing the field lets pause run repeatedly and lets startProgressTask skip the
            // cancel.
            timer = null;
        }
    }

    /**
     * Position in milliseconds saved by pause and read by resume.
     */
    private int currentPosition;
    public void pause(KplFullScreenVideoView mVideoView) {
        mVideoView.pause();
        this.currentPosition = mVideoView.getCurrentPosition();
        stopProgressTask();
    }

    /**
     * Acts only when the video is not playing. It resumes 500 ms before the saved point. Polling
     * restarts only below 6000 ms, since past that point the task had already fired. For example,
     * paused at 4000 it seeks to 3500 and restarts the timer; paused at 7000 it seeks to 6500 with
     * no timer.
     */
    public void resume(KplFullScreenVideoView mVideoView) {
        if(!mVideoView.isPlaying()){
            mVideoView.seekTo(currentPosition - 500);
            mVideoView.start();
            if(currentPosition < 6000){
                startProgressTask(mVideoView);
            }
        }
    }
}
