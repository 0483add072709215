/*
 * Plays a video from a URL passed in the launching intent, using a VideoView with a standard
 * MediaController. start builds that intent, and onCreate binds the views, reads the URL and
 * begins playback, in that order. A loading dialog covers the wait and is hidden when the first
 * frame renders, when playback fails, or when the activity is destroyed. Leaving through the back
 * control or the back key stops playback.
 */
package com.lanvavel.student.menu;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.uikit.KplLoadingDialog;
import com.lanvavel.student.R;

public class PlayVideoActivity extends BaseActivity {

    private static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";
    @BindView(R.id.videoView)
    VideoView mVideoView;
    private String videoUrl;


    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent();
        intent.setClass(context, PlayVideoActivity.class);
        // If this activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    private void parseIntent() {
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Binding must come before playVideo, which uses mVideoView.
        ButterKnife.bind(this);
        parseIntent();
        playVideo();
    }

    private void playVideo() {
        // Without a URL nothing plays, and the loading dialog never appears.
        if (videoUrl==null){
            return;
        }

        KplLoadingDialog.showLoadingDialog(this, getResources().getString(R.string.network_loading), 1);
        MediaController localMediaController = new MediaController(this);
        localMediaController.setVisibility(View.VISIBLE);
        mVideoView.setMediaController(localMediaController);
        mVideoView.setVideoPath(videoUrl);
        mVideoView.start();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The info listener is attached once the player is prepared, the point where this
                // MediaPlayer is handed over.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // Clearing the background once frames render lets the video show
                            // through.
                            mVideoView.setBackgroundColor(0x00000000);
                            KplLoadingDialog.hideLoadingDialog();
                        }
                        return true;
                    }
                });
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                KplLoadingDialog.hideLoadingDialog();
                // Returning false marks the error as not handled here.
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    @OnClick(R.id.fullscreen_back_controls)
    public void backPage(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mVideoView!=null){
           mVideoView.stopPlayback();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hiding the dialog here covers the case where no frame rendered and no error arrived
        // before the activity closed.
        KplLoadingDialog.hideLoadingDialog();
        super.onDestroy();
        if (mVideoView!=null){
            mVideoView.stopPlayback();
        }
    }

}
