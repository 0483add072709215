/*
 * Abstract classroom fragment for a multi-room lesson that shows a shared doodle board and a
 * "ding" bar placed below the video area. Whiteboard custom events arrive as Transaction objects
 * in onCustomEventListener. They are moved to the UI thread and routed by type to page changes,
 * score loading, lesson end, video control, doodle locking or gif animations. Gif ids are queued
 * in animationLists and played one at a time, from a local file or after an OSS download, and each
 * finished one is reported to the server. Online status commands start or cancel a connect
 * timeout, and subclasses supply changePages, switchForbidDoodle and getKlassScores.
 */
package com.lanvavel.student.klass.multiroom.iwb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.event.DingShowMessage;
import com.lanvavel.student.klass.event.DingSwitchMessage;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomActivity;
import com.lanvavel.student.klass.room.bean.AnimationGifBean;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.ExposureLocationMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;
import com.lanvavel.student.klass.room.iwb.IRoomRtsListener;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.Transaction;
import com.lanvavel.student.klass.room.iwb.message.KlassRoomMessage;
import com.lanvavel.student.klass.room.iwb.message.KlassRoomMessageFactory;
import com.lanvavel.student.klass.room.iwb.message.KlassRoomMessageRts;
import com.lanvavel.student.klass.room.util.JsonParseUtil;
import com.lanvavel.util.dialog.KplRtsHelpDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * fragment - KlassRoomMulti rts
 */
