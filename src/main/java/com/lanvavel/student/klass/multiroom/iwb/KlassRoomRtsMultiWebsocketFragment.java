/*
 * Drives the student side of a multi-room class whiteboard: it loads the class's score images,
 * pages through them, and keeps a doodle layer sized and aligned over the page being shown.
 * Websocket text arriving through EventBus is wrapped and handed to TransactionCenter under the
 * session id that onRtsInit stores, while page flips and refresh requests go out through
 * klassRoomMessage. getKlassScores splits each score into pages in stavesPath and builds
 * staveDocument; downloadImg then reads the page image from cache or downloads it, and
 * updateDoodleUI decodes it and finishes in resetDoodleParams. onRtsInit has to run before
 * observers and the doodle view are bound, because both are keyed on sessionID, and onPause tears
 * them down once the activity is finishing.
 */
package com.lanvavel.student.klass.multiroom.iwb;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.google.gson.reflect.TypeToken;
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
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.ai.model.AIScoreModel;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.student.klass.event.ScrollVideoMessage;
import com.lanvavel.student.klass.event.SwitchStaveMessage;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomActivity;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.student.klass.room.bean.PageScoreBean;
import com.lanvavel.student.klass.room.bean.StaveDocument;
import com.lanvavel.student.klass.room.event.ReceiveWebsocketMessage;
import com.lanvavel.student.klass.room.event.SeekBarInitMessage;
import com.lanvavel.student.klass.room.iwb.doodle.ActionTypeEnum;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.OnlineStatusObserver;
import com.lanvavel.student.klass.room.iwb.doodle.SupportActionType;
import com.lanvavel.student.klass.room.iwb.doodle.TouchFrameLayout;
import com.lanvavel.student.klass.room.iwb.doodle.Transaction;
import com.lanvavel.student.klass.room.iwb.doodle.TransactionCenter;
import com.lanvavel.student.klass.room.iwb.doodle.VerticalSeekbarnew;
import com.lanvavel.student.klass.room.iwb.doodle.action.MyPath;
import com.lanvavel.student.klass.room.util.JsonParseUtil;
import com.dordazo.websocket.model.RTSTunData;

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
 * 描述: 教室的多教室白板fragment
 */
