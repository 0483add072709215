/*
 * Runs the student side of a class room's live video on the Agora RTC engine. It creates and
 * configures the engine, joins the room channel with a stored token, draws the local camera into a
 * TextureView and the coach stream into a SurfaceView through AgoraSurfaceRender, and tears
 * everything down on quit or channel change. The engine's event handler forwards coach join,
 * leave, mute and first-frame events to the UI thread, counts bad audio samples in 30-callback
 * windows for reporting, and remaps network quality into uploadQuality and downloadQuality, which
 * netQualityGet samples every three seconds. EventBus messages toggle coach video, mirroring and
 * the camera, and checkFace tests the corner brightness of a local frame before running OpenCV
 * face detection on a worker thread.
 */
package com.lanvavel.student.klass.room.video;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.event.FinishChatRoomMessage;
import com.lanvavel.student.klass.event.OpenCameraScoreMessage;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.bean.NetStatusBean;
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.CoachComeMessage;
import com.lanvavel.student.klass.room.event.CoachLeaveMessage;
import com.lanvavel.student.klass.room.event.JingxiangMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;
import com.lanvavel.student.klass.room.util.ObjectDetector;
import com.lanvavel.util.DialogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

/**
 * 房间内的视频fragment声网
 */

public class KlassRoomRtcAgoraFaceFragment extends KlassRoomRtcFragment {

    /**
     * Created in initAgoraEngine and set to null by onError, onVideoQuit and onChangeChannel;
     * closeVideo, openVideo and the teardown paths test it for null before use.
     */
    private RtcEngine mRtcEngine;
    /**
     * Renderer for the coach stream only; initAgoraEngine builds a separate local renderer for the
     * student camera. The JingxiangMessage handler flips this one's mirroring and does nothing
     * until setupRemoteVideo has created it.
     */
    private AgoraSurfaceRender surfaceRender;

    /**
     * Coach video surface, tagged with the coach uid in setupRemoteVideo; setAliCoachVideoShow
     * re-adds this same object after the layout has been emptied.
     */
    private SurfaceView surfaceViewCoach;
    private SurfaceView surfaceView2;
    /**
     * rgb relies on this being a TextureView, since it reads the current preview frame with
     * getBitmap.
     */
    private TextureView surfaceViewStudent;
    /**
     * Records whether enableVideo was called on the engine, so openVideo enables video only while
     * it is false and closeVideo clears it after disableVideo.
     */
    private boolean isStudentCarmeaOpen;
    /**
     * Both uids come from Prefs in initVideo; studentUid is used to join, and coachUid filters the
     * remote callbacks, so events from any other uid are ignored.
     */
    private int studentUid;
    private int coachUid;
    /**
     * Mirror state for the coach renderer, flipped by each JingxiangMessage.
     */
    private boolean isJingXiang;
    /**
     * needDelay opens a 30-callback window after the first over-threshold delay sample. While a
     * window is open, delayCount counts callbacks and delayTime counts over-threshold samples. The
     * loss fields below work the same way.
     */
    private boolean needDelay;
    private boolean needLoss;
    private int delayCount = 0;
    private int delayTime = 0;
    private int lossCount = 0;
    private int lossTime = 0;

    /**
     * Replaced with a new detector on every detectFace call.
     */
    private ObjectDetector mFaceDetector;

    /**
     * Read from Prefs when the engine is created; when true, the broadcaster role and
     * live-broadcast profile setup is skipped.
     */
    private boolean agora_is_communication;
    /**
     * Thresholds for the audio stats windows, loaded in onActivityCreated. With the defaults 0.3,
     * 1 and 10, a sample counts as lossy above 30 and as delayed at 1000 or more, and a window is
     * reported when at least 10 of its samples were bad.
     */
    public double agora_audio_loss_ratio;
    public int agora_audio_delay_time;
    public int agora_audio_stuck_num;

