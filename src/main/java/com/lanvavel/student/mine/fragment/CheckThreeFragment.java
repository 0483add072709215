/*
 * Shows the notification-permission step of a check sequence and uploads the combined result.
 * onCreateView binds views and calls initData, which tests whether notifications are enabled,
 * shows either the next button or the error panel, and saves "1" or "0" under Notice_result. When
 * a RefreshIndexMessage with index 2 is delivered, uploadTest sends the current notification
 * result together with two other results read from Prefs. A non-null final_result in the reply
 * becomes the DEVICE_CHECK string and triggers a RefreshMineMessage. The next button posts index
 * 3, and the retry button reruns initData.
 */
package com.lanvavel.student.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseFragment;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.menu.event.RefreshMineMessage;
import com.lanvavel.student.mine.event.RefreshIndexMessage;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CheckThreeFragment extends BaseFragment {


    @BindView(R.id.check_three_tips)
    TextView mCheckThreeTips;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.check_three_setting)
    TextView mCheckThreeSetting;
    @BindView(R.id.check_three_again)
    TextView mCheckThreeAgain;
    @BindView(R.id.check_three_next)
    LinearLayout mCheckThreeNext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_check_three, container, false);
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshIndexMessage message) {
        // Only index 2 is acted on. The permission is rechecked at delivery time rather than read
        // from the saved Notice_result, so the upload reflects the current setting.
        if (2 == message.getIndex()) {
            if (verifyPermissions()) {
                uploadTest("1");
            } else {
                uploadTest("0");
            }
        }
    }



    /**
     * Also run from reCheck, so tapping retry refreshes the panels and overwrites the saved
     * Notice_result.
     */
    public void initData() {
        if (verifyPermissions()) {
            showDefaultText(mCheckThreeTips);
            mCheckThreeNext.setVisibility(View.VISIBLE);
            mLlError.setVisibility(View.GONE);
            Prefs.putString("Notice_result","1");
        } else {
            showWarnText(mCheckThreeTips);
            mCheckThreeNext.setVisibility(View.GONE);
            mLlError.setVisibility(View.VISIBLE);
            Prefs.putString("Notice_result","0");
        }

    }

    public static void showDefaultText(TextView mTextView) {
        // The text is 22 characters. Indices 0 to 6 are bolded and index 7 is the line break. The
        // grey span runs from 7 to length - 1 = 21, so the last character keeps the view's default
        // colour.
        SpannableString ss = new SpannableString("通知权限已开启\n可以及时收到排课和上课提醒。");
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 7, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
    }

    public static void showWarnText(TextView mTextView) {
        SpannableString ss = new SpannableString("通知权限未开启。\n为了及时获得排课和上课提醒，请点击\"去设置\"打开通知权限。");
        // The first line here is 8 characters, so ending bold at 7 leaves its closing punctuation
        // at index 7 unbolded.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The three grey spans are adjacent and share one colour, so together they grey index 7 up
        // to the next-to-last character. The last character keeps the default colour.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 7, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 24, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 29, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
    }


    @OnClick(R.id.check_three_next)
    public void nextCheck() {
        // Index 3 goes to every RefreshIndexMessage subscriber. This fragment's own handler
        // ignores it because it only reacts to 2.
        EventBus.getDefault().post(new RefreshIndexMessage(3));
    }



    @OnClick(R.id.check_three_setting)
    public void openSetting() {
        Intent intent = new Intent();
        // Opens this app's detail page in system settings, where notifications can be switched on.
        // getActivity() is dereferenced, so the fragment must be attached.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @OnClick(R.id.check_three_again)
    public void reCheck() {
        initData();
    }

    public boolean verifyPermissions() {
        try {
            // Returns false instead of throwing when there is no activity or the check fails, so
            // callers treat an unknown state as disabled.
            return (getActivity() != null) ? NotificationManagerCompat.from(getActivity()).areNotificationsEnabled() : false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void uploadTest(String mNoticeResult) {
        // Results not yet saved in Prefs are sent as "0", the same value as a failed check.
        HashMap data = new HashMap();
        data.put("ear_mic_result", Prefs.getString("Ear_Mic_Result", "0"));
        data.put("camera_result", Prefs.getString("Camera_Result", "0"));
        data.put("notice_result", mNoticeResult);
        netUtil.addParams(data);
        netUtil.post("http://devicecheck.example/api/device_tests", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long time) {
                try {
                    JSONObject json = new JSONObject(data);
                    // A missing or null final_result leaves DEVICE_CHECK untouched and posts no
                    // event. A value of 1 stores the ok string, and any other int stores the
                    // default string.
                    if (json.has("final_result") && !json.isNull("final_result")) {
                        int final_result = json.getInt("final_result");
                        Prefs.putString("DEVICE_CHECK", final_result == 1 ? getResources().getString(R.string.device_check_ok) : getResources().getString(R.string.device_check_default));
                        EventBus.getDefault().post(new RefreshMineMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onError(String code) {

            }
        });
    }

}
