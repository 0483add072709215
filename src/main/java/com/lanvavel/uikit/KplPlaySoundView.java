/*
 * Shows a voice clip as a tappable icon with a length label and plays it through AudioPlayer. The
 * clip comes from a local path, from an http URL downloaded once and cached under the URL's MD5,
 * or from an object-storage download. Setting a path runs initVoiceLength, which briefly starts a
 * player without a listener only to read the duration into the label. Taps on the icon go either
 * to the listener's onClick, when isListenerClick is set, or to switchPlay. switchPlay keeps
 * isPlayStatus, the icon and the static and animated indicators in step, and reports start, pause
 * and completion to OnClickPlayListener. Label updates are posted to the UI thread through the
 * hosting activity.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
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
import com.zalnerio.media.player.AudioPlayer;
import com.zalnerio.media.player.OnPlayListener;
import com.zalnerio.net.NetUtil;
import com.zalnerio.order.R;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.SuperShowUtil;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/**
 * Voice clip view: tapping the icon toggles playback of filePath, swaps the static and animated
 * indicators, and shows length or elapsed time in kplVoiceLength. Only the two-argument
 * constructor inflates the layout, which the one-argument one goes through; with the
 * three-argument one every child view used below is null.
 */
public class KplPlaySoundView extends RelativeLayout implements View.OnClickListener{
    private ImageView kplSoundIcon,kplSoundBg,kplSoundOpen;
    private TextView kplVoiceLength;
    private GifImageView kplSoundOpening;
    /**
     * Toggled by switchPlay and cleared on completion, error, stop and pause, so that the next tap
     * starts playback again.
     */
    private boolean isPlayStatus = false;
    /**
     * isYellowTheme picks the report_* play and stop icons over the homework_* ones;
     * isListenerClick sends icon taps to the listener instead of switchPlay.
     */
    private boolean isYellowTheme,isListenerClick;
    private OnClickPlayListener onPlayListener;
    private String filePath;
    private Context mContext;
    /**
     * One player reference serves both playback and length measuring; playVoice and
     * initVoiceLength each replace it with a new instance.
     */
    private AudioPlayer player;


    public KplPlaySoundView(Context context) {
        this(context, null);
    }

