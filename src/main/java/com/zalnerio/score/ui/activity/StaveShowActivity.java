/*
 * Shows a score's stave pages in a pager with an indicator and an optional voice-comment player,
 * without a title, book name or save action. The start overloads put the paths, score id, audio
 * path and choose flag into the Intent, and parseIntent reads them back. Whenever a score id is
 * present, onCreate fetches the score detail, replacing any paths passed in, and only an empty id
 * makes it use the Intent paths directly. initData then sets up the pager and the voice button
 * with its tracking listener, and onDestroy stops playback.
 */
package com.zalnerio.score.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.score.R;
import com.zalnerio.score.R2;
import com.zalnerio.score.adapter.StavePagerAdapter;
import com.zalnerio.score.model.ScoresDetailBean;
import com.zalnerio.score.ui.widget.KplPlayScoreVoiceButton;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.util.TrackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

@Route(path = "/score/stave_show")
public class StaveShowActivity extends BaseActivity {


    @BindView(R2.id.viewpager_default)
    ViewPager pager;
    @BindView(R2.id.indicator_default)
    CircleIndicator indicator;

    @BindView(R2.id.voice_comment_btn)
    KplPlayScoreVoiceButton mVoiceCommentBtn;

    private static final String EXTRA_STAVE_PATH = "EXTRA_STAVE_PATH";
    private static final String EXTRA_VOICE_FILEPATH = "EXTRA_VOICE_FILEPATH";
    private static final String EXTRA_SCORE_ID = "EXTRA_SCORE_ID";

    private static final String EXTRA_IS_CHOOSE = "EXTRA_IS_CHOOSE";


    private ArrayList<String> stavePath;
    private String scoreId;
    private String ossFilePath;

    public static void start(Context context, ArrayList<String> stavePath, String scoreId, String ossFilePath) {
        Intent intent = new Intent();
        intent.setClass(context, StaveShowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK lets this overload be called from a Context that is not an
        // Activity; the other overload does not add it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra(EXTRA_STAVE_PATH, stavePath);
        intent.putExtra(EXTRA_SCORE_ID, scoreId);
        intent.putExtra(EXTRA_VOICE_FILEPATH, ossFilePath);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> stavePath, String scoreId, boolean isChoose, String ossFilePath) {
        Intent intent = new Intent();
        intent.setClass(context, StaveShowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra(EXTRA_STAVE_PATH, stavePath);
        intent.putExtra(EXTRA_SCORE_ID, scoreId);
        intent.putExtra(EXTRA_IS_CHOOSE, isChoose);
        intent.putExtra(EXTRA_VOICE_FILEPATH, ossFilePath);
        context.startActivity(intent);
    }

    private void parseIntent() {
        stavePath = getIntent().getStringArrayListExtra(EXTRA_STAVE_PATH);
        scoreId = getIntent().getStringExtra(EXTRA_SCORE_ID);
        ossFilePath = getIntent().getStringExtra(EXTRA_VOICE_FILEPATH);
        getIntent().getBooleanExtra(EXTRA_IS_CHOOSE, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stave_show);
        ButterKnife.bind(this);
        parseIntent();
        mVoiceCommentBtn.setVisibility(View.GONE);
        // Example: scoreId "42" fetches even if stavePath already holds pages; a null or empty
        // scoreId shows the Intent's pages and audio at once.
        if (TextUtils.isEmpty(scoreId)) {
            initData();
        } else {
            netGetDetail();
        }
    }

    private void netGetDetail() {
        netUtil.addParams(new HashMap<>());
        netUtil.get("http://api.example/api/scores/" + scoreId, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long code) {
                // Any exception while parsing the response or building the page list is logged
                // with the score id and initData is skipped, leaving the pager without an adapter
                // and the voice button hidden.
                try {
                    ScoresDetailBean scoresDetailBean = gson.fromJson(response, ScoresDetailBean.class);
                    stavePath = getEditedStave(scoresDetailBean);
                    ossFilePath = scoresDetailBean.getAudio();
                    initData();
                } catch (Exception e) {
                    Log.e("StaveShowActivity", "Failed to parse score detail for " + scoreId, e);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Splits the image field on ';' the same way as StaveDetailActivity: "a.png;b.png" gives two
     * entries, and a null bean or an image of length 0 or 1 gives an empty list.
     */
    public ArrayList<String> getEditedStave(ScoresDetailBean scoresDetailBean) {
        ArrayList<String> stavePath = new ArrayList<>();
        if (scoresDetailBean != null && scoresDetailBean.getImage().length() > 1) {
            String dir = scoresDetailBean.getImage();
            String[] urls = dir.split(";");
            stavePath.addAll(Arrays.asList(urls));
        }
        return stavePath;
    }

    public void initData() {
        // The third argument is true here, whereas StaveDetailActivity passes false.
        StavePagerAdapter stavePagerAdapter = new StavePagerAdapter(this, stavePath, true);
        pager.setAdapter(stavePagerAdapter);
        indicator.setViewPager(pager);
        if (TextUtils.isEmpty(ossFilePath)) {
            mVoiceCommentBtn.setVisibility(View.GONE);
        } else {
            mVoiceCommentBtn.setVisibility(View.VISIBLE);
            mVoiceCommentBtn.setCloseBtn(View.GONE);
            mVoiceCommentBtn.setVoiceFilePath(ossFilePath);
            // This screen carries no book data, so the book fields are sent as fixed strings;
            // onStop adds the completion flag and the played duration to the same fields that
            // onStart sends.
            mVoiceCommentBtn.setYourListener(new KplPlayScoreVoiceButton.OnVoiceListener() {
                @Override
                public void onStart() {
                    HashMap map = new HashMap();
                    map.put("voice_duration", mVoiceCommentBtn.getDuration());
                    map.put("bookID", "");
                    map.put("bookTitle", "");
                    map.put("musicID", scoreId);
                    map.put("musicTitle", "null");
                    TrackUtil.trackEvent("startListenMusic", map, true);
                }

                @Override
                public void onStop() {
                    HashMap map = new HashMap();
                    map.put("voice_duration", mVoiceCommentBtn.getDuration());
                    map.put("bookID", "");
                    map.put("bookTitle", "null");
                    map.put("musicID", scoreId);
                    map.put("musicTitle", "null");
                    map.put("is_complete_listen", mVoiceCommentBtn.isCompleted());
                    map.put("listen_voice_duration", mVoiceCommentBtn.getCurrentDuration());
                    TrackUtil.trackEvent("finishListenMusic", map, true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity is torn down so audio does not outlive the screen.
        mVoiceCommentBtn.stop();
        super.onDestroy();
    }
}
