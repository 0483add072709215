/*
 * Plays a voice recording from a local path or from an OSS object downloaded first, and shows
 * elapsed time, total time and a draggable progress bar. Setting a path reads its length with a
 * temporary MediaPlayer. A click on the icon stops any running playback and saves its position,
 * then flips isPlayStatus, and when that turns on it creates a new AudioPlayer that resumes at
 * currentPosition. While audio plays, a Handler runnable refreshes the time labels and bar every
 * 200 ms, and dragging the bar moves the player and currentPosition. setStatus swaps the icon and
 * notifies the optional listener.
 */
package com.zalnerio.score.ui.widget;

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
import com.zalnerio.score.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>音频播放按钮</p>
 */
public class KplPlayScoreVoiceButton extends RelativeLayout implements View.OnClickListener {
	// 播放按钮
	private ImageView wlc_voice_icon;
	// 关闭按钮
	private ImageView wlc_voice_close;
	// 是否播放中
	private boolean isPlayStatus = false;
	// 对应的Activity
	private Context mContext;
	// 语音文件
	private String filePath;
	// 对应的监听器
	private OnVoiceListener voiceListener;
	// 媒体播放对象
	private AudioPlayer player;
	// 格式化时间
	private SimpleDateFormat time = new SimpleDateFormat("mm:ss", Locale.CHINA);
	{
		// UTC makes millisecond counts format as plain durations, so 75000 shows as "01:15"; a
		// local zone with a non-whole-hour offset would shift the minutes.
		time.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	// 语音总时长
	private int duration;
	private TextView musicTime;
	private TextView musicTotal;
	private SeekBar seekBar;
	
	public Handler handler = new Handler();
	
	/**
	 * Reschedules itself every 200 ms only while the player is playing; once playback stops it
	 * makes one last update of position and bar and stops polling. Any exception is swallowed.
	 */
	public Runnable runnable = new Runnable(){

		@Override
		public void run() {
			try {
				if (player.isPlaying()) {
					musicTime.setText(time.format(player.getCurrentPosition()));
					seekBar.setProgress((int)player.getCurrentPosition());
					seekBar.setMax((int)player.getDuration());
					musicTotal.setText(time.format(player.getDuration()));
					handler.postDelayed(runnable, 200);
				}else{
					musicTime.setText(time.format(player.getCurrentPosition()));
					seekBar.setProgress((int)player.getCurrentPosition());
					seekBar.setMax((int)player.getDuration());
				}
			} catch (Exception e) {

			}
		}

	};

	public KplPlayScoreVoiceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Layout inflation and child lookup happen in the constructor Android uses when the view
		// is declared in XML.
		LayoutInflater.from(context).inflate(R.layout.score_play_score_voice_button, this);
		wlc_voice_icon = (ImageView) findViewById(R.id.wlc_voice_icon);
		wlc_voice_icon.setOnClickListener(this);
		musicTime = (TextView) findViewById(R.id.MusicTime);
		musicTotal = (TextView) findViewById(R.id.MusicTotal);
		seekBar = (SeekBar) findViewById(R.id.MusicSeekBar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(fromUser) {
					try {
						// The seek is in a try block because player is null until the first play;
						// currentPosition is stored either way, so the next playVoice starts from
						// the dragged point.
						player.seekTo(progress);
					} catch (Exception e) {

					}
					currentPosition = progress;
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public KplPlayScoreVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}
	
	public KplPlayScoreVoiceButton(Context context){
		super(context);
		mContext = context;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wlc_voice_icon) {
			if(player != null) {
				if(player.isPlaying()) {
					// Saving the position before stop lets the next play resume there; the toggle
					// below then flips isPlayStatus to false and shows the play icon.
					currentPosition = (int) player.getCurrentPosition();
					musicTime.setText(time.format(player.getCurrentPosition()));
					seekBar.setProgress((int) player.getCurrentPosition());
					seekBar.setMax((int) player.getDuration());
					musicTotal.setText(time.format(player.getDuration()));
					player.stop();
					handler.removeCallbacks(runnable);
				}
			}
			// Without a file path a click only stops playback and never changes the play state.
			if (filePath != null && filePath.length() > 0) {
				isPlayStatus = !isPlayStatus;
				setStatus(isPlayStatus);
				if (isPlayStatus) {
					playVoice();
				}
			}
		}
	}
	
	/**
	 * StartPlayVoice
	 */
	private void playVoice() {
		try {
			isCompleted = false;
			if (player != null && player.isPlaying()) {
				player.stop();
			}
			// A new player is built on every play. Its completion callback resets the icon, sets
			// currentPosition to 0 so the next play starts over, and sets isCompleted.
			player = new AudioPlayer(mContext, filePath, new OnPlayListener() {
				@Override
				public void onPrepared() {

				}

				@Override
				public void onCompletion() {
					isPlayStatus = false;
					setStatus(isPlayStatus);
					currentPosition = 0;
					isCompleted = true;
				}

				@Override
				public void onInterrupt() {

				}
				
				@Override
				public void onPlaying(long mRemaining) {
				}
				
				@Override
				public void onError(String error) {

				}
			});
			player.start(AudioManager.STREAM_MUSIC);
			player.seekTo(currentPosition);
			handler.post(runnable);
			// The label text is whole seconds plus two quotes, so a 95000 ms clip gives "95''".
			setVoiceLengthTips(player.getDuration()/1000 +"''" , player.getCurrentPosition(), player.getDuration());
		} catch (Exception e) {
			// Any failure while building or starting the player returns the button to its idle
			// icon and notifies the listener of a stop.
			isPlayStatus = false;
			setStatus(isPlayStatus);
		}

	}

	public void stop(){
		if(player != null && player.isPlaying()){
			player.stop();
		}
	}
	
	public void setCloseBtn(int flag){
	}
	
	/**
	 * initLocalVioce
	 * @param filePath：录音文件
	 */
	public void setLocalFilePath(String filePath){
		this.filePath = filePath;
		initVoiceLength();
	}
	
	/**
	 * initURLVioce
	 * @param voiceURL：语音文件在OSS中的对象键
	 */
	public void setVoiceFilePath(String voiceURL){
        // voiceURL is used as the object key in the configured bucket. After a successful download
        // filePath points to the local file and its length is read; a failed download leaves
        // filePath unchanged.
        GetObjectRequest getObjectRequest = new GetObjectRequest(Config.bucket(), voiceURL);
        OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(getObjectRequest, voiceURL, new OssClientUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {

                filePath = file.getPath();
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
	
	/**
	 * 组件初始化加载后显示语音时间
	 */
	public void initVoiceLength(){
		// A temporary player is prepared synchronously only to read the length, and it is released
		// on both the success and the failure path.
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			mediaPlayer.release();
			return;
		}
		duration = mediaPlayer.getDuration();
		setVoiceLengthTips(duration/1000+"''", mediaPlayer.getCurrentPosition(), duration);
		mediaPlayer.release();
	}
	
	/**
	 * 设置回调函数
	 * @param listener
	 */
	public void setYourListener(OnVoiceListener listener){
		this.voiceListener = listener;
	}
	
	/**
	 * 更新按钮状态
	 * @param isPlayStatus
	 */
	public void setStatus(boolean isPlayStatus) {
		// Called on every play or stop change, so the icon and the listener's onStart and onStop
		// always follow isPlayStatus.
		if (isPlayStatus) {
			wlc_voice_icon.setImageResource(R.drawable.kpl_score_voice_pause);
		} else {
			wlc_voice_icon.setImageResource(R.drawable.kpl_score_voice_player);
		}
		if (voiceListener != null) {
			if (isPlayStatus) {
				voiceListener.onStart();
			} else {
				voiceListener.onStop();
			}
		}
	}


    private boolean isCompleted;

	/**
	 * 更新组建显示录音时间
	 * @param voiceLengthTips
	 * @param currentPosition
	 * @param duration
	 */
	public void setVoiceLengthTips(final String voiceLengthTips, final long currentPosition, final long duration){
        try {
            // The views are updated through runOnUiThread because this method is also reached from
            // the download callback; if the context is not a BaseActivity, the cast exception is
            // caught and printed.
            BaseActivity host = (BaseActivity) mContext;
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    musicTime.setText(time.format(currentPosition));
                    seekBar.setProgress((int) currentPosition);
                    seekBar.setMax((int) duration);
                    musicTotal.setText(time.format(duration));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
	}


	/**
	 * 获得初始化总时间
	 * @return
	 */
	public long getDuration(){
		// Length in milliseconds read by initVoiceLength, and 0 until a path has been loaded.
		return duration;
	}

    /**
     * Playback resume point in milliseconds, set on pause, seek bar drag and completion.
     */
    int currentPosition = 0;

	/**
	 * 获得当前时间
	 * @return
	 */
	 public long getCurrentDuration(){
		 return currentPosition;
	 }

    public boolean isCompleted() {
        // True after playback reaches the end, reset to false when playVoice starts again.
        return this.isCompleted;
    }

    public interface OnVoiceListener{
		public void onStart();
		public void onStop();
	}

}
