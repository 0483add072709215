/*
 * Shows a score's stave pages in a swipeable pager with a page indicator, plus an optional
 * voice-comment player and an optional save action. Callers launch it through either start
 * overload, which packs the stave paths, score id, audio path, book name and choose flag into the
 * Intent, and onCreate reads them back through parseIntent. When a score id arrives without stave
 * paths, netGetDetail fetches the score detail, splits its image field into paths with
 * getEditedStave and then calls initData; otherwise initData runs at once on the Intent data.
 * initData builds the pager, the save action and the voice button with its tracking listener, and
 * onDestroy stops playback.
 */
package com.zalnerio.score.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.event.ChooseScoreMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.score.R;
import com.zalnerio.score.R2;
import com.zalnerio.score.adapter.StavePagerAdapter;
import com.zalnerio.score.model.ScoresDetailBean;
import com.zalnerio.score.ui.widget.KplPlayScoreVoiceButton;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.uikit.KplCommonTitleView;
import com.zalnerio.util.TrackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/score/stave_detail")
public class StaveDetailActivity extends BaseActivity {


    @BindView(R2.id.stave_title)
    KplCommonTitleView staveTitle;

    @BindView(R2.id.viewpager_default)
    ViewPager pager;
    @BindView(R2.id.indicator_default)
    CircleIndicator indicator;

    @BindView(R2.id.voice_comment_btn)
    KplPlayScoreVoiceButton mVoiceCommentBtn;

    /**
     * Intent extra keys; start writes and parseIntent reads the same constants, so a key renamed
     * on one side only would leave that value unset.
     */
    private static final String EXTRA_STAVE_PATH = "EXTRA_STAVE_PATH";
    private static final String EXTRA_VOICE_FILEPATH = "EXTRA_VOICE_FILEPATH";
    private static final String EXTRA_SCORE_ID = "EXTRA_SCORE_ID";
    private static final String EXTRA_BOOK_NAME = "EXTRA_BOOK_NAME";

    private static final String EXTRA_IS_CHOOSE = "EXTRA_IS_CHOOSE";


    /**
     * Filled from the Intent, or replaced by the network result in netGetDetail before initData
     * reads it.
     */
    private ArrayList<String> stavePath;
    private String scoreId;
    private String ossFilePath;
    private String bookName;
    /**
     * Stays false when the first start overload was used, because that overload never writes
     * EXTRA_IS_CHOOSE.
     */
    private boolean isChoose;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android drop activities stacked above an existing instance of
     * this screen instead of stacking another copy on top.
     */
    public static void start(Context context, ArrayList<String> stavePath, String scoreId, String ossFilePath, String bookName) {
        Intent intent = new Intent();
        intent.setClass(context, StaveDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra(EXTRA_STAVE_PATH, stavePath);
        intent.putExtra(EXTRA_VOICE_FILEPATH, ossFilePath);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        intent.putExtra(EXTRA_SCORE_ID, scoreId);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> stavePath, String scoreId, boolean isChoose, String ossFilePath, String bookName) {
        Intent intent = new Intent();
        intent.setClass(context, StaveDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra(EXTRA_STAVE_PATH, stavePath);
        intent.putExtra(EXTRA_SCORE_ID, scoreId);
        intent.putExtra(EXTRA_IS_CHOOSE, isChoose);
        intent.putExtra(EXTRA_VOICE_FILEPATH, ossFilePath);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        context.startActivity(intent);
    }

    /**
     * getStringArrayListExtra and getStringExtra return null for absent keys, which is why
     * onCreate checks stavePath for null and uses TextUtils.isEmpty on the strings.
     */
    private void parseIntent() {
        stavePath = getIntent().getStringArrayListExtra(EXTRA_STAVE_PATH);
        scoreId = getIntent().getStringExtra(EXTRA_SCORE_ID);
        ossFilePath = getIntent().getStringExtra(EXTRA_VOICE_FILEPATH);
        bookName = getIntent().getStringExtra(EXTRA_BOOK_NAME);
        isChoose = getIntent().getBooleanExtra(EXTRA_IS_CHOOSE, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_activity_stave_detail);
        ButterKnife.bind(this);
        parseIntent();
        // Kept hidden until initData decides, so it stays hidden while the detail request is
        // pending and if that request never succeeds.
        mVoiceCommentBtn.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bookName)) {
            staveTitle.setTitleText(bookName);
        }
        // Example: scoreId "42" with a null or empty path list triggers the fetch; an empty
        // scoreId, or any non-empty path list, goes straight to initData with the Intent data.
        if (!TextUtils.isEmpty(scoreId) && (stavePath == null || stavePath.size() <= 0)) {
            netGetDetail();
        } else {
            initData();
        }
    }

