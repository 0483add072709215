/*
 * Runs the student side of the multi-room whiteboard. It fetches the class's scores, flattens
 * their pages into one list, shows the current page behind a DoodleView canvas of the same size,
 * and relays strokes over an RTS session. The teacher drives it through handleJoinCommand and
 * handleCustomeventCommand, and local flips are reported back through klassRoomMessage. The paths
 * share currentPageIndex, the flat urls list with per-score page counts in keys, and
 * staveDocument, which keeps strokes per page keyed by an MD5 of the page path.
 */
package com.lanvavel.student.klass.multiroom.iwb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.rts.RTSCallback;
import com.netease.nimlib.sdk.rts.RTSChannelStateObserver;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomActivity;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.student.klass.room.bean.StaveDocument;
import com.lanvavel.student.klass.room.iwb.doodle.ActionTypeEnum;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.OnlineStatusObserver;
import com.lanvavel.student.klass.room.iwb.doodle.SupportActionType;
import com.lanvavel.student.klass.room.iwb.doodle.Transaction;
import com.lanvavel.student.klass.room.iwb.doodle.TransactionCenter;
import com.lanvavel.student.klass.room.iwb.doodle.action.MyPath;
import com.lanvavel.student.klass.room.util.JsonParseUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多人教室的白板fragment（云信 RTS 通道）
 */
