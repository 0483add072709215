/*
 * Runs a student's classroom video session on the NERtc SDK. onActivityCreated calls
 * startNetworkSync, then onVideoInit, then netQualityGet2. onVideoInit initialises the engine,
 * joins the channel for the room ID and attaches a local camera view. Engine callbacks in
 * rtcCallback track the coach joining, leaving and turning video on or off, and hideRemoteDisplay
 * tears down the coach view that is built on the first decoded frame. EventBus messages switch the
 * coach panel, end the session or toggle remote mirroring. netCallback turns network quality into
 * a local rating and throttled warnings about the coach, while join and destroy are reported to
 * the server as operation 1 and 0.
 */
package com.lanvavel.student.klass.room.video

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.zalnerio.common.UserCache
import com.zalnerio.net.NetCallback
import com.zalnerio.util.ScreenUtil
import com.zalnerio.util.log.LogUtil
import com.zalnerio.util.storage.Prefs
import com.zalnerio.widget.KplToast
import com.zalnerio.widget.SuperShowUtil
import com.netease.lava.nertc.sdk.AbsNERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.lava.nertc.sdk.stats.NERtcStats
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcTextureView
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.lanvavel.student.klass.event.FinishChatRoomMessage
import com.lanvavel.student.klass.room.KlassRoomActivity
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage
import com.lanvavel.student.klass.room.event.JingxiangMessage
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KlassRoomRtcNeteaseFragment : KlassRoomRtcFragment() {

    /**
     * Student camera view, rebuilt on each onVideoInit after the previous one is removed from
     * studentVideoLayout and released.
     */
    private var localVideo: NERtcTextureView? = null
    /**
     * Coach view; null until the first remote frame is decoded and set back to null by
     * hideRemoteDisplay, so a non-null value means a remote canvas is already bound.
     */
    private var remoteVideo: NERtcTextureView? = null
    /**
     * Mirror state for the remote view; starts false and flips on each JingxiangMessage.
     */
    private var isJingXiang : Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startNetworkSync()
        onVideoInit()
        netQualityGet2()
    }

    override fun onVideoInit() {
        // isChangeChannel is read here and cleared at the end of this method, so an init that
        // follows a channel change shows the cached coach name instead of the "not entered" text.
        if (!isChangeChannel) {
            klassCoachName!!.text = "老师未进入教室"
        } else {
            klassCoachName!!.text = UserCache.getLatestRoomCoachName() + "老师"
        }
        // Klass type 2 hides both the camera switch and the class view area; any other type shows
        // the area.
        if (UserCache.getLatestRoomKlassType() == 2) {
            klassCameraSwitch.visibility = View.GONE
            klassViewLayout.visibility = View.GONE
        } else {
            klassViewLayout.visibility = View.VISIBLE
        }
        initVideoParams()
        // Coach video is assumed off until onUserJoined or a CoachCloseVideoMessage says
        // otherwise.
        isCoachVideo = false
        isChangeChannel = false

        // Pushes the reset coach state to the host activity; skipped when the fragment is
        // detached.
        if (activity != null) {
            (activity as KlassRoomActivity).setIsCoachVideo(isCoachVideo)
            (activity as KlassRoomActivity).setRtcUI(videoState)
        }

        // From here the order is init, then video config, then joinChannel, then the local canvas
        // and finally the stats observer.
        LogUtil.e(TAG, " onVideoInit roomID=" + roomID + " \nappId=" + UserCache.getApp_id()
                + "  studentId=" + UserCache.getWangyi_student_uid())
        //初始化
        NERtcEx.getInstance().init(activity, UserCache.getApp_id(), rtcCallback, NERtcOption())
        // The stored quality defaults to 2, which has no case of its own in setVideoQuality, so it
        // falls into the else branch (400x533 at bitrate 350).
        setVideoQuality(Prefs.getInt("Agora_VideoQuality", 2))
        // The channel is the room ID and the local uid is the cached student uid; onNetworkQuality
        // compares against that same uid to tell local stats from the coach's.
        NERtcEx.getInstance().joinChannel(UserCache.getWangyi_token(), roomID, UserCache.getWangyi_student_uid())

        //本地视频
        NERtcEx.getInstance().enableLocalVideo(true)
        // Removes and releases any earlier view so that repeated inits leave only one local view
        // in the layout.
        localVideo?.let { studentVideoLayout!!.removeView(it) }
        localVideo?.release()
        localVideo = NERtcTextureView(activity)
        studentVideoLayout!!.addView(localVideo)
        NERtcEx.getInstance().setupLocalVideoCanvas(localVideo)

        NERtcEx.getInstance().setStatsObserver(netCallback)
    }

    /**
     * Engine event handler passed to init; it copies coach presence into isCoachJoin, isCoachVideo
     * and isTeacherOpen and pushes the flags to KlassRoomActivity.
     */
    private val rtcCallback: AbsNERtcCallbackEx = object : AbsNERtcCallbackEx() {
        //进入视频
        override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
            LogUtil.e(TAG, "onJoinChannel result=" + result + " uid=" + uid)
            // The join is reported to the server only when result is 0; other results are only
            // logged.
            if (result == 0) {
                updateStreamStatus2("1")
            }
        }

        override fun onLeaveChannel(result: Int) {
            LogUtil.e(TAG, "onLeaveChannel result=$result")
        }

        //远端加入视频通知
        override fun onUserJoined(uid: Long) {
            LogUtil.e(TAG, "有远端加入视频 uid=$uid")
            // The arrival toast is suppressed while a channel change is under way.
            if (!isChangeChannel) {
                KplToast.postInfo("老师进入教室啦")
            }
            isCoachJoin = true
            // Rejects a cached name that is empty or the literal text "null"; in that case the
            // label keeps its old text and an error toast is shown instead.
            if (!TextUtils.isEmpty(UserCache.getLatestRoomCoachName()) && "null" != UserCache.getLatestRoomCoachName()) {
                klassCoachName!!.text = UserCache.getLatestRoomCoachName() + "老师"
            } else {
                KplToast.postInfo("应用出错啦，请重新进入教室.")
            }
            isCoachVideo = true
            isTeacherOpen = true
            if (activity != null) {
                (activity as KlassRoomActivity).setIsCoachVideo(isCoachVideo)
                (activity as KlassRoomActivity).setRtcUI(videoState)
            }
        }

        //远端下线通知
        override fun onUserLeave(uid: Long, reason: Int) {
            LogUtil.e(TAG, "onUserLeave远端下线通知 uid=$uid  0主动下线  1-4异常下线 reason=$reason")
            // Releasing the coach view here lets the next first decoded frame build a new one; the
            // coach flags are cleared only while the fragment is attached.
            hideRemoteDisplay()

            if (activity != null) {
                isCoachVideo = false
                (activity as KlassRoomActivity).setIsCoachVideo(isCoachVideo)
                isTeacherOpen = false
                (activity as KlassRoomActivity).setRtcUI(videoState)
            }
        }

        /**
         * 音频开启/关闭<br></br>
         * 启动音频时触发
         *
         * @param uid    用户ID
         */
        override fun onUserAudioStart(uid: Long) {
            LogUtil.e(TAG, "onUserAudioStart uid=$uid  ")
        }

        /**
         * 音频开启/关闭<br></br>
         * 音频取消时触发
         *
         * @param uid    用户ID
         */
        override fun onUserAudioStop(uid: Long) {
            LogUtil.e(TAG, "onUserAudioStop uid=$uid")
        }


        /**
         * 视频开启/关闭<br></br>
         * 远端用户视频可用，该回调触发
         *
         * @param uid        用户ID
         * @param maxProfile 最大的Profile
         */
        override fun onUserVideoStart(uid: Long, maxProfile: Int) {
            // Subscribes to the high stream of whichever uid started video; the return code is
            // only logged.
            val videoResult: Int = NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true)
            LogUtil.e(TAG, "onUserVideoStart 老师打开视频  uid=$uid  maxProfile=$maxProfile videoResult=$videoResult")
            KplToast.postInfo("老师打开视频")
        }

        //视频关闭<br></br>远端用户视频禁用时触发
        //uid      用户ID
        override fun onUserVideoStop(uid: Long) {
            LogUtil.e(TAG, "onUserVideoStop 老师关闭视频 uid=$uid")
            KplToast.postInfo("老师关闭视频")
        }

        /**
         * 网络链接中断。
         *
         * @param reason 状态码
         */
        override fun onDisconnect(reason: Int) {
            LogUtil.e(TAG, "onDisconnect reason=$reason")
        }

        override fun onError(code: Int) {
            LogUtil.e(TAG, "onError code=$code")
        }

        /**
         * Local User 收到 Remote User的第一帧画面解码成功时，回调
         *
         * @param userID 首帧视频画面对应的成员 ID
         * @param width  分辨率,首帧视频画面宽
         * @param height 分辨率,首帧视频画面高
         */
        override fun onFirstVideoFrameDecoded(userID: Long, width: Int, height: Int) {
            LogUtil.e(TAG, "接收到远端第一帧视频画面 userID=$userID width=$width height=$height remoteVideo=${remoteVideo}")

          // A view is built only when remoteVideo is null; later first frames while a view exists
          // do nothing, even for a different userID.
          if (remoteVideo == null) {
                remoteVideo = NERtcTextureView(activity)

                coachVideoLayout.addView(remoteVideo)

                // this@ reaches the fragment's remoteVideo from inside the anonymous callback
                // object.
                NERtcEx.getInstance().setupRemoteVideoCanvas(this@KlassRoomRtcNeteaseFragment.remoteVideo,userID)
            }
        }
    }

    /**
     * Frame rate is fixed at 15 fps and the minimum frame rate is set equal to it, so only size
     * and bitrate depend on quality.
     */
    override fun setVideoQuality(quality: Int) {
        val config = NERtcVideoConfig()
        config.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
        config.minFramerate = config.frameRate.value
        // Every branch keeps width to height near 3:4 (for example 300x400); 2 and any unlisted
        // value fall into else.
        when (quality) {
            //低清晰度
            0 -> {
                config.width = 200
                config.height = 266
                config.bitrate = 200
            }
            //标清
            1 -> {
                config.width = 300
                config.height = 400
                config.bitrate = 300
            }
            //高清
            3 -> {
                config.width = 500
                config.height = 666
                config.bitrate = 400
            }
            else -> {
                config.width = 400
                config.height = 533
                config.bitrate = 350
            }
        }
        NERtcEx.getInstance().setLocalVideoConfig(config)
    }

    /**
     * Base-class hooks that this engine leaves empty.
     */
    override fun onVideoInitSuccess() {
    }

    override fun onVideoInitFail() {
    }

    override fun onVideoSwitch() {
    }

    /**
     * When enabling, isForce makes openVideo ignore isStopCamera and take the path that sets the
     * student view again; disabling passes both flags on to closeVideo.
     */
    override fun onVideoEnable(isEnabled: Boolean, isStopCamera: Boolean, isForce: Boolean) {
        if (isEnabled) {
            if (isForce) {
                openVideo(false)
            } else {
                openVideo(isStopCamera)
            }
        } else {
            closeVideo(isStopCamera, isForce)
        }
    }

    override fun onVideoException(code: Int) {
    }

    override fun onVideoRemoteJoin() {
    }

    override fun onVideoRemoteLeave() {
    }

    override fun onVideoLocalLeave() {
    }

    override fun onVideoNetworkQuality(type: Int, quality: Int) {
    }

    fun openVideo(isStopCamera: Boolean) {
        // Both layouts follow the klass type rule; when isStopCamera is false the student layout
        // is set again by the same rule, and local video is enabled in every case.
        if (UserCache.getLatestRoomKlassType() == 2) {
            studentVideoLayout?.visibility = View.GONE
            klassViewLayout?.visibility = View.GONE
        } else {
            studentVideoLayout?.visibility = View.VISIBLE
            klassViewLayout?.visibility = View.VISIBLE
        }

        LogUtil.e(TAG, "进入了打开学生视频 $isStopCamera")
        if (!isStopCamera) {
            LogUtil.e(TAG, " 进入了打开学生视频 ")
            if (UserCache.getLatestRoomKlassType() == 2) {
                studentVideoLayout!!.visibility = View.GONE
            } else {
                studentVideoLayout!!.visibility = View.VISIBLE
            }
        }
        NERtcEx.getInstance().enableLocalVideo(true)
    }

    fun closeVideo(isStopCamera: Boolean, isForce: Boolean) {
        // Capture stops only when isStopCamera is set; the student view is hidden in every case.
        if (isStopCamera) {
            NERtcEx.getInstance().enableLocalVideo(false)
        }
        LogUtil.e(TAG, " 进入了关闭学生视频 isStopCamera=$isStopCamera  isForce=$isForce isTeacherOpen=$isTeacherOpen")
        studentVideoLayout!!.visibility = View.GONE
        // The class area hides when forced, when the camera keeps running, or when the teacher's
        // video is off. Example: isStopCamera=true, isForce=false, isTeacherOpen=true leaves it
        // visible.
        if (isForce) {
            klassViewLayout!!.visibility = View.GONE
        } else {
            if (!isStopCamera || !isTeacherOpen) {
                klassViewLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Releases the remote view and the engine first, then posts ChannelQuitSuccessMessage;
     * coachFirstAudio is reset for the next channel.
     */
    override fun onChangeChannel() {
        super.onChangeChannel()
        hideRemoteDisplay()

        NERtcEx.getInstance().stopVideoPreview()
        NERtcEx.getInstance().leaveChannel()
        NERtcEx.getInstance().release()
        EventBus.getDefault().post(ChannelQuitSuccessMessage())
        coachFirstAudio = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports operation 0 whenever the fragment is destroyed, whether or not a join was
        // reported earlier.
        updateStreamStatus2("0");
    }

    override fun onVideoQuit() {
        LogUtil.e(TAG, "退出网易RTC 111，isChangeChannel=$isChangeChannel")
        // Returns early while isChangeChannel is set, leaving the views, the engine and the
        // activity untouched.
        if (isChangeChannel) {
            return
        }
        // Views are released before the engine leaves and releases, and the activity is finished
        // last.
        localVideo?.release()
        remoteVideo?.release()
        NERtcEx.getInstance().stopVideoPreview()
        NERtcEx.getInstance().leaveChannel()

        NERtcEx.getInstance().release()
        LogUtil.e(TAG, "退出网易RTC 222")
        activity?.finish()
    }

    //老师打开/关闭视频的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoachCloseVideoMessage) {
        // Ignored when detached, because both branches cast activity to KlassRoomActivity.
        if (activity == null) {
            return
        }
        // isTeacherOpen follows the message directly and is the value closeVideo checks later.
        isTeacherOpen = event.isCoachOpenVideo
        if (event.isCoachOpenVideo) {
            isCoachVideo = true
            (activity as KlassRoomActivity).setIsCoachVideo(isCoachVideo)
            LogUtil.e(TAG, "  CoachCloseVideoMessage 老师打开了视频")
            if (klassViewLayout != null) {
                klassViewLayout!!.visibility = View.VISIBLE
            }
            if (coachVideoLayout != null) {
                // The coach panel is sized to the full screen width and VIDEO_HEIGHT_REAL before
                // it is shown.
                val ll = FrameLayout.LayoutParams(ScreenUtil.screenWidth, VIDEO_HEIGHT_REAL)
                coachVideoLayout!!.setLayoutParams(ll)
                
                coachVideoLayout!!.visibility = View.VISIBLE
                coachVideoScroll!!.visibility = View.VISIBLE
                flTeacherVideo!!.visibility = View.VISIBLE
            }
            (activity as KlassRoomActivity).setRtcUI(videoState)
        } else {
            isCoachVideo = false
            (activity as KlassRoomActivity).setIsCoachVideo(isCoachVideo)
            LogUtil.e(TAG, "  CoachCloseVideoMessage 老师关闭了视频")
            // The null check on coachVideoLayout also covers the scroll and frame views that are
            // hidden with it.
            if (coachVideoLayout != null) {
                coachVideoLayout!!.visibility = View.GONE
                coachVideoScroll!!.visibility = View.GONE
                flTeacherVideo!!.visibility = View.GONE
            }
            (activity as KlassRoomActivity).setRtcUI(videoState)
        }
    }

    //调用结束课程消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishChatRoomMessage?) {
        // Ending the class takes the same quit path, so it does nothing while a channel change is
        // under way.
        onVideoQuit()
    }

    //控制镜像
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JingxiangMessage?) {
        isJingXiang = if( isJingXiang ) false else true
        LogUtil.e(TAG, "收到镜像通知: " + isJingXiang + "  remoteVideo=" + remoteVideo)
        // With no remote view the new state is only recorded.
        if (remoteVideo != null) {
            remoteVideo!!.setMirror(isJingXiang)
        }
    }

    override fun setExposureLocation(x: Float, y: Float) {
        super.setExposureLocation(x, y)

        LogUtil.e(TAG, "设置曝光：x=$x" + "  y=$y" + "  是否支持手动曝光=" + NERtcEx.getInstance().isCameraExposurePositionSupported)
        // Exposure and focus are both moved to the tapped point only when exposure positioning is
        // supported; both results are only logged.
        if (NERtcEx.getInstance().isCameraExposurePositionSupported){
            LogUtil.e(TAG, "设置结果: " + NERtcEx.getInstance().setCameraExposurePosition(x, y)+ " --> " + NERtcEx.getInstance().setCameraFocusPosition(x, y))
        }

    }
    /**
     * 上报进入/退出网易云信频道的状态
     */
    private fun updateStreamStatus2(joinOrOut: String) {
        // joinOrOut becomes the operation field: "1" after a successful join and "0" on destroy.
        val map = HashMap<String, String>()
        map["operation"] = joinOrOut
        netUtil.addParams(map)
        // Sent through netUtil.put with the latest klass ID in the path; every outcome is only
        // logged, and nothing is retried.
        netUtil.put("http://userapi.school.example/user_core/api/v2/klass_room/" + UserCache.getLatestRoomKlassId() + "/wangyi_record", object : NetCallback<String?>(this@KlassRoomRtcNeteaseFragment) {
            override fun onFailure(call: Call, e: Exception) {
                LogUtil.e(TAG, " updateStreamStatus" + "onFailure: " + e.message + " ")
            }

            override fun onError(error: String) {
                LogUtil.e(TAG, " updateStreamStatus" + "onError:  " + error)
            }

            override fun onSuccess(s: String?, timestamp: Long) {
                LogUtil.e(TAG, " updateStreamStatus" + "onSuccess: " + s)
            }
        })
    }

    private fun hideRemoteDisplay(){
        // Clearing the layout and nulling remoteVideo lets onFirstVideoFrameDecoded bind a fresh
        // view.
        coachVideoLayout.removeAllViews()
        remoteVideo?.release()
        remoteVideo = null
    }

    /**
     * RTC网络质量回调：本地用户记录上下行质量，老师网络极差时提示
     */
    private val netCallback: NERtcStatsObserver = object : NERtcStatsObserver {
        // Only network quality is acted on; the other stats callbacks are empty.
        override fun onRtcStats(p0: NERtcStats?) {}
        override fun onLocalAudioStats(p0: NERtcAudioSendStats?) {}
        override fun onRemoteAudioStats(p0: Array<out NERtcAudioRecvStats>?) {}
        override fun onLocalVideoStats(p0: NERtcVideoSendStats?) {}
        override fun onRemoteVideoStats(p0: Array<out NERtcVideoRecvStats>?) {}

        override fun onNetworkQuality(statsList: Array<out NERtcNetworkQualityInfo>) {
            for (info in statsList) {
                // The entry for the student's own uid drives the local rating; every other entry
                // is treated as the coach.
                if (info.userId == UserCache.getWangyi_student_uid()) {
                    //本地上下行网络信号
                    LogUtil.e(TAG, "上下行网络状态：0未知  1-2是正常  3-4勉强能沟通  5-6极差无法沟通  上行=" + info.upStatus +
                            "  下行=" + info.downStatus + " uid=" + info.userId + " ")

                    // Status 1 to 6 passes through and anything else, such as 0 for unknown,
                    // becomes 100. Example: up=0, down=3 stores 100 and 3.
                    val up = if (info.upStatus in 1..6) (info.upStatus) else 100
                    uploadQuality = up
                    val down = if (info.downStatus in 1..6) (info.downStatus) else 100
                    downloadQuality = down

                    setLocalNetEnv(SuperShowUtil.calculationNetQuality(up, down))
                } else {
                    // Coach warnings are throttled. Another warning is shown only after
                    // networkStateIntervalTime milliseconds have passed since the last one, and
                    // the timestamp moves only when a warning fires.
                    if (System.currentTimeMillis() - networkStateTipTime > networkStateIntervalTime) {
                        // Status 5 or 6 in either direction counts as very poor.
                        if (info.upStatus in 5..6 || info.downStatus in 5..6) {
                            networkStateTipTime = System.currentTimeMillis()
                            KplToast.postError("老师网络极差")
                                    LogUtil.e(TAG, "老师网络极差 弹框提示 ")
                        }
                    }
                }
            }
        }
    }
}