    /**
     * Parameters are reset to an empty map before the GET, and the score id travels in the URL
     * path; onFailure and onError do nothing, so after a failed request no adapter is set and the
     * voice button stays hidden.
     */
    private void netGetDetail() {
        netUtil.addParams(new HashMap<>());
        netUtil.get("http://api.example/api/scores/" + scoreId, this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long code) {
                ScoresDetailBean scoresDetailBean = gson.fromJson(response, ScoresDetailBean.class);
                stavePath = getEditedStave(scoresDetailBean);
                ossFilePath = scoresDetailBean.getAudio();
                initData();
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public ArrayList<String> getEditedStave(ScoresDetailBean scoresDetailBean) {
        // image holds the stave urls separated by ';'
        ArrayList<String> stavePath = new ArrayList<>();
        // A null bean, or an image string of length 0 or 1, yields an empty list.
        if (scoresDetailBean != null && scoresDetailBean.getImage().length() > 1) {
            String dir = scoresDetailBean.getImage();
            // Example: "a.png;b.png;" becomes ["a.png", "b.png"] because split drops trailing
            // empty strings, while "a.png;;b.png" keeps an empty middle entry.
            String[] urls = dir.split(";");
            stavePath.addAll(Arrays.asList(urls));
        }
        return stavePath;
    }

    public void initData() {
        // The right-hand title action exists only in choose mode; tapping it posts a
        // ChooseScoreMessage with the score id on the default EventBus for whichever subscriber
        // handles it.
        if (isChoose) {
            staveTitle.setTitleRightText("保存");
            staveTitle.setOnRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ChooseScoreMessage(scoreId, isChoose));
                }
            });
        }
        // The third argument is false here, whereas StaveShowActivity passes true.
        StavePagerAdapter stavePagerAdapter = new StavePagerAdapter(this, stavePath, false);
        pager.setAdapter(stavePagerAdapter);
        indicator.setViewPager(pager);
        if (TextUtils.isEmpty(ossFilePath)) {
            mVoiceCommentBtn.setVisibility(View.GONE);
        } else {
            mVoiceCommentBtn.setVisibility(View.VISIBLE);
            // Only the play control is shown; the button's close control is hidden on this screen.
            mVoiceCommentBtn.setCloseBtn(View.GONE);
            mVoiceCommentBtn.setVoiceFilePath(ossFilePath);
            // onStart reports startListenMusic with the clip's total duration, the book title and
            // the score id; onStop reports finishListenMusic with the same fields plus the
            // completion flag and how long was actually played.
            mVoiceCommentBtn.setYourListener(new KplPlayScoreVoiceButton.OnVoiceListener() {
                @Override
                public void onStart() {
                    HashMap map = new HashMap();
                    map.put("voice_duration", mVoiceCommentBtn.getDuration());
                    map.put("bookID", "null");
                    map.put("bookTitle", bookName);
                    map.put("musicID", scoreId);
                    map.put("musicTitle", "null");
                    TrackUtil.trackEvent("startListenMusic", map, true);
                }

                @Override
                public void onStop() {
                    HashMap map = new HashMap();
                    map.put("voice_duration", mVoiceCommentBtn.getDuration());
                    map.put("bookID", "");
                    map.put("bookTitle", bookName);
                    map.put("musicID", scoreId);
                    map.put("musicTitle", "");
                    map.put("is_complete_listen", mVoiceCommentBtn.isCompleted());
                    map.put("listen_voice_duration", mVoiceCommentBtn.getCurrentDuration());
                    TrackUtil.trackEvent("finishListenMusic", map, true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so audio does not keep running after the
        // screen closes; the button is bound even while hidden, so this call always has a target.
        mVoiceCommentBtn.stop();
        super.onDestroy();
    }
}
