/*
 * Loads the AI score for the latest room class and shows it page by page in a ViewPager.
 * getAIScoreInfo requests the class's score list, picks the entry whose id equals the cached AI
 * score id, and passes its first ai_info item to downloadData. downloadData fetches the layout
 * JSON on a new thread, parses it with JsonParseUtil and posts the result to mViewModel. The score
 * observer then rebuilds the pager adapter and posts a DoodelResetMessage sized from the first
 * page. The same thread then downloads up to three audio tracks and stores each local path in
 * Prefs under a key built from the AI score id.
 */
package com.lanvavel.student.klass.ai.score;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.FragmentListScoreBinding;
import com.lanvavel.student.klass.ai.AIFragment;
import com.lanvavel.student.klass.ai.model.AIScoreModel;
import com.lanvavel.student.klass.ai.model.ScoreModel;
import com.lanvavel.student.klass.ai.model.SectionModel;
import com.lanvavel.student.klass.ai.score.adapter.ScoreListAdapter;
import com.lanvavel.student.klass.ai.util.JsonParseUtil;
import com.lanvavel.student.klass.room.event.DoodelResetMessage;
import com.lanvavel.student.klass.room.event.InitIndatorMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreListFragment extends AIFragment {
    private FragmentListScoreBinding binding;
    private ScoreListAdapter scoreListAdapter;

    private static String SCORE_ID;

    private ScoreModel scoreModel;
    private List<SectionModel> sectionModelList;
    /**
     * Reused for every qualifying list entry, so its fields hold whichever entry was parsed last.
     */
    private AIScoreModel aiScoreModel = new AIScoreModel();

    /**
     * Stores the id in the fragment arguments under the SCORE_ID key; getAIScoreInfo takes its ids
     * from UserCache rather than from these arguments.
     */
    public static ScoreListFragment newInstance(String aiekid) {
        ScoreListFragment scoreListFragment = new ScoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SCORE_ID, aiekid);
        scoreListFragment.setArguments(bundle);
        return scoreListFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root; the
        // lifecycle owner lets bound LiveData refresh the layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_score, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observers are registered before the request starts, since the request reports its
        // result only through mViewModel, events, toasts and logs.
        initViewModel();
        getAIScoreInfo();
    }

    private void initViewModel() {
        // With the fragment as lifecycle owner, values arrive only while it is started, and the
        // observer is dropped when the fragment is destroyed.
        mViewModel.getScoreModel().observe(this, new Observer<ScoreModel>() {
            @Override
            public void onChanged(@Nullable ScoreModel scoreModel) {
                if (scoreModel != null) {
                    // Page 0's width and height are strings parsed to ints, so an empty page list
                    // or a non-numeric size throws inside the observer; width "1200" and height
                    // "1600" give a message carrying 1200 and 1600.
                    updateScoreListView(scoreModel);
                    ScoreListFragment.this.scoreModel = scoreModel;
                    EventBus.getDefault().post(new DoodelResetMessage(Integer.parseInt(scoreModel.getPageModelList().get(0).getWidth()), Integer.parseInt(scoreModel.getPageModelList().get(0).getHeight())));
                }
            }
        });

        mViewModel.getSectionModelList().observe(this, new Observer<ArrayList<SectionModel>>() {
            @Override
            public void onChanged(@Nullable ArrayList<SectionModel> sectionModels) {

            }
        });

        mViewModel.getCurrentPageIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Setting only on a change avoids a redundant page switch; a null value fails on
                // unboxing in this comparison.
                if (binding.scoreListViewpager.getCurrentItem() != integer) {
                    binding.scoreListViewpager.setCurrentItem(integer);
                }
            }
        });
    }


    /**
     * Each model gets a fresh adapter and the pager returns to page 0. ViewPager treats an
     * offscreen limit below 1 as 1, so one neighbour on each side is still kept.
     */
    public void updateScoreListView(ScoreModel scoreModel) {
        binding.scoreListViewpager.setOffscreenPageLimit(0);
        scoreListAdapter = new ScoreListAdapter(getChildFragmentManager(), scoreModel);
        binding.scoreListViewpager.setAdapter(scoreListAdapter);
        binding.scoreListViewpager.setCurrentItem(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取ai曲谱
     */
    public synchronized void getAIScoreInfo() {
        String roomId = "";
        String klassId = "";
        netUtil.addParam(roomId, klassId);
        // The path ends with the cached latest room class id, and the response body is parsed as a
        // JSON array of score entries.
        netUtil.get("http://api.example/user_core/api/v2/klass/score/" + UserCache.getLatestRoomKlassId(), new NetCallback<String>(ScoreListFragment.this) {
            @Override
            public void onFailure(Call call, Exception e) {
                // Network failures are only logged; no toast is shown and the pager stays empty.
                LogUtil.e("获取智能乐谱exception");
            }

            @Override
            public void onError(String error) {
                LogUtil.e("获取智能乐谱error:" + error);
            }

            @Override
            public void onSuccess(String o, long action) {
                try {
                    final JSONArray jsonArray = new JSONArray(o);
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // ai_info is itself a JSON array held as a string; strings of two
                        // characters or fewer, such as "[]", hold no items and are skipped.
                        if (jsonObject.has("ai_info")) {
                            String ai_info = jsonObject.getString("ai_info");
                            if (ai_info.length() > 2) {
                                List<AIScoreModel.AIScoreInfoModel> aiScoreInfoModelList = new ArrayList<>();
                                JSONArray jsonArray1 = new JSONArray(ai_info);
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    // optJSONObject yields null for a non-object element, and the
                                    // has call below then throws into the outer catch.
                                    JSONObject jsonObject1 = jsonArray1.optJSONObject(j);
                                    AIScoreModel.AIScoreInfoModel aiScoreInfoModel = new AIScoreModel.AIScoreInfoModel();
                                    if (jsonObject1.has("datajson")) {
                                        aiScoreInfoModel.setDatajson(jsonObject1.getString("datajson"));
                                    }
                                    if (jsonObject1.has("pictures")) {
                                        aiScoreInfoModel.setPictures(gson.fromJson(jsonObject1.getString("pictures"), new TypeToken<List<String>>() {
                                        }.getType()));
                                    }
                                    if (jsonObject1.has("wav")) {
                                        aiScoreInfoModel.setWav(gson.fromJson(jsonObject1.getString("wav"), new TypeToken<AIScoreModel.AIScoreInfoModel.Wav>() {
                                        }.getType()));
                                    }
                                    if (jsonObject1.has("with_repeat")) {
                                        aiScoreInfoModel.setWith_repeat(jsonObject1.getBoolean("with_repeat"));
                                    }
                                    aiScoreInfoModelList.add(aiScoreInfoModel);
                                }
                                // A missing klass_score_id, id or ai_mode throws and ends the
                                // whole loop in the catch, even if a later entry would have
                                // matched.
                                aiScoreModel.setKlass_score_id(jsonObject.getString("klass_score_id"));
                                aiScoreModel.setScore_id(jsonObject.getString("id"));
                                aiScoreModel.setAi_mode(jsonObject.getBoolean("ai_mode"));
                                aiScoreModel.setAi_info(aiScoreInfoModelList);
                                // The first matching entry wins: only its first ai_info item is
                                // downloaded and the loop stops. If no entry matches, nothing is
                                // downloaded and no message is shown.
                                if (aiScoreModel.getScore_id().equals(UserCache.getLatestRoomKlassAIScoreId())) {
                                    downloadData(aiScoreInfoModelList.get(0));
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    KplToast.INSTANCE.postInfo("智能乐谱下载出问题了，请退出重试");
                }
            }
        });
    }

    /**
     * The download, the parsing and all audio downloads run one after another on this single new
     * thread; a null stream counts as a failed download.
     */
    public void downloadData(AIScoreModel.AIScoreInfoModel aiScoreInfoModel) {
        new Thread(() -> {
            InputStream inputStream = NetUtil.getInstance().downLoadStream(aiScoreInfoModel.getDatajson());
            if (inputStream != null) {
                initData(inputStream, aiScoreInfoModel);
            } else {
                KplToast.INSTANCE.postInfo("智能乐谱下载出问题了，请退出重试");
            }
        }).start();
    }


    /**
     * Runs on the download thread, so the model is handed over with postValue. The indicator
     * message goes out before the picture paths are attached, so it has already been sent if that
     * mapping fails.
     */
    public void initData(InputStream inputStream, AIScoreModel.AIScoreInfoModel aiScoreInfoModel) {
        try {
            ScoreModel scoreModel = JsonParseUtil.parseScoreModel(inputStream);
            EventBus.getDefault().post(new InitIndatorMessage(scoreModel.getPageModelList().size()));
            // Page i takes picture i, so three pages with pictures [a, b, c] get a, b and c. Fewer
            // pictures than pages throws into the catch before the model is posted.
            for (int i = 0; i < scoreModel.getPageModelList().size(); i++) {
                scoreModel.getPageModelList().get(i).setScorePath(aiScoreInfoModel.getPictures().get(i));
            }
            mViewModel.getScoreModel().postValue(scoreModel);
            // Each track is fetched only when its URL is longer than two characters; indexes 0, 1
            // and 2 select the left, right and both preference keys.
            if (aiScoreInfoModel.getWav() != null) {
                if (aiScoreInfoModel.getWav().getLeft() != null && aiScoreInfoModel.getWav().getLeft().length() > 2) {
                    downLoadAudioFile(aiScoreInfoModel.getWav().getLeft(), 0);
                }
                if (aiScoreInfoModel.getWav().getRight() != null && aiScoreInfoModel.getWav().getRight().length() > 2) {
                    downLoadAudioFile(aiScoreInfoModel.getWav().getRight(), 1);
                }
                if (aiScoreInfoModel.getWav().getBoth() != null && aiScoreInfoModel.getWav().getBoth().length() > 2) {
                    downLoadAudioFile(aiScoreInfoModel.getWav().getBoth(), 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KplToast.INSTANCE.postInfo("智能乐谱下载出问题了，请退出重试");
        }
    }

    public void downLoadAudioFile(String url, int idx) {
        // The local name joins the URL's MD5, an underscore, the AI score id with idx appended
        // directly, and the URL's suffix: for id "s7", idx 1 and a .wav URL it becomes
        // "<md5>_s71.wav".
        String targetFilePath = StorageUtil.getWritePath(MD5.getStringMD5(url) + "_" + UserCache.getLatestRoomKlassAIScoreId() + idx + "." + StorageUtil.parseSuffix(url), StorageType.TYPE_AUDIO);
        File file = NetUtil.getInstance().downLoadFile(url, targetFilePath);
        if (file != null) { // 下载完毕，缓存地址
            if (idx == 0) {
                Prefs.putString("SP_LEFT_AUDIO_PATH_" + UserCache.getLatestRoomKlassAIScoreId(), file.getAbsolutePath()); // 缓存地址
            } else if (idx == 1) {
                Prefs.putString("SP_RIGHT_AUDIO_PATH_" + UserCache.getLatestRoomKlassAIScoreId(), file.getAbsolutePath()); // 缓存地址
            } else if (idx == 2) {
                Prefs.putString("SP_BOTH_AUDIO_PATH_" + UserCache.getLatestRoomKlassAIScoreId(), file.getAbsolutePath()); // 缓存地址
                // Only finishing the both track sends status "1" to the account stored under
                // COACH_ACCID.
                MessageHelper.sendAISPFileStatus(Prefs.getString("COACH_ACCID", ""), "1");
            }
            LogUtil.e("sp下载完毕:" + idx + " - " + file.getAbsolutePath());
        } else {
            // A failed download leaves the preference key untouched and is only logged.
            LogUtil.e("sp下载失败");
        }
    }

}
