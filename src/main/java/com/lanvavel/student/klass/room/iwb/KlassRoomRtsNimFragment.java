/*
 * Shows score page images under a shared doodle canvas on the student side and keeps both in step
 * with a real-time whiteboard session. Score documents are fetched from the server and flattened
 * into one list of page images (urls), with per-document page counts kept in keys. Each page is
 * loaded from a local cache, an HTTP download or object storage, then decoded, rotated and laid
 * out so the canvas matches the image. Local buttons, EventBus messages and remote commands all
 * move currentPageIndex and funnel into changePages and downloadImg. The RTS session is joined,
 * observed and left through RTSManager2, and only data sent by the coach account reaches
 * TransactionCenter.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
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
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.rts.RTSCallback;
import com.netease.nimlib.sdk.rts.RTSChannelStateObserver;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.ImageSelectActivity;
import com.lanvavel.student.klass.event.DeleteScoreMessage;
import com.lanvavel.student.klass.event.ScrollVideoMessage;
import com.lanvavel.student.klass.event.SwitchStaveMessage;
import com.lanvavel.student.klass.room.KlassRoomActivity;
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
import com.lanvavel.util.dialog.KplRtsAddDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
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
 * <p>
 * RTS画板界面
 */
public class KlassRoomRtsNimFragment extends KlassRoomRtsFragment implements View.OnClickListener, OnlineStatusObserver {
    /**
     * True only after the last score load returned at least one document; undo is allowed only
     * while it is true.
     */
    private boolean isRTSViewShow = false;
    /**
     * Set in resetDoodleParams to the screen height minus the status bar and a 106dp band.
     */
    private int doodleHeight = 0; // 画板Height
    /**
     * Maps a document's position in url to the number of page images it holds; calculateIndex sums
     * these values to turn a document index into a flat page index.
     */
    private SparseIntArray keys = new SparseIntArray();
    private int statusBarHeight = 0; // 状态栏高度
    /**
     * Flat, ordered list of page image paths across all documents. currentPageIndex indexes into
     * this list.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Documents from the last server parse, with entries that have no image removed.
     */
    private List<DoodleScoreBean> url = new ArrayList<>();
    /**
     * Set when an account other than the local user joins the channel and cleared when one leaves;
     * a score load re-enables drawing only while it is true.
     */
    private boolean isCoachCome;
    private NetUtil netUtil = NetUtil.getInstance();
    private KplRtsAddDialog kplRtsAddDialog;
    private StaveDocument staveDocument;
    /**
     * Session id recorded after a successful join and reset to "" on leave, disconnect or error.
     * onDestroy and handleJoinCommand check it before leaving or rejoining.
     */
    private String joinedSessionId;
    /**
     * Pixel height of the canvas and score image, computed in resetDoodleParams.
     */
    private int doodleViewHeight;
    /**
     * Current RTS session id, used for the observers, join, leave and TransactionCenter
     * registration.
     */
    private String sessionID;
    /**
     * Horizontal paint offset last applied in resetDoodleParams.
     */
    float offsetXXX = 0;
    /**
     * Teacher's writing lock. Remote event "6" sets it, and handleJoinCommand resets it to false.
     */
    private boolean isForbidDoodle = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Button listeners and the EventBus subscription are set up here; onDestroy unregisters
        // EventBus, so these two calls must stay paired.
        super.onActivityCreated(savedInstanceState);
        initClickListener();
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
        // Stops the canvas, then leaves the session only when joinedSessionId holds a real id. The
        // "" written after a leave or an error is skipped, so the session is not left twice.
        // Observers for the current session are unregistered last.
        super.onDestroy();
        if (doodleView != null) {
            doodleView.end();
        }
        if (null != joinedSessionId && joinedSessionId.length() > 1) {
            endSession();
        }
        if (!TextUtils.isEmpty(sessionID)) {
            registerRTSObservers(sessionID, false);
        }
        EventBus.getDefault().unregister(this);
    }

    public void initClickListener() {
        // These buttons come from the superclass; every click is routed to onClick by view id.
        previousPageBtn.setOnClickListener(this);
        nextPageBtn.setOnClickListener(this);
        llHelpBtn.setOnClickListener(this);
        llBluePenBtn.setOnClickListener(this);
        llPlayBackBtn.setOnClickListener(this);
        llAddBtn.setOnClickListener(this);
    }

    /**
     * No action is taken for these RTS lifecycle callbacks.
     */
    @Override
    public void onRtsInitFail() {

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
    public void onRtsException(int exceptionCode) {

    }

    @Override
    public void onRtsEnable(boolean enable) {

    }

    /***********
     * init
     *****************/

    @Override
    public void onRtsInit(String nimId, boolean isDefaultDoodle, boolean firstInit) {
        // The id is stored and observers are registered before any canvas setup. For the default
        // doodle, the canvas is set up at once, or after 100ms if the view does not exist yet.
        // Scores are then loaded with isTransfer false, so a first load starts at page 0.
        this.sessionID = nimId;
        registerRTSObservers(sessionID, true);
        if (isDefaultDoodle) {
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
            getKlassScores(false);
        }
    }

    @Override
    public void onRtsInitSuccess() {

    }

    private void registerObservers() {
        // Registers this fragment as the online-status observer for the current sessionID, so
        // sessionID must already be set.
        TransactionCenter.getInstance().registerOnlineStatusObserver(sessionID, this);
    }

    public void initRtsView() {
        // Retries every 50ms until the canvas view exists. Join, event "1" and network loss all
        // call this method, so each call repeats registration and canvas init.
        if (doodleView == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRtsView();
                }
            }, 50);
        } else {
            // The status bar height captured here is reused by resetDoodleParams for the paint
            // offsets.
            statusBarHeight = getStatusBarHeight();
            registerObservers();
            doodleView.setEnableView(!isForbidDoodle); // 禁用画板
            bluePenBtn.setEnabled(!isForbidDoodle);
            playBackBtn.setEnabled(!isForbidDoodle);
            // Maps the Path action type to MyPath before the view is initialised and the paint
            // type is set to Path.
            SupportActionType.getInstance().addSupportActionType(ActionTypeEnum.Path.getValue(), MyPath.class);
            doodleView.init(sessionID, null, DoodleView.Mode.BOTH, 0, Color.parseColor("#6699F0"), KlassRoomRtsNimFragment.this);
            doodleView.setPaintSize(5);
            doodleView.setPaintType(ActionTypeEnum.Path.getValue());
            // This offset is provisional, shifting touches by the status bar plus a 56dp band.
            // resetDoodleParams replaces it once the page image size is known.
            if (getActivity() != null) {
                float offsetX = doodleView.getLeft();
                float offsetY = (float) (statusBarHeight + ScreenUtil.dip2px(56));
                doodleView.setPaintOffset(offsetX, offsetY);
            } else {
                doodleView.setPaintOffset(0, ScreenUtil.dip2px(56));
            }
        }

    }

    // 获取谱名集合
    public List<String> getScoreTitle() {
        // Returns document names in the order of url; the list is empty when no scores are loaded.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < url.size(); i++) {
            list.add(url.get(i).getName());
        }
        return list;
    }

    /**
     * 打开选音乐弹窗
     */
    private void addPopupWindowShow() {
        getShowSyncScoresButton();
        // Menu positions: 0 opens the image picker on the host, which must be an
        // ImageSelectActivity. 1 routes to the score library in choose mode and records a tracking
        // event. 2 does nothing. 3 starts syncScore().
        kplRtsAddDialog = new KplRtsAddDialog(getShowSyncScoresButton(), getActivity(), url,
                new KplRtsAddDialog.AddDialogClickListener() {
                    @Override
                    public void onMenuClick(int position) {
                        switch (position) {
                            case 0:
                                if (getActivity() != null) {
                                    ((ImageSelectActivity) getActivity()).showSelectImageDialog(true);
                                }
                                kplRtsAddDialog.dismiss();
                                break;
                            case 1:
                                ARouter.getInstance().build("/score/books_library")
                                        .withString("EXTRA_KLASS_ID", UserCache.getLatestRoomKlassId())
                                        .withBoolean("EXTRA_IS_CHOOSE", true)
                                        .withString("EXTRA_KLASS_TYPE", UserCache.getLatestRoomKlassTypeString())
                                        .withString("EXTRA_FROM", "教室")
                                        .navigation();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("current_module", "教室");
                                params.put("course_type",  UserCache.getLatestRoomKlassTypeString());
                                TrackUtil.trackEvent("uploadMuaic", params, false);
                                kplRtsAddDialog.dismiss();
                                break;
                            case 2:
                                break;
                            case 3:
                                // 同步教室
                                syncScore();
                                break;
                        }
                    }
                });

        kplRtsAddDialog.show();
        // Once shown, the dialog window is given zero padding, full width, content height and
        // bottom gravity.
        Window window = kplRtsAddDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.FILL_PARENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPrepareMessage message) {
        // The reload is asynchronous, so refreshScores broadcasts the page count and index held
        // before the new list arrives.
        getKlassScores(true);
        refreshScores();
    }

    /**
     * 谱子删除事件回调
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteScoreMessage message) {
        refreshScores();
    }

    /**
     * 视频切割偏移事件
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollVideoMessage message) {
        // Passes the video offset to the canvas, which sends it.
        doodleView.sendVideoOffsetData(message.getVideoOffset());
    }

    /**
     * 刷新bar
     */
    public void refreshScores() {
        // Sends the total page count and the current page index through klassRoomMessage.
        klassRoomMessage.sendRefreshScoreData(urls.size(), currentPageIndex);
    }

    /**
     * 同步教室
     *
     * @param b
     */
    @Override
    public void syncScore(boolean b) {
        // Updates the sync status shown in the dialog. When b is false, the dialog is dismissed,
        // refreshAfterLoad is set so sendRefreshAfterLoad runs after the reload, and scores are
        // reloaded keeping the current page.
        if (kplRtsAddDialog != null) {
            kplRtsAddDialog.updateSyncStatus(b);
        }
        if (!b) {
            kplRtsAddDialog.dismiss();
            refreshAfterLoad = true;
            getKlassScores(true);
        }
    }

    /**
     * 禁写
     *
     * @param isForbidDoodle
     */
    @Override
    public void switchForbidDoodle(boolean isForbidDoodle) {
        // Does nothing while the canvas is absent, so the flag also stays unchanged. Unlocking
        // re-enables the canvas and both buttons with their normal icons. Locking only disables
        // the canvas and swaps icons; the buttons' enabled state is left alone, and onClick checks
        // isForbidDoodle to show a notice.
        if (null == doodleView) {
            return;
        }
        this.isForbidDoodle = isForbidDoodle;
        if (!isForbidDoodle) {
            doodleView.setEnableView(true);
            bluePenBtn.setEnabled(true);
            bluePenBtn.setImageResource(R.drawable.kpl_rts_paintbrush_blue_icon);
            playBackBtn.setEnabled(true);
            playBackBtn.setImageResource(R.drawable.kpl_rts_back_yes_icon);
        } else {
            doodleView.setEnableView(false);
            bluePenBtn.setImageResource(R.drawable.kpl_rts_paintbrush_forbid_icon);
            playBackBtn.setImageResource(R.drawable.kpl_rts_back_no_icon);
        }
    }


    @Override
    public void onClick(View v) {
        // Buttons change the index first and let changePages clamp it. Example: on page 0,
        // "previous" moves the index to -1; changePages resets it to 0 and returns without
        // loading. On the last of 3 pages (index 2), "next" moves it to 3; changePages clamps it
        // back to 2 and returns.
        switch (v.getId()) {
            case R.id.previous_page:
                if (currentPageIndex < 0) {
                    currentPageIndex = 0;
                } else {
                    currentPageIndex--;
                    if (indicatorScores.getVisibility() == View.VISIBLE) {
                        indicatorScores.setIndicators(currentPageIndex);
                    }
                    changePages(1, true);
                }
                break;
            case R.id.next_page:
                if (currentPageIndex > urls.size() - 1) {
                    currentPageIndex = urls.size() - 1;
                } else {
                    currentPageIndex++;
                    if (indicatorScores.getVisibility() == View.VISIBLE) {
                        indicatorScores.setIndicators(currentPageIndex);
                    }
                    changePages(0, true);
                }
                break;
            case R.id.ll_blue_pen_btn:
                // The pen button acts only as a notice while writing is locked.
                if (isForbidDoodle) {
                    KplToast.INSTANCE.postInfo("现在老师不让用画笔了哦~");
                }
                break;
            case R.id.ll_play_back_btn: // 撤销
                // Undo runs only when scores are shown and writing is not locked.
                if (isRTSViewShow && !isForbidDoodle) {
                    doodleView.paintBack();
                }
                if (isForbidDoodle) {
                    KplToast.INSTANCE.postInfo("现在老师不让用画笔了哦~");
                }
                break;
            case R.id.ll_help_btn:
                // The popup opens only when OneTouchUtils.isFastClick returns true; otherwise a
                // repeat-click notice is shown.
                if (OneTouchUtils.isFastClick()) {
                    helpPopupWindowShow();
                } else {
                    KplToast.INSTANCE.postInfo("请不要重复点击");
                }
                break;
            case R.id.ll_add_btn:
                if (OneTouchUtils.isFastClick()) {
                    addPopupWindowShow();
                    HashMap<String, Object> params = new HashMap<>();
                    // is_start is true when the current time in seconds is past the class start
                    // timestamp.
                    params.put("is_start", (System.currentTimeMillis() / 1000) - UserCache.getLatestRoomKlassStartTs() > 0);
                    params.put("current_module", "教室");
                    params.put("course_type",  UserCache.getLatestRoomKlassTypeString());
                    TrackUtil.trackEvent("clickSelfmusic", params, false);
                } else {
                    KplToast.INSTANCE.postInfo("请不要重复点击");
                }
                break;
        }
    }

    /**********
     * RTS
     *********/

    @Override
    public boolean onNetWorkChange(boolean isAvailable) {
        // On recovery, a sync-prepare is sent first, then the sync data 50ms later, keeping that
        // order. On loss, the canvas is re-initialised if a session is known and then cleared.
        // Always returns true.
        if (isAvailable) {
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


    /********** 谱与画板分离 *********/

    @Override
    public void getKlassScores(boolean isTransfer) {
        // Asynchronous GET for the current class's scores. Every outcome, success, failure or
        // error, ends in sendRefreshAfterLoad.
        Map<String, Object> params = new HashMap<>();
        netUtil.addParams(params);
        netUtil.get("http://user.example/user_core/api/v2/klass/score/" + UserCache.getLatestRoomKlassId(), new NetCallback<String>(this) {
            @Override
            public void onSuccess(String result, long timeMs) {
                try {
                    // The parsed list replaces url entirely.
                    url = JsonParseUtil.parseScore(result);
                    // 容错，过滤文档里不含图片的document
                    for (int x = 0; x < url.size(); x++) {
                        if (url.get(x).getImage().equals("")) {
                            url.remove(x);
                            x--;
                        }
                    }
                    // With no documents, the canvas is disabled and every paging control and the
                    // score view are hidden behind the empty layout.
                    if (url.size() == 0) {
                        isRTSViewShow = false;
                        doodleView.setEnableView(false); // 禁用画板
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        // 关闭翻页按钮
                        nextPageBtn.setVisibility(View.GONE);
                        previousPageBtn.setVisibility(View.GONE);
                        scoreView.setVisibility(View.GONE);
                        indicatorScores.setVisibility(View.GONE);
                        seekbarScores.setVisibility(View.GONE);
                    } else {
                        isRTSViewShow = true;
                        mEmptyLayout.setVisibility(View.GONE);
                        // 打开翻页按钮
                        nextPageBtn.setVisibility(View.VISIBLE);
                        previousPageBtn.setVisibility(View.VISIBLE);
                        scoreView.setVisibility(View.VISIBLE);
                        // Drawing is re-enabled only when the coach has joined and writing is not
                        // locked.
                        if (isCoachCome && !isForbidDoodle) {
                            // 放开Doodle上面的画板
                            doodleView.setEnableView(true);
                        }
                    }
                    // With an existing document, urls is rebuilt from scratch and keys is
                    // overwritten per position. Existing per-page stroke lists keyed by the MD5 of
                    // the page path are kept, and new pages get empty lists. verifyDeleteScore
                    // then reloads a page that is still valid.
                    if (staveDocument != null) {
                        urls.clear();
                        Map<String, List<Transaction>> hashMap = staveDocument.getTransactionItemMap();
                        for (int x = 0; x < url.size(); x++) {
                            DoodleScoreBean bean = url.get(x);
                            // A document's image field is a semicolon-separated page list. For
                            // example, "a.jpg;b.jpg" adds two pages and sets keys[x] to 2.
                            urls.addAll(Arrays.asList(bean.getImage().split(";")));
                            keys.put(x, bean.getImage().split(";").length);
                        }
                        for (int x = 0; x < urls.size(); x++) {
                            if (!hashMap.containsKey(MD5.getStringMD5(urls.get(x)))) {
                                hashMap.put(MD5.getStringMD5(urls.get(x)), new ArrayList<Transaction>());
                            }
                        }
                        staveDocument.setScoreImageBeans(url); // 设置谱名数组
                        staveDocument.setTransactionItemMap(hashMap); // 设置线数组
                        verifyDeleteScore();
                    } else {
                        HashMap<String, List<Transaction>> commandHashMap = new HashMap<>();
                        for (int x = 0; x < url.size(); x++) {
                            DoodleScoreBean bean = url.get(x);
                            urls.addAll(Arrays.asList(bean.getImage().split(";")));
                            keys.put(x, bean.getImage().split(";").length);
                        }
                        for (int x = 0; x < urls.size(); x++) {
                            commandHashMap.put(MD5.getStringMD5(urls.get(x)), new ArrayList<Transaction>());
                        }
                        // On first load, a new StaveDocument named by the class id is created with
                        // an empty stroke list for each page.
                        staveDocument = new StaveDocument();
                        staveDocument.setsDMName(UserCache.getLatestRoomKlassId()); // 设置doodle id
                        staveDocument.setScoreImageBeans(url); // 设置谱名数组
                        staveDocument.setTransactionItemMap(commandHashMap);
                        if (staveDocument.getScoreImageBeans().size() > 0) {
                            // isTransfer keeps the current page; otherwise loading starts at page
                            // 0.
                            downloadImg(isTransfer ? currentPageIndex : 0);
                            previousPageBtn.setVisibility(View.GONE);
                        }
                    }
                    // 只有一页时关闭翻页按钮
                    if (urls.size() == 1) {
                        nextPageBtn.setVisibility(View.GONE);
                        previousPageBtn.setVisibility(View.GONE);
                    }
                    updateScoresUI();
                } catch (Exception e) {
                    // Any exception while parsing or updating the UI is only printed, and
                    // sendRefreshAfterLoad still runs.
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
     * 计算当前谱子index
     */
    public int calculateIndex(int index) {
        // Adds the page counts of all documents before index. Example: keys {0:3, 1:2} gives 0 for
        // index 0, 3 for index 1 and 5 for index 2. SparseIntArray.get returns 0 for absent keys,
        // so positions without an entry add nothing.
        int startIndex = 0;
        for (int i = 0; i < index; i++) {
            startIndex += keys.get(i);
        }
        return startIndex;
    }

    /**
     * 展示谱子后刷新ui
     */
    @Override
    public void updateScoresUI() {
        // Stores the document count. More than 10 pages shows a disabled seek bar; 10 or fewer
        // shows a page indicator.
        UserCache.setLatestRoomKlassScoreCount(url.size());
        if (urls.size() > 10) {
            // 显示进度条
            indicatorScores.setVisibility(View.GONE);
            seekbarScores.setVisibility(View.VISIBLE);
            seekbarScores.setEnabled(false);
        } else {
            // 显示页码指示器
            seekbarScores.setVisibility(View.GONE);
            indicatorScores.setVisibility(View.VISIBLE);
            indicatorScores.createIndicators(urls.size(), currentPageIndex);
            indicatorScores.setIndicators(currentPageIndex);
        }
    }

    /**
     * 校验删除谱
     */
    public void verifyDeleteScore() {
        // Keeps the current page when it is above 0 and still inside urls. Otherwise the view
        // returns to page 0 with the previous button hidden, which also covers a page removed by a
        // delete.
        if (currentPageIndex > 0 && currentPageIndex < urls.size()) {
            downloadImg(currentPageIndex);
        } else {
            currentPageIndex = 0;
            downloadImg(0);
            previousPageBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 获取下载url,开始下载网络谱
     *
     * @param index
     */
    @Override
    public void downloadImg(int index) {
        // 校验
        if (index < 0) {
            // A negative index is treated as 0.
            index = 0;
        }
        // An index past the end is pulled back to the last page. An index equal to the size
        // returns without loading, so an empty urls with index 0 loads nothing.
        if (index > urls.size()) {
            index = urls.size() - 1;
        }
        if (urls.size() == index) {
            return;
        }
        // The index is committed before the asynchronous load, so paging state moves even if the
        // download later fails.
        currentPageIndex = index;
        String newUrl = SuperShowUtil.formatPath(urls.get(index));
        // 兼容本地谱
        if (newUrl.startsWith("http://")) {
            String newPath = StorageUtil.getWritePath("saas", StorageType.TYPE_IMAGE);
            File file = new File(newPath, MD5.getStringMD5(newUrl) + ".jpg");
            if (file.exists() && file.isFile() && file.length() > 0) {
                updateDoodleUI(file);
            } else {
                NetUtil.getInstance().download(newUrl, newPath, MD5.getStringMD5(newUrl),
                        new NetUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(final File file) {
                                // Download callbacks are moved to the UI thread and dropped once
                                // the fragment is detached. The failure callbacks are empty, so a
                                // failed page keeps showing the previous image.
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
                        });
            }
        } else {
            String newPath = StorageUtil.getWritePath(newUrl, StorageType.TYPE_IMAGE);
            File file = new File(newPath);
            if (file.exists() && file.isFile() && file.length() > 0) {
                updateDoodleUI(file);
            } else {
                GetObjectRequest requestUrl = new GetObjectRequest(Config.bucket(), newUrl);
                OssClientUtil.getOssExecutor().execute(
                        new OssClientUtil.OssDownloadTask(requestUrl, newPath, new OssClientUtil.OnDownloadListener() {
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
     * 处理谱子文件并重制参数
     *
     * @param file
     */
    public void updateDoodleUI(File file) {
        // Decodes the file at its native size in RGB_565, 2 bytes per pixel. If decoding fails, a
        // placeholder drawable is shown and reDownloadScore deletes the file and reloads, so the
        // next attempt fetches it again. The image is then rotated by its EXIF orientation, and
        // the layout is applied on the UI thread.
        if (getActivity() == null) {
            return;
        }
        final Bitmap result;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inScaled = false;
        options.inPurgeable = true;
        options.inPreferQualityOverSpeed = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        Bitmap score = null;
        try {
            score = BitmapFactory.decodeFile(file.getPath(), options);
        } catch (Exception e) {
        }

        // 如果图片解析为空，重新下载图片
        if (score == null) {
            score = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.kpl_score_load_default);
            reDownloadScore(file);
        }

        // 角度处理
        if (setPictureDegreeZero(file.getAbsolutePath(), score) != null) {
            result = setPictureDegreeZero(file.getAbsolutePath(), score);
        } else {
            result = score;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetDoodleParams(result);
            }
        });
    }

    /**
     * 重新下载
     */
    public void reDownloadScore(File file) {
        // Deleting the cached file makes the next downloadImg fetch it again; the reload keeps the
        // current page.
        try {
            if (file != null) {
                file.delete();
            }
            getKlassScores(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重制参数
     */
    public void resetDoodleParams(Bitmap score) {
        // Fits the page into the area below the status bar and a 106dp band. Landscape pages take
        // the full width and are centred vertically. Example: screen width 1080, image 2000x1000,
        // area 1600 gives height 540, top margin (1600-540)/2=530, and paint offsetY of status bar
        // + 56dp + 530.
        doodleHeight = ScreenUtil.screenHeight - statusBarHeight - ScreenUtil.dip2px(106);
        int imageWidth = score.getWidth();
        int imageHeight = score.getHeight();
        if (imageWidth > imageHeight) { // 横向图片
            doodleViewHeight = (ScreenUtil.screenWidth * imageHeight) / imageWidth;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.screenWidth,
                    doodleViewHeight);
            params.leftMargin = 0;
            params.topMargin = doodleHeight - doodleViewHeight > 0 ? (doodleHeight - doodleViewHeight) / 2 : 0;
            // The canvas and the score image share the same layout params so strokes line up with
            // the page. The paint offset is set to the on-screen origin of that area.
            doodleView.setLayoutParams(params);
            scoreView.setLayoutParams(params);
            float offsetX = 0;
            float offsetY = statusBarHeight + ScreenUtil.dip2px(56) + (
                    doodleHeight - doodleViewHeight > 0 ? (doodleHeight - doodleViewHeight) / 2 : 0);
            offsetXXX = offsetX;
            doodleView.setPaintOffset(offsetX, offsetY);
            doodleView.setWidthHeight(ScreenUtil.screenWidth, doodleViewHeight);
        } else { // 纵向图片
            // Portrait pages fill the area height and scale the width. Example: area 1600, image
            // 1000x1500 gives width 1600*1000/1500=1066, under a 1080 screen, so the left margin
            // is 7. A page too wide for the screen is capped at screen width and its height
            // recomputed.
            doodleViewHeight = doodleHeight;
            int tmpWidth = doodleViewHeight * imageWidth / imageHeight;
            if (tmpWidth > ScreenUtil.screenWidth) {
                tmpWidth = ScreenUtil.screenWidth;
                doodleViewHeight = (ScreenUtil.screenWidth * imageHeight) / imageWidth;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tmpWidth, doodleViewHeight);
            params.leftMargin = (ScreenUtil.screenWidth - tmpWidth) / 2;
            doodleView.setLayoutParams(params);
            scoreView.setLayoutParams(params);
            float offsetY = statusBarHeight + ScreenUtil.dip2px(56);
            offsetXXX = (ScreenUtil.screenWidth - tmpWidth) / 2;
            doodleView.setPaintOffset((ScreenUtil.screenWidth - tmpWidth) / 2, offsetY);
            doodleView.setWidthHeight(tmpWidth, doodleViewHeight);
        }
        scoreView.setImageBitmap(score);
    }

    /**
     * 处理图片角度问题
     *
     * @param imagePath
     * @param bitmap
     */
    public Bitmap setPictureDegreeZero(String imagePath, Bitmap bitmap) {
        // EXIF orientations 90, 180 and 270 map to those angles; every other value, and an
        // IOException while reading, gives 0. Returns Bitmap.createBitmap of the whole image
        // rotated by that angle with filtering.
        int degree = 0;
        try {
            // 根据图片的filepath获取到一个ExifInterface的对象，读取图片中相机方向信息
            int ori = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 旋转图片
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
    }

    /**
     * 切换谱子
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchStaveMessage event) {
        if (kplRtsAddDialog != null) {
            kplRtsAddDialog.dismiss();
        }
        // The document index becomes the first page of that document. The page type is 0 when
        // moving forward, 1 when moving back, and -1 when the page is unchanged. With -1,
        // changePages leaves the buttons alone but still clears, reloads and broadcasts.
        int tmpPos = calculateIndex(event.getIndex());
        int type;
        if (tmpPos > currentPageIndex) {
            type = 0;
        } else if (tmpPos < currentPageIndex) {
            type = 1;
        } else {
            type = -1;
        }
        currentPageIndex = tmpPos;
        changePages(type, true);
    }

    /**
     * 翻页
     */
    @Override
    public void changePages(int type, boolean state) {
        // An out-of-range index is clamped and the method returns without loading. Type 0 hides
        // "next" on the last page and shows "previous"; type 1 does the reverse at page 0.
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
            return;
        }
        if (currentPageIndex > urls.size() - 1) {
            currentPageIndex = urls.size() - 1;
            return;
        }
        switch (type) {
            case 0:
                if (currentPageIndex == urls.size() - 1) {
                    nextPageBtn.setVisibility(View.GONE);
                }
                previousPageBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (currentPageIndex == 0) {
                    previousPageBtn.setVisibility(View.GONE);
                }
                nextPageBtn.setVisibility(View.VISIBLE);
                break;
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

        // state is true for local page turns, which clear the local strokes and broadcast the
        // flip. handleCustomeventCommand passes false, so remote flips neither clear nor
        // rebroadcast.
        if (state) {
            doodleView.clear();
        }
        downloadImg(currentPageIndex);
        if (state) {
            masterSendFlipData();
        }
    }

    public int getProgress() {
        // Computes 100/size to 5 decimals, rounded half-even, times (index+1), truncated and
        // clamped to 0..100. Example with 12 pages: index 4 gives 8.33333*5=41.66665, shown as 41,
        // and the last page gives 99.99996, shown as 99. With zero pages the division throws and 0
        // is returned.
        try {
            BigDecimal pageL = new BigDecimal(Double.toString(100));
            BigDecimal pageR = new BigDecimal(Double.toString(urls.size()));
            int pr = pageL.divide(pageR, 5, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(Double.toString(currentPageIndex + 1))).intValue();
            if (pr >= 100) {
                return 100;
            } else if (pr < 0) {
                return 0;
            } else {
                return pr;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * master发送
     */
    private void masterSendFlipData() {
        LogUtil.e("点击了切换乐谱:" + currentPageIndex);
        // The flip is broadcast only while the fragment is attached.
        if (getActivity() != null) {
            klassRoomMessage.sendFlipScoreData(urls.size(), currentPageIndex);
        }
    }

    /***************
     * rts底层IM
     ****************/

    // 控制
    @Override
    public void handleCustomeventCommand(String eventCode, String currentIndex, String totalNum) {
        // Codes arrive as strings, and Integer.parseInt throws NumberFormatException on
        // non-numeric values. "0" sets the page, then reloads scores keeping it.
        switch (eventCode) {
            case "0":
                currentPageIndex = Integer.parseInt(currentIndex);
                // 更换乐谱
                getKlassScores(true);
                break;
            case "1":
                initRtsView();
                // The direction is computed against the old index before it is overwritten. A
                // negative index or a zero total stops here after the fields are already updated.
                int type = Integer.parseInt(currentIndex) > currentPageIndex ? 0 : Integer.parseInt(currentIndex) == currentPageIndex ? -1 : 1; // -1=不变，0=下一页，1=上一页
                currentPageIndex = Integer.parseInt(currentIndex);
                totalPageNum = Integer.parseInt(totalNum);
                if (currentPageIndex < 0 || totalPageNum == 0) {
                    return;
                }
                changePages(type, false); // 翻页
                break;
            case "6": // 禁写画板
                // "1" locks writing; any other value unlocks it.
                switchForbidDoodle("1".equals(currentIndex));
                break;
            case "7": // 点赞
                // These branches cast the host to KlassRoomActivity. For "8", the value "1" turns
                // video off.
                if (getActivity() != null) {
                    ((KlassRoomActivity) getActivity()).openAnimationCommand(currentIndex);
                }
                break;
            case "8": // 断开视频指令
                isForbidVideo = "1".equals(currentIndex);
                if (getActivity() != null) { // 控制视频
                    ((KlassRoomActivity) getActivity()).controlSwitchVideoCommand(!isForbidVideo);
                }
                break;
        }
    }

    @Override
    public void handleJoinCommand(String sessionId, String channelId) {
        // Writing is unlocked on every join command. If the session id changed, observers of the
        // old session are dropped first. A join for a session already joined returns after storing
        // the id; otherwise the canvas is set up and the join starts.
        LogUtil.room("收到加入白板sessionID:" + sessionId);
        isForbidDoodle = false;
        if (!TextUtils.isEmpty(sessionID) && !sessionID.equals(sessionId)) {
            registerRTSObservers(sessionID, false);
        }
        this.sessionID = sessionId;
        if (!TextUtils.isEmpty(joinedSessionId) && joinedSessionId.equals(sessionId)) {
            return;
        }
        initRtsView();
        joinSession(channelId);
    }

    /**********
     * RTS INIT
     *********/

    private RTSChannelStateObserver channelStateObserver = new RTSChannelStateObserver() {
        @Override
        public void onConnectResult(String s, RTSTunnelType rtsTunnelType, long l, int i, String s1) {

        }

        // Any account other than the local one marks the coach as present. coachBoard is set on
        // every join, including the local user's.
        @Override
        public void onUserJoin(String sessionID, RTSTunnelType type, String account) {
            LogUtil.e("白板用户加入" + account);
            if (!account.equals(UserCache.getAccount())) {
                isCoachCome = true;
            }
            coachBoard = true;
        }

        @Override
        public void onUserLeave(String sessionID, RTSTunnelType type, String account, int event) {
            LogUtil.e("白板用户离开:" + account + " code:" + event);
            if (!account.equals(UserCache.getAccount())) {
                isCoachCome = false;
                endSession();
            }
            joinedSessionId = "";
        }

        @Override
        public void onDisconnectServer(String sessionID, RTSTunnelType type) {
            LogUtil.e("执行离开的逻辑:" + joinedSessionId);
            if (null != joinedSessionId && joinedSessionId.length() > 1) {
                endSession();
            }
            joinedSessionId = "";
        }

        @Override
        public void onError(String sessionID, RTSTunnelType type, int event) {
            LogUtil.e("白板用户错误 code:" + event);
            joinedSessionId = "";
        }

        @Override
        public void onNetworkStatusChange(String sessionID, RTSTunnelType type, int event) {
            LogUtil.i("白板监听网络状况值:" + event);
        }

        @Override
        public void onChannelEstablished(String s, RTSTunnelType rtsTunnelType) {

        }
    };

    /**
     * 监听白板数据
     */
    private Observer<RTSTunData> receiveDataObserver = new Observer<RTSTunData>() {
        @Override
        public void onEvent(RTSTunData data) {
            String log;
            try {
                log = new String(data.getData(), 0, data.getLength(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                log = "[parse bytes error]";
            }
            LogUtil.e("接受白板数据Account:" + data.getAccount());
            if (data.getAccount() != null) {
                if (UserCache.getCoachAccid() != null) {
                    if (data.getAccount().equals(UserCache.getCoachAccid())) {
                        TransactionCenter.getInstance().onReceive(sessionID, data.getAccount(), log);
                    }
                }
            }
        }
    };

    /**
     * 注册/注销白板加入/离开状态监听
     */
    private void registerRTSObservers(String sessionId, boolean register) {
        // The same flag registers or unregisters both observers, so callers must pass the session
        // id that was used when registering.
        RTSManager2.getInstance().observeChannelState(sessionId, channelStateObserver, register);
        RTSManager2.getInstance().observeReceiveData(sessionId, receiveDataObserver, register);
    }

    /**
     * 加入画板
     */
    public void joinSession(final String channelId) {
        // Observers are registered again before joining. On success, the joined id is recorded,
        // and the session is left at once when the server's channel id differs from the expected
        // one. Failures and exceptions are only logged.
        LogUtil.e("开始加入白板");
        registerRTSObservers(sessionID, true);
        RTSManager2.getInstance().joinSession(sessionID, true, new RTSCallback<RTSData>() {
            @Override
            public void onSuccess(RTSData rtsData) {
                LogUtil.room("学生加入白板成功,ChannelId:" + rtsData.getChannelId());
                joinedSessionId = sessionID;
                if (!channelId.equals(String.valueOf(rtsData.getChannelId()))) {
                    endSession();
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

    /**
     * 离开画板
     */
    public void endSession() {
        // Leaves the current sessionID. The result is only logged, and joinedSessionId is not
        // cleared here.
        LogUtil.room("学生离开白板执行");
        RTSManager2.getInstance().leaveSession(sessionID, new RTSCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.room("学生离开白板成功");
            }

            @Override
            public void onFailed(int code) {
                LogUtil.room("学生离开白板失败,code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.room("学生离开白板异常," + exception.getMessage());
            }
        });
    }
}
