/*
 * Lets a user add a requirement to a class as typed text or as a press-and-hold voice note, then
 * submits it and closes. Each send appends a VoiceAndTextData entry to the shared
 * VoiceAndTextManager list, and saveComments posts that whole list with the klass id through
 * KlassApi. Text goes straight to saveComments. Voice passes through AudioRecorder callbacks, then
 * finishRecord, which renames the file, uploads it to OSS and stores the object key. Keyboard and
 * voice panel switching use the KPSwitch helpers, and the isSwitchToPanel flag lets a keyboard
 * hide caused by switching be told apart from a dismissal, which closes the screen.
 */
package com.lanvavel.student.klass.preparing;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.v1.ServiceFactory;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.bean.VoiceAndTextData;
import com.lanvavel.student.klass.bean.VoiceAndTextManager;
import com.lanvavel.student.klass.network.ClaimBean;
import com.lanvavel.student.klass.network.CommonData;
import com.lanvavel.student.klass.network.GlobalExceptionEvent;
import com.lanvavel.student.klass.network.KlassApi;
import com.lanvavel.student.klass.network.KlassServiceHelp;
import com.lanvavel.uikit.KplKlassRequireTextInputView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交语/文评论
 */
public class ChattingResolvedActivity extends BaseActivity {


    private static final String TAG = "ResolvedActivity";

    private KPSwitchPanelLinearLayout mPanelRoot;
    private ImageView mPlusIv;
    private KplKlassRequireTextInputView klassRequireTextInputView;
    private View rl_send;
    private View countDownCotainer;
    private TextView countDownTime;
    private View sendMsgMaskView;
    /**
     * Main-thread handler for the delayed finishSelf and the stopRecord retries; onDestroy clears
     * everything still queued on it.
     */
    private Handler mHandler = new Handler();
    private View sendMsgLayout;
    private Chronometer timer;
    private View fillView;
    private static final long keyDownInterTime = 1000L;             /// 点击间隔，1秒钟
    /**
     * Passed to AudioRecorder as its limit and read by the chronometer tick listener to drive the
     * final countdown.
     */
    private int maxDuration = 301;                                  //默认限制5min
    private File fileRecord; //对应的转mp3后的语音的文件路径
    private LottieAnimationView record_voice;
    private AudioRecorder recorder;
    private View ll_prepare;
    private View ll_start;
    /**
     * Set by the switch listener whenever the voice/keyboard icon is tapped, and read by the
     * keyboard listener so a hide caused by opening the panel does not close the activity.
     */
    private boolean isSwitchToPanel = false;
    private long lastDownTime = System.currentTimeMillis();           ///稍微处理录音按钮的防重复点击
    /**
     * Reset to false in recordVoice before each new recorder; stopRecord keeps retrying only while
     * this stays false.
     */
    private boolean recordFinished = false;                           ///当前录音已结束（成功、失败、取消或到达最长时间）


