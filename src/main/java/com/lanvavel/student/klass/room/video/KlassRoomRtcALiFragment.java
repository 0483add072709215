/*
 * Runs a student's live class video session on the Ali RTC engine. It previews and publishes the
 * local camera, joins the room channel, shows the coach's remote camera in a layout, and samples
 * network quality every three seconds. Setup runs from onActivityCreated through onVideoInit and
 * initVideo to initAgoraEngine. A successful join starts a foreground service, reports stream
 * status "1" to the server, and feeds YUV frames into a TextureView. Every change to the coach
 * flags isCoachVideo and isTeacherOpen is pushed to KlassRoomActivity through setIsCoachVideo and
 * setRtcUI. Teardown happens in onVideoQuit, in onChangeChannel, or in onPause once the activity
 * is finishing.
 */
package com.lanvavel.student.klass.room.video;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineImpl;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.demo.export.stream.ExportVideoData;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.klass.event.FinishChatRoomMessage;
import com.lanvavel.student.klass.event.OpenCameraScoreMessage;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.bean.ChartUserBean;
import com.lanvavel.student.klass.room.bean.NetStatusBean;
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage;
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage;
import com.lanvavel.student.klass.room.event.CoachDuiJiaoMessage;
import com.lanvavel.student.klass.room.event.JingxiangMessage;
import com.lanvavel.student.klass.room.util.AppUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.ali.ThreadUtils;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliStatusState;
import org.webrtc.alirtcInterface.AliSubscriberInfo;
import org.webrtc.sdk.SophonSurfaceView;

import io.agora.rtc.mediaio.MediaIO;

public class KlassRoomRtcALiFragment extends KlassRoomRtcFragment {
    /**
     * Engine instance; null before initAgoraEngine and after onVideoQuit or onChangeChannel
     * destroys it, which is why touch handlers, updateRemoteDisplay and the mirror handler check
     * it first.
     */
    AliRtcEngineImpl mEngine;
    /**
     * Canvas for the local camera preview, bound to the camera track before startPreview.
     */
    private AliRtcEngine.AliVideoCanvas localCanvas;
    /**
     * Canvas of the coach's remote camera, set by updateRemoteDisplay and reused by the mirror
     * toggle; it becomes null when the remote video track goes away.
     */
    private AliRtcEngine.AliVideoCanvas cameraCanvas;
    /**
     * Created lazily on the first successful join and kept so onVideoQuit can stop the same
     * service.
     */
    Intent mForeServiceIntent;
    /**
     * Shared by both touch listeners, so a tap on either view within 500 ms of the last accepted
     * tap on either view is ignored.
     */
    private long lastTouchTime;
    /**
     * The most recent subscribed uid that differs from the local user id; used to mute or unmute
     * that user's audio playback when the local mic is interrupted.
     */
    String coachid;
    /**
     * Kept after the canvas is bound so setAliCoachVideoShow can re-add it and
     * onRemoteUserOffLineNotify can remove it.
     */
    private SophonSurfaceView coachview;
    /**
     * The uid most recently handled by updateRemoteDisplay while the engine existed; the mirror
     * toggle reconfigures this uid.
     */
    private String remoteUUid;
    /**
     * Mirror toggle state. It starts false, which matches a canvas created with mirroring all
     * enabled.
     */
    private boolean isJingXiang;
    /**
     * Built on the first YUV frame and then reused for every later frame.
     */
    AliSurfaceRender aliSurfaceRender;
    /**
     * Render target for the YUV frames; openVideo re-adds it if the student layout was emptied.
     */
    TextureView studentTexture;