    public KplPlaySoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.kpl_play_sound_view,this);
        kplSoundIcon = findViewById(R.id.kpl_sound_icon);
        kplSoundIcon.setOnClickListener(this);
        kplSoundBg = findViewById(R.id.kpl_sound_bg);
        kplVoiceLength = findViewById(R.id.kpl_voice_length);
        kplSoundOpening = findViewById(R.id.kpl_sound_opening);
        kplSoundOpen = findViewById(R.id.kpl_sound_open);
    }

    public KplPlaySoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.kpl_sound_icon) {
            if(isListenerClick){
                if(null != onPlayListener){
                    onPlayListener.onClick();
                }
            }else{
                switchPlay();
            }
        }
    }

    public void setYellowTheme(boolean isTheme){
        isYellowTheme = isTheme;
        // These images are set to the report ones whatever isTheme is; the flag itself only takes
        // effect on the next icon change.
        kplSoundBg.setImageResource(R.drawable.report_play_bg);
        kplSoundIcon.setImageResource(R.drawable.report_play);
    }

    /**
     * A tap while playing stops playback and reports onPlay(false) then onPause. Because
     * isPlayStatus was true, the toggle below flips it to false and nothing restarts, so that tap
     * pauses. A tap while idle flips the flag to true and starts playback.
     */
    public void switchPlay(){
        if (player != null && player.isPlaying()) {
            player.stop();
            kplSoundOpening.setVisibility(View.GONE);
            kplSoundOpen.setVisibility(View.VISIBLE);
            kplSoundIcon.setImageResource(isYellowTheme?R.drawable.report_play:R.drawable.homework_play);
            if(null != onPlayListener){
                onPlayListener.onPlay(false);
                onPlayListener.onPause();
            }
        }

        // With no path set, the tap only stops playback and leaves isPlayStatus untouched.
        if (filePath == null || filePath.length() <= 0) {
            return;
        }
        isPlayStatus = !isPlayStatus;
        if (isPlayStatus) {
            playVoice();
            kplSoundOpening.setVisibility(View.VISIBLE);
            kplSoundOpen.setVisibility(View.GONE);
            kplSoundIcon.setImageResource(isYellowTheme?R.drawable.report_stop:R.drawable.homework_stop);
            if(null != onPlayListener){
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
     * Stops any running player and builds a new one whose callbacks drive the UI. onPlaying shows
     * elapsed time, onCompletion resets the indicators and notifies onComplete, and onError clears
     * the flag and reuses onPause.
     */
    public void playVoice() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        player = new AudioPlayer(mContext, filePath, new OnPlayListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onCompletion() {
                isPlayStatus = false;
                kplSoundOpening.setVisibility(View.GONE);
                kplSoundOpen.setVisibility(View.VISIBLE);
                kplSoundIcon.setImageResource(isYellowTheme?R.drawable.report_play:R.drawable.homework_play);
                if(null != onPlayListener){
                    onPlayListener.onPlay(false);
                    onPlayListener.onComplete();
                }
            }

            @Override
            public void onInterrupt() {

            }

            @Override
            public void onError(String msg) {
                isPlayStatus = false;
                onPause();
            }

            @Override
            public void onPlaying(long currentTime) {
                // Elapsed seconds are rounded up by one: 2400 ms gives 2400/1000+1 = 3, which is
                // passed to secondToTime.
                setVoiceLengthTips(SuperShowUtil.secondToTime(currentTime / 1000 + 1) + "''");
            }
        });
        // Real playback uses STREAM_MUSIC, unlike the STREAM_DTMF start that initVoiceLength uses
        // for measuring.
        player.start(AudioManager.STREAM_MUSIC);

        // The total length is shown right after start by the same +1 rule, so 5300 ms becomes 6
        // seconds; onPlaying then overwrites it with the elapsed time.
        setVoiceLengthTips(SuperShowUtil.secondToTime(player.getDuration() / 1000 + 1) + "''");
        kplSoundOpening.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike onPause, this does nothing when no player is playing and sends nothing to the
     * listener.
     */
    public void stop(){
        if (player != null && player.isPlaying()) {
            player.stop();
            isPlayStatus = false;
            kplSoundOpening.setVisibility(View.GONE);
            kplSoundOpen.setVisibility(View.VISIBLE);
            kplSoundIcon.setImageResource(isYellowTheme?R.drawable.report_play:R.drawable.homework_play);
            setVoiceLengthTips(SuperShowUtil.secondToTime(player.getDuration() / 1000 + 1) + "''");
        }
    }

    /**
     * Always resets the indicators and sends onPlay(false), even when nothing is playing; the
     * total length is restored to the label only if a clip was actually playing.
     */
    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.stop();
            isPlayStatus = false;
            setVoiceLengthTips(SuperShowUtil.secondToTime(player.getDuration() / 1000 + 1) + "''");
        }
        kplSoundOpening.setVisibility(View.GONE);
        kplSoundOpen.setVisibility(View.VISIBLE);
        kplSoundIcon.setImageResource(isYellowTheme?R.drawable.report_play:R.drawable.homework_play);
        if(null != onPlayListener){
            onPlayListener.onPlay(false);
        }
    }

    public void setLocalFilePath(String path) {
        filePath = path;
        initVoiceLength();
    }


    public void setVoiceFilePath(String path) {
        if(path.startsWith("http://")){
            // Reuse a previously downloaded copy cached under the MD5 of the URL
            File file = new File(StorageUtil.getWritePath(MD5.getStringMD5(path), StorageType.TYPE_FILE));
            if(file.exists() && file.isFile() && file.length() > 0){
                filePath = file.getPath();
                initVoiceLength();
                return;
            }
          // Downloads into the file storage directory under the URL's MD5 as the name, which is
          // the same file the cache check above looks for next time.
          String  realFilePath = StorageUtil.getWritePath("", StorageType.TYPE_FILE);
            NetUtil.getInstance().download(path, realFilePath, MD5.getStringMD5(path), new NetUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    filePath = file.getPath();
                    // Runs on the download callback thread, so the length is read on the main
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            initVoiceLength();
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                }
            });
        }else{
            GetObjectRequest getObjectRequest = new GetObjectRequest(Config.bucket(), SuperShowUtil.formatPath(path));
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

    }
    public void setOnPlayListener(OnClickPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * The player is created with no listener, so no progress or completion callbacks reach the
     * view while measuring. A playing clip goes through onPause first, so its listener sees
     * onPlay(false) before the reference is replaced.
     */
    public void initVoiceLength() {
        // Start the player only to read the duration, then stop it again
        if (player != null && player.isPlaying()) {
            onPause();
        }
        player = new AudioPlayer(mContext, filePath, null);

        player.start(AudioManager.STREAM_DTMF);
        setVoiceLengthTips(SuperShowUtil.secondToTime(player.getDuration() / 1000 + 1) + "''");
        player.stop();
    }

    /**
     * Posting through the activity lets player and download callbacks call this from any thread.
     * If the context is not a BaseActivity, the cast throws, the exception is printed and the
     * label keeps its old text.
     */
    public void setVoiceLengthTips(final String msg) {
        try {
            ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    kplVoiceLength.setText(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Deletes whichever file filePath currently names, including a cached download; filePath
     * itself is kept, and a null path makes the File constructor throw.
     */
    public void setDeleteMp3(){
        File file = new File(filePath);
        file.delete();
    }

    /**
     * onPlay(true) comes together with onStrat, and onPlay(false) comes together with onPause or
     * onComplete. onPause() on the view sends onPlay(false) alone. onClick is called only when
     * isListenerClick is set.
     */
    public interface OnClickPlayListener{
        void onClick();
        void onPlay(boolean isPlaying);
        void onStrat();
        void onComplete();
        void onPause();
    }
}
