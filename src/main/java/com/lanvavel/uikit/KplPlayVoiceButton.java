/*
 * Shows a recorded voice clip as a button with a play or pause icon, a status text, an animated
 * indicator and a length label, plus a close icon whose taps go to OnVoiceClickListener. The clip
 * is given as a local path or fetched from object storage, and either way initVoiceLength reads
 * its length into the label. Tapping the container toggles isPlayStatus, updates the icon and text
 * through setStatus, and calls playVoice when the flag turns on. Only the two-argument constructor
 * inflates the layout and registers the click listeners; with the other constructors the child
 * views are null.
 */
package com.lanvavel.uikit;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.media.player.AudioPlayer;
import com.zalnerio.media.player.OnPlayListener;
import com.zalnerio.util.log.LogUtil;
import com.lanvavel.student.R;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class KplPlayVoiceButton extends RelativeLayout implements View.OnClickListener {
    private ImageView wlc_voice_close, wlc_voice_icon;
    private GifImageView wlcVoiceOpening;
    /**
     * Toggled by container taps and cleared on completion; stop() leaves it as it is.
     */
    private boolean isPlayStatus = false;
    private OnVoiceClickListener voiceClickListener;
    private Context mContext;
    private AudioPlayer player;
    private TextView wlc_voice_btn;
    private TextView wlc_voice_length;
    private String filePath;


    public KplPlayVoiceButton(Context context) {
        super(context);
        this.mContext = context;

    }

    public KplPlayVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.kpl_play_voice_button, this);
        RelativeLayout wlc_voice_container = findViewById(R.id.wlc_voice_container);
        wlc_voice_container.setOnClickListener(this);
        wlc_voice_close = findViewById(R.id.wlc_voice_close);
        wlc_voice_close.setOnClickListener(this);
        wlc_voice_icon = findViewById(R.id.wlc_voice_icon);
        wlc_voice_btn = findViewById(R.id.wlc_voice_btn);
        wlc_voice_length = findViewById(R.id.wlc_voice_length);
        wlcVoiceOpening = findViewById(R.id.wlc_voice_opening);
    }

    public KplPlayVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap while playing stops playback, and the toggle turns true into false, so
            // setStatus shows play and nothing restarts. A tap while idle turns the flag to true
            // and starts playVoice.
            case R.id.wlc_voice_container:
                if (player != null && player.isPlaying()) {
                    player.stop();
                    wlcVoiceOpening.setVisibility(GONE);
                }
                // With no path set, the tap only stops playback; icon and text keep their current
                // state.
                if (filePath == null || filePath.length() <= 0) {
                    return;
                }

                isPlayStatus = !isPlayStatus;
                setStatus(isPlayStatus);
                if (isPlayStatus) {
                    playVoice();
                }

                break;
            case R.id.wlc_voice_close:
                // setYourListener must have been called before the close icon is tapped, since the
                // listener is used here without a null check.
                voiceClickListener.onCloseClick();

                break;
        }
    }

    public void playVoice() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        // playVoice sets the playing status itself, so a direct call also gets the pause icon and
        // the playing text.
        setStatus(true);
        player = new AudioPlayer(mContext, filePath, new OnPlayListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onCompletion() {

                isPlayStatus = false;
                wlcVoiceOpening.setVisibility(GONE);
                setStatus(isPlayStatus);

            }

            @Override
            public void onInterrupt() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onPlaying(long currentTime) {

                LogUtil.e("当前播放时间:" + currentTime);
                // Elapsed seconds are rounded up by one without formatting, so 2400 ms shows 3''.
                setVoiceLengthTips(currentTime / 1000 + 1 + "''");
            }
        });
        // Playback uses STREAM_RING here.
        player.start(AudioManager.STREAM_RING);

        // The total is shown as duration/1000+1, so 5300 ms shows 6''; onPlaying then replaces it
        // with the elapsed time.
        setVoiceLengthTips(player.getDuration() / 1000 + 1 + "''");
        LogUtil.e("总的播放时间:" + player.getDuration() / 1000);
        wlcVoiceOpening.setVisibility(VISIBLE);
    }

    /**
     * Only hides the animated indicator; isPlayStatus, the icon and the text stay as they were.
     */
    public void stop(){
        if (player != null && player.isPlaying()) {
            player.stop();

        }
        wlcVoiceOpening.setVisibility(GONE);
    }

    public void setLocalFilePath(String path) {
        filePath = path;
        initVoiceLength();
    }


    public void setVoiceFilePath(String path) {

        // The first character is dropped to form the object key, so "/voice/a.mp3" becomes
        // "voice/a.mp3", and an empty path throws here. A failed download leaves filePath
        // unchanged.
        GetObjectRequest getObjectRequest = new GetObjectRequest(Config.bucket(), path.substring(1));
        OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(getObjectRequest, path, new OssClientUtil.OnDownloadListener() {

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(final File file) {
                filePath = file.getPath();
                // The storage download reports on the main thread already.
                initVoiceLength();
            }

            @Override
            public void onDownloadFailed() {
            }
        }));

    }

    /**
     * Unlike playVoice, the length here is duration/1000 with no +1, so 5300 ms shows 5''. The
     * player gets no listener, so measuring fires no UI callbacks.
     */
    public void initVoiceLength() {
        // Start the player only to read the duration, then stop it again
        player = new AudioPlayer(mContext, filePath, null);

        player.start(AudioManager.STREAM_DTMF);
        setVoiceLengthTips(player.getDuration() / 1000 + "''");
        player.stop();
    }

    public void setStatus(boolean isPlay) {
        if (isPlay) {
            wlc_voice_icon.setImageResource(R.drawable.kpl_voice_pause);
            wlc_voice_btn.setText("正在播放");
        } else {
            wlc_voice_icon.setImageResource(R.drawable.kpl_voice_play);
        wlc_voice_btn.setText("点击播放录音");
        }
    }

    /**
     * Casts the context to Activity to post to the UI thread; any other context type throws, the
     * exception is printed and the label keeps its text.
     */
    public void setVoiceLengthTips(final String msg) {
        try {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wlc_voice_length.setText(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * event is a View visibility constant such as VISIBLE or GONE.
     */
    public void setCloseBtn(int event) {
        wlc_voice_close.setVisibility(event);
    }

    public void setYourListener(OnVoiceClickListener listener) {
        voiceClickListener = listener;
    }

    public interface OnVoiceClickListener {
        void onCloseClick();
    }
}
