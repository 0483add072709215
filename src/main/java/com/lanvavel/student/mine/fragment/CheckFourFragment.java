/*
 * Final device-check step. When an index event with value 3 arrives, it reads the three stored
 * test results from preferences and posts them to the device-test endpoint. It then shows the
 * server's "message" with the first line bold and the rest gray. Pressing next posts an index
 * event of -1 and records a tracking event. The fragment subscribes to the event bus when its view
 * is created and unsubscribes in onDestroy.
 */
package com.lanvavel.student.mine.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseFragment;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.mine.event.RefreshIndexMessage;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CheckFourFragment extends BaseFragment {

    @BindView(R.id.check_four_tips)
    TextView mCheckFourTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_four, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on the same instance when its view is rebuilt, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event. Only index 3
     * starts the upload; every other index is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshIndexMessage index) {
        switch (index.getIndex()) {
            case 3:
                uploadTest();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.check_four_next)
    public void checkDone() {
        // Whoever subscribes to RefreshIndexMessage decides what index -1 means; this fragment
        // only posts it.
        EventBus.getDefault().post(new RefreshIndexMessage(-1));
        TrackUtil.trackEvent("deviceDetect_approved", null, false);
    }

    public void uploadTest() {
        // Each result falls back to "0" when its step never stored one; CheckOneFragment writes
        // "1" or "0" under Ear_Mic_Result.
        String ear_mic_result = Prefs.getString("Ear_Mic_Result", "0");
        String camera_result = Prefs.getString("Camera_Result", "0");
        String notice_result = Prefs.getString("Notice_result", "0");
        HashMap<String, String> params = new HashMap<>();
        params.put("ear_mic_result", ear_mic_result);
        params.put("camera_result", camera_result);
        params.put("notice_result", notice_result);
        // All three parameters are added to the shared netUtil before the post that sends them.
        netUtil.addParams(params);
        netUtil.post("http://student.service.example/api/device_tests", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long now) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.has("message")) {
                        String message = obj.getString("message");
                        // Example: for "Done\nAll ok" (11 chars) split is 4, so bold covers "Done"
                        // and gray covers indices 4 to 9. The end index length - 1 is exclusive,
                        // which leaves the final character unstyled.
                        int split = message.indexOf("\n");
                        SpannableString span = new SpannableString(message);
                        // With no newline, indexOf gives -1, which is clamped to 0, so the bold
                        // span is empty and gray covers everything but the last character.
                        split = split < 0 ? 0 : split;
                        // Clamping keeps split inside the text; for a one-character message split
                        // becomes 0.
                        split = split > span.length() - 1 ? span.length() - 1 : split;
                        span.setSpan(new StyleSpan(Typeface.BOLD), 0, split, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), split, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCheckFourTips.setText(span);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Server errors and transport failures are not handled, so the tips keep their
            // previous text.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }
}