    /**
     * Engine event listener for join, subscribe and network quality events. It is registered in
     * initAgoraEngine and cleared during teardown.
     */
    private AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(int result) {
            LogUtil.e("alirtc  onJoinChannelResult    " + result);
            ThreadUtils.runOnUiThread(() -> {

                // Only a result of 0 is treated as a successful join; any other result is only
                // logged.
                if (result == 0) {
                    if (mForeServiceIntent == null) {
                        mForeServiceIntent = new Intent(activity.getApplicationContext(), ForegroundService.class);
                    }
                    // From Android O (API 26) a service started from the app must be started with
                    // startForegroundService; older versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.startForegroundService(mForeServiceIntent);
                    } else {
                        activity.startService(mForeServiceIntent);
                    }

                    // Both directions are set to 1 so the indicator shows a value before the first
                    // quality callback; the three-second sampler also records this pair if it
                    // differs from the last one it saw.
                    uploadQuality = 1;
                    downloadQuality = 1;
                    setLocalNetEnv(SuperShowUtil.calculationNetQuality(uploadQuality, downloadQuality));
                    // "1" reports that the stream started; onPause sends "0" when the activity
                    // finishes.
                    updateStreamStatus("1");
                    // Registered only after a successful join; onPause unregisters it with the
                    // same stream id argument.
                    mEngine.RegisterYUVObserver("",new ALI_RTC_INTERFACE.AliVideoObserver() {
                        @Override
                        public void onData(String pub_streamid, long pstr_data, long un_data_len, long un_ntp_ms, int n_video_type, int n_video_width, int n_video_height, int n_video_type1, int n_video_type2, int n_video_type3, int rotation, long n_bytes_per_sample) {
                            // The native frame is copied into a byte array on the callback thread,
                            // so the UI runnable only has to render it.
                            byte[] bytes = ExportVideoData.getInstance().onYUVDataToBuffer(pstr_data,n_video_width,n_video_height);




                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The first frame builds the renderer: a new TextureView, I420
                                    // byte-array input, mirroring on, then onInitialize and
                                    // onStart, all before the first frame is consumed.
                                    if (aliSurfaceRender == null) {
                                        studentTexture = new TextureView(activity);
                                        aliSurfaceRender = new AliSurfaceRender(studentTexture);

                                        aliSurfaceRender.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
                                        aliSurfaceRender.setPixelFormat(MediaIO.PixelFormat.I420);
                                        aliSurfaceRender.setMirror(true);

                                        aliSurfaceRender.onInitialize();
                                        aliSurfaceRender.onStart();

                                        studentTexture.setVisibility(View.VISIBLE);


                                        // This drops the SophonSurfaceView preview added in
                                        // initAgoraEngine, so the texture replaces it and fills
                                        // the layout.
                                        studentVideoLayout.removeAllViews();
                                        studentVideoLayout.addView(studentTexture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    }

                                    if (aliSurfaceRender != null) {
                                        // Each frame is passed with its own width, height and
                                        // rotation, so a size or orientation change needs no
                                        // rebuild.
                                        aliSurfaceRender.consumeByteArrayFrame(bytes,1,n_video_width,n_video_height,rotation,0);
                                    }
                                }
                            });

                        }
                    });
                }

            });
        }

        @Override
        public void onLeaveChannelResult(int result) {
            LogUtil.e("alirtc  onLeaveChannelResult    " + result);
        }

        @Override
        public void onPublishResult(int result, String streamType) {
            LogUtil.e("alirtc  onPublishResult    " + result);

        }

        @Override
        public void onUnpublishResult(int result) {
            LogUtil.e("alirtc  onUnpublishResult    " + result);
        }

        @Override
        public void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack) {
            LogUtil.e("alirtc  onSubscribeResult    " + result);
            // Any uid other than the local one becomes coachid, even when the subscribe failed;
            // only the view update waits for result 0.
            if (!uid.equals(UserCache.getALiUseID())) {
                coachid = uid;
            }
            if (result == 0) {
                updateRemoteDisplay(uid,aliRtcAudioTrack,aliRtcVideoTrack);
            }
        }

        @Override
        public void onUnsubscribeResult(int i, String s) {
            LogUtil.e("alirtc  onUnsubscribeResult    " + i);
            // An unsubscribe is handled as "no audio, no video", which goes through
            // updateRemoteDisplay's no-video branch and clears cameraCanvas.
            updateRemoteDisplay(s,AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo,AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }

        @Override
        public void onNetworkQualityChanged(String s, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality1) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Callbacks that carry a non-empty user id are ignored; only callbacks with an
                    // empty id update the local quality fields.
                    if (!TextUtils.isEmpty(s)) {
                        return;
                    }
                    // Maps the SDK value onto the local scale: 0 to 4 are copied, 5 becomes -1 and
                    // 6 becomes 100. Any other value leaves the previous quality unchanged. For
                    // example, an upload value of 6 and a download value of 2 give uploadQuality
                    // 100 and downloadQuality 2.
                    switch (aliRtcNetworkQuality.getValue()) {
                        case 0:
                            uploadQuality = 0;
                            break;
                        case 1:
                            uploadQuality = 1;
                            break;
                        case 2:
                            uploadQuality = 2;
                            break;
                        case 3:
                            uploadQuality = 3;
                            break;
                        case 4:
                            uploadQuality = 4;
                            break;
                        case 5:
                            uploadQuality = -1;
                            break;
                        case 6:
                            uploadQuality = 100;
                            break;
                        default:
                            break;
                    }
                    // The same mapping is applied to the second quality argument, which fills
                    // downloadQuality.
                    switch (aliRtcNetworkQuality1.getValue()) {
                        case 0:
                            downloadQuality = 0;
                            break;
                        case 1:
                            downloadQuality = 1;
                            break;
                        case 2:
                            downloadQuality = 2;
                            break;
                        case 3:
                            downloadQuality = 3;
                            break;
                        case 4:
                            downloadQuality = 4;
                            break;
                        case 5:
                            downloadQuality = -1;
                            break;
                        case 6:
                            downloadQuality = 100;
                            break;
                        default:
                            break;
                    }
                    // The stored pair drives the indicator immediately; netQualityGet records it
                    // into the history on its next three-second tick.
                    setLocalNetEnv(SuperShowUtil.calculationNetQuality(uploadQuality, downloadQuality));


                }
            });
        }

        @Override
        public void onOccurWarning(int i) {
            LogUtil.e("alirtc  onOccurWarning    " + i);
        }

        @Override
        public void onOccurError(int i) {
            LogUtil.e("alirtc  onOccurError    " + i);
        }

        @Override
        public void onConnectionLost() {
            LogUtil.e("alirtc  onConnectionLost    ");
        }

        @Override
        public void onTryToReconnect() {
            LogUtil.e("alirtc  onTryToReconnect    ");
        }

        @Override
        public void onConnectionRecovery() {
            LogUtil.e("alirtc  onConnectionRecovery    ");
        }

        @Override
        public void onLocalNetworkConnect() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Local reconnect shows the pair (1,1) on the indicator but leaves
                    // uploadQuality and downloadQuality untouched, so the sampler does not record
                    // it.
                    setLocalNetEnv(SuperShowUtil.calculationNetQuality(1, 1));
                }
            });
        }

        @Override
        public void onLocalNetworkDisconnect() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Disconnect shows (100,100), the same value an SDK quality of 6 maps to. Only
                    // the indicator changes, not the stored fields.
                    setLocalNetEnv(SuperShowUtil.calculationNetQuality(100, 100));

                }
            });

        }

        @Override
        public void onRemoteNetworkConnect() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows a toast saying the teacher's network has reconnected.
                    KplToast.INSTANCE.postError("老师的网络重连成功");
                }
            });

        }

        @Override
        public void onRemoteNetworkDisconnect() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows a toast saying the teacher's network has disconnected.
                    KplToast.INSTANCE.postError("老师的网络已断开");
                }
            });

        }

        // Role changes are ignored.
        @Override
        public void onUpdateRoleNotify(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role aliRTCSDK_client_role, ALI_RTC_INTERFACE.AliRTCSDK_Client_Role aliRTCSDK_client_role1) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoachCloseVideoMessage coachCloseVideoMessage) {
        // isTeacherOpen follows the message in both branches, and closeVideo reads it later to
        // decide whether to keep the class view.
        isTeacherOpen = coachCloseVideoMessage.isCoachOpenVideo();
        if (!coachCloseVideoMessage.isCoachOpenVideo()) {
            isCoachVideo = false;
            ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
            LogUtil.room("alirtc    CoachCloseVideoMessage 老师关闭了视频");
            // The coach layout and its scroll container are hidden together; the layout may still
            // be unset when the message arrives.
            if (coachVideoLayout != null) {
                coachVideoLayout.setVisibility(View.GONE);
                coachVideoScroll.setVisibility(View.GONE);
            }
            ((KlassRoomActivity) getActivity()).setRtcUI(videoState);

        } else {
            isCoachVideo = true;
            ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);

            LogUtil.room("alirtc     CoachCloseVideoMessage 老师打开了视频");
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }


            if (coachVideoLayout != null) {
                // The scroll container gets the visible height VIDEO_HEIGHT_SHOW and the inner
                // layout gets VIDEO_HEIGHT_REAL, both at full screen width.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_SHOW);
                LinearLayout.LayoutParams reallp = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL);
                coachVideoLayout.setLayoutParams(reallp);
                coachVideoScroll.setLayoutParams(lp);
                coachVideoLayout.setVisibility(View.VISIBLE);
                coachVideoScroll.setVisibility(View.VISIBLE);
            }
            ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishChatRoomMessage quitchatMessage) {
        // onVideoQuit returns early while a channel change is in progress, so this event does
        // nothing then.
        onVideoQuit();
    }

    /**
     * Used only as a timer for netQualityGet; the callback consumes every message. onPause sets
     * this field to null to stop the rescheduling.
     */
    private Handler netQuailtyhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    /**
     * No data is loaded here; the engine setup happens in onVideoInit.
     */
    private void initData() {

    }


    /**
     * 初始化视频布局及流水线
     */
    private void initVideo() {
        // Before a channel change the label says the teacher has not entered until
        // onRemoteUserOnLineNotify replaces it; after a change the cached coach name is shown at
        // once.
        if (!isChangeChannel) {
            klassCoachName.setText("老师未进入教室");
        } else {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }

        // Klass type 2 hides the camera switch and the class view; initVideo does not handle other
        // types separately.
        if (UserCache.getLatestRoomKlassType() == 2) {
            klassCameraSwitch.setVisibility(View.GONE);
            klassViewLayout.setVisibility(View.GONE);
        } else {
            klassViewLayout.setVisibility(View.VISIBLE);
        }
        /**
         * 初始化视频参数
         */
        initVideoParams();
        // The engine starts only when roomID is set, because the channel join uses it as the
        // conference id.
        if (roomID != null) {
            /**
             * 初始化视频引擎
             */
            initAgoraEngine();
        }
    }

    /**
     * Sends a PUT request with an "operation" parameter to a path that includes the cached klass
     * id. All three outcomes are only logged; a failure is not retried.
     */
    final void updateStreamStatus(String operation) {
        HashMap<String, String> params = new HashMap<>();
        params.put("operation", operation);
        netUtil.addParams(params);
        netUtil.put("http://api.klassroom.example/user_core/api/v2/klass_room/" + UserCache.getLatestRoomKlassId() + "/ali_record", new NetCallback<String>(this) {

            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.room("Agora   updateStreamStatusonFailure");

            }

            @Override
            public void onError(String e) {
                LogUtil.room("Agora   updateStreamStatusonError");
            }

            @Override
            public void onSuccess(String response, long id) {
                LogUtil.room("Agora   updateStreamStatusonSuccess" + response);
            }
        });


    }


    private void initAgoraEngine() {
        // Cleared here so that later calls to onVideoQuit and onRemoteUserOnLineNotify act as they
        // do outside a channel change.
        isChangeChannel=false;
        mEngine = AliRtcEngine.getInstance(activity);

        //设置回调监听
        mEngine.setRtcEngineEventListener(mEventListener);
        mEngine.setRtcEngineNotify(mEngineNotify);

        // The local preview uses clip render mode and is bound to the camera track before
        // startPreview.
        localCanvas = new AliRtcEngine.AliVideoCanvas();

        final SophonSurfaceView surfaceView = new SophonSurfaceView(activity);
        studentVideoLayout.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        localCanvas.view = surfaceView;
        localCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
        mEngine.setLocalViewConfig(localCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        mEngine.startPreview();
        // The surface view just added is child 0 of the layout; this is the view that the first
        // YUV frame later replaces.
        studentVideoLayout.getChildAt(0).setVisibility(View.VISIBLE);



        // Set before joinChannel so the setting applies to this join.
        mEngine.setAutoPublish(true, true);
        mEngine.enableSpeakerphone(true);
        // 加入频道
        AliRtcAuthInfo aliRtcAuthInfo = new AliRtcAuthInfo();
        aliRtcAuthInfo.setConferenceId(roomID);
        aliRtcAuthInfo.setAppid("YOUR_ALI_RTC_APP_ID");
        aliRtcAuthInfo.setNonce(UserCache.getALiNonce());
        aliRtcAuthInfo.setTimestamp(UserCache.getALiTimeStamp());
        aliRtcAuthInfo.setUserId(UserCache.getALiUseID());
        String[] huoyunuis = new String[1];
        huoyunuis[0] = UserCache.getALiGSLB();
        aliRtcAuthInfo.setGslb(huoyunuis);
        aliRtcAuthInfo.setToken(UserCache.getALiToken());
        if (mEngine != null) {
            mEngine.joinChannel(aliRtcAuthInfo, roomID);

        }
        // Audio capture and playback start right after the join call, without waiting for
        // onJoinChannelResult.
        mEngine.startAudioCapture();
        mEngine.startAudioPlayer();

        // Camera track profile: 360x640 at 15 frames per second.
        mEngine.setVideoProfile(AliRtcEngine.AliRtcVideoProfile.AliRTCSDK_Video_Profile_360_640P_15, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

        LogUtil.e("alirtc      sdkversion:" + mEngine.getSdkVersion());
        // Tap to meter and focus. Coordinates are normalised to the view, so a tap at (270,480) on
        // a 540x960 view gives (0.5,0.5). If a support query throws, the touch is not consumed and
        // the rest of the handler is skipped.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mEngine == null) {
                    return false;
                }

                if ((System.currentTimeMillis() - lastTouchTime) < 500) {
                    return false;
                }

                lastTouchTime = System.currentTimeMillis();

                float x = event.getX() / surfaceView.getWidth();
                float y = event.getY() / surfaceView.getHeight();
                Log.d("alirtc", "onTouch.<x=" + x + "," + "y=" + y + ">");

                boolean isSupportExposurePoint;
                try {
                    isSupportExposurePoint = mEngine.isCameraSupportExposurePoint();
                } catch (Exception e) {
                    return false;
                }
                if (isSupportExposurePoint) {
                    mEngine.setCameraExposurePoint(x, y);
                }
                boolean isSupportFocusPoint;
                try {
                    isSupportFocusPoint = mEngine.isCameraSupportFocusPoint();
                } catch (Exception e) {
                    return false;
                }
                if (isSupportFocusPoint) {
                    mEngine.setCameraFocusPoint(x, y);
                }
                return true;
            }
        });
        // The activity starts with coach video off; updateRemoteDisplay or
        // onRemoteUserOnLineNotify turns it on later.
        isCoachVideo = false;
        ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
        ((KlassRoomActivity) getActivity()).setRtcUI(videoState);

    }

    /**
     * Notifier for remote-user events, registered and cleared together with mEventListener.
     */
    private AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {

        @Override
        public void onRemoteUserUnPublish(AliRtcEngine aliRtcEngine, String uid) {
            LogUtil.e("alirtc  onRemoteUserUnPublish    " + uid);
            // A remote unpublish is treated like an unsubscribe and clears the coach canvas.
            updateRemoteDisplay(uid,
                    AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo,
                    AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }

        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            LogUtil.e("alirtc  onRemoteTrackAvailableNotify    " + uid);
            // The tracks announced here decide which branch of updateRemoteDisplay runs.
            updateRemoteDisplay(uid, audioTrack, videoTrack);
        }

        @Override
        public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            LogUtil.e("alirtc  onSubscribeChangedNotify    " + uid);

        }

        @Override
        public void onParticipantSubscribeNotify(AliSubscriberInfo[] aliSubscriberInfos, int i) {
            LogUtil.e("alirtc  onParticipantSubscribeNotify    " + i);
        }

        @Override
        public void onFirstFramereceived(String user_id, String stream_label, String track_type, int n_fps) {
            LogUtil.e("alirtc  onFirstFramereceived    " + user_id);
        }

        @Override
        public void onFirstPacketSent(String user_id, String stream_label, String track_type, int n_fps) {
            LogUtil.e("alirtc  onFirstPacketSent    " + user_id);
        }

        @Override
        public void onFirstPacketReceived(String user_id, String stream_label, String track_type, int n_fps) {
            LogUtil.e("alirtc  onFirstPacketReceived    " + user_id);
        }

        @Override
        public void onParticipantUnsubscribeNotify(AliParticipantInfo[] aliParticipantInfos, int i) {
            LogUtil.e("alirtc  onParticipantUnsubscribeNotify    " + i);
        }

        @Override
        public void onBye(int i) {
            LogUtil.e("alirtc  onBye    " + i);
        }

        @Override
        public void onParticipantStatusNotify(AliStatusInfo[] aliStatusInfos, int i) {
            LogUtil.e("alirtc  onParticipantStatusNotify    " + i);
            // This loop runs on the notifier's calling thread. For the local user, an interrupted
            // mic mutes both the local mic and the coach's playback, and a cleared interruption
            // unmutes both. For anyone else, a toast reports the interruption or background mode.
            for (int j = 0; j < aliStatusInfos.length; j++) {
                AliStatusState aliStatusState = aliStatusInfos[j].status;
                if (aliStatusInfos[j].user_id.equals(UserCache.getALiUseID())) {
                    //自己的状态：麦克风被打断时静音本地麦克风和老师的音频
                    if (aliStatusState.mic_interrupted == true) {
                        mEngine.muteLocalMic(true);
                        // Coach audio is muted or unmuted only once a remote uid has been seen in
                        // onSubscribeResult.
                        if (!TextUtils.isEmpty(coachid)) {
                            mEngine.muteRemoteAudioPlaying(coachid, true);
                        }
                    } else {
                        mEngine.muteLocalMic(false);
                        if (!TextUtils.isEmpty(coachid)) {
                            mEngine.muteRemoteAudioPlaying(coachid, false);
                        }
                    }
                } else {
                    //对方的状态：判断音频是否被打断、是否已经退入后台
                    if (aliStatusState.mic_interrupted == true) {
                        KplToast.INSTANCE.postError("老师的通话音频被打断，请稍等");
                    }
                    if (aliStatusState.background_mode == true) {
                        KplToast.INSTANCE.postError("老师已经退后台，请稍等");
                    }
                }
            }

        }

        @Override
        public void onRemoteUserOnLineNotify(String uid) {
            LogUtil.e("alirtc  onRemoteUserOnLineNotify    " + uid);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The "teacher entered" toast is skipped during a channel change; the other
                    // state below is still set.
                    if (!isChangeChannel) {
                        KplToast.INSTANCE.postInfo("老师进入教室啦");
                    }
                    isCoachJoin = true;
                    // The cached name is checked against both null and the literal string "null"
                    // before it is shown.
                    if (UserCache.getLatestRoomCoachName() == null || "null".equals(UserCache.getLatestRoomCoachName())) {
                        KplToast.INSTANCE.postInfo("应用出错啦，请重新进入教室.");
                    } else {

                        klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
                    }
                    isCoachVideo = true;
                    isTeacherOpen = true;
                    ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                    ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
                }
            });

        }

        @Override
        public void onRemoteUserOffLineNotify(String uid) {

            LogUtil.e("alirtc  onRemoteUserOffLineNotify    " + uid);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the coach view is removed; cameraCanvas and coachview stay set, so
                    // setAliCoachVideoShow can still re-add that view.
                    if (coachview != null) {
                        coachVideoLayout.removeView(coachview);
                    }
                    isCoachVideo = false;
                    ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                    isTeacherOpen = false;
                    ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
                }
            });

        }

    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Order matters: network sync starts first, then the video engine, then the quality
        // sampler that reads the fields the engine callbacks fill.
        super.onActivityCreated(savedInstanceState);
        startNetworkSync();
        initData();
        onVideoInit();
        netQualityGet();
        // After a channel change the label is set again with the cached coach name.
        if (isChangeChannel) {
            klassCoachName.setText(UserCache.getLatestRoomCoachName() + "老师");
        }
    }

    private void netQualityGet() {
        // A null handler means onPause has stopped sampling, so no new tick is scheduled.
        if (netQuailtyhandler == null) {
            return;
        }

        netQuailtyhandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The next tick is scheduled before the comparison, so sampling continues every
                // 3000 ms. After the handler is cleared, an already-posted tick still runs its
                // comparison one last time.
                netQualityGet();
                // A NetStatusBean with a timestamp in seconds is recorded only when either quality
                // has changed. Before the coach joins, download is recorded as 100; for example,
                // upload 2 and download 1 are stored as (2,100,t).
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


    @Override
    public void onPause() {
        super.onPause();
        // Teardown happens only when the activity is finishing; an ordinary pause keeps the call
        // running.
        if (activity != null && activity.isFinishing()) {

            netQuailtyhandler = null;
            onVideoQuit();
            stopNetworkSync();
            updateStreamStatus("0");
            // Reached with a live engine only when onVideoQuit returned early because a channel
            // change was in progress.
            if (mEngine!=null){
                mEngine.UnRegisterYUVObserver("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onVideoInit() {
        initVideo();
    }

    /**
     * These base-class callbacks have no work here; join, leave and quality events arrive through
     * mEventListener and mEngineNotify instead.
     */
    @Override
    public void onVideoInitSuccess() {

    }

    @Override
    public void onVideoInitFail() {

    }

    @Override
    public void onVideoException(int error) {

    }

    @Override
    public void onVideoNetworkQuality(final int tx, int rx) {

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
     * 退出视频调用的函数
     */
    @Override
    public void onVideoQuit() {


        // No teardown during a channel change, because onChangeChannel already destroys the engine
        // while keeping the activity open.
        if (isChangeChannel) {
            return;
        }

        // The service is stopped only if the intent exists and the service is still reported as
        // running.
        if (mForeServiceIntent != null && AppUtils.isServiceRunning(activity.getApplicationContext(), ForegroundService.class.getName())) {
            activity.stopService(mForeServiceIntent);
        }

        if (mEngine != null) {
            // The listeners are cleared first, then the preview is stopped, the channel is left
            // and the engine is destroyed. The field is then set to null so the later null checks
            // see it as gone.
            mEngine.setRtcEngineNotify(null);
            mEngine.setRtcEngineEventListener(null);
            mEngine.stopPreview();
            mEngine.leaveChannel();
            mEngine.destroy();
            mEngine = null;
        }

        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * 打开或关闭视频调用的函数
     */
    @Override
    public void onVideoEnable(boolean isOnTheClass, boolean isOnlyAudio, boolean isTeacherInvisibility) {
        // In class, teacher invisibility forces openVideo(false), which shows the student video
        // layout. Otherwise the isOnlyAudio flag is passed on. Outside class the video is closed.
        if (isOnTheClass) {
            if (isTeacherInvisibility) {
                openVideo(false);
            } else {
                openVideo(isOnlyAudio);
            }
        } else {
            closeVideo(isOnlyAudio, isTeacherInvisibility);
        }
    }

    @Override
    public void onVideoSwitch() {
    }

    public void closeVideo(boolean isOnlyAudio, boolean isTeacherInvisibility) {
        // In audio-only mode the student views are removed and the camera track is muted;
        // otherwise the camera keeps publishing while its layout is hidden.
        if (isOnlyAudio && mEngine != null) {
            studentVideoLayout.removeAllViews();
            mEngine.muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
        LogUtil.room("alirtc   进入了关闭学生视频waibian" + isOnlyAudio + "    " + isTeacherInvisibility + isTeacherOpen);
        studentVideoLayout.setVisibility(View.GONE);
        // The class view stays visible only in this case: isOnlyAudio is true, the teacher's video
        // is open and the teacher is not invisible. For example, (true, open, not invisible) keeps
        // it; every other combination hides it.
        if (isTeacherInvisibility) {
            klassViewLayout.setVisibility(View.GONE);
        } else if (!isOnlyAudio || !isTeacherOpen) {
            // 仅音频且老师视频开着时保留老师的布局
            klassViewLayout.setVisibility(View.GONE);
        }

    }

    public void openVideo(boolean isOnlyAudio) {

        // Klass type 2 hides both layouts; every other type shows them.
        if (UserCache.getLatestRoomKlassType() == 2) {
            if (studentVideoLayout != null) {
                studentVideoLayout.setVisibility(View.GONE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.GONE);
            }
        } else {
            if (studentVideoLayout != null) {
                studentVideoLayout.setVisibility(View.VISIBLE);
            }
            if (klassViewLayout != null) {
                klassViewLayout.setVisibility(View.VISIBLE);
            }
        }

        LogUtil.room("alirtc   进入了打开学生视频waibian");
        if (!isOnlyAudio) {
            LogUtil.room("alirtc   进入了打开学生视频");
            if (UserCache.getLatestRoomKlassType() == 2) {
                studentVideoLayout.setVisibility(View.GONE);
            } else {
                studentVideoLayout.setVisibility(View.VISIBLE);
            }
        }

        if (mEngine != null) {
            // Re-adds the YUV texture if closeVideo emptied the layout, then unmutes the camera
            // track.
            if (studentVideoLayout.getChildCount() == 0 && studentTexture != null) {
                studentVideoLayout.addView(studentTexture);
            }
            mEngine.muteLocalCamera(false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }

    }

    @Override
    public void onChangeChannel() {
        // Destroys the engine without finishing the activity, so a new channel can be joined.
        super.onChangeChannel();
        if (mEngine != null) {
            mEngine.setRtcEngineNotify(null);
            mEngine.setRtcEngineEventListener(null);
            mEngine.stopPreview();
            mEngine.leaveChannel();
            mEngine.destroy();
        }

        mEngine = null;
        // Posted after mEngine has been cleared, so receivers act once the old engine is gone.
        EventBus.getDefault().post(new ChannelQuitSuccessMessage());//退出频道，更新切换状态
        coachFirstAudio = false;
    }

    /**
     * Expects coordinates normalised to the view, like the touch handler uses. A support query
     * that throws is treated as unsupported and that step is skipped.
     */
    @Override
    public void setExposureLocation(float xrate, float yrate) {
        boolean isSupportExposurePoint = false;
        boolean isSupportFocusPoint = false;

        try {
            isSupportExposurePoint = mEngine.isCameraSupportExposurePoint();

        } catch (Exception e) {
        }
        if (isSupportExposurePoint) {
            mEngine.setCameraExposurePoint(xrate, yrate);
        }
        try {
            isSupportFocusPoint = mEngine.isCameraSupportFocusPoint();

        } catch (Exception e) {
        }
        if (isSupportFocusPoint) {
            mEngine.setCameraFocusPoint(xrate, yrate);
        }
    }


    /**
     * 更新对方的流显示效果
     */
    final void updateRemoteDisplay(final String uid, final AliRtcEngine.AliRtcAudioTrack audioTrack, final AliRtcEngine.AliRtcVideoTrack videoTrack) {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.e("alirtc", "updateRemoteDisplay   ");
                if (mEngine == null) {
                    return;
                }

                remoteUUid = uid;

                // The SDK does not know this uid, so nothing is bound.
                AliRtcRemoteUserInfo remoteUserInfo = mEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    Log.e("ali", "updateRemoteDisplay remoteUserInfo = null, uid = " + uid);
                    return;
                }

                cameraCanvas = remoteUserInfo.getCameraCanvas();

                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    Log.e("alirtc", "updateRemoteDisplay   11111 " + (mEngine.getUserInfo(uid) == null));
                    cameraCanvas = null;
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    Log.e("alirtc", "updateRemoteDisplay   22222 " + (mEngine.getUserInfo(uid) == null));

                    // The remote user's existing canvas is kept if it already has a view;
                    // otherwise a new one is created with mirroring enabled.
                    cameraCanvas = createCanvasIfNull(cameraCanvas);

                    mEngine.setRemoteViewConfig(cameraCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    coachVideoLayout.removeAllViews();
                    isCoachVideo = true;
                    isTeacherOpen = true;
                    ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                    ((KlassRoomActivity) getActivity()).setRtcUI(videoState);
                } else {
                    Log.e("alirtc", "updateRemoteDisplay   3333 " + (mEngine.getUserInfo(uid) == null));
                    return;
                }

                if (cameraCanvas == null) {
                    Log.e("alirtc", "updateRemoteDisplay   44444 " + (mEngine.getUserInfo(uid) == null));
                    return;
                }
                coachview = cameraCanvas.view;
                // Places this SurfaceView above other media surfaces in the window, such as the
                // student preview.
                coachview.setZOrderMediaOverlay(true);
                // The layout was just cleared in the camera branch, so the coach view is added
                // here.
                if (coachVideoLayout.getChildCount() == 0) {
                    coachVideoLayout.addView(coachview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // The activity receives false and then true, so setRtcUI runs once with each
                // state.
                isCoachVideo = false;
                ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                ((KlassRoomActivity) getActivity()).setRtcUI(videoState);

                isCoachVideo = true;
                ((KlassRoomActivity) getActivity()).setIsCoachVideo(isCoachVideo);
                ((KlassRoomActivity) getActivity()).setRtcUI(videoState);

                // A tap on the coach view posts its normalised position as a CoachDuiJiaoMessage.
                // It uses the same 500 ms debounce as the local preview through lastTouchTime.
                coachview.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (mEngine == null) {
                            return false;
                        }

                        if ((System.currentTimeMillis() - lastTouchTime) < 500) {
                            return false;
                        }

                        lastTouchTime = System.currentTimeMillis();

                        float x = event.getX() / coachview.getWidth();
                        float y = event.getY() / coachview.getHeight();
                        Log.d("alirtc", "onTouch.<x=" + x + "," + "y=" + y + ">");
                        EventBus.getDefault().post(new CoachDuiJiaoMessage(x, y));

                        return true;

                    }
                });
            }

        });
    }

    @Override
    public void setAliCoachVideoShow(boolean show) {
        if (show) {
            if (coachVideoLayout.getChildCount() == 0) {
                if (coachview != null) {
                    coachVideoLayout.addView(coachview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

            }

        } else {
            coachVideoLayout.removeAllViews();
        }

    }

    /**
     * A canvas is reused only when it already has a view. A new canvas gets a fresh
     * SophonSurfaceView, clip render mode and mirroring enabled.
     */
    private AliRtcEngine.AliVideoCanvas createCanvasIfNull(AliRtcEngine.AliVideoCanvas canvas) {

        if (canvas == null || canvas.view == null) {
            canvas = new AliRtcEngine.AliVideoCanvas();
            canvas.view = new SophonSurfaceView(getActivity());
            canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
            canvas.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;
        }
        return canvas;

    }


    /**
     * Copies the id and display name; both flip flags start false.
     */
    private ChartUserBean convertRemoteUserToUserData(AliRtcRemoteUserInfo remoteUser) {


        String userId = remoteUser.getUserID();

        ChartUserBean userData = new ChartUserBean();
        userData.mUserId = userId;
        userData.mUserName = remoteUser.getDisplayName();
        userData.mIsCameraFlip = false;
        userData.mIsScreenFlip = false;

        return userData;
    }


    /**
     * Returns a new bean only when the id is null or empty; any other id gives null.
     */
    public ChartUserBean createDataIfNull(String aliUserId) {
        ChartUserBean chartBean = null;

        if (TextUtils.isEmpty(aliUserId)) {

            chartBean = new ChartUserBean();

        }
        return chartBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JingxiangMessage jingxiangMessage) {
        // Each message flips mirroring. The canvas starts with mirroring on, so the first message
        // turns it off. A message that arrives before updateRemoteDisplay has bound a camera
        // track is ignored.
        if (cameraCanvas == null || mEngine == null) {
            return;
        }
        isJingXiang = !isJingXiang;
        if (isJingXiang) {
            cameraCanvas.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllDisable;
            // The same canvas is bound again with its new mirror mode. Its view is then put back
            // into a cleared layout so the reconfigured surface is shown.
            mEngine.setRemoteViewConfig(cameraCanvas, remoteUUid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            coachview = cameraCanvas.view;

            coachVideoLayout.removeAllViews();
            coachVideoLayout.addView(coachview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            cameraCanvas.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;
            mEngine.setRemoteViewConfig(cameraCanvas, remoteUUid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            coachview = cameraCanvas.view;

            coachVideoLayout.removeAllViews();
            coachVideoLayout.addView(coachview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
    /**
     * Subscribing keeps this event type delivered to the fragment; the empty body ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenCameraScoreMessage videoSwitchLayoutMessage){

    }
}
