/*
 * Runs the student-side classroom whiteboard: it shows the class's score pages and applies
 * whiteboard drawing messages that arrive as EventBus websocket events, passing them to
 * TransactionCenter under the current session. getKlassScores fetches the score list and flattens
 * each score's semicolon-separated image list into the page list stavesPath. It records pages per
 * score in stavesIndex and keys each page's drawing transactions by the MD5 of its path in a
 * StaveDocument. downloadImg then fetches or reuses the cached page image, and updateDoodleUI and
 * resetDoodleParams decode it, undo EXIF rotation and size the score and doodle views to it. Local
 * buttons, score-switch events and remote commands all turn pages through changePages, which
 * shares currentPageIndex with every other path. onRtsInit must run first: it sets the session,
 * starts the whiteboard once doodleView exists, and triggers the first score load.
 */
package com.lanvavel.student.klass.room.iwb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.media.ExifInterface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.google.gson.reflect.TypeToken;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.OneTouchUtils;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.netease.nimlib.sdk.rts.model.RTSTunData;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.ImageSelectActivity;
import com.lanvavel.student.klass.ai.model.AIScoreModel;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.student.klass.event.ScrollVideoMessage;
import com.lanvavel.student.klass.event.SwitchStaveMessage;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.student.klass.room.bean.PageScoreBean;
import com.lanvavel.student.klass.room.bean.StaveDocument;
import com.lanvavel.student.klass.room.event.ReceiveWebsocketMessage;
import com.lanvavel.student.klass.room.event.SeekBarInitMessage;
import com.lanvavel.student.klass.room.iwb.doodle.ActionTypeEnum;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.OnlineStatusObserver;
import com.lanvavel.student.klass.room.iwb.doodle.SupportActionType;
import com.lanvavel.student.klass.room.iwb.doodle.Transaction;
import com.lanvavel.student.klass.room.iwb.doodle.TransactionCenter;
import com.lanvavel.student.klass.room.iwb.doodle.action.MyPath;
import com.lanvavel.student.klass.room.util.JsonParseUtil;
import com.lanvavel.util.dialog.KplRtsAddDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses doodleView, stavesPath, currentPageIndex, aiModel and the score views without declaring
 * them, so it relies on its superclass for that shared state; it listens for toolbar clicks and
 * for the online-status callbacks registered with TransactionCenter.
 */
public class KlassRoomRtsWebsocketFragment extends KlassRoomRtsFragment implements View.OnClickListener, OnlineStatusObserver {

    /**
     * 是否在白板模式
     */
    private boolean isRTSViewShow = false;

    /**
     * Set by onRtsInit and used to key the observer registration, incoming whiteboard data and
     * doodleView.init; while empty, onPause skips endSession and network loss skips
     * re-initialisation.
     */
    private String sessionID;

    /**
     * 白板初始高度
     */
    private int doodleHeight = 0;

    /**
     * 存储每个谱子的页数
     */
    private SparseIntArray stavesIndex = new SparseIntArray();

    /**
     * 状态栏高度
     */
    private int statusBarHeight = 0;

    /**
     * 白板高度
     */
    private int doodleViewHeight;

    /**
     * 存储谱子
     */
    private List<DoodleScoreBean> scoreImageBeans = new ArrayList<>();

    /**
     * 是否是边界设置
     */
    private boolean isEdgeOut;

    /**
     * A new dialog is built each time the add popup opens; syncScore and SwitchStaveMessage
     * dismiss or update the latest one.
     */
    private KplRtsAddDialog kplRtsAddDialog;

    /**
     * Null until the first successful load; afterwards getKlassScores takes its update branch and
     * keeps existing drawing transactions instead of starting fresh.
     */
    private StaveDocument staveDocument;

    private NetUtil netUtil = NetUtil.getInstance();

    /**
     * Starts true, so the pen stays disabled until switchForbidDoodle(false) runs with doodleView
     * present; if doodleView is still null in onActivityCreated, the flag stays true until a
     * command "6" changes it.
     */
    private boolean isForbidDoodle = true;

