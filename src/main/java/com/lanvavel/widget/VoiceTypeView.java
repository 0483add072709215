package com.lanvavel.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.media.player.AudioPlayer;
import com.zalnerio.media.player.OnPlayListener;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.bean.VoiceAndTextData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import pl.droidsonroids.gif.GifImageView;

/**
 * 录音类型view
 */
public class VoiceTypeView extends LinearLayout {
    /**
     * Used to create the AudioPlayer, and cast to Activity so time labels can be set on the UI
     * thread.
     */
    private Context mContext;

    public VoiceTypeView(Context context) {
        this(context, null);
    }

    public VoiceTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Last bound entry. The delete hook, the play icon choice and the download callbacks all read
     * it, and the callbacks use it to reject stale results.
     */
    private VoiceAndTextData data;

    public VoiceTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        init(context);
    }

    private View rl_voice;
    private ImageView user_photo;
    private TextView user_name;
    private ImageView play;
    private TextView voice_time;
    private GifImageView kplSoundOpening;
    private ImageView kplSound;
    private ImageView delete;

    private void init(Context context) {
        // Inflated with a null parent, so the root's layout attributes are ignored when it is
        // added below.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_voice_type, null);
        rl_voice = (View) mView.findViewById(R.id.rl_voice);
        user_photo = (ImageView) mView.findViewById(R.id.user_photo);
        user_name = (TextView) mView.findViewById(R.id.user_name);
        play = (ImageView) mView.findViewById(R.id.play);
        voice_time = (TextView) mView.findViewById(R.id.voice_time);
        kplSoundOpening = (GifImageView) mView.findViewById(R.id.voice_sounding);
        kplSound = (ImageView) mView.findViewById(R.id.voice_sound);
        delete = (ImageView) mView.findViewById(R.id.delete);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete(VoiceTypeView.this, data);
            }
        });
        // Flips isPlaying and then branches on the new value; the player callbacks set it
        // back to false so the next tap starts again.
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlaying = !isPlaying;
                if (!isPlaying) {
                    stopViewState();
                    stopPlayVoice();
                } else {
                    waitingForPlay();
                    playViewState();
                    preparePlayVoice();
                }
            }
        });
        this.addView(mView);
    }

    /**
     * True from a tap that starts playback until a second tap, a player callback, a failure in
     * playVoice or reset clears it.
     */
    private boolean isPlaying = false;

    /**
     * Forces the flag and the UI into the stopped state and stops a player that is still running;
     * onDelete and detaching both go through here.
     */
    public void reset() {
        isPlaying = false;
        stopViewState();
        stopPlayVoice();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        // Removes the progress loop even when stopPlayVoice skipped removal because the player had
        // already finished.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    private void stopPlayVoice() {
        // A finished or never-created player is left alone.
        if (player != null && player.isPlaying()) {
            player.stop();
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Swaps the static sound icon for the animated GIF and sets the button to the matching play
     * drawable; other types keep the button image.
     */
    private void playViewState() {
        kplSound.setVisibility(GONE);
        kplSoundOpening.setVisibility(VISIBLE);
        if (null != data) {
            switch (data.getTypes()) {
                case "voice":
                    play.setImageResource(R.drawable.student_play);
                    break;
                case "teacher_voice":
                    play.setImageResource(R.drawable.teacher_play);
                    break;
            }
        }
    }

    /**
     * Mirror of playViewState: shows the static icon again and the pause drawable for the entry's
     * type.
     */
    private void stopViewState() {
        kplSound.setVisibility(VISIBLE);
        kplSoundOpening.setVisibility(GONE);
        if (null != data) {
            switch (data.getTypes()) {
                case "voice":
                    play.setImageResource(R.drawable.student_pause);
                    break;
                case "teacher_voice":
                    play.setImageResource(R.drawable.teacher_pause);
                    break;
            }
        }
    }

    /**
     * Empty hook, called on each tap that starts playback and before the UI changes, so it can be
     * overridden.
     */
    public void waitingForPlay() {
    }

    /**
     * Default delete action only stops playback, so an override keeps that only by calling super.
     */
    public void onDelete(View v, VoiceAndTextData data) {
        reset();
    }

    public void setUserPhoto(String photo) {
        if (!TextUtils.isEmpty(photo))
            KplImageLoader.getInstance().load(photo).into(user_photo);
    }

    public void setUserName(String name) {
        if (!TextUtils.isEmpty(name))
            user_name.setText(name);
    }

    public boolean setData(VoiceAndTextData data) {
        if (data == null)
            return false;
        this.data = data;
        setUserName(data.getName());
        setUserPhoto(data.getPhoto());
        // Cleared before resolving the new value. A tap during the download then finds no path and
        // plays nothing, rather than the previous entry's audio.
        filePath = null;
        setVoiceFilePathNew(data.getValue());
        // Unknown types keep the current background and button image.
        switch (data.getTypes()) {
            case "voice":
                rl_voice.setBackgroundResource(R.drawable.student_voice_bg);
                play.setImageResource(R.drawable.student_pause);
                break;
            case "teacher_voice":
                rl_voice.setBackgroundResource(R.drawable.teacher_voice_bg);
                play.setImageResource(R.drawable.teacher_pause);
                break;
        }
        return true;
    }

    /**
     * A new AudioPlayer replaces this on each play; the old one is stopped first only if it is
     * still playing.
     */
    private AudioPlayer player;
    private String filePath;
    /**
     * Length in milliseconds from the last initVoiceLength call.
     */
    private int duration;
    /**
     * 停止当前播放，已有本地文件时开始播放
     */
    private void preparePlayVoice() {
        stopPlayVoice();
        // A null or empty path means the file is not resolved yet, so the tap produces no sound.
        if (filePath != null && filePath.length() > 0) {
            playVoice();
        }
    }

    private void playVoice() {
        try {
            player = new AudioPlayer(mContext, filePath, new OnPlayListener() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onCompletion() {
                    isPlaying = false;
                    stopViewState();
                }

                @Override
                public void onInterrupt() {
                    isPlaying = false;
                    stopViewState();
                }

                @Override
                public void onError(String message) {
                    isPlaying = false;
                    stopViewState();
                }

                @Override
                public void onPlaying(long current) {
                    Log.e("playstate", "playing current: " + current);
                }
            });
            // Starts on the music stream, then kicks off the progress loop and shows the total
            // length the player reports.
            player.start(AudioManager.STREAM_MUSIC);
            handler.post(runnable);
            setVoiceLengthTips(player.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;
            stopViewState();
        }
    }

    /**
     * Points the view at a file that is already local and shows its length; a later setData clears
     * this path.
     */
    public void setLocalFilePath(String localVoicePath) {
        filePath = localVoicePath;
        initVoiceLength();
    }

    /**
     * Downloads the raw resource key from the configured bucket and adopts the file path on
     * success; a failure leaves filePath unchanged.
     */
    private void setVoiceFilePath(String resource) {
        GetObjectRequest get = new GetObjectRequest(Config.bucket(), resource);
        OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, resource, new OssClientUtil.OnDownloadListener() {
            @Override
            public void onDownloading(int current) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                filePath = file.getPath();
                initVoiceLength();
            }

            @Override
            public void onDownloadFailed() {
            }
        }));
    }

    private void setVoiceFilePathNew(final String uri) {
        if (uri.startsWith("http://")) {
           // The cache file is named by the MD5 of the full URL, the same name the downloader
           // below writes to, so a later bind of the same URL finds it.
           File file = new File(StorageUtil.getWritePath(MD5.getStringMD5(uri), StorageType.TYPE_FILE));
           // A zero-length file counts as missing and is downloaded again.
           if(file.exists()&&file.isFile()&&file.length()>0){
               filePath = file.getPath();
               initVoiceLength();
               return;
           }
            String localPath = StorageUtil.getWritePath("", StorageType.TYPE_FILE);
            NetUtil.getInstance().download(uri, localPath, MD5.getStringMD5(uri), new NetUtil.OnDownloadListener() {
                @Override
                public void onDownloading(int current) {

                }

                @Override
                public void onDownloadSuccess(File file) {
                    // Ignores the result if the view was cleared or rebound to another value
                    // during the download, so a late download cannot attach another entry's audio.
                    if (VoiceTypeView.this.data == null || !uri.equals(VoiceTypeView.this.data.getValue()))
                        return;
                    filePath = file.getPath();
                    initVoiceLength();
                }

                @Override
                public void onDownloadFailed() {

                }
            });
        } else {
            // The request uses the key passed through formatPath, while the raw value goes to the
            // task and is compared in the callback.
            GetObjectRequest get = new GetObjectRequest(Config.bucket(), SuperShowUtil.formatPath(uri));
            OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, uri, new OssClientUtil.OnDownloadListener() {
                @Override
                public void onDownloading(int current) {
                }

                @Override
                public void onDownloadSuccess(File file) {
                    if (VoiceTypeView.this.data == null || !uri.equals(VoiceTypeView.this.data.getValue()))
                        return;
                    filePath = file.getPath();
                    initVoiceLength();
                }

                @Override
                public void onDownloadFailed() {
                }
            }));
        }
    }

    /**
     * Prepares a temporary MediaPlayer synchronously only to read the length, then releases it.
     * Download callbacks call this too, so the label update is posted to the UI thread.
     */
    public void initVoiceLength() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        setVoiceLengthTips(duration);
    }

    /**
     * Requires mContext to be an Activity; otherwise the cast fails and is only logged. Durations
     * of zero or less leave the label as it is.
     */
    public void setVoiceLengthTips(final long duration) {
        try {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (duration > 0)
                        voice_time.setText(time.format(duration));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as minutes:seconds. With the UTC zone set below, 75000 ms prints 01:15
     * instead of being shifted by the device's offset.
     */
    private SimpleDateFormat time = new SimpleDateFormat("mm:ss", Locale.CHINA);

    {
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view.
     */
    public android.os.Handler handler = new android.os.Handler();

    /**
     * Progress loop. While the player is playing, it shows the elapsed position and reposts itself
     * after 200 ms; once playback stops it stops reposting, and exceptions are only logged.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (player.isPlaying()) {
                    Log.e("playstate", "duration: " + player.getDuration() + ",current: " + player.getCurrentPosition());
                    voice_time.setText(time.format(player.getCurrentPosition()));
                    handler.postDelayed(runnable, 200);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
