/*
 * Runs a two-party video test screen on the NERtc SDK. A button tap initializes the engine with
 * rtcCallback, joins a fixed channel and shows the local camera in the student layout. The
 * callback logs channel events. When a remote user starts video, it subscribes to their high
 * stream. On the first decoded frame it attaches a remote view to the coach layout. localVideo
 * doubles as the "already started" flag: it blocks a second start in onVideoInit and decides
 * whether onDestroy leaves the channel and releases the engine.
 */
package com.lanvavel.student.debugging

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.zalnerio.common.UserCache
import com.zalnerio.util.log.LogUtil
import com.zalnerio.widget.KplToast
import com.netease.lava.nertc.sdk.AbsNERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcVideoView
import com.lanvavel.student.R

// 对接网易云信 NERtc 的视频测试页
class DemoNeteaseActivity : AppCompatActivity() {

    /**
     * Shared tag for every log line written by the callback and by onVideoInit.
     */
    private val TAG = "DemoNeteaseActivity"
    var coachVideoLayout: ViewGroup? = null
    var studentVideoLayout: ViewGroup? = null
    var btnJoin: Button? = null
    /**
     * Assigned only near the end of onVideoInit, so it is non-null only after init and join have
     * been called; onVideoInit and onDestroy both test it for that reason.
     */
    private var localVideo: NERtcVideoView? = null
    /**
     * Created once, on the first decoded remote frame, and never reset here.
     */
    private var remoteVideo: NERtcVideoView? = null

    /**
     * Handed to NERtcEx.init in onVideoInit, so none of these handlers fire before the button has
     * been tapped.
     */
    private val rtcCallback: AbsNERtcCallbackEx =
        object : AbsNERtcCallbackEx() {
            //  NERTCCallbackEx回调
            override fun onJoinChannel(
                result: Int,
                channelId: Long,
                elapsed: Long,
                uid: Long
            ) {
                LogUtil.e(
                    TAG,
                    "onJoinChannel result=$result uid=$uid"
                )
            }

            override fun onLeaveChannel(result: Int) {
                LogUtil.e(
                    TAG,
                    "onLeaveChannel result=$result"
                )
            }

            //            远端用户加入
            override fun onUserJoined(uid: Long) {
                LogUtil.e(
                    TAG,
                    "有远端加入视频 uid=$uid"
                )
            }

            override fun onUserLeave(
                uid: Long,
                reason: Int
            ) {
                LogUtil.e(
                    TAG,
                    "onUserLeave远端下线通知 uid=" + uid + "  0主动下线  1-4异常下线 reason=" + reason
                )
            }

            override fun onUserAudioStart(uid: Long) {
                LogUtil.e(
                    TAG,
                    "onUserAudioStart uid=$uid  "
                )
            }

            override fun onUserAudioStop(uid: Long) {
                LogUtil.e(
                    TAG,
                    "onUserAudioStop uid=" + uid
                )
            }

            override fun onUserVideoStart(
                uid: Long,
                maxProfile: Int
            ) {
                // Requests the high-quality stream of the user whose video just started; the
                // returned code is only logged, not checked.
                val videoResult: Int = NERtcEx.getInstance().subscribeRemoteVideoStream(
                    uid,
                    NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true
                )
                LogUtil.e(
                    TAG,
                    "onUserVideoStart 老师打开视频  uid=" + uid + "  maxProfile=" + maxProfile + " videoResult=" + videoResult
                )
                // Posts a toast for every user whose video starts, not only the first one.
                KplToast.postInfo("老师打开视频")
            }

            override fun onUserVideoStop(uid: Long) {
                LogUtil.e(
                    TAG,
                    "onUserVideoStop 老师关闭视频 uid=$uid"
                )
                KplToast.postInfo("老师关闭视频")
            }

            override fun onDisconnect(reason: Int) {
                LogUtil.e(
                    TAG,
                    "onDisconnect reason=$reason"
                )
            }

            override fun onError(code: Int) {
                LogUtil.e(
                    TAG,
                    "onError code=$code"
                )
            }

            // The first frame of each remote user is logged, but only the first user to reach this
            // point gets a view.
            override fun onFirstVideoFrameDecoded(
                userID: Long,
                width: Int,
                height: Int
            ) {
                LogUtil.e(
                    TAG,
                    "接收到远端第一帧视频画面 userID=" + userID + " width=" + width + " height=" + height + " remoteVideo=" + remoteVideo
                )
//                首帧到达时创建远端画面并绑定
                if (remoteVideo == null) {
                    // The view is built from the coach layout's context, so it needs the layout
                    // that was found in onCreate.
                    remoteVideo = NERtcVideoView(coachVideoLayout?.context)
                    coachVideoLayout?.addView(remoteVideo)
                    NERtcEx.getInstance()
                        .setupRemoteVideoCanvas(remoteVideo, userID)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_netease)
        coachVideoLayout = findViewById(R.id.coach_video_layout)
        studentVideoLayout = findViewById(R.id.student_video_layout)
        btnJoin = findViewById(R.id.btnJoin)
        // Only the first tap runs the whole init, join and local view sequence.
        btnJoin?.setOnClickListener { v -> onVideoInit() }
    }

    override fun onDestroy() {
        // Same flag as in onVideoInit: if the button was never tapped, the engine was never
        // initialized, so leaveChannel and release are skipped.
        if (localVideo != null) {
            NERtcEx.getInstance().leaveChannel()
            NERtcEx.getInstance().release()
        }
        super.onDestroy()
    }

    /**
     * step1 初始化
     * step2 加入房间
     * step3 打开视频布局，设置本地视频canvas
     */
    fun onVideoInit() {
        // A second tap returns here, so init and joinChannel run at most once per activity
        // instance.
        if (localVideo != null) return
        LogUtil.e(
            TAG, " onVideoInit roomID=" + "428b5180-fd04-4028-8e76-4ceffd93f02a"
                    + " \nappId=" + UserCache.getApp_id() + "  studentId=" + UserCache.getWangyi_student_uid()
        )
        //        初始化（init）
        NERtcEx.getInstance().init(this, UserCache.getApp_id(), rtcCallback, NERtcOption())
        //        加入房间
        NERtcEx.getInstance().joinChannel(
            UserCache.getWangyi_token(),
            "428b5180-fd04-4028-8e76-4ceffd93f02a", UserCache.getWangyi_student_uid()
        )    //        打开视频布局，并设置本地视频canvas
        // The local camera is enabled before the view is created and bound as the local canvas;
        // assigning localVideo marks the session as started.
        NERtcEx.getInstance().enableLocalVideo(true)
        localVideo = NERtcVideoView(this)
        studentVideoLayout?.addView(localVideo)
        NERtcEx.getInstance().setupLocalVideoCanvas(localVideo)
    }
}
