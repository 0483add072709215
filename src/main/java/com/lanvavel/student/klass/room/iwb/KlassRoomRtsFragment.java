/*
 * Base fragment for a classroom whiteboard screen. It inflates and binds the whiteboard layout,
 * reacts to whiteboard transactions from DoodleView and to EventBus messages, and switches between
 * a normal page view (page buttons plus a dot indicator or seek bar) and an AI score view that
 * hosts a ScoreListFragment. The transaction handler, switchAI and the indicator handlers all read
 * and write shared state: the current page index, the stavesPath page list, and the AI-mode and
 * forbid-doodle flags. Subclasses supply page loading, page changes, doodle locking and score
 * refresh through the abstract methods. A teacher-presence timer, started and stopped by
 * handleOnlineCommand, uploads a report after a configurable timeout unless coachBoard is set.
 */
package com.lanvavel.student.klass.room.iwb;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.ai.score.ScoreListFragment;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.bean.PageScoreBean;
import com.lanvavel.student.klass.room.event.AIScoreFlipMessage;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.CoachDuiJiaoMessage;
import com.lanvavel.student.klass.room.event.DoodelResetMessage;
import com.lanvavel.student.klass.room.event.ExposureLocationMessage;
import com.lanvavel.student.klass.room.event.InitIndatorMessage;
import com.lanvavel.student.klass.room.event.PreNextBiuttonMessage;
import com.lanvavel.student.klass.room.event.SeekBarProgressMessage;
import com.lanvavel.student.klass.room.event.UpdateAIIndicatorMessage;
import com.lanvavel.student.klass.room.iwb.doodle.DoodleView;
import com.lanvavel.student.klass.room.iwb.doodle.Transaction;
import com.lanvavel.student.klass.room.iwb.message.KlassRoomMessage;
import com.lanvavel.student.klass.room.iwb.message.KlassRoomMessageFactory;
import com.lanvavel.student.klass.room.iwb.message.KlassRoomMessageRts;
import com.lanvavel.util.dialog.KplRtsHelpDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class KlassRoomRtsFragment extends BaseFragment implements IRoomRtsListener, DoodleView.CustomEventListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container. ButterKnife must bind before
        // any @BindView field is touched, so every method that uses views assumes onCreateView has
        // already run.
        View v = inflater.inflate(R.layout.fragment_klass_room_rts,container,false);

        ButterKnife.bind(this,v);

        // The cached height is subtracted later in resetAiDoodleParams when the whiteboard height
        // is worked out.
        statusBarHeight = getStatusBarHeight();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For klass type 2 the help button is hidden; for any other type it keeps the visibility
        // set by the layout.
        if(UserCache.getLatestRoomKlassType() == 2){
            helpBtn.setVisibility(View.GONE);
        }
        LogUtil.room("教室Fragment: " + getClass().getSimpleName() + " onActivityCreated()");
    }


    public  KlassRoomMessage getKlassRoomMessage() {
        return klassRoomMessage;
    }

    public void setKlassRoomMessage(KlassRoomMessage klassRoomMessage) {
        this.klassRoomMessage = klassRoomMessage;
    }



    /**
     * The id is stored first and then passed on to onRtsInit together with the rejoin and sync
     * flags.
     */
    public void setSessionID(String sessionID,boolean isReJoin,boolean needSync) {
        this.sessionID = sessionID;

        onRtsInit(sessionID,isReJoin,needSync);
    }

    public void setMessagTypee(int mTypeMessage) {
        // The factory chooses the implementation from the type. Only type 0 is cast to
        // KlassRoomMessageRts, so that cast relies on the factory returning that class for 0.
        klassRoomMessage = KlassRoomMessageFactory.getKlassRoomMessageInstance(mTypeMessage);
        // 类型0时延迟绑定白板视图
        if (mTypeMessage == 0) {
            // klassRoomMessage is read when the task runs, not when it is posted. A second
            // setMessagTypee call inside the 800 ms window therefore changes which object receives
            // doodleView.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((KlassRoomMessageRts)klassRoomMessage).setDoodleView(doodleView);
                }
            },800);
        }
    }


    /**
     * 展示帮助界面
     */
    public void helpPopupWindowShow()
    {
        // This makes the camera help overlay fill its FrameLayout parent before it is shown.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlCameraHelp.setLayoutParams(layoutParams);

        kplRtsHelpDialog = new KplRtsHelpDialog(getActivity(), new KplRtsHelpDialog.HelpDialogClickListener() {

            @Override
            public void onMenuClick(int id) {


                // Only menu id 0 is handled. It shows the overlay, loads a small HTML page whose
                // CSS scales a bundled asset image to the page width, and dismisses the dialog.
                // Any other id leaves the dialog open.
                if (id == 0) {

                    rlCameraHelp.setVisibility(View.VISIBLE);
                    String html = "<html><head><style>img{display: inline;height: auto;max-width: 100%;}</style></head><body><img src=\"file:///android_asset/kpl_camera_help.png\"></body></html>";
                    webviewCameraHelp.loadDataWithBaseURL("", html, "text/html", "utf-8", "");

                    kplRtsHelpDialog.dismiss();
                }
            }
        });
        kplRtsHelpDialog.show();

        // The window attributes are changed after show(). Padding is removed, and the dialog is
        // stretched to full width and pinned to the bottom of the screen.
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

    /**
     * Turning AI off returns at once when it is already off, and nothing happens at all when
     * hasAIScore is false. Turning it on while already on runs the whole setup again. Example:
     * aiModel false, switchAI(false) returns immediately.
     */
    public void switchAI(boolean isAIModel) {
        if(!isAIModel && !aiModel){
            return;
        }
        if(!hasAIScore){
            return;
        }
        aiModel = isAIModel;
        ((KlassRoomActivity) getActivity()).getKlassRoomRtcFragment().setAITeachModel(aiModel);

        if (aiModel) {
            aiScoreList.setVisibility(View.VISIBLE);
            aiPreviousPageBtn.setVisibility(View.VISIBLE);
            aiNextPageBtn.setVisibility(View.VISIBLE);
            previousPageBtn.setVisibility(View.GONE);
            nextPageBtn.setVisibility(View.GONE);

            // The score id of the current page is saved in UserCache and used to create
            // ScoreListFragment. currentPageIndex must be a valid index into stavesPath, or get()
            // throws. commitNow applies the replace synchronously.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            UserCache.setLatestRoomKlassAIScoreId(stavesPath.get(currentPageIndex).getScoreId());
            scoreListFragment = ScoreListFragment.newInstance(stavesPath.get(currentPageIndex).getScoreId());
            transaction.replace(R.id.ai_score_list, scoreListFragment);
            transaction.commitNow();
            // Entering AI mode clears the board. Board input and the pen and playback buttons
            // follow isForbidDoodle.
            doodleView.setEnableView(isForbidDoodle);
            doodleView.clear();
            bluePenBtn.setEnabled(isForbidDoodle);
            playBackBtn.setEnabled(isForbidDoodle);
        } else {
            // The score list fragment is removed only if switchAI has created one earlier.
            if (scoreListFragment != null) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(scoreListFragment);
                transaction.commitNow();
            }

            aiScoreList.setVisibility(View.GONE);
            aiPreviousPageBtn.setVisibility(View.GONE);
            aiNextPageBtn.setVisibility(View.GONE);
            previousPageBtn.setVisibility(View.VISIBLE);
            nextPageBtn.setVisibility(View.VISIBLE);
            // More than 10 pages uses the seek bar with max equal to the page count; otherwise
            // dots are used. Example: 12 pages at index 3 gives a seek bar with max 12 and
            // progress 3, while 8 pages gives 8 dots with the fourth marked.
            if (stavesPath.size() > 10) {
                seekbarScores.setVisibility(View.VISIBLE);
                seekbarScores.setMax(stavesPath.size());
                seekbarScores.setProgress(currentPageIndex);

            } else {
                indicatorScores.setVisibility(View.VISIBLE);
                indicatorScores.createIndicators(stavesPath.size(), currentPageIndex);
            }
            doodleView.setEnableView(isForbidDoodle);
            bluePenBtn.setEnabled(isForbidDoodle);
            playBackBtn.setEnabled(isForbidDoodle);
            // The image for the current page is reloaded on return to normal mode.
            downloadImg(currentPageIndex);
        }
        // After the assignment above, isAIModel equals aiModel, so the persisted mode and the
        // value passed to switchForbidDoodle always agree.
        UserCache.setIsAIModel(aiModel);
        switchForbidDoodle(isAIModel);

    }
    /**
     * Doodle视图大小设置
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoodelResetMessage event) {
        LogUtil.e("重置白板宽高:" + event.getWidth() + " " + event.getHeight());
        resetAiDoodleParams(event.getWidth(), event.getHeight());


    }
    /**
     * Fits the board to the width:height ratio inside the screen height minus the status bar and
     * 106dp, shrinking to the screen width when too wide. Example: 1000 px available and an
     * 800x600 image gives width 1333; on a 1200 px screen this becomes 1200 x 900. Integer
     * division truncates, and a height of 0 divides by zero.
     */
    public void resetAiDoodleParams(int width, int height) {
        int doodleWidth = 0;
        int doodleHeight = 0;
        doodleHeight = ScreenUtil.screenHeight - statusBarHeight - ScreenUtil.dip2px(106);
        doodleWidth = doodleHeight * width / height;
        if(doodleWidth > ScreenUtil.screenWidth){
            doodleWidth = ScreenUtil.screenWidth;
            doodleHeight = ScreenUtil.screenWidth * height / width;
        }
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                doodleWidth,doodleHeight);
        ((FrameLayout.LayoutParams) layoutParams).leftMargin = (ScreenUtil.screenWidth - doodleWidth) / 2;
        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = (int) (ScreenUtil.screenWidth * 0.8);
        doodleView.setLayoutParams(layoutParams);
        doodleView.setWidthHeight(doodleWidth,doodleHeight);
    }

    @OnClick(R.id.empty_view)
    public void closeHelp() {
        rlCameraHelp.setVisibility(View.GONE);
    }


    @OnClick(R.id.ai_next_page)
    public void nextAIScore(){
        // While recording, both AI page buttons only show a toast. Otherwise they post
        // AIScoreFlipMessage, with true for next and false for previous, and leave the flip itself
        // to subscribers.
        if(isRecording){
            KplToast.INSTANCE.postInfo("正在智能教学中，不能翻页");
        }else{
            EventBus.getDefault().post(new AIScoreFlipMessage(true));
        }

    }

    @OnClick(R.id.ai_previous_page)
    public void preAIScore(){
        if(isRecording){
            KplToast.INSTANCE.postInfo("正在智能教学中，不能翻页");
        }else{
            EventBus.getDefault().post(new AIScoreFlipMessage(false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreNextBiuttonMessage event) {
        // Each AI page button follows its own flag, so both can be shown or both hidden.
        if(event.isShowNext()){
            aiNextPageBtn.setVisibility(View.VISIBLE);
        }else{
            aiNextPageBtn.setVisibility(View.GONE);
        }

        if(event.isShowPre()){
            aiPreviousPageBtn.setVisibility(View.VISIBLE);
        }else{
            aiPreviousPageBtn.setVisibility(View.GONE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeekBarProgressMessage event) {
        // Seek bar progress goes to updateDoodleViewOffset, which is empty in this class.
        updateDoodleViewOffset(event.getProgress());
    }

    /**
     * The show=true variant runs locally first. The request is then posted with
     * sync_homework_score 0, and only a successful reply runs the show=false variant. The error
     * and failure callbacks do nothing.
     */
    public void syncScore(){
        syncScore(true);
        syncScoreNew(0);
    }

    private void syncScoreNew(int show) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("klass_id", UserCache.getLatestRoomKlassId());
        params.put("sync_homework_score", show);
        netUtil.addParams(params);
        netUtil.post("http://api.example/user_zeus/api/v2/klass/sync_pre_scores", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                syncScore(false);
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });

    }

    @Override
    public void onCustomEventListener(final Transaction mTransaction) {
        // A detached fragment drops the transaction. Otherwise all state changes below run on the
        // UI thread, whatever thread delivered the callback.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("白板消息：" + mTransaction.getType());
                int direction;
                // Types not listed, including 3, are ignored.
                switch (mTransaction.getType()) {
                    case 0: //初次同步白板
                        currentPageIndex = mTransaction.getCurrentPageNum();
                        getKlassScores(true);
                        break;
                    //翻页
                    case 1:
                        // Direction code: -1 for the same page, 0 for forward, 1 for backward. It
                        // is computed before currentPageIndex is overwritten; for example, going
                        // from 3 to 5 gives 0.
                        if (mTransaction.getCurrentPageNum() == currentPageIndex) {
                            direction = -1;
                        } else if (mTransaction.getCurrentPageNum() > currentPageIndex) {
                            direction = 0;
                        } else {
                            direction = 1;
                        }
                        currentPageIndex = mTransaction.getCurrentPageNum();
                        totalPageNum = mTransaction.getPageCount();
                        // A negative index or zero page count stops here, after the fields above
                        // have already been updated, and no page change happens.
                        if (currentPageIndex < 0 || totalPageNum == 0) {
                            return;
                        }
                        changePages(direction,false);
                        break;
                    //下课结束
                    case 2:

                        // The finished flag is set before the RTC fragment's onBackPressed(true)
                        // closes the room.
                        UserCache.setIsFinishKlass(true);
                        KplToast.INSTANCE.postInfo("下课啦");
                        if (getActivity() != null) {
                            ((KlassRoomActivity) getActivity()).getKlassRoomRtcFragment().onBackPressed(true);
                        }
                        break;
                    case 4:
                        //发送底层视频控制通知，通知视频关闭或者打开
                        EventBus.getDefault().post(new CoachCloseVideoMessage(mTransaction.isDataBool()));

                        break;

                    case 5:
                        //对焦坐标
                        EventBus.getDefault().post(new ExposureLocationMessage(mTransaction.getxScale(), mTransaction.getyScale()));

                        break;
                    case 6:
                        //老师打开关闭用户作答

                        switchForbidDoodle(mTransaction.isDataBool());
                        break;

                    case 7:
                        //播放动画指令
                        ((KlassRoomActivity) getActivity()).openAnimationCommand(mTransaction.getGifId());
                        break;
                    case 8://后台禁用视频
                        // isForbidVideo is kept public so other code can read the latest backend
                        // setting.
                        isForbidVideo = mTransaction.isDataBool();
                        if (getActivity() != null) {
                            ((KlassRoomActivity) getActivity()).controlSwitchVideoCommand(isForbidVideo);
                        }
                        break;
                    case 9:
                        //后台控制视频关闭或打开
                        if (getActivity() != null) {
                            ((KlassRoomActivity) getActivity()).handleVideo(mTransaction.isDataBool());
                        }
                        break;
                }
            }
        });

    }

    /**
     * The flag is only stored and read back here; nothing in this class acts on it.
     */
    public void sethowSyncScoresButton(boolean isShow) {
        isshowSyncScoresButton = isShow;
    }

    public boolean getShowSyncScoresButton() {
        return isshowSyncScoresButton;
    }


    /**
     * Empty in this class. Like handleCustomeventCommand and handleJoinCommand, it does nothing
     * unless overridden.
     */
    public void clearPaint() {
    }

    public void handleCustomeventCommand(String cmdType, String x, String y) {

    }

    public void handleJoinCommand(String type, String isStartInput) {

    }

    /**
     * The string code is mapped to a status: "0" gives 1 (teacher left), "1" gives 0 (teacher
     * entered), "2" gives 2. Any other string gives -1, and no case matches.
     */
    public void handleOnlineCommand(String type, int online) {
        int status = -1;
        switch (type) {
            case "0":
                status = 1;
                break;
            case "1":
                status = 0;
                break;
            case "2":
                status = 2;
                break;
        }

        switch (status) {
            case 1://老师离开频道
                startConnectTimer();

                // When the teacher leaves during AI mode, the screen falls back to the page view.
                if(aiModel){
                    switchAI(false);
                }

                break;
            case 0:
                //老师进入频道
                stopConnectTimer();

                break;
            case 2:
                // Status 2 starts the same timer as a teacher leaving, but does not leave AI mode.
                startConnectTimer();

                break;
        }
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    /**
     * When the timeout fires, a report with code 6 is uploaded for the current klass, unless
     * coachBoard is set at that moment.
     */
    class TimeRunnable implements Runnable{

        @Override
        public void run() {
            if (!coachBoard) {
                NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 6, 0, 0);
            }
        }
    }
    TimeRunnable connectTask;
    public void startConnectTimer() {
        // A single runnable is reused, so stopConnectTimer removes every pending post of it. Each
        // start call adds one more pending post without removing earlier ones.
        if (connectTask == null) {
            connectTask = new TimeRunnable();
        }
        // The timeout is stored in seconds. With the default of 20, the delay is 20000 ms.
        getHandler().postDelayed(connectTask, Prefs.getInt("Audio_Connect_Timeout", 20) * 1000);

    }

    private void stopConnectTimer() {
        if (connectTask != null) {
            getHandler().removeCallbacks(connectTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending task stops the report from firing after the fragment is gone.
        stopConnectTimer();
    }
    /**
     * 总页数变化时，更新指示器UI
     * @param messagem
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitIndatorMessage messagem) {
        int totalPage = messagem.getSize();
        // This uses the same 10-page threshold as switchAI. Here the seek bar is reset to 0 and
        // disabled, and hidden controls become INVISIBLE, so they keep their layout space.
        if (totalPage > 10) {
            indicatorScores.setVisibility(View.INVISIBLE);
            seekbarScores.setVisibility(View.VISIBLE);
            seekbarScores.setMax(totalPage);
            seekbarScores.setProgress(0);
            seekbarScores.setEnabled(false);
        } else {
            seekbarScores.setVisibility(View.INVISIBLE);
            indicatorScores.setVisibility(View.VISIBLE);
            indicatorScores.createIndicators(totalPage, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAIIndicatorMessage message) {
        // The new index is shown on whichever page control is currently visible.
        updateAIScoresUI(message.getCurrentPageIndex());

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoachDuiJiaoMessage message) {
        // This relies on setMessagTypee having created klassRoomMessage before the focus message
        // arrives.
        klassRoomMessage.sendExposureData(message.getX(),message.getY());

    }

    public void updateDoodleViewOffset(int currentPageIndex) {

    }

    public void updateScoresUI() {
    }

    public void syncScore(boolean show) {
    }

    public void updateAIScoresUI(int currentPageIndex) {
        // Each control is updated only while visible. A failure while setting seek bar progress is
        // printed and ignored.
        if (indicatorScores.getVisibility() == View.VISIBLE) {
            indicatorScores.setIndicators(currentPageIndex);
        }
        try {
            if (seekbarScores.getVisibility() == View.VISIBLE) {
                seekbarScores.setProgress(currentPageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called with true on the initial board sync. Subclasses load the page list into stavesPath.
     */
    public abstract void getKlassScores(boolean sync);

    /**
     * direction uses the codes computed in the transaction handler: -1 same page, 0 forward, 1
     * backward.
     */
    public abstract void changePages(int direction, boolean changeByScoreUI);

    public abstract void switchForbidDoodle(boolean isForbid);

    /**
     * Set when the room is to hear the new page count only after the score reload has finished.
     */
    protected boolean refreshAfterLoad = false;

    public abstract void refreshScores();

    /**
     * One-shot: the flag is cleared before refreshScores runs, so a refresh that calls this again
     * does not repeat.
     */
    protected void sendRefreshAfterLoad() {
        if (refreshAfterLoad) {
            refreshAfterLoad = false;
            refreshScores();
        }
    }
    /**
     * Empty in this class. switchAI calls it with the current index when leaving AI mode.
     */
    public void downloadImg(int currentPageIndex) {
    }


    /**
     * ButterKnife fills these views in onCreateView; they are null before that.
     */
    @BindView(R.id.seekbar_scores)
    SeekBar seekbarScores;
    @BindView(R.id.indicator_scores)
    CircleIndicator indicatorScores;
    @BindView(R.id.view_botttom)
    View viewBottom;
    @BindView(R.id.doodle_view)
    DoodleView doodleView;
    @BindView(R.id.previous_page)
    ImageButton previousPageBtn;
    @BindView(R.id.next_page)
    ImageButton nextPageBtn;
    @BindView(R.id.ai_previous_page)
    ImageButton aiPreviousPageBtn;
    @BindView(R.id.ai_next_page)
    ImageButton aiNextPageBtn;
    @BindView(R.id.help_btn)
    ImageView helpBtn;
    @BindView(R.id.ll_help_btn)
    LinearLayout llHelpBtn;
    @BindView(R.id.play_back_btn)
    ImageView playBackBtn;
    @BindView(R.id.ll_play_back_btn)
    LinearLayout llPlayBackBtn;
    @BindView(R.id.ll_blue_pen_btn)
    LinearLayout llBluePenBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.ll_add_btn)
    LinearLayout llAddBtn;
    @BindView(R.id.rl_camera_help)
    RelativeLayout rlCameraHelp;
    @BindView(R.id.webview_camera_help)
    WebView webviewCameraHelp;
    @BindView(R.id.blue_pen_btn)
    ImageView bluePenBtn;

    @BindView(R.id.doodle_root)
    FrameLayout doodleRoot;
    @BindView(R.id.doodle_scroll)
    ScrollView mDoodleScroll;
    @BindView(R.id.control_layout)
    LinearLayout mControlLayout;
    @BindView(R.id.score_view)
    ImageView scoreView;
    @BindView(R.id.ai_score_list)
    FrameLayout aiScoreList;
    @BindView(R.id.ai_score_tip)
    TextView aiScoreTip;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyLayout;

    public KlassRoomMessage klassRoomMessage;
    /**
     * Passed to the board's setEnableView and used to enable the pen and playback buttons in both
     * modes.
     */
    protected boolean isForbidDoodle = false;
    protected boolean isRecording = false;
    /**
     * switchAI does nothing while this is false.
     */
    public boolean hasAIScore = false;
    protected boolean aiModel;
    /**
     * Zero-based index into stavesPath. The board transactions overwrite it on initial sync and on
     * every page flip.
     */
    protected int currentPageIndex = 0;
    protected int totalPageNum = 0;
    public List<PageScoreBean> stavesPath = new ArrayList<>();
    private String sessionID;
    private KplRtsHelpDialog kplRtsHelpDialog;
    private ScoreListFragment scoreListFragment;
    public int statusBarHeight = 0;
    public boolean isForbidVideo = false;
    /**
     * When true, the timeout task skips its upload.
     */
    public boolean coachBoard = false;





    private boolean isshowSyncScoresButton;


}