public class KlassRoomRtsMultiWebsocketFragment extends
                                                KlassRoomRtsMultiFragment
                                                implements
                                                View.OnClickListener,
                                                OnlineStatusObserver {

    /**
     * rts通话连接的id
     */
    private String sessionID;

    /**
     * 白板是否已开启（有乐谱）
     */
    private boolean isRTSViewShow = false;

    private int doodleHeight = 0;
    /**
     * 乐谱图片及各页白板数据
     */
    private StaveDocument staveDocument;
    /**
     * 多人教室的竖直滑杆
     */
    private VerticalSeekbarnew seekBar;

    /**
     * 每个乐谱的页数
     */
    private SparseIntArray stavesIndex = new SparseIntArray();

    /**
     * 状态栏的高度
     */
    private int statusBarHeight = 0;

    /**
     * Set by onRtsInit. When true, the session is ended straight away and the rejoin waits 2000 ms
     * instead of 100 ms.
     */
    private boolean isEdgeOut;

    /**
     * 是否刷新学生端乐谱
     */
    private boolean isRefreshStudent = false;

    /**
     * Score entries from the last fetch, with entries whose image string is empty already removed.
     * Each entry's image string holds one or more page paths joined by ';'.
     */
    private List<DoodleScoreBean> scoreImageBeans = new ArrayList<>();

    /**
     * Shared network helper that getKlassScores uses for the score-list request.
     */
    private NetUtil netUtil = NetUtil.getInstance();

    /**
     * Last bottom coordinate of mDoodleScroll seen by the layout listener. A layout pass that
     * reports the same bottom is ignored, so the touch layer is only reconfigured when the height
     * actually changes.
     */
    private int mScrollView = 0;

    /**
     * Bitmap last applied by resetDoodleParams. It is kept so a later layout change can re-fit the
     * doodle layer to the same page without decoding it again.
     */
    private Bitmap mBitmap = null;

    /**
     * Layout listener currently attached to mDoodleScroll.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener = null;

    /**
     * While true, initRtsView and getKlassScores leave the doodle view disabled. The
     * switchForbidDoodle override in this class has an empty body and leaves this field as
     * initialised.
     */
    private boolean isForbidDoodle = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Click handlers are attached here and drawing starts disabled. The fragment then
        // registers on EventBus so the @Subscribe methods below begin receiving; onPause
        // unregisters it only when the activity is finishing.
        super.onActivityCreated(savedInstanceState);

        initClickListener();
        switchForbidDoodle(false);

        if (doodleView != null){
            doodleView.setEnableView(false);
        }

        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the doodle view once it exists; it can still be null if the
        // layout has not supplied it yet.
        if (null != doodleView){
            doodleView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initClickListener() {
        // Both page buttons route to onClick, which tells them apart by view id.
        previousPageBtn.setOnClickListener(this);
        nextPageBtn.setOnClickListener(this);
    }

    @Override
    public void onRtsInit(String sessionId, boolean isCreate, boolean isEdgeOut) {

        // Stores the session id and edge flag, then builds the doodle view, retrying after 100 ms
        // if it is not inflated yet. It schedules createRTSSession and fetches the score list.
        // Example: with isEdgeOut true, endSession runs at once and the join waits 2000 ms;
        // otherwise the join waits 100 ms.
        this.sessionID = sessionId;

        this.isEdgeOut = isEdgeOut;

        if (doodleView != null) {
            initRtsView();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRtsView();
                }
            }, 100);
        }

        if (isEdgeOut) {
            endSession();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                createRTSSession();
            }
        }, isEdgeOut ? 2000 : 100);

        // Passing false makes a first-load fetch start at page 0 rather than at currentPageIndex.
        getKlassScores(false);

    }

    /**
     * These RTS lifecycle callbacks are left empty. In this class, session state is driven by
     * onRtsInit, the websocket events and the custom commands instead.
     */
    @Override
    public void onRtsInitSuccess() {

    }

    @Override
    public void onRtsInitFail() {

    }

    @Override
    public void onRtsException(int what) {

    }

    @Override
    public void onRtsRemoteJoin() {

    }

    @Override
    public void onRtsRemoteLeave() {

    }

    @Override
    public void onRtsLocalLeave() {

    }

    @Override
    public void onRtsEnable(boolean enable) {

    }

    private void registerObservers() {
        // Binds this fragment as the online-status observer for the current sessionID, so it must
        // run after onRtsInit has set the id.
        TransactionCenter.getInstance()
                         .registerOnlineStatusObserver(sessionID,
                                                       this);
    }

    private void unRegisterObservers() {
        // Detaches by registering null for the same sessionID in place of this fragment.
        TransactionCenter.getInstance()
                         .registerOnlineStatusObserver(sessionID,
                                                       null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initRtsView() {
        // If doodleView or mDoodleScroll is missing, the method retries every 50 ms until both
        // exist. Once they are ready, it registers observers, sets up drawing (path strokes, size
        // 5, a blue colour) and posts SeekBarInitMessage. It then swaps the layout listener on
        // mDoodleScroll. It can run many times (from onRtsInit, network loss and command "1"), so
        // the earlier listener is removed first to stop listeners from stacking.
        if (doodleView != null && mDoodleScroll != null) {
            statusBarHeight = getStatusBarHeight();
            registerObservers();
            doodleView.setEnableView(!isForbidDoodle);
            // The Path action type is mapped to MyPath in the shared SupportActionType registry
            // before doodleView.init runs.
            SupportActionType.getInstance()
                             .addSupportActionType(ActionTypeEnum.Path.getValue(),
                                                   MyPath.class);            //增加支持的笔迹模式
            doodleView.init(sessionID,
                            null,
                            DoodleView.Mode.BOTH,
                            0,
                            Color.parseColor("#6699F0"),
                            this);
            doodleView.setPaintSize(5);                       //笔迹尺寸
            doodleView.setPaintType(ActionTypeEnum.Path.getValue());  //笔迹类型

            EventBus.getDefault()
                    .post(new SeekBarInitMessage());
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRtsView();
                }
            }, 50);
            return;
        }

        // The seek bar is looked up in the activity's layout, not the fragment's, and is handed to
        // the touch layer inside the listener below.
        seekBar = getActivity().findViewById(R.id.seek_multi_room);

        if (mLayoutChangeListener != null) {
            mDoodleScroll.removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        mLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {

                // Each call to initRtsView replaces the previous listener. The work runs only when
                // a new bottom is seen.
                if (mScrollView != bottom) {
                    mScrollView = bottom;

                    // Screen x,y of the scroll view becomes the touch layer's origin, and the new
                    // right and bottom become its width and height.
                    int[] Original = new int[2];
                    mDoodleScroll.getLocationOnScreen(Original);

                    // The scroll view's first child is cast to TouchFrameLayout, which ties the
                    // doodle view, score image and seek bar together for zooming and panning.
                    TouchFrameLayout touchFrameLayout = (TouchFrameLayout) mDoodleScroll.getChildAt(0);
                    touchFrameLayout.setDotTouch(true);
                    touchFrameLayout.setConsumer(true);
                    touchFrameLayout.setOriginalScreen(Original);
                    touchFrameLayout.setOriginalWH(new int[]{right,bottom});
                    touchFrameLayout.setDoodleView(doodleView);
                    touchFrameLayout.setImageView(scoreView);
                    touchFrameLayout.setSeekBar(seekBar);
                    LogUtil.e(TAG,"------------OnLayoutChangeListener:  outScreenX=" + Original[0] +" outScreenY=" + Original[1] + " left=" + left +" top="+top+" right="+ right+" bottom="+ bottom +" oldLeft=" + oldLeft +" oldTop="+oldTop+" oldRight="+ oldRight+" oldBottom="+ oldBottom);

                    // If a page is already shown, the doodle layer is re-fitted to it for the new
                    // layout height.
                    if (null != mBitmap) {
                        resetDoodleParams(mBitmap);
                    }
                }

            }
        };
        mDoodleScroll.addOnLayoutChangeListener(mLayoutChangeListener);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPrepareMessage refreshEvent) {
        // In AI mode only the refresh instruction is sent. Otherwise isRefreshStudent is set, and
        // getKlassScores sends the instruction after the reloaded list has been applied, so the
        // broadcast carries the new page count.
        if (aiModel) {
            //刷新乐谱数据
            refreshScores();
        } else {
            //刷新乐谱UI，数据在乐谱获取完成后发送
            isRefreshStudent = true;
            getKlassScores(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReceiveWebsocketMessage msg) {
        try {
            // The text is encoded as UTF-8 bytes and wrapped in RTSTunData, attributed to the
            // coach account. It is decoded back to a string, which TransactionCenter receives for
            // this session and applies to the board.
            String rstDataModel = msg.getContent();
            RTSTunData rstData = new RTSTunData(sessionID,
                                                UserCache.getCoachAccid(),
                                                rstDataModel.getBytes("UTF-8"),
                                                rstDataModel.getBytes().length);
            String dataString = new String(rstData.getData(),
                                           0,
                                           rstData.getLength());
            TransactionCenter.getInstance()
                             .onReceive(sessionID,
                                        rstData.getAccount(),
                                        dataString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteScoreMessage deleteScoreEvent) {
        // After a score is deleted, the current page count and index are broadcast again.
        refreshScores();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollVideoMessage scrollVideoEvent) {
        // Relays the video scroll offset through the doodle view, so doodleView must already exist
        // when this event arrives.
        doodleView.sendVideoOffsetData(scrollVideoEvent.getVideoOffset());
    }

    /**
     * 发送刷新乐谱的消息
     */
    public void refreshScores() {
        // Sends the total number of pages (entries in stavesPath, not the number of scores)
        // together with the current page index.
        klassRoomMessage.sendRefreshScoreData(stavesPath.size(),currentPageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchStaveMessage switchStaveEvent) {

    }

    @Override
    public void onClick(View view) {
        // Next increments and previous decrements currentPageIndex, and then changePages runs with
        // direction 0 or 1 and isSend true, so the flip is broadcast. If the index goes out of
        // range, changePages clamps it back and returns before loading. Example: with 3 pages and
        // index 2, next makes it 3; changePages resets it to 2 and loads nothing. Previous on page
        // 0 goes to -1, which is reset to 0 in the same way.
        switch (view.getId()) {
            case R.id.next_page:

                if (currentPageIndex > stavesPath.size() - 1) {
                    currentPageIndex = stavesPath.size() - 1;
                    return;
                }

                currentPageIndex++;
                if (indicatorScores.getVisibility() == View.VISIBLE) {
                    indicatorScores.setIndicators(currentPageIndex);
                }
                changePages(0,
                            true);


                break;

            case R.id.previous_page:

                if (currentPageIndex < 0) {
                    currentPageIndex = 0;
                    return;
                }

                currentPageIndex--;
                if (indicatorScores.getVisibility() == View.VISIBLE) {
                    indicatorScores.setIndicators(currentPageIndex);
                }
                changePages(1,
                            true);

                break;
        }

    }

    @Override
    public void syncScore(boolean fromSelf) {

    }

    /**
     * Empty here. Because of the same-named parameter, the isForbidDoodle field is set only by its
     * initializer in this class.
     */
    @Override
    public void switchForbidDoodle(boolean isForbidDoodle) {

    }

    @Override
    public boolean onNetWorkChange(boolean isHasNet) {
        // On reconnect, a sync-prepare is sent first and the sync data follows 50 ms later. On
        // loss, the view is rebuilt when a session id exists and every stroke is cleared. The
        // method returns true in both cases.
        if (isHasNet) {
            doodleView.sendSyncPrepare();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    doodleView.sendSyncData(null);
                }
            }, 50);
        } else {
            if (!TextUtils.isEmpty(sessionID)) {
                initRtsView();
            }
            doodleView.clearAll();
        }
        return true;
    }

    @Override
    public void getKlassScores(final boolean isRefreshScore) {
        // Skipped in AI mode. Fetches the class's score list, drops entries with empty image
        // strings and switches between the empty state and the whiteboard. It then expands every
        // entry into pages in stavesPath and records each score's page count in stavesIndex, with
        // one transaction list per page keyed by the MD5 of its path. Example: entries "a;b" and
        // "c" give stavesPath [a, b, c] and stavesIndex {0:2, 1:1}.
        if (aiModel) {
            return;
        }

        netUtil.addParam("",
                         "");
        netUtil.get("http://userapi.example/user_core/api/v2/klass/score/" + UserCache.getLatestRoomKlassId(),
                    new NetCallback<String>(KlassRoomRtsMultiWebsocketFragment.this) {
                        @Override
                        public void onSuccess(String json,
                                              long costTime) {
                            try {
                                scoreImageBeans = JsonParseUtil.parseScore(json);
                                hasAIScore = false;

                                if (scoreImageBeans.size() > 0) {
                                    for (int i = 0; i < scoreImageBeans.size(); i++) {
                                        LogUtil.e(" dsadasdfgdgfd     " + scoreImageBeans.get(i).toString());
                                    }
                                }

                                // After a removal, i is stepped back so the element that shifted
                                // into slot i is checked too.
                                for (int i = 0; i < scoreImageBeans.size(); i++) {
                                    if (scoreImageBeans.get(i).getImage().equals("")) {
                                        scoreImageBeans.remove(i);
                                        i--;
                                        continue;
                                    }

                                    // ai_info strings of two characters or fewer, such as "[]", do
                                    // not count as AI information.
                                    if (null != scoreImageBeans.get(i).getAi_info() && scoreImageBeans.get(i).getAi_info().length() > 2) {
                                        hasAIScore = true;
                                        AIScoreModel mModel = new AIScoreModel();
                                        mModel.setAi_info(gson.fromJson(scoreImageBeans.get(i).getAi_info(),new TypeToken<List<AIScoreModel.AIScoreInfoModel>>(){}.getType()));
                                    }
                                }

                                // With no usable score, the board is cleared and disabled and only
                                // the empty layout stays visible.
                                if (scoreImageBeans.size() == 0) {
                                    doodleView.clearAll();
                                    isRTSViewShow = false;
                                    doodleView.setEnableView(false);
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mDoodleScroll.setVisibility(View.GONE);
                                    nextPageBtn.setVisibility(View.GONE);
                                    previousPageBtn.setVisibility(View.GONE);
                                    scoreView.setVisibility(View.GONE);
                                    indicatorScores.setVisibility(View.GONE);
                                    seekbarScores.setVisibility(View.GONE);
                                } else {
                                    isRTSViewShow = true;
                                    mEmptyLayout.setVisibility(View.GONE);
                                    mDoodleScroll.setVisibility(View.VISIBLE);

                                    scoreView.setVisibility(View.VISIBLE);

                                    if (!isForbidDoodle) {
                                        doodleView.setEnableView(true);
                                    }
                                }
                                // On a reload, stavesPath is rebuilt, but existing transaction
                                // lists are kept and only pages with no key yet get a new one, so
                                // strokes on pages that are still present survive.
                                // verifyDeleteScore then picks which page to load.
                                if (null != staveDocument) {
                                    stavesPath.clear();
                                    Map<String, List<Transaction>> datas = staveDocument.getTransactionItemMap();

                                    for (int i = 0; i < scoreImageBeans.size(); i++) {
                                        DoodleScoreBean bean = scoreImageBeans.get(i);
                                        String[] scoresArray = bean.getImage().split(";");
                                        List<PageScoreBean> scoreBeans = new ArrayList<PageScoreBean>();
                                        for (int j = 0; j < scoresArray.length; j++) {
                                            PageScoreBean scoreBean = new PageScoreBean(bean.getId(),
                                                                                        scoresArray[j],bean.isAi_mode());
                                            scoreBeans.add(scoreBean);
                                        }
                                        stavesPath.addAll(scoreBeans);

                                        stavesIndex.put(i,
                                                        bean.getImage().split(";").length);
                                    }

                                    for (int i = 0; i < stavesPath.size(); i++) {
                                        if (!datas.containsKey(MD5.getStringMD5(stavesPath.get(i)
                                                                                          .getScorePath()))) {
                                            datas.put(MD5.getStringMD5(stavesPath.get(i)
                                                                                 .getScorePath()),
                                                      new ArrayList<Transaction>());
                                        }
                                    }

                                    staveDocument.setScoreImageBeans(scoreImageBeans);
                                    staveDocument.setTransactionItemMap(datas);
                                    verifyDeleteScore();

                                } else {

                                    // First load: a fresh document is built. On a refresh, the
                                    // first page loaded is currentPageIndex; otherwise it is page
                                    // 0.
                                    Map<String, List<Transaction>> datas = new HashMap<>();
                                    for (int i = 0; i < scoreImageBeans.size(); i++) {
                                        DoodleScoreBean bean = scoreImageBeans.get(i);
                                        String[] scoresArray = bean.getImage().split(";");
                                        List<PageScoreBean> scoreBeans = new ArrayList<PageScoreBean>();
                                        for (int j = 0; j < scoresArray.length; j++) {

                                            PageScoreBean scoreBean = new PageScoreBean(bean.getId(),
                                                                                        scoresArray[j],bean.isAi_mode());
                                            scoreBeans.add(scoreBean);
                                        }
                                        stavesPath.addAll(scoreBeans);

                                        stavesIndex.put(i,
                                                        bean.getImage().split(";").length);
                                    }

                                    for (int i = 0; i < stavesPath.size(); i++) {
                                        datas.put(MD5.getStringMD5(stavesPath.get(i)
                                                                             .getScorePath()),
                                                  new ArrayList<Transaction>());
                                    }

                                    staveDocument = new StaveDocument();
                                    staveDocument.setsDMName(UserCache.getLatestRoomKlassId());
                                    staveDocument.setScoreImageBeans(scoreImageBeans);
                                    staveDocument.setTransactionItemMap(datas);

                                    if (staveDocument.getScoreImageBeans().size() > 0) {
                                        downloadImg(isRefreshScore?currentPageIndex:0);
                                        previousPageBtn.setVisibility(View.GONE);
                                    }

                                }


                                // A single page needs no navigation, so both buttons are hidden.
                                if (stavesPath.size() == 1) {
                                    nextPageBtn.setVisibility(View.GONE);
                                    previousPageBtn.setVisibility(View.GONE);
                                }

                                // The deferred refresh from RefreshPrepareMessage is sent here,
                                // now that stavesPath holds the new pages, and the flag is then
                                // cleared.
                                if (isRefreshStudent) {
                                    refreshScores();
                                    isRefreshStudent = false;
                                }

                                if(!aiModel){
                                    updateScoresUI();
                                }

                            } catch (Exception e) {
                                // Any exception ends the update where it occurred and is only
                                // printed, so parts of the state above may already have changed.
                                e.printStackTrace();
                            }
                        }

                        // Request failures and server errors are ignored, and nothing retries the
                        // fetch from here.
                        @Override
                        public void onFailure(Call call,
                                              Exception e) {
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
    }

    /**
     * 计算第index个乐谱之前的总页数
     */
    public int calculateIndex(int index) {
        // Sums the page counts of scores 0 to index-1, which gives the position in stavesPath of
        // that score's first page. Example with {0:2, 1:1}: calculateIndex(1) is 2 and
        // calculateIndex(2) is 3. A missing key adds 0, because SparseIntArray.get defaults to 0.
        int current = 0;

        for (int i = 0; i < index; i++) {
            current += stavesIndex.get(i);
        }

        return current;
    }

    @Override
    public void updateScoresUI() {

        // Caches the number of scores, not pages. With more than 10 pages, a disabled seek bar
        // replaces the dot indicator: for example, 12 pages show the bar and 10 pages show dots.
        UserCache.setLatestRoomKlassScoreCount(scoreImageBeans.size());

        if (stavesPath.size() > 10) {
            indicatorScores.setVisibility(View.GONE);

            seekbarScores.setVisibility(View.VISIBLE);
            seekbarScores.setEnabled(false);
        } else {
            seekbarScores.setVisibility(View.GONE);

            indicatorScores.setVisibility(View.VISIBLE);
            indicatorScores.createIndicators(stavesPath.size(),
                                             currentPageIndex);
            indicatorScores.setIndicators(currentPageIndex);

        }

    }

    /**
     * 判断删除后是否最后一页
     */
    public void verifyDeleteScore() {
        // Keeps the current page only if it lies strictly between 0 and the page count. Any other
        // index, including 0, reloads page 0 and hides the previous button. Example: after a
        // delete leaves 3 pages, index 4 falls back to page 0.
        if (0 < currentPageIndex && currentPageIndex < stavesPath.size()) {
            downloadImg(currentPageIndex);
        } else {
            currentPageIndex = 0;
            downloadImg(0);
            previousPageBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 下载图片
     */
    @Override
    public void downloadImg(int index) {
        // Clamps the index before loading. With 3 pages, index 5 becomes 2, while index 3 equals
        // the size and returns without loading. An empty list with index 0 also returns here.
        if (index < 0) {
            index = 0;
        }
        if (index > stavesPath.size()) {
            index = stavesPath.size() - 1;
        }

        if (stavesPath.size() == index) {
            return;
        }

        // currentPageIndex is updated before the image arrives, so the index can point at a page
        // that is not yet on screen.
        currentPageIndex = index;

        if(hasAIScore){
            aiScoreTip.setVisibility(View.VISIBLE);
        }else{
            aiScoreTip.setVisibility(View.GONE);
        }

        String filePath = SuperShowUtil.formatPath(stavesPath.get(index)
                                                             .getScorePath());

        if (filePath.startsWith("http://")) {
            String savePath = StorageUtil.getWritePath("saas",
                                                       StorageType.TYPE_IMAGE);
            final File scoreFile = new File(savePath,
                                            MD5.getStringMD5(filePath) + ".jpg");
            if (scoreFile.exists() && scoreFile.isFile() && scoreFile.length() > 0) {
                updateDoodleUI(scoreFile);
            } else {
                NetUtil.getInstance()
                       .download(filePath,
                                 savePath,
                                 MD5.getStringMD5(filePath) + ".jpg",
                                 new NetUtil.OnDownloadListener() {
                                     @Override
                                     public void onDownloadSuccess(final File file) {
                                         if (getActivity() != null)
                                             getActivity().runOnUiThread(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     updateDoodleUI(file);
                                                 }
                                             });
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
            // Other paths are treated as object keys in Config.bucket(), with a local cache path
            // derived from the key. Missing files are fetched on the storage client's executor. In
            // both branches, a failed download leaves the previously shown page image in place.
            String savePath = StorageUtil.getWritePath(filePath,
                                                       StorageType.TYPE_IMAGE);
            final File scoreFile = new File(savePath);
            if (scoreFile.exists() && scoreFile.isFile() && scoreFile.length() > 0) {
                LogUtil.e("文件走得教室白板下载缓存:" + savePath);
                updateDoodleUI(scoreFile);
            } else {
                GetObjectRequest getObjectRequest = new GetObjectRequest(Config.bucket(),
                                                                         filePath);

                // 异步下载
                final OssClientUtil.OssDownloadTask task = new OssClientUtil.OssDownloadTask(
                        getObjectRequest,
                        savePath,
                        new OssClientUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(final File file) {
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateDoodleUI(file);
                                        }
                                    });
                            }

                            @Override
                            public void onDownloading(int progress) {

                            }

                            @Override
                            public void onDownloadFailed() {

                            }

                        });
                OssClientUtil.getOssExecutor()
                             .submit(task);
            }
        }
    }


    /**
     * 重新下载乐谱的次数
     */
    private int count = 0;

    /**
     * 更新白板界面
     */
    public void updateDoodleUI(final File file) {
        // Decodes the page at its native size as RGB_565. If decoding yields null, it shows the
        // bundled placeholder and calls reDownloadScore. It then applies the EXIF rotation and
        // posts resetDoodleParams to the UI thread. The early return is needed because the
        // placeholder and the UI post both go through the activity.
        if (getActivity() == null) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inScaled = false;
        options.inPurgeable = true;
        options.inPreferQualityOverSpeed = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getPath(),
                                              options);
        } catch (Exception e) {
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                                                  R.drawable.kpl_score_load_default); //加载默认图片
            reDownloadScore(file);
        }
        // When the file has been deleted for a retry, reading its EXIF fails with an IOException,
        // so the placeholder is used unrotated.
        final Bitmap finalBitmap = setPictureDegreeZero(file.getAbsolutePath(),
                                                        bitmap) == null ? bitmap : setPictureDegreeZero(file.getAbsolutePath(),
                                                                                                        bitmap);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetDoodleParams(finalBitmap);
            }
        });
    }

    /**
     * 删除文件并重新获取乐谱
     */
    public void reDownloadScore(File file) {
        // Deleting the bad file makes the next downloadImg miss the cache and fetch again.
        // getKlassScores(true) reloads the list, and with an existing document it reaches
        // verifyDeleteScore, which reloads the current page. The count check allows at most five
        // such reloads.
        try {
            //删除损坏文件
            if (null != file) {
                file.delete();
            }

            if (count < 5) {//最多尝试5次
                getKlassScores(true);
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetDoodleParams(Bitmap bitmap) {
        // Sizes the doodle view and score image to the screen width, with a height taken from the
        // bitmap's aspect ratio. Example: screen width 1080 and a 1200×1600 bitmap give 1440. With
        // a child height of 3100, half of it differs from 1600 by 50, so 1440 is used. With a
        // child height of 2000 the difference is 600, so the height becomes max(1440, 2000) + 50 =
        // 2050.
        View child = mDoodleScroll.getChildAt(0);
        int deValues = Math.abs(child.getHeight() / 2 - bitmap.getHeight());
        LogUtil.e(TAG,"重置白板宽高 bitmap width=" + bitmap.getWidth() +" height="+bitmap.getHeight() + " parent width=" + child.getWidth() + "  height=" + child.getHeight() + " 二分之一差值：" + deValues);

        // In AI mode the method returns before mBitmap is stored, so later layout changes do not
        // re-fit the layer either.
        if (aiModel) {
            return;
        }

        mBitmap = bitmap;

        int scoreHeight;
        //给乐谱多预留点高度
        if(deValues < 100){
            scoreHeight = ScreenUtil.screenWidth * bitmap.getHeight() / bitmap.getWidth();
        }else{
            scoreHeight = Math.max(ScreenUtil.screenWidth * bitmap.getHeight() / bitmap.getWidth(), child.getHeight()) + 50;
        }
        doodleView.setWidthHeight(ScreenUtil.screenWidth,
                                  scoreHeight);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.screenWidth,
                                                                       scoreHeight);
        doodleView.setLayoutParams(params);

        scoreView.setLayoutParams(params);

        scoreView.setImageBitmap(bitmap);
    }

    /**
     * 按图片EXIF中的方向信息旋转图片，得到正向的图片
     */
    public Bitmap setPictureDegreeZero(String path,
                                       Bitmap bitmap) {
        // Maps EXIF orientation to 90, 180 or 270 degrees. Every other value, including flips and
        // a missing tag, gives 0, and an unreadable EXIF is printed and also treated as 0. The
        // rotated bitmap is built with filtering, and for 90 and 270 its width and height are
        // swapped.
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                            ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap,
                                   0,
                                   0,
                                   bitmap.getWidth(),
                                   bitmap.getHeight(),
                                   matrix,
                                   true);
    }


    /**
     * @param direction 0 下一页，1 上一页
     */
    @Override
    public void changePages(int direction,
                            boolean isSend) {
        // Resets zoom and scrolls to the top, then clamps the index and returns early if it was
        // out of range. Moving back onto page 0 hides the previous button, and moving forward onto
        // the last page hides the next button. Direction -1 (an unchanged page from command "1")
        // hides neither.
        LogUtil.e(TAG,"websock   Dasasasa:" + currentPageIndex + "  " + totalPageNum + "    " + direction);
        TouchFrameLayout touchFrameLayout = (TouchFrameLayout) mDoodleScroll.getChildAt(0);
        touchFrameLayout.resetZoomScale();
        mDoodleScroll.scrollTo(0,0);
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
            return;
        }

        if (currentPageIndex > stavesPath.size() - 1) {
            currentPageIndex = stavesPath.size() - 1;
            return;
        }

        if (direction == 1) {
            if (currentPageIndex == 0) {
                previousPageBtn.setVisibility(View.GONE);
            }
        } else if (direction == 0) {
            if (currentPageIndex == stavesPath.size() - 1) {
                nextPageBtn.setVisibility(View.GONE);
            }
        }

        // 更新指示器的小圆点
        if (indicatorScores.getVisibility() == View.VISIBLE) {
            indicatorScores.setIndicators(currentPageIndex);
        }

        // The seek bar is only visible with more than 10 pages. getProgress turns the page
        // position into a 0–100 value.
        try {
            if (seekbarScores.getVisibility() == View.VISIBLE) {
                seekbarScores.setProgress(getProgress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only flips started here clear the board. Remote flips from command "1" pass false and
        // keep their strokes.
        if (isSend) {
            // 切换了乐谱页码，清空白板
            doodleView.clear();
        }

        downloadImg(currentPageIndex);

        // The flip is broadcast after the load has started, so other rooms follow to the same
        // index.
        if (isSend) {
            masterSendFlipData();
        }

    }

    public int getProgress() {
        // Computes 100 divided by the page count, rounded to 5 decimals, then multiplied by the
        // 1-based page number and truncated to an int. Example with 12 pages: 8.33333 × 5 =
        // 41.66665 gives 41, and the last page gives 99, not 100. With an empty list the division
        // throws, and the method returns 0.
        int bb = 0;
        try {
            BigDecimal a1 = new BigDecimal(Double.toString(100));
            BigDecimal a2 = new BigDecimal(Double.toString(stavesPath.size()));
            BigDecimal a3 = new BigDecimal(Double.toString(currentPageIndex + 1));

            int aa = a1.divide(a2,
                               5,
                               BigDecimal.ROUND_HALF_EVEN)
                       .multiply(a3)
                       .intValue();

            bb = (aa >= 100 ? 100 : (aa >= 0 ? aa : bb));
        } catch (Exception e) {
        }
        return bb;
    }

    /**
     * 切换乐谱，发送切换乐谱的指令
     */
    private void masterSendFlipData() {
        // The flip is only sent while the fragment is attached to an activity.
        LogUtil.e("点击了切换乐谱:" + currentPageIndex);
        if (getActivity() != null) {
            klassRoomMessage.sendFlipScoreData(stavesPath.size(), currentPageIndex);
        }
    }

    @Override
    public void updateDoodleViewOffset(float xProgress,
                                       float yProgress,
                                       float widthScale) {
        // Passes the remote side's pan position and width scale to the touch layer, which moves
        // the doodle and image together.
        TouchFrameLayout touchFrameLayout = (TouchFrameLayout) mDoodleScroll.getChildAt(0);
        touchFrameLayout.setRemoteProgressXYScale(xProgress,
                                                  yProgress,
                                                  widthScale);
    }


    @Override
    public void handleCustomeventCommand(String indexOfCommand,
                                         String firstParam,
                                         String secondParam) {
        // 这里实现房间的消息广播
        switch (indexOfCommand) {
            case "1":
            { // 房主切换了白板，需要把乐谱切换到当前页码
                initRtsView();
                int type = (Integer.parseInt(firstParam) !=
                        currentPageIndex ? (Integer.parseInt(firstParam) > currentPageIndex ? 0 : 1) : -1);
                currentPageIndex = Integer.parseInt(firstParam);
                totalPageNum = Integer.parseInt(secondParam);
                LogUtil.e("websock   Dasasasa111111:" + currentPageIndex + "  " + totalPageNum + "    " + indexOfCommand);
                if (currentPageIndex < 0 || totalPageNum == 0) {
                    return;
                }
                changePages(type, false);
            }
            break;
            // Command "0" sets the page first and then refetches the list, so the reload opens
            // that page.
            case "0": { // 房主切换乐谱
                currentPageIndex = Integer.parseInt(firstParam);
                getKlassScores(true);
            }
            break;

            // Command "7" requires the host activity to be a MultiKlassRoomActivity, because of
            // the cast.
            case "7": {
                ((MultiKlassRoomActivity) getActivity()).openAnimationCommand(firstParam);
            }
            break;
            case "8": {
                // Command "8" forbids video only when the first parameter is exactly "1".
                isForbidVideo = "1".equals(firstParam);
                getActivity();
            }
            break;
        }
    }

    public void createRTSSession() {
        // Chains to joinSession and then to initWebsocketRts, whose body is empty, so the call
        // scheduled from onRtsInit has no further effect in this class.
        joinSession();
    }


    public void joinSession() { // WEBSOCKET 方式
        initWebsocketRts();
    }

    private void initWebsocketRts() {
    }

    public void endSession() {
        // WEBSOCKET 类型的 RTS
        LogUtil.room("学生离开白板执行");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Teardown runs only when the activity is finishing, so ordinary backgrounding keeps the
        // EventBus registration and the doodle state. onDestroy adds nothing beyond super, so this
        // is the only place the fragment unregisters.
        if (getActivity().isFinishing()) {
            if (doodleView != null) {
                doodleView.end();
            }

            if (!TextUtils.isEmpty(sessionID)) {
                endSession();
                unRegisterObservers();
            }

            EventBus.getDefault()
                    .unregister(this);
        }
    }

}