    /**
     * assignViews must run before initKeyboard, because initKeyboard uses mPanelRoot, mPlusIv and
     * the text input view that assignViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adaptTheme(true);
        setContentView(R.layout.activity_input);
        assignViews();
        initKeyboard();
    }


    /**
     * Registers the keyboard and panel listeners, then opens the soft keyboard at once, so the
     * screen starts in text mode.
     */
    public void initKeyboard() {
        KeyboardUtil.attach(this, mPanelRoot,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                        Log.d(TAG, String.format("Keyboard is %s; isSwitchToPanel = " + isSwitchToPanel
                                , isShowing ? "showing" : "hiding"));
                        if (isShowing) {
                            return;
                        }
                        //当点击了语音切换的开关之后，自动弹起的键盘也会隐藏，这里需要加以区分
                        if (!isSwitchToPanel) {
                            finishSelf();
                        }
                    }
                });

        // Ties the panel, the switch icon and the EditText together: tapping mPlusIv toggles
        // between the voice panel and the keyboard, and the callback reports which way it went.
        KPSwitchConflictUtil.attach(mPanelRoot,
                mPlusIv,
                klassRequireTextInputView.getEditText(),
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        isSwitchToPanel = switchToPanel;
                        // The icon shows the mode to switch back to: a keyboard while the voice
                        // panel is open, a voice icon while typing; editing is turned off while
                        // the panel shows.
                        if (switchToPanel) {
                            mPlusIv.setImageResource(R.drawable.keyboard);
                            klassRequireTextInputView.setEditMode(false);
                        } else {
                            mPlusIv.setImageResource(R.drawable.voice);
                            klassRequireTextInputView.setEditMode(true);
                        }
                    }
                });

        KeyboardUtil.showKeyboard(klassRequireTextInputView.getEditText());
    }

    private void assignViews() {
        ll_prepare = findViewById(R.id.ll_prepare);
        ll_start = findViewById(R.id.ll_start);
        countDownCotainer = findViewById(R.id.count_down_container);
        countDownTime = findViewById(R.id.count_down_time);
        timer = findViewById(R.id.use_time);
        sendMsgMaskView = findViewById(R.id.send_msg_mask);
        klassRequireTextInputView = findViewById(R.id.text_input_view);
        mPanelRoot = findViewById(R.id.panel_root);
        mPlusIv = findViewById(R.id.voice_text_switch_iv);
        rl_send = findViewById(R.id.rl_send);
        sendMsgLayout = findViewById(R.id.sendMsgLayout);
        record_voice = findViewById(R.id.record_voice);
        // A press starts a recording, and a lift or a cancel ends it. Returning true for accepted
        // presses keeps the listener handling the rest of the gesture.
        record_voice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // lastDownTime is updated even when a press is rejected, so rapid tapping
                        // keeps pushing the window forward. Example: presses at 0 ms and 600 ms
                        // give downInter 600, which is not above 1000, so a toast shows and no
                        // recording starts. Because the field starts at the activity's creation
                        // time, a press within the first second after opening is rejected too.
                        long downInter = System.currentTimeMillis() - lastDownTime;
                        lastDownTime = System.currentTimeMillis();
                        if (downInter > keyDownInterTime) {                 ///两次点击的时间间隔大于指定时间才继续执行录音操作
                            startRecord();
                        } else {
                            KplToast.INSTANCE.postInfo("点击太频繁了呀");
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtil.e( "action up");
                        finishRecordVoice();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        LogUtil.e( "action cancel");
                        finishRecordVoice();
                        break;
                }
                return true;
            }
        });

        // The send area is shown only while the trimmed text is non-empty.
        klassRequireTextInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = klassRequireTextInputView.getText().trim();
                if (TextUtils.isEmpty(text))
                    rl_send.setVisibility(View.GONE);
                else
                    rl_send.setVisibility(View.VISIBLE);
            }
        });
        // Checks run on the trimmed text, first for emptiness and then for length: 200 characters
        // are accepted, 201 are rejected with a toast. An accepted text becomes a "text" entry
        // appended to the shared list, and the whole list is then submitted.
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = klassRequireTextInputView.getText().trim();
                if (TextUtils.isEmpty(text)) {
                    KplToast.INSTANCE.postInfo("输入不能为空");
                    return;
                }

                if (text.length() > 200) {
                    KplToast.INSTANCE.postInfo("输入内容不能超过200字");
                    return;
                }

                if (!TextUtils.isEmpty(text)) {
                    VoiceAndTextData voiceAndTextData = new VoiceAndTextData();
                    voiceAndTextData.setTypes("text");
                    voiceAndTextData.setValue(text);
                    voiceAndTextData.setLength(text.length());
                    voiceAndTextData.setName("家长要求");
                    VoiceAndTextManager.getInstance().addExistData(voiceAndTextData);
                    saveComments();
                }
            }
        });
        // Tapping the backdrop closes the screen when no recorder exists or the current one is not
        // recording; during a recording the tap is ignored.
        fillView = findViewById(R.id.fill);
        fillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recorder == null) {
                    finishSelf();
                    return;
                }
                if (!recorder.isRecording()) {
                    finishSelf();
                }

            }
        });
        //时间变化监听
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Whole seconds since the base that onRecordStart set to the moment recording
                // began.
                long hasRecordTime = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                LogUtil.e("hasRecordTime = " + hasRecordTime);
                long l = maxDuration - hasRecordTime; //到录制时间限制还剩多长时间
                // With maxDuration 301: at 290 s elapsed l is 11 and 10 is shown; at 300 s l is 1
                // and 0 is shown. Earlier ticks keep the countdown hidden.
                if (l <= 11) { //倒数10秒开始展示
                    LogUtil.e("倒计时：" +  l);
                    countDownCotainer.setVisibility(View.VISIBLE);
                    countDownTime.setText(String.valueOf(l - 1));
                } else {
                    countDownCotainer.setVisibility(View.GONE);
                }
            }
        });

    }

    //直接关闭
    private void finishSelf() {
        // Closing is delayed 100 ms through mHandler, so onDestroy's removeCallbacksAndMessages
        // drops the close if the activity is destroyed first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(-1, -1);
            }
        }, 100);
    }

    /**
     * Submits every entry the manager holds, not just the newest, together with its klass id. The
     * request runs on the io scheduler with the global error handling composed in. Its CommonData
     * is mapped to a Boolean and handled on the main thread. On a result, the dialog is hidden, a
     * success or failure toast is shown, and the screen closes. On an error, only the dialog is
     * hidden.
     */
    public void saveComments() {
        List<VoiceAndTextData> datas = VoiceAndTextManager.getInstance().getClaims();
        KplLoadingDialog.showLoadingDialog(this, "正在上传中，请稍后", 1);
        try {
            ServiceFactory.INSTANCE.getService(KlassApi.class)
                    .submitClaim(new ClaimBean(VoiceAndTextManager.getInstance().getKlassId(), datas))
                    .subscribeOn(Schedulers.io())
                    .compose(KlassServiceHelp.handleGlobalError())
                    .flatMap(new Function<CommonData<Object>, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(CommonData<Object> commonData) {
                            // A null response or a false status both map to false, which shows the
                            // "上传失败" toast.
                            if (commonData != null && commonData.getStatus()) {
                                return Observable.just(true);
                            }
                            return Observable.just(false);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            KplLoadingDialog.hideLoadingDialog();
                            if (aBoolean) {
                                KplToast.INSTANCE.postInfo("上传成功");
                            } else {
                                KplToast.INSTANCE.postInfo("上传失败");
                            }
                            finishSelf();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            KplLoadingDialog.hideLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread when a GlobalExceptionEvent is delivered: it hides any loading
     * dialog and closes the screen, since the error consumer in saveComments does not close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGlobalException(GlobalExceptionEvent event) {
        KplLoadingDialog.hideLoadingDialog();
        finishSelf();
    }


    @TargetApi(19)
    private void adaptTheme(boolean adapt) {
        // On API 19 and above this makes the status bar translucent; it runs before setContentView
        // in onCreate.
        if (adapt && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        LogUtil.e("startRecord");
        sendMsgMaskView.getLayoutParams().height = sendMsgLayout.getHeight();
        sendMsgMaskView.setVisibility(View.VISIBLE);
        ll_prepare.setVisibility(View.GONE);
        ll_start.setVisibility(View.VISIBLE);
        record_voice.playAnimation();
        recordVoice();
    }


    /**
     * Returns the record area to its idle look; called both when the finger lifts and again from
     * finishRecord.
     */
    private void finishViewState() {
        record_voice.pauseAnimation();
        ll_prepare.setVisibility(View.VISIBLE);
        ll_start.setVisibility(View.GONE);
    }

    /**
     * The view reset happens at once, while the actual stop may be deferred through stopRecord's
     * 200 ms retries.
     */
    private void finishRecordVoice() {
        finishViewState();
        stopRecord();
    }

    /**
     * Completes an active recording before releasing the recorder. Clearing the handler afterwards
     * drops any pending finishSelf or stopRecord retry.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            if (recorder.isRecording()) {
                stopRecord();
            }
            recorder.destroyAudioRecorder();
        }
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A back-key release on API 19 and above hides the panel and keyboard, then finishes
     * immediately without finishSelf's delay; any other key event gets the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            finish();
            overridePendingTransition(-1, -1);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Called on finger lift and from onDestroy; does nothing until recordVoice has created a
     * recorder.
     */
    public void stopRecord() {
        if (recorder != null) {
            LogUtil.e("stopRecord recorder is recording " + recorder.isRecording());
            // The recorder may not have started yet when the finger lifts. In that case this
            // retries every 200 ms until isRecording is true, then completes the recording. It
            // stops retrying once the recording has already ended.
            if (recorder.isRecording()) {
                recorder.completeRecord(true);
            } else if (!recordFinished) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRecord();
                    }
                }, 200);

            }

        }
    }


    /**
     * Each press builds a new AAC recorder limited to maxDuration, destroying any earlier one
     * first so only one recorder exists at a time.
     */
    public void recordVoice() {
        final String debugTag = "chat_record";

        if (recorder == null) {
        } else {
            recorder.destroyAudioRecorder();
            recorder = null;
        }


        recordFinished = false;
        // onRecordStart sets the chronometer base to the real start time, which both the tick
        // countdown and finishRecord's duration check measure from. Success, cancel and max-time
        // all end in finishRecord, while failure only toasts and resets the timer.
        recorder = new AudioRecorder(
                this,
                RecordType.AAC,
                this.maxDuration,
                new IAudioRecordCallback() {
                    @Override
                    public void onRecordReady() {
                        Log.e(debugTag, "onRecordReady");
                    }

                    @Override
                    public void onRecordStart(File file, RecordType recordType) {
                        Log.e(debugTag, "onRecordStart");
                        // Stored on start as well as on success, so finishRecord has a file to
                        // work with when a recording ends by cancel or by hitting the time limit.
                        fileRecord = file;
                        timer.setBase(SystemClock.elapsedRealtime());
                        timer.start();
                    }

                    @Override
                    public void onRecordSuccess(File file, long l, RecordType recordType) {
                        Log.e(debugTag, "onRecordSuccess");
                        recordFinished = true;
                        fileRecord = file;
                        finishRecord();
                    }

                    @Override
                    public void onRecordFail() {
                        Log.e(debugTag, "onRecordFail");
                        recordFinished = true;
                        KplToast.INSTANCE.postInfo("录制失败了，请按住重新录制");
                        timer.setBase(SystemClock.elapsedRealtime());
                        timer.stop();
                    }

                    @Override
                    public void onRecordCancel() {
                        Log.e(debugTag, "onRecordCancel");
                        recordFinished = true;
                        finishRecord();
                    }

                    @Override
                    public void onRecordReachedMaxTime(int i) {
                        Log.e(debugTag, "onRecordReachedMaxTime");
                        recordFinished = true;
                        finishRecord();
                    }
                });

        recorder.startRecord();

    }

    public void finishRecord() {
        //将文件的aac后缀名换成mp3
        if (fileRecord.renameTo(new File(fileRecord.getAbsolutePath().replace("aac", "mp3")))) {
            for (File f : fileRecord.getParentFile().listFiles()) {
                // Compares the text before the first dot, for example "rec" for rec.mp3; if
                // several files in the directory share that prefix, the last one listed wins.
                if (fileRecord.getName().split("\\.")[0].equals(f.getName().split("\\.")[0])) {
                    fileRecord = f;            //找到了， 这里改成合适后缀名的就可以了
                }
            }
        }
        finishViewState();
        // The timer is reset and stopped before the length check, so the display clears either
        // way. Example: base 10 000 and now 10 800 give 800 ms, which is under 1000, so a toast
        // shows and nothing is uploaded.
        long realTime = SystemClock.elapsedRealtime() - timer.getBase();
        LogUtil.e("time = " + realTime);
        timer.setBase(SystemClock.elapsedRealtime());
        timer.stop();
        if (realTime < 1000) {
            KplToast.INSTANCE.postInfo("录制时间太短！按住重新录制");
            return;
        }

        if (fileRecord != null) {
            Log.e("chat_record", fileRecord.getAbsolutePath());

            // The dialog is hidden by either upload callback, in both outcomes.
            KplLoadingDialog.showLoadingDialog(this, getResources().getString(R.string.network_loading), 1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    System.currentTimeMillis();
                    // The object key, for example klass/video/rec.mp3, is also what the voice
                    // entry stores as its value, so the submitted claim carries the key and not
                    // the local path.
                    final String fileName = "klass/video/" + fileRecord.getName();
                    PutObjectRequest putRequest = new PutObjectRequest(Config.bucket(), fileName, fileRecord.getAbsolutePath());
                    OssClientUtil.uploadFileAsync(putRequest, new OssClientUtil.OnUploadListener() {
                        @Override
                        public void onUploadSuccess() {
                            KplLoadingDialog.hideLoadingDialog();
                            VoiceAndTextData voiceAndTextData = new VoiceAndTextData();
                            voiceAndTextData.setTypes("voice");
                            voiceAndTextData.setValue(fileName);
                            voiceAndTextData.setName("家长要求");
                            VoiceAndTextManager.getInstance().addExistData(voiceAndTextData);
                            saveComments();

                        }

                        @Override
                        public void onUploadFailed() {
                            KplLoadingDialog.hideLoadingDialog();
                            finishSelf();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