public abstract class KlassRoomRtsMultiFragment extends BaseFragment implements IRoomRtsListener, DoodleView.CustomEventListener {
    /**
     * Read by TimeRunnable when the timeout fires; while true, the timeout upload is skipped.
     */
    public boolean coachBoard;
    /**
     * Created lazily on the first startConnectTimer and then reused, so one removeCallbacks in
     * stopConnectTimer cancels every pending post of it.
     */
    TimeRunnable connectTask;
    @BindView(R.id.play_back_btn)
    ImageView playBackBtn;
    @BindView(R.id.ll_play_back_btn)
    LinearLayout llPlayBackBtn;
    @BindView(R.id.blue_pen_btn)
    ImageView bluePenBtn;
    @BindView(R.id.ll_blue_pen_btn)
    LinearLayout llBluePenBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.ll_add_btn)
    LinearLayout llAddBtn;
    @BindView(R.id.help_btn)
    ImageView helpBtn;
    @BindView(R.id.ll_help_btn)
    LinearLayout llHelpBtn;
    @BindView(R.id.gif_drawable_view)
    GifImageView mGifDrawableView;
    @BindView(R.id.previous_page)
    ImageButton previousPageBtn;

    @BindView(R.id.next_page)
    ImageButton nextPageBtn;
    @BindView(R.id.rl_camera_help)
    RelativeLayout rlCameraHelp;
    @BindView(R.id.webview_camera_help)
    WebView webviewCameraHelp;
    @BindView(R.id.rl_teacher_ding)
    RelativeLayout rlTeacherDing;
    @BindView(R.id.tv_teacher_ding)
    TextView tvTeacherDing;
    @BindView(R.id.tv_teacher_dinging)
    TextView tvTeacherDinging;
    @BindView(R.id.doodle_view)
    DoodleView doodleView;
    @BindView(R.id.doodle_root)
    FrameLayout doodleRoot;
    @BindView(R.id.indicator_scores)
    CircleIndicator indicatorScores;
    @BindView(R.id.score_view)
    ImageView scoreView;
    @BindView(R.id.seekbar_scores)
    SeekBar seekbarScores;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyLayout;
    @BindView(R.id.control_layout)
    LinearLayout mControlLayout;

    private GifDrawable gifDrawable;
    private KplRtsHelpDialog kplRtsHelpDialog;
    /**
     * Holds the last value received in a type 8 transaction, which is also forwarded to the host
     * activity.
     */
    public boolean isForbidVideo = false;

    private boolean isshowSyncScoresButton;

    public KlassRoomMessage klassRoomMessage;
    private String sessionID;

    /**
     * Both page fields are overwritten by incoming transactions, and currentPageIndex is compared
     * with the new page to work out the direction of a type 1 page change.
     */
    protected int currentPageIndex = 0;
    protected int totalPageNum = 0;
    /**
     * Replaced as a whole when downloadAnimationGif succeeds; until then it is empty, so every
     * queued id falls through showAnimation and is skipped.
     */
    private List<AnimationGifBean> animationGifBeans = new ArrayList<>();
    /**
     * Queue of gif ids whose head is the gif being shown or downloaded; entries are removed only
     * from index 0, by playNextAnimation.
     */
    private CopyOnWriteArrayList<Integer> animationLists = new CopyOnWriteArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_klass_room_multi_rts, container, false);
        ButterKnife.bind(this, mRoot);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(30));
        // The cached video height factor is multiplied by the screen width, e.g. 1080 px × 0.5625
        // = 607 px, so the 30 dp bar starts just below a video of that height.
        params.topMargin = (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight());
        rlTeacherDing.setLayoutParams(params);
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For klass type 2 the help button is hidden; it stays visible for every other type.
        if (UserCache.getLatestRoomKlassType() == 2) {
            helpBtn.setVisibility(View.GONE);
        }
        LogUtil.room("教室Fragment: " + getClass().getSimpleName() + " onActivityCreated()");
    }

    public KlassRoomMessage getKlassRoomMessage() {
        return klassRoomMessage;
    }

    public void setKlassRoomMessage(KlassRoomMessage klassRoomMessage) {
        this.klassRoomMessage = klassRoomMessage;
    }

    /**
     * Stores the id, then immediately runs onRtsInit with it; the third argument is always false
     * from here.
     */
    public void setSessionID(String sessionID, boolean leaveChatRoom) {
        this.sessionID = sessionID;
        onRtsInit(sessionID, leaveChatRoom, false);
    }

    public void setMessagTypee(int type) {
        // The factory result replaces any message object set earlier through setKlassRoomMessage.
        klassRoomMessage = KlassRoomMessageFactory.getKlassRoomMessageInstance(type);
        if (type == 0) {
            // The Runnable reads the klassRoomMessage field when it runs, 800 ms later, not when
            // it is posted, so a replacement made within that time is the object that gets cast
            // and given the doodle view.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((KlassRoomMessageRts) klassRoomMessage).setDoodleView(doodleView);
                }
            }, 800);
        }
    }

    /**
     * Places the camera help overlay below the video area, then opens a bottom sheet; only menu
     * index 0 does anything, and it shows the overlay and closes the sheet.
     */
    public void helpPopupWindowShow() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight());
        rlCameraHelp.setLayoutParams(params);
        kplRtsHelpDialog = new KplRtsHelpDialog(getActivity(), new KplRtsHelpDialog.HelpDialogClickListener() {
            @Override
            public void onMenuClick(int i) {
                if (i == 0) {
                    rlCameraHelp.setVisibility(View.VISIBLE);
                    // The inline style caps the image at the WebView width (max-width 100%) while
                    // keeping its aspect ratio (height auto).
                    String data = "<html><head><style>img{display: inline;height: auto;max-width: 100%;}" +
                            "</style></head>" +
                            "<body><img src=\"file:///android_asset/kpl_camera_help.png\"></body></html>";
                    webviewCameraHelp.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
                    kplRtsHelpDialog.dismiss();
                }
            }
        });
        kplRtsHelpDialog.show();
        // The window attributes are changed after show(), and the dialog is made full width,
        // bottom aligned and without decor padding.
        Window dialogWindow = kplRtsHelpDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DingSwitchMessage dingSwitchMessage) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(30));
        // Four cases: camera closed and at top gives 0; camera open and at top gives 30 dp; when
        // not at top, the bar goes below the video whatever the camera state is.
        int paddingTop;
        if (dingSwitchMessage.isCameraClose()) {
            if (dingSwitchMessage.isTop()) {
                paddingTop = 0;
            } else {
                paddingTop = (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight());
            }
        } else {
            if (dingSwitchMessage.isTop()) {
                paddingTop = ScreenUtil.dip2px(30);
            } else {
                paddingTop = (int) (ScreenUtil.screenWidth * UserCache.getVideoRealHeight());
            }
        }
        params.topMargin = paddingTop;
        rlTeacherDing.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DingShowMessage dingShowMessage) {
        rlTeacherDing.setVisibility(dingShowMessage.isShow() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_help_btn)
    public void showDingTuTu() {
        // The cast assumes the host activity is a MultiKlassRoomActivity. The coach account comes
        // from preferences and defaults to an empty string.
        if (getActivity() != null) {
            ((MultiKlassRoomActivity) getActivity()).showDingTuTu();
            MessageHelper.getInstance().sendOpenTeacherMic(Prefs.getString("COACH_ACCID", "")
                    , "1", UserCache.getLatestRoomKlassId());
            tvTeacherDing.setVisibility(View.GONE);
            tvTeacherDinging.setVisibility(View.VISIBLE);
            // Each tap posts its own 15 second restore, so the restore from an earlier tap can
            // bring the label back before a later tap's 15 seconds are over.
            tvTeacherDinging.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvTeacherDing.setVisibility(View.VISIBLE);
                    tvTeacherDinging.setVisibility(View.GONE);
                }
            },15000);
        }
    }

    @OnClick(R.id.close_img)
    public void closeHelp() {
        rlCameraHelp.setVisibility(View.GONE);
    }

    public abstract void changePages(int index, boolean smoothScroll);

    /**
     * Hook for subclasses, called with true before the sync request and with false only when it
     * succeeds; on an error or failure no false call follows.
     */
    public void syncScore(boolean syncFinished) {
    }

    /**
     * Records a tracking event, then posts to the sync endpoint for the current klass id with an
     * empty parameter map.
     */
    public void syncScore() {
        syncScore(true);
        HashMap<String, String> paramsJsonObject = new HashMap<>();
        paramsJsonObject.put("course_type", UserCache.getLatestRoomKlassTypeString());
        paramsJsonObject.put("courseID", UserCache.getLatestRoomKlassId());
        paramsJsonObject.put("teacherID", "");
        paramsJsonObject.put("current_module", "教室");
        paramsJsonObject.put("teachername", "");
        paramsJsonObject.put("courseTitle", "");
        TrackUtil.trackEvent("synchroMusic", paramsJsonObject, true);
        netUtil.addParams(new HashMap<String, String>());
        netUtil.post("http://api.example/api/klasses/" + UserCache.getLatestRoomKlassId() + "/sync_previous_klass_scores", getActivity(), new NetCallback<String>(KlassRoomRtsMultiFragment.this) {
            @Override
            public void onSuccess(String success, long t) {
                syncScore(false);
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    public void registerObservers(boolean register) {
    }

    public void handleJoinCommand(String from, String account) {
    }

    public void handleCustomeventCommand(String from, String attachStr, String account) {
    }

    // "1" stops the connect timeout timer, "0" and "2" start it
    public void handleOnlineCommand(String status, int index) {
        // Any status other than "0", "1" or "2" leaves model at -1 and does nothing; a null status
        // throws a NullPointerException from the string switch.
        int model = -1;
        switch (status) {
            case "0":
                model = 1;
                break;
            case "1":
                model = 0;
                break;
            case "2":
                model = 2;
        }

        switch (model) {
            case 0:
                stopConnectTimer();
                break;
            case 1:
                startConnectTimer();
                break;
            case 2:
                startConnectTimer();
                break;
            default:
        }
    }

    @Override
    public void onCustomEventListener(final Transaction mTransaction) {
        // With no host activity the event is dropped, because the dispatch runs through
        // Activity.runOnUiThread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (mTransaction.getType()) {
                    case 0:
                        currentPageIndex = mTransaction.getCurrentPageNum();
                        getKlassScores(true);
                        break;
                    case 1:
                        // Direction is worked out before the index is overwritten: the same page
                        // gives -1, a higher page gives 0 and a lower one gives 1; e.g. current 2
                        // and new 3 gives 0, while new 1 gives 1.
                        int direction = 1;
                        if (mTransaction.getCurrentPageNum() == currentPageIndex) {
                            direction = -1;
                        } else if (mTransaction.getCurrentPageNum() > currentPageIndex) {
                            direction = 0;
                        }
                        // Both fields are stored before the validity check, so a negative page or
                        // a zero page count is kept even though changePages is skipped.
                        currentPageIndex = mTransaction.getCurrentPageNum();
                        totalPageNum = mTransaction.getPageCount();
                        if (currentPageIndex < 0 || totalPageNum == 0) {
                            return;
                        }
                        changePages(direction, false);
                        break;
                    case 2:
                        // A type 2 transaction marks the lesson finished, shows a toast, and asks
                        // the RTC fragment of the host activity to go back.
                        UserCache.setIsFinishKlass(true);
                        KplToast.INSTANCE.postInfo("下课啦");
                        if (getActivity() != null) {
                            ((MultiKlassRoomActivity) getActivity()).getKlassRoomRtcFragment().onBackPressed(true);
                        }
                        break;
                    // No case handles type 3; it and any other unlisted type fall to the empty
                    // default.
                    case 4:
                        EventBus.getDefault().post(new CoachCloseVideoMessage(mTransaction.isDataBool()));
                        break;
                    case 5:
                        EventBus.getDefault().post(new ExposureLocationMessage(mTransaction.getxScale(), mTransaction.getyScale()));
                        break;
                    case 6:
                        switchForbidDoodle(mTransaction.isDataBool());
                        break;
                    case 7:
                        openAnimationCommand(mTransaction.getGifId());
                        break;
                    case 8:
                        isForbidVideo = mTransaction.isDataBool();
                        if (getActivity() != null) {
                            ((MultiKlassRoomActivity) getActivity()).controlSwitchVideoCommand(isForbidVideo);
                        }
                        break;
                    case 9:
                        if (getActivity() != null) {
                            ((MultiKlassRoomActivity) getActivity()).handleVideo(mTransaction.isDataBool() ? true : false);
                        }
                        break;
                    default:
                }
            }
        });
    }

    public abstract void switchForbidDoodle(boolean isForbidable);

    public abstract void getKlassScores(boolean showIndicator);

    /**
     * On success the parsed list replaces animationGifBeans; errors and failures leave the
     * previous list in place.
     */
    public void downloadAnimationGif() {
        netUtil.addParams(new HashMap<String, String>());
        netUtil.get("http://api.example/user_core/api/v2/animations", new NetCallback<String>(KlassRoomRtsMultiFragment.this) {
            @Override
            public void onSuccess(String success, long t) {
                animationGifBeans = JsonParseUtil.parseAnimation(success);
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    private void showAnimation(final int gifId) {
        // Linear search by id in which the first matching bean wins; an id with no match falls
        // through to the loop's end and is skipped.
        for (int index = 0; index < animationGifBeans.size(); index++) {
            if (gifId == animationGifBeans.get(index).getId()) {
                // The bean's file path serves both as the OSS object key and as the relative path
                // of the local cache file, so a download lands where the next lookup checks.
                String path = StorageUtil.getWritePath(animationGifBeans.get(index).getFilepath(), StorageType.TYPE_IMAGE);
                File file = new File(path);
                // A missing or zero-length file is treated as not cached and is downloaded again.
                if (file.exists() && file.isFile() && file.length() > 0) {
                    showAnimationFile(gifId, file);
                    return;
                }
                GetObjectRequest get = new GetObjectRequest(Config.bucket(), animationGifBeans.get(index).getFilepath());
                OssClientUtil.getOssExecutor().submit(new OssClientUtil.OssDownloadTask(get, path, new OssClientUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        // The download listener may run off the main thread, so playback is moved
                        // to the UI thread; without a host activity the callback returns at once.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showAnimationFile(gifId, file);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed() {
                        // A failed download advances the queue, so the next id can still play.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playNextAnimation();
                                }
                            });
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }
                }));
                return;
            }
        }
        // An id that cannot play must not block the queue behind it.
        playNextAnimation();
    }

    private void playNextAnimation() {
        // For example, with the queue at [5, 7, 9], finishing 5 leaves [7, 9] and starts 7; when
        // the last entry is removed, nothing further plays.
        if (animationLists.size() > 0) {
            animationLists.remove(0);
        }
        if (animationLists.size() > 0) {
            showAnimation(animationLists.get(0));
        }
    }

    public void showAnimationFile(final int gifId, File file) {
        mGifDrawableView.setVisibility(View.VISIBLE);

        try {
            // The old drawable is dropped before decoding, so a decode failure leaves the field
            // null and the view hidden.
            gifDrawable = null;
            gifDrawable = new GifDrawable(file);
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be decoded hides the view and moves on to the next queued id.
            mGifDrawableView.setVisibility(View.GONE);
            playNextAnimation();
            return;
        }
        mGifDrawableView.setImageDrawable(gifDrawable);
        gifDrawable.addAnimationListener(new AnimationListener() {
            protected void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public void onAnimationCompleted(int loopNumber) {
                mGifDrawableView.setVisibility(View.GONE);
                // On completion the head entry is dropped, then the next queued id (the new head)
                // plays, if any remain. The gift is reported for the gif that just finished.
                playNextAnimation();
                noteReceiveGift(gifId);
            }
        });
    }

    public void openAnimationCommand(String gifId) {
        try {
            // The id is always appended; if the queue was empty nothing is playing, so the gif
            // starts at once. A non-numeric id throws inside the try and the command is dropped.
            int id = Integer.parseInt(gifId);
            // For example, while 5 is playing the queue is [5], adding 7 makes it [5, 7], and 7
            // waits until 5 completes.
            animationLists.add(id);
            if (animationLists.size() == 1) {
                showAnimation(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the klass id and the played animation id; all three result callbacks are empty, so
     * the outcome is ignored.
     */
    public void noteReceiveGift(final int animationId) {
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("klass_id", UserCache.getLatestRoomKlassId());
        stringStringMap.put("animation_id", animationId + "");
        netUtil.addParams(stringStringMap);
        netUtil.post("http://api.example/api/klass_animations", new NetCallback<String>(this) {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onSuccess(String success, long t) {

            }
        });
    }

    public void sethowSyncScoresButton(boolean showSyncScoresButton) {
        isshowSyncScoresButton = showSyncScoresButton;
    }

    public boolean getShowSyncScoresButton() {
        return isshowSyncScoresButton;
    }

    public void clearPaint() {
        // The null check covers calls made before ButterKnife has bound the views in onCreateView.
        if (doodleView != null) {
            doodleView.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout so TimeRunnable cannot upload after the fragment is gone.
        stopConnectTimer();
    }

    /**
     * The timeout is read from preferences in seconds and defaults to 20, so 20 × 1000 = 20000 ms.
     * A start does not remove an earlier pending post, so two starts without a stop lead to two
     * runs.
     */
    public void startConnectTimer() {
        if (connectTask == null) {
            connectTask = new TimeRunnable();
        }
        getHandler().postDelayed(connectTask,
                Prefs.getInt("Audio_Connect_Timeout", 20) * 1000);
    }

    //取消连接超时计时
    private void stopConnectTimer() {
        if (connectTask != null) {
            getHandler().removeCallbacks(connectTask);
        }
    }

    /**
     * When it fires and coachBoard is false, uploads an entry for the current klass id with the
     * arguments 6, 0, 0; it does not re-post itself.
     */
    class TimeRunnable implements Runnable {

        @Override
        public void run() {
            if (!coachBoard) {
                NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 6, 0, 0);
            }
        }
    }
}
