/*
 * Shows a compact voice player: clicking the container starts or pauses a local audio file, while
 * a seek bar and two mm:ss labels track position and total length. The path arrives either
 * directly through setLocalFilePath or after setVoiceFilePath downloads it from OSS, and both then
 * call initVoiceLength to show the duration before anything plays. onClick, playVoice and the seek
 * bar listener share player, currentPosition and isPlayStatus: a pause saves the position, the
 * next play builds a fresh AudioPlayer and seeks back to it, and runnable refreshes the UI every
 * 200 ms while audio plays.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.media.player.AudioPlayer;
import com.zalnerio.media.player.OnPlayListener;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KplPlayVoiceButtonS extends RelativeLayout implements View.OnClickListener {

    // 点击埋点切面使用的连接点信息
    private static JoinPoint.StaticPart onClickStaticPart;

    private SeekBar seekBar;
    private TextView musicTime;
    private TextView musicTotal;
    private TextView wlc_voice_btn;
    private ImageView wlc_voice_icon;
    private ImageView wlc_voice_close;
    private TextView wlc_voice_length;
    private AudioPlayer player;
    private Context mContext;
    /**
     * Local path of the audio; while it is null or empty, clicks never toggle playback.
     */
    private String filePath;
    /**
     * True while the widget shows the pause icon; flipped on each click that has a path, and
     * cleared when playback completes.
     */
    private boolean isPlayStatus = false;
    /**
     * Millisecond counts format as elapsed minutes and seconds, e.g. 75000 ms gives 01:15; an hour
     * or more wraps, so 3660000 ms gives 01:00.
     */
    private SimpleDateFormat time = new SimpleDateFormat("mm:ss", Locale.CHINA);
    {
        // Without UTC the device zone offset would leak in, e.g. a half-hour offset would add 30
        // minutes to every label.
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Millisecond position the next playVoice seeks to; set on pause or drag, reset to 0 when
     * playback completes.
     */
    private int currentPosition = 0;
    public Handler handler = new Handler();

    /**
     * Tick loop: while playing, it syncs labels and seek bar and reposts itself after 200 ms; once
     * the player stops, it does one last sync without reposting, so the loop ends on its own.
     * Exceptions, including those from a null player, are swallowed.
     */
    public Runnable runnable = new Runnable() {
        public void run() {
            try{
                if(!player.isPlaying()) {
                    musicTime.setText(time.format(player.getCurrentPosition()));
                    // 将播放进度设置到进度条
                    seekBar.setProgress((int) player.getCurrentPosition());
                    // 设置进度条最大值为总时长
                    seekBar.setMax((int) player.getDuration());
                } else {
                    musicTime.setText(time.format(player.getCurrentPosition()));
                    // 将播放进度设置到进度条
                    seekBar.setProgress((int) player.getCurrentPosition());
                    // 设置进度条最大值为总时长
                    seekBar.setMax((int) player.getDuration());
                    musicTotal.setText(time.format(player.getDuration()));
                    // 200毫秒后继续执行该线程
                    handler.postDelayed(runnable, 200);
                }
            }catch (Exception e) {
            }

        }
    };

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("KplPlayVoiceButtonS.java", KplPlayVoiceButtonS.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.uikit.KplPlayVoiceButtonS", "android.view.View", "v",
                "", "void"), 126);
    }

    public KplPlayVoiceButtonS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    public KplPlayVoiceButtonS(Context context) {
        super(context);
        mContext = context;
    }

    public KplPlayVoiceButtonS(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.kpl_play_voice_button_s, this);
        RelativeLayout container = findViewById(R.id.wlc_voice_container);
        container.setOnClickListener(this);
        wlc_voice_icon = findViewById(R.id.wlc_voice_icon);
        musicTime = (TextView)findViewById(R.id.MusicTime);
        musicTotal = (TextView)findViewById(R.id.MusicTotal);
        seekBar = (SeekBar)findViewById(R.id.MusicSeekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // 触发操作，拖动
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
                // Only user drags seek, so setProgress calls from the tick loop never feed back
                // into seekTo; the position is kept so the next start resumes there even when no
                // player exists yet.
                if(fromUser){
                    // 设置指定位置值
                    try{
                        player.seekTo(progress);

                    }catch (Exception e){
                    }
                    currentPosition = progress;
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            // 结束拖动
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Join point for the click aspect, which receives it in the finally block even if the
        // handler throws.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            if (view.getId() == R.id.wlc_voice_container) {
                if (player != null && player.isPlaying()) {
                    // Save the position before stopping so the next playVoice resumes from here;
                    // removing callbacks halts the tick loop at once.
                    currentPosition = (int)player.getCurrentPosition();
                    musicTime.setText(time.format(player.getCurrentPosition()));
                    // 将播放进度设置到进度条
                    seekBar.setProgress((int) player.getCurrentPosition());
                    // 设置进度条最大值为总时长
                    seekBar.setMax((int) player.getDuration());
                    musicTotal.setText(time.format(player.getDuration()));
                    player.stop();
                    handler.removeCallbacks(runnable);
                }
                if (filePath != null && filePath.length() > 0) {
                    // Example: while playing, isPlayStatus is true, so this click stops audio and
                    // flips it to false with the play icon; the next click flips it to true and
                    // plays from the saved position.
                    isPlayStatus = !isPlayStatus;
                    setStatus(isPlayStatus);
                    if (isPlayStatus) {
                        playVoice();
                    }
                }
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
    }

    public void playVoice() {
        try {
            // Any previous player is stopped and replaced; each start builds a new AudioPlayer for
            // filePath.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
            player = new AudioPlayer(mContext, filePath, new OnPlayListener() {
                @Override
                public void onPrepared() {

                }
                @Override
                public void onCompletion() {
                    // On a natural end, show the play icon and rewind so the next click starts
                    // from zero.
                    isPlayStatus = false;
                    setStatus(isPlayStatus);
                    currentPosition = 0;
                }
                @Override
                public void onInterrupt() {

                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onPlaying(long time) {

                }
            });
            player.start(AudioManager.STREAM_MUSIC);
            // Seek after start so playback resumes from a pause or drag; a position of 0 plays
            // from the beginning.
            player.seekTo(currentPosition);

            // Starts the 200 ms tick loop.
            handler.post(runnable);

            setVoiceLengthTips(player.getDuration() / 1000 + "\'\'", player.getCurrentPosition(), player.getDuration());

        } catch (Exception e) {
        }
    }

    public void stop(){
        // Stops audio only; icon, isPlayStatus and saved position stay, and the tick loop ends at
        // its next tick because the player no longer plays.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void setLocalFilePath(String path) {
        filePath = path;
        // 初始化时长
        initVoiceLength();
    }

    public void setVoiceFilePath(String ossFilePath) {
        // The object key is the path without its first character, e.g. /voice/a.mp3 becomes
        // voice/a.mp3.
        GetObjectRequest get = new GetObjectRequest(Config.bucket(), ossFilePath.substring(1));
        OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, ossFilePath, new OssClientUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File targetFile) {
                // The duration shows once the download finishes; a failed download leaves filePath
                // unchanged.
                filePath = targetFile.getPath();
                // 初始化时长
                initVoiceLength();
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {

            }
        }));
    }

    public void initVoiceLength() {
        // A throwaway MediaPlayer is prepared only to read the length and is then released;
        // playback itself uses AudioPlayer.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(filePath);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setVoiceLengthTips(mp.getDuration() / 1000 + "\'\'", mp.getCurrentPosition(), mp.getDuration());
        mp.release();
    }

    public void setStatus(boolean isPlay) {
        if (isPlay) {
            wlc_voice_icon.setImageResource(R.drawable.kpl_voice_pause);
        } else {
            wlc_voice_icon.setImageResource(R.drawable.kpl_voice_play);
        }
    }

    public void setCloseBtn(int show) {
    }

    public void setVoiceLengthTips(String str, long currentPosition, long musicTotalTime) {
        try {
            ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    musicTime.setText(time.format(currentPosition));
                    // 将播放进度设置到进度条
                    seekBar.setProgress((int) currentPosition);
                    // 设置进度条最大值为总时长
                    seekBar.setMax((int) musicTotalTime);
                    musicTotal.setText(time.format(musicTotalTime));
                }
            });
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setYourListener(OnVoiceClickListener l) {
    }

    public static interface OnVoiceClickListener {
        public void onCloseClick();
    }

}
