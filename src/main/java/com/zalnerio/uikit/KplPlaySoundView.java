/*
 * Voice clip widget with a play/stop icon, a length text and an animated indicator while playing.
 * A source is set with setLocalFilePath or setVoiceFilePath. The latter serves http(s) URLs from a
 * local file named by the URL's MD5 and downloads it on a miss, and fetches other paths as object
 * keys from the OSS bucket. Each success ends in initVoiceLength, which shows the duration. Icon
 * taps run switchPlay, or go to the listener when isListenerClick is set. playVoice stops the
 * player last stored in UserCache and stores its own, so starting one clip stops the one started
 * before it.
 */
package com.zalnerio.uikit;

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
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.R;
import com.zalnerio.common.UserCache;
import com.zalnerio.media.player.AudioPlayer;
import com.zalnerio.media.player.OnPlayListener;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.SuperShowUtil;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class KplPlaySoundView extends RelativeLayout implements View.OnClickListener {
    private boolean isPlayStatus = false;
    private ImageView kplSoundIcon;
    private ImageView kplSoundBg;
    private TextView kplVoiceLength;
    private GifImageView kplSoundOpening;
    private ImageView kplSoundOpen;
    private OnClickPlayListener onPlayListener;
    private Context mContext;
    /**
     * Local path of the clip, null until a source resolves; switchPlay will not start playback
     * while it is null or empty.
     */
    private String filePath;
    /**
     * Picks the report or homework icon set on every state change.
     */
    private boolean isYellowTheme;
    /**
     * When true, icon taps only call OnClickPlayListener.onClick and never toggle playback.
     */
    private boolean isListenerClick;

    /**
     * Only the (Context, AttributeSet) constructor inflates the layout, so this one goes through
     * it; the three-argument one leaves the child views null.
     */
    public KplPlaySoundView(Context context) {
        this(context, null);
    }

    public KplPlaySoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.kpl_play_sound_view, this);

        kplSoundIcon = (ImageView) findViewById(R.id.kpl_sound_icon);
        kplSoundIcon.setOnClickListener(this);

        kplSoundBg = (ImageView) findViewById(R.id.kpl_sound_bg);
        kplVoiceLength = (TextView) findViewById(R.id.kpl_voice_length);
        kplSoundOpening = (GifImageView) findViewById(R.id.kpl_sound_opening);
        kplSoundOpen = (ImageView) findViewById(R.id.kpl_sound_open);
    }

    public KplPlaySoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.kpl_sound_icon) {
            if (isListenerClick) {
                if (onPlayListener != null) {
                    onPlayListener.onClick();
                }
            } else {
                switchPlay();
            }

        }
    }

    /**
     * Resets the icon to the idle play image whatever the playback state, and sets or clears the
     * background.
     */
    public void setYellowTheme(boolean yellowTheme) {
        isYellowTheme = yellowTheme;
        if (yellowTheme) {
            kplSoundBg.setImageResource(R.drawable.report_play_bg);
        } else {
            kplSoundBg.setImageDrawable(null);
        }
        kplSoundIcon.setImageResource(yellowTheme ? R.drawable.report_play : R.drawable.homework_play);
    }

    /**
     * Decides by whether the current player is playing; the player left by initVoiceLength is
     * already stopped, so the first tap after loading starts playback. Stopping reports
     * onPlay(false) then onPause, and starting reports onPlay(true) then onStrat.
     */
    public void switchPlay() {
        if (player != null && player.isPlaying()) {
            //停止播放
            player.stop();
            kplSoundOpening.setVisibility(GONE);
            kplSoundOpen.setVisibility(VISIBLE);
            kplSoundIcon.setImageResource(isYellowTheme ? R.drawable.report_play : R.drawable.homework_play);
            if (onPlayListener != null) {
                onPlayListener.onPlay(false);
                onPlayListener.onPause();
            }
        } else {
            if (filePath == null || filePath.length() <= 0) {
                return;
            }
            //播放
            playVoice();
            kplSoundOpening.setVisibility(VISIBLE);
            kplSoundOpen.setVisibility(GONE);
            kplSoundIcon.setImageResource(isYellowTheme ? R.drawable.report_stop : R.drawable.homework_stop);
            if (onPlayListener != null) {
                onPlayListener.onPlay(true);
                onPlayListener.onStrat();
            }
        }
    }

    public boolean isListenerClick() {
        return isListenerClick;
    }

    public void setListenerClick(boolean listenerClick) {
        isListenerClick = listenerClick;
    }

    /**
     * Shared by the duration check in initVoiceLength and by playback; each of them replaces it
     * with a new instance.
     */
    private AudioPlayer player;

    public void playVoice() {
        // Stops whichever player was last registered in UserCache, possibly one owned by another
        // view, before this one starts.
        if (UserCache.getLastestAudioPlayer() != null) {
            if (UserCache.getLastestAudioPlayer().isPlaying()) {
                UserCache.getLastestAudioPlayer().stop();
            }
            UserCache.setLastestAudioPlayer(null);
        }
        if (player != null && player.isPlaying()) {
            //停止播放
            player.stop();
        }

        player = new AudioPlayer(mContext, filePath, new OnPlayListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onCompletion() {
                // Restores the idle icons when the clip ends on its own, then reports
                // onPlay(false) and onComplete.
                isPlayStatus = false;
                kplSoundOpening.setVisibility(GONE);
                kplSoundOpen.setVisibility(VISIBLE);
                kplSoundIcon.setImageResource(isYellowTheme ? R.drawable.report_play : R.drawable.homework_play);
                if (onPlayListener != null) {
                    onPlayListener.onPlay(false);
                    onPlayListener.onComplete();
                }
            }

            @Override
            public void onInterrupt() {
                kplSoundOpening.setVisibility(GONE);
                kplSoundOpen.setVisibility(VISIBLE);
                kplSoundIcon.setImageResource(isYellowTheme ? R.drawable.report_play : R.drawable.homework_play);
                if (onPlayListener != null) {
                    onPlayListener.onPlay(false);
                    onPlayListener.onPause();
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onPlaying(long currentTime) {
                // Adds one to the truncated seconds, so 2500 ms and 2000 ms both show 3, and 0 ms
                // shows 1.
                String newTime = (SuperShowUtil.secondToTime(currentTime / 1000l + 1) + "''");
                setVoiceLengthTips(newTime);
            }
        });

        player.start(AudioManager.STREAM_MUSIC);
        // Sets the length text from the full duration, using the same rounding as onPlaying.
        String newTime = (SuperShowUtil.secondToTime(player.getDuration() / 1000l + 1) + "''");
        setVoiceLengthTips(newTime);

        kplSoundOpening.setVisibility(VISIBLE);
        // Registered so that the next playVoice, in this or any other view, stops it.
        UserCache.setLastestAudioPlayer(player);
    }

    /**
     * Stops playback and resets the length text without touching the icons or calling the
     * listener.
     */
    public void stop() {

        if (player != null && player.isPlaying()) {
            player.stop();
            String newTime = (SuperShowUtil.secondToTime(player.getDuration() / 1000l + 1) + "''");
            setVoiceLengthTips(newTime);
        }
    }


    /**
     * Unlike stop, it always resets the icons and reports onPlay(false), even when nothing was
     * playing.
     */
    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.stop();
            isPlayStatus = false;
            String newTime = (SuperShowUtil.secondToTime(player.getDuration() / 1000l + 1) + "''");
            setVoiceLengthTips(newTime);

        }
        kplSoundOpening.setVisibility(GONE);
        kplSoundOpen.setVisibility(VISIBLE);
        kplSoundIcon.setImageResource(isYellowTheme ? R.drawable.report_play : R.drawable.homework_play);
        if (onPlayListener != null) {
            onPlayListener.onPlay(false);
        }
    }

    public void setLocalFilePath(String filePath) {
        this.filePath = filePath;
        initVoiceLength();
    }

    /**
     * filePath must not be null, or startsWith throws NullPointerException. In both branches a
     * failed download leaves filePath and the length text unchanged.
     */
    public void setVoiceFilePath(String filePath) {
        if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
            //本地下载验证
            File fileLocal = new File(StorageUtil.getWritePath(MD5.getStringMD5(filePath), StorageType.TYPE_FILE));
            // An empty local file counts as missing and is downloaded again.
            if (fileLocal.exists() && fileLocal.isFile() && fileLocal.length() > 0) {
                //存在本地下载文件
                this.filePath = fileLocal.getPath();
                initVoiceLength();
                return;
            } else {
                NetUtil.OnDownloadListener downloadListener = new NetUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        KplPlaySoundView.this.filePath = file.getPath();
                        initVoiceLength();
                    }

                    @Override
                    public void onDownloadFailed() {

                    }

                    @Override
                    public void onDownloading(int progress) {

                    }
                };
                String dir = StorageUtil.getWritePath("", StorageType.TYPE_FILE);
                // The download is saved under the same MD5 name that the lookup above builds its
                // path from.
                NetUtil.getInstance().download(filePath, dir, MD5.getStringMD5(filePath), downloadListener);
            }

        } else {
            // 创建下载文件请求
            GetObjectRequest get = new GetObjectRequest(Config.bucket(), SuperShowUtil.formatPath(filePath));
            // Paths that are not URLs are formatted by SuperShowUtil.formatPath and fetched from
            // Config.bucket() on the OSS executor.
            OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, filePath, new OssClientUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(File file) {
                    KplPlaySoundView.this.filePath = file.getPath();
                    initVoiceLength();
                }

                @Override
                public void onDownloadFailed() {

                }

                @Override
                public void onDownloading(int progress) {

                }
            }));
        }

    }

    public void setOnPlayListener(OnClickPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * Measures the length by starting a player with no listener on the DTMF stream, reading its
     * duration and stopping it at once; the stopped player stays in the player field.
     */
    public void initVoiceLength() {
        player = new AudioPlayer(mContext, filePath, null);
        player.start(AudioManager.STREAM_DTMF);
        String newTime = (SuperShowUtil.secondToTime(player.getDuration() / 1000l + 1) + "''");
        setVoiceLengthTips(newTime);
        player.stop();
    }

    public void setVoiceLengthTips(final String tips) {
        // Text is posted to the UI thread through BaseActivity; with any other context the cast
        // fails, the exception is printed and the text is left as it was.
        try {
            ((BaseActivity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    kplVoiceLength.setText(tips);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setDeleteMp3() {
        // Deletes the file at filePath, which for a URL source is the downloaded local copy; a
        // null filePath makes new File throw NullPointerException.
        File file = new File(filePath);
        file.delete();
    }

    /**
     * Callbacks for the play state; onClick fires only when isListenerClick is set, in place of
     * toggling playback.
     */
    public interface OnClickPlayListener {
        void onPlay(boolean isPlay);

        void onStrat();

        void onPause();

        void onComplete();

        void onClick();
    }
}
