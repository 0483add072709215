/*
 * Headphone-and-microphone step of a device check. A permission event with code 200 shows either
 * the start panel or an error panel that links to settings. From start, the user records AAC
 * audio, stops, hears it played back, then says whether sound was heard. Each answer is uploaded
 * and stored under Ear_Mic_Result, which CheckFourFragment reads later. A pass reveals a next
 * button that posts index 1, while a fail offers a retry and a dial-out to the service line. The
 * static show*Text helpers color fixed strings by hard-coded character ranges.
 */
package com.lanvavel.student.mine.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseFragment;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.storage.Prefs;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.lanvavel.student.R;
import com.lanvavel.student.mine.DeviceCheckActivity;
import com.lanvavel.student.mine.event.PermissionMessage;
import com.lanvavel.student.mine.event.RefreshIndexMessage;
import com.lanvavel.uikit.KplPlayVoiceButton;
import com.lanvavel.util.dialog.EasyAlertDialogHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class CheckOneFragment extends BaseFragment {
    @BindView(R.id.check_one_tips)
    TextView mCheckOneTips;
    @BindView(R.id.check_one_record)
    TextView mCheckOneRecord;
    @BindView(R.id.voice_test_btn)
    KplPlayVoiceButton mVoiceTestBtn;
    @BindView(R.id.check_one_recording)
    GifImageView checkOneRecording;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.ll_recording)
    FrameLayout mLlRecording;
    @BindView(R.id.ll_result_one)
    LinearLayout mLlResultOne;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    @BindView(R.id.ll_reset)
    LinearLayout mLlReset;

    /**
     * Set once startRecord has been called and cleared only after completeRecord returns without
     * throwing.
     */
    private boolean isRecording;
    /**
     * Written by the recorder callbacks when recording starts and again on success, and read by
     * stopRecord for playback; null until the first recording starts.
     */
    private File fileRecord;
    /**
     * A new recorder is built for every attempt; onDestroy releases the last one.
     */
    private AudioRecorder recorder = null;

    /**
     * Permission events with any other code are ignored by onMessageEvent.
     */
    private static final int REQUEST_ONE_PERMISSION = 200;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_one, container, false);
        ButterKnife.bind(this, view);
        // Guarded because EventBus throws when a subscriber registers twice and this can run again
        // on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and the recorder released before unsubscribing, so no audio keeps
        // running after the fragment is gone.
        super.onDestroy();
        if (mVoiceTestBtn != null) {
            mVoiceTestBtn.stop();
        }
        if (recorder != null) {
            recorder.destroyAudioRecorder();
            recorder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.check_one_start)
    public void startCheck() {
        nextCheck();
    }

    @OnClick(R.id.check_one_go_set)
    public void openSetting() {
        // A null activity means the fragment is detached, and the click then does nothing.
        if (getActivity() != null) {
            ((DeviceCheckActivity) getActivity()).openSetting();
        }
    }

    @OnClick(R.id.ll_record)
    public void startRecord() {
        // The record button is swapped for the recording view before recording begins, and tapping
        // that view calls stopRecord.
        mLlRecord.setVisibility(View.GONE);
        mLlRecording.setVisibility(View.VISIBLE);
        startReadRecord();
    }

    @OnClick(R.id.ll_recording)
    public void stopRecord() {
        // Recording ends before the playback button is pointed at fileRecord and started. If
        // fileRecord is still null, the button keeps whatever path it had.
        stopRecording();
        // mLlRecord is hidden here and stays hidden. The end state is recording view
        // hidden, with the result choices visible.
        mLlRecord.setVisibility(View.GONE);
        mLlResultOne.setVisibility(View.VISIBLE);
        mVoiceTestBtn.setVisibility(View.VISIBLE);
        mVoiceTestBtn.setCloseBtn(View.GONE);
        if (fileRecord != null) {
            mVoiceTestBtn.setLocalFilePath(fileRecord.getPath());
        }
        mVoiceTestBtn.playVoice();
        mCheckOneTips.setText("录音内容播放中，听听是否有声音。");
        mLlRecording.setVisibility(View.GONE);
        mLlRecord.setVisibility(View.GONE);
    }

    @OnClick(R.id.check_one_sure_has_voice)
    public void hasVoice() {
        // Pass path: the choices hide and the next button appears. "1" is uploaded right away and
        // also stored for CheckFourFragment's summary upload.
        mLlResultOne.setVisibility(View.GONE);
        mLlNext.setVisibility(View.VISIBLE);
        mVoiceTestBtn.setVisibility(View.GONE);
        showSuccessText(mCheckOneTips);
        uploadTest("1");
        Prefs.putString("Ear_Mic_Result", "1");
    }

    public static void showSuccessText(TextView mCheckOneTips) {
        SpannableString span = new SpannableString("恭喜您!\n耳机与麦克风测试已通过。");
        // The text is 17 characters long. Bold covers the first three (the "!" at index 3 is
        // excluded). Gray runs from 3 to 16, leaving the final "。" unstyled because the end index
        // is exclusive.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 3, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCheckOneTips.setText(span);
    }


    @OnClick(R.id.check_one_next)
    public void toNextPage() {
        // Index 1 goes to every RefreshIndexMessage subscriber; this fragment's own handler for it
        // does nothing.
        EventBus.getDefault().post(new RefreshIndexMessage(1));
    }

    @OnClick(R.id.check_one_do_not_have_voice)
    public void hasSilence() {
        // Fail path: it mirrors hasVoice but shows the retry panel and records "0" both on the
        // server and in preferences.
        mLlResultOne.setVisibility(View.GONE);
        mVoiceTestBtn.setVisibility(View.GONE);
        mLlReset.setVisibility(View.VISIBLE);
        showResetText(mCheckOneTips);
        uploadTest("0");
        Prefs.putString("Ear_Mic_Result", "0");
    }

    public static void showResetText(TextView mCheckOneTips) {
        String message = "请检测设备是否处于静音或音量过低状态，或致电400-0000-000由专人为您服务。";
        SpannableString span = new SpannableString(message);
        // Gray covers indices 0 to 21 and red 22 to 34 spans exactly the twelve characters of the
        // phone number. The last gray span stops before the final "。".
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff513d")), 22, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 34, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCheckOneTips.setText(span);
    }

    @OnClick(R.id.check_one_call_service)
    public void callService() {
        // Cancel only closes the dialog; OK opens the dialer.
        EasyAlertDialogHelper.OnDialogActionListener onDialogActionListener = new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                Intent phoneIntent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                phoneIntent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                phoneIntent.setData(data);
                try {
                    getActivity().startActivity(phoneIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, getActivity().getResources().getString(R.string.service_tel_tips)
                , getActivity().getResources().getString(R.string.yes_confirm), getActivity().getResources().getString(R.string.no_confirm), true, onDialogActionListener).show();
    }

    @OnClick(R.id.check_one_reset)
    public void resetTest() {
        // Retrying returns to the record button and leaves fileRecord alone; the next recording's
        // callbacks replace it.
        mLlReset.setVisibility(View.GONE);
        mLlRecord.setVisibility(View.VISIBLE);
        showRecordText(mCheckOneTips);
    }

    public static void showDefaultText(TextView mCheckOneTips) {
        mCheckOneTips.setText(R.string.check_one_default_tips);
    }


    private void startReadRecord() {
        // Any earlier recorder is destroyed first so repeated attempts after a reset don't leave
        // the old one holding the microphone.
        if (recorder != null) {
            recorder.destroyAudioRecorder();
        }
        if (getActivity() == null) {
            return;
        }
        // Only the start and success callbacks store the file; ready, fail, cancel and max-time
        // callbacks leave state and UI unchanged.
        recorder = new AudioRecorder(getActivity(), RecordType.AAC, 120, new IAudioRecordCallback() {

            @Override
            public void onRecordReady() {

            }

            @Override
            public void onRecordStart(File file, RecordType recordType) {
                fileRecord = file;
            }

            @Override
            public void onRecordSuccess(File file, long l, RecordType recordType) {
                fileRecord = file;
            }

            @Override
            public void onRecordFail() {

            }

            @Override
            public void onRecordCancel() {

            }

            @Override
            public void onRecordReachedMaxTime(int i) {

            }
        });
        recorder.startRecord();
        isRecording = true;
    }

    private void stopRecording() {
        // If completeRecord throws, the exception is logged and isRecording stays true.
        try {
            if (recorder != null) {
                recorder.completeRecord(true);
            }
            isRecording = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void nextCheck() {
        // Reached from the start button: the error panel hides and the record button appears with
        // the recording instructions.
        mLlError.setVisibility(View.GONE);
        mLlRecord.setVisibility(View.VISIBLE);
        showRecordText(mCheckOneTips);
    }

    public static void showRecordText(TextView mCheckOneTips) {
        String message = "请点击\"开始录音\"并念出下方文字，再次点击结束。\n\n\"我正在测试耳机与麦克风\" ";
        SpannableString span = new SpannableString(message);
        // The message is 40 characters. Red 3–9 is the quoted "开始录音" with its quotes, and gray
        // 9–24 runs through the first sentence's "。". Red from 24 covers both newlines and the
        // quoted sentence, with only the trailing space left out by the length - 1 end.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff513d")), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 9, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff513d")), 24, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCheckOneTips.setText(span);
    }

    public void verifySuccess() {
        // Chosen when the permission was granted: the start panel replaces the error panel.
        mLlError.setVisibility(View.GONE);
        mLlStart.setVisibility(View.VISIBLE);
        showDefaultText(mCheckOneTips);
    }

    public void verifyFail() {
        // Chosen when the permission was refused: the error panel with the settings button
        // replaces the start panel.
        mLlStart.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        showWarnText(mCheckOneTips);
    }

    public static void showWarnText(TextView mCheckOneTips) {
        String message = "麦克风未开启\n课时需要使用麦克风来完成教学指导，请点击\"去设置\"打开麦克风或录音权限。";
        SpannableString span = new SpannableString(message);
        // Bold 0–6 covers the first six characters, gray covers 6–27, and red 27–32 is the quoted
        // "去设置" including its quotes. Rewording the text means recomputing every range.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 6, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff513d")), 27, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ends at length - 1, so the final "。" of the message stays unstyled.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 32, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCheckOneTips.setText(span);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionMessage message) {
        // Code 200 with true shows the start panel and code 200 with false shows the error panel;
        // any other code matches neither branch.
        if (message.getPermissionCode() == REQUEST_ONE_PERMISSION && message.isPermissionResult()) {
            verifySuccess();
        } else if (message.getPermissionCode() == REQUEST_ONE_PERMISSION && !message.isPermissionResult()) {
            verifyFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshIndexMessage index) {
    }

    public void uploadTest(String ear_mic_result) {
        // Only the ear/mic result is sent, unlike CheckFourFragment's combined upload, and the
        // response and any errors are not used.
        netUtil.addParam("ear_mic_result", ear_mic_result);
        netUtil.post("http://student.service.example/api/device_tests", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long now) {
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }
}