    /**
     * Counts reloads triggered by undecodable images; it only increases, so at most five reloads
     * come from reDownloadScore over the fragment's life.
     */
    private int count = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClickListener();
        // Has no effect if doodleView is not yet available, because switchForbidDoodle returns
        // early in that case.
        switchForbidDoodle(false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * All six toolbar controls are dispatched by id in onClick.
     */
    public void initClickListener() {
        previousPageBtn.setOnClickListener(this);
        nextPageBtn.setOnClickListener(this);
        llHelpBtn.setOnClickListener(this);
        llBluePenBtn.setOnClickListener(this);
        llPlayBackBtn.setOnClickListener(this);
        llAddBtn.setOnClickListener(this);
    }

    @Override
    public void onRtsInit(String sessionID, boolean initSuccess, boolean isEdgeOut) {
        this.sessionID = sessionID;
        this.isEdgeOut = isEdgeOut;
        long dalayTime = 100;

        if (doodleView != null) {
            initRtsView();
        } else {
            // initRtsView polls on its own as well, so this delay only postpones the first
            // attempt.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRtsView();
                }
            }, dalayTime);
        }

        // With an edge-out start, the previous session is ended first, and the longer 2000 ms
        // delay below gives that time before rejoining.
        if (isEdgeOut) {
            endSession();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                createRTSSession();
            }
        }, isEdgeOut ? 2000 : dalayTime);

        // Runs in parallel with the delayed initialisation; its callbacks touch doodleView, so
        // they rely on the view existing by the time the response arrives.
        getKlassScores(false);
    }

    private void registerObservers() {
        TransactionCenter.getInstance().registerOnlineStatusObserver(sessionID, this);
    }

    private void unRegisterObservers() {
        // Registering null for the same session ID replaces this fragment as the observer.
        TransactionCenter.getInstance().registerOnlineStatusObserver(sessionID, null);
    }

    public void initRtsView() {
        // Retries every 50 ms until doodleView exists and only then configures it. Because
        // handleCustomeventCommand and network loss call it again, every step here must tolerate
        // repetition: the observer, the action type and doodleView.init are redone each time.
        if (doodleView == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRtsView();
                }
            }, 50);
            return;
        }

        // Read here because resetDoodleParams needs it to compute doodleHeight.
        statusBarHeight = getStatusBarHeight();
        //注册观察者
        registerObservers();
        //设置画板支不支持画笔
        doodleView.setEnableView(!isForbidDoodle);
        bluePenBtn.setEnabled(!isForbidDoodle);
        playBackBtn.setEnabled(!isForbidDoodle);

        //注册涂鸦动作(只注册涂鸦一种类型)
        SupportActionType.getInstance().addSupportActionType(ActionTypeEnum.Path.getValue(), MyPath.class);
        //初始化画板 （开始画板）
        doodleView.init(sessionID, null, DoodleView.Mode.BOTH, 0, Color.parseColor("#6699F0"), this);
        //设置画笔大小
        doodleView.setPaintSize(5);
        doodleView.setPaintType(ActionTypeEnum.Path.getValue());

        // Posted last, so subscribers only see it after the whiteboard is initialised.
        EventBus.getDefault().post(new SeekBarInitMessage());
    }

    /**
     * 添加弹窗
     */
    private void addPopupWindowShow() {
        getShowSyncScoresButton();
        kplRtsAddDialog = new KplRtsAddDialog(getShowSyncScoresButton(), getActivity(), scoreImageBeans, new KplRtsAddDialog.AddDialogClickListener() {
            @Override
            public void onMenuClick(int position) {
                switch (position) {
                    case 0:
                        if (getActivity() != null) {
                            ((ImageSelectActivity) getActivity()).showSelectImageDialog(true);
                        }
                        break;
                    case 1:
                        // Opens the library with the class ID, class type and the classroom label
                        // as the origin; the chosen score reaches this fragment later through the
                        // refresh events.
                        ARouter.getInstance().build("/score/books_library")
                                .withString("EXTRA_KLASS_ID", UserCache.getLatestRoomKlassId())
                                .withBoolean("EXTRA_IS_CHOOSE", true)
                                .withString("EXTRA_KLASS_TYPE", UserCache.getLatestRoomKlassTypeString())
                                .withString("EXTRA_FROM", "教室")
                                .navigation();

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("current_module", "教室");
                        map.put("course_type", UserCache.getLatestRoomKlassTypeString());
                        TrackUtil.trackEvent("uploadMuaic", map, false);
                        kplRtsAddDialog.dismiss();
                        break;
                    case 2:
                        break;
                    case 3://同步
                        syncScore();
                        break;
                }
            }
        });
        // The window is adjusted after show(): the decor padding is cleared and the dialog is
        // pinned to the bottom at full width with wrapped height.
        kplRtsAddDialog.show();
        Window window = kplRtsAddDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Returns score names in the same order as scoreImageBeans, which is the order used for
     * stavesIndex keys.
     */
    public List<String> getScoreTitle() {
        List<String> scores = new ArrayList<>();
        for (int i = 0; i < scoreImageBeans.size(); i++) {
            scores.add(scoreImageBeans.get(i).getName());
        }
        return scores;
    }

    /**
     * 调起获取谱子信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPrepareMessage message) {
        refreshAfterLoad = !aiModel;
        getKlassScores(true);
        if (aiModel) {
            refreshScores();
        }
    }

    /**
     * websocket
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReceiveWebsocketMessage message) {//websocket画板消息 receive
        try {
            String data = message.getContent();
            RTSTunData rtsData = new RTSTunData(sessionID, UserCache.getCoachAccid(), data.getBytes("UTF-8"), data.getBytes().length);
            String cusdata = new String(rtsData.getData(), 0, rtsData.getLength());
            TransactionCenter.getInstance().onReceive(sessionID, rtsData.getAccount(), cusdata);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteScoreMessage message) {
        refreshScores();
    }

    /**
     * 视频滚动同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollVideoMessage videoMessage) {
        doodleView.sendVideoOffsetData(videoMessage.getVideoOffset());
    }

    /**
     * 刷新谱子信息
     */
    public void refreshScores() {
        klassRoomMessage.sendRefreshScoreData(stavesPath.size(), currentPageIndex);
    }

    /**
     * 同步
     */
    @Override
    public void syncScore(boolean isFinish) {
        if (kplRtsAddDialog != null) {
            kplRtsAddDialog.updateSyncStatus(isFinish);
        }
        if (!isFinish) {
            kplRtsAddDialog.dismiss();
            refreshAfterLoad = !aiModel;
            getKlassScores(true);
            if (aiModel) {
                refreshScores();
            }
        }

    }

    /**
     * 禁止/启用涂鸦操作
     */
    @Override
    public void switchForbidDoodle(boolean isForbid) {
        if (doodleView == null) {
            return;
        }
        isForbidDoodle = isForbid;
        if (!isForbidDoodle) {//启用
            doodleView.setEnableView(true);
            bluePenBtn.setEnabled(true);
            bluePenBtn.setImageResource(R.drawable.kpl_rts_paintbrush_blue_icon);
            playBackBtn.setEnabled(true);
            playBackBtn.setImageResource(R.drawable.kpl_rts_back_yes_icon);
        } else {//禁用
            doodleView.setEnableView(false);
            bluePenBtn.setImageResource(R.drawable.kpl_rts_paintbrush_forbid_icon);
            playBackBtn.setImageResource(R.drawable.kpl_rts_back_no_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_page:
                // Decrements first and lets changePages clamp. From page 0 the index becomes -1,
                // and changePages resets it to 0 and returns without reloading. Direction 1 means
                // backwards.
                if (currentPageIndex < 0) {
                    currentPageIndex = 0;
                } else {
                    currentPageIndex -= 1;
                    if (indicatorScores.getVisibility() == View.VISIBLE) {
                        indicatorScores.setIndicators(currentPageIndex);
                    }
                    changePages(1, true);
                }
                break;
            case R.id.next_page:
                // Same pattern forwards: with 3 pages on page 2 the index becomes 3, and
                // changePages clamps it back to 2 without reloading. Direction 0 means forwards.
                if (currentPageIndex > stavesPath.size() - 1) {
                    currentPageIndex = stavesPath.size() - 1;
                } else {
                    currentPageIndex += 1;
                    if (indicatorScores.getVisibility() == View.VISIBLE) {
                        indicatorScores.setIndicators(currentPageIndex);
                    }
                    changePages(0, true);
                }
                break;

            case R.id.ll_blue_pen_btn: //画笔
                // The pen needs no action when allowed, because drawing is handled by doodleView;
                // only the forbidden case gives feedback.
                if (isForbidDoodle) {
                    KplToast.INSTANCE.postInfo("现在老师不让用画笔了哦~");//禁止提示
                }
                break;
            case R.id.ll_play_back_btn: //返回
                // Undo only applies when score pages are shown and the pen is allowed.
                if (isRTSViewShow && !isForbidDoodle) {
                    doodleView.paintBack();
                }
                if (isForbidDoodle) {
                    KplToast.INSTANCE.postInfo("现在老师不让用画笔了哦~");//禁止提示
                }
                break;
            case R.id.ll_help_btn: //帮助
                // The popup opens only when OneTouchUtils.isFastClick() returns true; otherwise a
                // do-not-repeat toast appears.
                if (OneTouchUtils.isFastClick()) {
                    helpPopupWindowShow();
                } else {
                    KplToast.INSTANCE.postInfo("请不要重复点击");
                }
                break;
            case R.id.ll_add_btn:
                // Adding scores is blocked in AI mode before any click throttling.
                if (aiModel) {
                    KplToast.INSTANCE.postInfo("AI模式下不支持该功能");
                    return;
                }
                if (OneTouchUtils.isFastClick()) {
                    addPopupWindowShow();
                    HashMap<String, Object> map = new HashMap<>();
                    boolean isStart = true;
                    // is_start is true only when the current time in epoch seconds is past the
                    // class start timestamp; with now 1000 and start 1200 the difference is -200,
                    // so it is false.
                    isStart = (System.currentTimeMillis() / 1000 - UserCache.getLatestRoomKlassStartTs()) <= 0 ? false : true;
                    map.put("is_start", isStart);
                    map.put("current_module", "教室");
                    map.put("course_type", UserCache.getLatestRoomKlassTypeString());
                    TrackUtil.trackEvent("clickSelfmusic", map, false);
                } else {
                    KplToast.INSTANCE.postInfo("请不要重复点击");
                }
                break;
        }
    }

    @Override
    public boolean onNetWorkChange(boolean isNetworkEnable) {
        if (isNetworkEnable) {
            doodleView.sendSyncPrepare();//同步开始数据
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    doodleView.sendSyncData(null);
                }
            }, 50);
        } else {
            if (!TextUtils.isEmpty(sessionID)) {//断网重新进入白板
                initRtsView();
            }
            doodleView.clearAll();
        }

        return true;
    }

    @Override
    public void getKlassScores(boolean refresh) {
        if (aiModel) {
            return;
        }

        netUtil.addParam("", "");
        netUtil.get("http://api.example/user_core/api/v2/klass/score/" + UserCache.getLatestRoomKlassId(), new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long page) {
                try {
                    scoreImageBeans = JsonParseUtil.parseScore(result);
                    if (scoreImageBeans.size() > 0) {
                        for (int i = 0; i < scoreImageBeans.size(); i++) {
                            LogUtil.e(" dsadasdfgdgfd     " + scoreImageBeans.get(i).toString());
                        }
                    }

                    hasAIScore = false;
                    for (int i = 0; i < scoreImageBeans.size(); i++) {
                        // Entries without an image have no pages and are dropped; stepping i back
                        // keeps the loop on the element that moved into the freed slot, so for [A,
                        // "", B] it removes index 1 and then checks B at index 1.
                        if (scoreImageBeans.get(i).getImage().equals("")) {
                            scoreImageBeans.remove(i);
                            i--;
                            continue;
                        }
                        // Only ai_info strings longer than two characters count as AI data and set
                        // hasAIScore, which downloadImg uses to show the AI tip.
                        if (scoreImageBeans.get(i).getAi_info() != null && scoreImageBeans.get(i).getAi_info().length() > 2) {
                            hasAIScore = true;
                            AIScoreModel model = new AIScoreModel();
                            model.setAi_info(gson.fromJson(scoreImageBeans.get(i).getAi_info(),
                                    new TypeToken<List<AIScoreModel.AIScoreInfoModel>>() {
                                    }.getType()));
                        }
                    }

                    // An empty list hides navigation and the score views, shows the empty layout
                    // and disables the canvas whatever the forbid flag says.
                    if (scoreImageBeans.size() == 0) {//谱子为空 -- 展示空布局
                        isRTSViewShow = false;
                        doodleView.setEnableView(false);//禁用画笔

                        mEmptyLayout.setVisibility(View.VISIBLE);
                        nextPageBtn.setVisibility(View.GONE);
                        previousPageBtn.setVisibility(View.GONE);

                        scoreView.setVisibility(View.GONE);
                        indicatorScores.setVisibility(View.GONE);
                        seekbarScores.setVisibility(View.GONE);
                    } else {
                        isRTSViewShow = true;
                        mEmptyLayout.setVisibility(View.GONE);
                        nextPageBtn.setVisibility(View.VISIBLE);
                        previousPageBtn.setVisibility(View.VISIBLE);
                        scoreView.setVisibility(View.VISIBLE);
                        // Showing scores re-enables drawing only while the teacher has not
                        // forbidden the pen.
                        if (!isForbidDoodle) {
                            doodleView.setEnableView(true);
                        }
                    }
                    // Rebuilds the flat page list from scratch. For images "a;b" and "c" it yields
                    // pages a, b, c and stavesIndex {0:2, 1:1}. Existing transaction lists are
                    // kept by the MD5 of each page path, so strokes survive a reload, and only
                    // unseen pages get an empty list.
                    if (staveDocument != null) {//更新谱子
                        stavesPath.clear();
                        Map<String, List<Transaction>> transactionMap = staveDocument.getTransactionItemMap();
                        for (int i = 0; i < scoreImageBeans.size(); i++) {
                            DoodleScoreBean bean = scoreImageBeans.get(i);
                            String[] sId = bean.getImage().split(";");
                            List<PageScoreBean> list = new ArrayList<>();
                            for (int j = 0; j < sId.length; j++) {
                                PageScoreBean pageScoreBean = new PageScoreBean(bean.getId(), sId[j], bean.isAi_mode());
                                list.add(pageScoreBean);
                            }
                            stavesPath.addAll(list);
                            stavesIndex.put(i, bean.getImage().split(";").length);//存储索引
                        }
                        //添加数据
                        for (int k = 0; k < stavesPath.size(); k++) {
                            String md5Key = MD5.getStringMD5(stavesPath.get(k).getScorePath());//做key
                            if (!transactionMap.containsKey(md5Key)) {
                                //是个新增的谱子
                                transactionMap.put(MD5.getStringMD5(stavesPath.get(k).getScorePath()), new ArrayList<Transaction>());
                            }
                        }
                        staveDocument.setScoreImageBeans(scoreImageBeans);
                        staveDocument.setTransactionItemMap(transactionMap);
                        // A reload can shrink the page list, so the current page is checked and
                        // reloaded here rather than always going back to page 0.
                        verifyDeleteScore();
                    } else {//初始化谱子
                        // First load: every page gets an empty transaction list under the MD5 of
                        // its path, so pages with identical paths share one entry.
                        HashMap<String, List<Transaction>> pathTransactionsMap = new HashMap<>();
                        for (int i = 0; i < scoreImageBeans.size(); i++) {
                            DoodleScoreBean bean = scoreImageBeans.get(i);
                            String[] sId = bean.getImage().split(";");
                            List<PageScoreBean> list = new ArrayList<>();
                            for (int j = 0; j < sId.length; j++) {
                                PageScoreBean pageScoreBean = new PageScoreBean(bean.getId(), sId[j], bean.isAi_mode());
                                list.add(pageScoreBean);
                            }
                            stavesPath.addAll(list);
                            stavesIndex.put(i, bean.getImage().split(";").length);//存储索引
                        }

                        for (int i = 0; i < stavesPath.size(); i++) {
                            pathTransactionsMap.put(MD5.getStringMD5(stavesPath.get(i).getScorePath()), new ArrayList<Transaction>());
                        }
                        staveDocument = new StaveDocument();
                        staveDocument.setsDMName(UserCache.getLatestRoomKlassId());
                        staveDocument.setScoreImageBeans(scoreImageBeans);
                        staveDocument.setTransactionItemMap(pathTransactionsMap);
                        if (staveDocument.getScoreImageBeans().size() > 0) {
                            // On a refresh, currentPageIndex may already have been set by a remote
                            // command "0", so that page is loaded; otherwise loading starts at
                            // page 0.
                            downloadImg(refresh ? currentPageIndex : 0);
                            previousPageBtn.setVisibility(View.GONE);
                        }
                    }
                    // A single page needs no navigation, so both arrows are hidden regardless of
                    // the branch above.
                    if (stavesPath.size() == 1) {
                        nextPageBtn.setVisibility(View.GONE);
                        previousPageBtn.setVisibility(View.GONE);
                    }
                    if (!aiModel) {
                        updateScoresUI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendRefreshAfterLoad();
            }

            @Override
            public void onError(String error) {
                sendRefreshAfterLoad();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                sendRefreshAfterLoad();
            }
        });
    }

    /**
     * Sums the page counts of all scores before currentStave to get the flat index of that score's
     * first page. With stavesIndex {0:2, 1:1, 2:3}, stave 2 gives 3. Missing keys count as 0.
     */
    public int calculateIndex(int currentStave) {
        int index = 0;
        for (int i = 0; i < currentStave; i++) {
            index += stavesIndex.get(i);
        }
        return index;
    }


    @Override
    public void updateScoresUI() {
        UserCache.setLatestRoomKlassScoreCount(scoreImageBeans.size());
        if (stavesPath.size() > 10) {//切换seekBar
            indicatorScores.setVisibility(View.GONE);
            seekbarScores.setVisibility(View.VISIBLE);
            seekbarScores.setEnabled(false);
        } else {
            seekbarScores.setVisibility(View.GONE);
            indicatorScores.setVisibility(View.VISIBLE);
            indicatorScores.createIndicators(stavesPath.size(), currentPageIndex);
            indicatorScores.setIndicators(currentPageIndex);
        }
    }

    /**
     * 谱子作校验 -- 删除某一张谱子，当前页数应该合理
     */
    public void verifyDeleteScore() {

        if (currentPageIndex > 0 && currentPageIndex < stavesPath.size()) {
            downloadImg(currentPageIndex);

        } else {
            currentPageIndex = 0;
            downloadImg(0);
            previousPageBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 下载谱子
     */
    @Override
    public void downloadImg(int index) {
        if (index < 0) {
            index = 0;
        }
        if (index > stavesPath.size()) {
            index = stavesPath.size() - 1;
        }
        if (stavesPath.size() == index) {
            return;
        }

        currentPageIndex = index;

        if (hasAIScore) {
            aiScoreTip.setVisibility(View.VISIBLE);
        } else {
            aiScoreTip.setVisibility(View.GONE);
        }

        String path = SuperShowUtil.formatPath(stavesPath.get(index).getScorePath());
        if (path.startsWith("http://")) {
            String dir = StorageUtil.getWritePath("saas", StorageType.TYPE_IMAGE);
            // The cache file name is the MD5 of the URL plus ".jpg", so the same URL always maps
            // to the same file.
            File file = new File(dir, MD5.getStringMD5(path) + ".jpg");
            //如果本地有缓存
            if (file.exists() && file.isFile() && file.length() > 0) {
                updateDoodleUI(file);
            } else {
                NetUtil.getInstance().download(path, dir, MD5.getStringMD5(path) + ".jpg", new NetUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        if (getActivity() != null) {
                            // Applied on the UI thread because updateDoodleUI goes on to change
                            // views.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateDoodleUI(file);
                                }
                            });
                        }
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
            // The local cache path is derived from the object key itself, so each key has a fixed
            // file.
            String dir = StorageUtil.getWritePath(path, StorageType.TYPE_IMAGE);
            File file = new File(dir);
            if (file.exists() && file.isFile() && file.length() > 0) {
                LogUtil.e("文件走得教室白板下载缓存:" + dir);
                updateDoodleUI(file);
            } else {
                GetObjectRequest request = new GetObjectRequest(Config.bucket(), path);
                OssClientUtil.getOssExecutor().submit(
                        new OssClientUtil.OssDownloadTask(request, dir, new OssClientUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(final File file) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateDoodleUI(file);
                                        }
                                    });
                                }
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

    /**
     * Decodes without density scaling, using RGB_565, which takes half the memory of ARGB_8888 but
     * drops alpha. If decoding fails, it shows the bundled placeholder and asks reDownloadScore to
     * delete the file and reload. The bitmap is then rotated upright and the views are resized on
     * the UI thread.
     */
    public void updateDoodleUI(File file) {
        if (getActivity() == null) {
            return;
        }

        Bitmap sourceBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inScaled = false;
        options.inPurgeable = true;
        options.inPreferQualityOverSpeed = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;   // 默认是Bitmap.Config.ARGB_8888
        options.inDither = true;

        try {
            sourceBitmap = BitmapFactory.decodeFile(file.getPath(), options);
        } catch (Exception exception) {
            sourceBitmap = null;
        }
        if (sourceBitmap == null) {
            sourceBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.kpl_score_load_default);
            // Deleting the unreadable file means the next downloadImg for this page fetches it
            // again instead of reusing the bad cache.
            reDownloadScore(file);
        }
        Bitmap mBitmap = sourceBitmap;
        // setPictureDegreeZero returns a new rotated bitmap built with Bitmap.createBitmap, so
        // when it is non-null that result replaces the source.
        if (setPictureDegreeZero(file.getAbsolutePath(), sourceBitmap) != null) {
            mBitmap = setPictureDegreeZero(file.getAbsolutePath(), sourceBitmap);
        }
        final Bitmap bitmap = mBitmap;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetDoodleParams(bitmap);
            }
        });
    }

    /**
     * 删除文件后重新获取谱子，最多重试5次
     */
    public void reDownloadScore(File file) {
        try {
            if (null != file) {
                file.delete();
            }
            if (count < 5) {
                getKlassScores(true);
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetDoodleParams(Bitmap bitmap) {
        // In AI mode the views keep their existing layout and image.
        if (aiModel) {
            return;
        }

        LogUtil.e("重置白板宽高 New WebSocket");
        doodleHeight = ScreenUtil.screenHeight - statusBarHeight
                - ScreenUtil.dip2px(106f);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Both orientations size the same way: full screen width and a height scaled by the
        // image's aspect ratio. With width 1080 and a 2000x1500 image, the height is
        // 1080*1500/2000 = 810. Multiplying before dividing keeps integer precision.
        if (w > h) {
            doodleViewHeight = ScreenUtil.screenWidth * h / w;
            FrameLayout.LayoutParams doodleLp = new FrameLayout.LayoutParams(
                    ScreenUtil.screenWidth, doodleViewHeight);
            // The margin is 90% of doodleView's height before these new params take effect.
            doodleLp.bottomMargin = (int) (doodleView.getHeight() * 0.9);
            doodleView.setLayoutParams(doodleLp);
            scoreView.setLayoutParams(doodleLp);
            doodleView.setWidthHeight(ScreenUtil.screenWidth, doodleViewHeight);
        } else {
            doodleViewHeight = ScreenUtil.screenWidth * h / w;
            FrameLayout.LayoutParams doodleLp = new FrameLayout.LayoutParams(
                    ScreenUtil.screenWidth, doodleViewHeight);
            doodleLp.bottomMargin = (int) (doodleView.getHeight() * 0.9);
            doodleView.setLayoutParams(doodleLp);
            scoreView.setLayoutParams(doodleLp);
            doodleView.setWidthHeight(ScreenUtil.screenWidth, doodleViewHeight);
        }

        FrameLayout.LayoutParams docTreasureLp = new FrameLayout.LayoutParams(
                ScreenUtil.screenWidth, (int) (doodleView.getHeight() * 0.9));
        docTreasureLp.gravity = Gravity.BOTTOM;
        // The scroll container swallows every touch, so users cannot scroll it; only
        // updateDoodleViewOffset moves it.
        mDoodleScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        viewBottom.setLayoutParams(docTreasureLp);
        scoreView.setImageBitmap(bitmap);
    }

    /**
     * 修改图片的角度，将图片恢复到原角度
     *
     * @param imgPath    图片的路径
     * @param bitmap     bitmap图片
     * @return 设置好角度后的图片
     */
    public Bitmap setPictureDegreeZero(String imgPath, Bitmap bitmap) {
        int degree = 0;
        try {
            //获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
            ExifInterface exifInterface = new ExifInterface(imgPath);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: // 横着拿的
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180: // 颠倒拿的
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotateBitmap;
    }


    /**
     * 切换谱子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchStaveMessage message) {
        if (kplRtsAddDialog != null) {
            kplRtsAddDialog.dismiss();
        }
        int index = calculateIndex(message.getIndex());
        int dire = index > currentPageIndex ? 0 : (index < currentPageIndex ? 1 : -1);
        currentPageIndex = index;
        changePages(dire, true);
    }


    @Override
    public void changePages(int orient, boolean isMaster) {
        LogUtil.e("websock   Dasasasa:" + currentPageIndex + "  " + totalPageNum + "    " + orient);
        ((KlassRoomActivity) getActivity()).setProgressPosition(100);

        if (currentPageIndex < 0) {
            currentPageIndex = 0;
            return;
        }

        if (currentPageIndex > stavesPath.size() - 1) {
            currentPageIndex = stavesPath.size() - 1;
            return;
        }

        // Any direction other than 0 or 1, such as -1, leaves both arrows unchanged.
        if (orient == 1) {
            if (currentPageIndex == 0) {
                previousPageBtn.setVisibility(View.GONE);
            }
            nextPageBtn.setVisibility(View.VISIBLE);
        } else if (orient == 0) {
            if (currentPageIndex == stavesPath.size() - 1) {
                nextPageBtn.setVisibility(View.GONE);
            }
            previousPageBtn.setVisibility(View.VISIBLE);
        }

        if (indicatorScores.getVisibility() == View.VISIBLE) {
            indicatorScores.setIndicators(currentPageIndex);
        }
        try {
            if (seekbarScores.getVisibility() == View.VISIBLE) {
                seekbarScores.setProgress(getProgress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local strokes belong to the previous page, so they are cleared before the new page is
        // loaded.
        if (isMaster) {//切换谱子
            doodleView.clear();
        }

        downloadImg(currentPageIndex);

        if (isMaster) {
            masterSendFlipData();
        }
    }

    /**
     * Computes 100 divided by the page count, rounded to five decimals, times the 1-based page
     * number, truncated to an int and kept in 0..100. With 3 pages, page index 0 gives 33 and
     * index 2 gives 99.99999, so 99. A page count of 0 throws in the division and yields 0.
     */
    public int getProgress() {
        int progress = 0;
        try {
            int value = new BigDecimal(Double.toString(100))
                    .divide(new BigDecimal(Double.toString(stavesPath.size())), 5, BigDecimal.ROUND_HALF_EVEN)
                    .multiply(new BigDecimal(Double.toString(currentPageIndex + 1))).intValue();
            if (value >= 100) {
                progress = 100;
            } else if (value >= 0) {
                progress = value;
            }
        } catch (Exception e) {

        }
        return progress;
    }

    /**
     * 切换乐谱后同步翻页
     */
    private void masterSendFlipData() {
        LogUtil.e("点击了切换乐谱:" + currentPageIndex);
        if (getActivity() == null) {
            return;
        }

        klassRoomMessage.sendFlipScoreData(stavesPath.size(), currentPageIndex);
    }

    @Override
    public void handleCustomeventCommand(String subType, String value, String pageTotal) {
        int index = -1;
        switch (subType) {
            case "1"://切换乐谱
                // Re-initialises the whiteboard before flipping so the canvas is ready for the new
                // page.
                initRtsView();
                if (Integer.parseInt(value) == currentPageIndex) {
                    index = -1;
                } else {
                    // The direction is computed before currentPageIndex is overwritten; the same
                    // page gives -1, so the arrows stay as they are.
                    index = Integer.parseInt(value) > currentPageIndex ? 0 : 1;
                }
                currentPageIndex = Integer.parseInt(value);
                totalPageNum = Integer.parseInt(pageTotal);
                LogUtil.e("websock   Dasasasa111111:" + currentPageIndex + "  " + totalPageNum + "    " + subType);
                // A negative page or a zero total stops before changePages; the index and total
                // have already been stored.
                if (currentPageIndex < 0 || totalPageNum == 0) {
                    return;
                }
                changePages(index, false);
                break;
            case "0"://刷新谱子详情
                // The index is set before the reload so that the refresh loads this page.
                currentPageIndex = Integer.parseInt(value);
                getKlassScores(true);
                break;
            case "6"://禁止、启用画笔
                switchForbidDoodle("1".equals(value) ? true : false);
                break;
            case "7"://AI播放动画 - 教室
                ((KlassRoomActivity) getActivity()).openAnimationCommand(value);
                // 继续执行听课状态控制
            case "8"://听课状态控制
                // The activity is told to switch video on only when it is not forbidden.
                isForbidVideo = "1".equals(value);

                if (getActivity() != null) {
                    ((KlassRoomActivity) getActivity()).controlSwitchVideoCommand(!isForbidVideo);
                }
                break;
        }
    }

    /**
     * Called from onRtsInit after its delay; it hands over to joinSession.
     */
    public void createRTSSession() {
        joinSession();
    }

    public void joinSession() {
        //joinSession
        initWebsocketRts();
    }

    private void initWebsocketRts() {

    }

    /**
     * Only logs here; it runs before rejoining on an edge-out start and when the finishing
     * activity pauses.
     */
    public void endSession() {
        LogUtil.room("学生离开白板执行");
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity().isFinishing()) {
            if (doodleView != null) {
                doodleView.end();
            }

            if (!TextUtils.isEmpty(sessionID)) {
                endSession();
                unRegisterObservers();
            }
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void updateDoodleViewOffset(int destination) {
        int progress = 100 - destination;//进度条
        if (getActivity() == null) {
            return;
        }
        int hh = (int) (doodleView.getHeight() * 0.9);
        final int seekHeight = progress * hh / 100;
        if (hh <= 0) {
            return;
        }
        doodleView.post(new Runnable() {
            @Override
            public void run() {
                mDoodleScroll.scrollTo(0, seekHeight);
            }
        });
    }

    /**
     * These lifecycle overrides have empty bodies, so the events leave whiteboard and page state
     * unchanged; session state is driven by onRtsInit and onPause.
     */
    @Override
    public void onRtsEnable(boolean b) {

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
    public void onRtsException(int code) {

    }

    @Override
    public void onRtsRemoteLeave() {

    }

}