    /**
     * Agora calls these methods on an SDK thread. Every handler that touches views moves to the UI
     * thread with runOnUiThread, and skips that work when getActivity() returns null because the
     * fragment is detached.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        //有效音量返回
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
        }

        //声音
        @Override
        public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            // Set on the first remote audio frame from any uid; onChangeChannel clears it.
            coachFirstAudio = true;

        }

        //声音数据
        @Override
        public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
            // The delay threshold is multiplied by 1000, so with agora_audio_delay_time 1 a
            // reported delay of 1000 or more counts. The first such sample opens a window, and the
            // block below already counts it.
            if (delay >= agora_audio_delay_time * 1000) {
                needDelay = true;
                delayTime++;
            }
            // Once open, the window lasts 30 callbacks whatever the later delays are. Example with
            // stuck_num 10: 12 bad samples among those 30 upload a report carrying 12, while 5 bad
            // samples only reset all three fields. The next bad sample after a reset opens a new
            // window.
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
            // Loss is compared with the ratio times 100, so the default 0.3 counts loss above 30;
            // a value of exactly 30 does not count.
            if (lost > agora_audio_loss_ratio * 100) {
                needLoss = true;
                lossTime++;
            }
            // Same 30-callback windowing as for delay, reported with its own code and lossTime as
            // the value.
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
            LogUtil.room("Agora    onFirstRemoteVideoDecoded      uid:" + uid + "      width" + width + "        heigh+" + height + "        elapsed" + elapsed);
            if (getActivity() != null) {
                // Only the coach's first decoded frame builds the coach view. removeAllViews drops
                // any earlier surface before setupRemoteVideo adds a new one.
                if (uid == coachUid) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            coachVideoLayout.removeAllViews();
                            setupRemoteVideo(uid);
                        }
                    });
                }
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtil.room("Agora    onFirstLocalVideoFrame          width" + width + "        heigh+" + height + "        elapsed" + elapsed);
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            LogUtil.room("Agora     onUserOffline     uid:" + uid + "        reason" + reason);
            if (getActivity() != null) {
                // Only the coach going offline resets coach state; other users leaving are
                // ignored.
                if (uid == coachUid) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            onRemoteUserLeft();

                        }
                    });
                }
            }
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            LogUtil.room("Agora   onUserMuteVideo     uid:" + uid + "        muted" + muted);
            if (getActivity() != null) {
                // Mute changes from other uids are ignored; for the coach, the change toggles the
                // visibility of its surface.
                if (uid == coachUid) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onRemoteUserVideoMuted(uid, muted);
                        }
                    });
                }
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // Only the report for uid 0 is used, which this SDK callback uses for the local user.
            if (uid != 0) {
                return;
            }
            // Remaps the SDK code: 0 becomes 100, 1 to 5 become 0 to 4, and 6 becomes -1. Any
            // other code leaves the previous value. Example: txQuality 3 gives uploadQuality 2.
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
            // Same remapping for the receive direction, into downloadQuality.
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
            // The pair is combined on the UI thread into the local network indicator;
            // netQualityGet separately logs each change of the raw pair.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLocalNetEnv(SuperShowUtil.calculationNetQuality(uploadQuality, downloadQuality));
                    }
                });
            }
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            if (getActivity() != null) {
                if (uid == coachUid) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast is suppressed during a channel change, but the events and
                            // the isCoachJoin update still happen.
                            if (!isChangeChannel) {
                                KplToast.INSTANCE.postInfo("老师进入教室啦");
                            }
                            EventBus.getDefault().post(new RefreshPrepareMessage());
                            EventBus.getDefault().post(new CoachComeMessage());

                            // netQualityGet reads isCoachJoin to decide whether it logs
                            // downloadQuality or stores 100 in its place.
                            isCoachJoin = true;
                            // A missing cached name, or the literal string "null", shows an error
                            // toast instead of the coach label.
                            if (UserCache.getLatestRoomCoachName() != null && !"null".equals(UserCache.getLatestRoomCoachName())) {
                                klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
                            } else {
                                KplToast.INSTANCE.postInfo("应用出错啦，请重新进入教室.");
                            }
                        }
                    });
                }
            }
            LogUtil.room("Agora    onUserJoined   uid:" + uid + "        elapsed" + elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Tells the server the stream started with operation "1"; onDestroy later sends "0".
            updateStreamStatus("1");
            LogUtil.room("Agora    onJoinChannelSuccess   uid:" + uid + "        elapsed" + elapsed + "        channel" + channel);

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
            super.onError(err);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Already torn down by a quit or channel change: do not build a new engine.
                        if (mRtcEngine == null) {
                            return;
                        }
                        // Recovery is a full restart: leave the channel, destroy the static
                        // engine, drop the local views, then onVideoInit builds a new engine and
                        // new views and joins again.
                        mRtcEngine.leaveChannel();
                        RtcEngine.destroy();
                        mRtcEngine = null;
                        // The old local views are removed so initAgoraEngine can add fresh ones
                        // without stacking them on top.
                        if (surfaceViewStudent != null) {
                            studentVideoLayout.removeView(surfaceViewStudent);
                            meVideoLayout.removeView(surfaceView2);
                        }
                        onVideoInit();
                    }
                });
            }
            LogUtil.room("Agora     onError   err:" + err);
            // Both reports run on the SDK thread for every error, even when the UI-thread rebuild
            // returns early.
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
     * Per-corner sums of HSV value used by rgb; rgb sets them back to zero at the end of each run
     * so no sum carries into the next check.
     */
    private float hsv_v1 = 0;
    private float hsv_v2 = 0;
    private float hsv_v3 = 0;
    private float hsv_v4 = 0;
    /**
     * Its callback does no work. The handler serves as the queue for netQualityGet's delayed
     * runnables, and setting it to null in onDestroy ends that loop.
     */
    private Handler netQuailtyhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //网络质量

