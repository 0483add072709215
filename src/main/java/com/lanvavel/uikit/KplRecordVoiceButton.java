/*
 * Records a voice clip on click and reports it to a listener. A first click shows the chronometer,
 * tells the listener onClick(true) and calls recordVoice, which starts an AAC AudioRecorder with a
 * 120 limit; onRecordStart stores the file and starts the chronometer. A second click, a cancel or
 * reaching the limit ends in finishRecord, which renames the file to an mp3 name and passes it to
 * onFinish. The listener is called without null checks, so setYourListener must run before any
 * click, and only the two-argument constructor inflates the views and stores the context.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KplRecordVoiceButton extends RelativeLayout implements View.OnClickListener {

    // 点击埋点切面使用的连接点信息
    private static JoinPoint.StaticPart onClickStaticPart;

    private TextView wlc_record_voice_tv;
    private ImageView wlc_record_voice_btn;
    private Chronometer timer;
    private OnVoiceClickListener voiceClickListener;

    private AudioRecorder recorder;
    private Context context;
    /**
     * File of the current take; finishRecord replaces it with the renamed file.
     */
    private File fileRecord;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("KplRecordVoiceButton.java", KplRecordVoiceButton.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.uikit.KplRecordVoiceButton", "android.view.View", "v",
                "", "void"), 63);
    }

    public KplRecordVoiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KplRecordVoiceButton(Context context) {
        super(context);
    }

    public KplRecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.kpl_record_voice_button, this);
        wlc_record_voice_btn = findViewById(R.id.wlc_record_voice_btn);
        wlc_record_voice_btn.setOnClickListener(this);
        wlc_record_voice_tv = findViewById(R.id.wlc_record_voice_tv);
        timer = findViewById(R.id.timer);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            int id = view.getId();
            if (id == R.id.wlc_record_voice_btn) {
                if (recorder != null && recorder.isRecording()) {
                    // Ends the take; the recorder's success or cancel callback then runs
                    // finishRecord. The recording look stays until resetButton is called.
                    recorder.completeRecord(true);
                    timer.stop();
                    voiceClickListener.onClick(false);
                } else {
                    // 开始录音
                    timer.setVisibility(View.VISIBLE);
                    wlc_record_voice_tv.setVisibility(View.GONE);
                    voiceClickListener.onClick(true);
                    wlc_record_voice_btn.setImageResource(R.drawable.kpl_record_voice_btn);
                    recordVoice();
                }
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
    }

    /**
     * Restores the idle look; within this class it runs only when recording fails.
     */
    public void resetButton() {
        wlc_record_voice_tv.setVisibility(View.VISIBLE);
        timer.setVisibility(View.GONE);
        wlc_record_voice_btn.setImageResource(R.drawable.kpl_pause_voice_btn);
    }

    /**
     * 开始
     */
    public void recordVoice() {
        if (recorder != null) {
            // Only one recorder is held; the previous one is destroyed before a new one is built.
            recorder.destroyAudioRecorder();
        }
        recorder = new AudioRecorder(context, RecordType.AAC, 120, new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {
            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
                fileRecord = audioFile;
                // The chronometer counts from the moment recording actually starts, not from the
                // click.
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                fileRecord = audioFile;
                finishRecord();
            }

            @Override
            public void onRecordFail() {
                // On failure the UI returns to idle and the listener hears onClick(false), but
                // onFinish is never called.
                timer.stop();
                resetButton();
                voiceClickListener.onClick(false);
            }

            @Override
            public void onRecordCancel() {
                finishRecord();
            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
                finishRecord();
            }
        });
        recorder.startRecord();
    }

    /**
     * 完成录音
     */
    public void finishRecord() {
        // The rename swaps every aac in the absolute path for mp3, e.g. /r/abc.aac becomes
        // /r/abc.mp3. A File object keeps its old path after renameTo, so the loop finds the
        // sibling whose name before the first dot matches (abc) and uses it. If the rename fails,
        // the original AAC file is reported.
        if (fileRecord.renameTo(new File(fileRecord.getAbsolutePath().replace("aac", "mp3")))) {
            for (File file : fileRecord.getParentFile().listFiles()) {
                if (fileRecord.getName().split("\\.")[0].equals(file.getName().split("\\.")[0])) {
                    fileRecord = file;
                }
            }
        }
        if (fileRecord != null) {
            voiceClickListener.onFinish(fileRecord);
            timer.stop();
        }
    }

    public void setYourListener(OnVoiceClickListener l) {
        voiceClickListener = l;
    }

    public interface OnVoiceClickListener {
        void onClick(boolean isRecordStart);

        void onFinish(File fileRecord);
    }

}
