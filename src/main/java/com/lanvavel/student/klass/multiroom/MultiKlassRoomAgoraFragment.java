/*
 * Runs the live audio and video of a multi-student class room on the Agora RTC engine, reading and
 * writing state held by the parent room fragment, such as the coach and student layouts, the
 * quality values and the isChangeChannel and isTeacherOpen flags. onActivityCreated loads the
 * audio thresholds from Prefs, then onVideoInit leads through initVideo to initAgoraEngine, which
 * creates the engine, binds the local camera, joins the channel with a stored token and mutes
 * classmates and the coach's audio. The event handler reacts to the coach uid for video and
 * presence, moves view work onto the UI thread, and keeps delay and loss windows that are reported
 * upstream. onVideoQuit and onChangeChannel leave the channel and destroy the engine, while
 * onError rebuilds it.
 */
package com.lanvavel.student.klass.multiroom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.event.DingShowMessage;
import com.lanvavel.student.klass.event.FinishChatRoomMessage;
import com.lanvavel.student.klass.room.bean.NetStatusBean;
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.CoachComeMessage;
import com.lanvavel.student.klass.room.event.CoachLeaveMessage;
import com.lanvavel.util.DialogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiKlassRoomAgoraFragment extends MultiKlassRoomRtcFragment {
    /**
     * The one live engine. It is set to null after every destroy, so onError can tell that a quit
     * or a channel change has already torn it down.
     */
    private RtcEngine mRtcEngine;
    /**
     * Re-read from Prefs on each init. When true, the audio profile, client role, channel profile
     * and video quality setup are all skipped.
     */
    private boolean agora_is_communication;
    /**
     * Coach renderer, rebuilt by setupRemoteVideo each time the coach's first video frame is
     * decoded. CoachCloseVideoMessage toggles it.
     */
    private SurfaceView surfaceViewCoach;
    private SurfaceView surfaceViewStudent;
    /**
     * Own uid, used to join the channel and to skip self in the classmate mute loop. It is parsed
     * from a Prefs string that defaults to "1".
     */
    private int studentUid;
    /**
     * The only remote uid whose join, leave, mute and first-frame events change the UI.
     */
    private int coachUid;

    /**
     * A window opens at the first report over the delay limit. From then on, delayCount counts
     * every report and delayTime counts only the reports over the limit.
     */
    private int delayCount = 0;//超过延迟的次数
    private int delayTime = 0;//超过延迟的时间
    /**
     * In seconds. It is multiplied by 1000 before being compared with the delay in milliseconds
     * that the SDK reports.
     */
    public  int agora_audio_delay_time;//延迟的时间
    /**
     * Number of bad reports within one 30-report window needed before a delay or loss upload is
     * sent.
     */
    public  int agora_audio_stuck_num;//延迟报警的次数阈值
    private boolean needDelay;//需要统计延迟

    private int lossCount = 0;//超过丢包率的次数
    private int lossTime = 0;//超过丢包率的时间

    private boolean needLoss;//需要查看丢包率

    /**
     * A fraction. It is multiplied by 100 before being compared with the SDK's lost value, so 0.3
     * becomes 30.
     */
    public double agora_audio_loss_ratio;//降到的百分比

    /**
     * Created lazily by startBlink and reused on later blinks.
     */
    AlphaAnimation alphaAnimation;

    /**
     * Callbacks that touch views return early once the fragment has no activity, and post their
     * work through runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
        }

        @Override
        public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            // Shared flag in the parent. onChangeChannel clears it.
            coachFirstAudio = true;
        }

        @Override
        public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
            // Example: with agora_audio_delay_time 1 the limit is 1000 ms, so a report with delay
            // 1200 counts as bad and opens the window.
            if (delay >= agora_audio_delay_time * 1000) {
                needDelay = true;
                delayTime++;
            }

            // Once open, the window counts every report, good or bad. After 30 reports, if the bad
            // count reached the threshold, that count is uploaded with code 13, and then all three
            // values reset. Example: threshold 10 with 12 bad reports out of 30 uploads 12.
            if (needDelay) {
                delayCount++;
                if (delayCount >= 30) {
                    if (delayTime >= agora_audio_stuck_num) {
                        NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 13, delayTime, 1);
                    }
                    delayTime = 0;
                    delayCount = 0;
                    needDelay = false;
                }
            }

            // The comparison is strictly greater: with ratio 0.3, a lost value of 30 is not bad
            // but 31 is. The window then runs the same way as the delay window, uploading with
            // code 8.
            if (lost > agora_audio_loss_ratio * 100) {
                needLoss = true;
                lossTime++;
            }
            if (needLoss) {
                lossCount++;
                if (lossCount >= 30) {
                    if (lossTime >= agora_audio_stuck_num) {
                        NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 8, lossTime, 1);
                    }
                    lossCount = 0;
                    lossTime = 0;
                    needLoss = false;
                }
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // Logs every uid, before the coach filter is applied.
            LogUtil.room("Agora    onFirstRemoteVideoDecoded      uid:" + uid + "      width" + width + "        heigh+" + height + "        elapsed" + elapsed);
            if (getActivity() == null) return;
            if (uid != coachUid) return;//只取老师的视频
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Setup remote video to render
                    coachVideoLayout.removeAllViews();
                    // coachVideoLayout is cleared here, and setupRemoteVideo clears it again if
                    // children remain, so only one coach surface is ever attached.
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtil.room("Agora    onFirstLocalVideoFrame          width" + width + "        heigh+" + height + "        elapsed" + elapsed);
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            LogUtil.room("Agora     onUserOffline     uid:" + uid + "        reason" + reason);
            if (getActivity() == null) return;
            if (uid != coachUid) return;//只取老师的视频
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onRemoteUserLeft checks coachUid again before it changes any state.
                    onRemoteUserLeft(uid);
                }
            });

        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {

            LogUtil.room("Agora   onUserMuteVideo     uid:" + uid + "        muted" + muted);
            if (getActivity() == null) return;
            if (uid != coachUid) return;//只取老师的视频
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // The SDK reports the local user's quality with uid 0, so only this device's own link
            // is recorded.
            if (uid != 0) return;
            // Maps SDK quality 1..5 to 0..4, 6 to -1 and 0 to 100. For example, txQuality 3 gives
            // 2. A value outside 0..6 leaves the previous value in place. rxQuality below is
            // mapped the same way.
            switch (txQuality) {
                case 0:
                    uploadQuality = 100;
                    break;
                case 1:
                    uploadQuality = 0;
                    break;
                case 2:
                    uploadQuality = 1;
                    break;
                case 3:
                    uploadQuality = 2;
                    break;
                case 4:
                    uploadQuality = 3;
                    break;
                case 5:
                    uploadQuality = 4;
                    break;
                case 6:
                    uploadQuality = -1;
                    break;
            }

            switch (rxQuality) {
                case 0:
                    downloadQuality = 100;
                    break;
                case 1:
                    downloadQuality = 0;
                    break;
                case 2:
                    downloadQuality = 1;
                    break;
                case 3:
                    downloadQuality = 2;
                    break;
                case 4:
                    downloadQuality = 3;
                    break;
                case 5:
                    downloadQuality = 4;
                    break;
                case 6:
                    downloadQuality = -1;
                    break;
            }

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both current values go to SuperShowUtil, and its result is passed to
                        // setLocalNetEnv.
                        setLocalNetEnv(SuperShowUtil.calculationNetQuality(uploadQuality, downloadQuality));
                    }
                });
            }
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            if (getActivity() == null) return;
            if (uid != coachUid) return;//只取老师的视频
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // During a channel change the arrival toast is suppressed, but the events and
                    // the isCoachJoin update still happen.
                    if (!isChangeChannel) {
                        KplToast.INSTANCE.postInfo("老师进入教室啦");
                    }
                    EventBus.getDefault().post(new RefreshPrepareMessage());
                    EventBus.getDefault().post(new CoachComeMessage());
                    isCoachJoin = true;
                    // Guards against both null and the literal text "null". In either case an
                    // error toast is shown instead of the coach name.
                    if (UserCache.getLatestRoomCoachName() != null && !UserCache.getLatestRoomCoachName().equals("null")) {
                        klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
                    } else {
                        KplToast.INSTANCE.postInfo("应用出错啦，请重新进入教室.");
                    }

                }
            });
            LogUtil.room("Agora    onUserJoined   uid:" + uid + "        elapsed" + elapsed);
        }


        @Override
        public void onJoinChannelSuccess(String s, int i, int i1) {
            super.onJoinChannelSuccess(s, i, i1);
            // Reports operation "1" to the server on each successful join. onDestroy reports "0".
            updateStreamStatus("1");
            LogUtil.room("Agora    onJoinChannelSuccess   uid:" + i + "        elapsed" + i1 + "        channel" + s);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtil.room("Agora     onRejoinChannelSuccess   uid:" + uid + "        elapsed" + elapsed + "        channel" + channel);
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            LogUtil.room("Agora     onWarning   warn:" + warn);

        }

        @Override
        public void onError(final int err) {
            // Every SDK error, of any code, triggers a full rebuild. The error is uploaded twice
            // on the callback thread right away, whether or not the rebuild later runs.
            super.onError(err);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Already torn down by a quit or channel change: do not build a new engine.
                        if (mRtcEngine == null) {
                            return;
                        }
                        mRtcEngine.leaveChannel();//退出频道

                        // RtcEngine.destroy is static and releases the engine instance, so the
                        // field is cleared with it to match.
                        RtcEngine.destroy();
                        mRtcEngine = null;
                        // The old local surface has to be removed because initAgoraEngine adds a
                        // new one. Without this, two student surfaces would stack in the layout.
                        if (surfaceViewStudent != null) {
                            studentVideoLayout.removeView(surfaceViewStudent);
                        }

                        //重新初始化引擎并加入频道
                        onVideoInit();
                    }
                });
            }

            LogUtil.room("Agora     onError   err:" + err);
            // These uploads happen on the SDK callback thread, before the UI-thread rebuild posted
            // above.
            upLoadErrorCode(2, 1, err, "sdk不会自动处理", UserCache.getLatestRoomKlassId());
            NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 12, err, 1);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            LogUtil.room("Agora      onLeaveChannel   stats:" + stats);
        }

        @Override
        public void onVideoStopped() {
            super.onVideoStopped();
            LogUtil.room("Agora      onVideoStopped   :");
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            LogUtil.room("Agora      onRemoteVideoStats   stats:");
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            super.onUserEnableVideo(uid, enabled);
            LogUtil.room("Agora       onUserEnableVideo   uid:" + uid + "        enabled" + enabled);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            LogUtil.room("Agora       onUserMuteAudio   uid:" + uid + "        muted" + muted);
            super.onUserMuteAudio(uid, muted);
        }

    };

    /**
     * Binds a new SurfaceView to the coach uid with render mode 1. The view is tagged with the
     * uid, which onRemoteUserVideoMuted matches against, and DingShowMessage(true) is posted.
     */
    private void setupRemoteVideo(int uid) {
        if (coachVideoLayout.getChildCount() >= 1) {
            coachVideoLayout.removeAllViews();
        }
        surfaceViewCoach = RtcEngine.CreateRendererView(getContext());
        // Puts this surface above other SurfaceViews in the window, such as the student preview.
        surfaceViewCoach.setZOrderMediaOverlay(true);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceViewCoach, 1, uid));
        coachVideoLayout.addView(surfaceViewCoach);
        // Follows the teacher's last on/off command. The view stays attached and bound, so showing
        // it again needs no rebind.
        if (!isTeacherOpen) {
            coachVideoLayout.setVisibility(View.GONE);
        }
        mRtcEngine.setLocalVideoMirrorMode(1);
        surfaceViewCoach.setTag(uid);

        EventBus.getDefault().post(new DingShowMessage(true));
    }

    /**
     * Clears isCoachJoin, which makes netQualityGet record download as 100. It also empties the
     * coach layout and posts leave events even during a channel change; only the toast and the
     * name text are skipped then.
     */
    private void onRemoteUserLeft(int uid) {

        if (uid == coachUid) {
            isCoachJoin = false;
            if (!isChangeChannel) {
                KplToast.INSTANCE.postInfo("老师离开教室啦");
                klassCoachName.setText("老师未进入教室");
            }
            EventBus.getDefault().post(new CoachLeaveMessage());
            EventBus.getDefault().post(new DingShowMessage(false));
            coachVideoLayout.removeAllViews();
        }

    }

    /**
     * Only the first child of coachVideoLayout is looked at. If the layout is empty it returns,
     * and the view is toggled only when its tag equals the uid.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        SurfaceView surfaceView = (SurfaceView) coachVideoLayout.getChildAt(0);
        if (surfaceView == null) return;

        Object tag = surfaceView.getTag();
        if (tag != null && ((Integer) tag == uid)) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Used only as a timer by netQualityGet. onDestroy sets it to null, and that stops the loop at
     * its next run.
     */
    private Handler netQuailtyhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    /**
     * A Prefs uid that is not numeric throws NumberFormatException here, before any engine is
     * created.
     */
    private void initVideo() {

        studentUid = Integer.parseInt(Prefs.getString("Agora_Student_Uid", "1"));
        coachUid = Integer.parseInt(Prefs.getString("Agora_Coach_Uid", "2"));
        if (!isChangeChannel) {
            klassCoachName.setText("老师未进入教室");
        } else {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }

        // Class type 2 hides the camera switch and view layout. initAgoraEngine and openVideo also
        // keep local video off or hidden for type 2.
        if (UserCache.getLatestRoomKlassType() == 2) {
            klassCameraSwitch.setVisibility(View.GONE);
            klassViewLayout.setVisibility(View.GONE);
        } else {
            klassViewLayout.setVisibility(View.VISIBLE);
        }
        initVideoParams();//设置视频默认的参数
        // Without roomID no engine is created and no channel is joined.
        if (roomID != null) {
            initAgoraEngine();
        }
    }

    /**
     * Clears isChangeChannel at the start, so toasts for the coach arriving resume after a switch.
     */
    private void initAgoraEngine() {
        isChangeChannel = false;
        agora_is_communication = Prefs.getBoolean("Agora_Is_Communication", false);
        try {
            LogUtil.room("agora111      initAgoraEngine: ");
            mRtcEngine = RtcEngine.create(getActivity(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String writePath = StorageUtil.getWritePath("agora_rtc-sdk.log", StorageType.TYPE_LOG_AGORA);
        // The SDK log is sent to the app's Agora log storage location.
        mRtcEngine.setLogFile(writePath);

        if (UserCache.getLatestRoomKlassType() != 2) {
            mRtcEngine.enableVideo();
        }

        VideoEncoderConfiguration configuration;

        // Default 2. Mapping: 1 gives 250x200 at 200, 2 and any unknown value give 400x320 at 350,
        // and 3 gives 700x560 at 600, all at 15 fps with adaptive orientation.
        int videoQuality = Prefs.getInt("Agora_VideoQuality", 2);

        if (videoQuality == 1) {
            //流畅模式
            configuration = new VideoEncoderConfiguration(250, 200, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    200, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        } else if (videoQuality == 2) {
            //标清模式
            configuration = new VideoEncoderConfiguration(400, 320, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    350, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        } else if (videoQuality == 3) {
            //高清模式
            configuration = new VideoEncoderConfiguration(700, 560, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    600, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        } else {
            configuration = new VideoEncoderConfiguration(400, 320, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    350, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        }
        mRtcEngine.setVideoEncoderConfiguration(configuration);

        // Without the communication flag, the engine runs in the live profile: audio profile (4,
        // 4), client role 1 and channel profile 1.
        if (!agora_is_communication) {
            mRtcEngine.setAudioProfile(4, 4);//设置音频参数
        }

        surfaceViewStudent = RtcEngine.CreateRendererView(getActivity());
        studentVideoLayout.addView(surfaceViewStudent);
        // The local canvas uses the uid from Prefs "Agora_Uid", default 0, not studentUid.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewStudent, 1, Prefs.getInt("Agora_Uid", 0)));

        if (!agora_is_communication) {
            // 设置角色，CHANNEL_PROFILE_COMMUNICATION不用设置角色可直接加入
            mRtcEngine.setClientRole(1);
            // 设置channel的模式，选择直播或会话
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.setVideoQualityParameters(true);
        }

        mRtcEngine.enableWebSdkInteroperability(true);

        // With an empty token the join is skipped, a toast is shown and the activity finishes.
        String token = Prefs.getString("Agora_Token", "");
        if (!TextUtils.isEmpty(token)) {
            // A non-zero return means the join call itself was rejected. That code is uploaded and
            // shown in a dialog whose confirm closes the activity. Success comes later through
            // onJoinChannelSuccess.
            int code = mRtcEngine.joinChannel(token, roomID, "Extra Optional Data", studentUid);

            if (code != 0) {
                upLoadErrorCode(2, 1, code, "声网joinchannel", UserCache.getLatestRoomKlassId());
                NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 5, code, 1);
                if (getActivity() != null) {
                    DialogUtils.showRoomErrored(getActivity(), new DialogUtils.OnDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            getActivity().finish();
                        }
                    });
                }
            }
        } else {
            if (getActivity() != null) {
                KplToast.INSTANCE.postInfo("房间token获取失败，请联系开发解决");
                getActivity().finish();
            }
        }

        // Local and remote mirroring are set after the join call.
        mRtcEngine.setLocalVideoMirrorMode(1);
        mRtcEngine.setParameters("{\"che.video.enableRemoteViewMirror\":true}");
        LogUtil.room("agora   roomid" + roomID);

        if (!mRtcEngine.isSpeakerphoneEnabled()) {
            mRtcEngine.setEnableSpeakerphone(true);
        }

        // Mutes the video and audio of every listed classmate except self, so only the coach is
        // received. The coach's audio also starts muted until openTeacherMic("1") arrives.
        for (int i = 0; i < students.size(); i++) {
            if (studentUid != students.get(i).getAgora_id()) {
                //前台默认关闭其他同学的
                mRtcEngine.muteRemoteVideoStream(students.get(i).getAgora_id(), true);
                mRtcEngine.muteRemoteAudioStream(students.get(i).getAgora_id(), true);
            }
        }
        mRtcEngine.muteRemoteAudioStream(coachUid, true);

        // Each touch-down sends the raw view coordinates to camera exposure. Returning false lets
        // the layout's other touch handling still run.
        studentVideoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mRtcEngine.setCameraExposurePosition(motionEvent.getX(), motionEvent.getY());
                }
                return false;
            }
        });

    }

    /**
     * Sends a PUT to the per-class record endpoint with the given operation. Success and failure
     * are only logged.
     */
    private void updateStreamStatus(String operation) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("operation", operation);
        netUtil.addParams(hashMap);
        netUtil.put("http://api.example/user_core/api/v2/klass_room/" + UserCache.getLatestRoomKlassId() + "/agora_record", new NetCallback<String>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.room("Agora   updateStreamStatusonFailure");
            }

            @Override
            public void onError(String message) {
                LogUtil.room("Agora   updateStreamStatusonError");
            }

            @Override
            public void onSuccess(String data, long status) {
                LogUtil.room("Agora   updateStreamStatusonSuccess" + data);
            }
        });
    }

    @Override
    public void setExposureLocation(float x, float y) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The thresholds are loaded before onVideoInit, so the stats callbacks never see the zero
        // defaults.
        agora_audio_delay_time = Prefs.getInt("Agora_Audio_Delay_Time", 1);
        agora_audio_loss_ratio = Prefs.getDouble("Agora_Audio_Loss_Ratio", 0.3);
        agora_audio_stuck_num = Prefs.getInt("Agora_Audio_Stuck_Num", 10);


        startNetworkSync();
        initData();
        onVideoInit();
        netQualityGet();

        // For a channel change, the coach name is shown at once instead of the "not entered" text.
        if (isChangeChannel) {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }

    }


    /**
     * Runs every 3000 ms. A NetStatusBean with a timestamp in seconds is added only when either
     * quality changed since the last sample. While the coach is absent, download is recorded as
     * 100.
     */
    private void netQualityGet() {
        if (netQuailtyhandler == null) return;
        netQuailtyhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The next run is scheduled before the sample is taken. The chain ends once
                // onDestroy has set the handler to null.
                netQualityGet();
                if (lastdownloadQuality != downloadQuality || lastuploadQuality != uploadQuality) {
                    if (isCoachJoin) {
                        netStatusBeanList.add(new NetStatusBean(uploadQuality, downloadQuality, System.currentTimeMillis() / 1000));
                    } else {
                        netStatusBeanList.add(new NetStatusBean(uploadQuality, 100, System.currentTimeMillis() / 1000));
                    }
                    lastuploadQuality = uploadQuality;
                    lastdownloadQuality = downloadQuality;
                }
            }
        }, 3000);

    }

    /**
     * After teardown, a delay or loss window that did not reach 30 reports is flushed anyway if
     * its bad count already met the threshold.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        updateStreamStatus("0");
        netQuailtyhandler = null;

        onVideoQuit();
        stopNetworkSync();
        if (lossTime >= agora_audio_stuck_num) {
            NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 8, lossTime, 1);
        }

        if (delayTime >= agora_audio_stuck_num) {
            NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 13, delayTime, 1);
        }
    }

    @Override
    public void onVideoInit() {
        initVideo();
    }

    @Override
    public void onVideoSwitch() {

    }

    @Override
    public void onVideoInitSuccess() {

    }

    @Override
    public void onVideoInitFail() {

    }

    @Override
    public void onVideoException(int status) {

    }

    /**
     * The static destroy runs even when the field is already null. During a channel change the
     * activity stays open; otherwise it finishes.
     */
    @Override
    public void onVideoQuit() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();//退出频道
        }
        RtcEngine.destroy();
        mRtcEngine = null;
        if (isChangeChannel) {
            return;
        }

        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onVideoNetworkQuality(int up, int down) {

    }

    @Override
    public void onVideoRemoteJoin() {

    }

    @Override
    public void onVideoRemoteLeave() {

    }

    @Override
    public void onVideoLocalLeave() {

    }

    /**
     * needVideo with needAudio calls openVideo(false), which also shows the student layout.
     * needVideo alone passes checkVideo through. Without needVideo, closeVideo gets checkVideo and
     * needAudio.
     */
    @Override
    public void onVideoEnable(boolean needVideo, boolean checkVideo, boolean needAudio) {
        if (needVideo) {
            if (needAudio) {
                openVideo(false);
            } else {
                openVideo(checkVideo);
            }
        } else {
            closeVideo(checkVideo, needAudio);
        }
    }

    /**
     * The engine's video is disabled only when the first argument is true, and the student surface
     * is always hidden. Example: (true, false) with the teacher's video open leaves
     * klassViewLayout visible.
     */
    public void closeVideo(boolean needVideo, boolean needAudio) {
        if (needVideo) {
            if (mRtcEngine != null) {
                mRtcEngine.disableVideo();
            }

        }
        LogUtil.room("进入了关闭学生视频waibian" + needVideo + "    " + needAudio + isTeacherOpen);
        surfaceViewStudent.setVisibility(View.GONE);

        if (needAudio) {
            klassViewLayout.setVisibility(View.GONE);
        } else if(!needVideo || !isTeacherOpen ){
            //后台关闭相机或者老师的状态是关闭
            klassViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For class type 2 the surfaces stay hidden, yet engine video and local capture are still
     * enabled below.
     */
    public void openVideo(boolean needAudio) {
        if (UserCache.getLatestRoomKlassType() == 2) {
            if (surfaceViewStudent != null) {
                surfaceViewStudent.setVisibility(View.GONE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.GONE);
            }
        } else {
            if (surfaceViewStudent != null) {
                surfaceViewStudent.setVisibility(View.VISIBLE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.room("进入了打开学生视频waibian");
        // Only when needAudio is false is the student layout itself shown or hidden as well.
        if (!needAudio) {
            LogUtil.room("进入了打开学生视频");
            if (UserCache.getLatestRoomKlassType() == 2) {
                surfaceViewStudent.setVisibility(View.GONE);
                studentVideoLayout.setVisibility(View.GONE);
            } else {
                surfaceViewStudent.setVisibility(View.VISIBLE);
                studentVideoLayout.setVisibility(View.VISIBLE);
            }
        }
        if (mRtcEngine != null) {
            mRtcEngine.enableVideo();
            mRtcEngine.enableLocalVideo(true);
        }
    }

    private void initData() {

    }

    /**
     * 老师发送指令 关闭或打开视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoachCloseVideoMessage coachCloseVideoMessage) {
        // Stored for setupRemoteVideo, so a coach surface created later also follows the command.
        isTeacherOpen = coachCloseVideoMessage.isCoachOpenVideo();
        if (coachCloseVideoMessage.isCoachOpenVideo()) {
            LogUtil.room("CoachCloseVideoMessage 老师打开了视频");
            // Only opening touches klassViewLayout; closing leaves it as it was.
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }
            if (surfaceViewCoach != null) {
                surfaceViewCoach.setVisibility(View.VISIBLE);
            }
            if (coachVideoLayout != null) {
                coachVideoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            LogUtil.room("CoachCloseVideoMessage 老师关闭了视频");
            if (surfaceViewCoach != null) {
                surfaceViewCoach.setVisibility(View.GONE);
            }
            if (coachVideoLayout != null) {
                coachVideoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭声网
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishChatRoomMessage finishChatRoomMessage) {
        // Quits the engine, which also finishes the activity unless a channel change is in
        // progress.
        onVideoQuit();
    }

    /**
     * Unlike onVideoQuit, this never finishes the activity. After teardown it posts
     * ChannelQuitSuccessMessage so subscribers can continue, and resets coachFirstAudio for the
     * next channel.
     */
    @Override
    public void onChangeChannel() {
        super.onChangeChannel();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();//退出频道
        }

        RtcEngine.destroy();
        mRtcEngine = null;
        EventBus.getDefault().post(new ChannelQuitSuccessMessage());
        coachFirstAudio = false;
    }

    @Override
    public void openTeacherMic(String open) {
        // "0" mutes the coach's audio and any other value unmutes it. Only "1" also blinks
        // videoBlink.
        mRtcEngine.muteRemoteAudioStream(coachUid, open.equals("0"));

        if (open.equals("1")) {
            videoBlink.setVisibility(View.VISIBLE);
            startBlink();
            // After 5000 ms the blink stops and the indicator is hidden.
            videoBlink.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopBlink();
                    videoBlink.setVisibility(View.GONE);
                }
            }, 5000);
        }

    }

    /**
     * Fades from 1 to 0.3 over 500 ms and reverses without end until stopBlink.
     */
    public void startBlink() {
        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(1F, 0.3F);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setFillBefore(true);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
        }
        videoBlink.startAnimation(alphaAnimation);
    }

    /**
     * Does nothing if startBlink never ran. Otherwise it clears the view's animation and cancels
     * the shared instance, which is kept for reuse.
     */
    public void stopBlink() {
        if (alphaAnimation != null) {
            videoBlink.clearAnimation();
            alphaAnimation.cancel();
        }
    }
}