            return true;
        }
    });

    /**
     * Builds the coach view for uid. A new TextureView, which is not added to any layout here, and
     * a SurfaceView are wrapped in an AgoraSurfaceRender set to I420 byte-array frames and
     * mirroring. The SurfaceView is added to coachVideoLayout and tagged with the uid. Must run on
     * the UI thread after initAgoraEngine, because it calls mRtcEngine directly.
     */
    private void setupRemoteVideo(int uid) {
        isCoachVideo = true;
        isTeacherOpen = true;

        if (coachVideoLayout.getChildCount() >= 1) {
            coachVideoLayout.removeAllViews();
        }

        mRtcEngine.setRemoteRenderMode(uid, 1);
        TextureView textureViewRemote = new TextureView(activity);
        surfaceViewCoach = new SurfaceView(activity);
        // Places the coach surface above regular surfaces in the window's media layer.
        surfaceViewCoach.setZOrderMediaOverlay(true);
        surfaceRender = new AgoraSurfaceRender(textureViewRemote, surfaceViewCoach);
        surfaceRender.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        surfaceRender.setPixelFormat(MediaIO.PixelFormat.I420);
        surfaceRender.setMirror(true);
        mRtcEngine.setRemoteVideoRenderer(uid, surfaceRender);
        coachVideoLayout.addView(surfaceViewCoach);
        if (isTeacherOpen) {
            coachVideoLayout.setVisibility(View.VISIBLE);
            coachVideoScroll.setVisibility(View.VISIBLE);
        } else {
            coachVideoLayout.setVisibility(View.GONE);
            coachVideoScroll.setVisibility(View.GONE);

        }


        mRtcEngine.setLocalVideoMirrorMode(1);

        // onRemoteUserVideoMuted compares this tag with the muted uid.
        surfaceViewCoach.setTag(uid);
        ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
        if (klassViewLayout != null) {
            klassViewLayout.setVisibility(View.VISIBLE);
        }
        if (surfaceViewCoach != null) {
            surfaceViewCoach.setVisibility(View.VISIBLE);
        }

        // Same sizing as the open branch of the CoachCloseVideoMessage handler: the scroll
        // container gets VIDEO_HEIGHT_SHOW, the inner layout gets VIDEO_HEIGHT_REAL, both at
        // screen width, and the two-face container is hidden.
        if (coachVideoLayout != null) {
            LinearLayout.LayoutParams coachScrollLayout = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_SHOW);
            coachVideoScroll.setLayoutParams(coachScrollLayout);
            coachVideoScroll.setVisibility(View.VISIBLE);
            coachVideoLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams coachLayout = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
            coachVideoLayout.setLayoutParams(coachLayout);
            rlTwoFaceContain.setVisibility(View.GONE);
        }
        ((KlassRoomActivity) getActivity()).setRtcUI(videoState);

    }

    /**
     * Resets the coach flags, updates the activity, tells other subscribers through
     * CoachLeaveMessage and drops the coach view. The toast and the label text are skipped during
     * a channel change.
     */
    private void onRemoteUserLeft() {
        isCoachJoin = false;
        if (!isChangeChannel) {
            KplToast.INSTANCE.postInfo("老师离开教室啦");
            klassCoachName.setText("老师未进入教室");
        }
        isCoachVideo = false;
        ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
        isTeacherOpen = false;
        ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
        EventBus.getDefault().post(new CoachLeaveMessage());
        coachVideoLayout.removeAllViews();
    }

    /**
     * Treats child 0 of coachVideoLayout as the SurfaceView added by setupRemoteVideo. An empty
     * layout returns early, and a surface tagged with a different uid is left alone.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        SurfaceView surfaceView = (SurfaceView) coachVideoLayout.getChildAt(0);
        if (surfaceView == null) {
            return;
        }

        Object tag = surfaceView.getTag();
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    private void initData() {

    }

    /**
     * Also the rebuild entry point that onError uses after destroying the engine.
     */
    @Override
    public void onVideoInit() {
        initVideo();
    }

    /**
     * Corner brightness and face detection run only when the Is_Scan preference is true.
     */
    @Override
    public void checkFace() {
        super.checkFace();
        if (Prefs.getBoolean("Is_Scan", false)) {
            rgb();
        }

    }

    @Override
    public void onVideoInitFail() {

    }

    @Override
    public void onVideoInitSuccess() {

    }

    @Override
    public void onVideoNetworkQuality(int quality, int networkLevel) {

    }

    @Override
    public void onVideoRemoteJoin() {

    }

    @Override
    public void onVideoException(int faultLevel) {

    }

    @Override
    public void onVideoRemoteLeave() {

    }

    @Override
    public void onVideoLocalLeave() {

    }

    @Override
    public void onVideoSwitch() {

    }

    @Override
    public void setExposureLocation(float x, float y) {

    }

    /**
     * Reads the uids from Prefs, where parseInt throws on non-numeric values. Sets the coach label
     * and the layout visibility for the room type, then creates the engine only when roomID is
     * set. surfaceViewStudent is created inside initAgoraEngine, so the touch listener at the end
     * needs that call to have run on this pass or an earlier one.
     */
    private void initVideo() {
        studentUid = Integer.parseInt(Prefs.getString("Agora_Student_Uid", "1"));
        coachUid = Integer.parseInt(Prefs.getString("Agora_Coach_Uid", "2"));
        if (!isChangeChannel) {
            klassCoachName.setText("老师未进入教室");
        } else {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }
        if (UserCache.getLatestRoomKlassType() == 2) {
            //无视频班隐藏摄像头开关
            klassCameraSwitch.setVisibility(View.GONE);
            klassViewLayout.setVisibility(View.GONE);
        } else {
            klassViewLayout.setVisibility(View.VISIBLE);
        }

        initVideoParams();
        if (roomID != null) {
            initAgoraEngine();
        }

        // The listener returns false, so touches go on to the view's default handling.
        surfaceViewStudent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
    }

    //计算四个角落的亮度
    private void rgb() {
        // Reads the current preview frame and averages the HSV value, from 0 to 1, of a 10x10
        // patch in each corner. Face detection starts on a new thread only when that average is
        // below 0.4. Each stage reports success or failure through uploadCheck with its own step
        // number. The bitmap must be at least 10 pixels wide and high, or getPixels throws.
        LogUtil.e("checkFace", "     rgb ");

        // getBitmap gives null when the TextureView has no frame to return; that case is reported
        // as failed and ends the check.
        final Bitmap bitmap = surfaceViewStudent.getBitmap();
        if (bitmap == null) {
            uploadCheck("fail", roomID, 2, 0);
            return;
        } else {
            uploadCheck("success", roomID, 2, 0);
        }

        int[] topLeft = new int[100];
        // A stride of 10 with a 10x10 region fills the 100-element array row by row, starting at
        // the top-left corner.
        bitmap.getPixels(topLeft, 0, 10, 0, 0, 10, 10);
        for (int i = 0; i < topLeft.length; i++) {
            // 分解像素颜色值
            int r = Color.red(topLeft[i]);
            int g = Color.green(topLeft[i]);
            int b = Color.blue(topLeft[i]);
            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);
            hsv_v1 = hsv_v1 + hsv[2];

        }
        int[] topRight = new int[100];
        // x starts at width minus 10 so the patch ends at the right edge.
        bitmap.getPixels(topRight, 0, 10, bitmap.getWidth() - 10, 0, 10, 10);
        for (int i = 0; i < topRight.length; i++) {
            // 分解像素颜色值
            int r = Color.red(topRight[i]);
            int g = Color.green(topRight[i]);
            int b = Color.blue(topRight[i]);
            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);
            hsv_v2 = hsv_v2 + hsv[2];
        }

        int[] bottomLeft = new int[100];
        // y starts at height minus 10 so the patch ends at the bottom edge.
        bitmap.getPixels(bottomLeft, 0, 10, 0, bitmap.getHeight() - 10, 10, 10);
        for (int i = 0; i < bottomLeft.length; i++) {
            int r = Color.red(bottomLeft[i]);
            int g = Color.green(bottomLeft[i]);
            int b = Color.blue(bottomLeft[i]);
            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);
            hsv_v3 = hsv_v3 + hsv[2];
        }

        int[] bottomRight = new int[100];
        // Both offsets are pulled back by 10 to cover the bottom-right corner.
        bitmap.getPixels(bottomRight, 0, 10, bitmap.getWidth() - 10, bitmap.getHeight() - 10, 10, 10);
        for (int i = 0; i < bottomRight.length; i++) {
            // 分解像素颜色值
            int r = Color.red(bottomRight[i]);
            int g = Color.green(bottomRight[i]);
            int b = Color.blue(bottomRight[i]);
            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);
            hsv_v4 = hsv_v4 + hsv[2];
        }
        //得到这四个角落的亮度平均值
        float averageBrightness = ((hsv_v1 / topLeft.length) + (hsv_v2 / topRight.length) + (hsv_v3 / bottomLeft.length) + (hsv_v4 / bottomRight.length)) / 4;
        if (averageBrightness < 0.4) {
            // Keeps the OpenCV work off the UI thread; detectFace posts its own UI changes back
            // with runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    detectFace(bitmap);
                }
            }.start();
            uploadCheck("success", roomID, 3, 0);
        } else {
            uploadCheck("fail", roomID, 3, 0);
        }

        // Cleared at the end so the next call starts from zero.
        hsv_v1 = 0;
        hsv_v2 = 0;
        hsv_v3 = 0;
        hsv_v4 = 0;
    }

    /**
     * Runs on the worker thread started by rgb. It converts the bitmap to an RGBA Mat, then to
     * grayscale, and runs the cascade detector. One or more detected rectangles switch on two-face
     * mode, and none reports failure. Any exception, including one from OpenCV, is printed and
     * swallowed, so in that case no UI change or report happens.
     */
    private void detectFace(final Bitmap bitmap) {
        LogUtil.e("checkFace", "     detectFace ");

        // The detector is rebuilt from the bundled frontal-face cascade resource on every call.
        mFaceDetector = new ObjectDetector(activity,
                R.raw.haarcascade_frontalface_alt, 6, 0.2f, 0.2f,
                new Scalar(255, 0, 0, 255));
        try {
            Mat newMat = new Mat();
            Utils.bitmapToMat(bitmap, newMat);
            Mat srcMat = newMat.clone();
            Mat grayMat = new Mat();
            Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_RGBA2GRAY);

            MatOfRect faces = new MatOfRect();
            Rect[] objectArray = mFaceDetector.detectObjectImage(grayMat, faces);
            // Copied into a final local so the UI-thread runnable can read it.
            final Rect[] finalObjectArray = objectArray;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (finalObjectArray.length > 0) {
                        // Cancels the pending face-check countdown, applies the two-face layout,
                        // shows the prompt and its frame for 5000 ms, tells the coach through
                        // MessageHelper with "2", and records claim 2 for this room on the server.
                        isTwoFace = true;
                        if (checkFaceCountDownTimer != null) {

                            checkFaceCountDownTimer.cancel();
                        }
                        initTwoVideoParams();
                        rlTwoFace.setVisibility(View.VISIBLE);
                        ivTwoFaceFrame.setVisibility(View.VISIBLE);
                        //5秒后隐藏
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The views are null-checked because the fragment's views may have
                                // been cleared during the five-second delay.
                                if (rlTwoFace != null && ivTwoFaceFrame != null) {
                                    rlTwoFace.setVisibility(View.GONE);
                                    ivTwoFaceFrame.setVisibility(View.GONE);
                                }
                            }
                        }, 5000);
                        MessageHelper.sendTwoFaceCommand(Prefs.getString("COACH_ACCID", ""), "2", UserCache.getLatestRoomKlassId());
                        uploadCheck("success", roomID, 4, 0);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("claim", 2);
                        params.put("klass_id", roomID);
                        netUtil.addParams(params);
                        // All three callbacks ignore the result of the claim update.
                        netUtil.put("http://api.service.example/user_core/api/v2/user/set_student_claim", new NetCallback<String>(this) {
                            @Override
                            public void onSuccess(String response, long timeStamp) {

                            }

                            @Override
                            public void onError(String errMsg) {

                            }

                            @Override
                            public void onFailure(Call call, Exception e) {

                            }
                        });

                    } else {
                        uploadCheck("fail", roomID, 4, 0);
                    }
                }
            });
            Log.e("objectLength", "" + objectArray.length);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Creates and configures the engine, then joins roomID. Renderers, role and profile are set
     * before joinChannel; the mirror and speaker settings follow it. isChangeChannel is cleared
     * here, so after a rebuild the coach join and leave toasts show again.
     */
    private void initAgoraEngine() {

        isCoachVideo = false;
        ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);

        ((KlassRoomActivity) getActivity()).setRtcUI(videoState);


        isChangeChannel = false;
        agora_is_communication = Prefs.getBoolean("Agora_Is_Communication", false);
        try {
            LogUtil.room("agora111      initAgoraEngine: ");
            //设置SDK环境参数
            mRtcEngine = RtcEngine.create(getActivity(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String logFile = StorageUtil.getWritePath(
                "agora_rtc-sdk.log", StorageType.TYPE_LOG_AGORA);
        // The SDK log is written to the app's Agora log storage path.
        mRtcEngine.setLogFile(logFile);
        // Video is enabled for every room type except 2, and isStudentCarmeaOpen records it so
        // openVideo does not enable it a second time.
        if (UserCache.getLatestRoomKlassType() != 2) {
            isStudentCarmeaOpen = true;
            mRtcEngine.enableVideo();
        }
        // Encoder preset from Prefs, default 2. The arguments are width, height, frame rate,
        // bitrate and orientation. Preset 1 gives 250x500 at 200, 2 gives 400x800 at 500, 3 gives
        // 700x1400 at 600, and any other value gives 400x800 at 350, all at 15 fps in fixed
        // portrait.
        int carmeaCount = Prefs.getInt("Agora_VideoQuality", 2);
        VideoEncoderConfiguration configuration;
        if (carmeaCount == 1) {
            configuration = new VideoEncoderConfiguration(250, 500, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 200, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        } else if (carmeaCount == 2) {
            configuration = new VideoEncoderConfiguration(400, 800, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 500, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        } else if (carmeaCount == 3) {
            configuration = new VideoEncoderConfiguration(700, 1400, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 600, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        } else {
            configuration = new VideoEncoderConfiguration(400, 800, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 350, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        }
        mRtcEngine.setVideoEncoderConfiguration(configuration);
        // The student TextureView and the SurfaceView for meVideoLayout are added to their layouts
        // and handed to a new AgoraSurfaceRender set to I420 byte arrays with mirroring. That
        // local variable shadows the surfaceRender field, so the coach renderer is not touched.
        surfaceViewStudent = new TextureView(activity);
        surfaceView2 = new SurfaceView(activity);
        studentVideoLayout.addView(surfaceViewStudent);
        meVideoLayout.addView(surfaceView2);
        AgoraSurfaceRender surfaceRender = new AgoraSurfaceRender(surfaceViewStudent, surfaceView2);
        surfaceRender.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        surfaceRender.setPixelFormat(MediaIO.PixelFormat.I420);
        surfaceRender.setMirror(true);
        mRtcEngine.setLocalVideoRenderer(surfaceRender);
        // Skipped when agora_is_communication is true.
        if (!agora_is_communication) {
            //设置用户角色
            mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
//        设置频道模式
            mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
//        设置LiveBroadcasting下的视频属性
            mRtcEngine.setVideoQualityParameters(true);
        }

        mRtcEngine.enableWebSdkInteroperability(true);
        //先获取token
        String token = Prefs.getString("Agora_Token", "");
        // An empty token ends the room with a toast and finish, without joining. With a token, a
        // nonzero joinChannel result is reported twice and an error dialog finishes the activity
        // on confirm; the setup below still runs in both cases.
        if (!TextUtils.isEmpty(token)) {
            int result = mRtcEngine.joinChannel(token, roomID, "Extra Optional Data", studentUid);
            if (result != 0) {
                upLoadErrorCode(2, 1, result, "声网joinchannel", UserCache.getLatestRoomKlassId());
                NetHuiKeInfo.upLoadHuiKeInfo(UserCache.getLatestRoomKlassId(), 5, result, 1);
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
        mRtcEngine.setLocalVideoMirrorMode(1);
        // The concatenation yields {"che.video.enableRemoteViewMirror":true} as the parameter
        // JSON.
        mRtcEngine.setParameters("{\"" + "che.video.enableRemoteViewMirror" + "\":" + true + "}");

        LogUtil.room("agora   roomid" + roomID);
        if (!mRtcEngine.isSpeakerphoneEnabled()) {
            mRtcEngine.setEnableSpeakerphone(true);
        }
        // After one second the video scroll view moves to offset 300, 120.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hvScrollView.scrollTo(300, 120);
            }
        }, 1000);
    }

    /**
     * 变更流的状态
     */
    private void updateStreamStatus(String operation) {
        // Sends the operation to the room's agora_record endpoint for the latest class id: "1"
        // when the join succeeds and "0" in onDestroy. Responses are only logged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("operation", operation);
        netUtil.addParams(param);
        netUtil.put("http://api.service.example/user_core/api/v2/klass_room/" + UserCache.getLatestRoomKlassId() + "/agora_record", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long timeStamp) {
                LogUtil.room("Agora   updateStreamStatusonSuccess" + response);
            }

            @Override
            public void onError(String errMsg) {
                LogUtil.room("Agora   updateStreamStatusonError");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.room("Agora   updateStreamStatusonFailure");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loaded before onVideoInit so the stats callbacks of the new engine compare against
        // stored values and not against the field defaults of zero.
        agora_audio_delay_time = Prefs.getInt("Agora_Audio_Delay_Time", 1);
        agora_audio_loss_ratio = Prefs.getDouble("Agora_Audio_Loss_Ratio", 0.3);
        agora_audio_stuck_num = Prefs.getInt("Agora_Audio_Stuck_Num", 10);

        //开启网络状态同步
        startNetworkSync();
        initData();
        onVideoInit();
        // Starts the three-second quality polling loop.
        netQualityGet();

        // initAgoraEngine, reached through onVideoInit when roomID is set, has already cleared
        // isChangeChannel by this point, so this runs only when no engine was created.
        if (isChangeChannel) {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }
        // Without Is_Scan, two-face mode is switched on directly and not through checkFace's
        // detection.
        if (!Prefs.getBoolean("Is_Scan", false)) {
            initTwoVideoParams();
            klassTwoFaceSwitch.setImageResource(R.drawable.two_face_yes);
            isTwoFace = true;
        }
    }

    /**
     * 网络质量获取
     */
    private void netQualityGet() {
        // Self-rescheduling poll. Each run first queues the next run 3000 ms later, then records a
        // NetStatusBean only when either quality changed since the last record. Setting the
        // handler to null in onDestroy stops the rescheduling, though a run already queued still
        // fires once.
        if (netQuailtyhandler == null) {
            return;
        }
        netQuailtyhandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                netQualityGet();
                if (lastdownloadQuality != downloadQuality || lastuploadQuality != uploadQuality) {
                    if (isCoachJoin) {
                        // Timestamps are in seconds. Before the coach joins, download is stored as
                        // 100, the same value that SDK code 0 maps to.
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


    @Override
    public void onDestroy() {
        // Teardown order: report stream stop, end the polling loop, leave and destroy the engine,
        // stop network sync, then report any delay or loss count that already reached the
        // threshold inside an unfinished window. Leaving and destroying the engine also finishes
        // the activity unless a channel change is in progress.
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
    public void onVideoQuit() {
        // RtcEngine.destroy is static and runs even when no engine exists. During a channel change
        // the method returns before finishing the activity, so the room stays open for the new
        // channel.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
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
    public void onVideoEnable(boolean enable, boolean transfer, boolean fromPrepare) {
        // Enabling from the prepare stage always passes transfer false, so the student video views
        // are made visible as well.
        if (enable) {
            if (fromPrepare) {
                openVideo(false);
            } else {
                openVideo(transfer);
            }

        } else {
            closeVideo(transfer, fromPrepare);
        }
    }

    public void closeVideo(boolean transfer, boolean fromPrepare) {
        // Only with transfer is the engine's video actually disabled; otherwise only the preview
        // is hidden.
        if (transfer) {

            if (mRtcEngine != null) {
                mRtcEngine.disableVideo();
                isStudentCarmeaOpen = false;
            }
        }
        LogUtil.room("进入了关闭学生视频waibian" + transfer + "    " + fromPrepare + isTeacherOpen);

        surfaceViewStudent.setVisibility(View.GONE);
        // From prepare, the whole video area is hidden. Otherwise it stays visible only when
        // transfer is true and the coach video is open. Example: transfer false hides it even
        // while the coach is showing.
        if (fromPrepare) {
            klassViewLayout.setVisibility(View.GONE);
        } else {
            if (!transfer || !isTeacherOpen)
                klassViewLayout.setVisibility(View.GONE);
        }
    }

    public void openVideo(boolean transfer) {

        // Room type 2 keeps the student video hidden whatever is requested.
        if (UserCache.getLatestRoomKlassType() == 2) {
            //无视频班隐藏学生视频
            if (surfaceViewStudent != null) {
                surfaceViewStudent.setVisibility(View.GONE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.GONE);
            }
        } else {
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }
            if (surfaceViewStudent != null) {
                surfaceViewStudent.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.room("进入了打开学生视频waibian");

        // Without transfer, the inner student layout is switched as well.
        if (!transfer) {
            LogUtil.room("进入了打开学生视频");
            if (UserCache.getLatestRoomKlassType() == 2) {
                surfaceViewStudent.setVisibility(View.GONE);
                studentVideoLayout.setVisibility(View.GONE);
            } else {
                surfaceViewStudent.setVisibility(View.VISIBLE);
                studentVideoLayout.setVisibility(View.VISIBLE);
            }

        }

        // Video and the local camera are enabled only while isStudentCarmeaOpen is false;
        // closeVideo with transfer clears that flag.
        if (mRtcEngine != null) {
            if (!isStudentCarmeaOpen) {
                mRtcEngine.enableVideo();
                isStudentCarmeaOpen = true;
                mRtcEngine.enableLocalVideo(true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoachCloseVideoMessage message) {
        // The message carries the coach's camera state. Opening applies the same sizing as
        // setupRemoteVideo but reuses the existing coach surface instead of creating one. Closing
        // hides the coach surface and its containers.
        isTeacherOpen = message.isCoachOpenVideo();
        if (message.isCoachOpenVideo()) {
            LogUtil.room("CoachCloseVideoMessage 老师打开了视频");
            isCoachVideo = true;
            ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }
            if (surfaceViewCoach != null) {
                surfaceViewCoach.setVisibility(View.VISIBLE);
            }

            if (coachVideoLayout != null) {
                LinearLayout.LayoutParams coachScrollLayout = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_SHOW);
                coachVideoScroll.setLayoutParams(coachScrollLayout);
                coachVideoScroll.setVisibility(View.VISIBLE);
                coachVideoLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams coachLayout = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                coachVideoLayout.setLayoutParams(coachLayout);
                rlTwoFaceContain.setVisibility(View.GONE);
            }
            ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
        } else {
            LogUtil.room("CoachCloseVideoMessage 老师关闭了视频");

            isCoachVideo = false;
            ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);

            if (surfaceViewCoach != null) {
                surfaceViewCoach.setVisibility(View.GONE);
            }
            if (coachVideoLayout != null) {
                coachVideoLayout.setVisibility(View.GONE);
                coachVideoScroll.setVisibility(View.GONE);
            }
            ((KlassRoomActivity) getActivity()).setRtcUI(videoState);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishChatRoomMessage event) {
        // Quitting here also finishes the activity unless a channel change is in progress.
        onVideoQuit();
    }

    @Override
    public void onChangeChannel() {
        // Tears down the engine without finishing the activity, then announces it with
        // ChannelQuitSuccessMessage. coachFirstAudio is reset so the first audio frame of the new
        // channel is noticed again.
        super.onChangeChannel();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
        mRtcEngine = null;
        EventBus.getDefault().post(new ChannelQuitSuccessMessage());
        coachFirstAudio = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JingxiangMessage event) {
        // Each message flips the state once the coach renderer exists. The coach renderer is
        // unmirrored while isJingXiang is true and mirrored otherwise, which matches its initial
        // setMirror(true).
        if (surfaceRender == null) {
            return;
        }
        isJingXiang = !isJingXiang;
        if (isJingXiang) {
            surfaceRender.setMirror(false);
        } else {
            surfaceRender.setMirror(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenCameraScoreMessage event) {
        // A local score camera disables the engine's video; any other event enables it again.
        if (event.isLocal()) {
            mRtcEngine.disableVideo();
        } else {
            mRtcEngine.enableVideo();
        }
    }

    @Override
    public void setAliCoachVideoShow(boolean show) {

        // Showing re-adds the stored coach surface only when the layout is empty, so repeated
        // calls never add it twice. Hiding removes every child, but the surface object is kept for
        // the next show.
        if (show) {
            if (coachVideoLayout.getChildCount() == 0) {
                if (surfaceViewCoach != null) {
                    coachVideoLayout.addView(surfaceViewCoach);
                }
            }
        } else {
            coachVideoLayout.removeAllViews();
        }
    }

}