public class KlassRoomRtsMultiNimFragment extends KlassRoomRtsMultiFragment implements View.OnClickListener, OnlineStatusObserver {
    /**
     * sessionID is the session last named; joinedSessionId is set only after a join succeeds.
     * joinedSessionId is cleared on leave, error or disconnect, so the two differ while a join is
     * under way or after the student drops out.
     */
    private String sessionID;
    private String joinedSessionId;
    /**
     * isRTSViewShow is true only when at least one score with images was loaded. Together with
     * isForbidDoodle it decides whether the canvas accepts drawing.
     */
    private boolean isRTSViewShow = false;
    private boolean isForbidDoodle = false;
    private StaveDocument staveDocument;
    /**
     * 每个乐谱的页数
     */
    private SparseIntArray keys = new SparseIntArray();
    /**
     * 所有乐谱的每一页图片
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Holds the scores with a non-empty image string, in server order. Index x here matches key x
     * in keys.
     */
    private List<DoodleScoreBean> url = new ArrayList<>();
    private NetUtil netUtil = NetUtil.getInstance();
    /**
     * Set by a RefreshPrepareMessage, so the next load pushes one refresh to the teacher whether
     * it succeeds, fails or errors.
     */
    private boolean refreshAfterLoad = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        previousPageBtn.setOnClickListener(this);
        nextPageBtn.setOnClickListener(this);
        llBluePenBtn.setOnClickListener(this);
        llPlayBackBtn.setOnClickListener(this);
        // Registered here and unregistered in onDestroy. The @Subscribe methods below receive
        // events only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (doodleView != null) {
            doodleView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (doodleView != null) {
            // The session is left only if a join had succeeded. Observers are still dropped for
            // any session that was named but never joined.
            doodleView.end();
        }
        if (!TextUtils.isEmpty(joinedSessionId)) {
            endSession();
        }
        if (!TextUtils.isEmpty(sessionID)) {
            registerRTSObservers(sessionID, false);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRtsInit(String sessionId, boolean isDefaultDoodle, boolean firstInit) {
        this.sessionID = sessionId;
        // Observers are registered even when the default doodle is off, so channel events are
        // heard before any join command.
        registerRTSObservers(sessionID, true);
        if (isDefaultDoodle) {
            // Only the default-doodle case builds the canvas and loads scores here. Otherwise the
            // canvas waits for handleJoinCommand.
            initRtsView();
            getKlassScores(false);
        }
    }

    @Override
    public void onRtsException(int resultCode) {
    }

    @Override
    public void onRtsEnable(boolean resultCode) {
    }

    @Override
    public void onRtsInitFail() {
    }

    @Override
    public void onRtsInitSuccess() {
    }

    @Override
    public void onRtsLocalLeave() {
    }

    @Override
    public void onRtsRemoteJoin() {
    }

    @Override
    public void onRtsRemoteLeave() {
    }

    /**
     * 画板未创建时每 50ms 重试
     */
    public void initRtsView() {
        // doodleView may not exist yet when this runs. Re-posting every 50 ms keeps retrying until
        // it does, with no limit on the number of attempts.
        if (doodleView == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRtsView();
                }
            }, 50);
            return;
        }
        // The fragment registers for the session's online status before init. Drawing is enabled
        // only when scores are shown and the pen is unlocked.
        TransactionCenter.getInstance().registerOnlineStatusObserver(sessionID, this);
        doodleView.setEnableView(isRTSViewShow && !isForbidDoodle);
        // The Path action type is registered before init, so path transactions can be built as
        // MyPath.
        SupportActionType.getInstance().addSupportActionType(ActionTypeEnum.Path.getValue(), MyPath.class);
        doodleView.init(sessionID, null, DoodleView.Mode.BOTH, 0, Color.parseColor("#6699F0"), this);
        doodleView.setPaintSize(5);
        doodleView.setPaintType(ActionTypeEnum.Path.getValue());
    }

    /**
     * 引导时开启或关闭白板数据的监听
     */
    @Override
    public void registerObservers(boolean register) {
        if (!TextUtils.isEmpty(sessionID)) {
            registerRTSObservers(sessionID, register);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPrepareMessage message) {
        // The flag is set before the reload, so sendRefreshAfterLoad sends the refresh in
        // whichever load callback fires.
        refreshAfterLoad = true;
        getKlassScores(true);
    }

    private void sendRefreshAfterLoad() {
        // The flag is cleared before sending, so one RefreshPrepareMessage yields at most one
        // refresh.
        if (refreshAfterLoad) {
            refreshAfterLoad = false;
            refreshScores();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteScoreMessage message) {
        refreshScores();
    }

    public void refreshScores() {
        // Sends the flat page count and the current page. For example, scores of 3 and 2 pages
        // with index 3 current send (5, 3).
        klassRoomMessage.sendRefreshScoreData(urls.size(), currentPageIndex);
    }

    @Override
    public void switchForbidDoodle(boolean isForbidable) {
        // Without a canvas nothing changes, not even isForbidDoodle.
        if (doodleView == null) {
            return;
        }
        isForbidDoodle = isForbidable;
        doodleView.setEnableView(isRTSViewShow && !isForbidable);
        bluePenBtn.setImageResource(isForbidable ? R.drawable.kpl_rts_paintbrush_forbid_icon : R.drawable.kpl_rts_paintbrush_blue_icon);
        playBackBtn.setImageResource(isForbidable ? R.drawable.kpl_rts_back_no_icon : R.drawable.kpl_rts_back_yes_icon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_page:
                // Flips stay inside 0..urls.size()-1. Type 1 marks a backward flip, and true
                // reports the flip to the teacher.
                if (currentPageIndex > 0) {
                    currentPageIndex--;
                    changePages(1, true);
                }
                break;
            case R.id.next_page:
                if (currentPageIndex < urls.size() - 1) {
                    currentPageIndex++;
                    changePages(0, true);
                }
                break;
            case R.id.ll_blue_pen_btn:
                // When locked, the pen button only shows a warning. Drawing itself is gated by
                // setEnableView.
                if (isForbidDoodle) {
                    KplToast.INSTANCE.postInfo("现在老师不让用画笔了哦~");
                }
                break;
            case R.id.ll_play_back_btn:
                if (isForbidDoodle) {
                    KplToast.INSTANCE.postInfo("现在老师不让用画笔了哦~");
                } else if (isRTSViewShow) {
                    doodleView.paintBack();
                }
                break;
        }
    }

    @Override
    public boolean onNetWorkChange(boolean online) {
        if (online) {
            doodleView.sendSyncPrepare();
            // The 50 ms delay puts the sync data after the sync-prepare message.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    doodleView.sendSyncData(null);
                }
            }, 50);
        } else {
            // While offline, the canvas is re-initialised for the known session and all strokes
            // are wiped. The change is always reported as handled.
            if (!TextUtils.isEmpty(sessionID)) {
                initRtsView();
            }
            doodleView.clearAll();
        }
        return true;
    }

    @Override
    public void getKlassScores(final boolean showIndicator) {
        netUtil.addParams(new HashMap<String, Object>());
        netUtil.get("http://user.example/user_core/api/v2/klass/score/" + UserCache.getLatestRoomKlassId(), new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long timeMs) {
                try {
                    url = JsonParseUtil.parseScore(result);
                    // 过滤不含图片的乐谱
                    for (int x = 0; x < url.size(); x++) {
                        if (url.get(x).getImage().equals("")) {
                            url.remove(x);
                            x--;
                        }
                    }
                    // Every view toggle below follows this one flag: scores shown, or the empty
                    // layout.
                    isRTSViewShow = url.size() > 0;
                    mEmptyLayout.setVisibility(isRTSViewShow ? View.GONE : View.VISIBLE);
                    scoreView.setVisibility(isRTSViewShow ? View.VISIBLE : View.GONE);
                    nextPageBtn.setVisibility(isRTSViewShow ? View.VISIBLE : View.GONE);
                    previousPageBtn.setVisibility(isRTSViewShow ? View.VISIBLE : View.GONE);
                    doodleView.setEnableView(isRTSViewShow && !isForbidDoodle);
                    if (!isRTSViewShow) {
                        indicatorScores.setVisibility(View.GONE);
                        seekbarScores.setVisibility(View.GONE);
                    }
                    // 笔迹按页图片路径的 MD5 保存，重新拉取时保留已有的笔迹
                    Map<String, List<Transaction>> hashMap = staveDocument != null ? staveDocument.getTransactionItemMap() : new HashMap<String, List<Transaction>>();
                    // urls is rebuilt, and keys maps score x to its page count. For example,
                    // images "p1;p2" and "q1" give urls [p1,p2,q1] and keys {0:2, 1:1}.
                    urls.clear();
                    for (int x = 0; x < url.size(); x++) {
                        String[] pages = url.get(x).getImage().split(";");
                        urls.addAll(Arrays.asList(pages));
                        keys.put(x, pages.length);
                    }
                    // A page gets an empty stroke list only if none exists under its MD5. Strokes
                    // on a page whose path is unchanged survive a reload.
                    for (int x = 0; x < urls.size(); x++) {
                        if (!hashMap.containsKey(MD5.getStringMD5(urls.get(x)))) {
                            hashMap.put(MD5.getStringMD5(urls.get(x)), new ArrayList<Transaction>());
                        }
                    }
                    // The document is created once, named after the latest room class id, and only
                    // updated after that.
                    if (staveDocument == null) {
                        staveDocument = new StaveDocument();
                        staveDocument.setsDMName(UserCache.getLatestRoomKlassId());
                    }
                    staveDocument.setScoreImageBeans(url);
                    staveDocument.setTransactionItemMap(hashMap);
                    // A silent load (showIndicator false) always restarts at page 0. A reload
                    // keeps the current page only if it is still in range.
                    if (!showIndicator || currentPageIndex < 0 || currentPageIndex >= urls.size()) {
                        currentPageIndex = 0;
                    }
                    if (urls.size() > 0) {
                        downloadImg(currentPageIndex);
                    }
                    // These run after the earlier toggles, so on the first or last page they hide
                    // an arrow that was just made visible.
                    if (currentPageIndex == 0) {
                        previousPageBtn.setVisibility(View.GONE);
                    }
                    if (currentPageIndex >= urls.size() - 1) {
                        nextPageBtn.setVisibility(View.GONE);
                    }
                    if (isRTSViewShow) {
                        updateScoresUI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendRefreshAfterLoad();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                sendRefreshAfterLoad();
            }

            @Override
            public void onError(String errorMsg) {
                sendRefreshAfterLoad();
            }
        });
    }

    /**
     * 第 index 个乐谱之前的总页数
     */
    public int calculateIndex(int index) {
        int startIndex = 0;
        // For example, keys {0:2, 1:3} and index 2 give 5, the flat index of score 2's first page.
        // SparseIntArray.get returns 0 for a missing key.
        for (int i = 0; i < index; i++) {
            startIndex += keys.get(i);
        }
        return startIndex;
    }

    public void updateScoresUI() {
        UserCache.setLatestRoomKlassScoreCount(url.size());
        // Past 10 pages the dots give way to a disabled seek bar showing a percentage. For
        // example, index 4 of 20 pages gives (4+1)*100/20 = 25, using integer division.
        if (urls.size() > 10) {
            indicatorScores.setVisibility(View.GONE);
            seekbarScores.setVisibility(View.VISIBLE);
            seekbarScores.setEnabled(false);
            seekbarScores.setProgress((currentPageIndex + 1) * 100 / urls.size());
        } else {
            seekbarScores.setVisibility(View.GONE);
            indicatorScores.setVisibility(View.VISIBLE);
            indicatorScores.createIndicators(urls.size(), currentPageIndex);
            indicatorScores.setIndicators(currentPageIndex);
        }
    }

    /**
     * 下载第 index 页的谱子并显示
     */
    public void downloadImg(int index) {
        if (index < 0 || index >= urls.size()) {
            return;
        }
        // The index is stored before the async download, so a callback for an older page can be
        // recognised and dropped.
        currentPageIndex = index;
        final int pageIndex = index;
        String newUrl = SuperShowUtil.formatPath(urls.get(index));
        if (newUrl.startsWith("http://")) {
            String newPath = StorageUtil.getWritePath("saas", StorageType.TYPE_IMAGE);
            File file = new File(newPath, MD5.getStringMD5(newUrl) + ".jpg");
            // An existing non-empty file is shown at once, with no download.
            if (file.exists() && file.isFile() && file.length() > 0) {
                updateDoodleUI(file);
            } else {
                NetUtil.getInstance().download(newUrl, newPath, MD5.getStringMD5(newUrl), new NetUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        showPageOnUi(file, pageIndex);
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                    }
                });
            }
        } else {
            String newPath = StorageUtil.getWritePath(newUrl, StorageType.TYPE_IMAGE);
            File file = new File(newPath);
            if (file.exists() && file.isFile() && file.length() > 0) {
                updateDoodleUI(file);
            } else {
                GetObjectRequest request = new GetObjectRequest(Config.bucket(), newUrl);
                OssClientUtil.getOssExecutor().execute(new OssClientUtil.OssDownloadTask(request, newPath, new OssClientUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        showPageOnUi(file, pageIndex);
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                    }
                }));
            }
        }
    }

    private void showPageOnUi(final File file, final int pageIndex) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A page that finishes after the user has flipped elsewhere is discarded, so
                    // it never overwrites the current page.
                    if (pageIndex == currentPageIndex) {
                        updateDoodleUI(file);
                    }
                }
            });
        }
    }

    /**
     * Does the same as showPageOnUi but without the page check.
     */
    private void showOnUi(final File file) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDoodleUI(file);
                }
            });
        }
    }

    /**
     * 显示谱子，画板与谱子同尺寸
     */
    public void updateDoodleUI(File file) {
        if (getActivity() == null) {
            return;
        }
        // A file that fails to decode falls back to the default score drawable, so the sizing
        // below still has a bitmap.
        Bitmap score = BitmapFactory.decodeFile(file.getPath());
        if (score == null) {
            score = BitmapFactory.decodeResource(getResources(), R.drawable.kpl_score_load_default);
        }
        // Width comes from doodleRoot, or from the screen width before layout. Height keeps the
        // image's aspect: a 1000x1500 image in a 720-wide root gives 720*1500/1000 = 1080.
        // Math.max avoids dividing by zero.
        int width = doodleRoot.getWidth() > 0 ? doodleRoot.getWidth() : ScreenUtil.screenWidth;
        int height = width * score.getHeight() / Math.max(score.getWidth(), 1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        scoreView.setLayoutParams(params);
        doodleView.setLayoutParams(params);
        doodleView.setWidthHeight(width, height);
        scoreView.setImageBitmap(score);
    }

    /**
     * 翻页，type 0 下一页，1 上一页，-1 不变；isSend 为 true 时是本地翻页，通知老师端
     */
    @Override
    public void changePages(int type, boolean isSend) {
        // An out-of-range index is clamped and the method returns, so the arrows, indicator and
        // image stay as they were.
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
            return;
        }
        if (currentPageIndex > urls.size() - 1) {
            currentPageIndex = urls.size() - 1;
            return;
        }
        previousPageBtn.setVisibility(currentPageIndex == 0 ? View.GONE : View.VISIBLE);
        nextPageBtn.setVisibility(currentPageIndex == urls.size() - 1 ? View.GONE : View.VISIBLE);
        updateScoresUI();
        // Only local flips clear the canvas here.
        if (isSend) {
            doodleView.clear();
        }
        downloadImg(currentPageIndex);
        if (isSend && getActivity() != null) {
            klassRoomMessage.sendFlipScoreData(urls.size(), currentPageIndex);
        }
    }

    @Override
    public void handleCustomeventCommand(String eventCode, String currentIndex, String totalNum) {
        switch (eventCode) {
            case "0":
                // Code 0 reloads the scores with showIndicator true, which keeps the teacher's
                // page if it is still in range.
                currentPageIndex = Integer.parseInt(currentIndex);
                getKlassScores(true);
                break;
            case "1":
                // Sets the direction from the old index to the new one: forward 0, same -1,
                // backward 1. For example, current 2 and new 5 give 0.
                int type = Integer.parseInt(currentIndex) > currentPageIndex ? 0 : Integer.parseInt(currentIndex) == currentPageIndex ? -1 : 1;
                currentPageIndex = Integer.parseInt(currentIndex);
                totalPageNum = Integer.parseInt(totalNum);
                // A negative page or a zero total stops before any UI change, but currentPageIndex
                // and totalPageNum already hold the new values.
                if (currentPageIndex < 0 || totalPageNum == 0) {
                    return;
                }
                changePages(type, false);
                break;
            case "6":
                // Codes 6 and 8 treat "1" as on and anything else as off. Codes not listed are
                // ignored, and codes 0 and 1 throw on a non-numeric index.
                switchForbidDoodle("1".equals(currentIndex));
                break;
            case "7":
                openAnimationCommand(currentIndex);
                break;
            case "8":
                isForbidVideo = "1".equals(currentIndex);
                if (getActivity() != null) {
                    ((MultiKlassRoomActivity) getActivity()).controlSwitchVideoCommand(isForbidVideo);
                }
                break;
        }
    }

    @Override
    public void handleJoinCommand(String sessionId, String channelId) {
        LogUtil.room("收到加入白板sessionID:" + sessionId);
        this.sessionID = sessionId;
        // A repeated join for the session already joined does nothing more. A new id
        // re-initialises the canvas and joins under the updated sessionID.
        if (!TextUtils.isEmpty(joinedSessionId) && joinedSessionId.equals(sessionId)) {
            return;
        }
        initRtsView();
        joinSession(channelId);
    }

    private RTSChannelStateObserver channelStateObserver = new RTSChannelStateObserver() {
        @Override
        public void onConnectResult(String s, RTSTunnelType rtsTunnelType, long l, int i, String s1) {
        }

        @Override
        public void onUserJoin(String sessionID, RTSTunnelType type, String account) {
            // coachBoard is set whenever any account joins the channel.
            coachBoard = true;
        }

        @Override
        public void onUserLeave(String sessionID, RTSTunnelType type, String account, int event) {
            // When another account leaves, this side leaves too. The joined id is cleared either
            // way, so a later join command for the same session is not skipped.
            if (!account.equals(UserCache.getAccount())) {
                endSession();
            }
            joinedSessionId = "";
        }

        @Override
        public void onDisconnectServer(String sessionID, RTSTunnelType type) {
            if (!TextUtils.isEmpty(joinedSessionId)) {
                endSession();
            }
            joinedSessionId = "";
        }

        @Override
        public void onError(String sessionID, RTSTunnelType type, int event) {
            joinedSessionId = "";
        }

        @Override
        public void onNetworkStatusChange(String sessionID, RTSTunnelType type, int event) {
        }

        @Override
        public void onChannelEstablished(String s, RTSTunnelType rtsTunnelType) {
        }
    };

    /**
     * 只收老师的白板数据
     */
    private Observer<RTSTunData> receiveDataObserver = new Observer<RTSTunData>() {
        @Override
        public void onEvent(RTSTunData data) {
            try {
                // The payload is decoded as UTF-8 up to its given length. Data from any account
                // other than the coach's is dropped.
                String text = new String(data.getData(), 0, data.getLength(), "UTF-8");
                if (data.getAccount() != null && data.getAccount().equals(UserCache.getCoachAccid())) {
                    TransactionCenter.getInstance().onReceive(sessionID, data.getAccount(), text);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    };

    private void registerRTSObservers(String sessionId, boolean register) {
        // Channel state and incoming data are registered or unregistered together for one session
        // id.
        RTSManager2.getInstance().observeChannelState(sessionId, channelStateObserver, register);
        RTSManager2.getInstance().observeReceiveData(sessionId, receiveDataObserver, register);
    }

    public void joinSession(final String channelId) {
        // Observers are registered before the join call, so they are in place when the join
        // succeeds.
        registerRTSObservers(sessionID, true);
        RTSManager2.getInstance().joinSession(sessionID, true, new RTSCallback<RTSData>() {
            @Override
            public void onSuccess(RTSData rtsData) {
                LogUtil.room("学生加入白板成功,ChannelId:" + rtsData.getChannelId());
                joinedSessionId = sessionID;
                // If the joined channel differs from the one the teacher sent, the student leaves
                // at once and counts as not joined. A null channelId accepts any channel.
                if (channelId != null && !channelId.equals(String.valueOf(rtsData.getChannelId()))) {
                    endSession();
                    joinedSessionId = "";
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.room("学生加入白板失败,code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.room("学生加入白板异常," + exception.getMessage());
            }
        });
    }

    public void endSession() {
        // Leaves whatever session sessionID holds now, which a later join command may have
        // replaced. The callbacks only log.
        RTSManager2.getInstance().leaveSession(sessionID, new RTSCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.room("学生离开白板成功");
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
